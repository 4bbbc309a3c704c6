package com.oblalin.aurora.sfcore.globalsearchfiles.top.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.databinding.SfDidYouMeanTopTabLayoutBinding
import com.oblalin.aurora.sfcore.databinding.SfListItemContentTopSearchBinding
import com.oblalin.aurora.sfcore.databinding.SfListItemEventTopSearchBinding
import com.oblalin.aurora.sfcore.databinding.SfListItemLinksBinding
import com.oblalin.aurora.sfcore.databinding.SfListItemPeopleTopSearchBinding
import com.oblalin.aurora.sfcore.databinding.SfListItemSiteTopSearchBinding
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopData
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

import androidx.appcompat.content.res.AppCompatResources

import java.util.Locale

/**
 * This class only groups the holders. Each nested class extends RecyclerView.ViewHolder, not this
 * type, so callers still cast to the concrete holder.
 */
sealed class TopBaseViewHolder {

    /**
     * View holder used to populate people search results in adapter
     * @property binding Binding for data
     * @property picasso Picasso instance
     * @property callback Callback to be triggered on click event
     */
    class PeopleSearchViewHolder(
        val binding: SfListItemPeopleTopSearchBinding,
        var picasso: Picasso,
        val callback: IRecyclerViewClickListener<TopData>,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TopData) {
            binding.item = item
            binding.picasso = picasso
            binding.callback = callback
        }
    }

    /**
     * View holder used to populate site search results in adapter
     * @property binding Binding for data
     * @property picasso Picasso instance
     * @property callback Callback to be triggered on item click event
     * @property context Context from parent in which activity or fragment is visible
     */
    class SiteSearchViewHolder(
        val binding: SfListItemSiteTopSearchBinding,
        var picasso: Picasso,
        val callback: IRecyclerViewClickListener<TopData>,
        val context: Context,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TopData) {
            MyUtility.darkModeImagePlaceholder(context, R.drawable.lock)
            MyUtility.darkModeImagePlaceholder(context, R.drawable.user)

            binding.item = item
            binding.picasso = picasso
            binding.callback = callback
            binding.context = context

            // The placeholder is reassigned on every bind, so a recycled row never keeps another
            // site's value.
            binding.placeHolder =
                AppCompatResources.getDrawable(context, R.drawable.site_icon_without_border)
        }
    }

    /**
     * View holder used to populate event search results in adapter
     * @property binding Binding for data
     * @property callback Callback to be triggered on item click event
     * @property context Context from parent in which activity or fragment is visible
     */
    class EventSearchViewHolder(
        val binding: SfListItemEventTopSearchBinding,
        val callback: IRecyclerViewClickListener<TopData>,
        val context: Context,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TopData) {
            binding.item = item
            binding.callback = callback
            binding.context = context
        }
    }

    /**
     * View holder used to populate other search results in adapter
     * @property binding Binding for data
     * @property picasso Picasso instance
     * @property callback Callback to be triggered on item click event
     * @property context Context from parent in which activity or fragment is visible
     */
    class OtherAutoSearchViewHolder(
        val binding: SfListItemContentTopSearchBinding,
        var picasso: Picasso,
        val context: Context,
        val callback: IRecyclerViewClickListener<TopData>,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TopData) {
            binding.item = item
            binding.picasso = picasso
            binding.callback = callback
            binding.context = context

            // Kotlin's lowercase() is locale-independent, like lowercase(Locale.ROOT), so these
            // tests ignore case. "BlogPost" and "blogpost" both give "blogpost", and "BLOG_POST"
            // gives "blog_post". A null subType makes all three flags false.
            val subType = item.subType?.lowercase()
            val isBlog = subType == "blog_post".lowercase(Locale.ROOT) || subType == "BlogPost".lowercase(
                Locale.ROOT
            )
            val isAlbum =
                subType == "native_video".lowercase(Locale.ROOT) || subType == "Album".lowercase(
                    Locale.ROOT
                )
            val isPage = subType == "Page".lowercase(Locale.ROOT)
            // If no flag is set, placeHolder is cleared so a recycled row shows no earlier icon.
            if (isBlog) {
                binding.placeHolder = AppCompatResources.getDrawable(context, R.drawable.blog_40x40)
            } else if (isAlbum) {
                binding.placeHolder = AppCompatResources.getDrawable(context, R.drawable.album_40x40)
            } else if (isPage) {
                binding.placeHolder = AppCompatResources.getDrawable(context, R.drawable.page_40x40)
            } else {
                binding.placeHolder = null
            }
        }
    }

    /**
     * View holder used to populate link search results in adapter
     * @property binding Binding for data
     * @property picasso Picasso instance
     * @property callback Callback to be triggered on item click event
     */
    class LinkSearchViewHolder(
        val binding: SfListItemLinksBinding,
        var picasso: Picasso,
        val callback: IRecyclerViewClickListener<TopData>,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TopData) {
            binding.item = item
            binding.callback = callback
            // This tells the links layout that it is shown in the top search list.
            binding.isTopSearch = true
        }
    }

    /**
     * View holder used to populate "Did you mean section" inside tab layout in "Top" tab of adapter
     * @property binding Binding for data
     * @property callback Callback to be triggered on item click event
     * @property context Context from parent in which activity or fragment is visible
     */
    class TopSectionViewHolder(
        val binding: SfDidYouMeanTopTabLayoutBinding,
        val callback: IRecyclerViewClickListener<TopData>,
        val context: Context,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Colors [trim] inside [s] with the brand color, makes it clickable and shows the result in [semibold].
         */
        private fun setSpanString(
            s: String,
            trim: String?,
            listener: IRecyclerViewClickListener<TopData>,
            data: TopData,
            semibold: CustomTextView_Semibold,
        ): SpannableString {
            // A null trim leaves the text view untouched and returns an empty SpannableString.
            if (trim != null) {
                // Only the first occurrence is styled, and trim must occur in s, because a -1
                // index makes setSpan throw. For example, s "abc xyz" with trim "xyz" gives index
                // 4 and spans over 4..7.
                val indexOf = s.indexOf(trim, 0)
                val string1 = SpannableString(s)
                val cs = ForegroundColorSpan(SharedPreferencesManager.getBrandColor())
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        listener.onItemClick(data)
                    }

                    // super is not called, so the default link color and underline are skipped and
                    // the brand color from the foreground span shows.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }

                string1.setSpan(cs, indexOf, indexOf + trim.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                string1.setSpan(clickableSpan,
                    indexOf,
                    indexOf + trim.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // A ClickableSpan only receives taps when the text view uses LinkMovementMethod.
                semibold.movementMethod = LinkMovementMethod.getInstance()
                semibold.text = string1

                return string1
            }
            return SpannableString("")
        }


        fun bind(item: TopData) {
            // suggestedTem is both a format argument and the span target, so the span lands on its
            // first occurrence anywhere in the formatted text.
            val text: String =
                context.getString(R.string.search_top_suggestion, item.searchTerm, item.suggestedTem)
            setSpanString(text,
                item.suggestedTem,
                callback,
                item,
                binding.tvShowResultForTitle)

        }
    }
}
