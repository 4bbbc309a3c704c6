/*
 * Binds album media into square grid cells imageWidth pixels on a side, loading a thumbnail with
 * Picasso and adding a video overlay on video items. A cell opens AlbumViewerActivity for result,
 * passing the whole media list as JSON plus the cell's index, either when tapped through
 * OnImageClickListener or once, automatically, when the bound item's id matches mediaIdToOpen.
 * Approval state and author id are set after construction and read only at launch time, so they
 * must be set before a launch to reach the viewer.
 */
package com.oblalin.aurora.zeus.content_detail.album;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.album.view.AlbumViewerActivity;
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment;
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.AlbumMedia;
import com.oblalin.aurora.zeus.utils.MyUtility;

import com.google.gson.Gson;

import java.util.ArrayList;
import com.oblalin.aurora.zeus.network.PicassoUtility;

/**
 * Square thumbnail grid for album media; tapping a cell, or the first binding of the cell whose
 * id equals mediaIdToOpen, opens AlbumViewerActivity.
 */
public class GridViewImageAdapter extends BaseAdapter {
    boolean isApproved = false;
    /**
     * Id of the item to open on its first bind; null, empty or "nothing" in any case turns
     * auto-open off.
     */
    String mediaIdToOpen;
    boolean toShowApproveReject = false;
    String authorPeopleId;
    Picasso picasso = PicassoUtility.getPicasso();

    // Images ArryaList
    private ArrayList<AlbumMedia> albumMediaList = new ArrayList<>();
    private Context activity;
    /**
     * Side length in pixels, applied to both the width and the height of each cell.
     */
    private int imageWidth;

    /**
     * The list reference is stored as passed, so later changes to it show up in the next getView
     * call or launch.
     */
    public GridViewImageAdapter(boolean toShowApproveReject, String mediaidToOpen, Context context,
                                ArrayList<AlbumMedia> albumMediaList, int imageWidth) {
        activity = context;
        this.albumMediaList = albumMediaList;
        this.imageWidth = imageWidth;
        this.toShowApproveReject = toShowApproveReject;
        mediaIdToOpen = mediaidToOpen;
    }

    @Override
    public int getCount() {
        return this.albumMediaList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.albumMediaList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh layout on every call instead of reusing convertView, so no view state
        // from an earlier position carries over.
        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_adapter_videos_photos, parent, false);

        ImageView imageView = (ImageView) convertView.findViewById(R.id.grid_item_image);
        FrameLayout imageParent = (FrameLayout) convertView.findViewById(R.id.imageViewParent);
        ImageView imageVideo = (ImageView) convertView.findViewById(R.id.imageVideo);
        View video_bg = convertView.findViewById(R.id.video_bg);


        imageView.setVisibility(View.VISIBLE);
        // AbsListView.LayoutParams is the params type the grid uses for its children; equal width
        // and height make each cell square.
        imageParent.setLayoutParams(new AbsListView.LayoutParams(imageWidth, imageWidth));

        final AlbumMedia album = this.albumMediaList.get(position);

        imageView.getLayoutParams().height = imageWidth;
        imageView.getLayoutParams().width = imageWidth;
        imageView.requestLayout();

        MyUtility.darkModeImagePlaceholderGrey(activity, R.drawable.album_detail_place_empty);


