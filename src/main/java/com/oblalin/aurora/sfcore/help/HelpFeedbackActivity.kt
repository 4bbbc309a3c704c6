/*
 * Runs the help and feedback screen, where the user picks a topic from a spinner, writes a
 * description, sets a participation switch and submits through a view model that reports back
 * whether sending succeeded. onCreate binds the layout to the view model, sets up the toolbar,
 * spinner and switch, and subscribes to two event buses whose subscriptions share one
 * CompositeDisposable released in onDestroy. Network events toggle offline and online banners,
 * using a flag that remembers whether the connection was ever lost. Alert events show or hide a
 * snack bar, and scrolling the page emits such events so the snack bar shows only while the page
 * is at the top.
 */
package com.oblalin.aurora.sfcore.help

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
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations
import com.oblalin.aurora.zeus.bus.event.AlertEvent
import com.oblalin.aurora.commons.eventbus.NetworkState
import com.oblalin.aurora.sfcore.bus.eventbus.AlertEventBus
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.NetworkChangedEventBus
import com.oblalin.aurora.sfcore.databinding.SfHelpFeedbackActivityBinding
import com.oblalin.aurora.sfcore.help.viewmodel.HelpFeedbackViewModel
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModelFactory
import com.oblalin.aurora.sfcore.views.CustomScrollView
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold

import io.reactivex.disposables.CompositeDisposable


class HelpFeedbackActivity : BaseActivity() {

    private lateinit var viewModel: HelpFeedbackViewModel
    /**
     * Starts true and is only cleared by a disconnect, so a connected event shows online mode only
     * after at least one disconnect has been seen.
     */
    var alreadyconnected = true
    private lateinit var binding: SfHelpFeedbackActivityBinding
    /**
     * Holds the alert and network subscriptions so that both are released together in onDestroy.
     */
    var compositeDisposable = CompositeDisposable()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil
            .setContentView(this, R.layout.sf_help_feedback_activity)
        binding.setLifecycleOwner(this)
        val zeroHealthDataVMFactory = BaseViewModelFactory("helpFeedbackRepository")
        viewModel =
            ViewModelProviders.of(
                this,
                zeroHealthDataVMFactory
            )[HelpFeedbackViewModel::class.java]
        binding.setHelpFeedbackViewModel(viewModel)
        findViewById<EditText>(R.id.edDescription).movementMethod = ScrollingMovementMethod()

        // Keeps the switch tint and the view model in step with each toggle.
        binding.participantSwitch.setOnCheckedChangeListener { _, isChecked ->
            changeColor(isChecked, binding.participantSwitch.isEnabled)
            viewModel.likeToParticipate.value = isChecked
        }

        setToolbar()

        setSpinner()

        // Subscribes to alerts before sending the first alert event, so the subscriber already
        // exists when that event goes out.
        checkInternet()

        registerAlertEvent()
        sendAlertEvent()

