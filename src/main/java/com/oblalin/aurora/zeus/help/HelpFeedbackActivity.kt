/*
 * Runs a help-and-feedback form bound to a HelpFeedbackViewModel: a category spinner, a
 * participation switch and a submit button tinted with the brand color. onCreate wires the views,
 * then subscribes to the network and alert event buses. Both subscriptions go into
 * compositeDisposable, which onDestroy disposes. The view model's isSucessResult either closes the
 * screen with RESULT_OK or calls showOnlineMode. Scrolling back to the top posts a show-alert
 * event and scrolling away posts a remove event, and this screen's own alert subscriber reacts to
 * both by showing or hiding the snackbar.
 */
package com.oblalin.aurora.zeus.help

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations
import com.oblalin.aurora.zeus.bus.event.AlertEvent
import com.oblalin.aurora.commons.eventbus.NetworkState
import com.oblalin.aurora.zeus.bus.eventbus.AlertEventBus
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.NetworkChangedEventBus
import com.oblalin.aurora.zeus.databinding.HelpFeedbackActivityBinding
import com.oblalin.aurora.zeus.help.viewmodel.HelpFeedbackViewModel
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.viewmodels.BaseViewModelFactory

class HelpFeedbackActivity : BaseActivity() {

    /**
     * Starts true, so a connected event while already online does nothing. onNetworkUnavailable
     * sets it false, after which a connected event calls showOnlineMode.
     */
    var alreadyconnected = true
    private lateinit var viewModel: HelpFeedbackViewModel
    private lateinit var binding : HelpFeedbackActivityBinding

