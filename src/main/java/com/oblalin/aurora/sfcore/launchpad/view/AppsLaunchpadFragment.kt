/*
 * Shows the apps page of the launchpad inside a LaunchpadFragment parent and uses the parent's
 * LaunchpadViewModel, so both fragments read the same data and loading flags. onCreateView gets
 * that shared view model, inflates the data-bound layout and gives it an AppsLaunchpadAdapter that
 * holds the context, the view model and the parent. onViewCreated connects the pull-to-refresh
 * gesture to a reload through the view model. On a configuration change the view model
 * recalculates its values from the new resources and the adapter redraws its rows.
 */
package com.oblalin.aurora.sfcore.launchpad.view

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.databinding.SfFragmentAppsBinding
import com.oblalin.aurora.sfcore.launchpad.adapter.AppsLaunchpadAdapter
import com.oblalin.aurora.sfcore.launchpad.viewmodel.LaunchpadViewModel
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

class AppsLaunchpadFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): AppsLaunchpadFragment {
            val fragment = AppsLaunchpadFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: SfFragmentAppsBinding
    private lateinit var viewModel: LaunchpadViewModel
    /**
     * The view model is re-read from the new resources first, so the adapter redraws every row
     * with the updated values rather than the old ones.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (context != null) {
            viewModel.onOrientationChange(context!!.resources)
            binding.appAdapter?.notifyDataSetChanged()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        parentFragment?.let { parentFragment ->
            // The view model is shared with the parent launchpad fragment
            viewModel = ViewModelProvider(parentFragment).get(LaunchpadViewModel::class.java)
            // The binding and adapter are created only when the parent is a LaunchpadFragment and
            // a context is present.
            if (parentFragment is LaunchpadFragment) {
                context?.let { context ->

                    binding = DataBindingUtil.inflate(inflater, R.layout.sf_fragment_apps, container, false)
                    // Setting a lifecycle owner lets LiveData expressions in the layout update on
                    // their own.
                    binding.lifecycleOwner = this
                    binding.launchpadViewModel = viewModel
                    binding.appAdapter = AppsLaunchpadAdapter(context, viewModel, parentFragment)
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // While the refresh flag is already true, further pull gestures are ignored, so
                // each refresh counts once.
                if (viewModel.isPullToRefresh.value == true) {
                    return
                }

                viewModel.isPullToRefresh.value = true

                // If a load is already running, no second request is sent; only the flag is
                // raised.
                if (!viewModel.isLoading) {
                    context?.let { viewModel.getLaunchpadData(it) }
                }
            }

            override fun onRefreshDistance(direction: Int, distance: Float) {

            }
        })
    }
}
