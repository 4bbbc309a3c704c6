/*
 * Runnable that, while the search fragment is still attached, records the global-search no-results
 * screen view and then presses back on that fragment's activity.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Search;

import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.ScreenViewMapping;

class NoResultsBackRunnable implements Runnable{

    final SearchDetailFragment searchFragment;

    NoResultsBackRunnable ( SearchDetailFragment searchFragment ){
        this.searchFragment = searchFragment;
    }

    @Override
    public void run() {
        // isAdded guards both getActivity calls, which need an attached fragment.
        if ( searchFragment.isAdded() ) {
            FireBaseAnalytics.getInstance().
                    setScreenView( ScreenViewMapping.GlobaSearchscreen.GlobleSearch_NoResults.toString(), searchFragment.getActivity(), null);
            this.searchFragment.getActivity().onBackPressed();
        }
    }
}
