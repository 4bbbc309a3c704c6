/*
 * Shows a person's reporting chain as a vertical list of rows, where each row is one group of
 * people who share a manager. Each row is backed by an OrganizationUserNodeWrapper in orgNodeList.
 * Its people list is kept at the same index in userlistContainingListOfUserAndSiblings, so a row
 * can be found from its list. Taps and snaps from the adapters go through handleUserLoadClicked,
 * handleLoadChildClick and handleLoadParentClick. Each one either rebuilds a row from
 * organizationChartHashMap or calls loadUser, whose response comes back through the ViewModel
 * observer into handleAPISuccess. Placeholder "skeleton" rows mark a load in progress and are
 * removed before real rows are inserted.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.orgchart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.oblalin.aurora.zeus.model.orgchart.OrgChart
import com.oblalin.aurora.zeus.model.orgchart.OrganizationChild
import com.oblalin.aurora.sfcore.Model.orgchart.OrganizationUser
import com.oblalin.aurora.zeus.model.orgchart.OrganizationUserEntity
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.helper.OrganizationUserNode
import com.oblalin.aurora.sfcore.helper.OrganizationUserNodeWrapper
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.network.APISuccessResponse
import com.oblalin.aurora.sfcore.network.HttpErrorResponse
import com.oblalin.aurora.sfcore.network.NetworkResponse
import com.oblalin.aurora.sfcore.network.orgchart.OrgChartRequest
import com.oblalin.aurora.sfcore.utils.BalloonUtils
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.viewmodels.orgChart.OrganizationChartViewModel
import com.oblalin.aurora.sfcore.views.CustomRecyclerView
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold

import java.util.ArrayList
import java.util.Collections

/**
 * Acts as both the row adapter's callback (load parent, children or a user) and the snap listener.
 * Every change to orgNodeList is followed by a matching RecyclerView notify call, because the
 * adapter holds this same list.
 */
