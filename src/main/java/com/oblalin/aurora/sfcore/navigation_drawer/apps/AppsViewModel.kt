/*
 * Loads launchpad apps from the repository on the IO dispatcher and publishes those whose name
 * contains the search text to the apps LiveData. Each repository emission clears the loading and
 * pull-to-refresh flags. An empty filtered list, or an error with a throwable, is reported through
 * setErrorUIObservable on the main thread. In search mode, a missing list or any non-success
 * result posts null instead.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.apps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.sfcore.favourites.viewmodel.ContentBaseViewModel
import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp
import com.oblalin.aurora.sfcore.launchpad.reprository.LaunchpadRepository
import com.oblalin.aurora.sfcore.network.baseResponse.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class AppsViewModel(private val launchpadRepository: LaunchpadRepository) :
    ContentBaseViewModel(launchpadRepository) {

    val apps = MutableLiveData<ArrayList<ListOfApp>>()
    fun fetchApps(searchText: String, isFromSearch: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            // Every emission of the flow is handled in turn, so apps may be posted more than once
            // per call.
            launchpadRepository.getLaunchpadData().collect {
                loading.postValue(false)
                isPullToRefresh.postValue(false)
                when (it) {
                    is Resource.Success -> {
                        if (isFromSearch && it.data?.result?.listOfApps == null) {
                            apps.postValue(null)
                            // This ends only the current emission's handling; collection continues
                            // with later emissions.
                            return@collect
                        }
                        it.data?.result?.listOfApps?.let { listOfApps ->
                            val appList = ArrayList<ListOfApp>()
                            for (item in listOfApps) {
                                // Only the item name is lowercased, so a name of "Mail" matches
                                // searchText "ma"; items with a null name never match.
                                if (item.name?.lowercase(Locale.ROOT)
                                        ?.contains(searchText) == true
                                ) {
                                    appList.add(item)
                                }
                            }
                            apps.postValue(appList)
                            // An empty result is still posted as an empty list before the error is
                            // raised.
                            if (appList.isEmpty()) {
                                withContext(Dispatchers.Main) {
                                    setErrorUIObservable(Throwable("Genric"))
                                }
                            }
                        }
                    }
                    else -> {
                        // During search, every non-success state, not only errors, replaces the
                        // list with null.
                        if (isFromSearch) {
                            apps.postValue(null)
                            return@collect
                        }
                        if (it is Resource.Error) {
                            it.throwable?.let { it1 ->
                                withContext(Dispatchers.Main) {
                                    // Passes the current list size, or 0 when apps holds no value.
                                    setErrorUIObservable(
                                        it1,
                                        apps.value?.size?:0
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

    }

}
