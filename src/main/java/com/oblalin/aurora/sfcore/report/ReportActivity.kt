/*
 * Lets a user report a post by choosing one reason from a radio group and sending it as an email.
 * onCreate binds the layout, applies brand colors from SharedPreferencesManager and then wires the
 * listeners. Picking a reason enables submit and stores that reason's localized label in option.
 * Submitting with no reason shows a toast; otherwise it builds the subject and body, hands them to
 * the email utility and closes the screen.
 */
package com.oblalin.aurora.sfcore.report

import android.os.Bundle
import android.view.Window
import android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
import androidx.databinding.DataBindingUtil
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.databinding.ActivityReportBinding
import com.oblalin.aurora.sfcore.utils.sendEmail
import com.oblalin.aurora.sfcore.utils.extensions.showToast
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager

/**
 * Intent extra key for the reported post's id; if it is absent, getStringExtra returns null and
 * the body reads "null".
 */
const val REPORT_POST = "REPORT_POST"
class ReportActivity : NetworkActivity() {
    private lateinit var binding: ActivityReportBinding
    /**
     * Stays null until a radio button is first checked.
     */
    private var option: String? = null

    /**
     * This method will change the status bar color.
     * @title changeStatusBarColor
     * */
    private fun changeStatusBarColor() {
        val window: Window? = window
        window?.let { win ->
            win.addFlags(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            win.statusBarColor = SharedPreferencesManager.getBrandColorStick()
        }
    }

    private fun initListeners() {
        binding.btnSubmit.setOnClickListener {
            validateAndSend()
        }

        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.rdGroupOptions.setOnCheckedChangeListener { _, checkedId ->
            binding.btnSubmit.isEnabled = true
            binding.btnSubmit.alpha = 1f
            when {
                checkedId == R.id.rdSpam -> option = resources.getString(R.string.spam)

                checkedId == R.id.rdSensitive -> option = resources.getString(R.string.sensitive)

                checkedId == R.id.rdAbusive -> option = resources.getString(R.string.abusive)

                checkedId == R.id.rdHarassment -> option = resources.getString(R.string.harassment)

                checkedId == R.id.rdSomething -> option = resources.getString(R.string.something_else)
            }
        }

    }

    private fun initViews() {
        binding.toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor())
        binding.btnSubmit.setBackgroundColor(SharedPreferencesManager.getBrandColor())
    }

    private fun validateAndSend() {
        if (option == null) {
            showToast(getString(R.string.problem_with_content))
        } else {
            sendEmail()
        }
    }


    private fun sendEmail() {
        // trimMargin strips everything up to "|" and the blank first line, so a label "Post ID"
        // and an extra "42" give "Post ID :42".
        val body =
            """
            |${this.getString(R.string.post_id)} :${this.intent.getStringExtra(
                REPORT_POST
            )}""".trimMargin()

        // Resolves to the imported utility, since the member sendEmail takes no arguments; the
        // subject is the content-report label, " - ", and the chosen reason.
        sendEmail(
            USER_EMAIL,
            "${getString(R.string.content_report)} - $option",
            body
        )
        // Closes right after handing off, without waiting for the email to be sent.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding must be assigned before initViews and initListeners, because both read its
        // views.
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report)
        changeStatusBarColor()
        initViews()
        initListeners()
    }

    companion object {
        /**
         * Fixed recipient for every report.
         */
        const val USER_EMAIL = "content.reports@mail.example"
    }
}
