/*
 * Shows a list of files and folders the user can pick from as an attachment, with a loading row at
 * the end. Each row's view type depends on its item's post type. Binding fills in the preview,
 * title and size, and sets a click handler. Picking a file passes the item back to the parent
 * fragment. Picking a folder, when online, opens the folder screen through the parent's activity
 * so that the result returns there. The shared context field is set when the first row holder is
 * created, and binding rows depends on it.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.Folder.FolderActivity;
import com.oblalin.aurora.sfcore.network.PicassoUtility;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.views.ProgressViewHolder;

import java.util.List;

public class Attachment_Search_File_Fragment_Adapter extends RecyclerView.Adapter {

    /**
     * View type for a real file or folder row, inflated as the file row layout.
     */
    private final int ITEM_VIEW_TYPE_BASIC = 0;
    /**
     * View type for the progress row. It is also used for empty, null or untyped entries.
     */
    private final int ITEM_VIEW_TYPE_FOOTER = 1;
    boolean isLoading = false;
    private final List<ListOfItem> listFiles;
    RecyclerView recyclerView;
    Picasso picasso = PicassoUtility.getPicasso();
    public FragmentManager fragmentManager;
    String tabType;
    String fileType;
    /**
     * Receives file selections, and provides the activity used to open folders and to get the
     * fragment manager.
     */
    AllFiles_Fragment parentFragment;
    /**
     * Null until a row holder has been created. RecyclerView creates a holder before binding it,
     * so it is set before any row bind reads it.
     */
    private Context context;

    /**
     * The parent fragment must already be attached, because its activity is read here to get the
     * fragment manager.
     */
    public Attachment_Search_File_Fragment_Adapter(String tabType, String fileType, AllFiles_Fragment parentFragment,
                                                   List<ListOfItem> listFiles, RecyclerView recyclerView) {
        this.parentFragment = parentFragment;
        this.listFiles = listFiles;
        this.recyclerView = recyclerView;
        this.tabType = tabType;
        this.fileType = fileType;
        fragmentManager = parentFragment.getActivity().getSupportFragmentManager();
    }

    /**
     * Counts every entry, including the trailing load-more placeholder, so that placeholder gets
     * its own row.
     */
    @Override
    public int getItemCount() {

        if (listFiles != null) {
            return listFiles.size();
        }

        return 0;
    }

    /**
     * An entry becomes a real row only if it is non-null and has a post type other than
     * "loadmore", compared ignoring case. For example, a post type of "LoadMore" or null gives the
     * footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (listFiles != null && listFiles.size() > 0) {
            if (listFiles.get(position) != null) {
                if (listFiles.get(position).getPostType() != null) {
                    if (!listFiles.get(position).getPostType().equalsIgnoreCase("loadmore")) {
                        return ITEM_VIEW_TYPE_BASIC;
                    } else {
                        return ITEM_VIEW_TYPE_FOOTER;
                    }
                } else {
                    return ITEM_VIEW_TYPE_FOOTER;
                }
            }
        }
        return ITEM_VIEW_TYPE_FOOTER;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Search_File_Fragment_ViewHolder) {
            Search_File_Fragment_ViewHolder searchHolder = (Search_File_Fragment_ViewHolder) holder;
            // Hidden on every bind, because recycled holders may carry over state.
            searchHolder.textvIewFileTag.setVisibility(View.GONE);
            final ListOfItem data = listFiles.get(position);
            if (null != data) {
                // Any value other than 1 is treated as a file. Exactly 1 takes the folder branch
                // below, so the two branches cover every value.
                if (data.getIsFolder() != 1) {
                    // A thumbnail is loaded only for images, while online, and with a non-empty
                    // thumbnail URL. Otherwise the row falls back to the generic file icon.
                    if (data.getIsImage() && MyUtility.isConnected() && data.getImgTHUMB240BY180URL() != null && !data.getImgTHUMB240BY180URL().isEmpty()) {
                        searchHolder.imageFilePreview.setVisibility(View.VISIBLE);
                        searchHolder.imageFilePreview_file.setVisibility(View.GONE);
                        searchHolder.fileExtension.setVisibility(View.GONE);

                        new PicassoUtility.PicassoUtilityBuilder(data.getImgTHUMB240BY180URL(), searchHolder.imageFilePreview)
                                .setPlaceholderResId(R.drawable.file_small)
                                .setTransformation(MyUtility.getTransformation_context(context))
                                .build()
                                .loadImage();

                    } else if (data.getType() != null && !data.getType().isEmpty()) {
                        // Shows the file icon with the type written over it in lower case, so a
                        // type of "PDF" shows as "pdf".
                        searchHolder.imageFilePreview.setVisibility(View.GONE);
                        searchHolder.imageFilePreview_file.setVisibility(View.VISIBLE);
                        searchHolder.fileExtension.setVisibility(View.VISIBLE);
                        searchHolder.fileExtension.setText(data.getType().toLowerCase());

                    } else {
                        // No usable type, so only the generic file icon is shown, with no label.
                        searchHolder.imageFilePreview.setVisibility(View.GONE);
                        searchHolder.imageFilePreview_file.setVisibility(View.VISIBLE);
                        searchHolder.fileExtension.setVisibility(View.GONE);
                    }
                } else if (data.getIsFolder() == 1) {
                    // Folders always get the fixed folder drawable, never a loaded thumbnail.
                    searchHolder.imageFilePreview.setVisibility(View.VISIBLE);
                    MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.folder);
                    searchHolder.imageFilePreview.setImageDrawable(context.getResources().getDrawable(R.drawable.folder));

                    searchHolder.imageFilePreview_file.setVisibility(View.GONE);
                    searchHolder.fileExtension.setVisibility(View.GONE);
                }

                // The arrow follows the directory flag, which is read separately from the folder
                // flag that picks the icon and click action.
                if (data.isDir()) {
                    searchHolder.imgForwardArrow.setVisibility(View.VISIBLE);
                } else {
                    searchHolder.imgForwardArrow.setVisibility(View.GONE);
                }

                if (data.getTitle() != null && !data.getTitle().isEmpty()) {
                    searchHolder.textViewTitlText.setText(data.getTitle());
                    searchHolder.textViewTitlText.setVisibility(View.VISIBLE);

                } else {
                    searchHolder.textViewTitlText.setVisibility(View.GONE);
                }

                // Only sizes above zero are shown, converted to readable units. A
                // NullPointerException while reading or converting the size hides the size and is
                // logged instead of failing the bind.
                try {
                    if (data.getSize() > 0) {
                        searchHolder.textViewFileSize.setText("" + MyUtility.convertbytetoSize(data.getSize()));
                        searchHolder.textViewFileSize.setVisibility(View.VISIBLE);
                    } else {
                        searchHolder.textViewFileSize.setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    searchHolder.textViewFileSize.setVisibility(View.GONE);
                    BugFenderUtil.logErrorModule(e);
                }

                // The listener is replaced on every bind, so each click uses the item bound to
                // this holder most recently.
                searchHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Files go straight to the parent fragment. A folder tapped while offline
                        // does nothing.
                        if (data != null && data.getIsFolder() != 1) {
                            parentFragment.fileSelected(data);
                        } else if (data != null && data.getIsFolder() == 1 && MyUtility.isConnected()) {
                            // Passes the current tab and file filters, plus the folder's title,
                            // type and id, so the folder screen can list its contents in the same
                            // attach flow.
                            Intent intent = new Intent(parentFragment.getActivity(), FolderActivity.class)
                                    .putExtra("comeFrom", "attachFile")
                                    .putExtra("title", data.getTitle())
                                    .putExtra("tabType", tabType)
                                    .putExtra("fileType", fileType)
                                    .putExtra("itemType", data.getType())
                                    .putExtra("id", data.getId());

                            // Started from the activity rather than the fragment, so the result
                            // with request code 233 is delivered to the activity's result handler.
                            parentFragment.getActivity().startActivityForResult(intent, 233);
                        }
                    }
                });
                // The favourite control is always hidden in this picker.
                searchHolder.imageViewFavourite.setVisibility(View.GONE);

            }
        } else {
            // Any holder that is not a file row is a progress row. Its spinner spins while online
            // and is hidden while offline.
            if (MyUtility.isConnected()) {
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                progressViewHolder.progressBar.setIndeterminate(true);
            } else {
                ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v;
        // Every type other than the basic row gets the progress layout, matching how the view
        // types are chosen.
        if (viewType == ITEM_VIEW_TYPE_BASIC) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_favourites_files_adapter_row, parent, false);
            vh = new Search_File_Fragment_ViewHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_item_progress_bar, parent, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    /**
     * Holds the views of one file row. It also sets the adapter's shared context from the first
     * view it inflates.
     */
    public class Search_File_Fragment_ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView textViewTitlText, fileExtension, textViewFileSize, textvIewFileTag;
        ImageView imageFilePreview;
        ImageView imgForwardArrow;
        LinearLayout parentLayout;
        RelativeLayout rLayoutFavorite;
        ImageView imageViewFavourite, imageFilePreview_file;

        public Search_File_Fragment_ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            // Writes the adapter-wide context, which binding needs for image transformations and
            // the folder drawable.
            context = itemView.getContext();
            textViewTitlText = (TextView) itemView.findViewById(R.id.textViewTitlText);
            rLayoutFavorite = (RelativeLayout) itemView.findViewById(R.id.rLayoutFavorite);
            textvIewFileTag = (TextView) itemView.findViewById(R.id.textvIewFileTag);
            textViewFileSize = (TextView) itemView.findViewById(R.id.textViewFileSize);
            fileExtension = (TextView) itemView.findViewById(R.id.fileExtension);
            imageViewFavourite = (ImageView) itemView.findViewById(R.id.imageViewFavourite);
            imageFilePreview = (ImageView) itemView.findViewById(R.id.imageFilePreview);
            imageFilePreview_file = (ImageView) itemView.findViewById(R.id.imageFilePreview_file);
            imgForwardArrow = (ImageView) itemView.findViewById(R.id.imgArrow);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.parentLayout);
            // Hidden from creation, and hidden again on every bind.
            textvIewFileTag.setVisibility(View.GONE);
        }

        /**
         * Empty. Row taps are handled by the parent layout listener set during binding.
         */
        @Override
        public void onClick(View view) {

        }
    }
}
