/*
 * Reports which item a snapping RecyclerView settles on to an OnSnapPositionChangeListener.
 * registerListener attaches the SnapHelper and adds this object as a scroll listener; scroll
 * callbacks, chosen by behavior, then ask the helper for the snapped view's adapter position. Only
 * a position that differs from the stored snapPosition is forwarded, with listOfSiblingsAndUser
 * and the layout manager, and then stored. nodePosition and listOfSiblingsAndUser are set by the
 * owner to tag which row this listener serves.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.orgchart

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.oblalin.aurora.zeus.model.orgchart.OrganizationChild

class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    var behavior: Behavior = Behavior.NOTIFY_ON_SCROLL,
    var onSnapPositionChangeListener: OnSnapPositionChangeListener? = null,
    val linearLayoutManager: LinearLayoutManager
    ): RecyclerView.OnScrollListener() {

    var nodePosition = -1
    var listOfSiblingsAndUser: List<OrganizationChild>? = null
    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    /**
     * Starts at NO_POSITION, so the first real snap position always counts as a change. Each bind
     * sets it to the selection of the node the row then shows.
     */
    var snapPosition = RecyclerView.NO_POSITION

    private fun maybeNotifySnapPositionChange(recyclerView: RecyclerView) {
        val snapPosition = snapHelper.getSnapPosition(recyclerView)
        // A missing snap view yields NO_POSITION, which is compared like any value, so moving from
        // a real position to none also notifies.
        val snapPositionChanged = this.snapPosition != snapPosition
        if (snapPositionChanged) {
            onSnapPositionChangeListener?.onSnapPositionChanged(
                snapPosition,
                listOfSiblingsAndUser,
                linearLayoutManager,
            )
            this.snapPosition = snapPosition
        }
    }

    fun RecyclerView.attachSnapHelperWithListener(snapHelper: SnapHelper, snapOnScrollListener: SnapOnScrollListener) {
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(snapOnScrollListener)
    }

    fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
        // NO_POSITION results when no layout manager is set or the helper finds no view to snap
        // to.
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(snapView)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // With the idle behavior, positions passed during a fling are not reported, only where
        // scrolling stops.
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    fun registerListener(recyclerView: RecyclerView) {
        recyclerView.attachSnapHelperWithListener(
            snapHelper,
            this,
        )
    }
}
