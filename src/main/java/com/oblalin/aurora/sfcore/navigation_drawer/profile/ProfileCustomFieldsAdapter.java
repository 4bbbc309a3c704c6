/*
 * Binds CustomFieldsModel entries to label and value rows in a RecyclerView. HTML values are
 * rendered through one shared ExpandCollapseTextView, which reports link taps back to this adapter
 * through clickedLink. clickedLink opens tel: links in the dialer and other links in a viewing
 * activity. A relative path is prefixed with the instance URL and sent with a bearer token header.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.CustomFieldsModel;
import com.oblalin.aurora.sfcore.network.PicassoUtility;
import com.oblalin.aurora.sfcore.network.RestAPIInterface;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

import java.util.List;

public class ProfileCustomFieldsAdapter extends RecyclerView.Adapter  implements ExpandCollapseTextView.LinksClickInterface{
    RestAPIInterface restInterface;
    private final int  ITEM_VIEW_TYPE_BASIC = 0;
    private final int  ITEM_VIEW_TYPE_FOOTER = 1;
    Picasso picasso = PicassoUtility.getPicasso();
    /**
     * Each new view holder overwrites this with its view's context. clickedLink uses it to start
     * activities.
     */
    private Context context = null;
    private List<CustomFieldsModel> customFieldsModels;
    private ExpandCollapseTextView expandCollapseTextView;
    public ProfileCustomFieldsAdapter( Context context,
                                  List<CustomFieldsModel> customFieldsModels) {
        this.customFieldsModels = customFieldsModels;
        this.context = context;
        // One instance serves every row and reports link taps to this adapter. It is built with
        // the value 4 and the see-more label.
        expandCollapseTextView = new ExpandCollapseTextView( this,4, simpplr.getInstance().getResources().getString(R.string.common_see_more));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent , int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sf_profile_redesign_profilefields_item, parent, false);
        return new CustomFieldsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderParent, int position) {
        if (holderParent instanceof CustomFieldsViewHolder) {
            // Every position uses the same holder type, so the instanceof check always passes for
            // holders this adapter creates.
            final CustomFieldsModel customFieldsData = customFieldsModels.get(position);

            // A null entry clears the label and value the holder was last bound with.
            CustomFieldsViewHolder holder = (CustomFieldsViewHolder) holderParent;
            if (customFieldsData == null) {
                holder.customFieldsKey.setText("");
                holder.customFieldsValue.setText("");
            } else {
                holder.customFieldsKey.setText(customFieldsData.getLabel());
                if (customFieldsData.isHtml()) {
                    // The brand color int is joined into the tag in decimal form. For example, a
                    // color of -16776961 with value "Hi" gives <font color=-16776961>Hi</font>.
                    String parsedHtmlData = "<font color=" + SharedPreferencesManager.getBrandColor() + ">" + customFieldsData.getValue() + "</font>";
                    expandCollapseTextView.setTextViewHTML(holder.customFieldsValue, parsedHtmlData);
                }
                else {
                    holder.customFieldsValue.setText(customFieldsData.getValue());
                }
            }
        }
    }
    public class CustomFieldsViewHolder extends RecyclerView.ViewHolder {
        public TextView customFieldsKey;
        public TextView customFieldsValue;
        public CustomFieldsViewHolder(View view) {
            super(view);
            context = view.getContext();
            customFieldsKey = (TextView) view.findViewById(R.id.customFieldsKey);
            customFieldsValue = (TextView) view.findViewById(R.id.customFieldsValue);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list.
        return customFieldsModels!= null ? customFieldsModels.size() : 0;
    }


    @Override
    public void clickedLink(String url , int type) {
        Bundle bundle = new Bundle();
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            intent.putExtra(Browser.EXTRA_HEADERS, bundle);
            context.startActivity(intent);
        } else {
            if (!URLUtil.isValidUrl(url) && url.startsWith("/")) {
                url = SharedPreferencesManager.getInstance_url() + url;
                String auth = "Bearer " + SharedPreferencesManager.getAccessToken();
                bundle.putString("Authorization", auth);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.putExtra(Browser.EXTRA_HEADERS, bundle);
            context.startActivity(intent);
        }
    }
}
