/*
 * A RecyclerView adapter that shows each ListOfItem as a title-only row in a shared search-row
 * layout, hiding the image, designation and thumbnail parts. Tapping a row while a connection is
 * available sends that item's name to the owning AllFiles_Fragment through searchSelected. The
 * constructor stores the caller's list reference as given, so changes the caller makes to that
 * list show up on the next bind or click.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.utils.MyUtility;

import java.util.List;

public class Files_RecentAttachement_Search_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Not set by the constructor. Each holder assigns it from its item view, and onClick uses it
     * for the connectivity check.
     */
    Context context;
    private List<ListOfItem> moviesList;
    AllFiles_Fragment parentFragment;

    public Files_RecentAttachement_Search_Adapter(AllFiles_Fragment parentFragment, List<ListOfItem> moviesList) {
        this.moviesList = moviesList;
        this.parentFragment = parentFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sf_search_others_adapter_row, parent, false);
        return new OtherHolderType(itemView);
    }

    /**
     * The row title comes from the item name, and the designation line and image container are
     * hidden on every bind.
     */
    private void configureViewHolder_Site_Album_BlogPost(OtherHolderType vh1, int position) {
        if (moviesList.size() >= position) {
            ListOfItem result = moviesList.get(position);
            // A null or empty name clears the title text.
            if (result.getName() != null && !result.getName().isEmpty()) {
                vh1.textViewTitleMain.setText(result.getName());
            } else {
                vh1.textViewTitleMain.setText("");
            }
            vh1.textViewDesignation.setVisibility(View.GONE);
        }
        vh1.imageLayout.setVisibility(View.GONE);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        configureViewHolder_Site_Album_BlogPost((OtherHolderType) holder, position);

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an error.
        return moviesList != null ? moviesList.size() : 0;
    }

    public class OtherHolderType extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageTitleMain;
        ImageView imageTitleMain_circular;
        RelativeLayout imageTitleMainLayout;
        TextView textViewTitleMain;
        TextView textViewDesignation;
        TextView monthDate, monthMonth, textViewseemore_results;
        LinearLayout eventlayout, lLayoutOtherContent, llayoutRecentSearxh;
        RelativeLayout profilePicImageLayout,imageLayout;

        public OtherHolderType(View itemView) {
            super(itemView);


            // Writes the adapter-wide field, so it holds the context of the most recently created
            // holder.
            context = itemView.getContext();
            itemView.setOnClickListener(this);
            imageTitleMain = (ImageView) itemView.findViewById(R.id.imageTitleMain);
            imageTitleMainLayout = (RelativeLayout) itemView.findViewById(R.id.imageTitleMainLayout);
            // The thumbnail container is hidden once at creation and never shown again, so rows
            // stay text-only.
            imageTitleMainLayout.setVisibility(View.GONE);
            imageTitleMain_circular = (ImageView) itemView.findViewById(R.id.imageTitleMain_circular);
            textViewTitleMain = (TextView) itemView.findViewById(R.id.textViewContentTitle);
            textViewDesignation = (TextView) itemView.findViewById(R.id.textViewDesignation);
            monthDate = (TextView) itemView.findViewById(R.id.monthDate);
            monthMonth = (TextView) itemView.findViewById(R.id.monthMonth);
            eventlayout = (LinearLayout) itemView.findViewById(R.id.eventlayout);
            llayoutRecentSearxh = itemView.findViewById(R.id.recentsearchlayout);
            lLayoutOtherContent = itemView.findViewById(R.id.othercontentlayout);
            textViewseemore_results = itemView.findViewById(R.id.textViewseemore_results);
            imageLayout = itemView.findViewById(R.id.image);
            profilePicImageLayout = itemView.findViewById(R.id.profilePicImageLayout);
        }

        @Override
        public void onClick(View v) {
            // A tap is ignored when offline, or when the holder is no longer bound to a position,
            // such as during a removal. The position is read at click time, so it matches the
            // current list rather than the one at bind time.
            if (MyUtility.CheckInternetConnectivity(context) && getAdapterPosition() != RecyclerView.NO_POSITION) {
                ListOfItem result = moviesList.get(getAdapterPosition());
                if (result != null) {
                    parentFragment.searchSelected(result.getName());
                }
            }
        }
    }
}
