/*
 * Loads a remote image into an ImageView with Picasso and keeps a local drawable as the fallback
 * at every stage. Both methods show the drawable at once. When a URL is present, they request a
 * fitted, center-cropped load that uses the drawable as the placeholder if it is not null, and
 * they put the drawable back if the load fails. setImageUrl first tints the drawable with a color,
 * while setImageUrlWithTransformation passes the loaded image through MyUtility.transformation
 * instead. If picasso is null, the call chain does nothing and the drawable stays.
 */
package com.oblalin.aurora.sfcore.utils.bindingUtils

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.ImageView

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.utils.MyUtility

class BindingAdapters {
    companion object {
        /**
         * Method to set image url in imageview
         */
        @JvmStatic
        fun setImageUrl(view: ImageView, imageUrl: String?, picasso: Picasso?, color: Int, drawable: Drawable?) {
            try {
                // BlendModeColorFilter exists only from API 29 (Q). Older devices get the
                // PorterDuff SRC_ATOP filter, which likewise paints the color over the drawable's
                // opaque pixels. The filter is set on the drawable object itself, so anything else
                // holding the same instance shows the tint too.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    drawable?.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
                } else {
                    drawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                }
                view.setImageDrawable(drawable)
                if (imageUrl.isNullOrEmpty()) {
                    // With a null or empty URL, the drawable already set is the final image and no
                    // request is made.
                    view.setImageDrawable(drawable)
                } else if (drawable != null) {
                    /**
                     * Place holder to be shown when load from url failed
                     */
                    picasso?.load(imageUrl)
                        ?.fit()?.placeholder(drawable)
                        ?.centerCrop()?.into(view, object : Callback {
                            override fun onSuccess() {
                                // Do Nothing
                            }

                            override fun onError(e: Exception) {
                                view.setImageDrawable(drawable)
                            }
                        })
                } else {
                    picasso?.load(imageUrl)
                        ?.fit()
                        ?.centerCrop()?.into(view, object : Callback {
                            override fun onSuccess() {
                                // Do Nothing
                            }

                            override fun onError(e: Exception) {
                                view.setImageDrawable(drawable)
                            }
                        })
                }
            } catch (exception: NullPointerException) {
                view.setImageDrawable(drawable)
                exception.printStackTrace()
            }
        }


        /**
         * Method to set image url in imageview
         */
        @JvmStatic
        fun setImageUrlWithTransformation(view: ImageView, imageUrl: String?, picasso: Picasso?, drawable: Drawable?) {
            try {
                view.setImageDrawable(drawable)
                if (imageUrl.isNullOrEmpty()) {
                    view.setImageDrawable(drawable)
                } else if (drawable != null) {
                    /**
                     * Place holder to be shown when load from url failed
                     */
                    picasso?.load(imageUrl)
                        ?.fit()?.placeholder(drawable)
                        ?.centerCrop()?.transform(MyUtility.transformation)?.into(view, object : Callback {
                            override fun onSuccess() {
                                // Do Nothing
                            }

                            override fun onError(e: Exception) {
                                view.setImageDrawable(drawable)
                            }
                        })
                } else {
                    picasso?.load(imageUrl)
                        ?.fit()
                        ?.centerCrop()?.transform(MyUtility.transformation)?.into(view, object : Callback {
                            override fun onSuccess() {
                                // Do Nothing
                            }

                            override fun onError(e: Exception) {
                                view.setImageDrawable(drawable)
                            }
                        })
                }
            } catch (e: NullPointerException) {
                view.setImageDrawable(drawable)
                e.printStackTrace()
            }
        }
    }
}
