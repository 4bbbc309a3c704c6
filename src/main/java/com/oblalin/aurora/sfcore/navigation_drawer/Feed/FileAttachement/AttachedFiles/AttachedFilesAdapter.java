/*
 * Binds a list of ListOfItem file records into RecyclerView rows for AttachedFiles_Activity,
 * producing either a file row or a progress footer. getItemViewType picks the row kind,
 * onCreateViewHolder inflates the matching holder and onBindViewHolder fills it. A file row shows
 * a thumbnail when the item is an image, the device is connected and a thumbnail URL exists;
 * otherwise it shows a file icon, with the lowercased type as an extension label when one exists.
 * The context field is set in each file row holder's constructor and is later read while binding.
 * Tapping a row's error overlay sends that item's unique id and position back to the activity for
 * a re-upload.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.AttachedFiles;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.network.PicassoUtility;
import com.oblalin.aurora.sfcore.network.RestAPIInterface;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.views.ProgressViewHolder;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class AttachedFilesAdapter extends
        RecyclerView.Adapter {
    /**
     * Held by reference, so changes made elsewhere to this list appear on the next bind; a null
     * list yields zero rows.
     */
    public List<ListOfItem> listFiles;
    /**
     * View type for a normal file row; ITEM_VIEW_TYPE_FOOTER marks the progress footer row.
     */
    private final int ITEM_VIEW_TYPE_BASIC = 0;
    private final int ITEM_VIEW_TYPE_FOOTER = 1;
    boolean isLoading = false;
    /**
     * Receives the re-upload requests made from a row's error overlay.
     */
    AttachedFiles_Activity parentActivity;
    /**
     * Assigned from the inflated view in Search_File_Fragment_ViewHolder's constructor, so it
     * holds no value until the first file row has been created.
     */
    private Context context;
    /**
     * Filled by field injection through AttachedFilesAdapter_MembersInjector, not by the
     * constructor.
     */
    @Inject
    RestAPIInterface restInterface;
    Picasso picasso = PicassoUtility.getPicasso();
    static Picasso picassowithoutToken = new Picasso.Builder(simpplr.getInstance()).build();

    public AttachedFilesAdapter(List<ListOfItem> listFiles,
            AttachedFiles_Activity attachedFilesActivity) {
        this.listFiles = listFiles;
        this.parentActivity = attachedFilesActivity;
    }
    
    /**
     * Opens the URI read-only through the content resolver, decodes the whole image into a Bitmap
     * and closes the descriptor. Throws IOException when the URI cannot be opened, and depends on
     * context having been set by a holder.
     */
    private Bitmap getBitmapFromUri(Uri uri) throws IOException
    {
        ParcelFileDescriptor parcelFileDescriptor =
             context.getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    @Override
    public int getItemCount() {
        if (listFiles != null){
            return listFiles.size();
        }
        return 0;
    }

    /**
     * Returns the footer type for a null item or an item with a null post type, and also for a
     * post type equal to "loadmore" in any case. For example, "LoadMore" gives 1, while "file"
     * gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (listFiles != null && listFiles.size() > 0 && listFiles.get(position) != null
                && listFiles.get(position).getPostType()!= null && !listFiles.get(
                position).getPostType().equalsIgnoreCase("loadmore")){
            return ITEM_VIEW_TYPE_BASIC;
        } else {
            return ITEM_VIEW_TYPE_FOOTER;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Chooses the branch by holder class rather than by view type; any other holder is treated
        // as a ProgressViewHolder.
        if (holder instanceof Search_File_Fragment_ViewHolder) {
            final Search_File_Fragment_ViewHolder searchFileFragmentViewHolder = (Search_File_Fragment_ViewHolder) holder;
            // The tag label is never shown in this list, so it is hidden again on each bind.
            searchFileFragmentViewHolder.textvIewFileTag.setVisibility(View.GONE);
            final ListOfItem model_file = listFiles.get(
                    position);

            if (model_file != null) {

                // A thumbnail is attempted only when all four checks pass; going offline drops
                // back to the icon path on the next bind.
                if (model_file.getIsImage() && MyUtility.isConnected()
                        && model_file.getImgTHUMB240BY180URL() != null && !model_file.getImgTHUMB240BY180URL().isEmpty()) {

                    searchFileFragmentViewHolder.imageFilePreview.setVisibility(View.VISIBLE);
                    searchFileFragmentViewHolder.imageFilePreview_file.setVisibility(View.GONE);
                    searchFileFragmentViewHolder.fileExtension.setVisibility(View.GONE);

                    if(model_file.getImgTHUMB240BY180URL().startsWith("content://")) {
                        try {
                            // RGB_565 stores each pixel in 2 bytes instead of 4, and
                            // fit().centerCrop() scales the image to the preview view's measured
                            // size.
                            picassowithoutToken.load (model_file.getImgTHUMB240BY180URL()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)                       
                            .config(Bitmap.Config.RGB_565)                            
                            .fit().centerCrop().into (searchFileFragmentViewHolder.imageFilePreview, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                // A failed load replaces the thumbnail with the icon and extension
                                // label, or hides the label when there is no type.
                                @Override
                                public void onError(Exception e) {
                                    BugFenderUtil.logErrorModule(e);
                                    if (model_file.getType()!= null && !model_file.getType().isEmpty()) {
                                        searchFileFragmentViewHolder.imageFilePreview.setVisibility(View.GONE);
                                        searchFileFragmentViewHolder.imageFilePreview_file.setVisibility(View.VISIBLE);
                                        searchFileFragmentViewHolder.fileExtension.setVisibility(View.VISIBLE);
                                        searchFileFragmentViewHolder.fileExtension.setText(
                                                model_file.getType().toLowerCase());
                                    } else {
                                        searchFileFragmentViewHolder.fileExtension.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                        catch (Exception e) {
                            // Covers exceptions thrown while the load request is being built, and
                            // applies the same fallback as onError.
                            BugFenderUtil.logErrorModule(e);
                            e.printStackTrace();
                            if (model_file.getType()!= null && !model_file.getType().isEmpty()) {
                                searchFileFragmentViewHolder.imageFilePreview.setVisibility(View.GONE);
                                searchFileFragmentViewHolder.imageFilePreview_file.setVisibility(View.VISIBLE);
                                searchFileFragmentViewHolder.fileExtension.setVisibility(View.VISIBLE);
                                searchFileFragmentViewHolder.fileExtension.setText(
                                        model_file.getType().toLowerCase());

                            } else {

                                searchFileFragmentViewHolder.fileExtension.setVisibility(View.GONE);
                                

                            }
                        }
                    }
                    else {
                        // Remote thumbnails show file_small while loading and pass through the
                        // transformation from MyUtility, which is built from the context field.
                        picasso.load(model_file.getImgTHUMB240BY180URL()).transform(MyUtility.getTransformation(context)).config(Bitmap.Config.RGB_565)                    .placeholder(R.drawable.file_small).fit().centerCrop().into(
                                searchFileFragmentViewHolder.imageFilePreview);
                    }

                } else if (model_file.getType() != null && !model_file.getType().isEmpty()) {
                    // Non-image items, offline binds and items with no thumbnail URL show the icon
                    // and type, for example "PDF" shown as "pdf".
                    searchFileFragmentViewHolder.imageFilePreview.setVisibility(View.GONE);
                    searchFileFragmentViewHolder.imageFilePreview_file.setVisibility(View.VISIBLE);
                    searchFileFragmentViewHolder.fileExtension.setVisibility(View.VISIBLE);
                    searchFileFragmentViewHolder.fileExtension.setText(
                            model_file.getType().toLowerCase());

                } else {
                    // With no type, only the generic file icon is shown.
                    searchFileFragmentViewHolder.imageFilePreview.setVisibility(View.GONE);
                    searchFileFragmentViewHolder.imageFilePreview_file.setVisibility(View.VISIBLE);
                    searchFileFragmentViewHolder.fileExtension.setVisibility(View.GONE);
                    

                }

                // An empty or null title hides the title view instead of leaving stale text from a
                // recycled row.
                if (model_file.getTitle() != null && !model_file.getTitle().isEmpty()) {
                    searchFileFragmentViewHolder.textViewTitlText.setVisibility(View.VISIBLE);
                    searchFileFragmentViewHolder.textViewTitlText.setText(
                            model_file.getTitle());
                } else {
                    searchFileFragmentViewHolder.textViewTitlText.setVisibility(View.GONE);
                }
                try {
                    // A positive size is formatted by MyUtility.convertbytetoSize; zero or a
                    // negative size hides the label, and a NullPointerException while reading or
                    // formatting it also hides the label.
                    if (model_file.getSize() > 0) {
                        searchFileFragmentViewHolder.textViewFileSize.setVisibility(View.VISIBLE);
                        searchFileFragmentViewHolder.textViewFileSize.setText(
                                "" + MyUtility.convertbytetoSize(
                                        model_file.getSize()));
                    } else {
                        searchFileFragmentViewHolder.textViewFileSize.setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {
                    BugFenderUtil.logErrorModule(e);
                    e.printStackTrace();
                    searchFileFragmentViewHolder.textViewFileSize.setVisibility(View.GONE);
                }

                searchFileFragmentViewHolder.parentLayout.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });

                // The error overlay is shown for failed items; its click is handled by the
                // holder's onClick, which asks for a re-upload.
                if(model_file.isError()) {
                    searchFileFragmentViewHolder.errorLayout.setVisibility(View.VISIBLE);
                }
                else {                
                    searchFileFragmentViewHolder.errorLayout.setVisibility(View.GONE);
                }
                
                // The favourite control is hidden for every row in this list.
                searchFileFragmentViewHolder.rLayoutFavorite.setVisibility(View.GONE);
                
            }

        } else {
            // The footer spinner is indeterminate while connected and hidden while offline.
            if (MyUtility.isConnected()) {
                ProgressViewHolder holder_progress = (ProgressViewHolder) holder;
                holder_progress.progressBar.setVisibility(View.VISIBLE);
                holder_progress.progressBar.setIndeterminate(true);
            } else {
                ProgressViewHolder holder_progress = (ProgressViewHolder) holder;
                holder_progress.progressBar.setVisibility(View.GONE);
            }

        }
    }

    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
            int viewType) {

        RecyclerView.ViewHolder holder = null;
        // Inflates with attachToRoot false because RecyclerView attaches the row itself; any view
        // type other than basic gets the progress layout.
        if (viewType == ITEM_VIEW_TYPE_BASIC) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.sf_favourites_files_adapter_row, parent,
                    false);
            holder = new Search_File_Fragment_ViewHolder(view);

        } else {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sf_item_progress_bar, parent, false);
            holder = new ProgressViewHolder(view);
        }

        return holder;
    }


    /**
     * Registered as the click listener on both the row root and errorLayout, but onClick acts only
     * when the clicked view is errorLayout.
     */
    public class Search_File_Fragment_ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        public TextView textViewTitlText, textViewFileSize, fileExtension, textvIewFileTag;
        ImageView imageViewFavourite, imageFilePreview, imageFilePreview_file;
        LinearLayout parentLayout;
        RelativeLayout errorLayout;
        RelativeLayout rLayoutFavorite;

        public Search_File_Fragment_ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            // Sets the adapter's shared context, which onBindViewHolder and getBitmapFromUri read
            // later.
            context = view.getContext();

            textViewTitlText = (TextView) view.findViewById(R.id.textViewTitlText);
            rLayoutFavorite = (RelativeLayout) view.findViewById(R.id.rLayoutFavorite);
            errorLayout = (RelativeLayout) view.findViewById(R.id.errorLayout);
            textvIewFileTag = (TextView) view.findViewById(R.id.textvIewFileTag);
            textViewFileSize = (TextView) view.findViewById(R.id.textViewFileSize);
            fileExtension = (TextView) view.findViewById(R.id.fileExtension);
            imageViewFavourite = (ImageView) view.findViewById(R.id.imageViewFavourite);
            imageFilePreview = (ImageView) view.findViewById(R.id.imageFilePreview);
            imageFilePreview_file = (ImageView) view.findViewById(R.id.imageFilePreview_file);

            parentLayout = (LinearLayout) view.findViewById(R.id.parentLayout);
            textvIewFileTag.setVisibility(View.GONE);
            errorLayout.setOnClickListener(this);
            
        }

        /**
         * Reads the adapter position at click time, so the id and position sent to the activity
         * match the item the row shows now.
         */
        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.errorLayout) {
                parentActivity.reuploadFile(listFiles.get(getAdapterPosition()).getUniqueId(), getAdapterPosition());
            }
        }
    }

}
