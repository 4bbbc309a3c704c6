/*
 * Shows a list of attached files in a RecyclerView: one row per file, plus a progress-bar footer
 * row for any entry that is null or whose post type is missing or "loadmore". Each file row shows
 * either an image thumbnail loaded through Picasso or a generic file icon with the lowercase file
 * type, along with the title, size and an error overlay. Tapping the error overlay calls back into
 * the owning AttachedFiles_Activity with the item's unique id and position. The list is the same
 * reference the activity removes items from before notifying the adapter, so rows always reflect
 * its current contents. The context field is set only when a file row holder is created, and
 * restInterface is filled from outside by the members injector.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.AttachedFiles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.zeus.network.PicassoUtility;
import com.oblalin.aurora.zeus.network.RestAPIInterface;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.views.ProgressViewHolder;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.List;

public class AttachedFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type 0 marks a file row and 1 a progress footer; getItemViewType returns one of these
     * and onCreateViewHolder picks the layout from it.
     */
    private final int ITEM_VIEW_TYPE_BASIC = 0;
    private final int ITEM_VIEW_TYPE_FOOTER = 1;
    public List<ListOfItem> listFiles;
    AttachedFiles_Activity parentActivity;
    private Context context;
    RestAPIInterface restInterface;
    boolean isLoading=false;
    Picasso picasso;
