/*
 * Builds the passcode dialog's view and chooses the logo header it shows. A tinted bundled splash
 * logo is the fallback. When a header colour, a splash image URL, a cached splash.png and a stored
 * code are all present, the header gets a rounded, bordered background in the configured colour
 * and, outside dark mode, the cached image. With a URL and a code but no cached file, it starts a
 * download of the image and shows the bundled logo for now.
 */
package com.oblalin.aurora.sfcore.Application

import android.graphics.BitmapFactory
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.DialogFragment

import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager

import androidx.appcompat.content.res.AppCompatResources

import java.io.File

class PassCodeFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = context
        val layoutView = inflater.inflate(R.layout.sf_activity_pass_code, container, false)
        val file = File(
            simpplr.getInstance().cacheDir,
            "splash.png")

        val passlogobackground =layoutView.findViewById(R.id.passlogobackground)as RelativeLayout
        val passlogoimage = layoutView.findViewById(R.id.passimage_logo)as ImageView
        // splashLogo is null when the fragment has no context, and the !! below then throws, so
        // the view must be built while the fragment is attached.
        val splashLogo = context?.let { AppCompatResources.getDrawable(it, R.drawable.splashheader) }
        // API 29 and later tint through BlendModeColorFilter; older versions use the PorterDuff
        // overload, and both apply the same SRC_ATOP tint.
        if (Build.VERSION.SDK_INT >= 29) {
            splashLogo!!.colorFilter = BlendModeColorFilter(
                context!!.getColor(R.color.splash_icon_color), BlendMode.SRC_ATOP)
        } else {
            splashLogo!!.setColorFilter(
                context!!.getColor(R.color.splash_icon_color),
                PorterDuff.Mode.SRC_ATOP)
        }
        if(MyUtility.isValidString(SharedPreferencesManager.getInstance().getHeaderBackgroundColor())&&
            MyUtility.isValidString(SharedPreferencesManager.getInstance().getSplashImageURL())&&
            file.exists()&&
            MyUtility.isValidString(SharedPreferencesManager.getInstance().getCode())){
            val shape = GradientDrawable()
            shape.gradientType = GradientDrawable.LINEAR_GRADIENT
            shape.shape = GradientDrawable.RECTANGLE
            var headerbackgroundcolor = context!!.getColor(R.color.colorPrimary)
            // Maps the header preset to a colour. "default" gives white and "dark" gives black.
            // "primary" and "custom" read a stored hex without a leading "#", so "1A2B3C" becomes
            // #1A2B3C. An invalid custom code keeps colorPrimary, and any other preset value gives
            // black.
            when (SharedPreferencesManager.getInstance().getHeaderPreset()) {
                "default" -> headerbackgroundcolor = Color.WHITE
                "primary" -> headerbackgroundcolor = Color.parseColor("#" + SharedPreferencesManager.getPrimaryColor())
                "dark" ->                                        headerbackgroundcolor = Color.BLACK
                "custom" -> {
                    if (MyUtility.isValidColorCode(SharedPreferencesManager.getInstance().getHeaderBackgroundColor())) {
                        headerbackgroundcolor = Color.parseColor("#"+SharedPreferencesManager.getInstance().getHeaderBackgroundColor())
                    }
                }
                else -> headerbackgroundcolor = Color.BLACK
            }

            shape.setColor(headerbackgroundcolor)

            shape.setStroke(MyUtility.convertDpToPixel(2f), context!!.getColor(R.color.systemgrey5))
            shape.cornerRadius = MyUtility.dp2px(context, 10f)
            passlogobackground.background = shape


            // In dark mode no bitmap is set, so the image view keeps whatever the layout gives it;
            // decodeFile returns null for an unreadable file, which leaves the view blank.
            if (!MyUtility.isDarkModeEnabled()) {
                passlogoimage.setImageBitmap(
                    BitmapFactory.decodeFile(file.absolutePath)
                )
            }
        }else if (MyUtility.isValidString(SharedPreferencesManager.getInstance().getSplashImageURL())&&
            !file.exists()&&MyUtility.isValidString(SharedPreferencesManager.getInstance().getCode())){
            // Starts a download of the stored URL and shows the bundled logo meanwhile.
            SyncServerOperations.getInstance().downloadSplashImage(SharedPreferencesManager.getInstance().getSplashImageURL())
            passlogoimage.setImageDrawable(splashLogo)
        }else{
            passlogoimage.setImageDrawable(splashLogo)
        }
        return layoutView
    }

}
