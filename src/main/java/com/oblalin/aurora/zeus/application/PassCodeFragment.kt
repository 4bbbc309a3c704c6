/*
 * A dialog fragment that builds the passcode screen header. It inflates the layout and tints the
 * default logo. When a header color, a splash URL, a cached splash.png and a passcode code are all
 * present, it draws a rounded, colored box behind the cached splash image. If the URL and code
 * exist but the file does not, it starts a download and shows the tinted default logo.
 */
package com.oblalin.aurora.zeus.application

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

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager

import java.io.File

class PassCodeFragment : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val mContext = context
        val view: View = inflater.inflate(R.layout.activity_pass_code, container, false)
        val imgFile = File(simpplr.getInstance().cacheDir, "splash.png")
        val logoImage = view.findViewById<ImageView>(R.id.passimage_logo)
        val rlLogoIamge = view.findViewById<RelativeLayout>(R.id.passlogobackground)
        val logoImageDrawble = ContextCompat.getDrawable(mContext!!, R.drawable.splashheader)
        // Both branches apply the same SRC_ATOP tint, which keeps the drawable's alpha and
        // replaces its color; BlendModeColorFilter is used only on Android 10 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            logoImageDrawble!!.colorFilter = BlendModeColorFilter(mContext.getColor(R.color.splash_icon_color), BlendMode.SRC_ATOP)
        else {
            logoImageDrawble!!.setColorFilter(mContext.getColor(R.color.splash_icon_color), PorterDuff.Mode.SRC_ATOP)
        }
        if (MyUtility.isValidString(SharedPreferencesManager.getInstance().headerBackgroundColor) && MyUtility.isValidString(SharedPreferencesManager.getInstance().splashImageURL) && imgFile.exists() && MyUtility.isValidString(SharedPreferencesManager.getInstance().getCode())) {
            val shape = GradientDrawable()
            shape.gradientType = GradientDrawable.LINEAR_GRADIENT
            shape.shape = GradientDrawable.RECTANGLE
            val primary_color: Int
            var color = mContext.getColor(R.color.colorPrimary)
            // For example, "dark" gives black and "default" gives white. "custom" with an invalid
            // code keeps colorPrimary, and any unknown preset gives black.
            when (SharedPreferencesManager.getInstance().headerPreset) {
                "dark" -> color = Color.BLACK
                "default" -> color = Color.WHITE
                "primary" -> {
                    // The stored value has no leading "#", so "1A2B3C" becomes "#1A2B3C".
                    // Color.parseColor throws IllegalArgumentException on text it cannot parse.
                    primary_color = Color.parseColor("#" + SharedPreferencesManager.getPrimaryColor())
                    color = primary_color
                }
                "custom" -> if (MyUtility.isValidColorCode(SharedPreferencesManager.getInstance().headerBackgroundColor)) {
                    primary_color = Color.parseColor("#" + SharedPreferencesManager.getInstance().headerBackgroundColor)
                    color = primary_color
                }
                else -> color = Color.BLACK
            }
            shape.setColor(color)
            shape.setStroke(MyUtility.convertDpToPixel(2f), mContext.getColor(R.color.systemgrey5))
            shape.cornerRadius = MyUtility.dp2px(mContext, 10f)
            rlLogoIamge.background = shape
            // In dark mode the cached bitmap is not set, so the image view keeps what the layout
            // gives it.
            if (!MyUtility.isDarkModeEnabled()) {
                val myBitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
                logoImage.setImageBitmap(myBitmap)
            }
        } else if (MyUtility.isValidString(SharedPreferencesManager.getInstance().splashImageURL) && !imgFile.exists() && MyUtility.isValidString(SharedPreferencesManager.getInstance().getCode())) {
            // imgFile is checked only while this view is created, so a downloaded image shows the
            // next time the view is created.
            SyncServerOperations.getInstance().downloadSplashImage(SharedPreferencesManager.getInstance().splashImageURL)
            logoImage.setImageDrawable(logoImageDrawble)
        } else {
            logoImage.setImageDrawable(logoImageDrawble)
        }
        return view
    }
}
