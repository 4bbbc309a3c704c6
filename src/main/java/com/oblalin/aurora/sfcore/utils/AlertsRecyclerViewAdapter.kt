/*
 * A RecyclerView adapter that fills a bottom-sheet dialog with one row per ListOfItem alert.
 * onBindViewHolder hands each row to fillEveryoneData, which sets the title from the recipient
 * type, picks a dismiss button or a "displayed until" line, and shows the link's domain. Every
 * view holder loads a hidden JavaScript web view once. Tapping a row with a valid url runs
 * evaluateJavaScript, whose result goes to InternalLinkHandlerUtility. Dismissing tells the
 * server, removes the alert from the Room-cached JSON list and from the adapter list, lowers the
 * stored alert count and posts an AlertEvent; when the last row goes, the dialog closes.
 */
package com.oblalin.aurora.sfcore.utils

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.HomeCaching
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.zeus.bus.event.AlertEvent
import com.oblalin.aurora.sfcore.bus.eventbus.AlertEventBus
import com.oblalin.aurora.sfcore.modelnew.home.alertListing.ListOfItem
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.views.ObservableWebView
import org.json.JSONObject
import java.net.URI

class AlertsRecyclerViewAdapter(private val dialog: BottomSheetDialog, private val listOfAlerts: ArrayList<ListOfItem>, private val context: Context) : RecyclerView.Adapter<AlertsRecyclerViewAdapter.ViewHolderAlerts>() {


