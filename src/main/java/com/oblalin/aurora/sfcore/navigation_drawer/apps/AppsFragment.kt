/*
 * Fragment that lists apps and opens the one the user taps. The list comes either from the "apps"
 * argument or from AppsViewModel.fetchApps using the "data" search text. Either way it reaches the
 * adapter through the apps LiveData observer. Taps fix up the app's URL, pass it to LinksUtility
 * and log an analytics event. Pull-to-refresh fetches again, guarded by the view model's
 * isPullToRefresh flag.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.apps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.oblalin.aurora.commons.extensions.viewModel
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.databinding.SfAppsFragmentBinding
import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.DialogUtil
import com.oblalin.aurora.sfcore.utils.LinksUtility
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

import java.util.ArrayList

class AppsFragment : BaseFragment() {

    private var _binding: SfAppsFragmentBinding? = null
    private var linkHandler: LinksUtility? = null
    private var adapter: AppsAdapter? = null
    /**
     * Created lazily on first access, using a factory keyed by the string shown.
     */
    private val viewModel: AppsViewModel by lazy {
        viewModel(BaseViewModelFactory("apps_view_model"), AppsViewModel::class)
    }

    private fun addObservers() {
        // Null emissions are ignored, so the adapter keeps the last list it was given.
        viewModel.apps.observe(viewLifecycleOwner, Observer { appsList ->
            if (appsList != null) {
                adapter?.setData(appsList)
            }
        })

        viewModel.showDialog.observe(viewLifecycleOwner) {
            context?.let { con ->
                DialogUtil.getInstance().showNetworkFailError(con, it)
            }
        }
    }

    private fun getArgumentsData(){
        // A missing "apps" list triggers a fetch with the search text. A provided list, even an
        // empty one, is shown as is.
        if(arguments?.getParcelableArrayList<ListOfApp>("apps") == null){
            fetchData()
        }
        else{
            // Apps were passed in, so skip loading and show them directly
            viewModel.loading.postValue(false)
            // postValue applies the values later on the main thread, not within this call.
            viewModel.isPullToRefresh.postValue(false)
            viewModel.apps.postValue(arguments?.getParcelableArrayList("apps"))
        }
    }
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * A blank or null fixed URL does nothing. If context is null the link is skipped but the event
     * is still logged. Any exception from the link handler or analytics shows the error dialog,
     * and a handler exception stops the event from being logged.
     */
    private fun handleApp(app: ListOfApp) {
        val data = MyUtility.fixURLPrefix(app.url)
        if (!data.isNullOrBlank()) {
            try {
                context?.let {
                    linkHandler?.evaluateJavaScript(data, it)
                }
                FireBaseAnalytics.getInstance().setEventLaunchPad("link", app.name)
            } catch (e: Exception) {
                DialogUtil.getInstance().somethingWentWrongDialog(activity,
                        getString(R.string.link_unable_to_open))
            }
        }
    }

    private fun initLinkHandler(){
        linkHandler = LinksUtility()
    }

    private fun initViews(){
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        adapter = AppsAdapter(object : AppsClickListener {
            override fun onClick(app: ListOfApp) {
                handleApp(app)
            }
        })
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                // A pull that arrives while the flag is already true is dropped, so only one
                // refresh fetch runs at a time.
                if(viewModel.isPullToRefresh.value == true){
                    return
                }
                viewModel.isPullToRefresh.value = true
                fetchData()
            }

            override fun onRefreshDistance(maxDistance: Int, distance: Float) {}
        })
    }

    fun fetchData(){
        // With no "data" argument, the fetch uses an empty string.
        viewModel.fetchApps(arguments?.getString("data")?:"")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view lifecycle owner lets LiveData-backed layout expressions stop updating when the
        // view is destroyed.
        _binding = SfAppsFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@AppsFragment.viewModel
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; binding must not be read after this.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run before addObservers, because the apps observer pushes into the
        // adapter created there.
        initViews()
        addObservers()
        getArgumentsData()
        initLinkHandler()
    }

    companion object{
        /**
         * Passing no list makes the fragment fetch apps for searchText itself.
         */
        fun newInstance(searchText:String,list: ArrayList<ListOfApp>?=null): AppsFragment {
            val fragment = AppsFragment()
            val bundle = Bundle()
            bundle.putString("data",searchText)
            list?.let { bundle.putParcelableArrayList("apps", it) }
            fragment.arguments = bundle
            return fragment
        }
    }

}
