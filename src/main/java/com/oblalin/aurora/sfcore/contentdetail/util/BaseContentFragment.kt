/*
 * Gives content-detail screens a sentiment feedback flow built on bottom sheets: one sheet
 * collects a rating from a spinner and optional text, another shows per-rating percentages, and
 * two helpers send the matching analytics events. The spinner listener writes selectedPosition,
 * and the send button reads it to build a SentimentCheck that is published through
 * sentimetSubmitFeedback for observers to act on. sentimentFeebackBottomSheet is lateinit and is
 * assigned only in sentimentSubmitFeedbackBottomSheet, so other code should check
 * isFeedbackDialogInitialized before using it.
 */
package com.oblalin.aurora.sfcore.contentdetail.util

import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentCheck
import com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentModel
import com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentOptions
import com.oblalin.aurora.sfcore.contentdetail.sentiment.SentimentResultAdapter
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents
import com.oblalin.aurora.sfcore.utils.Analytics.MixpanelManager
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.setupForAccessibility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import java.util.Locale
import org.json.JSONObject

open class BaseContentFragment : BaseFragment() {

    /**
     * Each call to sentimentSubmitFeedbackBottomSheet replaces this with a new dialog. Reading it
     * before the first call throws UninitializedPropertyAccessException.
     */
    lateinit var sentimentFeebackBottomSheet: BottomSheetDialog
    /**
     * One-based rating chosen in the spinner. It stays 0 until a selection event arrives, and
     * keeps its last value across sheets.
     */
    var selectedPosition: Int = 0
        /**
         * The JVM accessor names are renamed because the default
         * getSelectedPosition/setSelectedPosition signatures would clash with the explicit
         * functions below.
         */
        @JvmName("selectedPositionValue") get
        @JvmName("updateSelectedPositionValue") set
    /**
     * Emits a new SentimentCheck on every send tap made while connected, even when the values
     * repeat.
     */
    var sentimetSubmitFeedback: MutableLiveData<SentimentCheck> = MutableLiveData()
        @JvmName("sentimetSubmitFeedbackData") get

    // The screens read these in call form as well as property form.
    fun getSelectedPosition(): Int = selectedPosition

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun getSentimetSubmitFeedback(): MutableLiveData<SentimentCheck> = sentimetSubmitFeedback

