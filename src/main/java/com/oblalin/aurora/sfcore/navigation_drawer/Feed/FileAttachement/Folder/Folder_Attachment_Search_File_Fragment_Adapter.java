/*
 * Renders the rows of FolderFragment's list: each ListOfItem becomes either a file or folder row,
 * or a progress footer when the item is null or its post type is null or "loadmore". The list is
 * the fragment's own listFilesAll, held by reference, so the fragment changes it and makes the
 * notify calls itself. Tapping a folder row adds a new FolderFragment for that folder onto the
 * activity's back stack; tapping any other row hands the item back through
 * parentFragment.fileSelected.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.Folder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.network.PicassoUtility;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.views.ProgressViewHolder;

import java.util.List;

public class Folder_Attachment_Search_File_Fragment_Adapter extends RecyclerView.Adapter {

    /**
     * The two values returned by getItemViewType, which onCreateViewHolder uses to choose the row
     * layout or the progress layout.
     */
    private final int ITEM_VIEW_TYPE_BASIC = 0;
    private final int ITEM_VIEW_TYPE_FOOTER = 1;
    private final List<ListOfItem> listFiles;
    public FragmentManager fragmentManager;
    FolderFragment parentFragment;
    boolean isLoading = false;
    /**
     * Set by each row holder's constructor from its view. Binding uses it only for row holders, so
     * by then at least one holder has set it.
     */
    private Context context;
    RecyclerView recyclerView;
    String comeFrom, itemType, siteId, tabType, fileType;
    Picasso picasso = PicassoUtility.getPicasso();

    /**
     * requestAdapter must already be attached to an activity, because the fragment manager comes
     * from it here; the fragment builds this adapter in onCreateView, where that holds.
     */
    public Folder_Attachment_Search_File_Fragment_Adapter(String comeFrom, String siteId, String contentType, String tabType, String fileType, FolderFragment requestAdapter, List<ListOfItem> filefromSitesDoman, RecyclerView displayedRecyclerview) {
        this.parentFragment = requestAdapter;
        this.comeFrom = comeFrom;
        this.siteId = siteId;
        this.itemType = contentType;
        this.listFiles = filefromSitesDoman;
        this.recyclerView = displayedRecyclerview;
        this.tabType = tabType;
        this.fileType = fileType;
        fragmentManager = requestAdapter.getActivity().getSupportFragmentManager();
    }

    @Override
    public int getItemViewType(int position) {
        // A row counts as basic only when the item exists and has a non-null post type other than
        // "loadmore" in any case; everything else, a null post type included, is drawn as the
        // footer.
        if (listFiles != null && listFiles.size() > 0 && listFiles.get(position) != null && listFiles.get(position).getPostType() != null && !listFiles.get(position).getPostType().equalsIgnoreCase("loadmore")) {
            return ITEM_VIEW_TYPE_BASIC;
        }
        return ITEM_VIEW_TYPE_FOOTER;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof Search_File_Fragment_ViewHolder) {
            final Search_File_Fragment_ViewHolder view = (Search_File_Fragment_ViewHolder) holder;
            // Holders are reused, so the tag is hidden again on every bind.
            view.textvIewFileTag.setVisibility(View.GONE);
            final ListOfItem data = listFiles.get(position);

            if (data != null) {

                // Either folder flag is enough to show the folder icon.
                if (data.getIsFolder() == 1 || data.isDir()) {
                    view.imageFilePreview.setVisibility(View.VISIBLE);
                    MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.folder);
                    view.imageFilePreview.setImageDrawable(context.getResources().getDrawable(R.drawable.folder));
                    view.imageFilePreview_file.setVisibility(View.GONE);
                    view.fileExtension.setVisibility(View.GONE);

                } else {
                    if (data.getIsFolder() == 1 && data.isDir()) {


                    } else if (data.getIsImage() && MyUtility.isConnected()) {
                        String url = "";
                        if (MyUtility.isValidString(data.getImgTHUMB240BY180URL())) {
                            url = data.getImgTHUMB240BY180URL();
                        } else if (MyUtility.isValidString(data.getContentDocumentId())) {
                            url = MyUtility.sitethumbnailImageUrl(data.getContentDocumentId());
                        }
                        view.imageFilePreview.setVisibility(View.VISIBLE);
                        view.imageFilePreview_file.setVisibility(View.GONE);
                        view.fileExtension.setVisibility(View.GONE);
                        PicassoUtility.PicassoUtilityBuilder picassoUtilityBuilder = new PicassoUtility.PicassoUtilityBuilder(url, view.imageFilePreview);
                        picassoUtilityBuilder.setPlaceholderResId(R.drawable.file_small).setTransformation(MyUtility.getTransformation(context)).build().loadImage();

                    } else if (data.getType() != null && !data.getType().isEmpty()) {

                        view.imageFilePreview.setVisibility(View.GONE);
                        view.imageFilePreview_file.setVisibility(View.VISIBLE);
                        view.fileExtension.setVisibility(View.VISIBLE);
                        view.fileExtension.setText(data.getFileExtension().toLowerCase());
                    } else {
                        view.imageFilePreview.setVisibility(View.GONE);
                        view.imageFilePreview_file.setVisibility(View.VISIBLE);
                        view.fileExtension.setVisibility(View.GONE);
                    }
                }

                // The arrow depends on isDir() alone, so an item flagged only by getIsFolder()
                // gets the folder icon but no arrow.
                if (data.isDir()) {
                    view.imgForwardArrow.setVisibility(View.VISIBLE);
                } else {
                    view.imgForwardArrow.setVisibility(View.GONE);
                }

                if (data.getTitle() != null && !data.getTitle().isEmpty()) {
                    view.textViewTitlText.setText(data.getTitle());
                    view.textViewTitlText.setVisibility(View.VISIBLE);
                } else {
                    view.textViewTitlText.setVisibility(View.GONE);
                }

                // A NullPointerException while reading or formatting the size is logged, and the
                // size line is hidden, as it is for a size of zero or less.
                try {
                    if (data.getSize() > 0) {
                        view.textViewFileSize.setText("" + MyUtility.convertbytetoSize(data.getSize()));
                        view.textViewFileSize.setVisibility(View.VISIBLE);
                    } else {
                        view.textViewFileSize.setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {
                    BugFenderUtil.logErrorModule(e);
                    e.printStackTrace();
                    view.textViewFileSize.setVisibility(View.GONE);
                }

                // A new listener is set on every bind so that it captures this position's item.
                view.parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (data != null && (data.getIsFolder() == 1 || data.isDir())) {
                            // Opening a subfolder needs a connection; offline, a tap on a folder
                            // does nothing. The new fragment is added over this one in
                            // container_layout, and the back stack entry lets Back return to this
                            // folder.
                            if (MyUtility.isConnected()) {
                                FolderFragment requestFragment = new FolderFragment();
                                requestFragment = FolderFragment.newInstance(comeFrom, data.getType(), tabType, fileType, data.getTitle(), data.getId(), Folder_Attachment_Search_File_Fragment_Adapter.this.siteId);

                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.add(R.id.container_layout, requestFragment).addToBackStack("selfprofile");
                                fragmentTransaction.commit();

                            }
                        } else {
                            if (data != null && (data.getIsFolder() != 1 || !data.isDir())) {

                                // Items that are not folders go back to the fragment, which opens
                                // or returns them.
                                parentFragment.fileSelected(data);
                            }
                        }
                    }
                });
                view.imageViewFavourite.setVisibility(View.GONE);
            }
        } else {
            // The footer spinner shows only when connected; offline it stays hidden.
            if (MyUtility.isConnected()) {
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
    public int getItemCount() {
        // The count includes a trailing "loadmore" placeholder while a page is loading.
        return listFiles != null ? listFiles.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v;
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
     * Caches one row's views and, on creation, stores its context in the adapter's context field.
     */
    public class Search_File_Fragment_ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView textViewTitlText, textViewFileSize, fileExtension, textvIewFileTag;
        RelativeLayout rLayoutFavorite;
        ImageView imageViewFavourite;
        ImageView imageFilePreview, imageFilePreview_file, imgForwardArrow;
        LinearLayout parentLayout;

        public Search_File_Fragment_ViewHolder(View view) {
            super(view);
            // The holder's own onClick is empty, so taps are handled only by the parentLayout
            // listener set during binding.
            view.setOnClickListener(this);
            context = view.getContext();

            textViewTitlText = (TextView) view.findViewById(R.id.textViewTitlText);
            rLayoutFavorite = (RelativeLayout) view.findViewById(R.id.rLayoutFavorite);
            textvIewFileTag = (TextView) view.findViewById(R.id.textvIewFileTag);
            textViewFileSize = (TextView) view.findViewById(R.id.textViewFileSize);
            fileExtension = (TextView) view.findViewById(R.id.fileExtension);
            imageViewFavourite = (ImageView) view.findViewById(R.id.imageViewFavourite);
            imageFilePreview = (ImageView) view.findViewById(R.id.imageFilePreview);
            imageFilePreview_file = (ImageView) view.findViewById(R.id.imageFilePreview_file);
            imgForwardArrow = (ImageView) view.findViewById(R.id.imgArrow);
            parentLayout = (LinearLayout) view.findViewById(R.id.parentLayout);

            textvIewFileTag.setVisibility(View.GONE);


        }

        @Override
        public void onClick(View view) {
        }
    }
}
