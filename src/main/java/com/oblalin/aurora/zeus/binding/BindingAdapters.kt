/*
 * Data binding adapters that map custom layout attributes onto ImageView, RecyclerView and
 * ViewPager setters. Adapters attached through android:adapter or android:viewpageradapter are
 * later fed through android:properties. That attribute forwards the bound value to setData only
 * when the view's current adapter implements BindableAdapter, so the adapter must already be
 * attached for data to reach it.
 */
package com.oblalin.aurora.zeus.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

class BindingAdapters {
    companion object {

        @JvmStatic
        @BindingAdapter("android:src")
        fun loadImage(view: ImageView, drawable: Drawable?) {
            // A null drawable leaves the image already shown unchanged rather than clearing it.
            if(drawable != null){
                view.setImageDrawable(drawable)
            }
        }

        @JvmStatic
        @BindingAdapter("android:spancount")
        fun setColSpam(rv: RecyclerView, colSpam: MutableLiveData<Int>) {
            val layoutManager = rv.layoutManager
            if (layoutManager is GridLayoutManager) {
                // Only a GridLayoutManager gets a span count. A null LiveData value falls back to
                // 2 columns, and any other layout manager is left untouched.
                layoutManager.spanCount = colSpam.value ?: 2
            }
        }

        @BindingAdapter("android:adapter")
        @JvmStatic
        fun setRecyclerAdapter(rv : RecyclerView, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>){
            rv.adapter = adapter
        }

        @BindingAdapter("android:viewpageradapter")
        @JvmStatic
        fun setViewPagerAdapter(rv : ViewPager, adapter: FragmentPagerAdapter){
            rv.adapter = adapter
        }

        @JvmStatic
        @BindingAdapter("android:properties")
        fun <T> setRecyclerViewProperties(rv: RecyclerView, data : T?) {
            data?.let {
                // Null data, or an adapter that does not implement BindableAdapter, is silently
                // ignored.
                if(rv.adapter is BindableAdapter<*>) {
                    (rv.adapter as BindableAdapter<T>).setData(it)
                }
            }
        }

        @JvmStatic
        @BindingAdapter("android:properties")
        fun <T> setViewPagerProperties(rv: ViewPager, data : T?) {
            data?.let {
                // Same rule as for RecyclerView: the ViewPager's adapter gets the value only if it
                // is bindable.
                if(rv.adapter is BindableAdapter<*>) {
                    (rv.adapter as BindableAdapter<T>).setData(it)
                }
            }
        }
    }

}
