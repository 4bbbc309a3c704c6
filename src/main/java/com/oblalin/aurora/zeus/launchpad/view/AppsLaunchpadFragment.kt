/*
 * Shows the launchpad's apps page inside a parent LaunchpadFragment and uses that parent's
 * LaunchpadViewModel instead of owning one. The layout binds to that shared view model and to an
 * adapter whose item clicks go to the parent. Configuration changes and pull-to-refresh both act
 * on that same view model.
 */
package com.oblalin.aurora.zeus.launchpad.view

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.databinding.FragmentAppsBinding
import com.oblalin.aurora.zeus.launchpad.adapter.AppsLaunchpadAdapter
import com.oblalin.aurora.zeus.launchpad.viewmodel.LaunchpadViewModel
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

class AppsLaunchpadFragment : BaseFragment() {
    private lateinit var binding: FragmentAppsBinding
    private lateinit var viewModel: LaunchpadViewModel

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        context?.let {
            // The view model gets the new resources first, then the adapter redraws, so items are
            // rebuilt from the updated state.
            viewModel.onOrientationChange(it.resources)
            binding.appAdapter?.notifyDataSetChanged()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        parentFragment?.let {
            // Scoped to the parent, so this is the instance LaunchpadFragment created with its
            // factory. The binding is assigned only when the parent is a LaunchpadFragment and a
            // context is attached, and that parent serves as the adapter's item click listener.
            viewModel = ViewModelProvider(it).get(LaunchpadViewModel::class.java)
            if (it is LaunchpadFragment) {
                context?.let { context ->
                    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_apps, parent, false)
                    binding.lifecycleOwner = this
                    binding.launchpadViewModel = viewModel
                    binding.appAdapter = AppsLaunchpadAdapter(context, viewModel, it as AdapterView.OnItemClickListener)
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.activityMainSwipeRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefreshDistance(distance: Int, fraction: Float) {}

            override fun onRefresh() {
                //ignore the request while a pull to refresh is already in progress
                if (viewModel.isPullToRefresh.value == true)
                    return
                // The flag is raised before the loading check, so a pull during a running load
                // starts no second request but still counts as in progress.
                viewModel.isPullToRefresh.value = true
                if (!viewModel.isLoading) {
                    context?.let {
                        viewModel.getLaunchpadData(it)
                    }
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance() = AppsLaunchpadFragment().apply {
            arguments = Bundle()
        }
    }
}
