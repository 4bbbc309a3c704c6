/*
 * Binds org chart nodes as rows, each holding its own horizontal, page-snapping RecyclerView of a
 * user and their siblings. Each bind builds a fresh OrgUserAdapter for the row, records it in
 * childAdapterMap under that row's list, and scrolls to the row's selected user. Selection changes
 * come back through handleSelection, which finds the inner adapters by list to refresh them. A row
 * holder wires its PagerSnapHelper and SnapOnScrollListener once at creation, and every bind
 * re-points that listener at the node the row now shows.
 */
package com.oblalin.aurora.zeus.navigation_drawer.orgchart

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.helper.OrganizationUserNodeWrapper
import com.oblalin.aurora.zeus.model.orgchart.OrganizationChild
import com.oblalin.aurora.zeus.utils.MyUtility

class OrgUserNodeAdapter(
        val context: Context?,
        val orgNodeList: ArrayList<OrganizationUserNodeWrapper>?,
        val clickListener: OrgUserAdapter.LoadChildParentClickInterface,
        val snapListener: OnSnapPositionChangeListener
,val accessibilityEnabled:Boolean) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val normalNode = 0
     /**
      * Keyed by the list itself, and Kotlin lists compare element by element, so two rows with
      * equal lists share one entry and the later bind replaces the adapter.
      */
     var childAdapterMap: MutableMap<List<OrganizationChild>?, RecyclerView.Adapter<*>> = HashMap()


    override fun getItemCount(): Int {

        return orgNodeList?.size ?: 0

    }

    override fun getItemViewType(position: Int): Int {

        return normalNode

    }


    /**
     * Stores itemPosition as the node's selectedUserIndex, then either redraws only the current
     * inner adapter (a selection change onto the same list from another node) or records the
     * selection in OrgChartSelectorManager, rebinds the row when the lists differ and redraws the
     * old item in the previous list's adapter.
     */
    fun handleSelection(
            previousNodePosition: Int,
            nodePosition: Int,
            previousItemPosition: Int,
            itemPosition: Int,
            currentlistOfSiblingsAndUser: ArrayList<OrganizationChild>,
            previouslistOfSiblingsAndUser: ArrayList<OrganizationChild>,isSameList:Boolean,isSelectionChange:Boolean) {


        // The current list must already have been bound, since its adapter is looked up in
        // childAdapterMap and cast.
        val currentAdapter = childAdapterMap[currentlistOfSiblingsAndUser] as OrgUserAdapter
        val previousAdapter = childAdapterMap[previouslistOfSiblingsAndUser]

        orgNodeList?.get(nodePosition)?.selectedUserIndex = itemPosition

        if(isSelectionChange && isSameList && previousNodePosition != nodePosition){
            // Same list reached from another node: only the current adapter is refreshed
            if(itemPosition>=0) {
                currentAdapter.notifyDataSetChanged()
            }
        }else{
            OrgChartSelectorManager?.setSelectionState(nodePosition,itemPosition,currentlistOfSiblingsAndUser)

            if (previousNodePosition == nodePosition) {
                orgNodeList?.get(nodePosition)?.selectedUserIndex = itemPosition
            }  else {
                orgNodeList?.get(nodePosition)?.selectedUserIndex = itemPosition
            }

            // notifyItemChanged rebinds the whole row, which builds a new inner adapter and
            // scrolls to the new selectedUserIndex; for the same list, redrawing the inner adapter
            // is enough.
            if(!isSameList){
                notifyItemChanged(nodePosition)
            }

            // A negative position means no item is selected, so nothing needs redrawing.
            if(itemPosition>=0) {
                currentAdapter.notifyDataSetChanged()
            }

            // previousAdapter is null when the previous list was never bound, and the ?. then
            // skips it.
            if(previousItemPosition>=0) {
                previousAdapter?.notifyItemChanged(previousItemPosition)
            }

        }



    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        configureNormalNodeViewHolder(holder as NormalNodeViewHolder, position)

    }

    fun configureNormalNodeViewHolder(holder: NormalNodeViewHolder, position: Int) {

        // The inner adapter is recreated on every bind, so the row's scroll position comes only
        // from the scroll below; hasParent falls back to true when node data is missing.
        holder.orgRecyclerView.adapter=OrgUserAdapter(context,orgNodeList?.get(position)?.userNode?.sortedListOfUserAndSiblings as ArrayList<OrganizationChild>,clickListener,orgNodeList?.get(position)?.userNode?.hasParent?:true,holder.linearLayoutManager,accessibilityEnabled,orgNodeList?.get(position)?.userNode?.parentID)
        childAdapterMap[orgNodeList?.get(position)?.userNode?.sortedListOfUserAndSiblings]=holder.orgRecyclerView.adapter!!

        // -1 marks a node with no selection. Otherwise, with marginLeft 240 and index 3, item 3
        // starts 240 px in from the start, which centres an item of width itemWidth; with
        // accessibility on, the offset is 0.
        if(orgNodeList?.get(position)?.selectedUserIndex!=-1){
            val offset = if (!accessibilityEnabled) holder.marginLeft else 0
            scrollToCenter(holder.orgRecyclerView.layoutManager as LinearLayoutManager,orgNodeList?.get(position)?.selectedUserIndex?:0,offset)
        }

        // Holders are recycled, so the listener's node, list and last snap must follow each bind.
        holder.snapOnScrollListener.nodePosition=position
        holder.snapOnScrollListener.listOfSiblingsAndUser=orgNodeList?.get(position)?.userNode?.sortedListOfUserAndSiblings
        // Seeding the last snap with the current selection keeps the listener from reporting the
        // restored position as a new snap.
        holder.snapOnScrollListener.snapPosition=orgNodeList?.get(position)?.selectedUserIndex?:RecyclerView.NO_POSITION

    }

    fun scrollToCenter(linearLayoutManager: LinearLayoutManager,position: Int,marginLeft:Int){

        linearLayoutManager?.scrollToPositionWithOffset( position,marginLeft)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view: View = LayoutInflater.from(context).inflate(R.layout.orgchart_normal_node_row, parent, false)
        return NormalNodeViewHolder(view,snapListener,context)

    }


    /**
     * Sizes, margins and listener wiring are computed once per holder at creation, not per bind,
     * so the margins follow the screen width at that moment.
     */
    class NormalNodeViewHolder(itemView: View,onSnapPositionChangeListener: OnSnapPositionChangeListener,context: Context?) :
            RecyclerView.ViewHolder(itemView) {

        val orgRecyclerView: RecyclerView
        val helper: PagerSnapHelper


        val snapOnScrollListener: SnapOnScrollListener
        val linearLayoutManager: LinearLayoutManager
        var dimension: Float
        val itemWidth: Int
        val paddingLeft: Int
        val paddingRight: Int
        var marginLeft: Int
        var marginRight: Int
        init {
            orgRecyclerView=itemView.findViewById(R.id.orgUserRecyclerView)
            helper= PagerSnapHelper()

            linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // IDLE behaviour reports only once scrolling stops, rather than each time the snapped
            // item changes mid-scroll.
            snapOnScrollListener = SnapOnScrollListener(helper, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,onSnapPositionChangeListener,linearLayoutManager)
            // The holder needs a non-null Context, and further down that Context must be an
            // Activity.
            dimension = context!!.resources.getDimension(R.dimen.tab_max_width)
            itemWidth = (context.resources?.getDimension(R.dimen.org_chart_offset) ?: 0f).toInt()
            paddingLeft = (context.resources?.getDimension(R.dimen.feed_poll_margin) ?: 0f).toInt()
            paddingRight = (context.resources?.getDimension(R.dimen.feed_poll_margin) ?: 0f).toInt()

            // Never wider than the actual display
            val metrics = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
            var screenWidthMargin = MyUtility.getScreenWidthMargin()
            if (screenWidthMargin > metrics.widthPixels) {
                screenWidthMargin = metrics.widthPixels
            }

            // Example: screen width 1080 and itemWidth 600 give (1080 - 600) / 2 = 240 on each
            // side; integer division drops an odd pixel. These margins go to EdgeDecorator and
            // also serve as the scroll offset.
            marginLeft = (screenWidthMargin - itemWidth ) / 2
            marginRight = (screenWidthMargin - itemWidth ) / 2


            orgRecyclerView?.setLayoutManager(linearLayoutManager)

            orgRecyclerView?.addItemDecoration(EdgeDecorator(marginLeft, marginRight))
            // PagerSnapHelper.attachToRecyclerView throws when another OnFlingListener is already
            // set, so registration is skipped in that case.
            if (orgRecyclerView.getOnFlingListener() == null) {
                snapOnScrollListener.registerListener(orgRecyclerView)
            }
        }
    }
}