    /**
     * Holds the bus subscriptions from checkInternet and registerAlertEvent until onDestroy
     * disposes them.
     */
    var compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.help_feedback_activity)
        binding.lifecycleOwner = this

        // The view model is scoped to this activity, and the factory receives a repository key
        // string.
        viewModel = ViewModelProviders.of(this, BaseViewModelFactory("helpFeedbackRepository")).get(
            HelpFeedbackViewModel::class.java
        )
        binding.helpFeedbackViewModel = viewModel
        // Lets the description field scroll its own text inside the layout.
        binding.edDescription.movementMethod = ScrollingMovementMethod()

        // Each toggle recolors the switch and copies the checked state into likeToParticipate.
        binding.participantSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            changeColor(isChecked, binding.participantSwitch.isEnabled)
            viewModel.likeToParticipate.value = isChecked
        }

        // registerAlertEvent runs before sendAlertEvent, so this screen's subscriber is already
        // listening when the first show-alert event is posted.
        setToolbar()
        setSpinner()
        checkInternet()
        registerAlertEvent()
        sendAlertEvent()

        // ColorStateList uses the first state set that matches. The enabled state gets the full
        // brand color; the disabled state (negated attribute) falls to the second entry.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled), // enabled
            intArrayOf(-android.R.attr.state_enabled) // disabled
        )
        // The disabled tint is the brand color with alpha 80 out of 255, roughly 31% opacity.
        val colors = intArrayOf(
            SharedPreferencesManager.getBrandColor(),
            androidx.core.graphics.ColorUtils.setAlphaComponent(SharedPreferencesManager.getBrandColor(), 80)
        )
        val brandColorStateList = ColorStateList(states,colors)
        binding.submit.backgroundTintList = brandColorStateList
        // In dark mode the submit text starts semi-transparent white until isSendEnabled turns it
        // solid.
        if (MyUtility.isDarkModeEnabled)
            binding.submit.setTextColor(Color.parseColor("#80ffffff"))


        MyUtility.hideKeyBoard(binding.edDescription)

        // True ends the screen with RESULT_OK; false keeps the form open and calls showOnlineMode.
        viewModel.isSucessResult.observe(this) {
            if (it) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                showOnlineMode()
            }
        }

        // Only a true value changes the text color; false leaves whatever color is already set.
        viewModel.isSendEnabled.observe(this) {
            if (it) {
                binding.submit.setTextColor(getColor(R.color.stickwhite))
            }
        }

        // The check listener fires only on changes, so the initial colors are applied once here.
        changeColor(binding.participantSwitch.isChecked, binding.participantSwitch.isEnabled)
    }

    /**
     * MULTIPLY multiplies the drawable's pixels by the color, tinting them. When enabled, a
     * checked switch gets the brand color on thumb and track, and an unchecked one gets a
     * light-grey thumb on a darker-grey track. When disabled, fixed greys are used whatever the
     * checked state.
     */
    private fun changeColor(state: Boolean, enable: Boolean) {
        val col = SharedPreferencesManager.getBrandColor()
        val off_col = Color.parseColor("#ECECEC")
        val on_col = SharedPreferencesManager.getBrandColor()
        val grey_bar = Color.parseColor("#B9B9B9")

        if (enable) {
            binding.participantSwitch.thumbDrawable.setColorFilter(
                PorterDuffColorFilter(
                    if (state) col else off_col,
                    PorterDuff.Mode.MULTIPLY
                )
            )
            binding.participantSwitch.trackDrawable.setColorFilter(
                PorterDuffColorFilter(
                    if (state) on_col else grey_bar,
                    PorterDuff.Mode.MULTIPLY
                )
            )
        } else {
            binding.participantSwitch.thumbDrawable.setColorFilter(
                PorterDuffColorFilter(
                    Color.parseColor("#B9B9B9"),
                    PorterDuff.Mode.MULTIPLY
                )
            )
            binding.participantSwitch.trackDrawable.setColorFilter(
                PorterDuffColorFilter(
                    Color.parseColor("#E9E9E9"),
                    PorterDuff.Mode.MULTIPLY
                )
            )
        }
    }

    /**
     * Disposing before super stops bus callbacks from reaching views of a destroyed activity.
     */
    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun setSpinner() {
        // The array's last entry is the placeholder that getCount hides from the dropdown.
        var list = resources.getStringArray(R.array.feedback_array).toList()
        var adapterSpinner = object : ArrayAdapter<String>(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            list
        ) {
            // The last entry is the placeholder and is hidden from the list
            override fun getCount(): Int {
                return super.getCount() - 1
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent) as TextView

                // Enforce a minimum left padding
                if (view.paddingLeft < MyUtility.convertDpToPixel(15f)) {
                    view.setPadding(
                        MyUtility.convertDpToPixel(15f),
                        0 - view.height,
                        view.paddingRight,
                        view.paddingBottom
                    )
                }

                // Dropdown rows always use black_90 text, whatever the theme supplies.
                view.setTextColor(context.resources.getColor(R.color.black_90))
                return view
            }
        }

        adapterSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.helpOption.adapter = adapterSpinner
        // count is one less than the array size, so it indexes the hidden placeholder. For
        // example, with four entries count is 3 and index 3 is the placeholder, which shows until
        // the user picks.
        binding.helpOption.setSelection(adapterSpinner.count)


        binding.helpOption.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // A match is found by comparing the selected text with the placeholder string. The
                // placeholder greys the text, clears feedbackOptionValue and hides the option
                // section. A real choice stores its position and text and shows the section.
                if (binding.helpOption.selectedItem != null) {
                    if (binding.helpOption.selectedItem == getString(R.string.help_feedback_question_placeholder)) {
                        (view as? TextView)?.setTextColor(getColor(R.color.black_40))
                        viewModel.feedbackOptionValue.value = null
                        viewModel.isFeedbackOptionVisible.value = View.GONE
                    } else {
                        viewModel.feedbackOptionPosition = position
                        viewModel.feedbackOptionValue.value = parent.getItemAtPosition(position) as String
                        viewModel.isFeedbackOptionVisible.value = View.VISIBLE
                    }
                    // The selected view also gets 15dp left padding, matching the dropdown rows.
                    if (view != null) view.setPadding(
                        MyUtility.convertDpToPixel(15f),
                        view.paddingTop,
                        view.paddingRight,
                        view.paddingBottom
                    )
                }
            }
        }
    }

    private fun setToolbar() {
        binding.toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor())
        binding.textviewHeader.text = getString(R.string.navigation_help_feedback)
        // The toolbar back button behaves like the system back action.
        binding.backbuttonAction.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Marks the screen offline so the next connected event triggers showOnlineMode.
     */
    fun onNetworkUnavailable() {
        showOfflineMode()
        alreadyconnected = false
    }

    fun onNetworkAvailable() {
        if (!alreadyconnected) {
            showOnlineMode()
        }
    }

    private fun activateOnlineMode() {
        // The no-argument Handler posts to the current thread's looper and hides the offline
        // banner after 2000 ms.
        Handler().postDelayed(Runnable {
            findViewById<TextView>(R.id.textViewOfflineText).visibility = View.GONE
        }, 2000)

    }

    private fun checkInternet() {

        // Events are handled inside runOnUiThread because they touch views. event!! throws on a
        // null event, and network states other than these two are ignored.
        val networkStatusDisposable = NetworkChangedEventBus
            .getBusInstance()
            .toObservable()
            .subscribe { event ->
                runOnUiThread {
                    when (event!!.networkState) {
                        NetworkState.NETWORK_STATE_CONNECTED -> {
                            onNetworkAvailable()
                        }
                        NetworkState.NETWORK_STATE_NOT_CONNECTED -> {
                            onNetworkUnavailable()
                        }
                        else -> {
                        }
                    }
                }
            }

        // Add disposeable for network status listener to composite disposable
        compositeDisposable.add(networkStatusDisposable)
    }

    /**
     * The flags are checked in order, so isAlertUpdated wins when more than one is set. An update
     * shows the snackbar and starts alert polling, a removal hides it and a show request shows it.
     * An error is logged, and under Rx rules it ends this subscription.
     */
    private fun registerAlertEvent() {
        compositeDisposable.add(
            AlertEventBus.getBusInstance()
                .toObservable()
                .subscribe(
                    {
                        if (it.isAlertUpdated) {
                            showSnackBar()
                            SyncServerOperations.getInstance().alertPollingApi()
                        } else if (it.isAlertRemoved) {
                            hideSnackBar()
                        } else if (it.isShowAlert) {
                            showSnackBar()
                        }
                    },
                    {
                        MyUtility.print("error " + it)
                    }
                )

        )
    }


    /**
     * Posts a show event at once, then one event for every scroll change. At scrollY 0 it posts
     * show; at any other offset it posts remove.
     */
    fun sendAlertEvent() {
        var event = AlertEvent()
        event.isShowAlert = true
        event.isAlertRemoved = false
        AlertEventBus.getBusInstance().sendEvent(event)

        binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            var event = AlertEvent()
            if (scrollY == 0) {
                event.isShowAlert = true
                event.isAlertRemoved = false
            } else {
                event.isShowAlert = false
                event.isAlertRemoved = true
            }
            AlertEventBus.getBusInstance().sendEvent(event)
        }
    }

    /**
     * The snackbar appears only while the stored alertCount is above zero; otherwise it is hidden.
     * Tapping it opens the alert bottom sheet with false.
     */
    fun showSnackBar() {
        if (SharedPreferencesManager.getInstance().alertCount > 0) {
            binding.snackbarTextView.visibility = View.VISIBLE
            MyUtility.setTextViewDrawableColor(binding.snackbarTextView)
            binding.snackbarTextView.setOnClickListener {
                showAlertBottomSheet(false)
            }
        } else {
            hideSnackBar()
        }
    }

    fun hideSnackBar() {
        binding.snackbarTextView.visibility = View.GONE
    }
}