        // Prefers the 720x480 thumbnail, then the 240x180 one, and each needs a connection and a
        // non-empty URL; for example, online with a null 720 URL and a set 240 URL takes the
        // second branch, while offline always reaches the else branch.
        if (MyUtility.isConnected() && album.getImgTHUMB720BY480URL() != null && !album.getImgTHUMB720BY480URL().isEmpty()) {
            picasso.load(MyUtility.thumpUrl(album.getImgTHUMB720BY480URL())).placeholder(activity.getDrawable(R.drawable.album_detail_place_empty)).fit().centerCrop().into(imageView);
        } else if (MyUtility.isConnected() && album.getImgTHUMB240BY180URL() != null && !album.getImgTHUMB240BY180URL().isEmpty()) {
            picasso.load(MyUtility.thumpUrl(album.getImgTHUMB240BY180URL())).placeholder(activity.getDrawable(R.drawable.album_detail_place_empty)).fit().centerCrop().into(imageView);
        } else {
            picasso.load("google.com").placeholder(activity.getDrawable(R.drawable.album_detail_place_empty)).fit().centerCrop().into(imageView);
        }
        // The dark background is sized to the cell so it covers the thumbnail; non-video items
        // hide both overlay views.
        if (album.isVideo()) {
            video_bg.setVisibility(View.VISIBLE);
            video_bg.getLayoutParams().height = imageWidth;
            video_bg.getLayoutParams().width = imageWidth;
            imageVideo.setVisibility(View.VISIBLE);
        } else {
            video_bg.setVisibility(View.GONE);
            imageVideo.setVisibility(View.GONE);
        }
        if (mediaIdToOpen != null && mediaIdToOpen.length() > 0 && !mediaIdToOpen.equalsIgnoreCase("nothing")) {
            // Ids are compared ignoring case, so mediaIdToOpen "AB1" matches an item with id
            // "ab1".
            if (mediaIdToOpen.equalsIgnoreCase(album.getId())) {
                // Cleared once the viewer is started, so later binds do not start it again.
                mediaIdToOpen = null;
                // Builds the same extras as OnImageClickListener, with the matched index as
                // position; the context must be an AppCompatActivity or the cast throws, and that
                // activity's onActivityResult receives request code 250.
                Intent gridSwipeIntent = new Intent(activity,
                        AlbumViewerActivity.class);
                Gson gsonGrid = new Gson();
                // The whole list is serialized, so the viewer receives every item, not only the
                // matched one, together with its index.
                String jsonGrid = gsonGrid.toJson(albumMediaList);
                gridSwipeIntent.putExtra("contentId", PageDetailFragment.Companion.getContentId());
                gridSwipeIntent.putExtra("mediaid", "");
                gridSwipeIntent.putExtra("myjsons", jsonGrid);
                gridSwipeIntent.putExtra("toShowApproveReject", toShowApproveReject);
                gridSwipeIntent.putExtra("isApproved", isApproved);
                gridSwipeIntent.putExtra("position", position);
                gridSwipeIntent.putExtra("author_people_id", authorPeopleId);
                gridSwipeIntent.putExtra("comingFrom", "album");
                ((AppCompatActivity) activity).startActivityForResult(gridSwipeIntent, 250);
            }
        }
        // image view click listener

        imageParent.setOnClickListener(new OnImageClickListener(position));
        return convertView;
    }

    /**
     * Must be called before a launch for the author_people_id extra to be non-null.
     */
    public void setAuthorPeopleId(String authorPeopleId) {
        this.authorPeopleId = authorPeopleId;
    }

    /**
     * Affects only cells bound after this call; the adapter does not refresh existing cells
     * itself.
     */
    public void setColumnWidth(int width) {
        this.imageWidth = width;
    }

    /**
     * Read at launch time, so a change reaches the next viewer opened without rebinding any cells.
     */
    public void updateApproveReject(boolean isApproved) {
        this.isApproved = isApproved;
    }

    /**
     * Captures the cell's position at bind time; it becomes the position extra sent to the viewer.
     */
    class OnImageClickListener implements View.OnClickListener {
        int _postion;

        // constructor
        public OnImageClickListener(int position) {
            this._postion = position;
        }

        @Override
        public void onClick(View v) {
            // These extras mirror the auto-open path in getView; a key added in one place must be
            // added in the other for both launches to match.
            Intent gridSwipeIntent = new Intent(activity,
                    AlbumViewerActivity.class);
            Gson gsonGrid = new Gson();
            String jsonGrid = gsonGrid.toJson(albumMediaList);
            gridSwipeIntent.putExtra("contentId", PageDetailFragment.Companion.getContentId());
            gridSwipeIntent.putExtra("mediaid", "");
            gridSwipeIntent.putExtra("myjsons", jsonGrid);
            gridSwipeIntent.putExtra("toShowApproveReject", toShowApproveReject);
            gridSwipeIntent.putExtra("isApproved", isApproved);
            gridSwipeIntent.putExtra("position", _postion);
            gridSwipeIntent.putExtra("comingFrom", "album");
            gridSwipeIntent.putExtra("author_people_id", authorPeopleId);
            ((AppCompatActivity) activity).startActivityForResult(gridSwipeIntent, 250);
        }
    }
}
