/*
 * Shows mention candidates for a reply as a list of rows and reports the row the user taps. Each
 * item in the given list is bound into one shared row layout, and its list type decides which
 * parts of the row are visible: "topics", "sites", or anything else (a person). The `context`
 * field is set by each holder's constructor and then read during binding. This works because
 * RecyclerView always creates a holder before it binds one. A tap turns the item into an
 * `AuthoredBy` and passes it to the `MentionSelection` callback given to the constructor.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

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

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.zeus.model.feed.reply.mention.ListOfItem;
import com.oblalin.aurora.zeus.network.PicassoUtility;
import com.oblalin.aurora.zeus.utils.MyUtility;

import java.util.ArrayList;

public class MentionPeopleNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is kept by reference. `getItemCount` treats a null list as zero rows, while binding
     * and clicks index it by adapter position.
     */
    private final ArrayList<ListOfItem> moviesList;
    /**
     * Set from the inflated row's context in the `OtherHolderType` constructor, not in the adapter
     * constructor.
     */
    Context context;
    MentionSelection parentFragment;
    /**
     * Shared by all rows to load images and to cancel the pending load on a recycled image view.
     */
    Picasso picasso = null;

    public MentionPeopleNewAdapter(ArrayList<ListOfItem> moviesList, MentionSelection parentFragment) {
        picasso = PicassoUtility.getPicasso();
        this.moviesList = moviesList;
        this.parentFragment = parentFragment;
    }

    //region To configure specific holder
    private void configureViewHolder_Site_Album_BlogPost(OtherHolderType holder, int position) {
        // List type is compared without regard to case, so "Sites" takes the site branch. "topics"
        // hides every image section and leaves only text. Any other value, including null or
        // empty, falls through to the circular profile layout.
        ListOfItem listItem = moviesList.get(position);
        MyUtility.darkModeImagePlaceholder(context, R.drawable.lock);
        MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.sites);

        // Hidden first so a recycled row from a private site does not keep its lock. Only the site
        // branch turns it back on.
        holder.ivLock.setVisibility(View.GONE);
        if (listItem.getListType()!=null && !listItem.getListType().isEmpty() && listItem.getListType().equalsIgnoreCase("topics")) {
            holder.imageTitleMainLayout.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.GONE);
            holder.profilePicImageLayout.setVisibility(View.GONE);
            holder.eventlayout.setVisibility(View.GONE);


        } else if (listItem.getListType()!=null && !listItem.getListType().isEmpty() && listItem.getListType().equalsIgnoreCase("sites")) {
            holder.eventlayout.setVisibility(View.GONE);
            holder.profilePicImageLayout.setVisibility(View.GONE);
            holder.imageTitleMainLayout.setVisibility(View.VISIBLE);

            holder.textViewTitleMain.setCompoundDrawables(context.getDrawable(R.drawable.lock), null, null, null);
            if (listItem.isToShowPrivateSiteIcon())
                holder.ivLock.setVisibility(View.VISIBLE);
            Drawable drawable = context.getDrawable(R.drawable.sites);
            // With an image, MyUtility loads it and uses the sites drawable as the placeholder.
            // Without one, the image view is reset by hand instead.
            if (listItem.getImg() != null) {
                MyUtility.setPlaceHolderContent(listItem.getImg(), context, holder.imageTitleMain, picasso, drawable);
            } else {
                holder.eventlayout.setVisibility(View.GONE);
                holder.profilePicImageLayout.setVisibility(View.GONE);
                holder.imageTitleMainLayout.setVisibility(View.VISIBLE);
                // Cancelling first stops a late load from the view's previous binding from drawing
                // over the site background set just below.
                picasso.cancelRequest(holder.imageTitleMain);
                holder.imageTitleMain.setImageDrawable(null);
                holder.imageTitleMain.setBackground(drawable);
            }
        } else {
            holder.imageLayout.setVisibility(View.VISIBLE);
            holder.imageTitleMainLayout.setVisibility(View.GONE);
            holder.profilePicImageLayout.setVisibility(View.VISIBLE);
            holder.eventlayout.setVisibility(View.GONE);

            // Both branches go through the same profile helper, so the circular view is reset from
            // its previous row either way. An invalid image string is swapped for a fixed fallback
            // value.
            if (MyUtility.isValidString(listItem.getImg()))
                MyUtility.setProfilePlaceHolder(listItem.getImg(), context, holder.imageTitleMain_circular, picasso);
            else
                MyUtility.setProfilePlaceHolder("https://app.example", context, holder.imageTitleMain_circular, picasso);
        }

        // A null or empty name clears the text the recycled view held.
        if (listItem.getName()!=null && !listItem.getName().isEmpty())
            holder.textViewTitleMain.setText(listItem.getName());
        else
            holder.textViewTitleMain.setText("");

        // The designation line is hidden for every mention row.
        holder.textViewDesignation.setVisibility(View.GONE);
    }
    //endregion

    @Override
    public int getItemCount() {
        if (moviesList!=null)
            return moviesList.size();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because `onCreateViewHolder` only returns `OtherHolderType`, whatever the
        // view type.
        configureViewHolder_Site_Album_BlogPost((OtherHolderType) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every list type. Passing false leaves attaching the view to
        // RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_others_adapter_row, parent, false);
        return new OtherHolderType(itemView);
    }

    //region view holder details
    public class OtherHolderType extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Looked up once per inflated row and reused each time the row is rebound.
         */
        TextView textViewDesignation, monthDate, monthMonth;
        TextView textViewTitleMain;
        ImageView imageTitleMain_circular, ivLock;
        ImageView imageTitleMain;

        LinearLayout eventlayout, lLayoutOtherContent, llayoutRecentSearxh;
        RelativeLayout profilePicImageLayout, imageTitleMainLayout, imageLayout;

        public OtherHolderType(final View itemView) {
            super(itemView);
            // Writes the outer adapter's field, which the binding code reads.
            context = itemView.getContext();

            // subscribe to click events
            itemView.setOnClickListener(this);

            imageTitleMain = itemView.findViewById(R.id.imageTitleMain);
            imageTitleMainLayout = itemView.findViewById(R.id.imageTitleMainLayout);
            imageTitleMain_circular = itemView.findViewById(R.id.imageTitleMain_circular);
            textViewTitleMain = itemView.findViewById(R.id.textViewContentTitle);
            ivLock = itemView.findViewById(R.id.iv_lock);
            textViewDesignation = itemView.findViewById(R.id.textViewDesignation);
            monthDate = itemView.findViewById(R.id.monthDate);
            monthMonth = itemView.findViewById(R.id.monthMonth);
            eventlayout = itemView.findViewById(R.id.eventlayout);
            llayoutRecentSearxh = itemView.findViewById(R.id.recentsearchlayout);
            lLayoutOtherContent = itemView.findViewById(R.id.othercontentlayout);
            profilePicImageLayout = itemView.findViewById(R.id.profilePicImageLayout);
            imageLayout = itemView.findViewById(R.id.image);

            // Setting placeholder
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.sites);
        }

        //region On item click event
        @Override
        public void onClick(View view) {
            // `NO_POSITION` occurs while the item is being removed or a layout is pending. Such
            // taps are ignored.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Topic rows send id, name, url, image and type "topics". Other rows send the
                // people id as the user id, carry the item's own list type, and add a privacy
                // flag.
                if(moviesList.get(getAdapterPosition()).getListType()!=null && !moviesList.get(getAdapterPosition()).getListType().isEmpty() && moviesList.get(getAdapterPosition()).getListType().equalsIgnoreCase("topics")){
                    //region Handle topic click
                    AuthoredBy mention = new AuthoredBy();
                    mention.setName(moviesList.get(getAdapterPosition()).getName());
                    mention.setUrl(moviesList.get(getAdapterPosition()).getUrl());
                    mention.setImg(moviesList.get(getAdapterPosition()).getImg());
                    mention.setId(moviesList.get(getAdapterPosition()).getId());
                    mention.setType("topics");
                    parentFragment.setSelectedMention(mention);
                    //endregion
                }
                else{
                    //region Handle people, site or user click
                    AuthoredBy mention = new AuthoredBy();
                    mention.setName(moviesList.get(getAdapterPosition()).getName());
                    mention.setUrl(moviesList.get(getAdapterPosition()).getUrl());
                    mention.setUserId(moviesList.get(getAdapterPosition()).getPeopleId());
                    mention.setImg(moviesList.get(getAdapterPosition()).getImg());
                    mention.setType(moviesList.get(getAdapterPosition()).getListType());
                    mention.setImg(moviesList.get(getAdapterPosition()).getImg());

                    // Privacy is sent as 1 or -1, never 0.
                    if (moviesList.get(getAdapterPosition()).getIsPrivate())
                        mention.setIsPrivateSite(1);
                    else
                        mention.setIsPrivateSite(-1);

                    parentFragment.setSelectedMention(mention);
                    //endregion
                }

            }
        }
        //endregion
    }
    //endregion

    //region Interfaces
    public interface MentionSelection {
        /**
         * Gets a new `AuthoredBy` on each tap. The adapter does not remember which item was
         * selected.
         */
        void setSelectedMention(AuthoredBy mention);
    }
    //endregion
}
