/*
 * Shows a mixed navigation-drawer list, held as an ArrayList<Any>, in a RecyclerView and picks
 * each row's layout from the runtime class of its element. getItemViewType maps an element's class
 * to a view-type constant. onCreateViewHolder inflates the matching data-binding layout into a
 * holder, and onBindViewHolder fills that holder only when the holder type and the element class
 * agree. Clicks are passed to navigateListner, and tapping a main item also closes drawerLayout if
 * there is one. Any element whose class is not checked is shown as a footer.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.A_Home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.zeus.bus.event.HomeFeedUpdateFound
import com.oblalin.aurora.sfcore.bus.eventbus.feed.HomeFeedUpdateFoundBus
import com.oblalin.aurora.sfcore.databinding.SfEmptyViewBinding
import com.oblalin.aurora.sfcore.databinding.SfListViewItemRowBinding
import com.oblalin.aurora.sfcore.databinding.SfNavigationDrawerFooterAppVersionBinding
import com.oblalin.aurora.sfcore.databinding.SfNavigationDrawerFooterBinding
import com.oblalin.aurora.sfcore.databinding.SfNavigationDrawerProfileBinding
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.model.EmptyView
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.model.NavigationAppVersion
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.model.NavigationDrawerItem
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.model.NavigationFooterView
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.model.ProfileModel
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager

class NavigationDrawerAdapter(
    @param:Nullable @field:Nullable val drawerLayout: DrawerLayout?,
    @field:NonNull val context: Context,
    @field:NonNull val data: ArrayList<Any>,
    @field:NonNull val picasso: Picasso,
    @field:NonNull val navigateListner: NavigateListner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any view type not listed, including FOOTER, goes to the else branch and inflates the footer
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            PROFILE_VIEW -> {
                val binding: SfNavigationDrawerProfileBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.sf_navigation_drawer_profile, parent, false
                    )
                holder = ProfileViewHolder(binding)
            }
            CONTENT -> {
                val binding: SfListViewItemRowBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.sf_list_view_item_row, parent, false
                    )
                holder = DrawerViewHolder(binding)
            }
            APP_VERSION -> {
                val binding: SfNavigationDrawerFooterAppVersionBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.sf_navigation_drawer_footer_app_version, parent, false
                    )
                holder = AppVersionViewHolder(binding)
            }
            EMPTY_VIEW -> {
                val binding: SfEmptyViewBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.sf_empty_view, parent, false
                    )
                holder = EmptyViewHolder(binding)
            }
            else -> {
                val binding: SfNavigationDrawerFooterBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.sf_navigation_drawer_footer, parent, false
                    )
                holder = FooterViewHolder(binding)
            }
        }
        return holder
    }

    /**
     * The class checks run in order. An element that matches none of them, such as a
     * NavigationFooterView, yields FOOTER.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data[position] is NavigationDrawerItem) {
            CONTENT
        } else if (data[position] is EmptyView) {
            EMPTY_VIEW
        } else if (data[position] is NavigationAppVersion) {
            APP_VERSION
        } else if (data[position] is ProfileModel) {
            PROFILE_VIEW
        } else FOOTER
    }

    override fun onBindViewHolder(@NonNull holder: RecyclerView.ViewHolder, position: Int) {
        val `object`: Any = data[position]
        // Each branch needs both the holder type and the element class to match, so a mismatched
        // pair leaves the row unbound instead of failing a cast.
        if (holder is DrawerViewHolder && `object` is NavigationDrawerItem) {
            setMainDrawerItem(holder, `object` as NavigationDrawerItem)
        } else if (holder is FooterViewHolder && `object` is NavigationFooterView) {
            setFooterDrawerItem(holder, `object` as NavigationFooterView)
        } else if (holder is EmptyViewHolder && `object` is EmptyView) {
            // The spacer row is wrap_content wide and as tall as EmptyView.height, which
            // LayoutParams treats as pixels.
            holder.binding.emptyView.setLayoutParams(LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (`object` as EmptyView).height))
        } else if (holder is AppVersionViewHolder && `object` is NavigationAppVersion) {
            // The version line is formatted from a string resource with versionName and with
            // versionCode as text.
            holder.binding.textviewfooterAppVersion.setText(
                context.getString(
                    R.string.navigation_appversion,
                    (`object` as NavigationAppVersion).versionName,
                    (`object` as NavigationAppVersion).versionCode.toString()
                )
            )
        } else if (holder is ProfileViewHolder && `object` is ProfileModel) {
            setProfileDrawerItem(holder, `object` as ProfileModel)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    private fun setMainDrawerItem(@NonNull holder: DrawerViewHolder, @NonNull item: NavigationDrawerItem) {
        val itemName = item.name
        val drawable = item.resId
        // The listener keeps the name and resource id read at bind time.
        holder.binding.listItem.setOnClickListener(View.OnClickListener {
            // A case-insensitive match on "Feed" marks the feed as updated in preferences and
            // posts a HomeFeedUpdateFound event with update-available false before navigating.
            if (itemName.equals(
                    "Feed",
                    true
                )) {
                SharedPreferencesManager.getInstance().setFeedUpdated(true)
                val event = HomeFeedUpdateFound()
                event.setUpdateAvailable(false)
                HomeFeedUpdateFoundBus.getBusInstance().sendEvent(event)
            }
            // Closes the drawer without animation; this is skipped when no DrawerLayout was
            // supplied.
            drawerLayout?.closeDrawer(GravityCompat.START, false)
            // Passes the item's icon resource id to selectItem, not the adapter position.
            navigateListner.selectItem(drawable)
        })
        holder.binding.textViewName.setText(itemName)
        holder.binding.imageviewPlaceHolder.setImageResource(drawable)
        // The same drawable id also goes to the dark-mode placeholder helper after the icon is
        // set.
        MyUtility.darkModeImagePlaceholderStickWhite(
            context,
            holder.binding.imageviewPlaceHolder,
            drawable
        )
    }

    private fun setFooterDrawerItem(@NonNull holder: FooterViewHolder, @NonNull item: NavigationFooterView) {
        holder.binding.footerItem.setText(item.name)
        // A footer tap reports only the item's name, so the listener has to tell footer entries
        // apart by text.
        holder.binding.footerItem.setOnClickListener { v -> navigateListner.itemClicked(item.name) }
    }

    private fun setProfileDrawerItem(@NonNull holder: ProfileViewHolder, @NonNull profileModel: ProfileModel) {
        holder.binding.userNamenav.setText(profileModel.name)
        holder.binding.imageView.setContentDescription(
            context.getString(R.string.accessibility_profile_image_of_user,profileModel.name))
        // Uses the stored medium photo URL when it is a valid string and otherwise falls back to a
        // fixed URL.
        MyUtility.setProfilePlaceHolder(
                if (picasso != null && MyUtility.isValidString(SharedPreferencesManager.getMediumPhotoUrl())
            )
                SharedPreferencesManager.getMediumPhotoUrl()
            else "https://company.example", context, holder.binding.imageView, picasso)
        // The "view profile" text takes the brand colour from preferences.
        holder.binding.viewProfileTxt.setTextColor(SharedPreferencesManager.getBrandColor())
        holder.binding.closeMenuDrawer.setOnClickListener { v -> navigateListner.closeDrawer() }
        // The profile text, user name and picture layout all lead to the same profileItemClicked
        // callback.
        holder.binding.viewProfileTxt.setOnClickListener { v -> navigateListner.profileItemClicked() }
        holder.binding.userNamenav.setOnClickListener { v -> navigateListner.profileItemClicked() }
        holder.binding.profilePicImageLayout.setOnClickListener { v -> navigateListner.profileItemClicked() }
    }


    /**
     * Each holder only keeps its binding so that the bind methods can reach the row's views.
     */
    class DrawerViewHolder(@field:NonNull val binding: SfListViewItemRowBinding) : RecyclerView.ViewHolder(binding.getRoot())
    class FooterViewHolder(@field:NonNull val binding: SfNavigationDrawerFooterBinding) : RecyclerView.ViewHolder(binding.getRoot())
    class AppVersionViewHolder(@field:NonNull val binding: SfNavigationDrawerFooterAppVersionBinding) : RecyclerView.ViewHolder(binding.getRoot())
    class EmptyViewHolder(@field:NonNull val binding: SfEmptyViewBinding) : RecyclerView.ViewHolder(binding.getRoot())
    class ProfileViewHolder(@field:NonNull val binding: SfNavigationDrawerProfileBinding) : RecyclerView.ViewHolder(binding.getRoot())
}
