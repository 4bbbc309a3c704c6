/*
 * RecyclerView adapter that shows label and value rows for a list of CustomFieldsModel entries,
 * all with one row layout. Values flagged as HTML go through one shared ExpandCollapseTextView,
 * which is built with this adapter as its links callback. Plain values are set as text.
 * clickedLink turns a tapped link into a dial or view Intent and starts it with the adapter's
 * context field, which the constructor sets and each new view holder replaces.
 */
package com.oblalin.aurora.zeus.navigation_drawer.profile;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.CustomFieldsModel;
import com.oblalin.aurora.zeus.network.PicassoUtility;
import com.oblalin.aurora.zeus.network.RestAPIInterface;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;

import java.util.List;

public class ProfileCustomFieldsAdapter extends RecyclerView.Adapter implements ExpandCollapseTextView.LinksClickInterface {
    private final int ITEM_VIEW_TYPE_BASIC = 0;
    private final int ITEM_VIEW_TYPE_FOOTER = 1;
    private List<CustomFieldsModel> customFieldsModels;
    private boolean isSocialMedia = false;

    public class CustomFieldsViewHolder extends RecyclerView.ViewHolder{
        public TextView customFieldsKey;
        public TextView customFieldsValue;
        public CustomFieldsViewHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's shared context with this item view's context, which later
            // clickedLink calls use to start activities.
            context = itemView.getContext();
            customFieldsKey = itemView.findViewById(R.id.customFieldsKey);
            customFieldsValue = itemView.findViewById(R.id.customFieldsValue);
        }
    }
    public ProfileCustomFieldsAdapter(Context context,List<CustomFieldsModel> customFieldsModels,boolean isProfileScreen){
        this.customFieldsModels = customFieldsModels;
        this.context = context;
        this.isSocialMedia = isProfileScreen;
        // One instance serves every row. The values 4 and the see-more label are passed through
        // unchanged.
        expandCollapseTextView = new ExpandCollapseTextView(this, 4, simpplr.getInstance().getResources().getString(R.string.common_see_more));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same layout is used for every viewType. attachToRoot is false because RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_redesign_profilefields_item,parent,false);
        return  new CustomFieldsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
       if(holder instanceof  CustomFieldsViewHolder){
            CustomFieldsModel customFieldsModel = customFieldsModels.get(position);
            CustomFieldsViewHolder customFieldsViewHolder = (CustomFieldsViewHolder) holder;
            // A null entry clears both text views, so a recycled row does not keep the previous
            // row's text.
            if(customFieldsModel == null) {
                customFieldsViewHolder.customFieldsKey.setText("");
                customFieldsViewHolder.customFieldsValue.setText("");
            } else {
                customFieldsViewHolder.customFieldsKey.setText(customFieldsModel.getLabel());
                if( customFieldsModel.isHtml()){
                    // The value is wrapped in a font tag whose color attribute is the brand color
                    // value appended as its string form.
                    expandCollapseTextView.setTextViewHTML(customFieldsViewHolder.customFieldsValue,"<font color="+SharedPreferencesManager.getBrandColor()+">"+customFieldsModel.getValue()+"</font>");
                }else{
                    customFieldsViewHolder.customFieldsValue.setText(customFieldsModel.getValue());
                }


            }
       }
    }

    @Override
    public int getItemCount() {
        if(isSocialMedia){
            System.out.println("Hello");
        }
        // A null list counts as empty.
        return customFieldsModels != null ? customFieldsModels.size():0 ;
    }

    Picasso picasso = PicassoUtility.getPicasso();
    /**
     * "tel:" links open the dialer. A link URLUtil rejects that starts with "/" is treated as
     * relative to the instance URL and gets a bearer token header only if the result keeps the
     * instance URL's authority. For example, "/people/7" becomes instance URL + "/people/7".
     * Other links are opened with an empty header bundle. A null currentUrl throws.
     */
    @Override
    public void clickedLink(String currentUrl, int position) {
        // Stays empty unless a token is added below. It is attached as EXTRA_HEADERS to both kinds
        // of intent.
        Bundle bundle = new Bundle();
        if(currentUrl.startsWith("tel:")){
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(currentUrl));
            intent.putExtra(Browser.EXTRA_HEADERS, bundle);
            context.startActivity(intent);
        }else {
            if(!URLUtil.isValidUrl(currentUrl) && currentUrl.startsWith("/")) {
                String instanceUrl = SharedPreferencesManager.getInstance_url();
                currentUrl = instanceUrl + currentUrl;
                String instanceAuthority = Uri.parse(instanceUrl).getAuthority();
                // When the instance URL has no authority, for example when it lacks a scheme, the
                // token is not added.
                if (instanceAuthority != null && instanceAuthority.equals(Uri.parse(currentUrl).getAuthority())) {
                    bundle.putString("Authorization", "Bearer " + SharedPreferencesManager.getAccessToken());
                }
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(currentUrl));
            intent.putExtra(Browser.EXTRA_HEADERS, bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Set by the constructor and then replaced by each view holder as it is created.
     */
    private Context context = null;

    private ExpandCollapseTextView expandCollapseTextView ;



    /**
     * Package-visible so the members injector in this package can assign it.
     */
    RestAPIInterface restInterface;
}
