/*
 * RecyclerView adapter for the list of sentiment options. updateData turns the given strings into
 * SentimentOptions, but only once. At bind time each item is given the brand color, a rating and a
 * last-row flag, then handed to BaseViewHolder.SentimentViewHolder, which also receives mCallBack
 * to report clicks.
 */
package com.oblalin.aurora.sfcore.contentdetail.sentiment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentOptions
import com.oblalin.aurora.sfcore.databinding.SfListItemSentimentBinding
import com.oblalin.aurora.sfcore.search.adapter.BaseViewHolder
import com.oblalin.aurora.sfcore.search.models.ISearchBaseModel
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class SentimentOptionsListAdapter(var mCallBack: IRecyclerViewClickListener<ISearchBaseModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var itemList: ArrayList<SentimentOptions> = arrayListOf()
    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        item.color = SharedPreferencesManager.getBrandColor()
        // The rating comes from the adapter position, so the order of the array passed to
        // updateData sets the rating values. For example, ["A","B","C"] gives ratings 0, 1 and 2.
        item.rating = position
        // True only for the final row: with three items, 3 == 2 + 1 holds only at position 2.
        item.isLastChild = (itemList.size == position + 1)
        (holder as BaseViewHolder.SentimentViewHolder).bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                parent.context
            ), R.layout.sf_list_item_sentiment, parent, false
        )
        // The cast holds because sf_list_item_sentiment always inflates to
        // SfListItemSentimentBinding.
        val mBinding = binding as SfListItemSentimentBinding
        val mBrandColor = SharedPreferencesManager.getBrandColor()
        return BaseViewHolder.SentimentViewHolder(mBinding, mCallBack)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(itemsList: Array<String>){
        // Items are filled only while the list is empty, so later calls do nothing once options
        // have been loaded.
        if (itemList.isEmpty()) {
            itemList.clear()
            itemsList.forEach { language ->
                itemList.add(SentimentOptions().also { it.feedback = language })
            }
            // The whole list changes at once, so a full refresh is signalled instead of per-item
            // notifications.
            notifyDataSetChanged()
        }
    }
}
