/*
 * Fills a grid with square thumbnails of album media and opens AlbumViewerActivity for an item
 * when it is tapped or when a requested media id is bound. getView sizes each cell to imageWidth,
 * loads a thumbnail through the shared Picasso and marks video items. Both launch paths send the
 * whole list as Gson JSON plus the position, the approve/reject flags and the author id, all read
 * at launch time, so updateApproveReject and setAuthorPeopleId affect only later launches. The
 * context is cast to AppCompatActivity to start the viewer for result with request code 250.
 */
package com.oblalin.aurora.sfcore.contentdetail.album;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.AlbumMedia;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.album.view.AlbumViewerActivity;
import com.oblalin.aurora.sfcore.utils.MyUtility;

import com.google.gson.Gson;

import java.util.ArrayList;
import com.oblalin.aurora.sfcore.network.PicassoUtility;

public class GridViewImageAdapter extends BaseAdapter {
    /**
     * All adapters share one Picasso instance on the downloader client from
     * MyUtility.imageClient.
     */
    Picasso picasso = PicassoUtility.getPicasso();

    private Context _activity;
    private ArrayList<AlbumMedia> albumMediaList = new ArrayList<>();
    private int imageWidth;
    boolean toShowApproveReject = false;
    boolean isApproved = false;

    /**
     * Media id whose viewer should open when its cell is bound; null, empty or "nothing" means no
     * request, and it is set to null after the first launch.
     */
    String mediaIdToOpen;

    String authorPeopleId;

    /**
     * Keeps the given list by reference, so changes the caller makes to it are seen by later
     * getCount and getView calls.
     */
    public GridViewImageAdapter(boolean toShowApproveReject,  String mediaIdToOpen, Context _activity, ArrayList<AlbumMedia> albumMediaList, int imageWidth) {
        this._activity = _activity;
        this.albumMediaList = albumMediaList;
        this.imageWidth = imageWidth;
        this.toShowApproveReject = toShowApproveReject;
        this.mediaIdToOpen = mediaIdToOpen;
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
        // Uses the position as the id, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    public void updateApproveReject(boolean isApproved){
        this.isApproved = isApproved;
    }

    public void setAuthorPeopleId(String authorPeopleId){
        this.authorPeopleId = authorPeopleId;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call; convertView is not reused.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_album_adapter_videos_photos, parent, false);
        ImageView imageView = view.findViewById(R.id.grid_item_image);
        FrameLayout frameLayoutImage = view.findViewById(R.id.imageViewParent);
        ImageView videoImage = view.findViewById(R.id.imageVideo);
        View videoBg = view.findViewById(R.id.video_bg);
        imageView.setVisibility(View.VISIBLE);

        // Makes the cell square: with imageWidth 300 the frame and the image are both 300 by 300.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(imageWidth,
                imageWidth);
        frameLayoutImage.setLayoutParams(params);

        AlbumMedia mediaObject = albumMediaList.get(position);

        imageView.getLayoutParams().height = imageWidth;
        imageView.getLayoutParams().width = imageWidth;
        imageView.requestLayout();

        MyUtility.darkModeImagePlaceholderGrey(_activity, R.drawable.album_detail_place_empty);
        Drawable placeDrawable = _activity.getDrawable(R.drawable.album_detail_place_empty);

        // Prefers the 720x480 thumbnail, falls back to 240x180 when that URL is null or empty, and
        // when offline or when both are missing still makes a request with the same placeholder.
        if (MyUtility.isConnected() && mediaObject.getImgTHUMB720BY480URL() != null && !mediaObject.getImgTHUMB720BY480URL().isEmpty()) {
            picasso.load(MyUtility.thumpUrl(mediaObject.getImgTHUMB720BY480URL()))
                    .placeholder(placeDrawable).fit().centerCrop().into(imageView);
        } else if (MyUtility.isConnected() && mediaObject.getImgTHUMB240BY180URL() != null && !mediaObject.getImgTHUMB240BY180URL().isEmpty()) {
            picasso.load(MyUtility.thumpUrl(mediaObject.getImgTHUMB240BY180URL())).placeholder(placeDrawable).fit().centerCrop().into(imageView);
        } else  {
            picasso.load("google.com").placeholder(placeDrawable).fit().centerCrop().into(imageView);
        }

        // The overlay is sized to the same imageWidth square so it covers the whole thumbnail.
        if (mediaObject.isVideo()) {
            videoBg.setVisibility(View.VISIBLE);
            videoBg.getLayoutParams().height = imageWidth;
            videoBg.getLayoutParams().width = imageWidth;
            videoImage.setVisibility(View.VISIBLE);
        } else {
            videoBg.setVisibility(View.GONE);
            videoImage.setVisibility(View.GONE);
        }

        // open the viewer directly when this item is the requested media
        if (mediaIdToOpen != null && mediaIdToOpen.length() > 0 && !mediaIdToOpen.equalsIgnoreCase("nothing")) {
            // Ids are compared ignoring case. The requested id is cleared once the viewer is
            // started, so later binds do not start it again.
            if (mediaIdToOpen.equalsIgnoreCase(mediaObject.getId())) {
                mediaIdToOpen = null;
                Intent newIntent = new Intent(_activity, AlbumViewerActivity.class);
                // The viewer receives every album item, not only the matching one, and uses the
                // position to pick which to show first.
                String imaJson = new Gson().toJson(albumMediaList);
                newIntent.putExtra("contentId", "");
                newIntent.putExtra("contentId", "");
                newIntent.putExtra("mediaid", "");
                newIntent.putExtra("myjsons", imaJson);
                newIntent.putExtra("toShowApproveReject", toShowApproveReject);
                newIntent.putExtra("isApproved", isApproved);
                newIntent.putExtra("position", position);
                newIntent.putExtra("author_people_id", authorPeopleId);
                newIntent.putExtra("comingFrom", "album");
                ((AppCompatActivity) _activity).startActivityForResult(newIntent,250);
            }
        }

        // Each cell gets a listener holding its own position, so a tap opens the viewer at that
        // item.
        frameLayoutImage.setOnClickListener(new OnImageClickListener(position));

        return view;
    }

    /**
     * Affects only cells bound after the call; existing cells keep their size until they are bound
     * again.
     */
    public void setColumnWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getColumnWidth() {
        return imageWidth;
    }

    class OnImageClickListener implements View.OnClickListener {

        int _postion;

        // constructor
        public OnImageClickListener(int position) {
            this._postion = position;
        }

        /**
         * Sends the same extras as the automatic launch in getView, but with the tapped position.
         */
        @Override
        public void onClick(View v) {
            // on selecting grid view image
            // launch full screen activity
            Intent newIntent = new Intent(_activity, AlbumViewerActivity.class);
            String imaJson = new Gson().toJson(albumMediaList);
            newIntent.putExtra("contentId", "");
            newIntent.putExtra("mediaid", "");
            newIntent.putExtra("myjsons", imaJson);
            newIntent.putExtra("toShowApproveReject", toShowApproveReject);
            newIntent.putExtra("isApproved", isApproved);
            newIntent.putExtra("position", _postion);
            newIntent.putExtra("comingFrom", "album");
            newIntent.putExtra("author_people_id", authorPeopleId);
            ((AppCompatActivity) _activity).startActivityForResult(newIntent,250);
        }

    }
}
