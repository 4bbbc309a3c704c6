/*
 * Builds skydoves Balloon popups for attachment picking, profile contact actions and social
 * campaign menus, and returns preconfigured balloons for other callers to show themselves. The
 * showing methods share one flow: build a balloon from a layout, look up rows in its content view,
 * attach click listeners that start an intent, call back or open a dialog and then dismiss, and
 * pair the balloon with an optional overlay view. The overlay is made visible just before showing,
 * closes the balloon when tapped, and is hidden again by the balloon's dismiss listener.
 * Attachment choices are routed through the callBackDialogUtil field, which must be assigned
 * first. Campaign expire and delete go through a confirmation dialog that calls the sync server
 * only when a connection is reported.
 */
package com.oblalin.aurora.sfcore.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.LifecycleOwner

import com.skydoves.balloon.Balloon
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations
import com.oblalin.aurora.sfcore.Model.feed.campaign.Campaign
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.InfoCampaignActivity
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignActivity
import com.oblalin.aurora.sfcore.sitelisting.views.SiteListingFragment
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.utils.manager.SharedUserPreferencesManager

import com.google.gson.Gson

import com.skydoves.balloon.ArrowOrientation

/**
 * Its only state is callBackDialogUtil, and the attachment listeners read that field when tapped,
 * so taps go to whichever callback was assigned most recently.
 */
class BalloonUtils {
    /**
     * The clipboard comes from the application instance rather than from the passed context, which
     * is used only to show the confirmation toast.
     */
    private fun copyTextToClipBoard(context: Context, text: String) {
        val clipboardManager =
            simpplr.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Assigning text replaces whatever clip was on the clipboard with this plain text.
        clipboardManager.text = text
        Toast.makeText(
            context,
            context.resources.getString(R.string.MyUtility_copy_to_clipboard),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * The one isExpire flag picks the title, message and button label and is also passed to the
     * server call, so the operation that runs always matches the wording the user confirmed.
     */
    private fun expireDeleteAction(activity: Activity, isExpire: Boolean, campaignId: String) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
        val alert: String
        if (isExpire) {
            builder.setTitle(activity.getString(R.string.action_expire_social_campaign_title))
            val message: String = activity.getString(R.string.action_expire_social_campaign_message)
            // Messages go through getSpannedText, so HTML markup in these string resources shows
            // as formatting instead of raw tags.
            builder.setMessage(getSpannedText(message))
            alert = activity.getString(R.string.action_expire)
        } else {
            builder.setTitle(activity.getString(R.string.action_delete_social_campaign_title))
            val message: String = activity.getString(R.string.action_delete_social_campaign_message)
            builder.setMessage(getSpannedText(message))
            alert = activity.getString(R.string.action_delete)
        }
        // Not cancelable, so the back key and outside taps do not close it; only the two buttons
        // do.
        builder.setCancelable(false)
        builder.setPositiveButton(
            alert + "",
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                // When offline and the activity is not a NetworkActivity, the tap only closes the
                // dialog and no error is shown.
                if (MyUtility.isConnected()) {
                    SyncServerOperations.getInstance()
                        .campaignExpired_Deleted(campaignId, isExpire)
                } else if (activity is NetworkActivity) {
                    (activity as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                }
            })
        builder.setNegativeButton(
            activity.resources.getString(R.string.common_cancel) + "",
            DialogInterface.OnClickListener { dialog, id -> dialog.cancel() })
        // The dialog is created and shown before the buttons are styled.
        val alert1 = builder.create()
        alert1.show()
        // AlertDialog creates its buttons during show(), so getButton is only usable after the
        // call above; moving this colouring earlier would hit missing buttons.
        alert1.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(Color.RED)
        alert1.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(activity.getColor(R.color.bluecolor))
    }

    /**
     * API 24 and later use the compact mode, which separates block elements with single line
     * breaks; older releases have only the one-argument form.
     */
    private fun getSpannedText(text: String): Spanned {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        } else {
            return Html.fromHtml(text)
        }
    }


