package com.oblalin.aurora.sfcore.navigation_drawer.Search;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.zeus.bus.event.AppConfigEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.AppConfigUpdatesEventBus;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

import java.util.Date;
import java.util.List;

/**
 * Adapter class for listing popular search terms.
 */
@Deprecated
public class PopularSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; getItemCount then reports 0 rows, so nothing is bound or clicked.
     */
    private final List<String> moviesList;

    private final int EVENT = 0;
    private final int ALBUMS = 1;
    private final int PAGES = 2;
    private final int BLOGPOSTS = 3;
    private final int SITES = 4;
    private final int PEOPLE = 5;
    private final int PROGRESS = 6;


    /**
     * Set by each holder's constructor from its view. onClick casts it to Activity, so the
     * RecyclerView must sit in a layout inflated with an Activity context.
     */
    Context context;

    /**
     * Constructor method of PopularSearchAdapter class.
     *
     * @param moviesList List of popular search terms.
     */
    public PopularSearchAdapter(List<String> moviesList) {
        this.moviesList = moviesList;
    }

    /**
     * Method to configure view holder of popular search view item.
     *
     * @param holder    Object of OtherHolderType class.
     * @param position  Position of the view.
     */
    private void configureViewHolder_Site_Album_BlogPost(OtherHolderType holder, int position) {
        String searchText = moviesList.get(position);
        holder.textViewTitleMain.setText("");
        if (searchText != null && !searchText.isEmpty()) {
            holder.textViewTitleMain.setText(searchText);
        }
    }

    /**
     * Method to get item count of popular search.
     *
     * @return integer value.
     */
    @Override
    public int getItemCount() {
        return moviesList != null ? moviesList.size() : 0;
    }

    /**
     * Method that is called when everything of view is binded.
     *
     * @param holder   Object of ViewHolder class.
     * @param position Position of the view.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast always holds because onCreateViewHolder only ever creates OtherHolderType.
        configureViewHolder_Site_Album_BlogPost((OtherHolderType) holder, position);
    }

    /**
     * Method that is called when View is created. It inflates the view of layout.
     *
     * @param viewGroup View Group object.
     * @param viewType  View type integer.
     * @return It returns the view holder object.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        // attachToRoot is false because RecyclerView adds the item view itself.
        View v = inflater.inflate(R.layout.sf_popular_search_adapter, viewGroup, false);
        viewHolder = new OtherHolderType(v);

        return viewHolder;
    }

    /**
     * View holder for a popular search item.
     */

    public class OtherHolderType extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textViewTitleMain;

        public OtherHolderType(View v) {
            super(v);
            context = v.getContext();
            v.setOnClickListener(this);

            textViewTitleMain = v.findViewById(R.id.textViewContentTitle);
        }

        @Override
        public void onClick(View view) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            //hide keyboard
            if (((Activity) context).getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), 0);


            // The position is read at click time rather than bind time, so it follows later
            // changes to the list.
            String searchQuery = moviesList.get(getAdapterPosition());
            BaseFragment fragment = SearchDetailFragment.newInstance(searchQuery);
            //Loading the search detail fragment
            MyUtility.startFragment(context, false, fragment, "", "");

            //Inserting into recent search database - Room
            Recent_search model = new Recent_search();
            model.setName(searchQuery);
            // The name_type value is the term plus the type, e.g. "hr" becomes "hrstring".
            model.setName_type(searchQuery + "string");
            model.setType("string");
            model.setDate(new Date());
            DatabaseManager_room.getInstance().insertOrUpdateRecentSearch(model);

            //After inserting into Recent Search, send the recent search update event
            AppConfigEvent appConfigEvent = new AppConfigEvent();
            // Event type 2 is sent only after the insert call has returned.
            appConfigEvent.setiEventType(2);
            AppConfigUpdatesEventBus.getBusInstance().sendEvent(appConfigEvent);

            //Firebase event
            FireBaseAnalytics.getInstance().searchEvent(searchQuery, "popularsearch");

            //resetting the current search item
            SharedPreferencesManager.getInstance().setCurrentSearchItem("");


        }
    }


}