    /**
     * The spinner shows the sentiment_options array, starts on the zero-based index
     * sentimentOptions, and reports picks back as one-based values in selectedPosition.
     */
    private fun setSpinner(spinner: AppCompatSpinner?, sentimentOptions: Int) {

        val arraySpinner: List<String> =
            resources.getStringArray(R.array.sentiment_options).asList()
        val adapter: ArrayAdapter<String> =
            object : ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_dropdown_item, arraySpinner) {
                override fun getDropDownView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup
                ): View {
                    val mDropDownView: View = super.getDropDownView(position, convertView, parent)
                    val tv: TextView = mDropDownView as TextView
                    // Raises the left padding of dropdown rows to at least 15dp and never lowers
                    // it. The other three paddings are kept as they were.
                    if (tv.paddingLeft < MyUtility.convertDpToPixel(15f)) {
                        mDropDownView.setPadding(
                            MyUtility.convertDpToPixel(15f),
                            tv.paddingTop,
                            mDropDownView.getPaddingRight(),
                            mDropDownView.getPaddingBottom()
                        )
                    }
                    tv.setTextColor(context.getColor(R.color.black_90))
                    return tv
                }
            }

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Throws NullPointerException if no spinner view is passed.
        spinner!!.adapter = adapter
        spinner.setSelection(sentimentOptions)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View, position: Int, id: Long
            ) {
                // Adapter positions are zero-based, so the first option is stored as 1.
                selectedPosition = position + 1
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Method is used to calculate percentage with provided value
     */
    fun getPercentage(positive: Int?, totalVotes: Int): Long {
        // The result is rounded to the nearest whole percent: 3 of 8 gives 300/8 = 37.5, which
        // rounds to 38. When totalVotes is 0, a nonzero count divides to Infinity and rounds to
        // Long.MAX_VALUE, while a count of 0 gives NaN and rounds to 0.
        return if (positive != null) {
            Math.round((positive.toFloat() * 100 / totalVotes).toDouble())
        } else {
            0
        }
    }
    /**
     * Uses the lateinit reflection check, so it is true once the submit sheet has been built at
     * least once.
     */
    fun isFeedbackDialogInitialized() : Boolean {
        return this::sentimentFeebackBottomSheet.isInitialized
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.setupForAccessibility()
    }

    fun sendMixPanelEventSentimentSubmit(sentimentFeedbackBundle: Bundle){
        val sentimentSubmitObj = JSONObject()
        try{
            // A null bundle value passed to JSONObject.put removes the key rather than storing
            // null.
            sentimentSubmitObj.put("content_id", sentimentFeedbackBundle.getString("content_id"));
            sentimentSubmitObj.put("content_type", sentimentFeedbackBundle.getString("content_type"));
            // Spaces become underscores and the text is lowercased with Locale.ROOT, so "Very
            // Positive" becomes "very_positive" whatever the device locale.
            sentimentSubmitObj.put("sentiment_response", sentimentFeedbackBundle.getString("sentiment_response")?.replace(" ","_")?.lowercase(Locale.ROOT));
            sentimentSubmitObj.put("sentiment_feedback", sentimentFeedbackBundle.getString("sentiment_feedback"));
        }
        catch (e:Exception){
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
        }
        // Runs even after a caught exception, so the event is sent with whichever keys were added
        // before the failure.
        MixpanelManager.mixpanelManager.sendEventFor(
            MixPanelEvents.sentimentCheckResponse,
            sentimentSubmitObj
        );
    }

    fun sendMixPanelEventSentimentView(sentimentFeedbackBundle: Bundle){

        val sentimentViewObj = JSONObject()
        try{
            sentimentViewObj.put("content_id", sentimentFeedbackBundle.getString("content_id"));
            sentimentViewObj.put("content_type", sentimentFeedbackBundle.getString("content_type"));
            // This flag is always "yes", marking that the sheet was shown.
            sentimentViewObj.put("sentiment_show", "yes");
        }
        catch (e:Exception){
            e.printStackTrace()
            BugFenderUtil.logErrorModule(e)
        }
        MixpanelManager.mixpanelManager.sendEventFor(
            MixPanelEvents.sentimentCheckShow,
            sentimentViewObj
        );
    }

    /**
     * Rows are added in a fixed order from very positive to very negative. A row appears only when
     * ratings, totalRatings and that row's count are all non-null. The row whose place, counted
     * from 1, equals averageResponsePosition is marked isKnocked.
     */
    fun sentimentResultsBottomsheet(feedbackResultSubmitText:String, sentimentOptions: SentimentCheck){
        // Returns without showing anything if the fragment has no activity.
        val context = activity ?: return
        val feedbackResultBottomSheet = BottomSheetDialog(context, R.style.DialogStyle)
        val feedbackResultBottomSheetView: View = LayoutInflater.from(activity).inflate(
            R.layout.sf_sentiment_result_feedback_bottomsheet, null
        )
        val closeSentiment: ImageButton = feedbackResultBottomSheetView.findViewById(R.id.closeSentiment)
        val text_tittle: TextView = feedbackResultBottomSheetView.findViewById(R.id.text_tittle)
        val recycler: RecyclerView = feedbackResultBottomSheetView.findViewById(R.id.recycle_view_feedback);
        val sentimentResltList = mutableListOf<SentimentModel>()


        // A showFinalResults of false or null both select the results message.
        if(sentimentOptions.showFinalResults == true){
            text_tittle.text = getString(R.string.sentiment_result_thanks_message)
        }
        else {
            text_tittle.text = getString(R.string.sentiment_result_feedback_results_message)
        }

        // If veryPositive is 5 and totalRatings is 20, the progress is 25. getPercentage returns 0
        // for a null count, so this value can be non-null while the count is null; the inner let
        // then skips the row.
        var veryPosProgress = sentimentOptions.ratings?.let { ratings ->
            sentimentOptions.totalRatings?.let { getPercentage(ratings.veryPositive, it.toInt()) }
        }?.toInt()

        if(veryPosProgress != null) {

            sentimentOptions.ratings?.veryPositive?.let {
                SentimentModel(
                getString(R.string.sentiment_button_verypositive),
                    it, veryPosProgress,
                R.color.color_very_positive, feedbackResultSubmitText,
                    isKnocked = sentimentOptions.averageResponsePosition == 1,
                            )
            }?.let { sentimentResltList.add(it) }
        }

        // Built the same way as the very positive row, and marked when averageResponsePosition is
        // 2.
        var posProgress = sentimentOptions.ratings?.let { ratings ->
            sentimentOptions.totalRatings?.let { getPercentage(ratings.positive, it.toInt()) }
        }?.toInt()
        if(posProgress != null) {

            sentimentOptions.ratings?.positive?.let {
                SentimentModel(
                getString(R.string.sentiment_button_positive),
                    it, posProgress,
                R.color.color_positive, feedbackResultSubmitText,
                    isKnocked = sentimentOptions.averageResponsePosition == 2,
                            )
            }?.let { sentimentResltList.add(it) }

        }

        // Built the same way as the rows above, and marked when averageResponsePosition is 3.
        var neutProgress = sentimentOptions.ratings?.let { ratings ->
            sentimentOptions.totalRatings?.let { getPercentage(ratings.neutral, it.toInt()) }
        }?.toInt()

        if(neutProgress != null) {

            sentimentOptions.ratings?.neutral?.let {
                SentimentModel(
                getString(R.string.sentiment_button_neutral),
                    it, neutProgress,
                R.color.color_neutral, feedbackResultSubmitText,
                    isKnocked = sentimentOptions.averageResponsePosition == 3
                            )
            }?.let { sentimentResltList.add(it) }

        }


        // Built the same way as the rows above, and marked when averageResponsePosition is 4.
        var negProgress = sentimentOptions.ratings?.let { ratings ->
            sentimentOptions.totalRatings?.let { getPercentage(ratings.negative, it.toInt()) }
        }?.toInt()

        if(negProgress != null) {

            sentimentOptions.ratings?.negative?.let {
                SentimentModel(
                getString(R.string.sentiment_button_negative),
                    it, negProgress,
                R.color.color_negtive, feedbackResultSubmitText,
                    isKnocked = sentimentOptions.averageResponsePosition == 4,
                            )
            }?.let { sentimentResltList.add(it) }
        }
        // Built the same way as the rows above, and marked when averageResponsePosition is 5.
        var veryNegProgress = sentimentOptions.ratings?.let { ratings ->
            sentimentOptions.totalRatings?.let { getPercentage(ratings.veryNegative, it.toInt()) }
        }?.toInt()

        if(veryNegProgress != null) {

            sentimentOptions.ratings?.veryNegative?.let {
                SentimentModel(
                getString(R.string.sentiment_button_verynegative),
                    it, veryNegProgress,
                R.color.color_very_negtive, feedbackResultSubmitText,
                    isRatingCommon = true,
                    isKnocked = sentimentOptions.averageResponsePosition == 5,
                            )
            }?.let { sentimentResltList.add(it) }

        }


        // With an empty list the sheet shows only the title and the close button.
        recycler.adapter = SentimentResultAdapter(sentimentResltList, context)

        closeSentiment.setOnClickListener {
            feedbackResultBottomSheet.dismiss()
        }

        feedbackResultBottomSheet.setContentView(feedbackResultBottomSheetView)
        if (!feedbackResultBottomSheet.isShowing) feedbackResultBottomSheet.show()

    }

    /**
     * Each call builds a new dialog and stores it in sentimentFeebackBottomSheet, so
     * closeSentiment and outside callers act on the latest dialog.
     */
    fun sentimentSubmitFeedbackBottomSheet(sentimentOptions: SentimentOptions){
        val context = activity ?: return
        sentimentFeebackBottomSheet = BottomSheetDialog(context, R.style.DialogStyle)
        val version_bottomSheetView: View = LayoutInflater.from(activity).inflate(
            R.layout.sf_sentiment_leave_feedback_bottomsheet, null
        )
        val sentimentOptionSpinner: AppCompatSpinner =
            version_bottomSheetView.findViewById(R.id.sentimentOptionSpinner)
        val sendFeedbackButton: Button = version_bottomSheetView.findViewById(R.id.sendFeedbackButton)
        val closeSentiment: ImageButton = version_bottomSheetView.findViewById(R.id.closeSentiment)
        var sendFeedbackEditText: EditText = version_bottomSheetView.findViewById(R.id.sendFeedbackEditText)

        sendFeedbackButton.setOnClickListener {
            // When offline, the host activity must be a NetworkActivity, or the cast throws
            // ClassCastException.
            if(MyUtility.isConnected()) {
                var sentimetSubmitModel = SentimentCheck()
                // The feedback text may be empty, and the rating is whatever selectedPosition
                // holds at tap time.
                sentimetSubmitModel.feedback = sendFeedbackEditText.text.toString()
                sentimetSubmitModel.rating = selectedPosition
                // The click runs on the main thread, so setting value directly is allowed. The
                // sheet is not dismissed here.
                sentimetSubmitFeedback.value = sentimetSubmitModel
            }
            else {
                (activity as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
            }
        }

        sendFeedbackEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                //Do nothing
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val textLength = s.toString().length
                // The button label switches between the with-feedback and no-feedback strings as
                // the text goes between empty and non-empty.
                if(textLength > 0){
                    sendFeedbackButton.setText(getString(R.string.sentiment_submit_button_feedback))
                }
                else {
                    sendFeedbackButton.setText(getString(R.string.sentiment_submit_button_no_feedback))
                }
            }
            override fun afterTextChanged(s: Editable) {
                //Do nothing
            }
        })

        closeSentiment.setOnClickListener {
            sentimentFeebackBottomSheet.dismiss()
        }

        // A solid rectangle in the brand color with 4dp corners. A stroke width of 0 means no
        // border is drawn.
        val buttonBackground = GradientDrawable()
        buttonBackground.shape = GradientDrawable.RECTANGLE
        buttonBackground.gradientType = GradientDrawable.LINEAR_GRADIENT
        buttonBackground.setStroke(0, SharedPreferencesManager.getBrandColor())
        buttonBackground.setColor(SharedPreferencesManager.getBrandColor())
        buttonBackground.cornerRadius =MyUtility.convertDpToPixelFloat(4f)
        sendFeedbackButton.background = buttonBackground

        sentimentFeebackBottomSheet.setContentView(version_bottomSheetView)
        // rating is used as the zero-based initial spinner index. When it is null, the spinner
        // gets no adapter and selectedPosition keeps its previous value.
        sentimentOptions.rating?.let { setSpinner(sentimentOptionSpinner, it.toInt()) }

        sentimentFeebackBottomSheet.setOnCancelListener(DialogInterface.OnCancelListener {
        })
        if (!sentimentFeebackBottomSheet.isShowing) sentimentFeebackBottomSheet.show()
    }

}
