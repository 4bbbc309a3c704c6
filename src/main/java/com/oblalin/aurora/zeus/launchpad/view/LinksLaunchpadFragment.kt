/*
 * Shows the launchpad's list of links inside the launchpad screen, sharing the parent fragment's
 * view model so both read the same data. onCreateView runs first and inflates the data-bound
 * layout, giving it the view model and a LinksLaunchpadAdapter whose item clicks go to the parent.
 * onViewCreated then styles the recycler view and ties pull-to-refresh to reloading data through
 * the view model.
 */
package com.oblalin.aurora.zeus.launchpad.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import com.facebook.shimmer.ShimmerFrameLayout
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.databinding.FragmentLinksBinding
import com.oblalin.aurora.zeus.launchpad.adapter.LinksLaunchpadAdapter
import com.oblalin.aurora.zeus.launchpad.viewmodel.LaunchpadViewModel
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.setDivider
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

class LinksLaunchpadFragment : BaseFragment() {
    private lateinit var viewModel: LaunchpadViewModel
    private lateinit var binding: FragmentLinksBinding
    var skeletonLayout: ShimmerFrameLayout? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is shared with the parent fragment; the binding is only
        // created when the parent is the launchpad screen.
        parentFragment?.let { fragment ->
            viewModel = ViewModelProvider(fragment).get(LaunchpadViewModel::class.java)
            if (fragment is LaunchpadFragment) {
                context?.let {
                    binding = DataBindingUtil.inflate(
                        inflater,
                        R.layout.fragment_links,
                        container,
                        false
                    )
                    // Using the view's lifecycle lets LiveData in the layout update the screen and
                    // stop observing when the view is destroyed, even if the fragment itself lives
                    // on.
                    binding.lifecycleOwner = viewLifecycleOwner
                    binding.launchpadViewModel = viewModel
                    // The parent is cast to AdapterView.OnItemClickListener, so LaunchpadFragment
                    // must implement it or this throws ClassCastException.
                    binding.linksAdapter =
                        LinksLaunchpadAdapter(
                            viewModel = viewModel,
                            itemClickListener = fragment as AdapterView.OnItemClickListener
                        )
                }
            }
        }
        // binding is lateinit, so this needs the branch above to have run; with no parent, another
        // parent type or no context it throws UninitializedPropertyAccessException.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.setDivider(R.drawable.recycler_view_divider)
        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(object :
            PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A refresh already in progress is left alone, so repeated pulls start no second
                // load.
                if (viewModel.isPullToRefresh.value == true) {
                    return
                }
                // Loads only when the view model reports no fetch is running, keeping requests
                // from overlapping.
                if (!viewModel.isLoading) {
                    context?.let {
                        viewModel.getLaunchpadData(it)
                    }
                }
            }

            override fun onRefreshDistance(distance: Int, percent: Float) {

            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(): LinksLaunchpadFragment {
            val fragment = LinksLaunchpadFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
