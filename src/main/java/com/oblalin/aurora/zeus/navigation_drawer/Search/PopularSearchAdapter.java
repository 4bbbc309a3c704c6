/*
 * Shows a list of popular search terms as plain text rows. Tapping a row hides the keyboard and
 * opens SearchDetailFragment for that term. It then records the term in the Room recent-search
 * table, posts a type-2 event on the app-config bus, logs an analytics search tagged
 * "popularsearch", and clears the stored current search item. The context field is set when a row
 * holder is created and is cast to Activity on click, so the list must be shown inside an
 * Activity.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Search;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search;
import com.oblalin.aurora.zeus.bus.event.AppConfigEvent;
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.AppConfigUpdatesEventBus;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;

import java.util.Date;
import java.util.List;

public class PopularSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list of terms, held by reference, where each string is shown as one row.
     */
    private List<String> moviesList;
    Context context;
    private final int EVENT = 0;
    private final int ALBUMS = 1;
    private final int PAGES = 2;
    private final int BLOGPOSTS = 3;
    private final int SITES = 4;
    private final int PEOPLE = 5;
    private final int PROGRESS = 6;

    public PopularSearchAdapter(List<String> moviesList) {
        this.moviesList = moviesList;
    }

    /**
     * The text is cleared first so that a recycled row never keeps the previous term when this
     * entry is null or empty.
     */
    private void configureViewHolder_Site_Album_BlogPost(OtherHolderType holder1, int position) {
        String model_sites = moviesList.get(position);
        holder1.textViewTitleMain.setText("");
        if (model_sites != null) {
            if (model_sites != null && !model_sites.isEmpty()) {
                holder1.textViewTitleMain.setText(model_sites);

            }

        }


    }

    @Override
    public int getItemCount() {
        return moviesList != null ? moviesList.size() : 0;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder is an OtherHolderType, because onCreateViewHolder inflates the same layout
        // whatever the view type.
        configureViewHolder_Site_Album_BlogPost((OtherHolderType) holder, position);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.popular_search_adapter, parent, false);
        return new OtherHolderType(itemView);
    }

    public class OtherHolderType extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textViewTitleMain;

        public OtherHolderType(View itemView) {
            super(itemView);
            // Sets the adapter-wide context that onClick later uses for the keyboard, navigation
            // and the Activity cast.
            context = itemView.getContext();
            itemView.setOnClickListener(this);

            textViewTitleMain = (TextView) itemView.findViewById(R.id.textViewContentTitle);


        }

        @Override
        public void onClick(View v) {

            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // The keyboard is hidden only when some view has focus, because its window token is
            // needed for the call.
            if (((Activity) context).getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), 0);
            }

            // The position is read at click time, so the term matches the row's current place in
            // the list.
            String str_event = moviesList.get(getAdapterPosition());
            BaseFragment searchDetailFragment = SearchDetailFragment.newInstance(str_event);
            MyUtility.startFragment(context, false, searchDetailFragment, "", "");

            // Builds the recent-search record from the term. For example, "budget" is stored with
            // name "budget", name_type "budgetstring", type "string" and the current date.
            // insertOrUpdateRecentSearch then adds it or updates the existing entry.
            Recent_search recent_search = new Recent_search();
            recent_search.setName(str_event);
            recent_search.setName_type(str_event + "string");
            recent_search.setType("string");
            recent_search.setDate(new Date());
            DatabaseManager_room.getInstance().insertOrUpdateRecentSearch(recent_search);

            AppConfigEvent appConfigEvent = new AppConfigEvent();
            appConfigEvent.setiEventType(2);
            AppConfigUpdatesEventBus.getBusInstance().sendEvent(appConfigEvent);
            FireBaseAnalytics.getInstance().searchEvent(str_event, "popularsearch");

            // Overwrites the stored current search item with an empty string after the detail
            // screen has been started.
            SharedPreferencesManager.getInstance().setCurrentSearchItem(("" + ""));
        }
    }


}
