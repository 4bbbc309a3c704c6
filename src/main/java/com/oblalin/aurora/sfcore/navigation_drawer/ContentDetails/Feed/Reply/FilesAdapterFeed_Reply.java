/*
 * Binds a list of file entries into a RecyclerView, where each non-null entry becomes a file row
 * and each null entry becomes a progress-spinner row. A file row shows an extension or type label,
 * a provider tag and a title. When clicks are enabled, tapping a file row opens DetailActivity_All
 * with the file's id, root directory and context. The shared context field is filled by the
 * file-row ViewHolder constructor, so a file row exists, and the field is set, by the time any
 * click handler can run.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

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

import com.oblalin.aurora.sfcore.Model.feed.ListOfFile;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.utils.FileProviderUtil;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.views.ProgressViewHolder;

import java.util.List;

/**
 * Adapter for a list of files, with a progress row as footer.
 */
public class FilesAdapterFeed_Reply extends RecyclerView.Adapter {
    
    private Context context;
    private List<ListOfFile> listFiles;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; any type
     * other than ITEM_VIEW_TYPE_BASIC gets the progress layout.
     */
    private final int ITEM_VIEW_TYPE_BASIC = 0;
    private final int ITEM_VIEW_TYPE_FOOTER = 1;
    RecyclerView recyclerView;
    /**
     * Read only when binding the progress row: the spinner shows while this is true and the device
     * is connected.
     */
    boolean isLoading = false;
    /**
     * Taken from the constructor; when false, tapping a file row does nothing.
     */
    boolean isClickEnabled = false;

    public FilesAdapterFeed_Reply(List<ListOfFile> listFiles, RecyclerView recyclerView, boolean isClickEnabled) {
        this.isClickEnabled = isClickEnabled;
        this.listFiles = listFiles;
        this.recyclerView = recyclerView;
    }
    
    /**
     * Counts every entry, including null ones, so a null placed in listFiles produces the footer
     * row; a null list yields zero rows.
     */
    @Override
    public int getItemCount() {
        if(listFiles != null){
            return listFiles.size();
        }
        return 0;
    }
    
