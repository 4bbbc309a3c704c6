/*
 * Builds the theme settings view, where three rows (system default, light and dark) act as a
 * single-choice list. The stored choice, 0, 1 or 2, decides which row is highlighted when the view
 * is created. Tapping a row highlights it, applies the matching AppCompatDelegate night mode,
 * saves the row's number and sends a theme analytics event. Two helpers do the highlighting: each
 * takes the chosen view first and the other two after, and tints the chosen tick and text in the
 * brand color.
 */
package com.oblalin.aurora.sfcore.settings

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents
import com.oblalin.aurora.sfcore.utils.Analytics.MixpanelManager
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import org.json.JSONObject
import java.lang.ref.WeakReference

class SettingsFragment : BaseFragment() {

    /**
     * Holds the inflated view only weakly. The !! lookups in onCreateView succeed because the
     * local view keeps it strongly reachable during that call.
     */
    var rootView: WeakReference<View>? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.sf_activity_settings, null)
        rootView = WeakReference(view)
        val toolabar = rootView!!.get()!!.findViewById<View>(R.id.toolbar) as Toolbar
        toolabar.setBackgroundColor(SharedPreferencesManager.getBrandColor())

        val backbuttonToolbar = rootView!!.get()!!.findViewById<View>(R.id.backbutton_action) as RelativeLayout
        backbuttonToolbar.setOnClickListener {
            // The toolbar's back control hands off to the host activity, so when SettingsActivity
            // hosts this fragment its redirect rule applies here too.
            requireActivity().onBackPressed()
        }

        val defaultTick = rootView!!.get()!!.findViewById<View>(R.id.checkDefault) as ImageView
        val lightTick = rootView!!.get()!!.findViewById<View>(R.id.checkLight) as ImageView
        val darkTick = rootView!!.get()!!.findViewById<View>(R.id.checkDark) as ImageView
        val defaultTextView = rootView!!.get()!!.findViewById<View>(R.id.systemDefaultTextView) as TextView
        val lightTextView = rootView!!.get()!!.findViewById<View>(R.id.lightTextView) as TextView
        val darkTextView = rootView!!.get()!!.findViewById<View>(R.id.darkTextView) as TextView
        val defaultLayout = rootView!!.get()!!.findViewById<View>(R.id.defaultParentLayout) as LinearLayout
        val lightLayout = rootView!!.get()!!.findViewById<View>(R.id.lightParentLayout) as LinearLayout
        val darkLayout = rootView!!.get()!!.findViewById<View>(R.id.darkParentLayout) as LinearLayout
        // Stored theme: 0 = system default, 1 = light, 2 = dark
        if (SharedPreferencesManager.getSelectedSettingsDarkMode() == 0) {
            changeCheckViewUI(defaultTick, lightTick, darkTick)
            changeTextViewUI(defaultTextView, lightTextView, darkTextView)
        } else if (SharedPreferencesManager.getSelectedSettingsDarkMode() == 1) {
            changeCheckViewUI(lightTick, defaultTick, darkTick)
            changeTextViewUI(lightTextView, defaultTextView, darkTextView)
        } else if (SharedPreferencesManager.getSelectedSettingsDarkMode() == 2) {
            // The order of the two unselected views does not matter, since both get the same
            // treatment.
            changeCheckViewUI(darkTick, lightTick, defaultTick)
            changeTextViewUI(darkTextView, lightTextView, defaultTextView)
        }
        defaultLayout.setOnClickListener {
            changeCheckViewUI(defaultTick, lightTick, darkTick)
            changeTextViewUI(defaultTextView, lightTextView, darkTextView)
            // Each row listener runs the same steps with its own values: this row uses
            // MODE_NIGHT_FOLLOW_SYSTEM, is saved as 0 and is reported as "system_settings".
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            SharedPreferencesManager.getInstance().setSelectedSettingsDarkMode(0)
            sendMixPanelEvent(MixPanelEvents.themeSettings,"system_settings")
        }
        lightLayout.setOnClickListener {
            changeCheckViewUI(lightTick, defaultTick, darkTick)
            changeTextViewUI(lightTextView, defaultTextView, darkTextView)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            SharedPreferencesManager.getInstance().setSelectedSettingsDarkMode(1)
            sendMixPanelEvent(MixPanelEvents.themeSettings,"light")
        }
        // The light and dark labels pass their taps to their row through performClick, so tapping
        // either label runs exactly that row's listener.
        lightTextView.setOnClickListener { lightLayout.performClick() }

        darkLayout.setOnClickListener {
            changeCheckViewUI(darkTick, lightTick, defaultTick)
            changeTextViewUI(darkTextView, lightTextView, defaultTextView)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            SharedPreferencesManager.getInstance().setSelectedSettingsDarkMode(2)
            sendMixPanelEvent(MixPanelEvents.themeSettings,"dark")
        }
        darkTextView.setOnClickListener { darkLayout.performClick() }


        return view
    }

    private fun changeCheckViewUI(selectedCheckView: ImageView, unselectedCheckView: ImageView,
                                  anotherUnselectedCheckView: ImageView) {
        // INVISIBLE rather than GONE keeps the hidden ticks' space, so the rows don't shift when
        // the selection moves.
        selectedCheckView.visibility = View.VISIBLE
        unselectedCheckView.visibility = View.INVISIBLE
        anotherUnselectedCheckView.visibility = View.INVISIBLE

        // SRC_ATOP paints the brand color only over the tick's non-transparent pixels.
        selectedCheckView.setColorFilter(SharedPreferencesManager.getBrandColor(),
                PorterDuff.Mode.SRC_ATOP)
    }

    fun changeTextViewUI(selectedTextView: TextView, unselectedTextView: TextView,
                         unselectedTextView2: TextView) {
        selectedTextView.setTextColor(SharedPreferencesManager.getBrandColor())
        // Unselected labels go back to the black_90 color and the regular font, which undoes any
        // earlier highlight.
        unselectedTextView.setTextColor(ContextCompat.getColor(requireContext(),R.color.black_90))
        unselectedTextView2.setTextColor(ContextCompat.getColor(requireContext(),R.color.black_90))

        selectedTextView.setTypeface(com.oblalin.aurora.commons.utils.FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf"))
        unselectedTextView.setTypeface(com.oblalin.aurora.commons.utils.FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf"))
        unselectedTextView2.setTypeface(com.oblalin.aurora.commons.utils.FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf"))
    }

    private fun sendMixPanelEvent(event:MixPanelEvents,theme:String) {
        val props = JSONObject()


        // Only the put is guarded. If it throws, the error is printed and logged, and the event is
        // still sent with empty properties.
        try {
            props.put("theme_setting", theme)
        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
        }
        MixpanelManager.mixpanelManager.sendEventFor(event,props)

    }
}