static Picasso picassowithoutToken;
    public AttachedFilesAdapter(List<ListOfItem> listFiles, AttachedFiles_Activity parentActivity) {
        picasso= PicassoUtility.getPicasso();
if (picassowithoutToken == null) picassowithoutToken= new Picasso.Builder(simpplr.getInstance())
                .build();
        this.listFiles = listFiles;
        this.parentActivity = parentActivity;
    }


    /**
     * Opens the URI read-only through the content resolver, decodes the whole image into a bitmap
     * and closes the descriptor before returning; it needs the context field, which exists only
     * after a file row holder has been created.
     */
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor =
                context.getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of failing.
        if (listFiles != null) {
            return listFiles.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Examples: a post type of "LoadMore" gives a footer because the match ignores case, a
        // null post type gives a footer, and "file" gives a basic row.
        if (listFiles != null && listFiles.size() > 0 && listFiles.get(position) != null
                && listFiles.get(position).getPostType() != null
                && !listFiles.get(position).getPostType().equalsIgnoreCase("loadmore")) {
            return ITEM_VIEW_TYPE_BASIC;
        } else {
            return ITEM_VIEW_TYPE_FOOTER;
        }


    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not a file row was created as a ProgressViewHolder by
        // onCreateViewHolder.
        if (holder instanceof Search_File_Fragment_ViewHolder) {
            final Search_File_Fragment_ViewHolder itemHolder = (Search_File_Fragment_ViewHolder) holder;
            itemHolder.textvIewFileTag.setVisibility(View.GONE);

            final ListOfItem fileItem = listFiles.get(position);

            if (fileItem != null) {
                // A thumbnail is attempted only for an image item while the device is connected
                // and the thumbnail string is non-empty; otherwise the row falls through to the
                // icon-and-extension branches below.
                if (fileItem.getIsImage() && MyUtility.isConnected() && fileItem.getThumbnailImg() != null && !fileItem.getThumbnailImg().isEmpty()) {
                    itemHolder.imageFilePreview.setVisibility(View.VISIBLE);
                    itemHolder.imageFilePreview_file.setVisibility(View.GONE);
                    itemHolder.fileExtension.setVisibility(View.GONE);


                    if (fileItem.getThumbnailImg().startsWith("content://")) {
                        try {

                            // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, and
                            // fit() with centerCrop() scales the image to the ImageView's measured
                            // size.
                            picassowithoutToken.load(fileItem.getThumbnailImg())
                                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                    .config(Bitmap.Config.RGB_565).fit().centerCrop()

                                    .into((itemHolder.imageFilePreview), new Callback() {
                                        @Override
                                        public void onSuccess() {
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            BugFenderUtil.logErrorModule(e);
                                            if (fileItem.getType() != null && !fileItem.getType().isEmpty()) {
                                                itemHolder.imageFilePreview.setVisibility(View.GONE);
                                                itemHolder.imageFilePreview_file.setVisibility(View.VISIBLE);
                                                itemHolder.fileExtension.setVisibility(View.VISIBLE);
                                                itemHolder.fileExtension.setText(fileItem.getType().toLowerCase());
                                            } else {
                                                // With no type, only the extension label is hidden,
                                                // and the preview visibility set before loading
                                                // stays as it is.
                                                itemHolder.fileExtension.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            // Handles exceptions thrown while the request is being built or
                            // started, using the same fallback as onError.
                            BugFenderUtil.logErrorModule(e);
                            e.printStackTrace();
                            if (fileItem.getType() != null && !fileItem.getType().isEmpty()) {
                                itemHolder.imageFilePreview.setVisibility(View.GONE);
                                itemHolder.imageFilePreview_file.setVisibility(View.VISIBLE);

                                itemHolder.fileExtension.setVisibility(View.VISIBLE);

                                itemHolder.fileExtension.setText(fileItem.getType().toLowerCase());
                            } else {
                                itemHolder.fileExtension.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Non-local thumbnails go through the shared Picasso instance with
                        // MyUtility's transformation, and the small file drawable shows as a
                        // placeholder until the image arrives.
                        picasso.load(fileItem.getThumbnailImg()).transform(MyUtility.getTransformation(context))

                                .config(Bitmap.Config.RGB_565).placeholder(R.drawable.file_small)
                                .fit().centerCrop().into(itemHolder.imageFilePreview);
                    }

                } else if (fileItem.getType() != null && !fileItem.getType().isEmpty()) {
                    // Reached for non-images, when offline, or when there is no thumbnail; the
                    // icon is shown together with the lowercase type.
                    itemHolder.imageFilePreview.setVisibility(View.GONE);
                    itemHolder.imageFilePreview_file.setVisibility(View.VISIBLE);

                    itemHolder.fileExtension.setVisibility(View.VISIBLE);

                    itemHolder.fileExtension.setText(fileItem.getType().toLowerCase());
                } else {
                    // With neither a thumbnail nor a type, only the generic icon is shown.
                    itemHolder.imageFilePreview.setVisibility(View.GONE);
                    itemHolder.imageFilePreview_file.setVisibility(View.VISIBLE);
                    itemHolder.fileExtension.setVisibility(View.GONE);
                }


                // A null or empty title hides the title view, so no blank line is left in the row.
                if (fileItem.getTitle() != null && !fileItem.getTitle().isEmpty()) {
                    itemHolder.textViewTitlText.setVisibility(View.VISIBLE);
                    itemHolder.textViewTitlText.setText(fileItem.getTitle());
                } else {
                    itemHolder.textViewTitlText.setVisibility(View.GONE);

                }


                try {
                    // Only positive sizes are shown, converted to readable text by MyUtility; a
                    // size of 0 hides the label.
                    if (fileItem.getSize() > 0) {
                        itemHolder.textViewFileSize.setVisibility(View.VISIBLE);
                        itemHolder.textViewFileSize.setText("" + MyUtility.convertbytetoSize(fileItem.getSize()));

                    } else {
                        itemHolder.textViewFileSize.setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {
                    // A NullPointerException while reading or formatting the size hides the size
                    // label instead of failing the bind.
                    BugFenderUtil.logErrorModule(e);
                    e.printStackTrace();
                    itemHolder.textViewFileSize.setVisibility(View.GONE);
                }


                itemHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });




                // Items flagged as errors show the overlay, and tapping it is handled by the
                // holder's onClick, which calls reuploadFile.
                if (fileItem.isError()) {
                    itemHolder.errorLayout.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.errorLayout.setVisibility(View.GONE);
                }
                // The favourite area is hidden on every bound row of this list.
                itemHolder.rLayoutFavorite.setVisibility(View.GONE);


            }
        } else {
            // The footer spinner is visible and indeterminate while connected and hidden while
            // offline.
            if(MyUtility.isConnected()) {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder)
                    holder;
            progressViewHolder.progressBar.setVisibility(View.VISIBLE);

            progressViewHolder.progressBar.setIndeterminate(true);
        }
    else     {
        ProgressViewHolder progressViewHolder = (ProgressViewHolder)
                holder;
        progressViewHolder.progressBar.setVisibility(View.GONE);
        }}

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Inflating with attachToRoot false lets RecyclerView attach the row itself while parent
        // still provides the layout params.
        if (viewType == ITEM_VIEW_TYPE_BASIC) {
            View itemLayoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.favourites_files_adapter_row, parent, false);
            viewHolder = new Search_File_Fragment_ViewHolder(itemLayoutView);
        } else {
            View itemLayoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progress_bar, parent, false);
            viewHolder = new ProgressViewHolder(itemLayoutView);
        }

        return viewHolder;
    }


    /**
     * Holds the views of one file row and routes clicks on the row and on its error overlay to
     * onClick.
     */
    public class Search_File_Fragment_ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView textViewTitlText;
        RelativeLayout rLayoutFavorite;
        public TextView textViewFileSize;
        public TextView textvIewFileTag;
        ImageView imageViewFavourite;
        public TextView fileExtension;
        ImageView imageFilePreview;
        ImageView imageFilePreview_file;
        RelativeLayout errorLayout;
        LinearLayout parentLayout;

        public Search_File_Fragment_ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            // Writes the adapter-wide context field, which thumbnail transformation and
            // getBitmapFromUri depend on.
            context = itemView.getContext();
            textViewTitlText = itemView.findViewById(R.id.textViewTitlText);
            rLayoutFavorite = itemView.findViewById(R.id.rLayoutFavorite);
            errorLayout = itemView.findViewById(R.id.errorLayout);
            textvIewFileTag = itemView.findViewById(R.id.textvIewFileTag);
            textViewFileSize = itemView.findViewById(R.id.textViewFileSize);
            fileExtension = itemView.findViewById(R.id.fileExtension);
            imageViewFavourite = itemView.findViewById(R.id.imageViewFavourite);
            imageFilePreview = itemView.findViewById(R.id.imageFilePreview);
            imageFilePreview_file = itemView.findViewById(R.id.imageFilePreview_file);
            parentLayout = itemView.findViewById(R.id.parentLayout);
            textvIewFileTag.setVisibility(View.GONE);
            // Both the whole row and the error overlay use this listener, but only the overlay's
            // id leads to any action.
            errorLayout.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.errorLayout:
                    // Reads the adapter position at click time, so the id and index match the
                    // row's current place after earlier rows were removed.
                    parentActivity.reuploadFile(listFiles.get(getAdapterPosition()).getUniqueId(),getAdapterPosition());
                    break;
            }
        }
    }


}
