/*
 * Shows one level of an organization chart as a RecyclerView list of user cards, with shimmering
 * placeholder rows wherever an entry's userId is "skeletontop" or "skeletonbottom".
 * getItemViewType picks the row kind, and onCreateViewHolder and onBindViewHolder turn it into a
 * holder and its data. Taps on a card go through the handle*Click methods to the
 * LoadChildParentClickInterface listener. Clicked and selected positions live in the shared
 * OrgChartSelectorManager object rather than in the adapter. The manager row and the
 * direct-reports label depend on what the listener reports for nodePosition, isItemVisible and
 * isLastNode.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.orgchart

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.OnClickListener
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.oblalin.aurora.zeus.model.orgchart.OrganizationChild
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.views.CircleImageView
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout
import com.oblalin.aurora.sfcore.network.PicassoUtility

/**
 * One adapter is bound to one list of OrganizationChild entries; hasParent allows the manager row,
 * and accessibilityEnabled shows labels even when the listener reports the item as not visible.
 */
class OrgUserAdapter(val context: Context?, val userList: ArrayList<OrganizationChild>,
                     val clickListener: LoadChildParentClickInterface, private val hasParent: Boolean,
                     val linearLayoutManager: LinearLayoutManager, val accessibilityEnabled: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * handleParentButtonClick sets this to true; while it is true, manageManagerView hides the
     * manager row and its line (GONE) on every rebind.
     */
    var isLoadingParent = false
    /**
     * getItemViewType returns these values, but onCreateViewHolder and onBindViewHolder match the
     * literals 1, 2 and 3, so changing any of these vars stops their rows from matching.
     */
    var USERNODE = 1
    var SKELETONTOP = 2
    var SKELETONBOTTOM = 3
    /**
     * Font scale from the system configuration, null when context is null; setChildData uses it to
     * make the card taller for scales above 1.0.
     */
    val scale = context?.resources?.configuration?.fontScale
    /**
     * Holds the shared OrgChartSelectorManager object, so every adapter reads and writes the same
     * clicked and selected positions.
     */
    var orgChartSelectorManager: OrgChartSelectorManager? = OrgChartSelectorManager
    /**
     * All adapters share one Picasso instance, which loads images through the OkHttp client
     * from MyUtility.imageClient.
     */
    var picasso = PicassoUtility.getPicasso()

    /**
     * A userId equal to "skeletontop" or "skeletonbottom", ignoring case, gives a placeholder row;
     * any other entry is a user card. If indexing throws, the error is logged and -1 is returned,
     * which both onCreateViewHolder and onBindViewHolder treat as a user card.
     */
    override fun getItemViewType(position: Int): Int {
        var viewType: Int
        try {
            viewType = when {
                userList != null
                        && userList.size > 0 && userList[position] != null && MyUtility.isValidString(userList[position].user.userId) && userList[position].user.userId?.equals("skeletontop", ignoreCase = true) == true -> SKELETONTOP
                userList != null
                        && userList.size > 0 && userList[position] != null && MyUtility.isValidString(userList[position].user.userId) && userList[position].user.userId?.equals("skeletonbottom", ignoreCase = true) == true -> SKELETONBOTTOM
                else -> USERNODE
            }
        } catch (e: Exception) {
            BugFenderUtil.logErrorModule(e)
            e.printStackTrace()
            viewType = -1
        }
        return viewType
    }

    /**
     * Records the clicked node and item, then asks the listener to load children for the entry's
     * peopleId, or an empty string if it is missing. It passes the whole list and the position
     * along. When offline, it only shows a network error, and only if the context is a
     * NetworkActivity. A -1 position while connected does nothing.
     */
    fun handleChildrenButtonClick(position: Int, nodePosition: Int) {
        if (position != -1 && MyUtility.isConnected()) {
            orgChartSelectorManager?.setClickedState(nodePosition, position)
            clickListener.handleLoadChildClick(userList?.get(position)?.user?.peopleId ?: "", userList, position)
        } else if (!MyUtility.isConnected()) {
            if (context is NetworkActivity) {
                (context as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
            }
        }
    }

    /**
     * isLoadingParent is set and all rows are rebound before the listener is called, so the
     * manager rows disappear as soon as the parent request starts. The offline handling is the
     * same as in handleChildrenButtonClick.
     */
    fun handleParentButtonClick(position: Int) {
        if (position != -1 && MyUtility.isConnected()) {
            isLoadingParent = true
            notifyDataSetChanged()
            clickListener.handleLoadParentClick(userList?.get(position)?.user?.peopleId ?: "")
        } else if (!MyUtility.isConnected()) {
            if (context is NetworkActivity) {
                (context as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
            }
        }
    }

    /**
     * Unlike the children and parent handlers, this does not check connectivity. It rebinds only
     * the tapped row, then hands the listener the layout manager, isClicked = false and the tapped
     * view.
     */
    fun handleUserClicked(position: Int, nodePosition: Int, view: View) {
        if (position != -1) {
            orgChartSelectorManager?.setClickedState(nodePosition, position)
            notifyItemChanged(position)
            clickListener.handleUserLoadClicked(userList[position].user.peopleId ?: "", nodePosition, userList, position, linearLayoutManager, false, view)
        }
    }

    /**
     * mutate() gives this card its own drawable state, so changing the stroke does not restyle
     * other views using the same resource. Selected cards get a 4px brand-colour stroke; others
     * get a 1px grey stroke. manageManagerView sets the manager row visibility again right after
     * calling this, so the final visibility comes from there.
     */
    fun handleViewBackground(selected: Boolean, holder: ViewHolderUser) {
        val gd = (context?.getDrawable(R.drawable.org_chart_view_background) as GradientDrawable).mutate() as GradientDrawable
        if (selected) {
            gd.setStroke(4, SharedPreferencesManager.getBrandColor())
            holder.userContainer.background = gd
        } else {
            val gd = (context!!.getDrawable(R.drawable.org_chart_view_background) as GradientDrawable).mutate() as GradientDrawable
            gd.setStroke(1, Color.parseColor("#b6b7b7"))
            holder.userContainer.background = gd
            holder.llManager.visibility = GONE
            holder.mangerLine.visibility = GONE
        }
    }

    /**
     * True only when both the node index and the item position equal the pair last stored by
     * setClickedState.
     */
    fun isClickedUser(position: Int, nodePosition: Int): Boolean {
        return orgChartSelectorManager?.clickedNodePosition == nodePosition && orgChartSelectorManager?.clickedItemPosition == position
    }

    /**
     * For childCount 3, the badge on the photo shows "3" and the label uses the plural string
     * formatted with 3. The label goes inside llChild, the tappable button that loads children,
     * only on the last node and only when this row is not the clicked one. With no children, the
     * badge is removed and the label and line are hidden.
     */
    fun manageDirectReportsView(childCount: Int, holder: ViewHolderUser, position: Int) {
        if (childCount > 0) {
            holder.tvChildCountInImageView.visibility = VISIBLE
            holder.tvChildCountInImageView.text = childCount.toString()
            // The final argument true tells the listener it is checking a child row.
            if (clickListener.isItemVisible(userList, position, true) || accessibilityEnabled) {
                holder.tvDirectReports.visibility = VISIBLE
                val directReportText = context?.resources?.getQuantityString(R.plurals.orgChart_direct_report_plurals, childCount, childCount)
                holder.tvDirectReports.text = directReportText
                holder.directReportsLine.visibility = VISIBLE
                holder.llChild.visibility = GONE
                if (clickListener.isLastNode(userList) && !isClickedUser(position, clickListener.nodePosition(userList))) {
                    holder.tvDirectReports.visibility = GONE
                    holder.llChild.visibility = VISIBLE
                    holder.tvDirectReportsChild.text = directReportText
                }
            } else {
                // INVISIBLE rather than GONE keeps the label's space, so cards keep the same
                // height whether or not the label is shown.
                holder.tvDirectReports.visibility = INVISIBLE
                holder.llChild.visibility = GONE
                holder.directReportsLine.visibility = INVISIBLE
            }
        } else {
            holder.tvChildCountInImageView.visibility = GONE
            holder.tvDirectReports.visibility = INVISIBLE
            holder.llChild.visibility = GONE
            holder.directReportsLine.visibility = INVISIBLE
        }
    }

    /**
     * Border highlighting is based on the selected positions, not the clicked ones. Both the first
     * and the else-if branch highlight only when the stored list equals this adapter's list. In
     * effect, a card is highlighted when selectedItemPosition matches its position and the lists
     * are equal, whatever node is selected.
     */
    fun manageManagerView(holder: ViewHolderUser, position: Int) {
        val clickedSameNode = orgChartSelectorManager?.selectedNodePosition == clickListener.nodePosition(userList)
        val clickedSameItem = orgChartSelectorManager?.selectedItemPosition == position
        if (clickedSameNode && clickedSameItem) {
            val listOfChildrenAndSiblings = orgChartSelectorManager?.listofChildrenAndSiblings
            var isSameList = false
            if (orgChartSelectorManager != null && listOfChildrenAndSiblings != null)
                // == on lists calls equals, so two lists with equal elements in the same order
                // count as the same list, even if they are different objects.
                isSameList = listOfChildrenAndSiblings == userList
            if (isSameList) {
                handleViewBackground(true, holder)
            } else {
                handleViewBackground(false, holder)
            }
        } else if (clickedSameItem) {
            val listOfChildrenAndSiblings = orgChartSelectorManager?.listofChildrenAndSiblings
            var isSameList = false
            if (orgChartSelectorManager != null && listOfChildrenAndSiblings != null)
                isSameList = listOfChildrenAndSiblings == userList
            if (isSameList) {
                handleViewBackground(true, holder)
            } else {
                handleViewBackground(false, holder)
            }
        } else {
            handleViewBackground(false, holder)
        }

        // The manager row appears only on node 0, only when hasParent is set and no parent load is
        // running. It is VISIBLE when the listener reports the item visible or accessibility is
        // on, and INVISIBLE otherwise so it keeps its space. Its content description is the user's
        // name followed by the manager string.
        if (clickListener.nodePosition(userList) == 0 && hasParent && !isLoadingParent && (clickListener.isItemVisible(userList, position, false) || accessibilityEnabled)) {
            holder.llManager.visibility = VISIBLE
            holder.tvManager.contentDescription = userList.get(position).user.name + (context?.getString(R.string.profile_details_manager))
            holder.mangerLine.visibility = VISIBLE
        } else if (clickListener.nodePosition(userList) == 0 && hasParent && !isLoadingParent) {
            holder.llManager.visibility = INVISIBLE
            holder.tvManager.contentDescription = userList.get(position).user.name + (context?.getString(R.string.profile_details_manager))
            holder.mangerLine.visibility = INVISIBLE
        } else {
            holder.llManager.visibility = GONE
            holder.mangerLine.visibility = GONE
        }
    }

    /**
     * A bottom placeholder has no direct-reports connector below it; otherwise it is styled
     * exactly like a top placeholder.
     */
    private fun setSkeletonBottom(holder: ViewHolderSkeletonTop) {
        holder.directReportsLine_skeleton.visibility = GONE
        setSkeletonTop(holder)
    }

    /**
     * Placeholders cannot be clicked or enabled. They run the shimmer and get the same 1px grey
     * stroke as an unselected card.
     */
    private fun setSkeletonTop(holder: ViewHolderSkeletonTop) {
        holder.view.isClickable = false
        holder.view.isEnabled = false
        holder.skeletonLayout.visibility = VISIBLE
        holder.skeletonLayout.showShimmer(true)
        val gd: GradientDrawable = context?.getDrawable(R.drawable.org_chart_view_background) as GradientDrawable
        gd.setStroke(1, Color.parseColor("#b6b7b7"))
        holder.userContainerSkeleton.background = gd
    }

    /**
     * With font scale 1.3, the height is 210dp + 110dp × 0.3 = 243dp, converted to pixels. At a
     * scale of 1.0 or below, the layout height is left as it is.
     */
    fun setChildData(holder: ViewHolderUser, position: Int) {
        if (scale != null && scale > 1.0f) {
            val baseHeight = MyUtility.convertDpToPixel(210f)
            val additionalHeight = MyUtility.convertDpToPixel(110f)
            val layoutParams = holder.userContainer.layoutParams
            layoutParams.height = (baseHeight + additionalHeight * (scale - 1)).toInt()
            holder.userContainer.layoutParams = layoutParams
        }
        setUserDesignation(holder, position)
        holder.tvUserName.text = userList[position].user.name
        // Holders are recycled and the posted check below may have cut maxLines to 1, so the
        // layout default is restored before each bind.
        holder.tvUserLocation.maxLines = holder.defaultLocationMaxLines
        holder.tvUserLocation.text = userList[position].user.location
        // post defers the check until after layout, when lineCount is known. If both the location
        // and the designation wrap, the location is cut to one line.
        holder.tvUserLocation.post {
            if (holder.tvUserLocation.lineCount > 1 && holder.tvUserDesignation.lineCount > 1) {
                holder.tvUserLocation.maxLines = 1
            }
        }
        val childCount = userList[position].childCount
        MyUtility.setProfilePlaceHolder(userList[position].user.img, context, holder.imageView, picasso)
        holder.llChild.visibility = GONE
        // The child-count badge is filled with the brand colour.
        val gd = context?.getDrawable(R.drawable.circle_green) as GradientDrawable
        gd.setColor(SharedPreferencesManager.getBrandColor())
        holder.tvChildCountInImageView.background = gd
        // The manager row and highlight are set first, then the direct-reports views, which read
        // the same listener state.
        manageManagerView(holder, position)
        manageDirectReportsView(childCount, holder, position)
    }

    /**
     * Title "Engineer" and department "Sales" give "Engineer - Sales". If only one is present,
     * that one is shown. With no title, the department is used, which may be null.
     */
    fun setUserDesignation(holder: ViewHolderUser, position: Int) {
        val userTitle = userList[position].user.title
        val userDepartment = userList[position].user.department
        if (userTitle != null && userDepartment != null) {
            holder.tvUserDesignation.text = "$userTitle - $userDepartment"
        } else if (userTitle != null) {
            holder.tvUserDesignation.text = userTitle
        } else holder.tvUserDesignation.text = userDepartment
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    /**
     * Callbacks to the owner of this adapter. The owner loads parent or child data, and reports
     * this list's node index, whether an item is visible and whether this list is the last node.
     */
    interface LoadChildParentClickInterface {
        // Handle Load Child Click
        fun handleLoadChildClick(peopleId: String, userList: java.util.ArrayList<OrganizationChild>, position: Int)
        // Handle Load Parent Click
        fun handleLoadParentClick(peopleId: String)

        // Handle User Load Clicked
        fun handleUserLoadClicked(peopleId: String, nodePosition: Int, userList: java.util.ArrayList<OrganizationChild>, position: Int, layoutManager: LinearLayoutManager, isClicked: Boolean = false, view: View? = null)

        //Check if Item is Visible
        fun isItemVisible(userList: java.util.ArrayList<OrganizationChild>, position: Int, isChildAdapter: Boolean = false): Boolean

        // Last Node
        fun isLastNode(userList: java.util.ArrayList<OrganizationChild>): Boolean

        // Node Position
        fun nodePosition(userList: java.util.ArrayList<OrganizationChild>): Int
    }

    // View types are matched by their initial values (1 user, 2 skeleton top, 3 skeleton bottom)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both placeholder types inflate the same skeleton layout into ViewHolderSkeletonTop; they
        // differ only in how they are bound.
        val holder: RecyclerView.ViewHolder = when (viewType) {
            1 -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.sf_orgchart_user_row, parent, false)
                ViewHolderUser(view)
            }
            2 -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.sf_skeleton_orgchart_user_row, parent, false)
                ViewHolderSkeletonTop(view)
            }
            3 -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.sf_skeleton_orgchart_user_row, parent, false)
                ViewHolderSkeletonTop(view)
            }
            else -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.sf_orgchart_user_row, parent, false)
                ViewHolderUser(view)
            }
        }
        return holder
    }

    /**
     * Branches on the holder's own itemViewType, so each cast matches the holder class that
     * onCreateViewHolder built for that type.
     */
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
     * One OnClickListener serves the manager row, the manager label, the child button and the
     * card. defaultLocationMaxLines is read from the inflated layout before any bind can change
     * it.
     */
    inner class ViewHolderUser(rowView: View) : RecyclerView.ViewHolder(rowView), OnClickListener {
        val llManager: LinearLayout = rowView.findViewById(R.id.llManager)
        val mangerLine: View = rowView.findViewById(R.id.mangerLine)
        val tvManager: CustomTextView_Regular = rowView.findViewById(R.id.tvManager)
        val userContainer: ConstraintLayout = rowView.findViewById(R.id.userContainer)
        val imageView: CircleImageView = rowView.findViewById(R.id.imageView)
        val tvChildCountInImageView: TextView = rowView.findViewById(R.id.tvChildCountInImageView)
        val tvUserName: CustomTextView_Semibold = rowView.findViewById(R.id.tvUserName)
        val tvUserDesignation: CustomTextView_Regular = rowView.findViewById(R.id.tvUserDesignation)
        val tvUserLocation: CustomTextView_Regular = rowView.findViewById(R.id.tvUserLocation)
        val defaultLocationMaxLines: Int = tvUserLocation.maxLines
        val directReportsLine: View = rowView.findViewById(R.id.directReportsLine)
        val tvDirectReports: CustomTextView_Regular = rowView.findViewById(R.id.tvDirectReports)
        val llChild: LinearLayout = rowView.findViewById(R.id.llChild)
        val tvDirectReportsChild: CustomTextView_Regular = rowView.findViewById(R.id.tvDirectReportsChild)

        init {
            tvManager.setOnClickListener(this)
            llManager.setOnClickListener(this)
            llChild.setOnClickListener(this)
            userContainer.setOnClickListener(this)
            MyUtility.darkModeImagePlaceholder(context, R.drawable.ic_arrow_up)
            MyUtility.darkModeImagePlaceholder(context, R.drawable.ic_arrow_down)
        }

        /**
         * adapterPosition is -1 when the holder has no current position; every handler ignores -1.
         * Taps on the manager label or row load the parent, taps on llChild load children, and
         * taps on the card select the user.
         */
        override fun onClick(view: View?) {
            val id = view?.id
            if (id == R.id.llManager || id == R.id.tvManager) {
                handleParentButtonClick(this.adapterPosition)
            } else if (id == R.id.llChild) {
                handleChildrenButtonClick(this.adapterPosition, clickListener.nodePosition(userList))
            } else if (view?.id == R.id.userContainer) {
                handleUserClicked(this.adapterPosition, clickListener.nodePosition(userList), view)
            }
        }
    }

    /**
     * Used for both the top and the bottom placeholder rows.
     */
    inner class ViewHolderSkeletonTop(rowView: View) : RecyclerView.ViewHolder(rowView) {
        val view: View = rowView
        val skeletonLayout: CustomShimmerFrameLayout = rowView.findViewById(R.id.skeletonLayout)
        val userContainerSkeleton: ConstraintLayout = rowView.findViewById(R.id.userContainerSkeleton)
        val directReportsLine_skeleton: View = rowView.findViewById(R.id.directReportsLine_skeleton)
    }

}