class OrgChartFragment : BaseFragment(), OrgUserAdapter.LoadChildParentClickInterface,
    OnSnapPositionChangeListener {
    /**
     * Row index to that row's people list, kept parallel to orgNodeList. nodePosition and
     * isLastNode look rows up here with indexOf, which uses list equality. The bottom skeleton row
     * is the one row that is added to orgNodeList without an entry here.
     */
    private val userlistContainingListOfUserAndSiblings:
            MutableList<MutableList<OrganizationChild>?> = ArrayList()
    /**
     * Initial chart decoded from the fragment arguments in onCreateView.
     */
    private lateinit var orgChart: OrgChart
    /**
     * Id of the person the chart opens on; an empty id skips the initial load.
     */
    lateinit var peopleId: String

    /*
    Stores the accumulated node
     */
    private val orgNodeList: MutableList<OrganizationUserNodeWrapper> = ArrayList()

    /*
    ViewModel and Observer
     */
    private lateinit var organizationChartViewModel: OrganizationChartViewModel
    /**
     * Routes every repository emission to handleAPIResponse; it must exist before
     * registerOrgChartViewModel observes with it.
     */
    private lateinit var organizationChartObserver: Observer<NetworkResponse<*>>

    /**
     * used to store the nodes and its child data
     */
    private lateinit var organizationChartHashMap: MutableMap<String, OrganizationUserNodeWrapper>

    /**
     * Vertical list with one item per entry in orgNodeList.
     */
    lateinit var recyclerView: CustomRecyclerView
    private lateinit var orgUserNodeAdapter: OrgUserNodeAdapter

    /**
     * Holds the shared OrgChartSelectorManager object, so the selection and click state live
     * outside this fragment instance and are reset in onCreateView.
     */
    private var orgChartSelectorManager: OrgChartSelectorManager? = null
    /**
     * True while the first parent row for the initial chart is still loading;
     * createParentNodeWithChildNodePresent and rootLoadCompleted read and clear it.
     */
    private var isRootLoading = false
    /**
     * Set to false only around the automatic parent load in onCreateView, so that load does not
     * send the manager-tap analytics event.
     */
    private var isManagerTap = true

    /**
     * Replaced with a new dialog every time the phone-style profile sheet is shown.
     */
    lateinit var dialog: BottomSheetDialog

    companion object {
        /**
         * The chart travels as Gson JSON under the "orgChart" key, and onCreateView decodes it
         * from the same key. Both argument keys must match there.
         */
        fun newInstance(peopleId: String, orgChart: OrgChart): OrgChartFragment {
            val fragment = OrgChartFragment()
            fragment.arguments = Bundle().apply {
                putString("peopleId", peopleId)
                putString("orgChart", Gson().toJson(orgChart))
            }
            return fragment
        }
    }

    /**
     * Handles a click on a user, or a snap to a user when [loadMore] is true
     */
    override fun handleUserLoadClicked(
        peopleId: String,
        caller_list_position: Int,
        listOfSiblingsAndUser: ArrayList<OrganizationChild>,
        caller_position: Int,
        linearLayoutManager: LinearLayoutManager,
        loadMore: Boolean,
        view: View?
    ) {
        // Removes any top or bottom placeholder row first, so the row indexes computed below refer
        // only to real rows.
        checkIfSkeletonAdded()
        // Captured after skeleton removal; used below to decide how many trailing rows to drop.
        val currentNumberOfNodes = orgNodeList.size
        val callerNodeIndex =
            nodePosition(listOfSiblingsAndUser)

        // Row index of the list the selector manager last recorded, or -1 when that list matches
        // no row (for example after the reset in onCreateView).
        val latestSelectedNodePosition = userlistContainingListOfUserAndSiblings.indexOf(
            orgChartSelectorManager?.listofChildrenAndSiblings
        )

        val latestSelectedUserIndex: Int =
            orgChartSelectorManager?.selectedItemPosition ?: -1

        // The cast expects the manager to hold an ArrayList, which the reset in onCreateView
        // supplies.
        val listOfSiblingsAndUser1: ArrayList<OrganizationChild> =
            orgChartSelectorManager?.listofChildrenAndSiblings as ArrayList<OrganizationChild>

        val firstName = listOfSiblingsAndUser.get(caller_position).user.name

        // Same row and same person as the current selection. A tap then opens the profile, while a
        // snap (loadMore true) does nothing.
        if (latestSelectedNodePosition == callerNodeIndex && latestSelectedUserIndex == caller_position) {
            // Clicking the already selected user shows its profile, snapping to it does nothing
            if (!loadMore) {
                FireBaseAnalytics.getInstance().sendOrgChartActiveProfileTapEvent()
                showBottomSheetDialog(peopleId, firstName, view)
                return
            }
            return
        }

        val last = isLastNode(listOfSiblingsAndUser)

        // clean up the nodes below the [callerNodeIndex]
        if (currentNumberOfNodes > callerNodeIndex + 1) {
            // Drops every row below the caller's row, in both parallel lists. Example: with 4 rows
            // and a tap in row 1, subList(2, 4) is cleared and 2 items from position 2 are
            // reported removed.
            orgNodeList.subList(callerNodeIndex + 1, currentNumberOfNodes).clear()
            userlistContainingListOfUserAndSiblings.subList(
                callerNodeIndex + 1,
                currentNumberOfNodes
            ).clear()
            recyclerView.adapter?.notifyItemRangeRemoved(
                callerNodeIndex + 1, currentNumberOfNodes - (callerNodeIndex + 1)
            )
        }

        // Passes the old and new selection to the adapter so it can restyle the rows before any
        // children row is added.
        handleSelection(
            latestSelectedNodePosition,
            callerNodeIndex,
            latestSelectedUserIndex,
            caller_position,
            listOfSiblingsAndUser,
            listOfSiblingsAndUser1, loadMore, last
        )

        // A snap inside the last row that is not the selected row only moves the selection; it
        // never loads children.
        if (loadMore && last && latestSelectedNodePosition != callerNodeIndex) {
            return
        }

        // register the state in the manager
        if (loadMore) {
            // Only snaps are recorded here as the clicked state; taps are left to the adapter's
            // handleSelection.
            orgChartSelectorManager?.setClickedState(callerNodeIndex, caller_position)
        }

        // A children row is added when the caller's row is not the last row and is a known row, or
        // when the chosen person has direct reports. After the truncation above the caller's row
        // is usually last, so the child count usually decides.
        if ((userlistContainingListOfUserAndSiblings.indexOf(listOfSiblingsAndUser) !=
                    userlistContainingListOfUserAndSiblings.size - 1 &&  // also cannot be the last node
                    callerNodeIndex != -1 // must be a known node
                    ) || listOfSiblingsAndUser[caller_position].childCount > 0
        ) {
            // A cached person is expanded from their stored children without a network call. An
            // uncached person goes to loadUser, and the answer arrives later through
            // handleAPISuccess.
            if (organizationChartHashMap[peopleId] != null) {
                val number: Int = orgNodeList.size
                if (number >= 0) {
                    val node = organizationChartHashMap[peopleId]!!
                    val organisationUserNode = OrganizationUserNode()
                    // The new row gets a sorted copy of the cached children, so sorting it does
                    // not reorder the cached list.
                    if (node.userNode?.sortedListOfChildren != null) {
                        organisationUserNode.sortedListOfUserAndSiblings?.addAll(
                            node.userNode?.sortedListOfChildren!!
                        )
                        organisationUserNode.sortedListOfUserAndSiblings.sort()
                    }

                    val nodeWrapper = createOrganizationNodeWrapper(
                        "child", organisationUserNode, 0
                    )
                    // With no rows on screen, the cached person's own row must come back first,
                    // followed by the children row, to keep both lists in step.
                    if (number == 0) {
                        //When root has no parent
                        orgNodeList.add(node)
                        orgNodeList.add(nodeWrapper)
                        userlistContainingListOfUserAndSiblings.add(node.userNode?.sortedListOfUserAndSiblings)
                        userlistContainingListOfUserAndSiblings.add(organisationUserNode.sortedListOfUserAndSiblings)
                    } else {
                        // Handles adding the child node.
                        userlistContainingListOfUserAndSiblings.add(organisationUserNode.sortedListOfUserAndSiblings)
                        orgNodeList.add(nodeWrapper)
                    }
                    // A single row is reported as a full refresh. Otherwise only the range from
                    // the old size onward is inserted, for example old size 2 and new size 3 gives
                    // notifyItemRangeInserted(2, 1).
                    if (orgNodeList.size == 1) {
                        recyclerView.adapter
                            ?.notifyDataSetChanged()
                    } else {
                        recyclerView.adapter?.notifyItemRangeInserted(number, orgNodeList.size - number)
                    }
                }
            } else {
                // Trigger the network call
                loadUser(peopleId, false, true, false)
            }
        }
    }

    /**
     * This is used to show a skeleton in place of important data
     * like parent which appears on top of recycler
     */
    private fun addParentSkeleton() {
        // The top placeholder is the only row here with the "skeletontop" user id, which
        // checkIfSkeletonAdded and isSkeletonShowing look for.
        createNodeAndAddSkeletonParent(
            "userId",
        )
    }

    /**
     * This is used to add a skeleton when user can load additional data
     */
    private fun addChildSkeleton(
        count: Int,
    ) {
        // count is the number of placeholder cards to show, taken from the tapped person's
        // direct-report count.
        createNodeAndAddSkeletonChild(
            count,
        )
    }


    /**
     * This is used to remove existing skeleton
     */
    private fun checkIfSkeletonAdded() {
        //Check if skeleton is already present
        if (orgNodeList.isNotEmpty()) {
            // A top placeholder is recognised by the user id of the first person in row 0.
            val userIdZero =
                orgNodeList[0].userNode?.sortedListOfUserAndSiblings?.get(0)?.user?.userId
            if (userIdZero.equals("skeletontop", true)) {
                //Check if on top
                userlistContainingListOfUserAndSiblings.removeAt(0)
                orgNodeList.removeAt(0)
                recyclerView.adapter?.notifyItemRemoved(0)
            }
            // The last index is taken after any top removal, so it points at the current last row.
            // The bottom placeholder is removed only from orgNodeList, because it was never added
            // to the parallel list.
            val lastIndex = recyclerView.adapter!!.itemCount - 1
            if (orgNodeList[lastIndex].userNode?.sortedListOfUserAndSiblings != null
                && orgNodeList[lastIndex].userNode?.sortedListOfUserAndSiblings!!.isNotEmpty()
            ) {
                val userIdLast =
                    orgNodeList[lastIndex].userNode?.sortedListOfUserAndSiblings?.get(0)?.user?.userId
                if (userIdLast.equals("skeletonbottom", true)) {
                    //Check if on last
                    orgNodeList.removeAt(lastIndex)
                    recyclerView.adapter?.notifyItemRemoved(lastIndex)
                }
            }
        }
    }

    /**
     * This is used to create a skeleton below all nodes
     */
    private fun createNodeAndAddSkeletonChild(count: Int) {
        val node = OrganizationUserNode()
        // The placeholder person carries the "skeletonbottom" id and otherwise empty fields. The
        // boolean argument is passed as true, as in the top placeholder.
        val skeletonUser = OrganizationUser(
            "skeletonbottom",
            "", "", "", "", "", "", "",
            "", true, "", "", "", "", "", "", ""
        )
        val skeletonChild = OrganizationChild(skeletonUser, count)
        // The same placeholder object is added count times; a count of 0 gives an empty row, which
        // checkIfSkeletonAdded then leaves in place.
        for (index in 0 until count) {
            node.sortedListOfUserAndSiblings.add(skeletonChild)
        }
        val nodeWrapper = createOrganizationNodeWrapper(
            "userId", node,  /*userWithSiblings*/0
        )
        // Appended only to orgNodeList and not to userlistContainingListOfUserAndSiblings, so row
        // indexes found through nodePosition skip it.
        orgNodeList.add(nodeWrapper)
        if (recyclerView.adapter != null) {
            recyclerView.adapter!!.notifyItemInserted(orgNodeList.size - 1)
        }
        recyclerView.smoothScrollToPosition(orgNodeList.size -1)
    }

    /**
     * This is used to create a skeleton above Parent
     */
    private fun createNodeAndAddSkeletonParent(userId: String) {
        val node = OrganizationUserNode()
        // The top placeholder has child count 0 and sits alone in its row.
        val skeletonUser = OrganizationUser(
            "skeletontop",
            "", "", "", "", "", "", "",
            "", true, "", "", "", "", "", "", ""
        )
        val skeletonChild = OrganizationChild(skeletonUser, 0)
        node.sortedListOfUserAndSiblings.add(0, skeletonChild)
        val nodeWrapper = createOrganizationNodeWrapper(
            userId, node, 0
        )
        // Inserted at index 0 in both lists, so every existing row shifts down by one until
        // checkIfSkeletonAdded removes it.
        userlistContainingListOfUserAndSiblings.add(0, node.sortedListOfUserAndSiblings)
        /*Add the manager(node) at 0th position  */
        orgNodeList.add(0, nodeWrapper)
        if (recyclerView.adapter != null) {
            recyclerView.adapter!!.notifyItemInserted(0)
        }
        recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Mehtod is used to handle API responses
     */
    private fun handleAPIResponse(networkResponse: NetworkResponse<*>) {
        // The list is made visible on every response, success or error.
        recyclerView.setVisibility(View.VISIBLE)
        if (networkResponse.networkResposnse is APISuccessResponse<*>) {
            val httpSucessResponse = networkResponse.networkResposnse as APISuccessResponse<*>
            val responseExtensionsHashMap = httpSucessResponse.responseExtensions
            handleAPISuccess(networkResponse, responseExtensionsHashMap as Map<*, *>)
        } else if (networkResponse.networkResposnse is HttpErrorResponse<*>) {
            // On an error the placeholder is cleared so the chart does not stay in a loading
            // state. The message is shown only when it is non-null and the host is a
            // NetworkActivity.
            checkIfSkeletonAdded()
            val httpErrorResponse = networkResponse.networkResposnse as HttpErrorResponse<*>
            if(httpErrorResponse.message != null && activity is NetworkActivity){
            val errorMessage = httpErrorResponse.message
                (activity as NetworkActivity).showNetworkFailError(errorMessage)
            }
        }
    }

    /**
     * Creates the node of the user and its siblings and appends the node of its children
     */
    fun createNodeAndUpdateTheChildNode(
        userId: String,
        orgChart: OrgChart,
        isRootNode: Boolean = false
    ) {
        // node1 becomes the person's own row (person plus siblings), and childNode becomes the row
        // of their direct reports.
        val node1 = OrganizationUserNode()
        val childNode = OrganizationUserNode()

        if (orgChart.result.userNode.siblings != null) {
            node1.sortedListOfUserAndSiblings?.addAll(orgChart.result.userNode.siblings)
        }
        node1.sortedListOfUserAndSiblings?.add(orgChart.result.userNode.person)
        // Sorting uses OrganizationChild's natural order, and the person's position is looked up
        // only after the sort.
        Collections.sort(node1.sortedListOfUserAndSiblings)

        orgChart.result?.let { result ->
            result.childrenList?.let { childrenList ->
                node1.sortedListOfChildren?.addAll(childrenList)
                childNode.sortedListOfUserAndSiblings?.addAll(childrenList)
                Collections.sort(node1.sortedListOfChildren)
                Collections.sort(childNode.sortedListOfUserAndSiblings)
            }
        }
        // Position of the person inside their sorted row. For example, if the natural order puts
        // siblings B and D around person C, the row is [B, C, D] and the index is 1. It is -1 only
        // if the person is missing.
        val userWithSiblings = node1.sortedListOfUserAndSiblings?.indexOf(
            orgChart.result.userNode.person
        ) ?: -1

        val parent: OrganizationChild? = orgChart.result?.parent?.person
        val siblings: List<OrganizationChild>? = orgChart.result?.parent?.siblings
        // With a parent, the parent and its siblings are stored and parentID is set, so a later
        // manager tap can find the parent in the cache. With no parent, hasParent is cleared only
        // for the root load.
        parent?.let {
            node1.parentNode = OrganizationUserEntity(siblings.orEmpty(), parent)
            node1.parentID = parent.user.peopleId
        } ?: run {
            if (isRootNode) {
                node1.hasParent = false
            }
        }

        // For the first chart, the selector manager starts with row 0 and the person's index
        // selected.
        if (isRootNode) {
            //Update the manager as well...
            orgChartSelectorManager?.setSelectionState(
                0, userWithSiblings,
                node1.sortedListOfUserAndSiblings
            )
        }

        // The children row wrapper is given selection index 0 and the key "child", which
        // createOrganizationNodeWrapper does not use.
        val nodeWrapper = createOrganizationNodeWrapper(userId, node1, userWithSiblings)
        val nodeWrapper1 = createOrganizationNodeWrapper(
            "child", childNode,  /*userWithSiblings*/0
        )

        // The person's own row is always cached under their id, even when only their children row
        // is displayed.
        organizationChartHashMap[userId] = nodeWrapper
        val nodeSize = orgNodeList.size

        // If skeleton is added, Remove the skeleton...
        checkIfSkeletonAdded()
        if (nodeSize >= 0) {
            // Only an empty list gets the person's own row as well; in the other case the person
            // is already visible inside an existing row.
            if (nodeSize == 0) {
                /* If node size is 0 then add both the parent and user */
                orgNodeList.add(nodeWrapper)
                orgNodeList.add(nodeWrapper1)

                userlistContainingListOfUserAndSiblings.add(node1.sortedListOfUserAndSiblings)
                userlistContainingListOfUserAndSiblings.add(childNode.sortedListOfUserAndSiblings)

                recyclerView.adapter?.notifyItemInserted(nodeSize)
                recyclerView.smoothScrollToPosition(nodeSize)
            } else {
                /* If node size not 0 then only add the user */
                orgNodeList.add(nodeWrapper1)
                // Appends the children row at the bottom and scrolls to it, in step with the
                // parallel list.
                userlistContainingListOfUserAndSiblings.add(childNode.sortedListOfUserAndSiblings)

                recyclerView.adapter?.notifyItemInserted(orgNodeList.size - 1)
                recyclerView.smoothScrollToPosition(orgNodeList.size - 1)
            }
        }
    }

    /**
     * Creates the node of the parent and its siblings above the already loaded child node.
     */
    fun createParentNodeWithChildNodePresent(
        userId: String,
        orgChart: OrgChart
    ) {
        // The parent row's children are the child's siblings plus the child, which is the set of
        // people already shown one row lower.
        val node1 = OrganizationUserNode()
        node1.sortedListOfChildren?.addAll(orgChart.result.userNode.siblings)
        node1.sortedListOfChildren?.add(orgChart.result.userNode.person)
        Collections.sort(node1.sortedListOfUserAndSiblings)
        // This method requires a parent in the response; handleAPISuccess calls it only inside the
        // parent check.
        val parentId = orgChart.result.parent!!.person.user.peopleId
        node1.sortedListOfUserAndSiblings?.addAll(orgChart.result.parent!!.siblings)
        node1.sortedListOfUserAndSiblings?.add(orgChart.result.parent!!.person)
        Collections.sort(node1.sortedListOfUserAndSiblings)

        // the grandparent id becomes the parent id of this node
        orgChart.result?.grandParent?.person?.let {
            // A grandparent means this parent row can itself be expanded upward, and its id
            // becomes this row's parentID.
            node1.parentID = orgChart.result?.grandParent?.person?.user?.peopleId
            node1.hasParent = true
        } ?: run {
            node1.hasParent = false
        }

        // Index of the parent within its own sorted row, stored as the row's selection.
        val userWithSiblings = node1.sortedListOfUserAndSiblings?.indexOf(
            orgChart.result.parent!!.person
        ) ?: -1

        // If skeleton is added, Remove the skeleton...
        checkIfSkeletonAdded()

        // Skeleton removal runs before this insert, so the parent row lands at the true top
        // instead of below the placeholder.
        val nodeWrapper = createOrganizationNodeWrapper(parentId, node1, userWithSiblings)

        /*Add the manager(node) at 0th position  */orgNodeList.add(
            0,
            nodeWrapper
        )
        // Kept at index 0 to match the orgNodeList insert above.
        userlistContainingListOfUserAndSiblings.add(0, node1.sortedListOfUserAndSiblings)
        // Links the already cached child to this parent, so the next manager tap on the child uses
        // the cache instead of the network.
        val childNode = organizationChartHashMap[userId]
        /* Use the NodeID for storing the reference */val parentNode = childNode?.userNode

        // set the parent id in the child o-node for storing the references
        /* Add the parent ID to the user id */
        parentNode?.parentID = parentId
        // peopleId is typed as nullable by the model, so an empty-string key stands in for a
        // missing id.
        organizationChartHashMap[parentId ?: ""] = nodeWrapper
        recyclerView.adapter?.notifyItemInserted(0)

        // During the first parent load, a valid selection triggers rootLoadCompleted, which
        // scrolls the original person's row into view. Otherwise the list scrolls to the new top
        // row.
        if (isRootLoading) {
            val selectedItemPosition: Int = orgChartSelectorManager?.selectedItemPosition ?: -1
            if (selectedItemPosition >= 0) {
                rootLoadCompleted()
            } else {
                recyclerView.smoothScrollToPosition(0)
            }
        } else {
            recyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * get the response from the API and pass it to the respective method
     */
    fun handleAPISuccess(response: NetworkResponse<*>, map: Map<*, *>) {
        // The cast expects every successful emission to carry an OrgChart.
        val responseData = response.networkResposnse.responseData
        val orgChart: OrgChart = responseData as OrgChart
        // The response's person id decides whether the person's own row still has to be built.
        val userId = orgChart.result?.userNode?.person?.user?.peopleId
        // Check the map for the user id
        // Checks from users and child node
        if (organizationChartHashMap[userId] == null) {
            // A person already in the cache is not rebuilt, which avoids adding a second children
            // row when only the parent was requested.
            createNodeAndUpdateTheChildNode(userId ?: "", orgChart)
        }

        // Checks for parents
        orgChart.result?.parent?.person?.let {
            // The parent row is added only when the parent is not cached yet.
            val parentId = orgChart.result?.parent?.person?.user?.peopleId
            if (organizationChartHashMap[parentId] == null) {
                createParentNodeWithChildNodePresent(userId ?: "", orgChart)
            }
        } ?: run {
            //rootNode is available but then no parent is available
            if (map["orgChartKey"] != null &&
                map["orgChartKey"] is OrgChartRequest){
                // The request that produced this response is read from the response extensions
                // under "orgChartKey".
                val orgChartRequest=map["orgChartKey"] as OrgChartRequest
                // A parent was requested but none came back. The person's row is marked as having
                // no parent, the placeholder is removed, and row 0 is redrawn.
                if (orgChartRequest.includeParent){
                    val currentNode = organizationChartHashMap[userId]
                    val organisationUserNode = currentNode?.userNode
                    organisationUserNode?.hasParent = false
                    checkIfSkeletonAdded()
                    //Refresh the 0th node layout to hide unncessary items related to parent.
                    recyclerView.adapter?.notifyItemChanged(0)
                }
            }
        }
    }

    // Node wrapper
    private fun createOrganizationNodeWrapper(
        userId: String?, organizationUserNode: OrganizationUserNode, userWithSiblings: Int
    ): OrganizationUserNodeWrapper {
        // userId is not used; the wrapper holds only the node and the selected index.
        return OrganizationUserNodeWrapper(organizationUserNode, userWithSiblings)
    }

    /**
     * Load the user using the API call
     */
    private fun loadUser(peopleId: String, iParentData: Boolean, topUp: Boolean, call: Boolean) {
        // Parent loads pass (true, false, true) and child loads pass (false, true, false). The
        // result is delivered through the observer registered in registerOrgChartViewModel, not
        // returned here.
        organizationChartViewModel.getOrganizationChartData(
            peopleId,
            iParentData, topUp, call
        )
    }

    private fun loadInitialData(peopleOrgID: String, orgChart: OrgChart) {
        // Builds the root rows from the chart passed in the arguments, without a network call, and
        // sets the selector state.
        createNodeAndUpdateTheChildNode(peopleOrgID, orgChart, true)
    }

    /**
     * returns the node position
     */
    override fun nodePosition(listofSiblingsAndUser: ArrayList<OrganizationChild>): Int {
        // Returns -1 for a list that matches no row, such as the bottom placeholder's list.
        return userlistContainingListOfUserAndSiblings.indexOf(listofSiblingsAndUser)
    }

    private fun handleSelection(
        latestxPath: Int,
        callerNodeIndex: Int,
        latestSelectedUserIndex: Int,
        userIndex: Int,
        listOfSiblingsAndUser: ArrayList<OrganizationChild>,
        listOfSiblingsAndUser1: ArrayList<OrganizationChild>,
        loadMore: Boolean,
        last: Boolean
    ) {
        // Forwards both the previous selection (row, index, list) and the new one, plus the snap
        // and last-row flags, to the node adapter.
        orgUserNodeAdapter.handleSelection(
            latestxPath, callerNodeIndex, latestSelectedUserIndex,
            userIndex, listOfSiblingsAndUser, listOfSiblingsAndUser1,
            loadMore, last
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(
            R.layout.sf_org_chart_fragment_layout,
            null,
            false
        )
        // Both arguments are required; newInstance always sets them.
        peopleId = arguments!!.getString("peopleId")!!
        orgChart = Gson().fromJson(arguments!!.getString("orgChart"), OrgChart::class.java)
        view.findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(
            SharedPreferencesManager.getBrandColor()
        )
        view.findViewById<CustomTextView_Semibold>(R.id.textviewHeader)
            .setText(R.string.screen_title_orgChart)
        view.findViewById<RelativeLayout>(R.id.backbutton_action).setOnClickListener {
            activity!!.onBackPressed()
        }

        // The selector manager is a shared object, so it is reset here to no selected row, index
        // or list before any rows are built.
        orgChartSelectorManager = OrgChartSelectorManager
        /* resetting the manager */
        orgChartSelectorManager?.setSelectionState(-1, -1, ArrayList())
        orgChartSelectorManager?.setClickedState(-1, -1)

        // A fresh cache for each created view; onDestroy clears it.
        organizationChartHashMap = HashMap()
        // Created before registerOrgChartViewModel, which observes with this field.
        organizationChartObserver = Observer { networkResposnse ->
            handleAPIResponse(
                networkResposnse
            )
        }

        // The adapter must exist before loadInitialData, because row inserts notify it.
        setUpRecycleView(view)
        registerOrgChartViewModel()

        if (peopleId.isNotEmpty()) {
            // The root-loading state is on only when a parent row will be fetched next.
            isRootLoading = orgChart.result.parent != null
            loadInitialData(peopleId, orgChart)
            if (orgChart.result.parent != null) {
                // isManagerTap is switched off only for this call, so the automatic parent load is
                // not counted as a tap.
                isManagerTap = false
                handleLoadParentClick(peopleId)
                isManagerTap = true
            }
        }
        FireBaseAnalytics.getInstance().sendOrgChartViewEvent()
        return view
    }

    private fun rootLoadCompleted() {
        // Runs at most once per root load, because the flag is cleared immediately.
        if (!isRootLoading) {
            return
        }

        // Scrolls so row 1 (the original person's row under the new parent) sits near the middle.
        // Example: a 1000 px list and 200 dp converted to 400 px gives an offset of 500 − 200 =
        // 300 px.
        isRootLoading = false
        (recyclerView.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(1, recyclerView.measuredHeight / 2 - MyUtility.convertDpToPixel(200f) / 2)
    }

    /**
     * setup the adaptor and the RecycleView
     */
    private fun setUpRecycleView(view: View) {
        // A vertical LinearLayoutManager; rootLoadCompleted relies on this when it casts the
        // layout manager.
        recyclerView = view.findViewById(R.id.orgNodeRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(
            activity, RecyclerView.VERTICAL, false
        )

        // Handles accessibility Features
        var isAccessibilityEnabled = false
        // Touch exploration is the only accessibility signal read, and it is passed once to the
        // adapter at creation.
        val systemService =
            context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (systemService.isTouchExplorationEnabled) {
            isAccessibilityEnabled = true
        }

        // The adapter gets orgNodeList itself (created as an ArrayList), so every later change to
        // the list is what it shows.
        orgUserNodeAdapter = OrgUserNodeAdapter(
            activity, orgNodeList as ArrayList<OrganizationUserNodeWrapper>,
            this, this, isAccessibilityEnabled
        )
        recyclerView.adapter = orgUserNodeAdapter
    }

    /**
     * Method to register the viewModel
     */
    private fun registerOrgChartViewModel() {
        // Scoped to this fragment; the factory is given the key "orgChart".
        organizationChartViewModel = ViewModelProvider(
            this,
            BaseViewModelFactory("orgChart")
        )[OrganizationChartViewModel::class.java]
        val fetchValueFromRepository =
            organizationChartViewModel.fetchValueFromRepository()
        // Observed with the fragment as lifecycle owner, so responses arrive only while it is
        // active.
        fetchValueFromRepository.observe(
            this, organizationChartObserver
        )
    }

    override fun onDestroy() {
        // Empties the node cache when the fragment is destroyed.
        organizationChartHashMap.clear()
        super.onDestroy()
    }

    /**
     * Requires the host to be a NavigationDrawerActivity, whose snack bar is hidden while this
     * screen is paused.
     */
    override fun onPause() {
        (activity as NavigationDrawerActivity?)!!.hideSnackBar()
        super.onPause()
    }

    /**
     * Shows the host's snack bar again on resume; the same host type is required.
     */
    override fun onResume() {
        (activity as NavigationDrawerActivity?)!!.showSnackBar()
        super.onResume()
    }

    private fun showBottomSheetDialog(peopleID: String, firstName: String, view: View?) {
        // Tablets with an anchor view get a balloon below the tapped card. Every other case falls
        // through to a bottom sheet.
        if (MyUtility.isTablet() && view != null) {
            // The transparent overlay is shown with the balloon to catch outside taps and is
            // hidden again by the dismiss listener.
            context?.let { context ->
                // create user profile balloon
                val balloon = BalloonUtils().getOrgChartBalloon(context, this)

                // a tap outside dismisses the balloon
                this.view!!.findViewById<View>(R.id.transparent_view).setOnClickListener {
                    if (balloon.isShowing) {
                        balloon.dismiss()
                    }
                }
                // set user details using the balloon
                balloon.getContentView().findViewById<CustomTextView_Semibold>(
                    R.id.title
                ).text = firstName

                balloon.getContentView().findViewById<CustomTextView_Regular>(
                    R.id.tvViewProfile
                ).setOnClickListener {
                    balloon.dismiss()
                    peopleListItemSelected(peopleID)
                }

                balloon.setOnBalloonDismissListener {
                    this.view!!.findViewById<View>(R.id.transparent_view).visibility = View.GONE
                    FireBaseAnalytics.getInstance().sendOrgChartLayoverCancel()
                }

                // The overlay is made visible just before the balloon is shown, and the return
                // skips the bottom sheet.
                this.view!!.findViewById<View>(R.id.transparent_view).visibility = View.VISIBLE
                balloon.showAlignBottom(view)
                return
            }
        }

        // The phone layout is inflated fresh for each sheet and colours the view-profile action.
        val view = layoutInflater.inflate(R.layout.sf_org_chart_profile_bottom_sheet, null)
        view.findViewById<CustomTextView_Semibold>(R.id.title).text = firstName
        view.findViewById<CustomTextView_Regular>(R.id.tvViewProfile)
            .setTextColor(resources.getColor(R.color.bluecolor))
        // Cancel sends its analytics event and closes the sheet; view profile closes the sheet and
        // opens the profile.
        dialog = BottomSheetDialog(activity as Context)
        view.findViewById<CustomTextView_Semibold>(R.id.tvCancel)?.setOnClickListener {
            FireBaseAnalytics.getInstance().sendOrgChartLayoverCancel()
            dialog.dismiss()
        }
        view.findViewById<CustomTextView_Regular>(R.id.tvViewProfile)
            .setOnClickListener {
                dialog.dismiss()
                peopleListItemSelected(peopleID)
            }
        dialog.setContentView(view)
        dialog.show()
    }

    override fun isItemVisible(
        listofSiblingsAndUser: ArrayList<OrganizationChild>,
        userIndex: Int, previousState: Boolean
    ): Boolean {
        // A person counts as visible only when their index equals the selected index stored in
        // their row's wrapper.
        val callerNodeIndex = nodePosition(listofSiblingsAndUser)
        // Unknown rows (-1) and indexes past the end give false.
        if (orgNodeList.size > callerNodeIndex && callerNodeIndex >= 0) {
            if (userIndex == orgNodeList[callerNodeIndex].selectedUserIndex) {
                return true
            }
        }
        return false
    }

    override fun isLastNode(listofSiblingsAndUser: ArrayList<OrganizationChild>): Boolean {
        val callerNodeIndex = userlistContainingListOfUserAndSiblings.indexOf(
            listofSiblingsAndUser
        )
        // True when the list is the last real row. A list that matches no row returns -1, which
        // equals size − 1 only when orgNodeList is empty.
        return callerNodeIndex == orgNodeList.size - 1
    }

    override fun onSnapPositionChanged(
        position: Int, list: List<OrganizationChild>?,
        linearLayoutManager: LinearLayoutManager
    ) {
        val index = nodePosition(list as ArrayList<OrganizationChild>)
        // While a placeholder is shown a load is in flight, so snaps are ignored to avoid starting
        // a second load or adding a second placeholder.
        if (isSkeletonShowing()) {
            // CHeck if skeleton is added already to avoid duplication
            return
        }
        if (index > -1) {
            if (orgNodeList.size > index) {
                val listOfSiblingsAndUser =
                    orgNodeList[index].userNode?.sortedListOfUserAndSiblings as ArrayList<OrganizationChild>
                val snappedPeopleId =
                    orgNodeList[index].userNode?.sortedListOfUserAndSiblings?.get(position)?.user?.peopleId
                if (snappedPeopleId != null) {
                    // A snap is handled as a selection with loadMore true, so it updates the
                    // selection state without opening a profile.
                    handleUserLoadClicked(
                        snappedPeopleId,
                        index,
                        listOfSiblingsAndUser,
                        position,
                        linearLayoutManager, true
                    )
                }
            }
        }
    }

    private fun isSkeletonShowing(): Boolean {
        // Requires at least one row. The check reads row 0 for the top placeholder id and the last
        // row for the bottom placeholder id.
        val lastIndex = recyclerView.adapter!!.itemCount - 1
        val userIdZero =
            orgNodeList.get(0).userNode?.sortedListOfUserAndSiblings?.get(0)?.user?.userId
        if (userIdZero.equals("skeletontop", true)) {
            return true
        }
        if (orgNodeList[lastIndex].userNode?.sortedListOfUserAndSiblings != null
            && orgNodeList[lastIndex].userNode?.sortedListOfUserAndSiblings!!.isNotEmpty()
        ) {
            val userIdLast =
                orgNodeList[lastIndex].userNode?.sortedListOfUserAndSiblings?.get(0)?.user?.userId
            if (userIdLast.equals("skeletonbottom", true)) {
                return true
            }
        }
        return false
    }

    override fun handleLoadParentClick(peopleId: String) {
        // The top placeholder is added before the cache is checked. Every path either removes it
        // through checkIfSkeletonAdded or leaves it until the network response arrives.
        addParentSkeleton()
        // The tap event is skipped only during the automatic load in onCreateView.
        if (isManagerTap) {
            FireBaseAnalytics.getInstance().sendOrgChartManagerTapEvent()
        }
        if (organizationChartHashMap[peopleId] != null) {
            val loadedNode = organizationChartHashMap[peopleId]?.userNode
            val loadedParentId = loadedNode?.parentID

            // Check if the parent is loaded in to the hashmap
            if (loadedParentId != null) {
                // When both the person and their recorded parent are cached, the parent row is
                // moved to the top without a network call.
                if (organizationChartHashMap[loadedParentId] != null) {
                    val parentWrapper = organizationChartHashMap[loadedParentId]!!
                    val nodeWrapperIndex = orgNodeList.indexOf(parentWrapper)

                    if (nodeWrapperIndex == 0) {
                        // Parent is already at the top as the first visible item, nothing to do
                        return
                    }
                    // Parent is loaded but not at the top, remove it from its existing position
                    val loadedParentNodeIndex = orgNodeList.indexOf(parentWrapper)
                    if (orgNodeList.size > loadedParentNodeIndex) {
                        orgNodeList.removeAt(loadedParentNodeIndex)
                        userlistContainingListOfUserAndSiblings.removeAt(loadedParentNodeIndex)
                        recyclerView.adapter?.notifyItemRemoved(loadedParentNodeIndex)
                    }
                    // If skeleton is added, Remove the skeleton...
                    checkIfSkeletonAdded()
                    // After the old position and the placeholder are removed, the cached parent
                    // row and its people list go back at index 0 of both lists.
                    orgNodeList.add(0, parentWrapper)

                    userlistContainingListOfUserAndSiblings.add(
                        0,
                        parentWrapper.userNode.sortedListOfUserAndSiblings
                    )
                    // Insert the parent at top of the hierarchy
                    recyclerView.adapter?.notifyItemInserted(0)

                    // Redraws the row below the new top row.
                    recyclerView.adapter?.notifyItemChanged(1)
                    recyclerView.smoothScrollToPosition(0)
                } else {
                    // Parent node is not loaded but Loaded parent reference is preset in the node (So need to load from the api)
                    loadUser(peopleId, true, false, true)
                }
            } else {
                loadUser(peopleId, true, false, true)
            }
        } else {
            // If No node in the hash map loadUser using the api
            loadUser(peopleId, true, false, true)
        }
    }

    override fun handleLoadChildClick(
        peopleId: String,
        listOfSiblingsAndUser: ArrayList<OrganizationChild>,
        childReportCount: Int
    ) {
        // Shows placeholder cards for the tapped person's direct-report count before any data is
        // fetched.
        addChildSkeleton(
            listOfSiblingsAndUser[childReportCount].childCount
        )
        FireBaseAnalytics.getInstance().sendOrgChartDirectReportsTapEvent()
        // Same selection bookkeeping as a tap: the previous selection from the manager and the
        // tapped row and index go to handleSelection, with snap and last-row flags false.
        val callerNodeIndex = nodePosition(listOfSiblingsAndUser)
        val latestSelectedNodePosition = userlistContainingListOfUserAndSiblings.indexOf(
            orgChartSelectorManager?.listofChildrenAndSiblings
        )
        val latestSelectedUserIndex = orgChartSelectorManager?.selectedItemPosition ?: -1
        val listOfSiblingsAndUser1 =
            orgChartSelectorManager?.listofChildrenAndSiblings as ArrayList<OrganizationChild>
        handleSelection(
            latestSelectedNodePosition,
            callerNodeIndex,
            latestSelectedUserIndex,
            childReportCount,
            listOfSiblingsAndUser,
            listOfSiblingsAndUser1,
            false, false
        )
        val currentNumberOfNodes = orgNodeList.size
        // A cached person's children row is built from a sorted copy of their cached children. An
        // uncached person is loaded, and handleAPISuccess appends the row.
        if (organizationChartHashMap[peopleId] != null) {
            if (currentNumberOfNodes > 0) {
                val node = organizationChartHashMap[peopleId]!!
                val childNode = OrganizationUserNode()
                if (node.userNode?.sortedListOfChildren != null) {
                    childNode.sortedListOfUserAndSiblings?.addAll(
                        node.userNode?.sortedListOfChildren!!
                    )
                    childNode.sortedListOfUserAndSiblings.sort()
                }

                // If skeleton is added, Remove the skeleton...
                checkIfSkeletonAdded()
                // The placeholder is already removed when the real children row is appended at the
                // same end.
                val nodeWrapper = createOrganizationNodeWrapper("child", childNode, 0)
                orgNodeList.add(nodeWrapper)
                userlistContainingListOfUserAndSiblings.add(childNode.sortedListOfUserAndSiblings)
                recyclerView.adapter?.notifyItemInserted(orgNodeList.size - 1)
                recyclerView.smoothScrollToPosition(orgNodeList.size - 1)
            }
        }else{
           // The children are fetched with the same flags handleUserLoadClicked uses.
           loadUser(peopleId, false, true, false)
        }
    }

    private fun peopleListItemSelected(peopleId: String?) {
        FireBaseAnalytics.getInstance().sendOrgChartLayoverViewProfile()
        val myPeopleId = SharedPreferencesManager.getPeopleId()
        // The case-insensitive match against the signed-in person's id opens the self profile; it
        // also matches when both ids are null.
        if (peopleId.equals(myPeopleId, true)) {
            context!!.startActivity(
                Intent(
                    context,
                    DetailActivity_All::class.java
                )
                    .putExtra("contentType", "SelfProfile")
            )
        } else if (peopleId != null) {
            // An empty id opens nothing; any other id opens that person's profile.
            if (peopleId.length == 0) {
                return
            }
            context!!.startActivity(
                Intent(
                    context,
                    DetailActivity_All::class.java
                )
                    .putExtra("peopleId", peopleId)
                    .putExtra("contentType", "OtherProfile")
            )
        }
    }
}
