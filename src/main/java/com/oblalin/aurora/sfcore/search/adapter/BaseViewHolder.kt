/*
 * Provides the row holders for the search lists, each wrapping a generated data-binding class
 * whose layout does the drawing and click handling. A holder is built once with its binding and
 * collaborators, then bind is called for each row it shows. Most bind methods only copy the item
 * plus the callback, Picasso or Context into binding variables. Only OtherAutoSearchViewHolder
 * adds logic of its own, choosing a placeholder drawable from the item's type.
 */
package com.oblalin.aurora.sfcore.search.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentOptions
import com.oblalin.aurora.sfcore.databinding.SfListItemLinksAutoCompleteBinding
import com.oblalin.aurora.sfcore.databinding.SfListItemSearchTypeEventBinding
import com.oblalin.aurora.sfcore.databinding.SfListItemSearchTypeHeaderBinding
import com.oblalin.aurora.sfcore.databinding.SfListItemSearchTypePeopleBinding
import com.oblalin.aurora.sfcore.databinding.SfListItemSearchTypePopularBinding
import com.oblalin.aurora.sfcore.databinding.SfListItemSentimentBinding
import com.oblalin.aurora.sfcore.databinding.SfListItemTypeAutoSerchOtherLayoutBinding
import com.oblalin.aurora.sfcore.search.models.ISearchBaseModel
import com.oblalin.aurora.sfcore.search.models.StringData
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.Recent_search
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import androidx.appcompat.content.res.AppCompatResources
import java.util.Locale

/**
 * The nested holders extend RecyclerView.ViewHolder rather than BaseViewHolder, so the sealed
 * class only groups them under one name, and a when over BaseViewHolder does not list them.
 */
sealed class BaseViewHolder {
    class HeaderViewHolder(val binding: SfListItemSearchTypeHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Header rows get no callback, so this holder wires no click handling.
         */
        fun bind(item: StringData) {
            binding.data = item
        }
    }

    /**
     * Popular rows show the same StringData as headers but also receive the click callback.
     */
    class PopularItemViewHolder(val binding: SfListItemSearchTypePopularBinding, val callback: IRecyclerViewClickListener<ISearchBaseModel>) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: StringData) {
            binding.data = item
            binding.callback = callback
        }
    }

    /**
     * picasso is a var, so a replacement assigned later reaches the layout on the next bind, not
     * on rows already bound.
     */
    class PeopleSearchViewHolder(val binding: SfListItemSearchTypePeopleBinding,var picasso: Picasso, val callback: IRecyclerViewClickListener<ISearchBaseModel>) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Recent_search) {
            binding.data = item
            binding.picasso = picasso
            binding.callback = callback
        }
    }

    class EventSearchTypeViewHolder(val binding: SfListItemSearchTypeEventBinding, val callback: IRecyclerViewClickListener<ISearchBaseModel>,val context: Context) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Recent_search) {
            binding.data = item
            binding.context = context
            binding.callback = callback
        }
    }

    class LinksTypeViewHolder(val binding: SfListItemLinksAutoCompleteBinding, val callback: IRecyclerViewClickListener<ISearchBaseModel>) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Recent_search) {
            // This layout names its variable item, not data as the other Recent_search holders do.
            binding.item = item
            binding.callback = callback
        }
    }

    class SentimentViewHolder(val binding: SfListItemSentimentBinding, val callback: IRecyclerViewClickListener<ISearchBaseModel>) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SentimentOptions) {
            binding.item = item
            binding.callback = callback
        }
    }

    class OtherAutoSearchViewHolder(
        val binding: SfListItemTypeAutoSerchOtherLayoutBinding,var
        picasso: Picasso,
        val context: Context,
        val callback: IRecyclerViewClickListener<ISearchBaseModel>
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are recycled, so every branch below assigns placeHolder, which stops a drawable
         * from the previous row showing on this one.
         */
        fun bind(item: Recent_search) {
            binding.data = item
            binding.picasso = picasso
            binding.callback = callback
            // Pick the placeholder drawable matching the item's content type
            when {
                // Both sides are lowercased with Locale.ROOT, so matching ignores case without
                // depending on the device locale; for example "SITE" becomes "site" and takes this
                // branch.
                item.type.lowercase(Locale.ROOT) == "site".lowercase(Locale.ROOT) -> {
                    binding.placeHolder = AppCompatResources.getDrawable(context,R.drawable.site_40x40)
                }
                // Two spellings map to the blog drawable: "BlogPost" lowercases to "blogpost" and
                // "Blog_Post" to "blog_post", and each matches one side of the test.
                item.type.lowercase(Locale.ROOT) == "BlogPost".lowercase(Locale.ROOT) || item.type.lowercase(
                    Locale.ROOT
                ) == "blog_post".lowercase(Locale.ROOT) -> {
                    binding.placeHolder = AppCompatResources.getDrawable(context,R.drawable.blog_40x40)
                }
                // Native videos and albums share the album drawable.
                item.type.lowercase(Locale.ROOT) == "native_video".lowercase(Locale.ROOT) || item.type.lowercase(
                    Locale.ROOT
                ) == "Album".lowercase(Locale.ROOT) -> {
                    binding.placeHolder = AppCompatResources.getDrawable(context,R.drawable.album_40x40)
                }
                // Types outside these branches clear placeHolder, as on a freshly created holder.
                item.type.lowercase(Locale.ROOT) == "Page".lowercase(Locale.ROOT) -> {
                    binding.placeHolder = AppCompatResources.getDrawable(context,R.drawable.page_40x40)
                }
                else -> {
                    binding.placeHolder = null
                }
            }

        }
    }
}
