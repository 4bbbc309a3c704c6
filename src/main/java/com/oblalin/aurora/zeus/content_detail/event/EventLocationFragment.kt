/*
 * Shows an event's location screen from a JSON result string handed over in the fragment
 * arguments. newInstance stores the string; onViewCreated parses it with Gson, fills in the
 * location, builds a bulleted directions list, wires up a map link and styles views with the brand
 * color. An alert bar is shown or hidden from three triggers: onResume, the scroll position, and
 * events from AlertEventBus. showSnackBar reveals the bar only while the stored alert count is
 * above zero. The bus subscription lives in compositeDisposable, which is cleared with the view
 * and disposed with the fragment.
 */
package com.oblalin.aurora.zeus.content_detail.event

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil

import com.google.gson.Gson
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.bus.eventbus.AlertEventBus
import com.oblalin.aurora.zeus.databinding.FragmentEventLocationBinding
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.Result
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold

import io.reactivex.disposables.CompositeDisposable

class EventLocationFragment : BaseFragment() {

    companion object {
        /**
         * The string is stored under the key "result" and read back in onViewCreated, where it is
         * parsed as a Result JSON object.
         */
        fun newInstance(filesList: String): BaseFragment {
            val fragment = EventLocationFragment()
            val bundle = Bundle()
            bundle.putString("result", filesList)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Holds the alert bus subscription: clear in onDestroyView leaves it reusable for the next
     * view's registerAlert, while dispose in onDestroy ends it for good.
     */
    val compositeDisposable = CompositeDisposable()
    private lateinit var binding: FragmentEventLocationBinding

    /**
     * Calls requireView, so this throws if the fragment has no view.
     */
    fun hideSnackBar() {
        requireView().findViewById<CustomTextView_Regular>(R.id.snackbarTextViewLocation).visibility =
            View.GONE

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is kept for the nestedScrollView lookup in onViewCreated.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_event_location, container, false
        )
        return binding.root
    }


    override fun onResume() {
        // Re-checks the stored alert count each time the fragment resumes, so the bar matches the
        // current count.
        showSnackBar()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything up to the scroll listener runs only with an attached context, but the styling
        // below runs either way.
        if (context != null) {

            val gson = Gson()

            // Turns the JSON from newInstance back into a Result.
            val result: Result =
                gson.fromJson(arguments?.getString("result"), Result::class.java)

            requireView().findViewById<CustomTextView_Regular>(R.id.locationTextview).text =
                result.location


            // Each direction becomes one bulleted, colored line; for example, directions ["A",
            // "B"] give the text "A\nB\n" with two bullets.
            val sb = SpannableStringBuilder()
            // A null or empty list hides the whole directions section, while the empty sb is still
            // set on the text view below.
            if (result.directions != null && result.directions.size > 0) {
                result.directions?.let { directions ->
                    for (direction in directions) {

                        // The three-argument BulletSpan, with an 8 px bullet radius, exists only
                        // from API 28 (P); older devices get just the 20 px gap and the color.
                        val bullet = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            BulletSpan(
                                20,
                                resources.getColor(R.color.black_90, null),
                                8
                            )
                        } else {
                            BulletSpan(
                                20,
                                resources.getColor(R.color.black_90, null)
                            )
                        }


                        // The trailing newline ends the paragraph, so each bullet covers exactly
                        // one line.
                        val spannableString = SpannableString(direction + "\n")

                        // The color covers only the direction text, not the added newline.
                        spannableString.setSpan(
                            ForegroundColorSpan(resources.getColor(R.color.black_90, null)),
                            0,
                            direction.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Appending with a span applies the bullet to the whole appended string,
                        // newline included.
                        sb.append(spannableString, bullet, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    }
                }
            } else {
                requireView().findViewById<LinearLayout>(R.id.directionsLayout).visibility = View.GONE
            }
            requireView().findViewById<CustomTextView_Regular>(R.id.directionsTextView).text = sb

            // The map button becomes visible only when a URL exists; otherwise it keeps whatever
            // visibility the layout gives it.
            if (result.mapUrl != null) {
                requireView().findViewById<CustomTextView_Semibold>(R.id.viewInMapsTextView).visibility =
                    View.VISIBLE
                requireView().findViewById<CustomTextView_Semibold>(R.id.viewInMapsTextView)
                    .setOnClickListener {
                        // The URL is parsed on each tap and sent as ACTION_VIEW, so any app that
                        // handles the URI can open it.
                        val mapUrl = Uri.parse(result.mapUrl)
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                mapUrl
                            )
                        )
                    }
            }

            registerAlert()
            binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ -> // hide the alert bar while the content is scrolled away from the top
                if (scrollY > 0) {
                    hideSnackBar()
                } else {
                    showSnackBar()
                }
            })
        }

        // Builds a rectangle outlined with a 1 dp stroke and 4 dp corners in the brand color, used
        // as the map button background.
        val viewInMapsTextViewDrawable = GradientDrawable()
        // The dp values are converted to pixels for this context, because setStroke and
        // setCornerRadius take pixels.
        val widthInPx: Int =
            MyUtility.convertDpToPixel(java.lang.Float.valueOf(1f), this.context)
        val radiusInPx: Int =
            MyUtility.convertDpToPixel(java.lang.Float.valueOf(4f), this.context)
        viewInMapsTextViewDrawable.setGradientType(GradientDrawable.RECTANGLE)
        viewInMapsTextViewDrawable.setStroke(widthInPx, SharedPreferencesManager.getBrandColor())
        viewInMapsTextViewDrawable.setShape(GradientDrawable.RECTANGLE)
        viewInMapsTextViewDrawable.setCornerRadius(radiusInPx.toFloat())

        requireView().findViewById<CustomTextView_Semibold>(R.id.viewInMapsTextView)
            .setBackground(viewInMapsTextViewDrawable);


        // The map button's text uses the same brand color as its outline.
        requireView().findViewById<CustomTextView_Semibold>(R.id.viewInMapsTextView)
            .setTextColor(SharedPreferencesManager.getBrandColor());

        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setBackgroundColor(SharedPreferencesManager.getBrandColor());

        requireView().findViewById<RelativeLayout>(R.id.backbutton_action).setOnClickListener {
            // Hands the back tap to the host activity's back handling.
            activity!!.onBackPressed()
        }


    }


    override fun onDestroy() {
        // Disposes only once; after that, the container rejects any new subscription.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Clearing drops the subscription but keeps the container open, so the next view's
        // onViewCreated can register again.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * Events that arrive when the fragment is not added or has no view are ignored, because the
     * bar helpers call requireView. A removal hides the bar, while an update or a show request
     * goes through showSnackBar, which still checks the stored count.
     */
    fun registerAlert() {
        compositeDisposable.add(
            AlertEventBus.getBusInstance().toObservable().subscribe(
                { alertEvent ->

                    if (!isAdded || view == null) return@subscribe
                    if (alertEvent.isAlertRemoved) {
                        hideSnackBar()
                    } else if (alertEvent.isAlertUpdated) {
                        showSnackBar()
                    } else if (alertEvent.isShowAlert) {
                        showSnackBar()
                    }

                },
                { error ->
                    MyUtility.print("error $error")
                }
            ))
    }

    /**
     * With a count of 0 or below, the bar is hidden; with a count of, for example, 2, it is shown
     * with a tap handler.
     */
    fun showSnackBar() {
        val alertsCount = SharedPreferencesManager.getInstance().alertCount
        if (alertsCount > 0) {
            requireView().findViewById<CustomTextView_Regular>(R.id.snackbarTextViewLocation).visibility = View.VISIBLE
            MyUtility
                .setTextViewDrawableColor(requireView().findViewById<TextView>(R.id.snackbarTextViewLocation))
            requireView().findViewById<CustomTextView_Regular>(R.id.snackbarTextViewLocation)
                .setOnClickListener {

                    // The cast requires the host activity to be a BaseActivity, and throws
                    // otherwise.
                    val baseActivity = (activity as BaseActivity)
                    baseActivity.showAlertBottomSheet(false)

                }
        } else {
            hideSnackBar()

        }
    }
}
