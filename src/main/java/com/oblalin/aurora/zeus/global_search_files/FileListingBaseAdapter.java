/*
 * Binds a shared list of ListOfItem results to RecyclerView rows, where a null entry stands for a
 * progress footer rather than a file. getItemViewType picks the row type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills a file row. A file row gets a thumbnail
 * or extension badge, a title, a size and a click that opens the detail screen. The owner mutates
 * the list and calls setIsLoadingData, so the footer shows its spinner only while a page loads and
 * the device is online. The REST interface is injected through Dagger when the adapter is built.
 */
package com.oblalin.aurora.zeus.global_search_files;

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
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.di.components.DaggerNetworkComponent;
import com.oblalin.aurora.zeus.di.modules.NetworkModule;
import com.oblalin.aurora.zeus.modelnew.home.searchListing.site.files.ListOfItem;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.network.PicassoUtility;
import com.oblalin.aurora.zeus.network.RestAPIInterface;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.views.ProgressViewHolder;

import java.util.List;

public class FileListingBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference: the owning fragment adds, removes and clears entries in this same list
     * and then notifies the adapter.
     */
    private final List<ListOfItem> listFiles;
    RecyclerView recyclerView;
    /**
     * Set by each FileListingViewHolder constructor from its item view and used when binding and
     * on click; a file row is always created before it is bound, so the field is set by then.
     */
    private Context context;
    private final int ITEM_VIEW_TYPE_BASIC = 0;
    private final int ITEM_VIEW_TYPE_FOOTER = 1;
    boolean isLoading = false;
    RestAPIInterface restInterface;
    Picasso picasso = PicassoUtility.getPicasso();

    public FileListingBaseAdapter(List<ListOfItem> listFiles, RecyclerView rView) {
        SearchFileLoadMoreCount = "";
        // Fills restInterface through the Dagger network component before the remaining fields are
        // assigned.
        DaggerNetworkComponent.builder().networkModule(new NetworkModule()).build().inject(this);
        this.listFiles = listFiles;
        this.recyclerView = rView;
        // Field initializers run before the constructor body, so the earlier empty-string values
        // are both replaced here by the stored search-file page token.
        SearchFileLoadMoreCount = SharedPreferencesManager.getNextPageTokenSearchFile();
    }

    @Override
    public int getItemCount() {

        // A null list reports zero rows.
        if (listFiles != null) {
            return listFiles.size();

        }

        return 0;

    }

    private String SearchFileLoadMoreCount = "";

    @Override
    public int getItemViewType(int position) {
        // Null entries map to the footer type; e.g. 16 files followed by one null give 16 basic
        // rows and then a footer.
        return listFiles != null && listFiles.size() > 0 && listFiles.get(position) != null ? ITEM_VIEW_TYPE_BASIC : ITEM_VIEW_TYPE_FOOTER;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FileListingViewHolder) {
            final FileListingViewHolder holderFavorite = (FileListingViewHolder) holder;
            ((FileListingViewHolder) holder).textvIewFileTag.setVisibility(View.GONE);
            ListOfItem data = listFiles.get(position);
            if (data != null) {
                // A thumbnail loads only for an image, while online, with a non-empty 240x180 URL;
                // otherwise the generic file icon shows with an optional label.
                if (data.getIsImage() && MyUtility.isConnected() && data.getImgTHUMB240BY180URL() != null && !data.getImgTHUMB240BY180URL().isEmpty()) {
                    holderFavorite.imageFilePreview.setVisibility(View.VISIBLE);
                    holderFavorite.imageFilePreview_file.setVisibility(View.GONE);
                    holderFavorite.fileExtension.setVisibility(View.GONE);
                    // Shows a placeholder while fetching and applies a transformation built by
                    // MyUtility from the adapter's context.
                    new PicassoUtility.PicassoUtilityBuilder(data.getImgTHUMB240BY180URL(), holderFavorite.imageFilePreview)
                            .setPlaceholderResId(R.drawable.file_small)
                            .setTransformation(MyUtility.getTransformation(context))
                            .build().loadImage();
                } else {
                    // The label falls back from the file extension to the item type, lower-cased,
                    // so "PDF" shows as "pdf"; with neither, only the icon shows.
                    if (MyUtility.isValidString(data.getFileExtension())) {
                        holderFavorite.imageFilePreview.setVisibility(View.GONE);
                        holderFavorite.imageFilePreview_file.setVisibility(View.VISIBLE);
                        holderFavorite.fileExtension.setVisibility(View.VISIBLE);
                        holderFavorite.fileExtension.setText(data.getFileExtension().toLowerCase());
                    } else if (data.getType() != null && !data.getType().isEmpty()) {
                        holderFavorite.imageFilePreview.setVisibility(View.GONE);
                        holderFavorite.imageFilePreview_file.setVisibility(View.VISIBLE);
                        holderFavorite.fileExtension.setVisibility(View.VISIBLE);
                        holderFavorite.fileExtension.setText(data.getType().toLowerCase());
                    } else {
                        holderFavorite.imageFilePreview.setVisibility(View.GONE);
                        holderFavorite.imageFilePreview_file.setVisibility(View.VISIBLE);
                        holderFavorite.fileExtension.setVisibility(View.GONE);
                    }
                }
                // Every branch sets visibility explicitly because a recycled holder keeps the
                // state of the item it showed before.
                if (data.getTitle() != null && !data.getTitle().isEmpty()) {
                    ((FileListingViewHolder) holder).textViewTitlText.setText(data.getTitle());
                    ((FileListingViewHolder) holder).textViewTitlText.setVisibility(View.VISIBLE);
                } else {
                    ((FileListingViewHolder) holder).textViewTitlText.setVisibility(View.GONE);
                }
                try {
                    // A size of 0 or less hides the size text; a null pointer while reading or
                    // converting the size is logged and also hides it.
                    if (data.getSize() > 0) {
                        ((FileListingViewHolder) holder).textViewFileSize.setText("" + MyUtility.convertbytetoSize(data.getSize()));
                        ((FileListingViewHolder) holder).textViewFileSize.setVisibility(View.VISIBLE);
                    } else
                        ((FileListingViewHolder) holder).textViewFileSize.setVisibility(View.GONE);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    ((FileListingViewHolder) holder).textViewFileSize.setVisibility(View.GONE);
                    BugFenderUtil.logErrorModule(e);
                }


                ((FileListingViewHolder) holder).parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Opens DetailActivity_All as a FileDetail screen, passing the item's id,
                        // root directory, formatted size and context values and an empty location.
                        if (data != null) {
                            context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "FileDetail").putExtra("context", data.getType()).putExtra("rootDirectory", data.getRootDirectory())
                                    .putExtra("fileid", data.getId()).putExtra("fileSize", MyUtility.convertbytetoSize(data.getSize()))
                                    .putExtra("context", data.getContext()).putExtra("location", ""));
                        }
                    }
                });
                ((FileListingViewHolder) holder).rLayoutFavorite.setVisibility(View.GONE);

            }
        } else {
            // A footer shows an indeterminate spinner only while the owner reports loading and the
            // device is online; otherwise the bar is hidden and the footer is blank.
            if (isLoading && MyUtility.isConnected()) {
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                progressViewHolder.progressBar.setVisibility(View.VISIBLE);
                progressViewHolder.progressBar.setIndeterminate(true);
            } else {
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                progressViewHolder.progressBar.setVisibility(View.GONE);
            }


        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Basic rows use the file row layout; every other view type gets the progress bar layout,
        // whose holder the footer branch of onBindViewHolder casts to.
        if (viewType == ITEM_VIEW_TYPE_BASIC) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.favourites_files_adapter_row, parent, false);
            viewHolder = new FileListingViewHolder(v);
        } else {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress_bar, parent, false);
            viewHolder = new ProgressViewHolder(rootView);
        }


        return viewHolder;
    }


    public class FileListingViewHolder extends RecyclerView.ViewHolder {

        public TextView textViewTitlText;
        public TextView textvIewFileTag;
        public TextView textViewFileSize;
        public TextView fileExtension;

        ImageView imageViewFavourite;
        LinearLayout parentLayout;
        RelativeLayout rLayoutFavorite;
        ImageView imageFilePreview;
        ImageView imageFilePreview_file;

        public FileListingViewHolder(View itemView) {
            super(itemView);
            // Each new row view overwrites the adapter's shared context.
            context = itemView.getContext();
            textViewTitlText = itemView.findViewById(R.id.textViewTitlText);
            rLayoutFavorite = itemView.findViewById(R.id.rLayoutFavorite);
            textvIewFileTag = itemView.findViewById(R.id.textvIewFileTag);
            textViewFileSize = itemView.findViewById(R.id.textViewFileSize);
            fileExtension = itemView.findViewById(R.id.fileExtension);
            imageViewFavourite = (ImageView) itemView.findViewById(R.id.imageViewFavourite);
            imageFilePreview = (ImageView) itemView.findViewById(R.id.imageFilePreview);
            imageFilePreview_file = (ImageView) itemView.findViewById(R.id.imageFilePreview_file);
            parentLayout = itemView.findViewById(R.id.parentLayout);
            // The tag label is hidden here and again on each bind.
            textvIewFileTag.setVisibility(View.GONE);

        }
    }

    /**
     * Read when a footer row binds, so the change is shown on the footer's next bind.
     */
    public void setIsLoadingData(boolean isLoading) {
        this.isLoading = isLoading;
    }
}