    /**
     * Shows the attachment balloon anchored to anchorView. transparentView is a full overlay that
     * closes the balloon when tapped. isCampaign == true skips the file-upload policy check below.
     * Left out (zeus's callers), isCampaign is null: the policy check runs.
     */
    @JvmOverloads
    fun attachmentDialog(
        activity: Activity,
        editText: EditText?,
        lifecycleOwner: LifecycleOwner,
        anchorView: View,
        transparentView: View,
        isCampaign: Boolean? = null
    ) {
        // The arrow sits on the balloon's left edge three quarters of the way along it (0.75), and
        // an outside touch dismisses the balloon.
        val balloon =
            Balloon.Builder(activity).setLayout(R.layout.sf_feed_attachement_dialog)
                .setArrowOrientation(ArrowOrientation.LEFT)
                .setArrowPosition(0.75f)
                .setCornerRadius(2f)
                .setBackgroundColor(
                    androidx.core.content.ContextCompat.getColor(
                        activity,
                        R.color.white_20
                    )
                )
                .setDismissWhenTouchOutside(true).setLifecycleOwner(lifecycleOwner).build()
        // The isShowing check keeps an overlay tap from dismissing a balloon that is already
        // closed.
        transparentView.setOnClickListener { if (balloon.isShowing) balloon.dismiss() }
        // Declared var because the "images" upload policy below turns it off, which then changes
        // the photo row's label and which picker it calls.
        var isNativeEnabled = SharedUserPreferencesManager.getInstance().nativeVideoEnabled
        val takePictureBtn: TextView =
            balloon.getContentView().findViewById(R.id.takepictureid)
        if (isNativeEnabled) {
            takePictureBtn.text = activity.getString(R.string.common_attached_from_camera)
        } else {
            takePictureBtn.text = activity.getString(R.string.common_attached_from_camera)
        }
        // The camera starts only when both camera and read-storage permissions are granted;
        // otherwise both are requested under code 100, the grant result goes to the activity's
        // onRequestPermissionsResult, and this tap does not start the camera.
        takePictureBtn.setOnClickListener {
            MyUtility.hideKeyBoard(editText)
            if (activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            ) {
                callBackDialogUtil.startCameraIntent()
            } else {
                activity.requestPermissions(
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE),
                    100
                )
            }
            // The balloon closes whether the camera started or permission was requested.
            balloon.dismiss()
        }

