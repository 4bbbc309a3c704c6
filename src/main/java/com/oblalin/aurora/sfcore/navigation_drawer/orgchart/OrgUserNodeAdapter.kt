package com.oblalin.aurora.sfcore.navigation_drawer.orgchart

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.oblalin.aurora.zeus.model.orgchart.OrganizationChild
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.helper.OrganizationUserNodeWrapper
import com.oblalin.aurora.sfcore.utils.MyUtility

class OrgUserNodeAdapter(
    val context: Context?,
    //The ArrayList of OrganizationUserNodeWrapper
    val orgNodeList: ArrayList<OrganizationUserNodeWrapper>?,
    val clickListener: OrgUserAdapter.LoadChildParentClickInterface,
    val snapListener: OnSnapPositionChangeListener,
    val accessibilityEnabled: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var normalNode = 0
        private set

    // this map is used to maintain the adapter of the child recyclerView of each key-node
    var childAdapterMap: MutableMap<List<OrganizationChild>?, RecyclerView.Adapter<*>> = HashMap()

    // Viewholder for Normal Nodes
    class NormalNodeViewHolder(
        itemView: View,
        snapListener: OnSnapPositionChangeListener,
        context: Context?,
    ) : RecyclerView.ViewHolder(itemView) {
        val orgRecyclerView: RecyclerView = itemView.findViewById(R.id.orgUserRecyclerView)
        val helper: PagerSnapHelper
        val linearLayoutManager: LinearLayoutManager
        val snapOnScrollListener: SnapOnScrollListener
        // The context must be a non-null Activity: this line throws on null, and the cast below
        // requires an Activity.
        var dimension = context!!.resources.getDimension(R.dimen.tab_max_width)
        val itemWidth: Int =
            (context?.resources?.getDimension(R.dimen.org_chart_offset) ?: 0f).toInt()
        val paddingLeft: Int =
            (context?.resources?.getDimension(R.dimen.feed_poll_margin) ?: 0f).toInt()
        val paddingRight: Int =
            (context?.resources?.getDimension(R.dimen.feed_poll_margin) ?: 0f).toInt()
        var marginLeft: Int
        var marginRight: Int

        init {
            helper = PagerSnapHelper()
            linearLayoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            // SnapOnScrollListener reports the snapped item position of this row
            // The Behavior value controls when: NOTIFY_ON_SCROLL or NOTIFY_ON_SCROLL_STATE_IDLE
            snapOnScrollListener = SnapOnScrollListener(
                helper,
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE, snapListener, linearLayoutManager
            )
            val activity: Activity = context as Activity
            var displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            var screenWidth = MyUtility.getScreenWidthMargin()
            // Clamp the reported width to the real display width, so the centring margins never
            // exceed the screen.
            screenWidth =  if(screenWidth > displayMetrics.widthPixels){
                               displayMetrics.widthPixels
                            }else screenWidth
            // margins that center an item of itemWidth within the screen width
            marginLeft = (screenWidth - itemWidth) / 2
            marginRight = (screenWidth - itemWidth) / 2
            orgRecyclerView.layoutManager = linearLayoutManager
            orgRecyclerView.addItemDecoration(EdgeDecorator(marginLeft, marginRight))
            // Attach only when no fling listener is set yet, because attaching a SnapHelper to a
            // RecyclerView that already has one throws IllegalStateException.
            if (orgRecyclerView.onFlingListener == null) {
                snapOnScrollListener.registerListener(orgRecyclerView)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // There is a single row type, so this always returns 0 and onCreateViewHolder has only an
        // else branch.
        return normalNode
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val v: View
        return when (viewType) {
            else -> {
                v = LayoutInflater.from(context)
                    .inflate(R.layout.sf_orgchart_normal_node_row, parent, false)
                NormalNodeViewHolder(v, snapListener, context)
            }
        }
    }

    fun scrollToCenter(linearLayoutManager: LinearLayoutManager, selectedPos: Int, margin: Int) {
        // Places the item's start at margin px from the list start. With marginLeft as the offset,
        // the item ends up centred.
        linearLayoutManager.scrollToPositionWithOffset(selectedPos, margin)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        configureNormalNodeViewHolder(holder as NormalNodeViewHolder, position)
    }

    // Binds the row of the user and its siblings for the node at the given position
    fun configureNormalNodeViewHolder(holder: NormalNodeViewHolder, position: Int) {
        holder.orgRecyclerView.adapter = OrgUserAdapter(
            context, orgNodeList?.get(position)?.userNode?.sortedListOfUserAndSiblings as ArrayList<OrganizationChild>,
            clickListener, orgNodeList?.get(position)?.userNode?.hasParent ?: true, holder.linearLayoutManager,accessibilityEnabled
        )
        // The key is the list itself, so it is hashed by content. Rows with equal lists share one
        // entry, and the last bound row wins.
        childAdapterMap[orgNodeList?.get(position)?.userNode?.sortedListOfUserAndSiblings] =
            holder.orgRecyclerView.adapter!! // setting its adapter to current node

        // A value of -1 means nothing is selected, so no scroll is done.
        if (orgNodeList?.get(position)?.selectedUserIndex == -1) {
            // do nothing
        } else {
            // With accessibility enabled, the selected item is aligned to the start instead of
            // centred.
            val accessibilityValue = if (accessibilityEnabled){
                0
            }else{
                holder.marginLeft
            }

            //Scroll center on this selected icon
            scrollToCenter(
                holder.orgRecyclerView.layoutManager as LinearLayoutManager,
                orgNodeList?.get(position)?.selectedUserIndex ?: 0,
                accessibilityValue
            )
        }

        // Holders are recycled, so the listener is re-tagged with the node and list it now shows,
        // and with that node's selection as its last snap.
        holder.snapOnScrollListener.nodePosition = position
        holder.snapOnScrollListener.listOfSiblingsAndUser =
            orgNodeList?.get(position)?.userNode?.sortedListOfUserAndSiblings
        holder.snapOnScrollListener.snapPosition =
            orgNodeList?.get(position)?.selectedUserIndex ?: RecyclerView.NO_POSITION
    }

    override fun getItemCount(): Int {
        return orgNodeList?.size ?: 0
    }

    // changes the selectedUserIndex of the current clicked-node and refreshes the affected rows
    fun handleSelection(
        lastNodePosition: Int,   //last clicked node position
        nodePosition: Int,   //current clicked node position
        previousSelectedIndex: Int,   //last selected position (children)
        selectedIndex: Int,   //current selected position (children)
        currentlistOfSiblingsAndUser: ArrayList<OrganizationChild>,
        previouslistOfSiblingsAndUser: ArrayList<OrganizationChild>,
        clearPrevious: Boolean,
        isSingleSelect: Boolean
    ) {
        //OrgUserAdapter of the current list of siblings and user
        val currentHolder =  childAdapterMap[currentlistOfSiblingsAndUser] as OrgUserAdapter

        // This is null when the previous row was never bound; the refresh below then skips it.
        val previousHolder = childAdapterMap[previouslistOfSiblingsAndUser]

        // Update the current selected value in the node
        orgNodeList?.get(nodePosition)?.selectedUserIndex = selectedIndex

        // The selection state is only written for multi-select, when not clearing, or when the
        // click is in the same row.
        if (!isSingleSelect || !clearPrevious || lastNodePosition == nodePosition) {
            OrgChartSelectorManager.setSelectionState(
                nodePosition,
                selectedIndex,
                currentlistOfSiblingsAndUser
            )

            // if same node position then update the selected value
            if (lastNodePosition == nodePosition) {
                orgNodeList?.get(nodePosition)?.selectedUserIndex = selectedIndex
            } else {
                orgNodeList?.get(nodePosition)?.selectedUserIndex = selectedIndex
            }

            if(!clearPrevious) {
                // Rebinding the row creates a fresh child adapter and scrolls it to the new
                // selection.
                notifyItemChanged(nodePosition)
            }

            // update the current selection
            if (selectedIndex >= 0) {
                currentHolder.notifyDataSetChanged()
            }

            // update the previous selection
            if (previousSelectedIndex >= 0 && previousHolder != null) {
                previousHolder.notifyItemChanged(previousSelectedIndex)
            }
        } else if (isSingleSelect && clearPrevious && lastNodePosition != nodePosition) {
            if (selectedIndex >= 0) {
                currentHolder.notifyDataSetChanged()
            }
        }
    }
}
