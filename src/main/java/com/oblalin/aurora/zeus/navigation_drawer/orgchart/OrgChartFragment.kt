/*
 * Shows an organisation chart as a vertical list of rows, where each row holds one level of people
 * (a person with their siblings, or one person's direct reports), with the highest loaded manager
 * at the top. Rows are kept in two parallel lists: one of node wrappers handed to the adapter, and
 * one of the rows' entry lists that taps and snaps are matched against with indexOf. A map from
 * peopleId to the node already built for that person lets rows be rebuilt without a request. Taps
 * on people, report-icon taps, manager taps and horizontal snaps arrive through the adapter
 * callbacks; each either rebuilds rows from the map or asks the view model to fetch, showing a
 * skeleton row meanwhile. Fetched charts return through the LiveData observer to handleAPISuccess,
 * which appends a reports row below or inserts a manager row on top and clears any skeleton.
 */
package com.oblalin.aurora.zeus.navigation_drawer.orgchart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.helper.OrganizationUserNode
import com.oblalin.aurora.zeus.helper.OrganizationUserNodeWrapper
import com.oblalin.aurora.zeus.model.orgchart.OrgChart
import com.oblalin.aurora.zeus.model.orgchart.OrganizationChild
import com.oblalin.aurora.sfcore.Model.orgchart.OrganizationUser
import com.oblalin.aurora.zeus.model.orgchart.OrganizationUserEntity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.network.APISuccessResponse
import com.oblalin.aurora.zeus.network.HttpErrorResponse
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.network.orgchart.OrgChartRequest
import com.oblalin.aurora.sfcore.utils.BalloonUtils
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.zeus.viewmodels.orgChart.OrganizationChartViewModel
import com.oblalin.aurora.zeus.views.CustomRecyclerView
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold

import java.util.Collections

/**
 * Serves as both the adapter's click callback and its snap listener, so it is passed to
 * OrgUserNodeAdapter twice; selection state lives in the shared OrgChartSelectorManager object,
 * while every other piece of row state is held in this fragment.
 */
