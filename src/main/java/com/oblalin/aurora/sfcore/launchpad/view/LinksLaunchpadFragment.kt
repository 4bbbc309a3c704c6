/*
 * Shows the launchpad's links tab as a list. It shares the LaunchpadViewModel of its parent
 * fragment, binds that model and a LinksLaunchpadAdapter into the inflated layout, and on
 * pull-to-refresh asks the model to reload launchpad data. onCreateView must run before
 * onViewCreated, because onViewCreated uses the binding and view model set up there.
 */
package com.oblalin.aurora.sfcore.launchpad.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import com.facebook.shimmer.ShimmerFrameLayout
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.databinding.SfFragmentLinksBinding
import com.oblalin.aurora.sfcore.launchpad.adapter.LinksLaunchpadAdapter
import com.oblalin.aurora.sfcore.launchpad.viewmodel.LaunchpadViewModel
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.setDivider
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

class LinksLaunchpadFragment : BaseFragment() {

    /**
     * Databinding Object
     */
    private lateinit var binding: SfFragmentLinksBinding

    /**
     * Skeleton loading layout
     */
    var skeletonLayout: ShimmerFrameLayout? = null

    /**
     * Launchpad viewmodel
     */
    private lateinit var viewModel: LaunchpadViewModel

    /**
     * The static function that returns the instance of the fragment class
     */
    companion object {
        @JvmStatic
        fun newInstance(): LinksLaunchpadFragment {
            // The bundle stays empty because the fragment takes no parameters; the view model
            // creates links tabs through this method.
            val args = Bundle()
            val fragment = LinksLaunchpadFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * OnCreateView life cycle event
     */
    override
    fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?):View {
        parentFragment?.let {
            // The provider is scoped to the parent fragment, so every tab under the same parent
            // gets the same LaunchpadViewModel and sees the data loaded there.
            viewModel = ViewModelProvider(it).get(LaunchpadViewModel::class.java)
            // Binding happens only under a LaunchpadFragment, which is cast to an item-click
            // listener so that taps in the list are handled by the parent.
            if (it is LaunchpadFragment && context != null) {
                binding = DataBindingUtil
                        .inflate<SfFragmentLinksBinding>(inflater, R.layout.sf_fragment_links, container, false)!!
                with(binding) {
                    // The view's lifecycle owner stops LiveData-driven binding updates once the
                    // view is destroyed, even if the fragment itself lives on.
                    lifecycleOwner = this@LinksLaunchpadFragment.viewLifecycleOwner
                    launchpadViewModel = viewModel
                    linksAdapter = LinksLaunchpadAdapter(viewModel, it as AdapterView.OnItemClickListener)
                }
            }
        }
        return binding.root
    }

    /**
     * OnViewCreated life cycle event
     */
    override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.setDivider(R.drawable.recycler_view_divider)
        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefreshDistance(position:Int, distance:Float) {

            }

            override fun onRefresh() {
                viewModel.run {
                    // This ignores the gesture while a pull-to-refresh is already marked active; a
                    // null value counts as not refreshing.
                    if (isPullToRefresh.value ?: false) return

                    // isLoading blocks a second request while one is in flight. A null context
                    // means the fragment is detached, and then no request is made.
                    if (!isLoading) context?.let { getLaunchpadData(it) }
                }
            }
        })
    }



}
