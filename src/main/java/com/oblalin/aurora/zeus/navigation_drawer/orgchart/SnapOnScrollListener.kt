/*
 * Watches a RecyclerView's scrolling and reports when the item picked by a SnapHelper changes,
 * passing the row's list and layout manager to the callback. registerListener attaches the snap
 * helper and adds this object as a scroll listener. Depending on behavior, the check runs on every
 * scroll event or once scrolling goes idle. A change is reported only when the snapped position
 * differs from the stored snapPosition, which is then updated.
 */
package com.oblalin.aurora.zeus.navigation_drawer.orgchart

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.oblalin.aurora.zeus.model.orgchart.OrganizationChild

class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    var behavior: Behavior = Behavior.NOTIFY_ON_SCROLL,
    var onSnapPositionChangeListener: OnSnapPositionChangeListener?=null,
    val linearLayoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    var nodePosition=-1
    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    /**
     * This starts as NO_POSITION so that the first real snap is always reported. Each bind sets it
     * to the selection of the node the row then shows.
     */
    var snapPosition = RecyclerView.NO_POSITION

    private fun maybeNotifySnapPositionChange(view: RecyclerView) {
        val snapPosition = snapHelper.getSnapPosition(view)
        // NO_POSITION is reported as well when no snap view is found, for example while the list
        // is empty.
        if (this.snapPosition != snapPosition) {
            onSnapPositionChangeListener?.onSnapPositionChanged(snapPosition,listOfSiblingsAndUser,linearLayoutManager)
            this.snapPosition = snapPosition
        }
    }

    fun RecyclerView.attachSnapHelperWithListener(
        snapHelper: SnapHelper,snapOnScrollListener: SnapOnScrollListener) {
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(snapOnScrollListener)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE
            && newState == RecyclerView.SCROLL_STATE_IDLE) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    fun registerListener(
        recyclerView: RecyclerView) {
        recyclerView.attachSnapHelperWithListener(snapHelper, this)
    }

     /**
      * Returns NO_POSITION without a layout manager or snap view; otherwise returns the adapter
      * position of the view the helper would snap to.
      */
     fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val snapView: View = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(snapView)
    }

    /**
     * Read when a snap is reported, so the callback gets whichever list the row was last bound to.
     */
    var listOfSiblingsAndUser:List<OrganizationChild>? = null
}
