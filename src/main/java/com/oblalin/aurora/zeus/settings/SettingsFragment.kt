/*
 * Builds the theme picker with three rows (system default, light, dark): it marks the stored
 * choice with a tinted tick and a bold brand-colored label, and on a tap updates those views,
 * switches AppCompat's night mode, stores the choice as 0, 1 or 2 and sends an analytics event.
 * changeCheckViewUI and changeTextViewUI take the selected view first and the other two after it,
 * so each branch and listener lists the same row first in both calls.
 */
package com.oblalin.aurora.zeus.settings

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
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.utils.Analytics.MixPanelEvents
import com.oblalin.aurora.zeus.utils.Analytics.MixpanelManager
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import java.lang.ref.WeakReference
import org.json.JSONObject

class SettingsFragment : BaseFragment() {
    /**
     * Weak reference to the inflated layout; it is dereferenced with !! only inside onCreateView,
     * where the local view still holds the layout strongly, so get() cannot return null there.
     */
    var rootView: WeakReference<View>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent, so layout params from the container are not applied to the
        // root view.
        val view = inflater.inflate(R.layout.activity_settings, null)
        rootView = WeakReference<View>(view)

        rootView?.get()!!.findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(SharedPreferencesManager.getBrandColor())

        rootView?.get()!!.findViewById<RelativeLayout>(R.id.backbutton_action).setOnClickListener { requireActivity()?.onBackPressed()}

        val defaultTick: ImageView = rootView?.get()!!.findViewById(R.id.checkDefault)
        val lightTick: ImageView = rootView?.get()!!.findViewById(R.id.checkLight)
        val darkTick: ImageView = rootView?.get()!!.findViewById(R.id.checkDark)

        val defaultTextView: TextView = rootView?.get()!!.findViewById(R.id.systemDefaultTextView)
        val lightTextView: TextView = rootView?.get()!!.findViewById(R.id.lightTextView)
        val darkTextView: TextView = rootView?.get()!!.findViewById(R.id.darkTextView)

        val defaultParentLayout: LinearLayout = rootView?.get()!!.findViewById(R.id.defaultParentLayout)
        val lightParentLayout: LinearLayout = rootView?.get()!!.findViewById(R.id.lightParentLayout)
        val darkParentLayout: LinearLayout = rootView?.get()!!.findViewById(R.id.darkParentLayout)



        // Restores the stored choice; a value other than 0, 1 or 2 matches no branch and leaves
        // the ticks and labels as the layout defines them.
        if (SharedPreferencesManager.getSelectedSettingsDarkMode() == 0) {
            changeCheckViewUI(defaultTick, lightTick, darkTick)
            changeTextViewUI(
                defaultTextView,
                lightTextView,
                darkTextView
            )
        }
        else if (SharedPreferencesManager.getSelectedSettingsDarkMode() == 1) {
            changeCheckViewUI(lightTick, defaultTick, darkTick)
            changeTextViewUI(
                lightTextView,
                defaultTextView,
                darkTextView
            )
        }
        else if (SharedPreferencesManager.getSelectedSettingsDarkMode() == 2) {
            changeCheckViewUI(darkTick, lightTick, defaultTick)
            changeTextViewUI(
                darkTextView,
                lightTextView,
                defaultTextView,
            )
        }


        // Only the default row handles taps on its whole layout here; the light and dark rows
        // forward layout taps to their text views below, so those text listeners are the one place
        // holding the light and dark logic.
        defaultParentLayout.setOnClickListener {
            changeCheckViewUI(
                defaultTick,
                lightTick,
                darkTick
            )
            changeTextViewUI(
                defaultTextView,
                lightTextView,
                darkTextView
            )
            // Each listener pairs a night-mode constant with the stored code that onCreateView
            // reads back: FOLLOW_SYSTEM is 0, NO is 1 and YES is 2.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            SharedPreferencesManager.getInstance().setSelectedSettingsDarkMode(0)
            sendMixPanelEvent(
                MixPanelEvents.themeSettings,
                "system_settings"
            )
        }
        lightTextView.setOnClickListener {
            changeCheckViewUI(
                lightTick,
                defaultTick,
                darkTick
            )
            changeTextViewUI(
                lightTextView,
                defaultTextView,
                darkTextView
            )
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            SharedPreferencesManager.getInstance().setSelectedSettingsDarkMode(1)
            sendMixPanelEvent(
                MixPanelEvents.themeSettings,
                "light"
            )
        }
        darkTextView.setOnClickListener(View.OnClickListener {
            changeCheckViewUI(
                darkTick,
                lightTick,
                defaultTick
            )
            changeTextViewUI(
                darkTextView,
                lightTextView,
                defaultTextView
            )
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            SharedPreferencesManager.getInstance().setSelectedSettingsDarkMode(2)
            sendMixPanelEvent(
                MixPanelEvents.themeSettings, "dark"
            )
        })
        // performClick runs the text view's listener, so a tap anywhere on the row behaves like a
        // tap on its label.
        lightParentLayout.setOnClickListener { lightTextView.performClick() }
        darkParentLayout.setOnClickListener { darkTextView.performClick() }

        return view
    }

    /**
     * Shows only the first tick, tinted brand colored with SRC_ATOP so the color replaces the
     * icon's pixels while keeping its alpha; the other two become INVISIBLE rather than GONE,
     * keeping their space so the rows don't shift.
     */
    private fun changeCheckViewUI(
        checkTrue: ImageView,
        check: ImageView,
        checkFalse: ImageView
    ) {
        checkTrue.visibility = View.VISIBLE
        check.visibility = View.INVISIBLE
        checkFalse.visibility = View.INVISIBLE
        checkTrue.setColorFilter(
            SharedPreferencesManager.getBrandColor(),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    /**
     * Gives the selected label the brand color and bold Roboto and resets both others to the
     * black_90 color and regular Roboto, fetched through FontCache by asset file name.
     */
    public fun changeTextViewUI(

        selectedTextView: TextView,
        unselectedTextView: TextView,
        unselectedTextView2: TextView
    ) {
        selectedTextView.setTextColor(SharedPreferencesManager.getBrandColor())
        unselectedTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_90))
        unselectedTextView2.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_90))

        selectedTextView.typeface = com.oblalin.aurora.commons.utils.FontCache.getInstance(context).getTypeface("Roboto-Bold.ttf")
        unselectedTextView.typeface = com.oblalin.aurora.commons.utils.FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf")
        unselectedTextView2.typeface = com.oblalin.aurora.commons.utils.FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf")

    }

    /**
     * Builds the single theme_setting property; a failed put is logged and reported, and the event
     * is still sent with whatever the object holds.
     */
    private fun sendMixPanelEvent(mixPanelEvent: MixPanelEvents, type: String) {
        val prop = JSONObject()
        try {
            prop.put("theme_setting", type)
        } catch (e: Exception) {
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
        }
        MixpanelManager.getMixpanelManager().sendEventFor(mixPanelEvent, prop)
    }
}
