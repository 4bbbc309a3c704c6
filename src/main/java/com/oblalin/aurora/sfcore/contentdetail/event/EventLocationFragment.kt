/*
 * Shows an event's location screen from a JSON Result passed in the fragment arguments: the
 * location, a bulleted list of directions, and a map button that opens the map URL in another app.
 * onViewCreated parses the arguments, fills the views, applies the brand color and subscribes to
 * AlertEventBus. The alert bar is shown or hidden by alert events, by resume and by scrolling.
 * Every path that shows it goes through showSnackBar, which checks the stored alert count.
 */
package com.oblalin.aurora.sfcore.contentdetail.event

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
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
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.Result
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.bus.eventbus.AlertEventBus
import com.oblalin.aurora.sfcore.databinding.SfFragmentEventLocationBinding
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import io.reactivex.disposables.CompositeDisposable

class EventLocationFragment : BaseFragment() {

    private lateinit var binding: SfFragmentEventLocationBinding
    /**
     * Holds the AlertEventBus subscription added by registerAlert. It is cleared with the view and
     * disposed with the fragment.
     */
    val compositeDisposable = CompositeDisposable()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.sf_fragment_event_location, container, false)
        return binding.root
    }

    companion object {
        /**
         * filesList must be a JSON form of Result. It is stored under the "result" key, which
         * onViewCreated reads back with Gson.
         */
        fun newInstance(filesList: String): BaseFragment {
            val fragment = EventLocationFragment()
            val bundle = Bundle()
            bundle.putString("result", filesList)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroy() {
        // Disposing makes the container drop anything added later, so it happens only when the
        // fragment itself is going away.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // clear() cancels the subscription but leaves the container usable. When the view is
        // recreated, registerAlert can then add a fresh subscription without the old ones piling
        // up.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        // Runs each time the fragment returns to the foreground, so the bar matches the current
        // alert count. The view exists at this point, which requireView needs.
        showSnackBar()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (context != null) {
            val jsonParser = Gson()
            val result = jsonParser.fromJson(
                arguments?.getString("result"),
                Result::class.java
            )
            requireView().findViewById<CustomTextView_Regular>(R.id.locationTextview).text = result.location
            var spannableString: SpannableString
            var span: BulletSpan
            var directionBuilder = SpannableStringBuilder()
            // Each direction becomes its own bulleted line. With no directions, the whole
            // directions section is hidden and the builder stays empty.
            if (result.directions != null && result.directions!!.size > 0) {
                for (direction in result.directions!!) {
                    // The bullet-radius constructor exists only from API 28 on. Older devices get
                    // the default bullet size.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        span = BulletSpan(
                            20,
                            resources.getColor(R.color.black_90, null),
                            8
                        )
                    } else {
                        span = BulletSpan(
                            20,
                            resources.getColor(R.color.black_90, null),
                        )
                    }
                    // The trailing newline ends the paragraph, so each direction gets its own
                    // bullet. For directions ["Gate A", "Lot 3"] the text becomes "Gate A\nLot
                    // 3\n" with two bullets.
                    spannableString = SpannableString(direction + "\n")
                    // The color covers only indices 0 up to direction.length, so the newline is
                    // left out. The bullet span below covers the whole chunk.
                    spannableString.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.black_90, null)),
                        0,
                        direction.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    directionBuilder.append(spannableString, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                requireView().findViewById<LinearLayout>(R.id.directionsLayout).visibility = View.GONE
            }
            requireView().findViewById<CustomTextView_Regular>(R.id.directionsTextView).text = directionBuilder
            // The map button is made visible and clickable only when a map URL exists. The URL is
            // parsed on tap and handed to whichever app handles ACTION_VIEW.
            if (result.mapUrl != null) {
                requireView().findViewById<CustomTextView_Semibold>(R.id.viewInMapsTextView).visibility = View.VISIBLE
                requireView().findViewById<CustomTextView_Semibold>(R.id.viewInMapsTextView).setOnClickListener { view ->
                    val uri = Uri.parse(result.mapUrl)
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
            registerAlert()
            // Hide the alert bar once the content is scrolled
            binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (scrollY > 0) {
                    hideSnackBar()
                } else {
                    // At the top of the scroll the bar comes back, but only if showSnackBar still
                    // finds alerts.
                    showSnackBar()
                }
            })
        }

        // Outlines the map button with a 1 dp stroke and 4 dp rounded corners in the brand color.
        // The same color is used for the button's text and for the toolbar.
        val viewInMapsTextView =  requireView().findViewById<CustomTextView_Semibold>(R.id.viewInMapsTextView)
        val bg = GradientDrawable()
        val strokeWidth: Int = MyUtility.convertDpToPixel(1f, context)
        val roundRadius: Int = MyUtility.convertDpToPixel(4f, context)
        val roundColor: Int = SharedPreferencesManager.getBrandColor()
        bg.setGradientType(GradientDrawable.RECTANGLE)
        bg.setStroke(strokeWidth, roundColor)
        bg.shape = GradientDrawable.RECTANGLE
        bg.cornerRadius = roundRadius.toFloat()

        viewInMapsTextView.background = bg
        viewInMapsTextView.setTextColor(SharedPreferencesManager.getBrandColor())
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor())

        val backbutton_action = requireView().findViewById<RelativeLayout>(R.id.backbutton_action)
        // The back button hands off to the host activity's own back handling.
        backbutton_action.setOnClickListener(View.OnClickListener { view -> activity!!.onBackPressed() })


    }

    /**
     * Events can arrive after the view is gone, so each one is ignored unless the fragment is
     * added and has a view. A removed alert hides the bar. Updated or shown alerts call
     * showSnackBar, which still hides the bar when the count is zero. An error is printed and ends
     * the subscription, since RxJava stops delivering after onError.
     */
    fun registerAlert() {
        compositeDisposable.add(
            AlertEventBus.getBusInstance().toObservable()
                .subscribe(
                    { empol ->
                        if (!isAdded || view == null) return@subscribe
                        if (empol.isAlertRemoved) {
                            hideSnackBar()
                        } else if (empol.isAlertUpdated) {
                            showSnackBar()
                        } else if (empol.isShowAlert) {
                            showSnackBar()
                        }
                    }
                ) { e -> MyUtility.print("error " + e) })
    }

    fun hideSnackBar() {
        val snackbarLayout = requireView().findViewById<CustomTextView_Regular>(R.id.snackbarTextViewLocation)
        snackbarLayout.visibility = View.GONE
    }

    /**
     * Shows the bar only when the stored alert count is above zero, and otherwise hides it. Each
     * call sets a new click listener that replaces the old one. It asks the host activity, which
     * must be a BaseActivity, to open the alert bottom sheet.
     */
    fun showSnackBar() {
        if (SharedPreferencesManager.getInstance().alertCount > 0) {
            requireView().findViewById<CustomTextView_Regular>(R.id.snackbarTextViewLocation).visibility = View.VISIBLE
            MyUtility.setTextViewDrawableColor(requireView().findViewById<TextView>(R.id.snackbarTextViewLocation))
            (requireView().findViewById<CustomTextView_Regular>(R.id.snackbarTextViewLocation)).setOnClickListener { v ->
                (activity as BaseActivity?)!!.showAlertBottomSheet(
                    false
                )
            }
        } else {
            hideSnackBar()
        }
    }
}
