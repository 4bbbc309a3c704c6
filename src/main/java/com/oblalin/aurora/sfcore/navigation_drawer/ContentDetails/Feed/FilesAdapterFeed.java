/*
 * Binds a list of feed file attachments into RecyclerView rows showing extension or type, provider
 * tag, name and size, and opens a viewer or a detail screen on tap. Non-null list entries become
 * file rows. Null entries become footer rows, which show a loading spinner only when isLoading is
 * set and the device is connected. The context used for strings and navigation is captured when a
 * file row's view holder is built, so title fallbacks and clicks rely on that having happened.
 * Native videos open in the album viewer as a one-item JSON list, and any other file opens the
 * detail activity.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.AlbumMedia;
import com.oblalin.aurora.sfcore.Model.feed.ListOfFile;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.album.view.AlbumViewerActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.network.PicassoUtility;
import com.oblalin.aurora.sfcore.utils.FileProviderUtil;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.views.ProgressViewHolder;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FilesAdapterFeed extends RecyclerView.Adapter{
    Picasso picasso;
    private Context context;
    /**
     * Holds the caller's list reference, so changes the caller makes show up on the next bind.
     * Null entries mark footer positions.
     */
    private final List<ListOfFile> listFiles;
    private final int ITEM_VIEW_TYPE_BASIC = 0;
    private final int ITEM_VIEW_TYPE_FOOTER = 1;
    /**
     * Package-visible. When true and the device is online, footer rows show the spinner.
     */
    boolean isLoading = false;
    RecyclerView recyclerView;
    /**
     * When false, rows still render but taps do nothing.
     */
    boolean isClickEnabled;


    public FilesAdapterFeed(List<ListOfFile> listFiles , RecyclerView recyclerView, boolean isClickEnabled) {
        picasso = PicassoUtility.getPicasso();
        this.isClickEnabled = isClickEnabled;
        this.listFiles = listFiles;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder recyclerViewHolder;
        //inflate your layout and pass it to view holder
        if(viewType ==ITEM_VIEW_TYPE_BASIC) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_files_adapter_feed, parent, false);
            recyclerViewHolder = new Search_File_Fragment_ViewHolder(view);
        }
        else
        {
            view=LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_item_progress_bar,parent,false);
            recyclerViewHolder = new ProgressViewHolder(view);

        }
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        //type cast holder to particular ViewHolder
        if (holder instanceof Search_File_Fragment_ViewHolder) {
            final Search_File_Fragment_ViewHolder search_file_fragment_viewHolder =(Search_File_Fragment_ViewHolder)holder;
            final ListOfFile data = listFiles.get(position);
            //set data to your views
            if (data != null) {
                // The extension takes priority over the type, and either one is shown lowercased,
                // e.g. "PDF" shows as "pdf". When neither is set, only the label is hidden and the
                // preview images keep the visibility the recycled view already had.
                if(data.getFileExtension()!=null && !data.getFileExtension().isEmpty()) {
                    search_file_fragment_viewHolder.imageFilePreview.setVisibility(View.GONE);
                    search_file_fragment_viewHolder.imageFilePreview_file.setVisibility(View.VISIBLE);
                    search_file_fragment_viewHolder.fileExtension.setVisibility(View.VISIBLE);
                    search_file_fragment_viewHolder.fileExtension.setText(data.getFileExtension().toLowerCase());
                }
                else if(data.getType()!=null && !data.getType().isEmpty()) {
                    search_file_fragment_viewHolder.imageFilePreview.setVisibility(View.GONE);
                    search_file_fragment_viewHolder.imageFilePreview_file.setVisibility(View.VISIBLE);
                    search_file_fragment_viewHolder.fileExtension.setVisibility(View.VISIBLE);
                    search_file_fragment_viewHolder.fileExtension.setText(data.getType().toLowerCase());
                }
                else{
                    search_file_fragment_viewHolder.fileExtension.setVisibility(View.GONE);
                }


                //setting file tag
                String providerName = FileProviderUtil.Companion.getFileProviderTag(data.getProvider());
                if(!providerName.isEmpty()){
                    search_file_fragment_viewHolder.textvIewFileTag.setText(providerName);
                    search_file_fragment_viewHolder.textvIewFileTag.setVisibility(View.VISIBLE);
                }else {
                    search_file_fragment_viewHolder.textvIewFileTag.setVisibility(View.GONE);
                }


                // The title falls back in order: name, then title, then a no-longer-available
                // message for inaccessible files. An accessible file with neither name nor title
                // gets no title view.
                if(data.getName()!=null && !data.getName().isEmpty()){
                    search_file_fragment_viewHolder.textViewTitlText.setText(data.getName());
                    search_file_fragment_viewHolder.textViewTitlText.setVisibility(View.VISIBLE);
                }else if(data.getTitle()!=null && !data.getTitle().isEmpty()){
                    search_file_fragment_viewHolder.textViewTitlText.setText(data.getTitle());
                    search_file_fragment_viewHolder.textViewTitlText.setVisibility(View.VISIBLE);
                }
                else if(!data.isAccessible()){
                    search_file_fragment_viewHolder.textViewTitlText.setVisibility(View.VISIBLE);
                    search_file_fragment_viewHolder.textViewTitlText.setText(context.getString(R.string.file_no_longer_available));
                }
                else{
                    search_file_fragment_viewHolder.textViewTitlText.setVisibility(View.GONE);
                }

                // A size above zero is formatted by convertbytetoSize, and zero or below hides the
                // size. A NullPointerException while reading the size also hides it and is logged.
                try {
                    if (data.getSize() > 0) {
                        search_file_fragment_viewHolder.textViewFileSize.setVisibility(View.VISIBLE);
                        String convertedSize = MyUtility.convertbytetoSize(data.getSize());
                        search_file_fragment_viewHolder.textViewFileSize.setText("" + convertedSize);
                    } else {
                        search_file_fragment_viewHolder.textViewFileSize.setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    search_file_fragment_viewHolder.textViewFileSize.setVisibility(View.GONE);
                    BugFenderUtil.logErrorModule(e);

                }

                // The listener captures this position's data, so each bind gives a recycled holder
                // a new listener for its current file.
                search_file_fragment_viewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data != null && isClickEnabled) {
                            // Only a context of native_video, in any case, opens the album viewer.
                            // It passes a JSON list of one video item whose video id is the file
                            // id, starting at position 0.
                            if(MyUtility.isValidString(data.getContext()) && data.getContext().equalsIgnoreCase("native_video")){
                                List<AlbumMedia> newList = new ArrayList<AlbumMedia>();
                                AlbumMedia media = new AlbumMedia();
                                media.setVideoProvider(data.getContext());
                                media.setVideoId(data.getId());
                                media.setVideo(true);
                                newList.add(media);
                                Intent mIntent = new Intent(context, AlbumViewerActivity.class);
                                Gson gson = new Gson();
                                String myjsons = gson.toJson(newList);
                                mIntent.putExtra("comingFrom", "file");
                                mIntent.putExtra("IS_SCREEN_FILE", true);
                                mIntent.putExtra("myjsons", myjsons);
                                mIntent.putExtra("toShowApproveReject",false);
                                mIntent.putExtra("isApproved",true);
                                mIntent.putExtra("position", 0);
                                mIntent.putExtra("author_people_id", "");
                                context.startActivity(mIntent);
                            }else {
                                // Any other file opens DetailActivity_All as FileDetail, and the
                                // file id goes in as both fileid and externalfileid.
                                context.startActivity(new Intent(context, DetailActivity_All.class)
                                        .putExtra("context", data.getType())
                                        .putExtra("contentType", "FileDetail")
                                        .putExtra("fileid", data.getId())
                                        .putExtra("rootDirectory", data.getRootDirectory())
                                        .putExtra("context", data.getContext())
                                        .putExtra("externalfileid", data.getId())
                                        .putExtra("location", ""));
                            }
                        }
                    }
                });



                search_file_fragment_viewHolder.textViewFileSize.setVisibility(View.GONE);
                search_file_fragment_viewHolder.rLayoutFavorite.setVisibility(View.GONE);
            }
        } else {
            // The footer shows an indeterminate spinner only while loading and connected;
            // otherwise the spinner is hidden.
            if(isLoading && MyUtility.isConnected()){
                ProgressViewHolder progressViewHolder =((ProgressViewHolder)holder);
                progressViewHolder.progressBar.setVisibility(View.VISIBLE);
                progressViewHolder.progressBar.setIndeterminate(true);
            }
            else {
                ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created and getItemViewType is never asked.
        return listFiles != null ? listFiles.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: entries [file, file, null] give view types 0, 0 and 1 for positions 0 to 2.
        if(listFiles != null && listFiles.size()>0 && listFiles.get(position) != null)
            return ITEM_VIEW_TYPE_BASIC;
        else
            return ITEM_VIEW_TYPE_FOOTER;
    }

    public class Search_File_Fragment_ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView textViewFileSize,textvIewFileTag,fileExtension,textViewTitlText;
        ImageView imageViewFavourite,imageFilePreview,imageFilePreview_file;
        RelativeLayout rLayoutFavorite;
        LinearLayout parentLayout;
        FrameLayout frameimageTitleMain;

        public Search_File_Fragment_ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The row's own click handler is empty. Taps are handled by the parentLayout listener
            // set in onBindViewHolder.
            itemView.setOnClickListener(this);
            // Sets the adapter's context, which the title fallback and click handlers use later.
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

        @Override
        public void onClick(View v) {

        }
    }
}
