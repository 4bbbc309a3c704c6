/*
 * Renders a feed's attached files in a RecyclerView as rows, plus a loading-footer row for any
 * null entry in the list. getItemViewType picks the row kind, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills the row's extension, provider tag and title, then
 * installs a click listener. Binding a row also copies a non-generic provider into the item's
 * context, and the click handler later reads that context to choose between the album viewer and
 * the file detail screen. The shared context field is captured when a row holder is built, and the
 * bind and click code rely on it.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed;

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

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.album.view.AlbumViewerActivity;
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.AlbumMedia;
import com.oblalin.aurora.sfcore.Model.feed.ListOfFile;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.network.PicassoUtility;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.views.ProgressViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FilesAdapterFeed extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and checked by onCreateViewHolder; any value
     * other than ITEM_VIEW_TYPE_BASIC gets the progress footer.
     */
    private final int ITEM_VIEW_TYPE_BASIC = 0;
    private final int ITEM_VIEW_TYPE_FOOTER = 1;
    /**
     * Supplied by the caller and read directly, so a null entry stands for the loading footer
     * rather than a file.
     */
    private final List<ListOfFile> listFiles;

    Picasso picasso = PicassoUtility.getPicasso();


    RecyclerView recyclerView;
    /**
     * isLoading decides whether the footer shows its spinner; isClickEnabled decides whether
     * tapping a row opens anything.
     */
    boolean isLoading = false, isClickEnabled;
    /**
     * Assigned in the row holder's constructor, so it is already set by the time any file row is
     * bound or clicked.
     */
    private Context context;
    /**
     * Passed on as the siteId extra when a file opens in the detail screen.
     */
    private String siteId;

    public FilesAdapterFeed(List<ListOfFile> listFiles, RecyclerView recyclerView, boolean isClickEnabled, String siteId) {
        this.isClickEnabled = isClickEnabled;
        this.listFiles = listFiles;
        this.recyclerView = recyclerView;
        this.siteId = siteId;
    }

    @Override
    public int getItemCount() {
        // The count includes the null footer placeholders; a null list shows no rows at all.
        return listFiles != null ? listFiles.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // For a list [A, B, null], positions 0 and 1 are file rows and position 2 is the footer.
        if (listFiles != null && listFiles.size() > 0 && listFiles.get(position)
                != null) {
            return ITEM_VIEW_TYPE_BASIC;
        }
        return ITEM_VIEW_TYPE_FOOTER;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Bind either a file row or the loading footer.
        if (holder instanceof Search_File_Fragment_ViewHolder) {
            final Search_File_Fragment_ViewHolder file_viewHolder = (Search_File_Fragment_ViewHolder) holder;
            final ListOfFile data = listFiles.get(position);
            if (data != null) {
                // The extension wins over the type, so an extension "PDF" shows "pdf" even when a
                // type is present.
                if (data.getFileExtension() != null && !data.getFileExtension().isEmpty()) {
                    file_viewHolder.imageFilePreview.setVisibility(View.GONE);
                    file_viewHolder.imageFilePreview_file.setVisibility(View.VISIBLE);
                    file_viewHolder.fileExtension.setVisibility(View.VISIBLE);
                    file_viewHolder.fileExtension.setText(data.getFileExtension().toLowerCase());
                } else if (data.getType() != null && !data.getType().isEmpty()) {
                    file_viewHolder.imageFilePreview.setVisibility(View.GONE);
                    file_viewHolder.imageFilePreview_file.setVisibility(View.VISIBLE);
                    file_viewHolder.fileExtension.setVisibility(View.VISIBLE);
                    file_viewHolder.fileExtension.setText(data.getType().toLowerCase());
                } else {
                    // With neither an extension nor a type, only the extension label is hidden and
                    // the preview views keep whatever a recycled row last set.
                    file_viewHolder.fileExtension.setVisibility(View.GONE);
                }

                // A provider other than "file" or "intranet" (in any letter case) becomes the
                // visible tag and is copied into the item's context. For example, provider
                // "native_video" sets context to "native_video", which the click handler below
                // routes to the album viewer.
                if (data.getProvider() != null && !data.getProvider().equalsIgnoreCase("file") && !data.getProvider().equalsIgnoreCase("intranet")) {
                    file_viewHolder.textvIewFileTag.setText(data.getProvider());
                    file_viewHolder.textvIewFileTag.setVisibility(View.VISIBLE);
                    data.setContext(data.getProvider());
                } else {
                    file_viewHolder.textvIewFileTag.setVisibility(View.GONE);
                }

                // Title order is name, then title, then a "no longer available" message for
                // inaccessible items; an accessible item with neither name nor title shows no
                // title.
                if (data.getName() != null && !data.getName().isEmpty()) {
                    file_viewHolder.textViewTitlText.setText(data.getName());
                    file_viewHolder.textViewTitlText.setVisibility(View.VISIBLE);
                } else if (data.getTitle() != null && !data.getTitle().isEmpty()) {
                    file_viewHolder.textViewTitlText.setText(data.getTitle());
                    file_viewHolder.textViewTitlText.setVisibility(View.VISIBLE);
                } else if (!data.isAccessible()) {
                    file_viewHolder.textViewTitlText.setVisibility(View.VISIBLE);
                    file_viewHolder.textViewTitlText.setText(context.getString(R.string.file_no_longer_available));
                } else {
                    file_viewHolder.textViewTitlText.setVisibility(View.GONE);
                }


                // A size above zero is shown through MyUtility.convertbytetoSize; a
                // NullPointerException while reading or formatting it hides the label and is
                // logged.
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


                // A new listener is set on every bind, so a recycled row always acts on the item
                // bound last.
                file_viewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (data != null) {
                            // When clicks are disabled the tap does nothing.
                            if (isClickEnabled) {
                                // A "native_video" context opens the album viewer with one video
                                // item whose provider is the context and whose video id is the
                                // file id.
                                if (MyUtility.isValidString(data.getContext()) && data.getContext().equalsIgnoreCase("native_video")) {
                                    List<AlbumMedia> albumMediaList = new ArrayList<>();
                                    AlbumMedia albumMedia = new AlbumMedia();
                                    albumMedia.setVideoProvider(data.getContext());
                                    albumMedia.setVideoId(data.getId());
                                    albumMedia.setVideo(true);
                                    albumMediaList.add(albumMedia);
                                    Intent imagesIntent = new Intent(context, AlbumViewerActivity.class);
                                    Gson gson = new Gson();
                                    // The one-item list goes to the viewer as JSON in the myjsons
                                    // extra, with position 0 selecting that single item.
                                    String json = gson.toJson(albumMediaList);
                                    imagesIntent.putExtra("comingFrom", "file");
                                    imagesIntent.putExtra("IS_SCREEN_FILE", true);
                                    imagesIntent.putExtra("myjsons", json);
                                    imagesIntent.putExtra("toShowApproveReject", false);
                                    imagesIntent.putExtra("isApproved", true);
                                    imagesIntent.putExtra("position", 0);
                                    imagesIntent.putExtra("author_people_id", "");
                                    context.startActivity(imagesIntent);

                                } else {
                                    // Any other context opens DetailActivity_All as a FileDetail,
                                    // passing the file id as both fileid and externalfileid, plus
                                    // the root directory and siteId.
                                    context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("context", data.getType()).putExtra("contentType", "FileDetail").putExtra("fileid", data.getId()).putExtra("rootDirectory", data.getRootDirectory()).putExtra("context", data.getContext()).putExtra("externalfileid",
                                            data.getId()).putExtra("siteId", siteId).putExtra("location", ""));
                                }
                            }
                        }
                    }
                });

                file_viewHolder.textViewFileSize.setVisibility(View.GONE);
                file_viewHolder.rLayoutFavorite.setVisibility(View.GONE);
            }


        } else {
            // The footer shows an indeterminate spinner only while loading and connected;
            // otherwise the bar is hidden.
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
        // ITEM_VIEW_TYPE_BASIC inflates files_adapter_feed; every other type inflates the progress
        // bar layout.
        if (viewType == ITEM_VIEW_TYPE_BASIC) {
            //returns normal view holder.
            final View file_fragment = LayoutInflater.from(parent.getContext()).inflate(R.layout.files_adapter_feed, parent, false);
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
     * Holds the row's views, looked up once per inflated row so binds can reuse them.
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
            // Sets the adapter's shared context from the first row view and refreshes it on each
            // row created.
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
         * Left empty, so a tap on the row root outside parentLayout does nothing.
         */
        @Override
        public void onClick(View view) {
            // Row clicks are handled by the parentLayout listener set in onBindViewHolder.
        }

    }


}
