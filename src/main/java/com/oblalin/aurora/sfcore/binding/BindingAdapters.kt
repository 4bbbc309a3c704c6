/*
 * Static data-binding adapters that attach adapters to RecyclerView and ViewPager, set grid span
 * counts, and set image drawables. The two "Properties" adapters pass a bound value to the view's
 * current adapter through BindableAdapter.setData, so the view's adapter must already be set.
 */
package com.oblalin.aurora.sfcore.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

class BindingAdapters {

    companion object{


        @BindingAdapter("column_spam")
        @JvmStatic
        fun setColSpam(recyclerView: RecyclerView, colSpam: MutableLiveData<Int>) {
            // Non-grid layout managers are left alone; a null LiveData value falls back to a span
            // count of 2.
            if(recyclerView.layoutManager is GridLayoutManager){
                (recyclerView.layoutManager as GridLayoutManager).setSpanCount(colSpam.value ?: 2)
            }
        }


        @BindingAdapter("recycler_adapter")
        @JvmStatic
        fun setRecyclerAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
            recyclerView.adapter = adapter
        }

        @BindingAdapter("recyclerProperties")
        @JvmStatic
        fun <T: Any> setRecyclerViewProperties(recyclerView: RecyclerView, properties: T?) {
            // A null bound value leaves the adapter's current data unchanged.
            if (properties == null) {
                return
            }
            // Adapters that do not implement BindableAdapter are skipped.
            if (recyclerView.adapter is BindableAdapter<*>) {
                (recyclerView.adapter as BindableAdapter<T>).setData(properties)
            }
        }

        @BindingAdapter("view_pager_adapter")
        @JvmStatic
        fun setViewPagerAdapter(viewpager: ViewPager, adapter: FragmentStatePagerAdapter) {
            viewpager.adapter = adapter
        }

        @BindingAdapter("viewPagerProperties")
        @JvmStatic
        fun <T: Any> setViewPagerProperties(viewPager: ViewPager, properties: T?) {
            // Same rules as the RecyclerView version: null values and adapters that are not
            // BindableAdapter are skipped.
            if (properties == null) {
                return
            }
            if (viewPager.adapter is BindableAdapter<*>) {
                (viewPager.adapter as BindableAdapter<T>).setData(properties)
            }
        }

        @BindingAdapter("loadImage")
        @JvmStatic
        fun loadImage(view: ImageView, drawable: Drawable?) {
            // A null drawable keeps whatever image the view already shows.
            drawable?.let { view.setImageDrawable(it) }
        }

    }
}
