/*
 * Shows file-search results as plain text rows and, when a row is tapped while online, hands that
 * item's name back to the owning fragment's searchSelected. The adapter keeps the list reference
 * it was given and reads rows from it by position, both when binding and when handling clicks.
 * Each holder stores its item view's context in the adapter-wide context field, and the click
 * handler uses it for the connectivity check. Only the title text is shown; the image and
 * designation areas are hidden.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.zeus.utils.MyUtility;

import java.util.List;

public class Files_RecentAttachement_Search_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set by every holder's constructor from its item view, so it stays null until the first row
     * is created.
     */
    Context context;
    AllFiles_Fragment parentFragment;

    /**
     * Holds the caller's list by reference, so rows reflect later changes made to it once the
     * adapter is notified.
     */
    private List<ListOfItem> moviesList;

    public Files_RecentAttachement_Search_Adapter(AllFiles_Fragment allFiles_fragment, List<ListOfItem> recentAttachements) {
        this.moviesList = recentAttachements;
        this.parentFragment = allFiles_fragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_others_adapter_row, parent, false);
        return new OtherHolderType(itemView);
    }

    /**
     * Fills a row with the item's name, or with empty text when the name is null or empty, so a
     * recycled row never keeps a previous title. The image area is hidden on every bind.
     */
    private void configureViewHolder_Site_Album_BlogPost(OtherHolderType holder, int position) {
        if (moviesList.size() >= position) {

            ListOfItem listOfItem = moviesList.get(position);
            if (listOfItem.getName() != null && !listOfItem.getName().isEmpty()) {
                holder.textViewTitleMain.setText(listOfItem.getName());
            } else {
                holder.textViewTitleMain.setText("");
            }

            holder.textViewDesignation.setVisibility(View.GONE);
        }
        holder.imageLayout.setVisibility(View.GONE);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        configureViewHolder_Site_Album_BlogPost((OtherHolderType) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return moviesList != null ? moviesList.size() : 0;
    }

    /**
     * Looks up its views once, hides the image-title block and registers itself as the click
     * listener for the whole row.
     */
    public class OtherHolderType extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textViewTitleMain, textViewDesignation, monthDate, monthMonth, textViewseemore_results;

        ImageView imageTitleMain_circular, imageTitleMain;
        RelativeLayout imageTitleMainLayout;
        LinearLayout eventlayout, llayoutRecentSearxh, lLayoutOtherContent;
        RelativeLayout imageLayout, profilePicImageLayout;

        public OtherHolderType(View itemView) {
            super(itemView);

            context = itemView.getContext();
            itemView.setOnClickListener(this);
            imageTitleMain =  itemView.findViewById(R.id.imageTitleMain);
            imageTitleMainLayout =  itemView.findViewById(R.id.imageTitleMainLayout);
            // Hidden once here, and binding never shows it again.
            imageTitleMainLayout.setVisibility(View.GONE);
            imageTitleMain_circular = itemView.findViewById(R.id.imageTitleMain_circular);
            textViewTitleMain =  itemView.findViewById(R.id.textViewContentTitle);
            textViewDesignation =  itemView.findViewById(R.id.textViewDesignation);
            monthDate = (TextView) itemView.findViewById(R.id.monthDate);
            monthMonth = (TextView) itemView.findViewById(R.id.monthMonth);
            eventlayout = (LinearLayout) itemView.findViewById(R.id.eventlayout);
            llayoutRecentSearxh =  itemView.findViewById(R.id.recentsearchlayout);
            lLayoutOtherContent =  itemView.findViewById(R.id.othercontentlayout);
            textViewseemore_results =  itemView.findViewById(R.id.textViewseemore_results);
            imageLayout =  itemView.findViewById(R.id.image);
            profilePicImageLayout =  itemView.findViewById(R.id.profilePicImageLayout);

        }

        @Override
        public void onClick(View view) {

            // Taps are ignored when offline or when the holder has no adapter position
            // (NO_POSITION while a row is being removed), which keeps the list lookup below in
            // range.
            if (MyUtility.CheckInternetConnectivity(context) && getAdapterPosition() != RecyclerView.NO_POSITION) {
                ListOfItem listOfItem = moviesList.get(getAdapterPosition());
                if (listOfItem != null) {
                    // Only the item's name goes back to the fragment, not the item itself.
                    parentFragment.searchSelected(listOfItem.getName());
                }
            }
        }
    }

}
