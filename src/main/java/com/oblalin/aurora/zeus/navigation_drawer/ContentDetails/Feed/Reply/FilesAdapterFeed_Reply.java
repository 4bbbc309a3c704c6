/*
 * Renders the files attached to a feed reply as RecyclerView rows, treating null list entries as a
 * loading footer. getItemViewType chooses between a file row and the footer, onCreateViewHolder
 * inflates the reply row layout or the progress layout, and onBindViewHolder fills the row and
 * sets its click listener. Binding a row copies a non-generic provider into the item's context,
 * and a later click passes that context on to the file detail screen. The shared context field
 * comes from the row holder's constructor and is used when a row is clicked.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.sfcore.Model.feed.ListOfFile;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.network.PicassoUtility;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.views.ProgressViewHolder;

import java.util.List;

public class FilesAdapterFeed_Reply extends RecyclerView.Adapter {

    /**
     * Row kinds: ITEM_VIEW_TYPE_BASIC for a file, anything else for the progress footer.
     */
    private final int ITEM_VIEW_TYPE_BASIC = 0;
    private final int ITEM_VIEW_TYPE_FOOTER = 1;

    Picasso picasso = PicassoUtility.getPicasso();


    RecyclerView recyclerView;
    /**
     * Drives the footer's spinner together with connectivity.
     */
    boolean isLoading = false;
    /**
     * When false, tapping a row never opens the detail screen.
     */
    boolean isClickEnabled = false;
    /**
     * The caller's list is used as is, and a null element marks a footer position.
     */
    private List<ListOfFile> listFiles;
    /**
     * Set when a row holder is created and used to launch the detail screen.
     */
    private Context context;

    public FilesAdapterFeed_Reply(List<ListOfFile> listFiles, RecyclerView recyclerView, boolean isClickEnabled) {
        this.isClickEnabled = isClickEnabled;
        this.listFiles = listFiles;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        // Footer placeholders count as items; a null list gives zero rows.
        return listFiles != null ? listFiles.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, [A, null] gives a file row at 0 and a footer at 1.
        if (listFiles != null && listFiles.size() > 0 && listFiles.get(position)
                != null) {
            return ITEM_VIEW_TYPE_BASIC;
        }
        return ITEM_VIEW_TYPE_FOOTER;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Bind either a file row or the loading footer.
        if (holder instanceof Search_File_Fragment_ViewHolder) {
            final Search_File_Fragment_ViewHolder file_viewHolder = (Search_File_Fragment_ViewHolder) holder;
            final ListOfFile data = listFiles.get(position);
            if (data != null) {
                // An extension takes precedence over the type; both are shown in lower case.
                if (data.getFileExtension() != null && !data.getFileExtension().isEmpty()) {
                    file_viewHolder.imageFilePreview.setVisibility(View.GONE);
                    file_viewHolder.imageFilePreview_file.setVisibility(View.VISIBLE);
                    file_viewHolder.fileExtension.setVisibility(View.VISIBLE);
                    file_viewHolder.fileExtension.setText(data.getFileExtension().toString().toLowerCase());
                } else if (data.getType() != null && !data.getType().isEmpty()) {
                    file_viewHolder.imageFilePreview.setVisibility(View.GONE);
                    file_viewHolder.imageFilePreview_file.setVisibility(View.VISIBLE);
                    file_viewHolder.fileExtension.setVisibility(View.VISIBLE);
                    file_viewHolder.fileExtension.setText(data.getType().toString().toLowerCase());
                } else {
                    // Without an extension or a type, only the extension label is hidden.
                    file_viewHolder.fileExtension.setVisibility(View.GONE);
                }

                // A provider that is neither "file" nor "intranet" (ignoring case) is shown as a
                // tag and stored as the item's context for the click handler.
                if (data.getProvider() != null && !data.getProvider().equalsIgnoreCase("file") && !data.getProvider().equalsIgnoreCase("intranet")) {
                    file_viewHolder.textvIewFileTag.setText(data.getProvider().toString());
                    file_viewHolder.textvIewFileTag.setVisibility(View.VISIBLE);
                    data.setContext(data.getProvider());
                } else {
                    file_viewHolder.textvIewFileTag.setVisibility(View.GONE);
                }

                // Title order is name, then title; with neither, the title view is hidden.
                if (data.getName() != null && !data.getName().isEmpty()) {
                    file_viewHolder.textViewTitlText.setText(data.getName());
                    file_viewHolder.textViewTitlText.setVisibility(View.VISIBLE);
                } else if (data.getTitle() != null && !data.getTitle().isEmpty()) {
                    file_viewHolder.textViewTitlText.setText(data.getTitle());
                    file_viewHolder.textViewTitlText.setVisibility(View.VISIBLE);
                } else {
                    file_viewHolder.textViewTitlText.setVisibility(View.GONE);
                }


                // A positive size is formatted by MyUtility.convertbytetoSize; a
                // NullPointerException here hides the size and is logged.
                try {
                    if (data.getSize() > 0) {
                        file_viewHolder.textViewFileSize.setVisibility(View.VISIBLE);
                        file_viewHolder.textViewFileSize.setText("" + MyUtility.convertbytetoSize(data.getSize()));
                    } else {
                        file_viewHolder.textViewFileSize.setVisibility(View.GONE);
                    }
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                    file_viewHolder.textViewFileSize.setVisibility(View.GONE);
                    BugFenderUtil.logErrorModule(ex);
                }


                // The listener is replaced on each bind and captures this bind's item and
                // position.
                file_viewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Nothing opens while the device is offline.
                        if (data != null && MyUtility.isConnected()) {
                            // The id must be non-empty as well as clicks enabled. The id and root
                            // directory are read from listFiles at the position captured during
                            // bind, rather than from data.
                            if (isClickEnabled && listFiles.get(position).getId() != null && listFiles.get(position).getId().length() > 0) {
                                // The FileDetail screen receives the item's context, file id and
                                // root directory; unlike the main feed adapter, no siteId or
                                // externalfileid is passed.
                                context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "FileDetail").putExtra("context", data.getType()).putExtra("rootDirectory", listFiles.get(position).getRootDirectory()).putExtra("fileid", listFiles.get(position).getId()).putExtra("context", data.getContext()).putExtra("location", ""));
                            }
                        }
                    }
                });

                file_viewHolder.textViewFileSize.setVisibility(View.GONE);
                file_viewHolder.rLayoutFavorite.setVisibility(View.GONE);
            }


        } else {
            // The footer spinner is visible and indeterminate only while loading and connected;
            // otherwise it is hidden.
            if (isLoading && MyUtility.isConnected()) {
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                progressViewHolder.progressBar.setVisibility(View.VISIBLE);
                progressViewHolder.progressBar.setIndeterminate(true);
            } else {
                ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // ITEM_VIEW_TYPE_BASIC inflates files_adapter_feed_reply; any other type inflates
        // item_progress_bar.
        if (viewType == ITEM_VIEW_TYPE_BASIC) {
            //returns normal view holder.
            final View file_fragment = LayoutInflater.from(parent.getContext()).inflate(R.layout.files_adapter_feed_reply, parent, false);
            viewHolder = new Search_File_Fragment_ViewHolder(file_fragment);
            return viewHolder;
        } else {
            // returns the loading footer view holder.
            final View loading = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress_bar, parent, false);
            viewHolder = new ProgressViewHolder(loading);
            return viewHolder;
        }

    }

    /**
     * Caches one reply row's views so each bind skips the lookups.
     */
    public class Search_File_Fragment_ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        FrameLayout frameimageTitleMain;
        public TextView textViewTitlText, textViewFileSize, textvIewFileTag, fileExtension;
        ImageView imageFilePreview, imageFilePreview_file, imageViewFavourite;
        RelativeLayout rLayoutFavorite;
        LinearLayout parentLayout;


        public Search_File_Fragment_ViewHolder(View file_fragment) {

            super(file_fragment);
            // Define click listener for the ViewHolder's View.
            file_fragment.setOnClickListener(this);
            // Stores the row's context in the adapter's field for later bind and click use.
            context = file_fragment.getContext();

            // all ui ids.
            textViewTitlText = (TextView) file_fragment.findViewById(R.id.textViewTitlText);
            rLayoutFavorite = (RelativeLayout) file_fragment.findViewById(R.id.rLayoutFavorite);
            textvIewFileTag = (TextView) file_fragment.findViewById(R.id.textvIewFileTag);
            textViewFileSize = (TextView) file_fragment.findViewById(R.id.textViewFileSize);
            fileExtension = (TextView) file_fragment.findViewById(R.id.fileExtension);
            imageViewFavourite = (ImageView) file_fragment.findViewById(R.id.imageViewFavourite);
            imageFilePreview = (ImageView) file_fragment.findViewById(R.id.imageFilePreview);
            imageFilePreview_file = (ImageView) file_fragment.findViewById(R.id.imageFilePreview_file);
            parentLayout = (LinearLayout) file_fragment.findViewById(R.id.parentLayout);

        }

        /**
         * Does nothing; the row opens only through parentLayout.
         */
        @Override
        public void onClick(View view) {
            // Row clicks are handled by the parentLayout listener set in onBindViewHolder.
        }

    }


}
