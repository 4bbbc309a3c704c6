/*
 * Lists mention candidates (topics, sites and people) in a RecyclerView and reports the tapped one
 * to a MentionSelection callback as an AuthoredBy model. Every row uses one layout and one holder
 * type. Binding picks which image area to show from the item's list type: no image for topics, a
 * square site image with an optional lock for sites, and a circular profile picture for any other
 * type. Images load through a single static Picasso instance, and binding uses the context stored
 * by the most recently created holder.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.utils.MyUtility;

import java.util.ArrayList;

public class MentionPeopleNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Caller-supplied items, read at bind time and again at click time; a null list shows no rows.
     */
    private final ArrayList<ListOfItem> moviesList;

    /**
     * Assigned in each OtherHolderType constructor. Because a holder is always created before a
     * bind, this is set whenever binding reads drawables from it.
     */
    Context context;

    /**
     * All adapters share one Picasso instance, which downloads through the shared image
     * client.
     */
    private static final Picasso SHARED_PICASSO = new Picasso.Builder(simpplr.getInstance()).downloader(new OkHttp3Downloader(MyUtility.imageClient())).build();

    /**
     * Instance alias of the shared Picasso, passed to the MyUtility image helpers and used to
     * cancel pending loads.
     */
    Picasso picasso = SHARED_PICASSO;

    MentionSelection mentionSelection;

    public MentionPeopleNewAdapter(ArrayList<ListOfItem> moviesList, MentionSelection mentionSelection1) {
        this.moviesList = moviesList;
        mentionSelection = mentionSelection1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        // There is only one view type, so viewType is ignored and every row is an OtherHolderType;
        // the cast in onBindViewHolder relies on this.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_search_others_adapter_row, parent, false);
        holder = new OtherHolderType(layoutView);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        configureViewHolder_Site_Album_BlogPost((OtherHolderType) holder, position);
    }

    @Override
    public int getItemCount() {
        return moviesList != null ? moviesList.size() : 0;
    }

    public class OtherHolderType extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageTitleMain, imageTitleMain_circular, ivLock;
        TextView textViewTitleMain, textViewDesignation, monthDate, monthMonth;
        RelativeLayout imageTitleMainLayout, profilePicImageLayout, imageLayout;
        LinearLayout llayoutRecentSearxh, lLayoutOtherContent, eventlayout;


        public OtherHolderType(View itemView) {
            super(itemView);

            context = itemView.getContext();

            itemView.setOnClickListener(this);

            imageTitleMain = itemView.findViewById(R.id.imageTitleMain);
            imageTitleMainLayout = itemView.findViewById(R.id.imageTitleMainLayout);
            imageTitleMain_circular = itemView.findViewById(R.id.imageTitleMain_circular);
            textViewTitleMain = itemView.findViewById(R.id.textViewContentTitle);
            textViewDesignation = itemView.findViewById(R.id.textViewDesignation);
            monthDate = itemView.findViewById(R.id.monthDate);
            monthMonth = itemView.findViewById(R.id.monthMonth);
            eventlayout = itemView.findViewById(R.id.eventlayout);
            llayoutRecentSearxh = itemView.findViewById(R.id.recentsearchlayout);
            lLayoutOtherContent = itemView.findViewById(R.id.othercontentlayout);
            profilePicImageLayout = itemView.findViewById(R.id.profilePicImageLayout);
            imageLayout = itemView.findViewById(R.id.image);//for circular image
            ivLock = itemView.findViewById(R.id.iv_lock);

            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.sites);

        }

        @Override
        public void onClick(View v) {
            // NO_POSITION is reported while the item is being removed or the adapter's data is
            // waiting for a layout; taps in that state are ignored.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                // A topic maps to a model with name, URL, image and the fixed type topics; no user
                // id, privacy flag or image id is set for it.
                if (moviesList.get(getAdapterPosition()).getListType() != null
                        && !moviesList.get(getAdapterPosition()).getListType().isEmpty()
                        && moviesList.get(getAdapterPosition()).getListType().equalsIgnoreCase("topics")) {
                    AuthoredBy model = new AuthoredBy();
                    model.setName(moviesList.get(getAdapterPosition()).getName());
                    model.setUrl(moviesList.get(getAdapterPosition()).getUrl());
                    model.setImg(moviesList.get(getAdapterPosition()).getImg());
                    model.setType("topics");
                    mentionSelection.setSelectedMention(model);
                } else {
                    AuthoredBy model = new AuthoredBy();
                    model.setName(moviesList.get(getAdapterPosition()).getName());
                    model.setUrl(moviesList.get(getAdapterPosition()).getUrl());
                    model.setUserId(moviesList.get(getAdapterPosition()).getSfUserId());
                    model.setImg(moviesList.get(getAdapterPosition()).getImg());
                    model.setType(moviesList.get(getAdapterPosition()).getListType());
                    model.setImg(moviesList.get(getAdapterPosition()).getImg());

                    // The privacy flag comes from getIsPrivate: 1 for a private item and -1
                    // otherwise.
                    if (moviesList.get(getAdapterPosition()).getIsPrivate()) {
                        model.setIsPrivateSite(1);
                    } else {
                        model.setIsPrivateSite(-1);
                    }


                    // The image file's id is copied into the model's id only when an image file
                    // exists; otherwise the id keeps the value AuthoredBy starts with.
                    if (moviesList.get(getAdapterPosition()).getImgFile()!=null)
                    {
                        model.setId(moviesList.get(getAdapterPosition()).getImgFile().getId());
                    }


                    mentionSelection.setSelectedMention(model);
                }
            }
        }
    }

    /**
     * Implemented by the screen that owns the list; it receives the mention picked by a row tap.
     */
    public interface MentionSelection {
        void setSelectedMention(AuthoredBy authoredBy);
    }

    /**
     * Runs for every bind. It resets the lock icon and the title text each time, so a recycled row
     * does not keep the previous item's state.
     */
    private void configureViewHolder_Site_Album_BlogPost(OtherHolderType otherHolder, int position) {
        ListOfItem model = moviesList.get(position);

        MyUtility.darkModeImagePlaceholder(context, R.drawable.lock);
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.sites);

        // Hidden by default; only the sites branch shows it again, and only when the item asks for
        // the private-site icon.
        otherHolder.ivLock.setVisibility(View.GONE);

        // A topic shows text only: all three image areas and the event layout are hidden.
        if (model.getListType() != null && !model.getListType().isEmpty() && model.getListType().equalsIgnoreCase("topics")) {
            otherHolder.imageTitleMainLayout.setVisibility(View.GONE);
            otherHolder.imageLayout.setVisibility(View.GONE);//for circular image
            otherHolder.profilePicImageLayout.setVisibility(View.GONE);
            otherHolder.eventlayout.setVisibility(View.GONE);

        } else if (model.getListType() != null && !model.getListType().isEmpty() && model.getListType().equalsIgnoreCase("sites")) {
            otherHolder.eventlayout.setVisibility(View.GONE);

            otherHolder.profilePicImageLayout.setVisibility(View.GONE);
            otherHolder.imageTitleMainLayout.setVisibility(View.VISIBLE);
            otherHolder.textViewTitleMain.setCompoundDrawables(context.getDrawable(R.drawable.lock), null, null, null);
            if (model.isToShowPrivateSiteIcon()) {
                otherHolder.ivLock.setVisibility(View.VISIBLE);
            }
            Drawable placeHolder = context.getDrawable(R.drawable.sites);
            // A site whose image file has an id loads its image with the sites drawable as
            // placeholder. Otherwise any load still pending for this ImageView is cancelled, so a
            // recycled row cannot later receive another item's image, and the placeholder is set
            // as the background.
            if (model.getImgFile() != null && !model.getImgFile().getId().isEmpty()) {
                MyUtility.setPlaceHolderContent(model.getImg(), context, otherHolder.imageTitleMain, picasso, placeHolder);
            } else {
                otherHolder.eventlayout.setVisibility(View.GONE);
                otherHolder.profilePicImageLayout.setVisibility(View.GONE);
                otherHolder.imageTitleMainLayout.setVisibility(View.VISIBLE);
                picasso.cancelRequest(otherHolder.imageTitleMain);
                otherHolder.imageTitleMain.setImageDrawable(null);
                otherHolder.imageTitleMain.setBackground(placeHolder);
            }
        } else {
            // Every other list type, including a missing one, shows the circular profile picture.
            // When the image string is not valid, a fixed fallback URL is passed, so the
            // placeholder helper still runs.
            otherHolder.imageLayout.setVisibility(View.VISIBLE);//for circular image
            otherHolder.imageTitleMainLayout.setVisibility(View.GONE);
            otherHolder.profilePicImageLayout.setVisibility(View.VISIBLE);
            otherHolder.eventlayout.setVisibility(View.GONE);
            if (MyUtility.isValidString(model.getImg())) {
                MyUtility.setProfilePlaceHolder(model.getImg(), context, otherHolder.imageTitleMain_circular, picasso);
            } else {
                MyUtility.setProfilePlaceHolder("https://intranet.example", context, otherHolder.imageTitleMain_circular, picasso);
            }
        }

        // An empty or missing name clears the title instead of leaving the text of a reused row.
        if (model.getName() != null && !model.getName().isEmpty()) {
            otherHolder.textViewTitleMain.setText(model.getName());
        } else {
            otherHolder.textViewTitleMain.setText("");
        }

        // The designation line is hidden for every list type.
        otherHolder.textViewDesignation.setVisibility(View.GONE);
    }
}
