/*
 * Binds a shared list of people, owned by the caller and changed in place here, as rows plus at
 * most one trailing null footer. Binding the last person row starts loadMore(), which first posts
 * the footer and then sends the search request. Its callback removes the footer, stores the next
 * token and appends the converted people. The first token is read from preferences, so paging
 * continues from the page the search already showed. Tapping a row opens either the user's own
 * profile or that person's profile.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Search.SPeople;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchListItem;
import com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem;
import com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.people.PeopleSearch;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SearchDetailFragment;
import com.oblalin.aurora.sfcore.network.RestAPIInterface;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.ProgressViewHolder;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.oblalin.aurora.sfcore.network.PicassoUtility;

/**
 * People rows of the (old) people search tab. A null entry is the loading footer. The next page is
 * requested as the last row is bound, while the page token is positive.
 */
public class SearchPeopleFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view types only need to differ; getItemViewType picks PROGRESS for a null entry and
     * PEOPLEITEM for any other.
     */
    private static final int PEOPLEITEM = 0;
    private static final int PROGRESS = 2;
    private final Context mCtx;
    private final ArrayList<ListOfItem> peopleListing;
    private final CustomRecyclerView recyclerView;
    private final RestAPIInterface restInterface;
    private final Picasso picasso;
    /**
     * True from the moment a request is started until its callback runs, so binds made in between
     * do not send a second request.
     */
    boolean isLoading = false;
    /**
     * Page token sent with the next request; 0 or less means no further page.
     */
    private int peopleLoadMoreCount = -1;

    public SearchPeopleFragmentAdapter(Context mCtx, ArrayList<ListOfItem> peopleListing, CustomRecyclerView recyclerView, RestAPIInterface restInterface) {
        this.mCtx = mCtx;
        this.peopleListing = peopleListing;
        this.recyclerView = recyclerView;
        this.restInterface = restInterface;
        picasso = PicassoUtility.getPicasso();
        setNextPageTokentodefault();
    }

    /**
     * Takes the page token the people search stored for the page after the one shown.
     */
    public void setNextPageTokentodefault() {
        // Falls back to -1 when no token is stored, and since -1 is not positive, no further page
        // is requested.
        peopleLoadMoreCount = simpplr.getInstance().getSharedPreferences(SharedPreferencesManager.SharedPrefrences, 0).getInt("setNextPageTokenSearchPeople", -1);
    }

    /**
     * Appends the footer, then requests the next 16 people for the current search term.
     */
    private void loadMore() {
        // Set before the footer is posted, so a bind that runs before the posted insert cannot
        // start another request.
        isLoading = true;
        // Posted because this runs from a bind, where the list must not be changed.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The null entry becomes the footer row, because getItemViewType maps null to
                    // PROGRESS.
                    peopleListing.add(null);
                    notifyItemInserted(peopleListing.size() - 1);
                } catch (Exception e) {
                    BugFenderUtil.logErrorModule(e);
                }
            }
        });
        // The term is sent as a JSON string, its backslashes and double quotes escaped.
        String phrase = "\"" + SearchDetailFragment.searchString.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
        // siteId is concatenated as the literal null, so the JSON carries null. With the term ab
        // and a token of 32, the body becomes
        // {"term":"ab","siteId":null,"size":16,"nextPageToken":32}.
        String params = "{\"term\":" + phrase + ",\"siteId\":" + null + ",\"size\":16,\"nextPageToken\":" + peopleLoadMoreCount + "}";
        restInterface.getGlobalSearchResults_People(params).enqueue(new Callback<PeopleSearch>() {
            @Override
            public void onResponse(Call<PeopleSearch> call, Response<PeopleSearch> response) {
                isLoading = false;
                // Drops the footer added above.
                if (peopleListing.size() > 0 && peopleListing.get(peopleListing.size() - 1) == null) {
                    peopleListing.remove(peopleListing.size() - 1);
                    // After the removal, size() equals the footer's old index: 17 entries with the
                    // footer at 16 become 16, and row 16 is reported as removed.
                    notifyItemRemoved(peopleListing.size());
                }
                // Rows are added only when the reply succeeded, has no error body, its status is
                // not error and it carries a result. On any other reply, the footer is still
                // removed and the token is left unchanged.
                if (response != null && response.isSuccessful() && response.errorBody() == null && response.body() != null
                        && !"error".equalsIgnoreCase(response.body().getStatus()) && response.body().getResult() != null) {
                    int nextPageToken = response.body().getResult().getNextPageToken();
                    // A token of 0 or less is stored as -1, which stops the last-row check from
                    // requesting again.
                    peopleLoadMoreCount = nextPageToken > 0 ? nextPageToken : -1;
                    ArrayList<PeopleSearchListItem> items = response.body().getResult().getListOfItems();
                    if (items != null && items.size() > 0) {
                        // New rows start at the current size: with 16 people and 16 in the reply,
                        // rows 16 to 31 are reported as inserted.
                        int start = peopleListing.size();
                        for (PeopleSearchListItem item : items) {
                            peopleListing.add(toListOfItem(item));
                        }
                        notifyItemRangeInserted(start, items.size());
                    }
                }
            }

            @Override
            public void onFailure(Call<PeopleSearch> call, Throwable t) {
                t.printStackTrace();
                // The token is left unchanged, so the next bind of the last row while online tries
                // the same page again.
                isLoading = false;
                if (peopleListing.size() > 0 && peopleListing.get(peopleListing.size() - 1) == null) {
                    peopleListing.remove(peopleListing.size() - 1);
                    notifyItemRemoved(peopleListing.size());
                }
            }
        });
    }

    /**
     * The person of a search result as a row of this list.
     */
    static ListOfItem toListOfItem(PeopleSearchListItem item) {
        // Copies only the id, user id, name, title, department, location and photo fields into the
        // row; nothing else from the result is carried over.
        ListOfItem listOfItem = new ListOfItem();
        listOfItem.setPeopleId(item.getPeopleId());
        listOfItem.setSfUserId(item.getSfUserId());
        listOfItem.setName(item.getName());
        listOfItem.setTitle(item.getTitle());
        listOfItem.setDepartment(item.getDepartment());
        listOfItem.setLocation(item.getLocation());
        listOfItem.setMediumPhotoUrl(item.getMediumPhotoUrl());
        return listOfItem;
    }

    @Override
    public int getItemViewType(int position) {
        return peopleListing.get(position) != null ? PEOPLEITEM : PROGRESS;
    }

    @Override
    public int getItemCount() {
        return peopleListing.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == PEOPLEITEM) {
            return new PeopleListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_people_adapter, parent, false));
        }
        // Any view type other than PEOPLEITEM gets the footer layout.
        return new ProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_item_progress_bar, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PeopleListViewHolder) {
            PeopleListViewHolder peopleHolder = (PeopleListViewHolder) holder;
            ListOfItem item = peopleListing.get(position);
            MyUtility.setProfilePlaceHolder(item.getMediumPhotoUrl(), mCtx, peopleHolder.profilePic, picasso);
            peopleHolder.textViewPeopleTitle.setText(item.getName());
            if (MyUtility.isValidString(item.getLocation())) {
                peopleHolder.peopleLocation.setText(item.getLocation());
                peopleHolder.peopleLocation.setVisibility(View.VISIBLE);
            } else {
                peopleHolder.peopleLocation.setVisibility(View.GONE);
            }
            // With both a title and a department, the row shows the formatted string built from
            // them. With only one of them, it shows that one alone, and with neither the line is
            // hidden.
            if (MyUtility.isValidString(item.getTitle()) && MyUtility.isValidString(item.getDepartment())) {
                peopleHolder.peopleDesignation.setText(mCtx.getString(R.string.peopleListing_profileTitle_in_department, item.getTitle(), item.getDepartment()));
                peopleHolder.peopleDesignation.setVisibility(View.VISIBLE);
            } else if (MyUtility.isValidString(item.getTitle())) {
                peopleHolder.peopleDesignation.setText(item.getTitle());
                peopleHolder.peopleDesignation.setVisibility(View.VISIBLE);
            } else if (MyUtility.isValidString(item.getDepartment())) {
                peopleHolder.peopleDesignation.setText(item.getDepartment());
                peopleHolder.peopleDesignation.setVisibility(View.VISIBLE);
            } else {
                peopleHolder.peopleDesignation.setVisibility(View.GONE);
            }
            // The last row asks for the next page when idle, online and a page remains.
            if (position >= getItemCount() - 1 && !isLoading && MyUtility.isConnected() && peopleLoadMoreCount > 0) {
                loadMore();
            }
        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setVisibility(MyUtility.isConnected() ? View.VISIBLE : View.GONE);
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    public class PeopleListViewHolder extends RecyclerView.ViewHolder {
        ImageView profilePic;
        TextView textViewPeopleTitle, peopleDesignation, peopleLocation;
        LinearLayout peopleLayout;
        RelativeLayout rLayoutFavorite;

        PeopleListViewHolder(View itemView) {
            super(itemView);
            profilePic = itemView.findViewById(R.id.peopleProfilePic);
            textViewPeopleTitle = itemView.findViewById(R.id.textViewPeopleTitle);
            peopleDesignation = itemView.findViewById(R.id.peopleDesignation);
            peopleLocation = itemView.findViewById(R.id.peopleLocation);
            peopleLayout = itemView.findViewById(R.id.peopleLayout);
            rLayoutFavorite = itemView.findViewById(R.id.rLayoutFavorite);
            // Search rows carry no favourite control.
            rLayoutFavorite.setVisibility(View.GONE);
            peopleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION comes back when the row is being removed or the adapter has
                    // changed since the last layout; a null entry means the footer was tapped.
                    // Either way there is no person to open.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION || peopleListing.get(position) == null || mCtx == null) {
                        return;
                    }
                    ListOfItem item = peopleListing.get(position);
                    // Compares the ids ignoring case. A match opens the user's own profile, and
                    // any other person opens only when their id is a valid string.
                    if (SharedPreferencesManager.getPeopleId().equalsIgnoreCase(item.getPeopleId())) {
                        mCtx.startActivity(new Intent(mCtx, DetailActivity_All.class).putExtra("contentType", "SelfProfile"));
                    } else if (MyUtility.isValidString(item.getPeopleId())) {
                        mCtx.startActivity(new Intent(mCtx, DetailActivity_All.class)
                                .putExtra("peopleId", item.getPeopleId())
                                .putExtra("sfUserId", item.getSfUserId())
                                .putExtra("contentType", "OtherProfile"));
                    }
                }
            });
        }
    }
}
