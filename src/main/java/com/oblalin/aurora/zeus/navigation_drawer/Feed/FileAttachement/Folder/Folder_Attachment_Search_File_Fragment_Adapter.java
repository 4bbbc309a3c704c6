/*
 * Shows a folder's contents in a RecyclerView, turning null entries, entries without a post type
 * and "loadmore" entries into a progress-bar footer row. Each normal row shows one of three
 * previews: a folder icon, a Picasso-loaded thumbnail for images when online, or a generic file
 * icon with the lowercased type. It also shows the title and size when they are present. Tapping a
 * folder while online adds a new FolderFragment for that item on the activity's back stack, and
 * tapping any other item passes it to the owning FolderFragment through fileSelected. The context
 * field is written by the row holder's constructor, so binding a normal row relies on at least one
 * such holder having been created first.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.Folder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.zeus.network.PicassoUtility;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.views.ProgressViewHolder;

import java.util.List;

public class Folder_Attachment_Search_File_Fragment_Adapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Picasso picasso;
    FolderFragment parentFragment;
    String siteId;
    String itemType;
    String tabType;
    private Context context;
    /**
     * Holds the caller's list without copying it, so the caller's changes, such as appending or
     * removing a "loadmore" entry, show up after the adapter is notified.
     */
    private final List<ListOfItem> listFiles;
    RecyclerView recyclerView;
    String fileType;
    public FragmentManager fragmentManager;
    private final int ITEM_VIEW_TYPE_BASIC = 0;
    private final int ITEM_VIEW_TYPE_FOOTER = 1;
    boolean isLoading = false;
    /**
     * The fragment must already be attached to an activity when this runs, because the
     * FragmentManager comes from getActivity(). Folders opened from this list are therefore added
     * through the activity's manager rather than a child manager.
     */
    public Folder_Attachment_Search_File_Fragment_Adapter(String siteId, String itemType, String tabType, String fileType, FolderFragment fragment, List<ListOfItem> listBlogPostData, RecyclerView recyclerView) {
        picasso = PicassoUtility.getPicasso();
        this.parentFragment = fragment;
        this.siteId = siteId;
        this.itemType = itemType;
        this.listFiles = listBlogPostData;
        this.recyclerView = recyclerView;
        this.tabType = tabType;
        this.fileType = fileType;
        fragmentManager = fragment.getActivity().getSupportFragmentManager();
    }

    @Override
    public int getItemCount() {

        // The count includes any footer entries, because the loading row is an item in the list
        // and not an extra slot.
        return listFiles != null ? listFiles.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // An entry is a normal row only if it is non-null, has a post type, and that type is not
        // "loadmore" in any letter case. For example, "LoadMore" or a null post type both give
        // ITEM_VIEW_TYPE_FOOTER.
        if (listFiles != null && listFiles.size() > 0) {
            if (listFiles.get(position) != null && (listFiles.get(position).getPostType() != null && !listFiles.get(position).getPostType().equalsIgnoreCase("loadmore"))) {
                return ITEM_VIEW_TYPE_BASIC;
            } else {
                return ITEM_VIEW_TYPE_FOOTER;
            }
        } else {
            return ITEM_VIEW_TYPE_FOOTER;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Search_File_Fragment_ViewHolder) {
            Search_File_Fragment_ViewHolder search_file_fragment_viewHolder = (Search_File_Fragment_ViewHolder) holder;
            // Holders are recycled, so the tag is hidden again on every bind.
            search_file_fragment_viewHolder.textvIewFileTag.setVisibility(View.GONE);

            ListOfItem data = listFiles.get(position);
            if (data != null) {

                // Either flag marks the entry as a folder, and a folder never shows the extension
                // text or the generic file icon.
                if (data.isFolder() || data.isDir()) {
                    search_file_fragment_viewHolder.imageFilePreview.setVisibility(View.VISIBLE);
                    MyUtility.darkModeImagePlaceholderGrey(context,R.drawable.folder);
                    search_file_fragment_viewHolder.imageFilePreview.setImageDrawable(context.getResources().getDrawable(R.drawable.folder));
                    search_file_fragment_viewHolder.imageFilePreview_file.setVisibility(View.GONE);
                    search_file_fragment_viewHolder.fileExtension.setVisibility(View.GONE);
                } else {

                    // A thumbnail is loaded only if the item is an image, the device is online and
                    // the thumbnail URL is non-empty. Otherwise the row falls back to the
                    // type-based icon below.
                    if (data.getIsImage() && MyUtility.isConnected() && data.getThumbnailImg() != null && !data.getThumbnailImg().isEmpty()) {
                        search_file_fragment_viewHolder.imageFilePreview.setVisibility(View.VISIBLE);
                        search_file_fragment_viewHolder.imageFilePreview_file.setVisibility(View.GONE);
                        search_file_fragment_viewHolder.fileExtension.setVisibility(View.GONE);
                        new PicassoUtility.PicassoUtilityBuilder(data.getThumbnailImg(), search_file_fragment_viewHolder.imageFilePreview)
                                .setPlaceholderResId(R.drawable.file_small)
                                .setTransformation(MyUtility.getTransformation(context))
                                .build()
                                .loadImage();
                    } else if (data.getType() != null && !data.getType().isEmpty()) {
                        // Shows the raw type lowercased as the extension label, so "PDF" is
                        // displayed as "pdf".
                        search_file_fragment_viewHolder.imageFilePreview.setVisibility(View.GONE);
                        search_file_fragment_viewHolder.imageFilePreview_file.setVisibility(View.VISIBLE);
                        search_file_fragment_viewHolder.fileExtension.setVisibility(View.VISIBLE);
                        search_file_fragment_viewHolder.fileExtension.setText(data.getType().toLowerCase());

                    } else {
                        // If there is no type, only the generic file icon is shown, with no label.
                        search_file_fragment_viewHolder.imageFilePreview.setVisibility(View.GONE);
                        search_file_fragment_viewHolder.imageFilePreview_file.setVisibility(View.VISIBLE);
                        search_file_fragment_viewHolder.fileExtension.setVisibility(View.GONE);
                    }
                }

                if (data.getTitle() != null && !data.getTitle().isEmpty()) {
                    search_file_fragment_viewHolder.textViewTitlText.setText(data.getTitle());
                    search_file_fragment_viewHolder.textViewTitlText.setVisibility(View.VISIBLE);
                } else {
                    search_file_fragment_viewHolder.textViewTitlText.setVisibility(View.GONE);
                }

                // A NullPointerException from the size lookup or formatting is logged, and the
                // size row is hidden instead of ending the bind.
                try {
                    // A size of zero or less hides the size text. Positive byte counts are
                    // formatted by MyUtility.convertbytetoSize.
                    if (data.getSize() > 0) {
                        search_file_fragment_viewHolder.textViewFileSize.setText("" + MyUtility.convertbytetoSize(data.getSize()));
                        search_file_fragment_viewHolder.textViewFileSize.setVisibility(View.VISIBLE);
                    } else {
                        search_file_fragment_viewHolder.textViewFileSize.setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {
                    BugFenderUtil.logErrorModule(e);
                    e.printStackTrace();
                    search_file_fragment_viewHolder.textViewFileSize.setVisibility(View.GONE);
                }

                // The listener is set again on each bind so that it captures this position's item,
                // not the item a recycled holder showed before.
                search_file_fragment_viewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (data != null && (data.isFolder() || data.isDir())) {

                            // When offline, tapping a folder does nothing, and nothing is opened
                            // or selected.
                            if (MyUtility.isConnected()) {
                                FolderFragment folderFragment = new FolderFragment();
                                // The new fragment gets this item's id, title and type, plus the
                                // adapter's tab type, file type and site id, so the next level
                                // keeps the same filters.
                                folderFragment = FolderFragment.newInstance(data.isFolder(), data.getType(), tabType, fileType, data.getTitle(), data.getId(), siteId);
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                // add, not replace, keeps the current folder list under the new
                                // one. The back-stack entry lets Back return to it.
                                fragmentTransaction.add(R.id.container_layout, folderFragment).addToBackStack("selfprofile");
                                fragmentTransaction.commit();
                            }

                        } else {
                            if (data != null && (!data.isFolder() || !data.isDir())) {
                                // Non-folder items are handed back to the parent fragment, which
                                // decides what selecting a file does.
                                parentFragment.fileSelected(data);
                            }
                        }

                    }
                });

                // The favourite control from the shared row layout is always hidden in this list.
                search_file_fragment_viewHolder.rLayoutFavorite.setVisibility(View.GONE);
            }

        } else {
            if (MyUtility.isConnected()) {

                // Only two holder types are created in onCreateViewHolder, so every holder that is
                // not a file row is a ProgressViewHolder.
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;

                // The footer spins only when the device is connected. When offline the bar is
                // hidden, so the row takes up space but shows no progress.
                progressViewHolder.progressBar.setVisibility(View.VISIBLE);
                progressViewHolder.progressBar.setIndeterminate(true);

            } else {
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                progressViewHolder.progressBar.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType other than ITEM_VIEW_TYPE_BASIC inflates the progress footer.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == ITEM_VIEW_TYPE_BASIC) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.favourites_files_adapter_row, parent, false);
            viewHolder = new Search_File_Fragment_ViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress_bar, parent, false);
            viewHolder = new ProgressViewHolder(itemView);
        }
        return viewHolder;
    }

    /**
     * Holds the views of one file row. Its constructor also sets the adapter's shared context,
     * which is used later in onBindViewHolder.
     */
    public class Search_File_Fragment_ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView textViewTitlText;
        RelativeLayout rLayoutFavorite;
        public TextView textvIewFileTag;
        public TextView textViewFileSize, fileExtension;
        ImageView imageViewFavourite, imageFilePreview, imageFilePreview_file;
        LinearLayout parentLayout;

        public Search_File_Fragment_ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            context = itemView.getContext();

            textViewTitlText = (TextView) itemView.findViewById(R.id.textViewTitlText);
            rLayoutFavorite = (RelativeLayout) itemView.findViewById(R.id.rLayoutFavorite);
            textvIewFileTag = (TextView) itemView.findViewById(R.id.textvIewFileTag);
            textViewFileSize = (TextView) itemView.findViewById(R.id.textViewFileSize);
            fileExtension = (TextView) itemView.findViewById(R.id.fileExtension);
            imageViewFavourite = (ImageView) itemView.findViewById(R.id.imageViewFavourite);
            imageFilePreview = (ImageView) itemView.findViewById(R.id.imageFilePreview);
            imageFilePreview_file = (ImageView) itemView.findViewById(R.id.imageFilePreview_file);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.parentLayout);

            textvIewFileTag.setVisibility(View.GONE);

        }

        @Override
        public void onClick(View view) {

        }
    }


}
