/*
 * Shows a list of alerts inside a bottom sheet dialog and handles taps on each row. Each view
 * holder loads a script page into a hidden web view. Tapping a row that has a URL runs that script
 * on the URL and passes the result to InternalLinkHandlerUtility. The dismiss button tells the
 * server, removes the alert from the cached JSON in Room, lowers the stored alert count, posts an
 * AlertEvent, and drops the row. listOfAlerts is the shared state: binding reads it, dismissal
 * shrinks it, and the dialog closes once it is empty.
 */
package com.oblalin.aurora.zeus.utils

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.HomeCaching
import com.oblalin.aurora.zeus.bus.event.AlertEvent
import com.oblalin.aurora.zeus.bus.eventbus.AlertEventBus
import com.oblalin.aurora.sfcore.modelnew.home.alertListing.ListOfItem
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.views.ObservableWebView

import java.net.URI

/**
 * The adapter keeps the ArrayList it was given and removes items from that same list, so the
 * caller's list shrinks when an alert is dismissed.
 */
class AlertsRecyclerViewAdapter(private val dialog: BottomSheetDialog, private val listOfAlerts: ArrayList<ListOfItem>, private val context: Context) :
    RecyclerView.Adapter<AlertsRecyclerViewAdapter.ViewHolderAlerts>() {


    /**
     * Declared inner so its click handlers can reach listOfAlerts, context, dialog and
     * notifyDataSetChanged on the enclosing adapter.
     */
    inner class ViewHolderAlerts(view: View) : RecyclerView.ViewHolder(view) {

        lateinit var alert_item_title: TextView
        lateinit var alert_item_description: TextView
        lateinit var alter_item_link: TextView
        lateinit var alert_item_displayed_time: TextView
        lateinit var alert_item_dismiss_button: Button
        var alert_item_right_arrow: ImageView
        private lateinit var alert_parent_layout: LinearLayout
        /**
         * Never shown as content here; it exists only so the script loaded in init can be run
         * against tapped links.
         */
        private lateinit var wb_place_holder_web_view_for_java_script: ObservableWebView

        init {
            wb_place_holder_web_view_for_java_script =
                view.findViewById(R.id.wb_place_holder_web_view_for_java_script)
            // Setting a client, even an empty one, keeps page loads inside this WebView instead of
            // handing them to another app.
            wb_place_holder_web_view_for_java_script.setWebViewClient(object :WebViewClient(){})
            // Runs once per holder, not per bind, and uses the base URL as both base and history
            // URL; the script must finish loading before evaluateJavaScript can call its function.
            wb_place_holder_web_view_for_java_script.loadDataWithBaseURL(
                SharedPreferencesManager.getBaseUrl(),
                MyUtility.getCommentsJStoLoad(),
                "text/html",
                "utf-8",
                SharedPreferencesManager.getBaseUrl()
            );
            alert_parent_layout = view.findViewById(R.id.alert_parent_layout)
            alert_item_title = view.findViewById(R.id.alter_item_title)
            alert_item_description = view.findViewById(R.id.alter_item_description)
            alter_item_link = view.findViewById(R.id.alter_item_link)
            alert_item_displayed_time = view.findViewById(R.id.alert_item_displayed_time)
            alert_item_dismiss_button = view.findViewById(R.id.alert_item_dismiss_button)
            alert_item_right_arrow = view.findViewById(R.id.alert_item_right_arrow)

            // The alert is looked up by adapterPosition at tap time, so a recycled holder always
            // acts on the row it currently shows.
            alert_parent_layout.setOnClickListener {
                if (MyUtility.isValidString(listOfAlerts[adapterPosition].url)) {
                    evaluateJavaScript(wb_place_holder_web_view_for_java_script,
                        listOfAlerts[adapterPosition].url)
                }
            }
            alert_item_dismiss_button.setOnClickListener {
                // NO_POSITION means the holder was removed or is being laid out, so there is no
                // alert to dismiss.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // When online but the alert id is not a valid string, neither branch runs and the
                // tap does nothing.
                if (MyUtility.isConnected() && MyUtility.isValidString(listOfAlerts[adapterPosition].alertId)) {
                    SyncServerOperations.getInstance()
                        .dismissAlert(listOfAlerts[adapterPosition].alertId)

                    // drop the dismissed alert from the cached alert list
                    val json = DatabaseManager_room.getInstance().alertData
                    // The Room cache stores the whole alert list as one JSON string, which is
                    // parsed back into a list so a single entry can be removed.
                    val finalJava =
                        Gson().fromJson(json,
                            object : TypeToken<ArrayList<ListOfItem?>?>() {}.type) as ArrayList<ListOfItem>
                    // Only the first id match is removed, compared case-insensitively; breaking
                    // right after removeAt avoids reading indices that have shifted.
                    for (i in finalJava.indices) {
                        if (finalJava[i].getAlertId()
                                .equals(listOfAlerts[adapterPosition].alertId, ignoreCase = true)
                        ) {
                            finalJava.removeAt(i)
                            break
                        }
                    }
                    // Writing back under the key "alertData" replaces the old cached list with the
                    // shortened one.
                    val finalJsonString: String = Gson().toJson(finalJava)
                    DatabaseManager_room.getInstance()
                        .insertCaching(HomeCaching("alertData", finalJsonString))
                    // Lowers the stored count by one for each dismissal, for example from 3 to 2.
                    SharedPreferencesManager.getInstance()
                        .setAlertCount(SharedPreferencesManager.getInstance().getAlertCount() - 1)

                    // The flag tells subscribers on the alert bus that the alert set has changed,
                    // so they can refresh their own views.
                    val alertEvent = AlertEvent()
                    alertEvent.setAlertUpdated(true)
                    AlertEventBus.getBusInstance()
                        .sendEvent(alertEvent)
                    // The row is removed from the list before the full redraw;
                    // notifyDataSetChanged rebinds every visible row.
                    listOfAlerts.removeAt(adapterPosition)
                    notifyDataSetChanged()
                    // Once the last alert is gone the sheet closes, and a hosting
                    // AlertNotificationActivity finishes as well.
                    if (listOfAlerts.isEmpty()) {
                        dialog.dismiss()
                        if (context is AlertNotificationActivity) (context as AlertNotificationActivity).finish()
                    }
                } else if (!MyUtility.isConnected()) {
                    // Offline taps only show the network error, and only when the host is a
                    // NetworkActivity; nothing is changed.
                    if (context is NetworkActivity) {
                        (context as NetworkActivity).showNetworkFailError(
                            Throwable("ERROR_INTERNETCONNECTION")
                        )
                    }
                }
            }
        }
    }

    /**
     * Fills one row from listOfAlerts[index]: the title depends on the recipient, then come the
     * message, the dismiss button or the display-until date, and the link domain.
     */
    private fun fillEveryoneData(alertHolder: ViewHolderAlerts, index: Int) {
        val listOfItem = listOfAlerts[index]
        MyUtility.darkModeImagePlaceholder(
            this@AlertsRecyclerViewAdapter.context,
            R.drawable.arrow_right
        )
        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.url_placeholder)

        // "everyone", "all" and "segment" share one organisation-wide title; "site" inserts the
        // site name, "audience" uses the audience name, and no branch sets the title for other
        // values.
        if (listOfItem.recipient.equals(
                "everyone",
                ignoreCase = true
            ) || listOfItem.recipient.equals(
                "all",
                ignoreCase = true
            ) || listOfItem.recipient.equals("segment", ignoreCase = true)
        ) {
            alertHolder.alert_item_title.text = context.getString(R.string.alert_all_organisation)
        } else if (listOfItem.recipient.equals(
                "site",
                ignoreCase = true
            )
        ) {
            alertHolder.alert_item_title.text = context.getString(
                R.string.alert_site_members,
                listOfItem.site.name
            )
        } else if (listOfItem.recipient.equals(
                "audience",
                ignoreCase = true
            )
        ) {
            alertHolder.alert_item_title.text = listOfItem.audience.name
        }

        alertHolder.alert_item_description.text = listOfItem.message

        // Dismissible alerts get a brand-coloured outlined button and hide the expiry date. The
        // other alerts hide the button and show "displayed until" with the formatted displayTo
        // date.
        if (listOfItem.isDismissible) {
            // The button border is a 1dp brand-colour stroke on a rectangle with 4dp rounded
            // corners.
            val shape = GradientDrawable()
            shape.gradientType = GradientDrawable.LINEAR_GRADIENT
            shape.setStroke(
                MyUtility.convertDpToPixel(1f, context).toInt(), SharedPreferencesManager.getBrandColor()
            )
            shape.cornerRadius = MyUtility.convertDpToPixelFloat(4f)
            shape.shape = GradientDrawable.RECTANGLE
            shape.let { alertHolder.alert_item_dismiss_button.background = it }

            alertHolder.alert_item_dismiss_button.setTextColor(SharedPreferencesManager.getBrandColor())
            alertHolder.alert_item_dismiss_button.visibility = View.VISIBLE
            alertHolder.alert_item_displayed_time.visibility = View.GONE
        } else {
            alertHolder.alert_item_dismiss_button.visibility = View.GONE
            alertHolder.alert_item_displayed_time.visibility = View.VISIBLE
            alertHolder.alert_item_displayed_time.text = context.getString(
                R.string.alert_displayed_until,
                MyUtility.getAlertDate(listOfItem.displayTo)
            )
        }

        // The link text and arrow appear only for a valid URL, and the link shows just the host,
        // for example "example.com".
        if (MyUtility.isValidString(listOfItem.url)) {
            alertHolder.alter_item_link.visibility = View.VISIBLE
            alertHolder.alert_item_right_arrow.visibility = View.VISIBLE
            alertHolder.alter_item_link.text = getDomainName(listOfItem.url)
        } else {
            alertHolder.alter_item_link.visibility = View.GONE
            alertHolder.alert_item_right_arrow.visibility = View.GONE
        }
    }

    private fun getDomainName(primaryUrl: String): String {
        var domain = ""
        try {
            val uri = URI(primaryUrl)

            if (MyUtility.isValidString(uri.host)) {
                domain = uri.host

                // remove www
                if (domain.startsWith("www.")) domain = domain.substring(4)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return domain
    }

////////////////////////////////////// Java Script Template for Evaluation of Hrefs //////////////////////////////////////////////////////////////
    fun evaluateJavaScript(wbPlaceHolderForJavaScriptEvaluation: WebView, clickedLink: String) {
        val baseUrl =
            SharedPreferencesManager.getBaseUrl().replace("(^https?://)".toRegex(), "")
        val mainUrl =
            baseUrl.replace("/$".toRegex(), "")
        // keep the link inside the single-quoted JavaScript string literal
        val escapedLink = clickedLink.replace("\\", "\\\\").replace("'", "\\'")
        // Calls the function defined by the script loaded in the holder's init; the string it
        // returns goes to InternalLinkHandlerUtility with the flag false.
        wbPlaceHolderForJavaScriptEvaluation.evaluateJavascript(
            "window.simpplrConvertHrefToJson('$escapedLink', ' ', '" + mainUrl + "');"
        ) { s ->
            InternalLinkHandlerUtility.internalLinkClickHandling(
                s, context, false
            )
        }
    }

////////////////////////////////////// overriden Methods //////////////////////////////////////////////////////////////

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderAlerts {
        // Passing attachToRoot false lets RecyclerView attach the row itself while the parent's
        // layout params still apply.
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.alerts_item_layout, parent, false)
        return ViewHolderAlerts(itemView)
    }

    override fun getItemCount(): Int {
        return listOfAlerts.size
    }

    /**
     * All binding is in fillEveryoneData, and click handling is set once in the holder's init.
     */
    override fun onBindViewHolder(holder: ViewHolderAlerts, position: Int) {
        fillEveryoneData(holder, position)
    }
}