    /**
     * A position gets the footer type exactly when its entry is null. The size check covers the
     * empty list, though with zero items RecyclerView asks for no view types.
     */
    @Override
    public int getItemViewType(int position) {
        if (listFiles != null && listFiles.size() > 0 && listFiles.get(position) != null) {
            return ITEM_VIEW_TYPE_BASIC;
        }
        return ITEM_VIEW_TYPE_FOOTER;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof Search_File_Fragment_ViewHolder) {
            Search_File_Fragment_ViewHolder viewHolder = (Search_File_Fragment_ViewHolder) holder;
            final ListOfFile data = listFiles.get(position);

            if (data != null) {
                // The label prefers the file extension and falls back to the type, lowercased
                // either way, so an extension of PDF shows as pdf; with neither, the label is
                // hidden.
                if (data.getFileExtension() != null && !data.getFileExtension().isEmpty()) {

                    viewHolder.imageFilePreview.setVisibility(View.GONE);
                    viewHolder.imageFilePreview_file.setVisibility(View.VISIBLE);

                    viewHolder.fileExtension.setVisibility(View.VISIBLE);
                    viewHolder.fileExtension.setText(data.getFileExtension().toString().toLowerCase());
                } else if (data.getType() != null && !data.getType().isEmpty()){
                    viewHolder.imageFilePreview.setVisibility(View.GONE);
                    viewHolder.imageFilePreview_file.setVisibility(View.VISIBLE);

                    viewHolder.fileExtension.setVisibility(View.VISIBLE);
                    viewHolder.fileExtension.setText(data.getType().toString().toLowerCase());
                }else {
                    viewHolder.fileExtension.setVisibility(View.GONE);
                }
                
                // The provider is mapped to a display tag; an empty tag hides the tag view, so a
                // recycled row does not keep another file's tag.
                String fileProvider = FileProviderUtil.Companion.getFileProviderTag(data.getProvider());
                if (!fileProvider.isEmpty()) {
                    viewHolder.textvIewFileTag.setText(fileProvider);
                    viewHolder.textvIewFileTag.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.textvIewFileTag.setVisibility(View.GONE);
                }

                // The title comes from the name, else from the title field; with neither, the view
                // is hidden.
                if (data.getName() != null && !data.getName().isEmpty()) {
                    viewHolder.textViewTitlText.setVisibility(View.VISIBLE);
                    viewHolder.textViewTitlText.setText(data.getName());
                }else if ((data.getTitle() != null && !data.getTitle().isEmpty())) {
                    viewHolder.textViewTitlText.setVisibility(View.VISIBLE);
                    viewHolder.textViewTitlText.setText(data.getTitle());
                } else {
                    viewHolder.textViewTitlText.setVisibility(View.GONE);
                }
                
                // Shows the formatted size only for a positive size. A NullPointerException while
                // reading or formatting it hides the field and is reported through BugFenderUtil
                // instead of ending the bind.
                try{
                    if(data.getSize() > 0){
                        viewHolder.textViewFileSize.setVisibility(View.VISIBLE);
                        viewHolder.textViewFileSize.setText(""+ MyUtility.convertbytetoSize(data.getSize()));
                    } else {
                        viewHolder.textViewFileSize.setVisibility(View.GONE);
                    }
                }catch (NullPointerException ex){
                    ex.printStackTrace();
                    viewHolder.textViewFileSize.setVisibility(View.GONE);
                    BugFenderUtil.logErrorModule(ex);
                }

                // The listener is replaced on every bind and captures this position and item. When
                // tapped, it reads the file id and root directory from listFiles at that position,
                // while the type and context come from the captured item.
                viewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opening the detail screen needs connectivity, isClickEnabled and a
                        // non-empty file id; otherwise the tap is ignored. context here is the
                        // value stored by the ViewHolder constructor.
                        if (data != null && MyUtility.isConnected()) {
                            if (isClickEnabled && listFiles.get(position).getId() != null && listFiles.get(position).getId().length() > 0) {
                                context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("contentType", "FileDetail")
                                        .putExtra("context", data.getType()).putExtra("rootDirectory", listFiles.get(position).getRootDirectory())
                                        .putExtra("fileid", listFiles.get(position).getId())
                                        .putExtra("context", data.getContext())
                                        .putExtra("location", ""));
                            }
                        }

                    }
                });

                // This runs after the size branch, so the size field and the favourite area are
                // both hidden on every bound file row.
                viewHolder.textViewFileSize.setVisibility(View.GONE);
                viewHolder.rLayoutFavorite.setVisibility(View.GONE);
            }
        } else {
            // Any holder that is not a file row is a ProgressViewHolder, because
            // onCreateViewHolder creates only these two kinds. In the else case the bar is hidden
            // explicitly, so a reused footer does not keep spinning.
            if (isLoading && MyUtility.isConnected()) {
                ProgressViewHolder loadingViewHolder = (ProgressViewHolder) holder;
                loadingViewHolder.progressBar.setVisibility(View.VISIBLE);
                loadingViewHolder.progressBar.setIndeterminate(true);
            }else {
                ProgressViewHolder loadingViewHolder = (ProgressViewHolder) holder;
                loadingViewHolder.progressBar.setVisibility(View.GONE);
            }

        }
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder recyclerViewHolder;
        if (viewType == ITEM_VIEW_TYPE_BASIC) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_files_adapter_feed_reply, parent, false);
            recyclerViewHolder = new Search_File_Fragment_ViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_item_progress_bar, parent, false);
            recyclerViewHolder = new ProgressViewHolder(v);
        }
        return recyclerViewHolder;
    }
    
    /**
     * ViewHolder for a file row.
     */
    public class Search_File_Fragment_ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public TextView textViewTitlText;
        public TextView textViewFileSize;
        public TextView textvIewFileTag, fileExtension;
        RelativeLayout rLayoutFavorite;
        ImageView imageViewFavourite;
        ImageView imageFilePreview, imageFilePreview_file;
        FrameLayout frameimageTitleMain;
        LinearLayout parentLayout;
        
        public Search_File_Fragment_ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            // Writes the row's context into the adapter-wide field that the click handlers in
            // onBindViewHolder use to start the detail activity.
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
        }
        
        /**
         * Does nothing; taps are handled by the listener set on parentLayout during binding.
         */
        @Override
        public void onClick(View v) {
        }
    }
}
