/*
 * Shows one level of an organization chart as RecyclerView rows: person cards with name,
 * designation, location, photo and direct-report count, plus shimmering placeholder rows marked by
 * special user ids. Binding a person goes through setChildData, which fills the text and then
 * calls manageManagerView and manageDirectReportsView; those ask the host, through
 * LoadChildParentClickInterface, for this list's node position, row visibility and whether it is
 * the last node. Clicks on a card go from ViewHolderUser.onClick to the handle* methods, which
 * write positions into the shared OrgChartSelectorManager before calling back into the host to
 * load parents, children or user details.
 */
package com.oblalin.aurora.zeus.navigation_drawer.orgchart

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.model.orgchart.OrganizationChild
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.views.CircleImageView
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout
import com.oblalin.aurora.zeus.network.PicassoUtility

/**
 * The host passes the list for one chart level and answers the interface queries; parentID decides
 * whether the top level may offer a link to the manager.
 */
class OrgUserAdapter(
    val context: Context?,
    val userList: ArrayList<OrganizationChild>,
    val clickListener: LoadChildParentClickInterface,
    private val hasParent:Boolean,
    val linearLayoutManager: LinearLayoutManager,
    val accessibilityEnabled: Boolean,
    var parentID:String?
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set to true when a manager load starts so rebinding hides the manager link; no method here
     * sets it back to false.
     */
    var isLoadingParent = false
    /**
     * View type ids returned by getItemViewType; onCreateViewHolder and onBindViewHolder match on
     * the literals 1, 2 and 3, which equal these starting values.
     */
    var USERNODE = 1
    var SKELETONTOP = 2
    var SKELETONBOTTOM = 3
    /**
     * Assigned the shared OrgChartSelectorManager, so clicked and selected positions written by
     * one adapter are read by every other adapter bound to it.
     */
    var orgChartSelectorManager: OrgChartSelectorManager? = null
    var picasso : Picasso

    init {
        // One Picasso instance for all these adapters, built on the application instance with the
        // shared image client so profile images use that client.
        picasso = PicassoUtility.getPicasso()
        orgChartSelectorManager = OrgChartSelectorManager
    }

    /**
     * Holds one person card; a single click listener serves the manager link, the expand-children
     * control and the card itself, and onClick tells them apart by view id.
     */
    inner class ViewHolderUser(rowView: View): RecyclerView.ViewHolder(rowView), View.OnClickListener{

        val llManager = rowView.findViewById<LinearLayout>(R.id.llManager)
        val mangerLine = rowView.findViewById<View>(R.id.mangerLine)
        val tvManager = rowView.findViewById<CustomTextView_Regular>(R.id.tvManager)
        val userContainer = rowView.findViewById<ConstraintLayout>(R.id.userContainer)
        val imageView = rowView.findViewById<CircleImageView>(R.id.imageView)
        val tvChildCountInImageView: TextView = rowView.findViewById<CustomTextView_Semibold>(R.id.tvChildCountInImageView)

        val tvUserName = rowView.findViewById<CustomTextView_Semibold>(R.id.tvUserName)
        val tvUserDesignation = rowView.findViewById<CustomTextView_Regular>(R.id.tvUserDesignation)
        val tvUserLocation = rowView.findViewById<CustomTextView_Regular>(R.id.tvUserLocation)
        /**
         * Captured at inflation so setChildData can restore it when a recycled holder had been cut
         * to one line.
         */
        val defaultLocationMaxLines: Int = tvUserLocation.maxLines

        val directReportsLine = rowView.findViewById<View>(R.id.directReportsLine)
        val tvDirectReports = rowView.findViewById<CustomTextView_Regular>(R.id.tvDirectReports)
        val llChild = rowView.findViewById<LinearLayout>(R.id.llChild)
        val tvDirectReportsChild = rowView.findViewById<CustomTextView_Regular>(R.id.tvDirectReportsChild)



        init {
            tvManager.setOnClickListener(this)
            llManager.setOnClickListener(this)
            llChild.setOnClickListener(this)
            userContainer.setOnClickListener(this)
            MyUtility.darkModeImagePlaceholder(context, R.drawable.ic_arrow_up)
            MyUtility.darkModeImagePlaceholder(context, R.drawable.ic_arrow_down)
        }

        override fun onClick(v: View?) {

            // adapterPosition can be NO_POSITION while the list is changing; each handler checks
            // for it before touching userList.
            when (v?.id) {
                R.id.llManager -> {
                    handleParentButtonClick(adapterPosition)
                }
                R.id.tvManager -> {
                    handleParentButtonClick(adapterPosition)
                }
                R.id.llChild -> {
                    handleChildrenButtonClick(
                        adapterPosition,
                        clickListener.nodePosition(userList)
                    )
                }
                R.id.userContainer -> {
                    handleUserClicked(adapterPosition,clickListener.nodePosition(userList),v)
                }
            }
        }
    }

    /**
     * Used for both skeleton row types; the bottom variant differs only by hiding its connector
     * line in setSkeletonBottom.
     */
    inner class ViewHolderSkeletonTop(rowView: View): RecyclerView.ViewHolder(rowView){
        val view = rowView
        val skeletonLayout = rowView.findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout)
        val userContainerSkeleton = rowView.findViewById<ConstraintLayout>(R.id.userContainerSkeleton)
        val directReportsLine_skeleton = rowView.findViewById<View>(R.id.directReportsLine_skeleton)
    }

    /**
     * Hides the line below the placeholder, then applies the same shimmer and border as the top
     * placeholder.
     */
    private fun setSkeletonBottom(holder: ViewHolderSkeletonTop) {
        holder.directReportsLine_skeleton.visibility = View.GONE
        setSkeletonTop(holder)
    }

    private fun setSkeletonTop(holder: ViewHolderSkeletonTop) {
        // Placeholder rows are disabled so taps on them never reach the handlers.
        holder.view.isClickable = false
        holder.view.isEnabled = false
        holder.skeletonLayout.visibility = View.VISIBLE
        holder.skeletonLayout.showShimmer(true)
        val backgroundWithStroke = context?.getDrawable(R.drawable.org_chart_view_background) as GradientDrawable
        backgroundWithStroke.setStroke(1, Color.parseColor("#b6b7b7"))
        holder.userContainerSkeleton.background = backgroundWithStroke
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    // Placeholder rows are marked by a special user id
    override fun getItemViewType(position: Int): Int {
        // Stays -1 if the lookup throws, such as for an out-of-range position; onCreateViewHolder
        // and onBindViewHolder send -1 to their else branches, so such a row is built as a person
        // card.
        var type = -1
        try {
            // The id check ignores case, so a userId of "SkeletonTop" yields SKELETONTOP,
            // "skeletonbottom" yields SKELETONBOTTOM, and any other id yields USERNODE.
            type = if(userList != null && userList.size > 0 && userList.get(position) != null && MyUtility.isValidString(userList.get(position).user.userId) && userList.get(position).user.userId.equals("skeletontop",true)){
                SKELETONTOP
            }else if(userList != null && userList.size > 0 && userList.get(position) != null && MyUtility.isValidString(userList.get(position).user.userId) && userList.get(position).user.userId.equals("skeletonbottom",true)) {
                SKELETONBOTTOM
            }else{
                USERNODE
            }
            return type
        }catch (e: java.lang.Exception){
            BugFenderUtil.logErrorModule(e)
            e.printStackTrace()
        }
        return type
    }

    /**
     * Records the click in OrgChartSelectorManager before asking the host to load the children, so
     * rebinding during the load already sees the clicked row. Offline, the network error shows
     * only when the context is a NetworkActivity; with a valid position and no network nothing is
     * loaded.
     */
    fun handleChildrenButtonClick(itemPosition: Int, nodePosition: Int){
        if (itemPosition != RecyclerView.NO_POSITION && MyUtility.isConnected()) {
            orgChartSelectorManager?.setClickedState(nodePosition,itemPosition)
            clickListener.handleLoadChildClick(userList?.get(itemPosition)?.user?.peopleId?:"",userList,itemPosition)
        }else{
            if(!MyUtility.isConnected()){
                if(context is NetworkActivity){
                    context.showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                }
            }
        }
    }
    /**
     * Rebinding every row with isLoadingParent set makes manageManagerView take its GONE branch,
     * so the manager link disappears while the parent is requested.
     */
    fun handleParentButtonClick(position: Int){
        if (position != RecyclerView.NO_POSITION && MyUtility.isConnected()) {
            isLoadingParent = true
            notifyDataSetChanged()
            clickListener.handleLoadParentClick(userList?.get(position)?.user?.peopleId?:"")
        }else{
            if(!MyUtility.isConnected()){
                if(context is NetworkActivity){
                    context.showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                }
            }
        }
    }

    /**
     * Unlike the other handlers this one does not check connectivity; it stores the clicked
     * positions, rebinds only the tapped row and passes hasChild as false together with the tapped
     * view.
     */
    fun handleUserClicked(userPosition: Int, nodePosition: Int,view: View){
        if (userPosition != RecyclerView.NO_POSITION) {
            orgChartSelectorManager?.setClickedState(nodePosition,userPosition)
            notifyItemChanged(userPosition)
            val peopleID = userList.get(userPosition).user.peopleId
            clickListener.handleUserLoadClicked(peopleID ?: "",nodePosition, userList,userPosition,linearLayoutManager,false,view)
        }
    }

    fun handleViewBackground(selected: Boolean, holder: ViewHolderUser) {
        // mutate gives this row its own drawable state, so changing the stroke does not alter
        // other drawables loaded from the same resource.
        val backgroundWithStroke = (context?.getDrawable(R.drawable.org_chart_view_background) as GradientDrawable).mutate() as GradientDrawable
        if(selected){
            // A selected card gets a 4-pixel border in the brand color; an unselected card gets a
            // 1-pixel grey border.
            backgroundWithStroke.setStroke(4, SharedPreferencesManager.getBrandColor())
            holder.userContainer.background = backgroundWithStroke

        }else{
            val drawable = (context?.getDrawable(R.drawable.org_chart_view_background) as GradientDrawable).mutate() as GradientDrawable
            drawable.setStroke(1,  Color.parseColor("#b6b7b7"))
            holder.userContainer.background = drawable
            // manageManagerView calls this before setting the manager link, so its later branch
            // decides the final visibility of llManager and mangerLine.
            holder.llManager.visibility = View.GONE
            holder.mangerLine.visibility = View.GONE
        }
    }

    fun isClickedUser(
        itemPosition: Int,
        nodePosition: Int
    ): Boolean {
        // Both positions must match: item 2 in node 1 is not the clicked user when the clicked
        // pair is item 2 in node 0.
        return orgChartSelectorManager?.clickedNodePosition == nodePosition && orgChartSelectorManager?.clickedItemPosition == itemPosition
    }

    /**
     * userListSize is the person's child count, not the size of this adapter's list. With 3
     * children the badge reads "3" and the plural string for 3 direct reports is shown.
     */
    fun manageDirectReportsView(userListSize: Int, holder: ViewHolderUser, itemPosition: Int) {
        if(userListSize > 0){
                holder.tvChildCountInImageView.visibility = View.VISIBLE
                holder.tvChildCountInImageView.text = userListSize.toString()

                // Accessibility mode shows the direct-reports text even when the host reports the
                // row as not visible.
                if(clickListener.isItemVisible(userList,itemPosition,true) || accessibilityEnabled) {
                    holder.tvDirectReports.visibility = View.VISIBLE
                    val directArticleCountText = context?.resources?.getQuantityString(
                        R.plurals.orgChart_direct_report_plurals,
                        userListSize,
                        userListSize
                    )
                    holder.tvDirectReports.text = directArticleCountText
                    holder.directReportsLine.visibility = View.VISIBLE
                    holder.llChild.visibility = View.GONE

                    // On the last loaded level, a card that is not the clicked one shows the
                    // tappable llChild control with the count instead of the plain text, so its
                    // children can be loaded.
                    if(clickListener.isLastNode(userList) && !isClickedUser(itemPosition,clickListener.nodePosition(userList))){
                        holder.tvDirectReports.visibility = View.GONE
                        holder.llChild.visibility = View.VISIBLE
                        holder.tvDirectReportsChild.text = directArticleCountText
                    }
                }else {
                    // INVISIBLE keeps the space of the text and line, so the card keeps its height
                    // while they are hidden.
                    holder.tvDirectReports.visibility = View.INVISIBLE
                    holder.llChild.visibility = View.GONE
                    holder.directReportsLine.visibility = View.INVISIBLE
                }
        }else{
            holder.tvChildCountInImageView.visibility = View.GONE
            holder.tvDirectReports.visibility = View.INVISIBLE
            holder.llChild.visibility = View.GONE
            holder.directReportsLine.visibility = View.INVISIBLE
        }
    }

    fun manageManagerView(holder: ViewHolderUser, itemPosition: Int) {
        // Either way a card is highlighted only when its position equals selectedItemPosition and
        // listofChildrenAndSiblings equals this adapter's list; == on the lists compares elements,
        // not identity.
        if(orgChartSelectorManager?.selectedNodePosition ==  clickListener.nodePosition(userList)){
            if (orgChartSelectorManager?.selectedItemPosition == itemPosition) {
                val currentList = orgChartSelectorManager?.listofChildrenAndSiblings
                if(currentList != null && currentList == userList){
                    handleViewBackground(true,holder)
                }else{
                    handleViewBackground(false,holder)
                }
            } else {
                handleViewBackground(false,holder)
            }
        }else{
            if (orgChartSelectorManager?.selectedItemPosition == itemPosition) {
                val currentList = orgChartSelectorManager?.listofChildrenAndSiblings
                if(currentList != null && currentList == userList){
                    handleViewBackground(true,holder)
                }else{
                    handleViewBackground(false,holder)
                }
            } else {
                handleViewBackground(false,holder)
            }
        }

        // The manager link is offered only on node position 0, when parentID is set and no parent
        // load is running. Rows the host reports as not visible get INVISIBLE instead of VISIBLE
        // unless accessibility is on, so layout stays the same.
        if (clickListener.nodePosition(userList) == 0 && parentID != null && !isLoadingParent && (clickListener.isItemVisible(userList,itemPosition,false) || accessibilityEnabled)) {
            holder.llManager.visibility = View.VISIBLE
            // The spoken label is the person's name followed by the manager string, read by screen
            // readers for the link.
            holder.tvManager.contentDescription = userList.get(itemPosition).user.name + context?.getString(R.string.profile_details_manager)
            holder.mangerLine.visibility = View.VISIBLE
        } else if (clickListener.nodePosition(userList) == 0 && parentID != null && !isLoadingParent) {
            holder.llManager.visibility = View.INVISIBLE
            holder.tvManager.contentDescription = userList.get(itemPosition).user.name + context?.getString(R.string.profile_details_manager)
            holder.mangerLine.visibility = View.INVISIBLE
        }else{
            holder.llManager.visibility = View.GONE
            holder.mangerLine.visibility = View.GONE
        }
    }

    /**
     * Implemented by the host: the load methods fetch data for a person, and nodePosition,
     * isItemVisible and isLastNode tell the adapter where its list sits in the chart and which
     * rows are in view.
     */
    interface LoadChildParentClickInterface{
        fun handleLoadChildClick(peopleID: String,userList: ArrayList<OrganizationChild>, itemPosition: Int)
        fun handleLoadParentClick(peopleID: String)
        fun handleUserLoadClicked(peopleID: String, nodePosition: Int,userList: ArrayList<OrganizationChild>, userPosition: Int, linearLayoutManager: LinearLayoutManager, hasChild: Boolean = false, v:View? = null)
        fun isItemVisible(currentList: ArrayList<OrganizationChild>, viewPosition: Int, hasChild: Boolean = false):Boolean
        fun isLastNode(currentList: ArrayList<OrganizationChild>):Boolean
        fun nodePosition(currentList: ArrayList<OrganizationChild>):Int
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {

            1 -> {
                setChildData(holder as ViewHolderUser, position)
            }
            2 -> {
                setSkeletonTop(holder as ViewHolderSkeletonTop)
            }
            3 -> {
                setSkeletonBottom(holder as ViewHolderSkeletonTop)
            }
            else -> {
                setChildData(holder as ViewHolderUser, position)
            }
        }
    }

    /**
     * Both skeleton types inflate the same placeholder layout; any other type, including -1,
     * inflates a person card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.orgchart_user_row, parent, false)
                ViewHolderUser(view)
            }
            2 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.skeleton_orgchart_user_row, parent, false)
                ViewHolderSkeletonTop(view)
            }
            3 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.skeleton_orgchart_user_row, parent, false)
                ViewHolderSkeletonTop(view)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.orgchart_user_row, parent, false)
                ViewHolderUser(view)
            }
        }
    }

    fun setChildData(holder: ViewHolderUser, position: Int){

        setUserDesignation(holder,position)
        holder.tvUserName.text = userList.get(position).user.name
        // Recycled holders may carry the one-line limit from an earlier person, so the default is
        // restored before the new text is set.
        holder.tvUserLocation.maxLines = holder.defaultLocationMaxLines
        holder.tvUserLocation.text = userList.get(position).user.location
        // The check is posted to run after layout, when lineCount is known; if both location and
        // designation wrap, location is cut to one line.
        holder.tvUserLocation.post {
            if(holder.tvUserLocation.lineCount > 1 && holder.tvUserDesignation.lineCount > 1){
                holder.tvUserLocation.maxLines = 1
            }
        }
        val userListSize = userList.get(position).childCount

        MyUtility.setProfilePlaceHolder(userList[position].user.img,context,holder.imageView,picasso)

        holder.llChild.visibility = View.GONE

        // The count badge takes the brand color as its fill, set on the drawable loaded from
        // circle_green.
        val background = context?.getDrawable(R.drawable.circle_green) as GradientDrawable
        background.setColor(SharedPreferencesManager.getBrandColor())
        holder.tvChildCountInImageView.background = background

        // Order matters: manageManagerView sets the card border, then manageDirectReportsView sets
        // the count views, after llChild has been reset to GONE above.
        manageManagerView(holder, position)
        manageDirectReportsView(userListSize,holder,position)

    }

    fun setUserDesignation(holder: ViewHolderUser, position: Int){
        // With title "Engineer" and department "Sales" the text is "Engineer - Sales"; with only
        // one set, that one is shown; with neither, the text view is given null and shows nothing.
        var title = userList.get(position).user.title
        var department = userList.get(position).user.department
        if(title != null){
            if(department != null){
                holder.tvUserDesignation.text = "$title - $department"
            }else{
                holder.tvUserDesignation.text = title
            }
        }else{
            holder.tvUserDesignation.text =department
        }
    }
}