class OrgChartFragment : BaseFragment(), OrgUserAdapter.LoadChildParentClickInterface,
    OnSnapPositionChangeListener {
    /**
     * Person whose chart opened the screen; it is read from the arguments in onCreateView, so
     * reading it before then throws.
     */
    lateinit var peopleId: String
    private lateinit var orgChart: OrgChart
    /**
     * Adapter rows from top to bottom; the adapter gets this same list object, so each change here
     * must be followed by the matching notify call. Row i pairs with entry i of
     * userlistContainingListOfUserAndSiblings, except a bottom skeleton row, which is added only
     * here.
     */
    private var orgNodeList = mutableListOf<OrganizationUserNodeWrapper>()
    /**
     * Entry lists of the rows, used to turn a list handed back by the adapter into a row index;
     * indexOf compares lists by content and returns the first match.
     */
    private var userlistContainingListOfUserAndSiblings = mutableListOf<MutableList<OrganizationChild>>()
    /**
     * Points at a singleton object, so its selection state outlives this fragment and has to be
     * reset in onCreateView.
     */
    private var orgChartSelectorManager: OrgChartSelectorManager? = null
    /**
     * Cache keyed by peopleId of the node built for that person: their row of siblings, their
     * reports in sortedListOfChildren and their manager's id in parentID. A hit lets taps rebuild
     * rows without a request; a manager without an id is stored under an empty key.
     */
    private lateinit var organizationChartHashMap: MutableMap<String, OrganizationUserNodeWrapper>
    /**
     * True while the opening chart has a manager whose row has not yet been placed;
     * rootLoadCompleted clears it after centring the opening row.
     */
    private var isRootLoading = false
    /**
     * Set false only around the automatic manager load in onCreateView, so that load is not logged
     * as a manager tap.
     */
    private var isManagerTap = true
    private lateinit var organizationChartViewModel: OrganizationChartViewModel
    private lateinit var organizationChartObserver: Observer<NetworkResponse<*>>
    private lateinit var orgUserNodeAdapter: OrgUserNodeAdapter
    lateinit var recyclerView: CustomRecyclerView
    /**
     * Replaced by each bottom sheet built in showBottomSheetDialog and read by that sheet's click
     * handlers.
     */
    lateinit var dialog: BottomSheetDialog

    companion object {
        /**
         * The chart travels in the arguments as a Gson JSON string and is parsed back in
         * onCreateView, so OrgChart has to round-trip through Gson.
         */
        fun newInstance(peopleId: String, orgChart: OrgChart): OrgChartFragment {
            val fragment = OrgChartFragment()
            fragment.arguments = Bundle()
            fragment.arguments?.putString("peopleId", peopleId)
            fragment.arguments?.putString("orgChart", Gson().toJson(orgChart))
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so the layout_* attributes on the layout's root element are not
        // applied.
        val view = inflater.inflate(R.layout.org_chart_fragment_layout,null,false)
        // Throws if the fragment was not built through newInstance, since the id is required.
        peopleId = requireArguments().getString("peopleId")!!
        orgChart = Gson().fromJson(
            requireArguments().getString("orgChart"),
            OrgChart::class.java
        )
        view.findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(SharedPreferencesManager.getBrandColor())
        view.findViewById<TextView>(R.id.textviewHeader).setText(R.string.screen_title_orgChart)
        view.findViewById<RelativeLayout>(R.id.backbutton_action).setOnClickListener{requireActivity().onBackPressed()}
        // Clears selection left over from an earlier chart, because the selector object is shared.
        orgChartSelectorManager = OrgChartSelectorManager
        orgChartSelectorManager?.setSelectionState(-1,-1, ArrayList())
        orgChartSelectorManager?.setClickedState(-1,-1)
        // The map, the observer and the recycler view must exist before registerOrgChartViewModel
        // and loadInitialData use them, which fixes the order of the steps below.
        organizationChartHashMap= HashMap<String, OrganizationUserNodeWrapper>()
        organizationChartObserver = Observer { response: NetworkResponse<*> ->
            handleAPIResponse(
                response
            )
        }

        setUpRecycleView(view)
        registerOrgChartViewModel()
        // An empty id leaves the list empty; the header and back button still work.
        if (peopleId.isNotEmpty()){
            // When the opening chart has a manager, that manager is fetched at once:
            // loadInitialData draws the person's row and reports, then handleLoadParentClick finds
            // no cached manager, shows a top skeleton and requests the upper level. The reply
            // reaches createParentNodeWithChildNodePresent, which sees isRootLoading and centres
            // the opening row.
            isRootLoading = orgChart.result?.parent != null
            loadInitialData(peopleId, orgChart)
            if (orgChart.result?.parent != null) {
                isManagerTap = false
                handleLoadParentClick(peopleId)
                isManagerTap = true
            }
        }
        // Logged once per view creation, whether or not any rows were drawn.
        FireBaseAnalytics.getInstance().sendOrgChartViewEvent()
        return view
    }

    override fun onDestroy() {
        organizationChartHashMap.clear()
        super.onDestroy()
    }

    private fun addChildSkeleton(childCount: Int) {
            createNodeAndAddSkeletonChild(childCount)
    }

    private fun addParentSkeleton() {
            createNodeAndAddSkeletonParent("userId")
    }

    /**
     * Removes placeholder rows before real rows are inserted, or after a failed request. A top
     * skeleton is recognised by the id skeletontop on the first entry of row 0 and is removed from
     * both lists. A bottom skeleton is recognised by skeletonbottom on the last row and is removed
     * only from orgNodeList, the only list it was added to. The last index is read from the
     * adapter after any top removal.
     */
    private fun checkIfSkeletonAdded(){

        if (orgNodeList.isNotEmpty()) {
            if (orgNodeList[0].userNode?.sortedListOfUserAndSiblings?.get(0)?.user?.userId.equals("skeletontop", true)){
                userlistContainingListOfUserAndSiblings.removeAt(0)
                orgNodeList.removeAt(0)
                recyclerView.adapter?.notifyItemRemoved(0)
            }
            val lastIndex = recyclerView.adapter!!.itemCount - 1
            if (!orgNodeList[lastIndex].userNode?.sortedListOfUserAndSiblings.isNullOrEmpty()) {
                if (orgNodeList[lastIndex].userNode?.sortedListOfUserAndSiblings?.get(0)?.user?.userId.equals(
                        "skeletonbottom",
                        true
                    )
                ) {
                    orgNodeList.removeAt(lastIndex)
                    recyclerView.adapter?.notifyItemRemoved(lastIndex)
                }
            }
        }
    }
    /**
     * Appends a placeholder row at the bottom holding childCount copies of one placeholder person,
     * so the skeleton shows one card per report; for example, childCount 3 gives three identical
     * entries. It is not added to userlistContainingListOfUserAndSiblings, which matches how
     * checkIfSkeletonAdded removes it.
     */
    private fun createNodeAndAddSkeletonChild(childCount: Int){
        val userNode = OrganizationUserNode()
        val user = OrganizationUser()
        user.userId = "skeletonbottom"
        val userandSibiling = OrganizationChild(user,childCount)
        if (childCount>0) {
            (0 until childCount).forEach { _ ->
                userNode.sortedListOfUserAndSiblings?.add(userandSibiling)
            }
        }
        val wrapper = createOrganizationNodeWrapper(
            "userId",
            userNode, 0)
        orgNodeList.add(wrapper)

        recyclerView.adapter?.notifyItemInserted(orgNodeList.size - 1)
        recyclerView.smoothScrollToPosition(orgNodeList.size - 1)
    }

    /**
     * Inserts a one-entry placeholder row at index 0 of both lists, which keeps them aligned, and
     * scrolls up to it while the manager's chart loads.
     */
    private fun createNodeAndAddSkeletonParent(parentID:String){
        val userNode = OrganizationUserNode()
        val user = OrganizationUser()
        user.userId = "skeletontop"
        val userandSibiling = OrganizationChild(user,0)
        userNode.sortedListOfUserAndSiblings?.add(0,userandSibiling)
        val userNodeWrapper = createOrganizationNodeWrapper(parentID, userNode, 0)
        userlistContainingListOfUserAndSiblings.add(0,userNode.sortedListOfUserAndSiblings!!)
        orgNodeList.add(0, userNodeWrapper)

        recyclerView.adapter?.notifyItemInserted(0)
        recyclerView.smoothScrollToPosition(0)
    }


    private fun loadInitialData(userId: String, orgChart: OrgChart) {
        createNodeAndUpdateTheChildNode(userId, orgChart,true)
    }

    private fun createOrganizationNodeWrapper(peopleID:String, parentNode: OrganizationUserNode, selectedIndex: Int): OrganizationUserNodeWrapper {
        // Create org node wrapper object
        return OrganizationUserNodeWrapper(parentNode, selectedIndex)
    }

    /**
     * Builds the manager row for a fetched chart and puts it above the current rows. The row is
     * the parent plus the parent's siblings, sorted; its selected index is the parent's position
     * after sorting, and its parentID is the grandparent's id, so the next manager tap can climb
     * again. result.userNode.siblings and person must be non-null, or the !! throws.
     */
    fun createParentNodeWithChildNodePresent(userId: String, orgChart: OrgChart) {
            val userNode = OrganizationUserNode()

            // Constructing the parent node
            userNode.sortedListOfChildren?.addAll(orgChart.result?.userNode?.siblings!!)
            userNode.sortedListOfChildren?.add(orgChart.result?.userNode?.person!!)
            Collections.sort(userNode.sortedListOfUserAndSiblings)
            val parentId = orgChart.result?.parent?.person?.user?.peopleId
            userNode.sortedListOfUserAndSiblings?.addAll(orgChart.result?.parent?.siblings ?: listOf())
            orgChart.result?.parent?.person?.let {
                userNode.sortedListOfUserAndSiblings?.add(it)
            }

            // Sorting the List of User and Siblings
            userNode.sortedListOfUserAndSiblings?.sort()

            val managerId = orgChart.result?.grandParent?.person?.user?.peopleId
            userNode.parentID = managerId
            userNode.hasParent = true
            // The parent object added above is found by equality, so this is its index after
            // sorting.
            val selectedUserIndex = userNode.sortedListOfUserAndSiblings?.indexOf(orgChart.result?.parent?.person) ?: -1

            // Placeholder rows are removed first, so the new row lands at index 0 and not below a
            // top skeleton.
            checkIfSkeletonAdded()

            val wrapper = createOrganizationNodeWrapper(parentId ?: "", userNode, selectedUserIndex)
            orgNodeList.add(0, wrapper)
            userlistContainingListOfUserAndSiblings.add(0, userNode.sortedListOfUserAndSiblings!!)
            // Links the child's cached node to this manager and caches the manager row, so a later
            // manager tap on the child finds it in handleLoadParentClick without another request.
            organizationChartHashMap[userId]?.userNode?.parentID = parentId
            organizationChartHashMap[parentId ?: ""] = wrapper
            recyclerView.adapter?.notifyItemInserted(0)

            // During the opening load, once a selection has been recorded, the opening row is
            // centred instead of scrolling to the new top row; in every other case the list
            // scrolls to the manager row.
            if (isRootLoading) {
                if ((orgChartSelectorManager?.selectedItemPosition ?: -1) >= 0) {
                    rootLoadCompleted()
                } else {
                    recyclerView.smoothScrollToPosition(0)
                }
            } else {
                recyclerView.smoothScrollToPosition(0)
            }


    }

    /**
     * Builds two rows from a fetched chart: the person's own row (the person plus siblings,
     * sorted, with the person's sorted position as the selected index) and a reports row of their
     * sorted children. The person's row is cached under userId. On an empty list both rows are
     * appended; otherwise only the reports row is appended at the bottom. A null userId does
     * nothing, and a non-null chart with no userNode.person throws.
     */
    fun createNodeAndUpdateTheChildNode(userId: String?, orgChart: OrgChart?, isRoot: Boolean = false) {
        if (userId == null) {
            return
        }

        val userNode = OrganizationUserNode()
        val nodeProfile = OrganizationUserNode()

        orgChart?.result?.userNode?.siblings?.let{
            userNode.sortedListOfUserAndSiblings!!.addAll(it)
        }
        orgChart?.let {
            userNode.sortedListOfUserAndSiblings?.add(it.result?.userNode?.person!!)
        }

        Collections.sort(userNode.sortedListOfUserAndSiblings)
        val list=orgChart?.result?.childrenList
        if (list!=null){
            userNode.sortedListOfChildren?.addAll(list)
            nodeProfile.sortedListOfUserAndSiblings?.addAll(list)
            Collections.sort(userNode.sortedListOfChildren)
            Collections.sort(nodeProfile.sortedListOfUserAndSiblings)
        }

        // The person's position after sorting; for example, if the sorted row is [B, C, D] and the
        // person is C, the index is 1. It is -1 if the person is not found.
        val selectedUserIndex = userNode.sortedListOfUserAndSiblings?.indexOf(orgChart?.result?.userNode?.person) ?: -1

        val parentPerson = orgChart?.result?.parent?.person
        val parentSiblings = orgChart?.result?.parent?.siblings
        // A manager makes this node point up to them. With no manager, only the opening chart is
        // marked as having no parent, and other nodes keep hasParent at its default.
        if (parentPerson != null) {
            userNode.parentNode = parentSiblings?.let { OrganizationUserEntity(it, parentPerson) }
            userNode.parentID = parentPerson.user.peopleId
        } else {
            if (isRoot) {
                userNode.hasParent = false
            }
        }

        // Only the opening chart seeds the shared selection state, with the person's row as the
        // selected list.
        if (isRoot) {
            orgChartSelectorManager?.setSelectionState(0, selectedUserIndex, userNode.sortedListOfUserAndSiblings!!)
        }

        // Constructing the child node
        val childNodeWrapper = createOrganizationNodeWrapper(userId, userNode, selectedUserIndex)
        val profileWrapper = createOrganizationNodeWrapper("child", nodeProfile, 0)

        organizationChartHashMap[userId] = childNodeWrapper
        val nodeListSize = orgNodeList.size
        // nodeListSize is read before skeletons are removed, so it counts a bottom skeleton; for
        // example, one row plus a bottom skeleton gives 2 and takes the append branch.
        checkIfSkeletonAdded()
        if (nodeListSize >= 0) {
            when (nodeListSize) {
                0 -> {
                    orgNodeList.add(childNodeWrapper)
                    orgNodeList.add(profileWrapper)
                    // Both rows go into both lists in the same order, keeping row indexes paired.
                    userlistContainingListOfUserAndSiblings.add(userNode.sortedListOfUserAndSiblings!!)
                    userlistContainingListOfUserAndSiblings.add(nodeProfile.sortedListOfUserAndSiblings!!)
                    recyclerView.adapter?.notifyItemInserted(nodeListSize)
                    recyclerView.smoothScrollToPosition(nodeListSize)
                }
                else -> {
                    orgNodeList.add(profileWrapper)
                    userlistContainingListOfUserAndSiblings.add(nodeProfile.sortedListOfUserAndSiblings!!)
                    recyclerView.adapter?.notifyItemInserted(orgNodeList.size - 1)
                    recyclerView.smoothScrollToPosition(orgNodeList.size - 1)
                }
            }
        }
    }

    /**
     * Builds a vertical list of rows. Whether touch exploration, the screen-reader mode, is on is
     * passed to the adapter as isSnapped. The cast works because mutableListOf builds an
     * ArrayList, and the adapter receives this same list object, not a copy.
     */
    private fun setUpRecycleView(orgChildView: View) {
        recyclerView = orgChildView.findViewById(R.id.orgNodeRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val isSnapped =
            (context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isTouchExplorationEnabled

        orgUserNodeAdapter = OrgUserNodeAdapter(activity,orgNodeList as ArrayList<OrganizationUserNodeWrapper>, this, this, isSnapped)
        recyclerView.adapter = orgUserNodeAdapter
    }

    /**
     * Handles one fetched chart, whose payload must be an OrgChart. A person not yet cached gets
     * rows built, and a manager who appears in the reply but is not cached gets a row on top. If
     * the reply has no manager but the request stored under orgChartKey in the extensions asked
     * for the upper level, the person's node is marked as having no parent and row 0 is redrawn.
     */
    fun handleAPISuccess(response: NetworkResponse<*>, map:Map<*,*>) {
        val orgChartResponse = (response.networkResposnse!!.responseData as OrgChart)

        // Updating the child-profile
        val userId = orgChartResponse.result?.userNode?.person?.user?.peopleId

        if (this.organizationChartHashMap[userId] == null) {
            createNodeAndUpdateTheChildNode(userId, orgChartResponse)
        }

        // If the upper parent is not in the map yet, create its node above the child node
        if (orgChartResponse.result?.parent?.person != null) {
            if (this.organizationChartHashMap[orgChartResponse.result?.parent?.person?.user?.peopleId] == null) {
                createParentNodeWithChildNodePresent(userId!!, orgChartResponse)
            }
        } else if (map["orgChartKey"]!=null && map["orgChartKey"] is OrgChartRequest  ) {
            if ( (map["orgChartKey"] as OrgChartRequest).includeParent) {
                organizationChartHashMap[userId]?.userNode?.hasParent = false
                recyclerView.adapter?.notifyItemChanged(0)
            }
        }

    }

    /**
     * Does its work once per opening load. It scrolls row 1, the person's own row just below the
     * new manager row, so its middle sits at the list's middle, taking the row as 200dp tall; for
     * example, a 1600px list at 2px per dp gives an offset of 800 − 200 = 600px.
     */
    private fun rootLoadCompleted() {
        if (isRootLoading) {
            isRootLoading = false
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(1, (recyclerView.measuredHeight / 2) - (MyUtility.convertDpToPixel(
                200f
            ) / 2))
        }
    }

    /**
     * Handles a tap on a person, or a snap when isScrolling is true. Tapping the person who is
     * already selected opens the profile prompt, but only for taps. In other cases every row below
     * the tapped one is dropped, the adapter moves the selection and, when the person has reports,
     * their reports row is rebuilt from the cache or fetched.
     */
    override fun handleUserLoadClicked(peopleId: String, selectedColIndex: Int, listOfSiblingsAndUser: ArrayList<OrganizationChild>, selectedChildIndex: Int, linearLayoutManager: LinearLayoutManager, isScrolling: Boolean, view: View?) {
        checkIfSkeletonAdded()
        val listItemCount = orgNodeList.size
        val clickedItemIndex = nodePosition(listOfSiblingsAndUser)
        // Row index of the list that held the selection before this event, matched by content.
        val selectedItemIndexBeforeClicked =
            userlistContainingListOfUserAndSiblings.indexOf(orgChartSelectorManager?.listofChildrenAndSiblings)
        val clickedItemAfterClickActiveIndex = orgChartSelectorManager?.selectedItemPosition ?: -1
        val personName = listOfSiblingsAndUser[selectedChildIndex].user.name
        val clickedItemAfterClicksiblingIndex = orgChartSelectorManager?.listofChildrenAndSiblings as ArrayList<OrganizationChild>

        // Stop processing if same user profile if being clicked
        if (selectedItemIndexBeforeClicked == clickedItemIndex && clickedItemAfterClickActiveIndex == selectedChildIndex) {
            if (isScrolling) {
                return
            }
            // Action for Bottom Sheet
            FireBaseAnalytics.getInstance().sendOrgChartActiveProfileTapEvent()
            showBottomSheetDialog(peopleId, personName, view)
            return
        }
        val isClickedNodeLastInThisHierarchy = isLastNode(listOfSiblingsAndUser)
        // Cuts both lists down to the tapped row; for example, with 5 rows and row 1 tapped, rows
        // 2 to 4 are removed, a range of 3 starting at 2.
        if (listItemCount > clickedItemIndex + 1) {
            orgNodeList.subList(clickedItemIndex + 1, listItemCount).clear()
            userlistContainingListOfUserAndSiblings.subList(clickedItemIndex + 1, listItemCount).clear()
            recyclerView.adapter?.notifyItemRangeRemoved(clickedItemIndex + 1, listItemCount - (clickedItemIndex + 1))
        }

        // setting the selected state
        handleSelection(selectedItemIndexBeforeClicked, clickedItemIndex, clickedItemAfterClickActiveIndex, selectedChildIndex, listOfSiblingsAndUser, clickedItemAfterClicksiblingIndex, isScrolling, isClickedNodeLastInThisHierarchy)
        // A snap onto a card in the bottom row, while the selection was on another row, only moves
        // the selection and loads nothing.
        if (isScrolling && isClickedNodeLastInThisHierarchy && selectedItemIndexBeforeClicked != clickedItemIndex) {
            return
        }
        // Only snaps record the clicked row and person in the shared state here.
        if (isScrolling) {
            orgChartSelectorManager?.setClickedState(clickedItemIndex, selectedChildIndex)
        }
        val userNodeWrapperIndex = userlistContainingListOfUserAndSiblings.indexOf(listOfSiblingsAndUser)

        // Load the child node only if the clicked node is not the last one or the user has direct reports
        if ((userNodeWrapperIndex != userlistContainingListOfUserAndSiblings.size - 1 && clickedItemIndex != -1) || listOfSiblingsAndUser[selectedChildIndex].childCount > 0) {
            // Loading User's childNode
            if (organizationChartHashMap[peopleId] == null) {
                // With no cached node, the person is fetched without the upper level, and
                // handleAPISuccess later appends their reports row. No skeleton is shown while
                // this request runs.
                loadUser(peopleId, loadChild = false, userNodeWrapper = true, withUpper = false)
                return
            } else {
                // With a cached node, the reports row is rebuilt from its sortedListOfChildren
                // into a new sorted list. If no rows are left, the cached person row is put back
                // first.
                val nodeListSize = orgNodeList.size
                if (nodeListSize >= 0) {
                    val node = organizationChartHashMap[peopleId]
                    val nodeProfile = OrganizationUserNode()
                    node?.userNode?.sortedListOfChildren?.let {
                        nodeProfile.sortedListOfUserAndSiblings?.addAll(it)
                        nodeProfile.sortedListOfUserAndSiblings?.sort()
                    }
                    val profileWrapper = createOrganizationNodeWrapper("child", nodeProfile, 0)
                    when (nodeListSize) {
                        0 -> {
                            orgNodeList.add(node!!)
                            orgNodeList.add(profileWrapper)
                            userlistContainingListOfUserAndSiblings.add(node.userNode.sortedListOfUserAndSiblings!!)
                            userlistContainingListOfUserAndSiblings.add(nodeProfile.sortedListOfUserAndSiblings!!)
                        }
                        else -> {
                            orgNodeList.add(profileWrapper)
                            userlistContainingListOfUserAndSiblings.add(nodeProfile.sortedListOfUserAndSiblings!!)
                        }
                    }
                    // A single row is announced with a full refresh; otherwise only the appended
                    // range is, so going from 3 rows to 4 inserts one item at position 3.
                    if (orgNodeList.size == 1) {
                        recyclerView.adapter?.notifyDataSetChanged()
                    } else {
                        recyclerView.adapter?.notifyItemRangeInserted(nodeListSize, orgNodeList.size - nodeListSize)
                    }
                }
            }
        }
    }

    /**
     * Hands selection drawing to the adapter, with the before and after positions the caller
     * gathered.
     */
    private fun handleSelection(selectedItemIndexBeforeClick: Int, clickedItemIndex: Int, clickedItemActiveIndex: Int, selectedChildIndex: Int, usersList: ArrayList<OrganizationChild>, clickedItemSibilingIndex: ArrayList<OrganizationChild>, isScrolling: Boolean, isClickedNodeLastInThisHierarchy: Boolean) {
        orgUserNodeAdapter.handleSelection(selectedItemIndexBeforeClick,clickedItemIndex,clickedItemActiveIndex,selectedChildIndex,usersList,clickedItemSibilingIndex,isScrolling,isClickedNodeLastInThisHierarchy)
    }

    /**
     * Offers a view-profile action for the selected person. When MyUtility.isTablet() is true and
     * the tapped view is known, a balloon is anchored below that view and a transparent overlay is
     * shown, so a tap outside dismisses it; dismissing hides the overlay again and logs a cancel.
     * Otherwise a bottom sheet dialog is built with the name, a view-profile action and a cancel
     * action.
     */
    private fun showBottomSheetDialog(userId: String, personName: String, view: View?) {
        val isTab = MyUtility.isTablet()
        if (isTab && view != null) {
            context?.let {
                BalloonUtils().getOrgChartBalloon(it, this).run {
                    requireView().findViewById<View>(R.id.transparent_view).setOnClickListener {
                        if (this.isShowing) {
                            this.dismiss()
                        }
                    }
                    this.getContentView().findViewById<CustomTextView_Semibold>(R.id.title).text =
                        personName
                    this.getContentView().findViewById<CustomTextView_Regular>(R.id.tvViewProfile).setOnClickListener {
                        this.dismiss()
                        peopleListItemSelected(userId)
                    }
                    this.setOnBalloonDismissListener {
                        requireView().findViewById<View>(R.id.transparent_view).visibility = View.GONE
                        FireBaseAnalytics.getInstance().sendOrgChartLayoverCancel()
                    }
                    requireView().findViewById<View>(R.id.transparent_view).visibility = View.VISIBLE
                    this.showAlignBottom(view)
                }
                return
            }
        }

        // From here on, view means the sheet's inflated layout, not the tapped view.
        val view: View = getLayoutInflater().inflate(R.layout.org_chart_profile_bottom_sheet, null)

        //profile
        view.findViewById<CustomTextView_Semibold>(R.id.title).text =
            personName
        view.findViewById<CustomTextView_Regular>(R.id.tvViewProfile).setTextColor(resources.getColor(R.color.bluecolor))

        // Throws if the fragment is not attached to an activity.
        dialog = BottomSheetDialog(activity!!)

        val cancel: TextView? = view.findViewById<CustomTextView_Semibold>(R.id.tvCancel)
        if (cancel != null) {
            cancel.setOnClickListener {
                FireBaseAnalytics.getInstance().sendOrgChartLayoverCancel()
                dialog.dismiss()
            }
        }

        view.findViewById<CustomTextView_Regular>(R.id.tvViewProfile).setOnClickListener(View.OnClickListener { v: View? ->
            dialog.dismiss()
            peopleListItemSelected(userId)
        })

        dialog.setContentView(view)

        // Finally display the Custom Bottom Sheet
        dialog.show()
    }

    /**
     * Opens the profile screen. The user's own id, compared with the stored peopleId while
     * ignoring case, opens it as SelfProfile; any other non-empty id opens it as OtherProfile with
     * that id. A null or empty id that is not the user's own does nothing.
     */
    private fun peopleListItemSelected(s: String?) {
        FireBaseAnalytics.getInstance().sendOrgChartLayoverViewProfile()
        val selfId = SharedPreferencesManager.getPeopleId()
        if (selfId.equals(s, ignoreCase = true)) {
            requireContext().startActivity(
                Intent(
                    context,
                    DetailActivity_All::class.java
                ).putExtra("contentType", "SelfProfile")
            )
        } else {
            if (!s.isNullOrEmpty()) {
                requireContext().startActivity(
                    Intent(context, DetailActivity_All::class.java)
                        .putExtra("peopleId", s)
                        .putExtra("contentType", "OtherProfile")
                )
            }
        }
    }

    // method for presenting user
    private fun loadUser(userId: String, loadChild: Boolean, userNodeWrapper: Boolean, withUpper: Boolean) {
        // Only starts the request; the reply arrives later through organizationChartObserver.
        // Manager loads pass loadChild and withUpper as true, and tap loads pass only
        // userNodeWrapper as true; handleAPISuccess reads the request back from the response
        // extensions.
        organizationChartViewModel.getOrganizationChartData(userId, loadChild, userNodeWrapper,withUpper)
    }

    // callback for loading upper or parent node
    override fun handleLoadParentClick(peopleId: String) {
        // Skipped during the automatic manager load in onCreateView.
        if (isManagerTap) {
            FireBaseAnalytics.getInstance().sendOrgChartManagerTapEvent()
        }
        // checking upper node exists
        if (organizationChartHashMap[peopleId] != null) {
            // There are three cases. If the manager row is cached, it is moved to the top, or left
            // in place when it is already there. If the manager id is known but not cached, a top
            // skeleton is shown while it loads. If nothing is known, the chart is fetched with its
            // upper level.
            val uppernodeUserId = organizationChartHashMap[peopleId]?.userNode?.parentID
            if (uppernodeUserId != null) {
                val parentId = organizationChartHashMap[peopleId]?.userNode?.parentID
                if (organizationChartHashMap[parentId] != null) {
                    val upperNodeData= organizationChartHashMap[parentId]!!
                    if (orgNodeList.indexOf(upperNodeData) == 0) {
                        return
                    }
                    // The row is taken out of its old position first, so it does not appear twice
                    // once it is inserted again at 0.
                    val nodeIndex = orgNodeList.indexOf(upperNodeData)
                    if (orgNodeList.size > nodeIndex) {
                        orgNodeList.removeAt(nodeIndex)
                        userlistContainingListOfUserAndSiblings.removeAt(nodeIndex)
                        recyclerView.adapter?.notifyItemRemoved(nodeIndex)
                    }
                    checkIfSkeletonAdded()
                    orgNodeList.add(0, upperNodeData)

                    userlistContainingListOfUserAndSiblings.add(0, upperNodeData.userNode.sortedListOfUserAndSiblings!!)
                    recyclerView.adapter?.notifyItemInserted(0)
                    // Row 1 is the former top row; it is redrawn because the row above it changed.
                    recyclerView.adapter?.notifyItemChanged(1)
                    recyclerView.smoothScrollToPosition(0)
                }
                else {
                    addParentSkeleton()
                    loadUser(peopleId, loadChild = true, userNodeWrapper = false, withUpper = true)
                }
            }
            else {
                loadUser(peopleId, loadChild = true, userNodeWrapper = false, withUpper = true)
            }
        } else {
            // loading parent node for the first time
            loadUser(peopleId, loadChild = true, userNodeWrapper = false, withUpper = true)
        }
    }

    /**
     * Handles a tap on a person's reports icon. A bottom skeleton with one card per report appears
     * at once and the selection moves to the person. The reports row is then either built from the
     * cache, which replaces the skeleton, or fetched, in which case the skeleton stays until the
     * reply or an error removes it.
     */
    override fun handleLoadChildClick(peopleId: String, listOfSiblingsAndUser: ArrayList<OrganizationChild>, selectedSiblingIndex: Int) {
        // loading the child node
        val childCount = listOfSiblingsAndUser[selectedSiblingIndex].childCount

        addChildSkeleton(childCount)
        FireBaseAnalytics.getInstance().sendOrgChartDirectReportsTapEvent()


        val indexOfClickedItem = nodePosition(listOfSiblingsAndUser)

        val indexOfSelectedItemBeforeClicking =
            this.userlistContainingListOfUserAndSiblings.indexOf(orgChartSelectorManager?.listofChildrenAndSiblings)


        val selecteditemIndexAfterClickingOnReoprtsIcon = orgChartSelectorManager?.selectedItemPosition ?: -1

        val selectedItemSiblingType = orgChartSelectorManager?.listofChildrenAndSiblings as ArrayList<OrganizationChild>

        handleSelection(indexOfSelectedItemBeforeClicking, indexOfClickedItem, selecteditemIndexAfterClickingOnReoprtsIcon, selectedSiblingIndex, listOfSiblingsAndUser, selectedItemSiblingType, isScrolling = false, isClickedNodeLastInThisHierarchy = false)

        val listItemCount = orgNodeList.size

        // Load the user if the node is not known yet, otherwise build the child node from the stored one
        if (organizationChartHashMap[peopleId] == null) {
            loadUser(peopleId,loadChild = false, userNodeWrapper = true, withUpper = false )
            return
        } else {
            // listItemCount includes the skeleton row that was just added.
            if (listItemCount > 0) {
                val node = organizationChartHashMap[peopleId] as OrganizationUserNodeWrapper
                val nodeProfile = OrganizationUserNode()
                node.userNode?.sortedListOfChildren?.let { nodeuserlist->
                    nodeProfile.sortedListOfUserAndSiblings?.addAll(nodeuserlist)
                    nodeProfile.sortedListOfUserAndSiblings?.sort()
                }

                checkIfSkeletonAdded()

                val profileWrapper = createOrganizationNodeWrapper("child", nodeProfile, 0)

                orgNodeList.add(profileWrapper)

                userlistContainingListOfUserAndSiblings.add(nodeProfile.sortedListOfUserAndSiblings!!)


                recyclerView.adapter?.notifyItemInserted(orgNodeList.size - 1)
                recyclerView.smoothScrollToPosition(orgNodeList.size - 1)
            }

        }

    }

    /**
     * Row index of an entry list handed back by the adapter, or -1 when no row's list equals it.
     */
    override fun nodePosition(listofSiblingsAndUser: ArrayList<OrganizationChild>): Int {
        return userlistContainingListOfUserAndSiblings.indexOf(listofSiblingsAndUser)
    }

    /**
     * Compares against the size of orgNodeList, so a trailing bottom skeleton, which exists only
     * there, means no real row counts as last.
     */
    override fun isLastNode(listofSiblingsAndUser: ArrayList<OrganizationChild>): Boolean {
        val itemPosition = userlistContainingListOfUserAndSiblings.indexOf(listofSiblingsAndUser)
        return itemPosition == orgNodeList.size - 1
    }

    /**
     * True when selectedIndex matches the row's stored selected person, and false for an unknown
     * row; throws if that row's selectedUserIndex is null.
     */
    override fun isItemVisible(listofSiblingsAndUser: ArrayList<OrganizationChild>, selectedIndex: Int, isSelectedForSnap: Boolean): Boolean {
        val position = nodePosition(listofSiblingsAndUser)
        if (orgNodeList.size > position) {
            if (position >= 0) {
                val wrapper = orgNodeList[position]
                return selectedIndex == wrapper.selectedUserIndex!!
            }
        }
        return false
    }

    /**
     * Treats a row settling on a new card as a scroll-driven selection of that card's person, so
     * the rows below follow the snapped person. It is ignored while any skeleton is showing and
     * when the list matches no row.
     */
    override fun onSnapPositionChanged(snapPosition: Int, listofSiblingsAndUser: List<OrganizationChild>?, linearLayoutManager: LinearLayoutManager) {
        val siblingIndex = nodePosition(listofSiblingsAndUser as ArrayList<OrganizationChild>)

        if (isSkeletonShowing())
            return
        if (siblingIndex > -1) {
            if (orgNodeList.size > siblingIndex) {
                val sameTypeOfSiblings = orgNodeList[siblingIndex].userNode?.sortedListOfUserAndSiblings as ArrayList<OrganizationChild>
                val listSelectedItem = orgNodeList[siblingIndex].userNode?.sortedListOfUserAndSiblings?.get(snapPosition)?.user?.peopleId
                listSelectedItem?.let { userID ->
                    handleUserLoadClicked(userID, siblingIndex, sameTypeOfSiblings, snapPosition, linearLayoutManager, true)
                }
            }
        }
    }

    /**
     * Makes the same checks as checkIfSkeletonAdded without removing anything; it expects at least
     * one row.
     */
    private fun isSkeletonShowing():Boolean {
        val lastIndex = recyclerView.adapter!!.itemCount - 1
        if (orgNodeList[0].userNode?.sortedListOfUserAndSiblings?.get(0)?.user?.userId.equals("skeletontop", true)) {
            return true
        }
        if (!orgNodeList[lastIndex].userNode?.sortedListOfUserAndSiblings.isNullOrEmpty()) {
            if (orgNodeList[lastIndex].userNode?.sortedListOfUserAndSiblings?.get(0)?.user?.userId.equals(
                    "skeletonbottom",
                    true
                )
            ) {
                return true
            }
        }
        return false
    }

    /**
     * The view model is scoped to this fragment, and its repository LiveData is observed with the
     * view's lifecycle, so replies stop reaching handleAPIResponse once the view is destroyed.
     * organizationChartObserver must already be assigned.
     */
    private fun registerOrgChartViewModel() {
        organizationChartViewModel = ViewModelProvider(this,
            BaseViewModelFactory("orgChart")
        )[OrganizationChartViewModel::class.java]


        organizationChartViewModel.fetchValueFromRepository().observe(viewLifecycleOwner,organizationChartObserver)
    }

    /**
     * A success passes its extensions map, which carries the request, to handleAPISuccess. An HTTP
     * error removes skeleton rows and shows the message through the host, but only if the host is
     * a NetworkActivity and the message is non-null. Other response types only make the list
     * visible.
     */
    private fun handleAPIResponse(responseObservedNetworkResponse: NetworkResponse<*>){
        recyclerView.visibility = View.VISIBLE

        if(responseObservedNetworkResponse.networkResposnse is APISuccessResponse<*>) {
            val responseExtensions = (responseObservedNetworkResponse.networkResposnse as APISuccessResponse<*>).responseExtensions as Map<*, *>
            handleAPISuccess(responseObservedNetworkResponse,responseExtensions)
        }
        else if(responseObservedNetworkResponse.networkResposnse is HttpErrorResponse<*>) {
            checkIfSkeletonAdded()
            val error = responseObservedNetworkResponse.networkResposnse as HttpErrorResponse<*>
            val errorMessage = error.message
            (activity as? NetworkActivity)?.let{
                errorMessage?.let{it1-> it.showNetworkFailError(it1)}
            }
        }
    }

    /**
     * The host must be a NavigationDrawerActivity, or the cast throws; its snackbar is hidden
     * while this screen is paused and shown again in onResume.
     */
    override fun onPause() {
        (activity as NavigationDrawerActivity).hideSnackBar()
        super.onPause()
    }

    override fun onResume() {
        (activity as NavigationDrawerActivity).showSnackBar()
        super.onResume()
    }
}