        // The disabled state uses the brand colour with alpha 80 of 255, so a disabled submit
        // button shows as a faded version of the enabled one.
        val populationColorState = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled),
            ),

            intArrayOf(
                SharedPreferencesManager.getBrandColor(),
                ColorUtils.setAlphaComponent(SharedPreferencesManager.getBrandColor(), 80)
            )
        )
        findViewById<Button>(R.id.submit).backgroundTintList = populationColorState

        if (MyUtility.isDarkModeEnabled()) {
            findViewById<Button>(R.id.submit).setTextColor(Color.parseColor("#80ffffff"))
        }

        MyUtility.hideKeyBoard(findViewById<EditText>(R.id.edDescription))

        // A true result returns RESULT_OK to the caller and closes the screen; a false result
        // keeps the screen open and switches to online mode.
        viewModel.isSucessResult.observe(this@HelpFeedbackActivity, {
            if (it) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                showOnlineMode()
            }
        })

        // Only the true case changes the text colour; a false value leaves whatever colour was set
        // before.
        viewModel.isSendEnabled.observe(this@HelpFeedbackActivity, {
            if (it) {
                findViewById<Button>(R.id.submit).setTextColor(getColor(R.color.stickwhite))
            }
        })

        // Paints the switch for its starting state, because the listener only fires on later
        // changes.
        changeColor(binding.participantSwitch.isChecked, binding.participantSwitch.isEnabled)
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun setSpinner() {
        val themeArray: Array<String> = resources.getStringArray(R.array.feedback_array)

        var arr = themeArray.toMutableList()

        val arrayAdapter =
            object : ArrayAdapter<String>(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                arr
            ) {
                // The last entry is the placeholder and is left out of the dropdown
                override fun getCount(): Int {
                    // For example, five entries give a count of four, so the spinner can never
                    // offer the placeholder for selection.
                    return super.getCount() - 1
                }

                override fun getDropDownView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup
                ): View {
                    val mView = super.getDropDownView(position, convertView, parent)
                    val mTextView = mView as TextView
                    // Raises the left padding to 15 dp only when the row's own padding is smaller.
                    if (mTextView.paddingLeft < MyUtility.convertDpToPixel(15f)) {
                        mTextView.setPadding(
                            MyUtility.convertDpToPixel(15f),
                            -mTextView.height,
                            mTextView.paddingRight,
                            mTextView.paddingBottom
                        )
                    }
                    mTextView.setTextColor(context.resources.getColor(R.color.black_90))
                    return mView
                }

            }

        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        findViewById<AppCompatSpinner>(R.id.helpOption).apply {
            adapter = arrayAdapter
            // Because count is one less than the list size, this index is the hidden last entry,
            // so the spinner opens showing the placeholder.
            setSelection(arrayAdapter.count)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long
                ) {
                    if (selectedItem != null) {
                        // Matches on the placeholder text rather than the position, so choosing it
                        // clears the chosen value and hides the option field in the view model.
                        if (this@HelpFeedbackActivity.findViewById<AppCompatSpinner>(R.id.helpOption).selectedItem == getString(
                                R.string.help_feedback_question_placeholder
                            )
                        ) {
                            (view as? TextView)?.setTextColor(getColor(R.color.black_40))
                            viewModel.feedbackOptionValue.value = null
                            viewModel.isFeedbackOptionVisible.value = View.GONE
                        } else {
                            // The position is saved beside the text so the view model has both the
                            // index and the label of the chosen topic.
                            viewModel.feedbackOptionPosition = position
                            viewModel.feedbackOptionValue.value =
                                parent.getItemAtPosition(position) as String
                            viewModel.isFeedbackOptionVisible.value = View.VISIBLE
                        }
                        if (view != null) view.setPadding(
                            MyUtility.convertDpToPixel(15f),
                            view.paddingTop,
                            view.paddingRight,
                            view.paddingBottom
                        )
                    }

                }

                override fun onNothingSelected(adapter: AdapterView<*>?) {}
            }
        }
    }

    /**
     * Uses MULTIPLY filters, so the colours tint the drawables' existing shading. Enabled and
     * checked paints both parts in the brand colour, enabled and unchecked paints them light and
     * mid grey, and disabled uses fixed greys whatever the checked state.
     */
    private fun changeColor(isChecked: Boolean, isEnabled: Boolean) {


        val populationColorState = SharedPreferencesManager.getBrandColor()
        val onValueThumb = Color.parseColor("#ECECEC")
        val offValueThumbColorState = SharedPreferencesManager.getBrandColor()
        val onValueTrack = Color.parseColor("#B9B9B9")


        if (isEnabled) {
            binding.participantSwitch.thumbDrawable.colorFilter =
                PorterDuffColorFilter(
                    if (isChecked) populationColorState else onValueThumb,
                    PorterDuff.Mode.MULTIPLY
                )
            binding.participantSwitch.trackDrawable.colorFilter =
                PorterDuffColorFilter(
                    if (isChecked) offValueThumbColorState else onValueTrack,
                    PorterDuff.Mode.MULTIPLY
                )
        } else {
            binding.participantSwitch.thumbDrawable.colorFilter =
                PorterDuffColorFilter(Color.parseColor("#B9B9B9"), PorterDuff.Mode.MULTIPLY)
            binding.participantSwitch.trackDrawable.colorFilter =
                PorterDuffColorFilter(Color.parseColor("#E9E9E9"), PorterDuff.Mode.MULTIPLY)
        }
    }

    /**
     * Colours the toolbar with the brand colour and routes the custom back button to the normal
     * back handling.
     */
    private fun setToolbar() {
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(SharedPreferencesManager.getBrandColor())

        findViewById<CustomTextView_Semibold>(R.id.textviewHeader).text =
            getString(R.string.navigation_help_feedback)

        findViewById<RelativeLayout>(R.id.backbutton_action).setOnClickListener {
            onBackPressed()
        }
    }

    private fun activateOnlineMode() {
        // The no-argument Handler posts to the looper of the calling thread, and the offline
        // banner is hidden two seconds later.
        Handler().postDelayed({
            findViewById<TextView>(R.id.textViewOfflineText).visibility = View.GONE
        }, 2000)
    }

    fun hideSnackBar() {
        findViewById<CustomTextView_Regular>(R.id.snackbarTextView).visibility = View.GONE
    }

    /**
     * The snack bar appears only while the stored alert count is above zero; otherwise it is
     * hidden. Tapping it opens the alert bottom sheet.
     */
    fun showSnackBar() {
        if (SharedPreferencesManager.getInstance().alertCount > 0) {
            findViewById<CustomTextView_Regular>(R.id.snackbarTextView).visibility = View.VISIBLE
            MyUtility.setTextViewDrawableColor(findViewById<CustomTextView_Regular>(R.id.snackbarTextView))
            findViewById<CustomTextView_Regular>(R.id.snackbarTextView).setOnClickListener {
                showAlertBottomSheet(false)
            }
        } else {
            hideSnackBar()
        }

    }

    private fun registerAlertEvent() {
        // The flags are checked in order: updated, then removed, then show. An update also starts
        // an alert poll on the server operations object, and an error is only printed.
        compositeDisposable.add(AlertEventBus.getBusInstance().toObservable().subscribe({
            if (it.isAlertUpdated!!) {
                showSnackBar()
                SyncServerOperations.getInstance().alertPollingApi()
            } else if (it.isAlertRemoved!!) {
                hideSnackBar()
            } else if (it.isShowAlert!!) {
                showSnackBar()
            }
        }, { throwable ->
            MyUtility.print("error $throwable")
        })
        )
    }

    private fun checkInternet() {
        compositeDisposable.add(NetworkChangedEventBus.getBusInstance().toObservable().subscribe {
            // Posts to the main thread so the banner updates run there, whatever thread the bus
            // emits on. States other than connected and not connected are ignored.
            runOnUiThread(Runnable {
                when (it.networkState) {
                    NetworkState.NETWORK_STATE_CONNECTED -> {
                        onNetworkAvailable()
                    }
                    NetworkState.NETWORK_STATE_NOT_CONNECTED -> {
                        onNetworkUnavailable()
                    }
                }
            })
        })
    }

    fun onNetworkAvailable() {
        if (!alreadyconnected) {
            showOnlineMode()
        }
    }

    /**
     * Clears the flag after showing offline mode, so the next connected event restores online
     * mode.
     */
    fun onNetworkUnavailable() {
        showOfflineMode()
        alreadyconnected = false
    }

    /**
     * Sends one show event at once, then keeps sending events as the page scrolls.
     */
    fun sendAlertEvent() {
        val event = AlertEvent()
        event.isShowAlert = true
        event.isAlertRemoved = false
        AlertEventBus.getBusInstance().sendEvent(event)

        findViewById<CustomScrollView>(R.id.scroll_view).setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val event = AlertEvent()
            // At the very top the event asks to show alerts, and any other offset asks to remove
            // them, so the snack bar hides as soon as the user scrolls down.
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
}