        val takeVideoBtn: TextView = balloon.getContentView().findViewById(R.id.takeVideo)
        // The video row is shown only when native video is enabled; the upload policy below may
        // hide it again.
        if (isNativeEnabled) {
            takeVideoBtn.visibility = View.VISIBLE
        } else {
            takeVideoBtn.visibility = View.GONE
        }
        // Same permission rule as the picture row, but requested under code 200 and routed to the
        // video capture callback.
        takeVideoBtn.setOnClickListener {
            MyUtility.hideKeyBoard(editText)
            if (activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            ) {
                callBackDialogUtil.startCameraVideoIntent()
            } else {
                activity.requestPermissions(
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE),
                    200
                )
            }
            balloon.dismiss()
        }

        val photoBtn: TextView = balloon.getContentView().findViewById(R.id.selectphotosid)
        // The upload policy limits the attachment options unless the flag is set
        if (isCampaign != true) {
            // The comparison ignores case and app managers or system admins are exempt; for a
            // regular user with policy "None", the picture, photo and video rows are hidden,
            // leaving only the file row.
            if (SharedUserPreferencesManager.getInstance().allowFileUpload.equals(
                    "none",
                    true
                ) && !SharedPreferencesManager.getIsAppManager() && !SharedPreferencesManager.getIsSysAdmin()
            ) {
                takePictureBtn.visibility = View.GONE
                photoBtn.visibility = View.GONE
                takeVideoBtn.visibility = View.GONE
            } else if (SharedUserPreferencesManager.getInstance().allowFileUpload.equals(
                    "images",
                    true
                ) && !SharedPreferencesManager.getIsAppManager() && !SharedPreferencesManager.getIsSysAdmin()
            ) {
                // For policy "images", video capture is hidden and isNativeEnabled is cleared, so
                // the photo row below becomes photo-only.
                takeVideoBtn.visibility = View.GONE
                isNativeEnabled = false
            }
        }
        // Read after the policy check, so the label reflects any downgrade made there.
        if (isNativeEnabled) {
            photoBtn.text =
                activity.getString(R.string.feed_compose_attach_photo_video_from_photos)
        } else {
            photoBtn.text = activity.getString(R.string.feed_composed_attach_from_photos)
        }
        // The photo picker needs only read-storage permission, requested under code 101 when
        // missing; the listener reads isNativeEnabled at tap time, so it sees the policy-adjusted
        // value.
        photoBtn.setOnClickListener {
            if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    101
                )
            } else if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // With native video on, the combined photo-and-video picker is used; otherwise the
                // photo-only picker is used.
                if (isNativeEnabled) {
                    callBackDialogUtil.selectPhotosVideo()
                } else {
                    callBackDialogUtil.selectFromPhotos()
                }
            } else {
                AlertDialog.Builder(activity)
                    .setTitle(activity.resources.getString(R.string.permission_required))
                    .setMessage(activity.getResources().getString(R.string.forcefully_denied_permission))
                    .setPositiveButton(
                        activity.getResources().getString(R.string.settings)
                    ) { _, _ ->
                        val intent =
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts(
                            "package",
                            activity.packageName,
                            null
                        )
                        intent.data = uri
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(intent)
                    }.setCancelable(false).create().show()
            }
            // The balloon closes on every path through this listener.
            balloon.dismiss()
        }
        val selectFilesBtn: TextView =
            balloon.getContentView().findViewById(R.id.attachfileid)
        // The file row has no permission check here and is never hidden by the upload policy.
        selectFilesBtn.setOnClickListener {
            callBackDialogUtil.attachFiles()
            balloon.dismiss()
        }

        // The dismiss listener hides the overlay however the balloon closes, whether by a row tap,
        // an outside touch or an overlay tap.
        balloon.setOnBalloonDismissListener {
            transparentView.visibility = View.GONE
        }
        transparentView.visibility = View.VISIBLE
        // The balloon is placed to the right of the anchor, matching the arrow on its left edge.
        balloon.showAlignRight(anchorView)
    }

    /**
     * lateinit: it must be assigned before any attachment row is tapped, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callBackDialogUtil: DialogUtil.CallBackDialogUtil

    /**
     * Returns a balloon without showing it; the caller picks the arrow side and shows it, and any
     * tap inside or outside closes it.
     */
    fun getEditProfile(context: Context, lifecycleOwner: LifecycleOwner, orientation: ArrowOrientation): Balloon {
        return Balloon.Builder(context).setLayout(R.layout.sf_profile_dialog).setArrowOrientation(orientation)
            .setArrowPosition(0.5f)
            .setCornerRadius(4f)
            .setBackgroundColor(
                androidx.core.content.ContextCompat.getColor(
                    context,
                    R.color.white_20
                )
            )
            .setDismissWhenClicked(true)
            .setDismissWhenTouchOutside(true)
            .setLifecycleOwner(lifecycleOwner)
            .build()
    }

    /**
     * Returns an unshown balloon with a top arrow centred at 0.5 and a systemgrey5 background;
     * taps inside or outside close it.
     */
    fun getOrgChartBalloon(context: Context, lifecycleOwner: LifecycleOwner): Balloon {
        return Balloon.Builder(context).setLayout(R.layout.sf_org_chart_profile_bottom_sheet)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setArrowPosition(0.5f)
            .setCornerRadius(4f)
            .setBackgroundColor(
                androidx.core.content.ContextCompat.getColor(
                    context,
                    R.color.systemgrey5
                )
            )
            .setDismissWhenClicked(true)
            .setDismissWhenTouchOutside(true)
            .setLifecycleOwner(lifecycleOwner)
            .build()
    }

    /**
     * ratio is the arrow's position as a fraction along the chosen edge, so 0.5 centres it and 0.1
     * puts it near the start.
     */
    fun getSiteMembership(
        ratio: Float,
        context: Context,
        fragment: LifecycleOwner,
        orientation: ArrowOrientation
    ): Balloon {
        return Balloon.Builder(context).setLayout(R.layout.sf_site_membership_layout)
            .setArrowOrientation(orientation)
            .setArrowPosition(ratio)
            .setCornerRadius(4f)
            .setBackgroundColor(
                androidx.core.content.ContextCompat.getColor(
                    context,
                    R.color.white_20
                )
            )
            .setDismissWhenClicked(true)
            .setLifecycleOwner(fragment)
            .setDismissWhenTouchOutside(true)
            .build()
    }

    /**
     * type chooses the labels and actions; a null or unmatched type leaves the layout's default
     * texts, and only the copy row is wired. view is an optional overlay that closes the balloon
     * when tapped.
     */
    fun profileCallEmailPhoneSkypeActions(
        context: Context,
        type: String?,
        value: String,
        lifecycleOwner: LifecycleOwner,
        anchorView: View,
        view: View?
    ) {
        val balloon = Balloon.Builder(context).setLayout(R.layout.sf_profile_call_skype_zoom_actions_layout)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setArrowPosition(0.5f)
            .setCornerRadius(4f)
            .setBackgroundColor(
                androidx.core.content.ContextCompat.getColor(
                    context,
                    R.color.white_20
                )
            )
            .setDismissWhenTouchOutside(true).setLifecycleOwner(lifecycleOwner).build()
        // The overlay is optional; without it only outside touches and row taps close the balloon.
        if (view != null) {
            view.setOnClickListener { if (balloon.isShowing) balloon.dismiss() }
        }
        val typeText = balloon.getContentView().findViewById<TextView>(R.id.type)
        val valueText = balloon.getContentView().findViewById<TextView>(R.id.value)
        val clickAction = balloon.getContentView().findViewById<TextView>(R.id.clickAction)
        clickAction.setTextColor(context.getColor(R.color.bluecolor))
        val sendActionLayout = balloon.getContentView().findViewById<LinearLayout>(R.id.sendActionLayout)
        val addToContactLayout =
            balloon.getContentView().findViewById<LinearLayout>(R.id.addtoContactLayout)
        val addToContactAction =
            balloon.getContentView().findViewById<TextView>(R.id.addToContactAction)
        addToContactAction.setTextColor(context.getColor(R.color.bluecolor))
        val sendAction = balloon.getContentView().findViewById<TextView>(R.id.sendAction)
        sendAction.setTextColor(context.getColor(R.color.bluecolor))
        val copyAction = balloon.getContentView().findViewById<TextView>(R.id.copyAction)
        copyAction.setTextColor(context.getColor(R.color.bluecolor))
        // Copy works for every type and copies value as given.
        copyAction.setOnClickListener {
            copyTextToClipBoard(context, value)
            balloon.dismiss()
        }
        // Matching is exact and case-sensitive, so "mobile" or "EMAIL" match no branch.
        when (type) {
            "Mobile" -> {
                typeText.text = type
                valueText.text = value
                // fromParts builds a tel URI from value as its scheme-specific part, escaping it
                // where needed, and hands it to a dialer app.
                clickAction.setOnClickListener {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.fromParts("tel", value, null)
                        )
                    )
                    balloon.dismiss()
                }
                clickAction.text = context.getString(R.string.profile_call_mobile)
                addToContactLayout.setOnClickListener {
                    // ACTION_INSERT with the contacts content type opens a new-contact editor with
                    // the phone number prefilled.
                    val contIntent = Intent(Intent.ACTION_INSERT)
                    contIntent.type = ContactsContract.Contacts.CONTENT_TYPE
                    contIntent.putExtra(ContactsContract.Intents.Insert.NAME, "")
                    contIntent.putExtra(ContactsContract.Intents.Insert.PHONE, value)
                    context.startActivity(contIntent)
                    balloon.dismiss()
                }
                // An sms URI for the same number hands it to a messaging app.
                sendActionLayout.setOnClickListener {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.fromParts("sms", value, null)
                        )
                    )
                    balloon.dismiss()
                }
            }
            "Landline" -> {
                // Same actions as "Mobile"; only the call button label differs.
                typeText.text = type
                valueText.text = value
                clickAction.setOnClickListener {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.fromParts("tel", value, null)
                        )
                    )
                    balloon.dismiss()
                }
                clickAction.text = context.getString(R.string.profile_call_landline)
                addToContactLayout.setOnClickListener {
                    val contIntent = Intent(Intent.ACTION_INSERT)
                    contIntent.type = ContactsContract.Contacts.CONTENT_TYPE
                    contIntent.putExtra(ContactsContract.Intents.Insert.NAME, "")
                    contIntent.putExtra(ContactsContract.Intents.Insert.PHONE, value)
                    context.startActivity(contIntent)
                    balloon.dismiss()
                }
                sendActionLayout.setOnClickListener {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.fromParts("sms", value, null)
                        )
                    )
                    balloon.dismiss()
                }
            }
            "Zoom" -> {
                // Zoom shows its own label and offers neither SMS nor add to contact; the meeting
                // id is appended to AppConstants.zoomUrl to form the link.
                typeText.text = context.getString(R.string.profile_zoom_personal_meeting_id)
                valueText.text = value
                sendActionLayout.visibility = View.GONE
                clickAction.setOnClickListener {
                    try {
                        val launchBrowser =
                            Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.zoomUrl + value))
                        launchBrowser.data = Uri.parse(AppConstants.zoomUrl + value)
                        context.startActivity(launchBrowser)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                        val launchBrowser =
                            Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.zoomUrl + value))
                        launchBrowser.data = Uri.parse(AppConstants.zoomUrl + value)
                        context.startActivity(launchBrowser)
                    }
                    balloon.dismiss()
                }
                addToContactLayout.visibility = View.GONE
                clickAction.text = context.getString(R.string.profile_call_zoom)
            }
            "Email" -> {
                typeText.text = type
                valueText.text = value
                sendActionLayout.visibility = View.GONE
                clickAction.setOnClickListener {
                    // ACTION_SENDTO with a bare mailto: URI restricts the chooser to email apps,
                    // and the address goes in the EXTRA_EMAIL array.
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.data = Uri.parse("mailto:")
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(value))
                    // When no email app resolves, nothing starts, but the balloon still closes.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                    }
                    balloon.dismiss()
                }
                addToContactLayout.visibility = View.GONE
                clickAction.text = context.getString(R.string.profile_email)
            }
            "Skype" -> {
                typeText.text = context.getString(R.string.profile_skype_id)
                valueText.text = value
                sendActionLayout.visibility = View.GONE
                clickAction.setOnClickListener {
                    val mgr = context.packageManager
                    try {
                        val launchBrowser =
                            Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.skypeUrl + value))
                        launchBrowser.data = Uri.parse(AppConstants.skypeUrl + value)
                        context.startActivity(launchBrowser)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                        val launchBrowser =
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://" + AppConstants.skypeUrl + value)
                            )
                        launchBrowser.data = Uri.parse("https://" + AppConstants.skypeUrl + value)
                        context.startActivity(launchBrowser)
                    }
                    balloon.dismiss()
                }
                addToContactLayout.visibility = View.GONE
                clickAction.text = context.getString(R.string.profile_call_skype)
            }
        }

        // Hides the overlay on any dismissal; the safe call covers a null view.
        balloon.setOnBalloonDismissListener {
            view?.visibility = View.GONE
        }
        view?.setVisibility(View.VISIBLE)
        // The balloon is placed below the anchor, matching its top arrow.
        balloon.showAlignBottom(anchorView)
    }

    /**
     * Builds the campaign action menu for the sfcore Campaign type; share and info are always
     * offered, and expire and delete only when showManageActions is true.
     */
    fun socialCampaignActionsSheet(
        context: Context,
        campaign: Campaign,
        lifecycleOwner: LifecycleOwner,
        anchorView: View,
        view: View?,
        isLarge: Boolean,
        showManageActions: Boolean
    ) {
        // Arrow position along the right edge: manage actions on a large screen gives 0.5, on a
        // small screen 0.2, and without manage actions 0.3.
        var menuBtnWidth: Float = 0.2f
        if (showManageActions) {
            menuBtnWidth = if (isLarge) {
                0.5f
            } else {
                0.2f
            }
        } else {
            menuBtnWidth = 0.3f
        }
        val balloon = Balloon.Builder(context).setLayout(R.layout.sf_social_actions_layout)
            .setArrowOrientation(ArrowOrientation.RIGHT)
            .setArrowPosition(menuBtnWidth)
            .setCornerRadius(2f)
            .setBackgroundColor(
                androidx.core.content.ContextCompat.getColor(
                    context,
                    R.color.white_20
                )
            )
            .setDismissWhenTouchOutside(true)
            .setLifecycleOwner(lifecycleOwner)
            .build()
        // The balloon was built just above, so this dismiss has nothing to close.
        if (balloon.isShowing) balloon.dismiss()
        if (view != null) {
            view.setOnClickListener { if (balloon.isShowing) balloon.dismiss() }
        }
        val shareAction = balloon.getContentView().findViewById<TextView>(R.id.shareAction)
        val expireCampaignLayout =
            balloon.getContentView().findViewById<LinearLayout>(R.id.expireCampaignLayout)
        val deleteCampaignLayout =
            balloon.getContentView().findViewById<LinearLayout>(R.id.deleteCampaignLayout)
        val infoAction = balloon.getContentView().findViewById<TextView>(R.id.infoAction)
        val expireAction = balloon.getContentView().findViewById<TextView>(R.id.expireAction)
        val deleteAction = balloon.getContentView().findViewById<TextView>(R.id.deleteAction)

        shareAction.setTextColor(context.getColor(R.color.bluecolor))
        infoAction.setTextColor(context.getColor(R.color.bluecolor))
        // Without manage actions, only the share and info rows stay visible.
        if (showManageActions) {
            expireAction.setTextColor(context.getColor(R.color.bluecolor))
            deleteAction.setTextColor(context.getColor(R.color.bluecolor))
            expireCampaignLayout.setVisibility(View.VISIBLE)
            deleteCampaignLayout.setVisibility(View.VISIBLE)
        } else {
            expireCampaignLayout.setVisibility(View.GONE)
            deleteCampaignLayout.setVisibility(View.GONE)
        }
        shareAction.setOnClickListener {
            // Sharing opens only for campaigns that pass isValidCampaignNetwork; otherwise the tap
            // just closes the balloon.
            if (MyUtility.isValidCampaignNetwork(campaign)) {
                val shareSocialCampaignIntent =
                    Intent(context, ShareCampaignActivity::class.java)
                // The whole campaign is sent as JSON under "sharedData"; the receiving activity
                // must read that key and parse it back to the same type.
                shareSocialCampaignIntent.putExtra(
                    "sharedData",
                    Gson().toJson(campaign)
                )
                context.startActivity(shareSocialCampaignIntent)
            }

            balloon.dismiss()
        }
        infoAction.setOnClickListener {
            val detailSocialCampaignIntent =
                Intent(context, InfoCampaignActivity::class.java)
            detailSocialCampaignIntent.putExtra(
                "sharedData",
                Gson().toJson(campaign)
            )
            context.startActivity(detailSocialCampaignIntent)
            balloon.dismiss()
        }
        expireCampaignLayout.setOnClickListener {
            // context must be an Activity here, or the cast throws ClassCastException; the
            // confirmation dialog is independent of the balloon, so dismissing the balloon
            // afterwards leaves it open.
            expireDeleteAction(context as Activity, true, campaign.campaignId)
            balloon.dismiss()
        }
        deleteCampaignLayout.setOnClickListener {
            expireDeleteAction(context as Activity, false, campaign.campaignId)
            balloon.dismiss()
        }

        balloon.setOnBalloonDismissListener {
            view?.visibility = View.GONE
        }
        view?.setVisibility(View.VISIBLE)
        // Placed to the left of the anchor so the right-edge arrow points at it.
        balloon.showAlignLeft(anchorView)
    }

    /**
     * zeus's campaign menu on tablets: the same balloon for zeus's campaign shape. Share and info
     * open zeus's campaign screens, and expire/delete go through zeus's confirmation and server.
     */
    fun socialCampaignActionsSheet(
        context: Context,
        campaign: com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.Campaign,
        lifecycleOwner: LifecycleOwner,
        anchorView: View,
        view: View?,
        isLarge: Boolean,
        showManageActions: Boolean
    ) {
        // Same arrow ratios as the other overload: 0.5 or 0.2 with manage actions depending on
        // isLarge, otherwise 0.3.
        val menuBtnWidth: Float = if (showManageActions) (if (isLarge) 0.5f else 0.2f) else 0.3f
        val balloon = Balloon.Builder(context).setLayout(R.layout.sf_social_actions_layout)
            .setArrowOrientation(ArrowOrientation.RIGHT)
            .setArrowPosition(menuBtnWidth)
            .setCornerRadius(2f)
            .setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.white_20))
            .setDismissWhenTouchOutside(true)
            .setLifecycleOwner(lifecycleOwner)
            .build()
        // The safe call wires the overlay only when one is given.
        view?.setOnClickListener { if (balloon.isShowing) balloon.dismiss() }
        val shareAction = balloon.getContentView().findViewById<TextView>(R.id.shareAction)
        val expireCampaignLayout = balloon.getContentView().findViewById<LinearLayout>(R.id.expireCampaignLayout)
        val deleteCampaignLayout = balloon.getContentView().findViewById<LinearLayout>(R.id.deleteCampaignLayout)
        val infoAction = balloon.getContentView().findViewById<TextView>(R.id.infoAction)
        val expireAction = balloon.getContentView().findViewById<TextView>(R.id.expireAction)
        val deleteAction = balloon.getContentView().findViewById<TextView>(R.id.deleteAction)

        shareAction.setTextColor(context.getColor(R.color.bluecolor))
        infoAction.setTextColor(context.getColor(R.color.bluecolor))
        if (showManageActions) {
            expireAction.setTextColor(context.getColor(R.color.bluecolor))
            deleteAction.setTextColor(context.getColor(R.color.bluecolor))
            expireCampaignLayout.setVisibility(View.VISIBLE)
            deleteCampaignLayout.setVisibility(View.VISIBLE)
        } else {
            expireCampaignLayout.setVisibility(View.GONE)
            deleteCampaignLayout.setVisibility(View.GONE)
        }
        shareAction.setOnClickListener {
            // Validity is checked with isValidCampaignNetwork1 from the zeus utilities, and a
            // failed check only closes the balloon.
            if (com.oblalin.aurora.zeus.utils.MyUtility.isValidCampaignNetwork1(campaign)) {
                val shareIntent = Intent(context, com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity::class.java)
                // Same "sharedData" JSON contract as the other overload, read by the zeus share
                // screen.
                shareIntent.putExtra("sharedData", Gson().toJson(campaign))
                context.startActivity(shareIntent)
            }
            balloon.dismiss()
        }
        infoAction.setOnClickListener {
            val infoIntent = Intent(context, com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.InfoCampaignActivity::class.java)
            infoIntent.putExtra("sharedData", Gson().toJson(campaign))
            context.startActivity(infoIntent)
            balloon.dismiss()
        }
        expireCampaignLayout.setOnClickListener {
            // A new zeus DialogUtil is created on each tap and its confirmation is used instead of
            // this class's expireDeleteAction; context must be an Activity.
            com.oblalin.aurora.zeus.utils.DialogUtil().expire_Delete_Action(context as Activity, true, campaign.campaignId)
            balloon.dismiss()
        }
        deleteCampaignLayout.setOnClickListener {
            com.oblalin.aurora.zeus.utils.DialogUtil().expire_Delete_Action(context as Activity, false, campaign.campaignId)
            balloon.dismiss()
        }

        // Hides the overlay on every dismissal, as in the other overload.
        balloon.setOnBalloonDismissListener {
            view?.visibility = View.GONE
        }
        view?.setVisibility(View.VISIBLE)
        // Placed to the left of the anchor, matching the right-edge arrow.
        balloon.showAlignLeft(anchorView)
    }
}
