package com.oblalin.aurora.sfcore.navigation_drawer.Events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.EventListingEnum;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.ScreenViewMapping;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.CustomTabLayout;
import com.oblalin.aurora.sfcore.views.ViewPagerAdapter;
import com.oblalin.aurora.sfcore.views.ViewPagerCustomDuration;

import java.lang.ref.WeakReference;

/**
 * The drawer's Events screen (a Fragment despite the name): one tab per period, This week, This
 * month and Later, each an Events_Listing_Fragment for that period. The tabs are child fragments,
 * so each listing reaches this host through getParentFragment().
 */
public class Events_Activity extends BaseFragment {

    WeakReference<View> rootView;
    private CustomTabLayout tabLayout;
    private ViewPagerCustomDuration viewPager;
    private ViewPagerAdapter adapter;

    public Events_Activity() {

    }

    public static Events_Activity newInstance() {
        Events_Activity fragment = new Events_Activity();
        fragment.setArguments(new Bundle());
        return fragment;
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
        adapter.addFragment(new Events_Listing_Fragment(EventListingEnum.THISWEEK), getResources().getString(R.string.events_this_week));
        adapter.addFragment(new Events_Listing_Fragment(EventListingEnum.NEXTWEEK), getResources().getString(R.string.events_this_month));
        adapter.addFragment(new Events_Listing_Fragment(EventListingEnum.LATER), getResources().getString(R.string.events_later));
        viewPager.setAdapter(adapter);

        tabLayout.setSelectedTabIndicatorColor(SharedPreferencesManager.getBrandColor());
        // Runs after the pages are added, so the tabs take their titles from the adapter.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                sendScreenView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        sendScreenView(0);
        return rootView.get();
    }

    /**
     * Logs the screen view of the period tab at position: 0 This week, 1 This month, 2 Later.
     */
    private void sendScreenView(int position) {
        if (position == 0) {
            FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.Eventlisting.Event_ThisWeek.toString(), getActivity(), null);
        } else if (position == 1) {
            FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.Eventlisting.Event_ThisMonth.toString(), getActivity(), null);
        } else if (position == 2) {
            FireBaseAnalytics.getInstance().setScreenView(ScreenViewMapping.Eventlisting.Event_Later.toString(), getActivity(), null);
        }
    }

    /**
     * Called by a listing tab when the server answers 404 or 403 for the events: the listing shows
     * the error itself, and the period tabs are hidden, as no period can be listed.
     */
    public void eventsDeleted(int statusCode) {
        if (tabLayout != null) {
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        if (viewPager != null) {
            viewPager.clearOnPageChangeListeners();
            viewPager.setAdapter(null);
            viewPager = null;
        }
        adapter = null;
        tabLayout = null;
        rootView = null;
        super.onDestroyView();
    }
}
