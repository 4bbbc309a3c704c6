/*
 * Small Android helpers: a String extension that maps a language label to a localized
 * video-language string, tablet and landscape checks driven by the R.bool.isTablet resource, and a
 * RecyclerView divider setup. A FragmentManager hook also keeps accessibility focus on the topmost
 * fragment that has a view.
 */
package com.oblalin.aurora.sfcore.utils

import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.oblalin.aurora.sfcore.R
import java.util.Locale

/**
 * Builds a resource name from the label: "English (UK)" becomes "English_UK)", then "english_uk",
 * giving video_language_english_uk. If no such string exists, getIdentifier returns 0 and
 * getString throws. The catch then lets the original label be returned.
 */
fun String.getvideoLanguage(resources: Resources, packageName: String?): String {

    var modifiedAppLicense = this.let {
        it.replace(" (", "_")
            .replace("(", "")
            .replace(")", "")
            .replace(" ", "_").lowercase(
                Locale.ROOT
            )
    }

    try {
        val resourceID = "video_language_${modifiedAppLicense}"
        val id = resources.getIdentifier(resourceID, "string", packageName)

        return resources.getString(id)
    } catch (ex: Exception) {
    }
    return this
}

/**
 * Returns true if Orientation of the device is Landscape & it is a Tablet.
 */
fun isLandscapeMode(resources: Resources): Boolean {
    return (resources.getBoolean(R.bool.isTablet) && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
}

/**
 * Returns true if device type is Tablet else false
 */
fun isTablet(resources: Resources) : Boolean {
    return resources.getBoolean(R.bool.isTablet)
}

/**
 * The JvmName keeps this extension from clashing with the top-level isTablet(Resources), which
 * would otherwise have the same JVM signature.
 */
@JvmName("isTabletOf")
fun Resources.isTablet(): Boolean = isTablet(this)

fun RecyclerView.setDivider(drawableResId: Int) {
    var itemDecoration = androidx.recyclerview.widget.DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    val drawable = ContextCompat.getDrawable(context, drawableResId)
    // If the drawable cannot be loaded, no decoration is added and the list shows no divider.
    if (drawable != null) {
        itemDecoration.setDrawable(drawable)
        addItemDecoration(itemDecoration)
    }
}

fun FragmentManager.setupForAccessibility() {
    // On every back stack change, only the last fragment with a view stays visible to
    // accessibility services; the other views are hidden with their descendants.
    addOnBackStackChangedListener {
        try {
            fragments.run {
                // last throws NoSuchElementException when no fragment has a view, and the catch
                // below absorbs it.
                val isLastFragment = last { it.view != null }
                fragments.forEach {
                    val view = it.view ?: return@forEach
                    if (it == isLastFragment){
                        view.importantForAccessibility =
                            View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    } else {
                        view.importantForAccessibility =
                            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