    /**
     * Click handlers read listOfAlerts by adapterPosition when the click happens, not at bind
     * time, so a recycled or shifted row acts on the item it currently shows.
     */
    inner class ViewHolderAlerts(view: View) : RecyclerView.ViewHolder(view) {


        private var alert_parent_layout: LinearLayout
        var alert_item_title: TextView
        var alert_item_description: TextView
        var alter_item_link: TextView
        var alert_item_displayed_time: TextView
        var alert_item_dismiss_button: Button
        /**
         * Each holder owns its own script web view, loaded once in init and reused by
         * evaluateJavaScript for every link click on that row.
         */
        private var wb_place_holder_web_view_for_java_script: ObservableWebView
        var alert_item_right_arrow: ImageView

        init {
            // Hidden web view that hosts the script used to resolve clicked alert links
            wb_place_holder_web_view_for_java_script =
                    view.findViewById(R.id.wb_place_holder_web_view_for_java_script)
            // A plain WebViewClient keeps any navigation inside this hidden view instead of
            // handing it to an external browser.
            wb_place_holder_web_view_for_java_script.setWebViewClient(object : WebViewClient() {})
            wb_place_holder_web_view_for_java_script.getSettings().setJavaScriptEnabled(true)
            // The base URL serves as both the page origin and the history URL, so the injected
            // script runs under the backend's origin.
            wb_place_holder_web_view_for_java_script.loadDataWithBaseURL(
                    SharedPreferencesManager.getBaseUrl(),
                    MyUtility.getCommentsJStoLoad(),
                    "text/html",
                    "utf-8",
                    SharedPreferencesManager.getBaseUrl()
            )
            alert_parent_layout = view.findViewById(R.id.alert_parent_layout)
            alert_item_title = view.findViewById(R.id.alter_item_title)
            alert_item_description = view.findViewById(R.id.alter_item_description)
            alter_item_link = view.findViewById(R.id.alter_item_link)
            alert_item_displayed_time = view.findViewById(R.id.alert_item_displayed_time)
            alert_item_dismiss_button = view.findViewById(R.id.alert_item_dismiss_button)
            alert_item_right_arrow = view.findViewById(R.id.alert_item_right_arrow)

            // Rows whose url is not a valid string ignore the tap entirely.
            alert_parent_layout.setOnClickListener {
                if (MyUtility.isValidString(listOfAlerts[adapterPosition].url)) {
                    evaluateJavaScript(wb_place_holder_web_view_for_java_script, listOfAlerts[adapterPosition].url)
                }
            }

            alert_item_dismiss_button.setOnClickListener {
                // NO_POSITION means the holder no longer maps to an item, for example during a
                // removal animation, so the click is dropped.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // When offline, only a NetworkActivity host shows an error; when online but the
                // alertId is invalid, nothing happens.
                if (MyUtility.isConnected() && MyUtility.isValidString(listOfAlerts[adapterPosition].alertId)) {
                    SyncServerOperations.getInstance().dismissAlert(listOfAlerts[adapterPosition].alertId)
                    // This local list, parsed from the cached alert JSON, shadows the adapter
                    // field, which is why the adapter's own list is reached through
                    // this@AlertsRecyclerViewAdapter below.
                    val listOfAlerts = Gson().fromJson<ArrayList<ListOfItem>>(DatabaseManager_room.getInstance().alertData, object : TypeToken<ArrayList<ListOfItem>>() {

                    }.type)
                    for (i in listOfAlerts.indices) {
                        // Only the first case-insensitive alertId match is removed. If nothing
                        // matches, the cache is rewritten unchanged.
                        if (listOfAlerts[i].alertId.equals(this@AlertsRecyclerViewAdapter.listOfAlerts[adapterPosition].alertId, ignoreCase = true)) {
                            listOfAlerts.removeAt(i)
                            break
                        }

                    }
                    val mListOfAlertData = Gson().toJson(listOfAlerts)
                    // The trimmed list is serialised back under the "alertData" key, so the cache
                    // and the screen agree after the dismissal.
                    DatabaseManager_room.getInstance().insertCaching(HomeCaching("alertData", mListOfAlertData))
                    // The count drops by one whether or not a cached entry was found.
                    SharedPreferencesManager.getInstance().alertCount = SharedPreferencesManager.getInstance().alertCount - 1

                    val alertEvent = AlertEvent()
                    alertEvent.isAlertUpdated = true
                    AlertEventBus.getBusInstance().sendEvent(alertEvent)
                    // The in-memory removal comes after the cache step, because adapterPosition is
                    // still needed there to read the dismissed alertId.
                    this@AlertsRecyclerViewAdapter.listOfAlerts.removeAt(adapterPosition)
                    notifyDataSetChanged()
                    // Dismissing the last alert closes the sheet, and also finishes the host when
                    // it is an AlertNotificationActivity.
                    if (this@AlertsRecyclerViewAdapter.listOfAlerts.isEmpty()) {
                        dialog.dismiss()
                        if (context is AlertNotificationActivity) {
                            (context as AlertNotificationActivity).finish()
                        }
                    }
                } else if (!MyUtility.isConnected() && context is NetworkActivity) {
                    (context as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                }
            }
        }
    }

    /**
     * Binds one alert into the holder. Every visibility is set in both branches, because recycled
     * views keep whatever state they had before.
     */
    private fun fillEveryoneData(alerts: ViewHolderAlerts, position: Int) {

        MyUtility.darkModeImagePlaceholder(context, R.drawable.arrow_right)
        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.url_placeholder)


        // "everyone", "all" and "segment" map to the organisation-wide title, "site" adds the site
        // name, and "audience" uses the audience name. Any other recipient leaves the title text
        // untouched.
        listOfAlerts[position].let { _item_ ->
            if (_item_.recipient.equals("everyone", ignoreCase = true)
                    || _item_.recipient.equals("all", ignoreCase = true)
                    || _item_.recipient.equals("segment", ignoreCase = true)) {

                alerts.alert_item_title.text = (context.getString(R.string.alert_all_organisation))

            } else if (_item_.recipient.equals("site", ignoreCase = true)) {
                alerts.alert_item_title.text = (context.getString(R.string.alert_site_members, _item_.site.name))

            } else if (_item_.recipient.equals("audience", ignoreCase = true)) {
                alerts.alert_item_title.text = (_item_.audience.name)
            }

            alerts.alert_item_description.text = _item_.message

            // A dismissible alert shows an outlined button in the brand colour and hides the time.
            // Otherwise the row shows the displayTo date formatted by MyUtility.getAlertDate.
            if (_item_.isDismissible) {
                val shape = GradientDrawable()
                shape.gradientType = GradientDrawable.RECTANGLE

                /**
                 * Get the active brand color from [SharedPreferencesManager] & setup it in border and text color of dismiss button
                 */
                val activeBrandColor = SharedPreferencesManager.getBrandColor()
                // The border is 1dp wide in the brand colour, with 4dp corners.
                shape.setStroke(MyUtility.convertDpToPixel(1f, context), activeBrandColor)
                shape.cornerRadius = MyUtility.convertDpToPixelFloat(4f)
                shape.shape = GradientDrawable.RECTANGLE
                alerts.alert_item_dismiss_button.background = shape
                alerts.alert_item_dismiss_button.setTextColor(activeBrandColor)

                alerts.alert_item_dismiss_button.visibility = View.VISIBLE
                alerts.alert_item_displayed_time.visibility = View.GONE
            } else {
                alerts.alert_item_dismiss_button.visibility = View.GONE
                alerts.alert_item_displayed_time.visibility = View.VISIBLE
                alerts.alert_item_displayed_time.text = (context.getString(R.string.alert_displayed_until, MyUtility.getAlertDate(_item_.displayTo)))
            }

            if (MyUtility.isValidString(_item_.url)) {
                alerts.alter_item_link.visibility = View.VISIBLE
                alerts.alert_item_right_arrow.visibility = View.VISIBLE
                alerts.alter_item_link.text = getDomainName(_item_.url)
            } else {
                alerts.alter_item_link.visibility = View.GONE
                alerts.alert_item_right_arrow.visibility = View.GONE
            }
        }

    }


    private fun getDomainName(url: String): String {
        var domain = ""
        try {
            val uri = URI(url)
            if (MyUtility.isValidString(uri.host)) {
                domain = uri.host
                domain = if (domain.startsWith("www.")) domain.substring(4) else domain
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return domain
    }

    fun evaluateJavaScript(wbPlaceHolderForJavaScriptEvaluation: WebView, clickedLink: String) {
        val baseDomain = SharedPreferencesManager.getBaseUrl().replace("(^https?://)".toRegex(), "").replace("/$".toRegex(), "")
        // The callback receives the script's result string and passes it, with context and false,
        // to InternalLinkHandlerUtility.
        wbPlaceHolderForJavaScriptEvaluation.evaluateJavascript("window.simpplrConvertHrefToJson(" + JSONObject.quote(clickedLink) + ", ' ', '" + baseDomain + "');", ValueCallback<String> { s -> InternalLinkHandlerUtility.internalLinkClickHandling(s, context, false) })
    }

    override fun getItemCount(): Int {
        return listOfAlerts.size
    }

    override fun onBindViewHolder(holder: ViewHolderAlerts, position: Int) {
        fillEveryoneData(holder, position)
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderAlerts {
        return ViewHolderAlerts(LayoutInflater.from(parent.context).inflate(R.layout.sf_alerts_item_layout,
                parent, false))
    }


}
