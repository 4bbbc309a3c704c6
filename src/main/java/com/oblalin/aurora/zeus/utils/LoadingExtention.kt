/*
 * Small Android helpers that share no state. They map a language label to a localized string,
 * check for tablet and landscape through a boolean resource, limit accessibility to the top
 * fragment, and add a RecyclerView divider.
 */
package com.oblalin.aurora.zeus.utils

import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.zeus.R
import java.util.Locale

/**
 * Normalizes the label into a resource name, e.g. "English (US)" becomes "English_US" and then
 * "video_language_english_us". An unknown name gives resource id 0, getString then throws, and the
 * original label is returned instead.
 */
fun String.getvideoLanguage(resources: Resources, packageName: String?): String {
    var language = this
    language = language.replace(" (", "_")
    language = language.replace("(", "")
    language = language.replace(")", "")
    language = language.replace(" ", "_")

    val strName = "video_language_${language.lowercase(Locale.ROOT)}"
    return try {
        val resId = resources.getIdentifier(strName, "string", packageName)
        resources.getString(resId)
    } catch (e: Exception) {
        this
    }
}

fun isTablet(resources: Resources): Boolean =
    resources.getBoolean(R.bool.isTablet)

/**
 * Both functions compile to a static isTablet(Resources), so the JVM name is changed to avoid a
 * signature clash.
 */
@JvmName("isTabletOf")
fun Resources.isTablet(): Boolean = isTablet(this)


/**
 * Landscape counts only on tablets. A phone in landscape returns false.
 */
fun isLandscapeMode(resources: Resources): Boolean =
    resources.getBoolean(R.bool.isTablet) && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE


// On every back stack change only the topmost fragment with a view stays visible to accessibility services
fun FragmentManager.setupForAccessibility() {
    addOnBackStackChangedListener {
        try {
            // This throws when no fragment has a view. The catch below then leaves the
            // accessibility flags unchanged.
            val firstVisibleFragment = fragments.last { it.view != null }
            fragments.forEach { fragment ->
                if (fragment == firstVisibleFragment) {
                    fragment.view?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                } else {
                    fragment.view?.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}


fun RecyclerView.setDivider(@DrawableRes drawableRes: Int) {
    val divider = DividerItemDecoration(
        this.context,
        DividerItemDecoration.VERTICAL
    )
    // If the drawable cannot be loaded, no divider is added at all.
    val drawable = ContextCompat.getDrawable(this.context, drawableRes)
    drawable?.let {
        divider.setDrawable(it)
        addItemDecoration(divider)
    }
}
