package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardEvents;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.EventListingEnum;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.CustomTabLayout;
import com.oblalin.aurora.sfcore.views.ViewPagerAdapter;
import com.oblalin.aurora.sfcore.views.ViewPagerCustomDuration;

import java.lang.ref.WeakReference;

/**
 * The site dashboard's Events tab: one inner tab per period, This week, This month and Later, each
 * a Sites_DashBoard_Event_Listing_Fragment for the site open in SiteDashboardBaseFragment. The
 * dashboard logs the This week screen view when this tab shows; the listings log the others.
 */
public class Sites_DashBoard_Event_Fragment extends BaseFragment {

    WeakReference<View> rootView;
    private CustomTabLayout tabLayout;
    private ViewPagerCustomDuration viewPager;
    private ViewPagerAdapter adapter;

    public Sites_DashBoard_Event_Fragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = new WeakReference<>(inflater.inflate(R.layout.sf_fragment_events_tabs, container, false));
        tabLayout = rootView.get().findViewById(R.id.tabs);
        viewPager = rootView.get().findViewById(R.id.viewpager);

        viewPager.setScrollDurationFactor(0.2);
        // All three periods stay alive, so switching tabs does not reload them.
        viewPager.setOffscreenPageLimit(2);
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new Sites_DashBoard_Event_Listing_Fragment(EventListingEnum.THISWEEK), getResources().getString(R.string.events_this_week));
        adapter.addFragment(new Sites_DashBoard_Event_Listing_Fragment(EventListingEnum.NEXTWEEK), getResources().getString(R.string.events_this_month));
        adapter.addFragment(new Sites_DashBoard_Event_Listing_Fragment(EventListingEnum.LATER), getResources().getString(R.string.events_later));
        viewPager.setAdapter(adapter);

        tabLayout.setSelectedTabIndicatorColor(SharedPreferencesManager.getBrandColor());
        // Runs after the pages are added, so the tabs take their titles from the adapter.
        tabLayout.setupWithViewPager(viewPager);
        return rootView.get();
    }

    @Override
    public void onDestroyView() {
        if (viewPager != null) {
            viewPager.setAdapter(null);
            viewPager = null;
        }
        adapter = null;
        tabLayout = null;
        rootView = null;
        super.onDestroyView();
    }
}
