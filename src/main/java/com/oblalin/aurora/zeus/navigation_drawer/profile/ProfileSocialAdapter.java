/*
 * Feeds a RecyclerView list of profile rows from a list of SocialModel entries. Each row shows a
 * label, and a value tinted with the brand color read from SharedPreferencesManager. The adapter
 * keeps the caller's list, not a copy, so row count and content follow that list. Taps on a row go
 * to the ItemClick callback with the row's position.
 */
package com.oblalin.aurora.zeus.navigation_drawer.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.SocialModel;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;

import java.util.ArrayList;

public class ProfileSocialAdapter extends RecyclerView.Adapter<ProfileSocialAdapter.SocialMediaViewHolder> {
    private ArrayList<SocialModel> customFieldsModels;
    private ItemClick itemClick;

    /**
     * The list is stored as given, so a null list makes getItemCount throw, and later edits by the
     * caller appear only after the adapter is notified.
     */
    public ProfileSocialAdapter(ItemClick itemClick, ArrayList<SocialModel> customFieldsModels) {
        this.customFieldsModels = customFieldsModels;
        this.itemClick= itemClick;
    }

    @Override
    public SocialMediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_redesign_profilefields_item, parent, false);
        return new SocialMediaViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SocialMediaViewHolder holder, final int position) {
        if (holder != null) {
            final SocialModel customFields = customFieldsModels.get(position);
            // A null entry returns without binding, so a recycled holder keeps the text and click
            // listener from its previous row.
            if (customFields != null) {
                holder.customFieldsKey.setText(customFields.getLabel());
                holder.customFieldsValue.setText(customFields.getValue());
                holder.customFieldsValue.setTextColor(SharedPreferencesManager.getBrandColor());
                holder.layoutItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This is the position captured when the row was bound, not the holder's
                        // current adapter position.
                        itemClick.onItemClick(position);
                    }
                });
            }
        }
    }
    @Override
    public int getItemCount() {
        return customFieldsModels.size();
    }

    class SocialMediaViewHolder extends RecyclerView.ViewHolder {
        public TextView customFieldsKey;
        public TextView customFieldsValue;
        public LinearLayout layoutItem;

        /**
         * findViewById returns null when an id is missing from the inflated layout, and binding
         * that row would then throw.
         */
        public SocialMediaViewHolder(View itemView) {
            super(itemView);
            customFieldsKey = itemView.findViewById(R.id.customFieldsKey);
            customFieldsValue = itemView.findViewById(R.id.customFieldsValue);
            layoutItem = itemView.findViewById(R.id.layoutItem);
        }
    }

    public interface ItemClick{
        void onItemClick(int position);

    }
}
