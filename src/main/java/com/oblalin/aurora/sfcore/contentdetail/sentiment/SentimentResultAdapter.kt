/*
 * Adapter that shows one result row per SentimentModel from a caller-supplied mutable list.
 * Binding sets the item on the layout, then styles the row. The user's own response gets a rounded
 * white rectangle outlined in the item's color, and every other row gets back the background
 * captured when its holder was created. The progress bar is then tinted with the item's color.
 */
package com.oblalin.aurora.sfcore.contentdetail.sentiment

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentModel
import com.oblalin.aurora.sfcore.databinding.SfFeedbackResultViewBinding

class SentimentResultAdapter(
    val itemList: MutableList<SentimentModel>,
    val context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        (holder as SentimentViewHolder).bind(item)
        // Holders are recycled, so both branches must set the background; otherwise a reused row
        // could keep another row's outline.
        if (itemList[position].isYourResponse) {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            // getDimension returns pixels, so the radius already reflects screen density.
            val radii =
                context.resources.getDimension(R.dimen.dp_4)
            // Eight values because cornerRadii takes an x and a y radius for each of the four
            // corners.
            val corners = floatArrayOf(
                radii, radii, radii, radii,
                radii, radii, radii, radii
            )
            gradientDrawable.cornerRadii = corners
            gradientDrawable.setColor(context.getColor(R.color.white)) // fill color
            // The width of 5 is in pixels. The item's color is a resource id, resolved through
            // context.getColor.
            gradientDrawable.setStroke(5, context.getColor(itemList[position].color)) // border width and color
            holder.binding.layoutCell.background = gradientDrawable
        } else {
            holder.binding.layoutCell.background = holder.defaultBackground
        }
        itemList[position].isAverageResponse
        // SRC_IN keeps the drawable's shape but replaces its color with the item's color.
        holder.binding.progress.progressDrawable.colorFilter =
            PorterDuffColorFilter(
                context.getColor(itemList[position].color),
                PorterDuff.Mode.SRC_IN
            )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                parent.context
            ), R.layout.sf_feedback_result_view, parent, false
        )
        val mBinding = binding as SfFeedbackResultViewBinding
        return SentimentViewHolder(mBinding)
    }


    class SentimentViewHolder(val binding: SfFeedbackResultViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once at creation, before any custom background is set, so it holds the layout's own
         * background for restoring later.
         */
        val defaultBackground = binding.layoutCell.background

        fun bind(item: SentimentModel) {
            binding.item = item
        }
    }
}
