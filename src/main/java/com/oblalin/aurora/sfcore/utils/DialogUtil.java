/*
 * Builds and shows the app's alert dialogs, bottom sheets and progress overlays: error and offline
 * notices, the logout confirmation and its local cleanup, the post-attachment picker, profile
 * contact actions, the rate-the-app flow, social campaign actions and the terms consent. A shared
 * instance comes from getInstance and holds one CallBackDialogUtil, set through
 * setCallBackDialogUtil, which the attachment, discard and no-mentions dialogs use to hand the
 * user's choice back, so a caller must register before showing those. The instance also tracks one
 * progress overlay, opened by showTranslucentDialog and closed by hideTranslucentDialog. Some
 * flows chain: thumbs-down in the rating sheet opens rateNegative, which ends in
 * sucessErrorDialog, and the campaign sheet's expire and delete rows open expire_Delete_Action.
 */
package com.oblalin.aurora.sfcore.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.commons.i10.LocaleManager;
import com.oblalin.aurora.sfcore.Application.ApplicationUtil;
import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.sfcore.Model.feed.campaign.Campaign;
import com.oblalin.aurora.sfcore.NetworkActivity;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.bus.event.RatingEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.appconfig_updates.RatingEventBus;
import com.oblalin.aurora.sfcore.databinding.SfAlertTermsBinding;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.WritePostActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.InfoCampaignActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignActivity;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.manager.SharedUserPreferencesManager;

import com.google.gson.Gson;

import java.io.File;

public class DialogUtil {

    /**
     * Created lazily by getInstance; the public constructor is still used directly elsewhere in
     * this class, and such instances have their own empty callback and overlay fields.
     */
    private static DialogUtil dialogUtilInstance;
    /**
     * Holds only the dialog from the latest showTranslucentDialog call. A second call dismisses the
     * one held before replacing the reference, so hideTranslucentDialog can always reach it.
     */
    private Dialog progressDialogTranslucent;
    /**
     * Tag passed to CallBackDialogUtil.Ok when the user confirms discarding, so a receiver that
     * gets Ok from several dialogs can tell this confirmation apart by comparing the tag.
     */
    public static final String discardDialog = "discard";

    /**
     * Implemented by the screen that opens the attachment, discard or no-mentions dialogs; the
     * dialog only dismisses itself and calls the matching method, leaving the camera, gallery,
     * file picking or posting work to the implementer.
     */
    public interface CallBackDialogUtil {
        void canceled(String tag);

        void Ok(String tag);

        void startCameraIntent();

        void startCameraVideoIntent();

        void selectFromPhotos();

        void selectPhotosVideo();

        void attachFiles();

        void postFromDialogCallback();
    }

    /**
     * Read when a button is tapped, not when the dialog is shown, and shared by every user of the
     * getInstance object, so whichever caller last called setCallBackDialogUtil receives the tap.
     * It has no null check, so it must be set before any dialog that calls it is tapped.
     */
    CallBackDialogUtil callBackDialogUtil;

    public DialogUtil() {
    }

    /**
     * Puts the text on the system clipboard and confirms with a short toast. The clipboard service
     * is fetched through simpplr.getInstance(), while the toast and its string use the passed
     * context.
     */
    private void copyTextToClipBoard(Context context, String text) {
        ClipboardManager myClipboard;
        myClipboard = (ClipboardManager) simpplr.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);

        myClipboard.setText(text);
        Toast.makeText(context, context.getResources().getString(R.string.MyUtility_copy_to_clipboard), Toast.LENGTH_SHORT).show();
    }

    /**
     * The outer check skips locking once the instance exists; the inner check inside the class
     * lock stops two threads that both saw null from each creating an instance.
     */
    public static DialogUtil getInstance() {
        if (dialogUtilInstance == null) {
            synchronized (DialogUtil.class) {
                if (dialogUtilInstance == null) {
                    dialogUtilInstance = new DialogUtil();
                }
            }
        }
        return dialogUtilInstance;
    }

    /**
     * Shows a non-cancelable message with a single OK button. A null or empty message falls back
     * to the generic try-later string, so sucessErrorDialog can pass "" to get that default. Any
     * exception while building or showing is logged through BugFenderUtil and swallowed, so
     * callers never see a failure.
     */
    public void somethingWentWrongDialog(final Activity activity, String message) {
        try {
            String messageToShow;
            if (message == null || message.isEmpty()) {
                messageToShow = activity.getString(R.string.error_something_went_wrong_try_later);
            } else {
                messageToShow = message;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setCancelable(false);
            // show() returns the dialog, and its buttons only exist once it has been shown, which
            // is why the OK button is recolored at the end of the chain rather than on the
            // builder.
            builder.setMessage(messageToShow).setPositiveButton(R.string.common_ok, (dialog, which) -> dialog.dismiss()).show().getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getColor(R.color.bluecolor));
        } catch (Exception e) {
            BugFenderUtil.logErrorModule(e);
            e.printStackTrace();
        }
    }

    /**
     * Uses the framework AlertDialog rather than the AppCompat one. The OK button is placed in the
     * negative slot with an empty handler; AlertDialog dismisses itself after any button tap, so
     * the empty handler is enough to close it.
     */
    public void privateSiteDialog(final Activity activity) {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle(activity.getString(R.string.feed_composed_alert_private_site_title)).
                setNegativeButton(activity.getString(R.string.common_ok),
                        (dialog, id) -> {
                        }
                ).
                setMessage(activity.getString(R.string.feed_composed_alert_private_site_message))
                .setCancelable(true);
        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // The negative button only exists after show(), so the color is applied here.
        int color = activity.getColor(R.color.bluecolor);
        alertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(color);
    }

    /**
     * Shows the attachment picker with camera, video, gallery, file and cancel rows. Each row
     * dismisses the dialog and either calls the matching callback method or, when permissions are
     * missing, requests them and stops; the activity must then handle the permission result
     * itself, because the dialog is already gone and no callback fires. allowAllFileTypes set to
     * true skips the upload-policy checks below, while null or false applies them.
     */
    public void attachmentDialog(final Activity activity, EditText postCommentEditText, Boolean allowAllFileTypes) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.sf_feed_attachement_dialog, null);
        alertDialogBuilder.setView(dialogView);
        // Read once from preferences; it may be cleared further down by the upload policy, and the
        // final value decides both the gallery label and which gallery callback runs.
        boolean isVideoEnabled = SharedUserPreferencesManager.getInstance().getNativeVideoEnabled();
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        TextView takePicture = dialogView.findViewById(R.id.takepictureid);
        if (isVideoEnabled) {
            takePicture.setText(activity.getString(R.string.common_attached_from_camera));
        } else {
            takePicture.setText(activity.getString(R.string.common_attached_from_camera));
        }
        takePicture.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                MyUtility.hideKeyBoard(postCommentEditText);
                // Both permissions are required for the camera row, so a missing one of either
                // kind requests both together.
                if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                        activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Each row passes its own request code to requestPermissions, so the
                    // activity's permission-result callback can tell which row started the
                    // request; the dialog is dismissed without calling back.
                    activity.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                            100);
                    alertDialog.dismiss();
                } else {
                    callBackDialogUtil.startCameraIntent();
                    alertDialog.dismiss();
                }
            }
        });

        TextView takeVideo = dialogView.findViewById(R.id.takeVideo);
        // Video capture appears only when native video is enabled in user preferences; the policy
        // block below can still hide it.
        if (isVideoEnabled) {
            takeVideo.setVisibility(View.VISIBLE);
        } else {
            takeVideo.setVisibility(View.GONE);
        }
        takeVideo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                MyUtility.hideKeyBoard(postCommentEditText);
                if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                        activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                            200);
                    alertDialog.dismiss();
                } else {
                    callBackDialogUtil.startCameraVideoIntent();
                    alertDialog.dismiss();
                }
            }
        });

        TextView selectPhotos = dialogView.findViewById(R.id.selectphotosid);
        // The policy only restricts users who are neither app manager nor sys admin. With "none",
        // camera, gallery and video rows are hidden and only attach files and cancel stay; with
        // "images", only the video row is hidden and video is turned off for the gallery. Example:
        // video enabled, policy "images", ordinary user: the video row disappears, the gallery row
        // shows the photos-only text and tapping it calls selectFromPhotos.
        if (allowAllFileTypes == null || !allowAllFileTypes) {
            if ((SharedUserPreferencesManager.getInstance().getAllowFileUpload().equalsIgnoreCase("none")) && !SharedPreferencesManager.getIsAppManager() && !SharedPreferencesManager.getisSysAdmin()) {
                takePicture.setVisibility(View.GONE);
                selectPhotos.setVisibility(View.GONE);
                takeVideo.setVisibility(View.GONE);
            } else if ((SharedUserPreferencesManager.getInstance().getAllowFileUpload().equalsIgnoreCase("images")) && !SharedPreferencesManager.getIsAppManager() && !SharedPreferencesManager.getisSysAdmin()) {
                takeVideo.setVisibility(View.GONE);
                isVideoEnabled = false;
            }
        }
        if (isVideoEnabled) {
            selectPhotos.setText(activity.getString(R.string.feed_compose_attach_photo_video_from_photos));
        } else {
            selectPhotos.setText(activity.getString(R.string.feed_composed_attach_from_photos));
        }
        // The click listener below is an anonymous class and can only capture an effectively final
        // local, while isVideoEnabled may have been reassigned above, so its final value is copied
        // here.
        boolean finalEnableVideo = isVideoEnabled;
        selectPhotos.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // The gallery row needs only read storage; if it is missing, only that permission
                // is requested with its own request code.
                if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            101);
                    alertDialog.dismiss();
                } else if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Picks the combined photo-and-video picker or the photos-only picker,
                    // according to the video flag as left by the policy checks.
                    if (finalEnableVideo) {
                        callBackDialogUtil.selectPhotosVideo();
                    } else {
                        callBackDialogUtil.selectFromPhotos();
                    }
                    alertDialog.dismiss();
                } else {
                    new AlertDialog.Builder(activity)
                            .setTitle(activity.getResources().getString(R.string.permission_required))
                            .setMessage(activity.getResources().getString(R.string.forcefully_denied_permission))
                            .setPositiveButton(activity.getResources().getString(R.string.settings), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", activity.getPackageName(), null));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);
                                }
                            })
                            .setNegativeButton(activity.getResources().getString(R.string.common_alert_cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    alertDialog.dismiss();
                                }
                            })
                            .setCancelable(false)
                            .create()
                            .show();
                }
            }
        });

        // No permission check is made for attaching files; the callback implementation is
        // responsible for whatever access it needs.
        TextView attachFiles = dialogView.findViewById(R.id.attachfileid);
        attachFiles.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                callBackDialogUtil.attachFiles();
                alertDialog.dismiss();
            }
        });
        TextView cancel = dialogView.findViewById(R.id.cancel_action);
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Shows a non-cancelable OK notice at logout time. With isToastAtLogout true it has no title
     * and the no-internet message; with false it gets the try-again title and the server-error
     * message instead.
     */
    public void logoutDialog(final Activity context, boolean isToastAtLogout) {
        String error = context.getString(R.string.no_internet_connection);
        String message = context.getString(R.string.internet_fail);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!isToastAtLogout) {
            error = context.getString(R.string.common_try_again);
            message = context.getString(R.string.server_error_msg);
            builder.setTitle(error);
        }
        builder.setCancelable(false).setMessage(message).setPositiveButton(R.string.common_ok, (dialog, which) -> {
            dialog.dismiss();
        }).show().getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getColor(R.color.bluecolor));

    }

    /**
     * Clears local state for a logout and closes the activity: deletes the cached splash image,
     * resets brand color and onboarding flags, marks logout as pressed, reports the GCM token with
     * a false flag, logs the analytics event, clears shared preference data (passing
     * handleDeletion through), clears the locale cache and finally finishes the activity.
     */
    public void logoutCallBacks(Activity context, boolean handleDeletion) {
        // The splash image is cached under this fixed name in the app cache directory; it is
        // deleted only when present.
        File file = new File(simpplr.getInstance().getCacheDir(), "splash.png");
        if (file.exists()) {
            file.delete();
        }
        SharedPreferencesManager.getInstance().setBrandColor_empty();
        SyncServerOperations.getInstance().sendGCMTokenAtlogout(context, false);
        SharedPreferencesManager.getInstance().setIsLogoutPressed(true);
        SharedUserPreferencesManager.getInstance().setIsOnboardingTutorialsShown(false);
        SharedPreferencesManager.getInstance().setBrandColor_empty();
        FireBaseAnalytics.getInstance().logoutEvent();
        ApplicationUtil.INSTANCE.clearApplicationDataSharedPref(handleDeletion);
        BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogout, "logging out from dialogutil");
        new LocaleManager().clearLocaleCache(context);
        // Finishing comes last so the passed activity is still usable as a context for the token
        // call and the locale cache clearing above.
        context.finish();
    }

    /**
     * Asks the user to confirm logout. Yes closes the dialog and starts one of two paths based on
     * the stored user timezone; No only cancels the dialog.
     */
    public void logoutDialogAction(final Activity context) {
        AlertDialog.Builder b = new AlertDialog.Builder(context);
        b.setTitle(context.getResources().getString(R.string.navigation_logout));
        b.setMessage(context.getResources().getString(R.string.logout_action_title));

        b.setPositiveButton("" + context.getResources().getString(R.string.event_action_rsvp_yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
                // Without a user timezone there is no user, so local data is cleared and the activity closed.
                if (MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneName())) {
                    if (MyUtility.isConnected()) {
                        MyUtility.sendLogoutEvent(4);
                        SyncServerOperations.getInstance().sendGCMTokenAtlogout(context, true);
                    } else {
                        MyUtility.sendLogoutEvent(1);
                    }
                } else {
                    SyncServerOperations.getInstance().invalidateToken(false);
                    logoutCallBacks(context, false);
                }
            }
        });

        b.setNegativeButton("" + context.getResources().getString(R.string.event_action_rsvp_no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });

        // Buttons exist only after show(): the confirming Yes gets the warning color and No gets
        // the standard blue.
        AlertDialog alertDialog = b.create();
        alertDialog.show();
        int color = context.getColor(R.color.warning3);
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getColor(R.color.bluecolor));

    }

    /**
     * Asks whether to discard unsaved changes. The discard action sits in the negative slot and
     * calls Ok with the discardDialog tag; the positive slot is Cancel, which only dismisses.
     * Tapping outside or pressing back also just closes it, since the dialog is cancelable.
     */
    public void discardDialog(Activity activity) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setNegativeButton(activity.getString(R.string.feed_composed_discard_post), (dialog, id) -> {
            callBackDialogUtil.Ok(discardDialog);
        }).setMessage(activity.getResources().getString(R.string.unsaved_changes))
                .setCancelable(true).setPositiveButton(activity.getString(R.string.common_cancel),
                        (dialog, id) -> {
                            dialog.dismiss();
                        }
                );
        final AlertDialog alert = builder.create();
        alert.show();
        // Despite the local names, the discard button gets the warning color and the cancel button
        // the blue one.
        int color_black = activity.getColor(R.color.warning3);
        int color_discard = activity.getColor(R.color.bluecolor);
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color_black);
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color_discard);
    }

    /**
     * Registers the receiver for the attachment, discard and no-mentions dialogs on this instance,
     * replacing any earlier one.
     */
    public void setCallBackDialogUtil(DialogUtil.CallBackDialogUtil callBackDialogUtil) {
        this.callBackDialogUtil = callBackDialogUtil;
    }

    /**
     * Shows a bottom sheet for one profile contact value, with a primary action, optional
     * send-message and add-to-contact rows, copy and cancel. The type string must match one of the
     * case labels exactly; any other type skips the switch, so the sheet opens with the layout's
     * default texts and only copy and cancel wired.
     */
    public void profileCallEmailPhoneSkypeActions(Context context, String type, String value) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View thumbsView = inflater.inflate(R.layout.sf_profile_call_skype_zoom_actions_layout, null);

        TextView typeTxtView = thumbsView.findViewById(R.id.type);
        TextView valueTxtView = thumbsView.findViewById(R.id.value);
        TextView clickActionTxtView = thumbsView.findViewById(R.id.clickAction);
        clickActionTxtView.setTextColor(context.getColor(R.color.bluecolor));
        LinearLayout sendActionLyt = thumbsView.findViewById(R.id.sendActionLayout);
        LinearLayout addToContactLyt = thumbsView.findViewById(R.id.addtoContactLayout);
        TextView addToContactTxt = thumbsView.findViewById(R.id.addToContactAction);
        addToContactTxt.setTextColor(context.getColor(R.color.bluecolor));
        TextView sendActionTxt = thumbsView.findViewById(R.id.sendAction);
        sendActionTxt.setTextColor(context.getColor(R.color.bluecolor));
        TextView copyTxt = thumbsView.findViewById(R.id.copyAction);
        copyTxt.setTextColor(context.getColor(R.color.bluecolor));

        TextView cancelActionTxt = thumbsView.findViewById(R.id.cancelAction);
        // The content view is set before the switch; listeners and visibility changes made
        // afterwards still apply because they act on the same inflated views.
        bottomSheetDialog.setContentView(thumbsView);
        copyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyTextToClipBoard(context, value);
            }
        });
        cancelActionTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        switch (type) {
            // Email has no send or add-to-contact rows; the primary action opens a mail composer
            // addressed to the value.
            case "Email": {
                typeTxtView.setText(context.getString(R.string.profile_email));
                valueTxtView.setText(value);
                sendActionLyt.setVisibility(View.GONE);
                clickActionTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{value});
                        // resolveActivity returns null when no app can handle the intent, in which
                        // case the tap does nothing instead of throwing ActivityNotFoundException.
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(intent);
                        }
                    }
                });
                addToContactLyt.setVisibility(View.GONE);
                clickActionTxtView.setText(context.getString(R.string.profile_email));

            }
            break;
            // Mobile and Landline share the same three actions and differ only in their labels.
            case "Mobile": {
                typeTxtView.setText(context.getString(R.string.profile_mobile));
                valueTxtView.setText(value);
                clickActionTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_VIEW with a tel: URI opens the dialer with the number filled in;
                        // the user still has to place the call.
                        Intent dialPhoneIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts(
                                "tel", value, null));
                        context.startActivity(dialPhoneIntent);
                    }
                });
                clickActionTxtView.setText(context.getString(R.string.profile_call_mobile));

                addToContactLyt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the contacts app's new-contact screen with the phone prefilled and
                        // an empty name for the user to type.
                        Intent intent = new Intent(Intent.ACTION_INSERT);
                        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);

                        intent.putExtra(ContactsContract.Intents.Insert.NAME, "");
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, value);
                        context.startActivity(intent);
                    }
                });

                sendActionLyt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_VIEW with an sms: URI opens a messaging app addressed to the
                        // number.
                        Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.fromParts("sms", value, null));
                        context.startActivity(sendIntent);

                    }
                });

            }
            break;
            case "Landline": {
                typeTxtView.setText(context.getString(R.string.profile_landline));
                valueTxtView.setText(value);
                clickActionTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent dialPhoneIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts(
                                "tel", value, null));
                        context.startActivity(dialPhoneIntent);
                    }
                });
                clickActionTxtView.setText(context.getString(R.string.profile_call_landline));

                addToContactLyt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_INSERT);
                        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);

                        intent.putExtra(ContactsContract.Intents.Insert.NAME, "");
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, value);
                        context.startActivity(intent);
                    }
                });

                sendActionLyt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.fromParts("sms", value, null));
                        context.startActivity(sendIntent);

                    }
                });

            }
            break;
            // Skype and Zoom hide the send and add-to-contact rows and open a URL built from an
            // AppConstants prefix plus the value.
            case "Skype": {
                typeTxtView.setText(context.getString(R.string.profile_skype_id));
                valueTxtView.setText(value);
                sendActionLyt.setVisibility(View.GONE);
                clickActionTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String text = value;
                        context.getPackageManager();
                        try {
                            Uri uri = Uri.parse(AppConstants.skypeUrl + text);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            Uri uri = Uri.parse("https://" + AppConstants.skypeUrl + text);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            context.startActivity(intent);
                        }
                    }
                });
                addToContactLyt.setVisibility(View.GONE);
                clickActionTxtView.setText(context.getString(R.string.profile_call_skype));

            }
            break;
            case "Zoom": {
                typeTxtView.setText(context.getString(R.string.profile_zoom_personal_meeting_id));
                valueTxtView.setText(value);
                sendActionLyt.setVisibility(View.GONE);
                clickActionTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Uri uri = Uri.parse(AppConstants.zoomUrl + value);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();

                            Uri uri = Uri.parse(AppConstants.zoomUrl + value);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            context.startActivity(intent);
                        }
                    }
                });
                addToContactLyt.setVisibility(View.GONE);
                clickActionTxtView.setText(context.getString(R.string.profile_call_zoom));

            }
            break;
        }
        // Shown only after the switch so the sheet opens with its final texts and visibility.
        bottomSheetDialog.show();
    }

    /**
     * Shows the rate-your-experience sheet with thumbs up, thumbs down and no-thanks. Each choice
     * dismisses the sheet and logs an analytics event; thumbs up leads to a store prompt and
     * thumbs down to the feedback dialog in rateNegative.
     */
    public void rateExperienceThumbView(final Context context) {
        // The review counter is updated when the sheet opens, before the user picks anything, so
        // every display counts, including ones dismissed with no-thanks.
        DatabaseManager_room.getInstance().updateReviewRatingCount();
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View thumbsView = inflater.inflate(R.layout.sf_rate_experience_thumb, null);
        final TextView noThanksButton = thumbsView.findViewById(R.id.no_thanks_button);
        ImageView thumbsUp = thumbsView.findViewById(R.id.thumbsUpImageView);
        noThanksButton.setTextColor(context.getColor(R.color.bluecolor));
        noThanksButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FireBaseAnalytics.getInstance().setEvent_rate_app("no-thanks");
                bottomSheetDialog.dismiss();
            }
        });
        ImageView thumbsDown = thumbsView.findViewById(R.id.thumbsDown);
        // The sheet is dismissed before rateNegative opens so the two windows are not stacked;
        // rateNegative needs the context to be an Activity.
        thumbsDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                rateNegative(context);
                FireBaseAnalytics.getInstance().setEvent_rate_app("not rated");
            }
        });
        // Thumbs up shows a non-cancelable prompt whose only ways out are Cancel and Rate now, and
        // the sheet itself is dismissed afterwards even if building the prompt threw.
        thumbsUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FireBaseAnalytics.getInstance().setEvent_rate_app("rated");
                    AlertDialog.Builder alert = new AlertDialog.Builder(context);
                    alert.setCancelable(false);
                    alert.setMessage(context.getString(R.string.rate_review_playstore_message, context.getString(R.string.app_name)))
                            .setNeutralButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    FireBaseAnalytics.getInstance().setEvent_rate_app_success("cancel");
                                }
                            })
                            .setPositiveButton(R.string.rate_review_rate_now, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    String packageToRate = context.getPackageName();
                                    try {
                                        packageToRate = "com.oblalin.aurora";
                                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=" + packageToRate)));
                                    } catch (android.content.ActivityNotFoundException anfe) {
                                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("https://play.google.com/store/apps/details?id=" + packageToRate)));
                                    }
                                    // Runs after either store intent, so the review is marked as
                                    // already rated once Rate now is tapped, whether or not the
                                    // user goes on to rate.
                                    FireBaseAnalytics.getInstance().setEvent_rate_app_success("rated");
                                    DatabaseManager_room.getInstance().updateReviewRatingAlreadyRated();
                                }
                            });
                    AlertDialog alert11 = alert.create();
                    alert11.show();
                    alert11.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getColor(R.color.bluecolor));
                    alert11.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getColor(R.color.black));
                } catch (Exception e) {
                    BugFenderUtil.logErrorModule(e);
                    e.printStackTrace();
                }

                bottomSheetDialog.dismiss();
            }
        });
        TextView description_text = thumbsView.findViewById(R.id.rate_your_experience_description);

        // The title string takes two format arguments: the app_name resource and the app name
        // stored in preferences.
        description_text.setText(context.getResources().getString(R.string.rate_review_experience_title, context.getResources().getString(R.string.app_name), SharedPreferencesManager.getAppName()));
        bottomSheetDialog.setContentView(thumbsView);
        // In landscape the default peek height can show only part of the sheet; setting it to the
        // content height on show opens the sheet fully. thumbsView.getParent() is only available
        // after setContentView, so this must follow it.
        if (MyUtility.isLandscapeMode(context)) {
            BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) thumbsView.getParent());
            bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    mBehavior.setPeekHeight(thumbsView.getHeight());
                }
            });
        }
        bottomSheetDialog.show();
    }

    /**
     * Shows the feedback dialog for a negative rating. The text box keeps focus, the close icon
     * and no-thanks only hide the keyboard and dismiss, and submitting either sends the feedback,
     * records an empty submission or, when offline with text, shows a network error and leaves the
     * dialog open.
     */
    public void rateNegative(final Context context) {
        final Dialog dialog = new Dialog(context);
        // SOFT_INPUT_ADJUST_PAN applies while the dialog is built; the mode is switched to
        // ADJUST_RESIZE at the end, after show.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.sf_rate_negative, null);

        RelativeLayout layout_campaign_message = layout.findViewById(R.id.parent_layout_campaign_message);
        final TextView sucessButton = layout.findViewById(R.id.shareRatingButton);
        final TextView noThanksButton = layout.findViewById(R.id.no_thanks_button);
        ViewGroup.LayoutParams params = layout_campaign_message.getLayoutParams();
        noThanksButton.setTextColor(context.getColor(R.color.bluecolor));
        // The keyboard listener needs the context to be an Activity. Example: in landscape with
        // the keyboard up the message container shrinks to 60dp so the input and buttons fit; in
        // any other case it goes back to 200dp.
        KeyboardUtils.addKeyboardToggleListener((Activity) context, new KeyboardUtils.SoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible) {
                if (isVisible && MyUtility.isLandscapeMode(context)) {
                    params.height = MyUtility.convertDpToPixel(60f);
                    layout_campaign_message.setLayoutParams(params);
                } else {
                    params.height = MyUtility.convertDpToPixel(200f);
                    layout_campaign_message.setLayoutParams(params);
                }
            }
        });

        final EditText campaignReaction = layout.findViewById(R.id.inputUserReview);
        noThanksButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MyUtility.hideKeyBoard(campaignReaction);
                dialog.dismiss();
            }
        });
        // Requesting focus makes the review box the active input as soon as the dialog opens.
        campaignReaction.requestFocus();

        // A window feature must be requested before content is added, so this precedes
        // setContentView below.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MyUtility.darkModeImagePlaceholderDarkGrey(context, R.drawable.close_all);
        ImageButton clearsearch = layout.findViewById(R.id.clearsearch);
        clearsearch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MyUtility.hideKeyBoard(campaignReaction);
                dialog.dismiss();
            }
        });
        sucessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Text present and online: the review is marked rated, the feedback is posted on
                // the rating event bus, and the dialog closes. Example: text "Slow feed" while
                // connected takes this branch.
                if (MyUtility.isConnected() && campaignReaction.getText().toString().length() > 0) {
                    DatabaseManager_room.getInstance().updateReviewRatingAlreadyRated();
                    RatingEvent ratingEvent = new RatingEvent();
                    ratingEvent.setFeedbackMessage(campaignReaction.getText().toString());
                    RatingEventBus.getBusInstance().sendEvent(ratingEvent);
                    FireBaseAnalytics.getInstance().setEvent_rate_feedback("received");
                    dialog.dismiss();
                } else {
                    // Empty text also closes the dialog and marks the review rated, logging
                    // not_received, whether or not the device is online.
                    if (campaignReaction.getText().toString().length() == 0) {
                        DatabaseManager_room.getInstance().updateReviewRatingAlreadyRated();
                        FireBaseAnalytics.getInstance().setEvent_rate_feedback("not_received");
                        dialog.dismiss();
                    } else {
                        // Text present but offline: a network error is shown and the method
                        // returns early, so the dialog and the typed text stay for another try and
                        // no success dialog appears.
                        showNetworkFailError(context, new Throwable("ERROR_INTERNETCONNECTION"));
                        return;
                    }
                }
                // Reached by both closing paths, so the success dialog follows an empty submission
                // as well as a sent one; a fresh DialogUtil is used, which is enough because
                // sucessErrorDialog reads no instance state.
                MyUtility.hideKeyBoard(campaignReaction);
                new DialogUtil().sucessErrorDialog(context, false, R.string.help_feedback_sucess_message);
            }
        });
        // Builds the submit button background: a rectangle filled and outlined with the brand
        // color, with a 1dp stroke and 4dp corners.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        int shape_radius = MyUtility.convertDpToPixel(4, context);
        gradientDrawable.setStroke(MyUtility.convertDpToPixel(1, context), SharedPreferencesManager.getBrandColor());
        // setCornerRadii takes eight values, an x and y radius for each of the four corners, so
        // the same radius repeated rounds all corners equally.
        gradientDrawable.setCornerRadii(new float[]{shape_radius, shape_radius,
                shape_radius, shape_radius, shape_radius, shape_radius, shape_radius,
                shape_radius});
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(SharedPreferencesManager.getBrandColor());


        sucessButton.setBackground(gradientDrawable);
        sucessButton.setTextColor(Color.WHITE);
        dialog.setContentView(layout);
        dialog.show();
        // Width and height are applied after show so the dialog spans the screen width and wraps
        // its content height instead of the default dialog size.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        // From here the window resizes for the keyboard, replacing the ADJUST_PAN mode set when
        // the dialog was created.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


    }

    /**
     * Warns before posting or sharing. isActionToShare picks the share or post title and the
     * matching post-anyway label; that label sits in the negative slot and calls
     * postFromDialogCallback after dismissing, while Cancel in the positive slot only dismisses.
     */
    public void noMentionsDialog(final Activity activity, boolean isActionToShare) {
        String title;
        String negativeButton;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (isActionToShare) {
            title = activity.getString(R.string.feed_composed_share_alert_title);
            negativeButton = activity.getString(R.string.feed_composed_share_alert_anyway_action);
        } else {
            title = activity.getString(R.string.feed_composed_post_alert_title);
            negativeButton = activity.getString(R.string.feed_composed_post_alert_anyway_action);
        }
        final AlertDialog.Builder noMentionsDialog = builder.setTitle(title);
        noMentionsDialog.setNegativeButton(negativeButton, (dialog, which) -> {
            dialog.dismiss();
            callBackDialogUtil.postFromDialogCallback();
        });
        noMentionsDialog.setMessage(activity.getResources().getString(R.string.feed_composed_warning_alert_message))
                .setCancelable(true).setPositiveButton(activity.getString(R.string.common_cancel), (dialog, id) -> {
                    dialog.dismiss();

                });
        final AlertDialog alert = noMentionsDialog.create();
        alert.show();
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getColor(R.color.warning3));
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getColor(R.color.bluecolor));
    }

    /**
     * Tells the user the feed is disabled with a non-cancelable OK dialog. The MyUtility flag is
     * raised before showing so other code can see a feed dialog is up; OK lowers it and then
     * closes the screen.
     */
    public void feedEnabled_DisabledDialog(final Activity activity, EditText postCommentEditText, BaseFragment fragment) {

        try {
            MyUtility.isFeedDialogDisplayed = true;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setCancelable(false);
            builder.setTitle(activity.getResources().getString(R.string.error_feed_disabled_title))
                    .setMessage(activity.getResources().getString(R.string.error_feed_disabled_message)).setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The activity is cast to BaseActivity here, so this dialog must be
                            // opened from one. After the flags, the keyboard is hidden if an edit
                            // text was given; with a fragment, back is pressed on its activity
                            // only when the fragment is visible, and with no fragment the activity
                            // is finished.
                            MyUtility.isFeedDialogDisplayed = false;
                            ((BaseActivity) activity).isFeedDisabledDialogShowing = false;
                            if (postCommentEditText != null)
                                MyUtility.hideKeyBoard(postCommentEditText);
                            if (fragment != null) {
                                if (fragment.isVisible()) {
                                    fragment.getActivity().onBackPressed();
                                }
                            } else {
                                activity.finish();
                            }
                        }
                    }).show().getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getColor(R.color.bluecolor));
        } catch (Exception e) {
            BugFenderUtil.logErrorModule(e);
            e.printStackTrace();
        }

    }

    /**
     * Shows a cancelable message with one OK button; failures while showing are logged and
     * swallowed.
     */
    public void memberShipRequest(Context context, int TitleRes, int messageRes) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(true);
            // 0 is never a valid resource id, so passing 0 as TitleRes shows the dialog without a
            // title.
            if (TitleRes != 0) {
                builder.setTitle(context.getString(TitleRes));
            }
            builder.setMessage(context.getString(messageRes)).setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show().getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getColor(R.color.bluecolor));
        } catch (Exception e) {
            BugFenderUtil.logErrorModule(e);
            e.printStackTrace();
        }

    }

    /**
     * Tells the user the attachment limit is reached; only the subtitle differs, chosen by whether
     * the activity is the post composer or another screen.
     */
    public void attachmentLimit(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String message;
        if (activity instanceof WritePostActivity) {
            message = activity.getString(R.string.feed_composed_post_attachment_limit_reached_subtitle);
        } else {
            message = activity.getString(R.string.feed_composed_reply_attachment_limit_reached_subtitle);
        }
        final AlertDialog.Builder attachmentlimit = builder
                .setTitle(activity.getString(R.string.feed_composed_attachment_limit_reached_title))
                .setMessage(message)
                .setCancelable(true).setPositiveButton(activity.getString(R.string.common_ok),
                        (dialog, id) -> {
                            dialog.dismiss();
                        }
                );
        final AlertDialog alert = attachmentlimit.create();
        alert.show();
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getColor(R.color.bluecolor));
    }


    /**
     * Returns a full-screen no-title dialog holding a spinner tinted with the brand color, without
     * showing it. The caller owns showing and dismissing it: it is not stored in
     * progressDialogTranslucent, so hideTranslucentDialog does not reach it.
     */
    public Dialog getTranslucentDialog(Context context) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black);
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.sf_remove_border, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ProgressBar spinner = layout.findViewById(R.id.progressBar1);
        int color = SharedPreferencesManager.getBrandColor();
        ColorStateList colorStateList = ColorStateList.valueOf(color);
        spinner.setProgressTintList(colorStateList);
        spinner.setBackgroundTintList(colorStateList);
        spinner.setIndeterminateTintList(colorStateList);
        // Uses the default transparent background, unlike showTranslucentDialog, which uses the
        // semi-transparent one.
        dialog.getWindow().setBackgroundDrawableResource(R.color.default_transparent);
        dialog.setContentView(layout);
        return dialog;
    }

    /**
     * Shows a full-screen no-title overlay with a brand-colored spinner and keeps it in
     * progressDialogTranslucent for hideTranslucentDialog.
     */
    public void showTranslucentDialog(Activity context) {
        hideTranslucentDialog();
        progressDialogTranslucent = new Dialog(context, android.R.style.Theme_Black);
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.sf_remove_border, null);
        progressDialogTranslucent.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ProgressBar spinner = layout.findViewById(R.id.progressBar1);
        int color = SharedPreferencesManager.getBrandColor();
        // The same brand color is applied to the progress, background and indeterminate tints, so
        // the spinner shows one color whichever mode the progress bar uses.
        ColorStateList colorStateList = ColorStateList.valueOf(color);
        spinner.setProgressTintList(colorStateList);
        spinner.setBackgroundTintList(colorStateList);
        spinner.setIndeterminateTintList(colorStateList);
        progressDialogTranslucent.getWindow().setBackgroundDrawableResource(R.color.semi_transparent);
        progressDialogTranslucent.setContentView(layout);
        progressDialogTranslucent.show();
    }

    /**
     * Dismisses the tracked overlay if one was ever shown; the reference is kept after dismissing,
     * and a later show replaces it.
     */
    public void hideTranslucentDialog() {
        if (progressDialogTranslucent != null) {
            progressDialogTranslucent.dismiss();
        }
    }

    /**
     * Offline notice from the profile: isOfflineImage picks the photo-upload title and message,
     * otherwise the generic cannot-perform-action texts; OK sits in the negative slot.
     */
    public void offlineProfileNoInternet(final Activity activity, boolean isOfflineImage) {
        String message;
        String title;
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(activity);
        if (isOfflineImage) {
            title = activity.getString(R.string.profile_offline_uploadphoto);
            message = activity.getString(R.string.profile_offline_uploadphoto_message);
        } else {
            title = activity.getString(R.string.profile_offline_cant_perform_action);
            message = activity.getString(R.string.profile_offline_message);
        }
        alertDialogBuilder.setTitle(title).
                setNegativeButton(activity.getString(R.string.common_ok),
                        (dialog, id) -> dialog.dismiss()
                ).
                setMessage(message)
                .setCancelable(true);
        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        alertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getColor(R.color.bluecolor));
    }


    /**
     * Generic non-cancelable dialog. Title and message are set only when non-null and non-empty,
     * and each button is added only when its text is non-null and non-empty; a null listener is
     * replaced by one that just dismisses. An optional dismiss listener runs however the dialog
     * closes.
     */
    public void genricDialog(final Activity activity, String title, String message, String btnPosText, String btnNegText, @Nullable DialogInterface.OnClickListener btnPosListener, @Nullable DialogInterface.OnClickListener btnNegListener, @Nullable DialogInterface.OnDismissListener onDismissListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);

        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }

        if (message != null && !message.isEmpty()) {
            builder.setMessage(message);
        }

        if (btnPosText != null && !btnPosText.isEmpty()) {
            DialogInterface.OnClickListener onPosBtnClickListener;
            if (btnPosListener == null) {
                onPosBtnClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
            } else {
                onPosBtnClickListener = btnPosListener;
            }
            builder.setPositiveButton(btnPosText, onPosBtnClickListener);
        }

        if (btnNegText != null && !btnNegText.isEmpty()) {
            DialogInterface.OnClickListener onNegBtnClickListener;
            if (btnNegListener == null) {
                onNegBtnClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
            } else {
                onNegBtnClickListener = btnNegListener;
            }
            builder.setNegativeButton(btnNegText, onNegBtnClickListener);
        }

        if (onDismissListener != null) {
            builder.setOnDismissListener(onDismissListener);
        }

        // builder.show() creates and shows the dialog in one call, so its buttons exist for the
        // recoloring below.
        AlertDialog alertDialog = builder.show();
        // Colors depend on which texts are non-null. Positive only with a null negative text:
        // positive is blue. Both non-null: negative blue, positive warning color. Example:
        // btnPosText "Delete" with btnNegText "" takes the second branch, so no negative button
        // was added and the lone positive button gets the warning color. An empty or null positive
        // text skips recoloring.
        if (btnPosText != null && !btnPosText.isEmpty() && btnNegText == null) {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getColor(R.color.bluecolor));
        } else if (btnPosText != null && !btnPosText.isEmpty() && btnNegText != null) {
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getColor(R.color.bluecolor));
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getColor(R.color.warning3));
        }
    }

    /**
     * status true shows the generic error dialog and needs the context to be an Activity; status
     * false shows a custom dialog with the message resource as its title, a brand-tinted check
     * image and a close icon.
     */
    public void sucessErrorDialog(Context context, boolean status, int message) {
        if (status) {
            somethingWentWrongDialog((Activity) context, "");
        } else {
            Dialog mdialog_error = new Dialog(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.sf_social_campaign_shared_dialog, null);

            MyUtility.darkModeImagePlaceholderDarkGrey(context, R.drawable.close_all);
            TextView title = dialogView.findViewById(R.id.message_title);
            title.setText(context.getString(message));
            ImageView imageView = dialogView.findViewById(R.id.successImage);
            if (!status) {
                Drawable actionicon = context.getDrawable(R.drawable.big_check);
                // SRC_ATOP keeps the drawable's shape and alpha but replaces its color with the
                // brand color.
                actionicon.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_ATOP);
                imageView.setBackground(actionicon);
            }

            ImageView dismiss_dialog = dialogView.findViewById(R.id.close_shared_dialog);
            dismiss_dialog.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    mdialog_error.dismiss();
                }
            });
            // The no-title feature must be requested before setContentView; the dialog is
            // cancelable, so back or an outside tap also closes it, besides the close icon.
            mdialog_error.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mdialog_error.setContentView(dialogView);
            mdialog_error.setCancelable(true);
            mdialog_error.show();
        }
    }

    /**
     * Bottom sheet for one social campaign with share, info, cancel and, for sys admins and app
     * managers only, expire and delete rows. Every row dismisses the sheet first; share and info
     * pass the campaign as JSON, and expire and delete need the context to be an Activity because
     * they open expire_Delete_Action.
     */
    @SuppressLint({"SourceLockedOrientationActivity", "UseCompatLoadingForDrawables"})
    public void socialCampaignActionsSheet(Context context, Campaign campaign) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View thumbsView = inflater.inflate(R.layout.sf_social_actions_layout, null);

        TextView shareActionTxt = thumbsView.findViewById(R.id.shareAction);
        LinearLayout expireSocialCampaignLayout = (LinearLayout) thumbsView.findViewById(R.id.expireCampaignLayout);
        LinearLayout deleteSocialCampaignLayout = (LinearLayout) thumbsView.findViewById(R.id.deleteCampaignLayout);
        TextView infoActionTxt = thumbsView.findViewById(R.id.infoAction);
        TextView expireActionTxt = thumbsView.findViewById(R.id.expireAction);
        TextView deleteActionTxt = thumbsView.findViewById(R.id.deleteAction);
        TextView cancelActionTxt = thumbsView.findViewById(R.id.cancelAction);
        shareActionTxt.setTextColor(context.getColor(R.color.bluecolor));
        infoActionTxt.setTextColor(context.getColor(R.color.bluecolor));
        cancelActionTxt.setTextColor(context.getColor(R.color.bluecolor));

        // Expire and delete rows are shown and colored only for sys admins and app managers; other
        // users never see them.
        if (SharedPreferencesManager.getIsSysAdmin() || SharedPreferencesManager.getIsAppManager()) {
            expireActionTxt.setTextColor(context.getColor(R.color.bluecolor));
            deleteActionTxt.setTextColor(context.getColor(R.color.bluecolor));
            expireSocialCampaignLayout.setVisibility(View.VISIBLE);
            deleteSocialCampaignLayout.setVisibility(View.VISIBLE);
        } else {
            expireSocialCampaignLayout.setVisibility(View.GONE);
            deleteSocialCampaignLayout.setVisibility(View.GONE);
        }

        bottomSheetDialog.setContentView(thumbsView);
        shareActionTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // Share opens only when MyUtility accepts the campaign's network; otherwise the
                // tap just closes the sheet.
                if (MyUtility.isValidCampaignNetwork(campaign)) {
                    Intent intent = new Intent(context, ShareCampaignActivity.class);
                    // The campaign is serialized with Gson under the "sharedData" extra, so the
                    // receiving activity must read that key and parse the same JSON shape.
                    intent.putExtra("sharedData", new Gson().toJson(campaign));
                    context.startActivity(intent);
                }
            }
        });
        infoActionTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                Intent intent = new Intent(context, InfoCampaignActivity.class);
                intent.putExtra("sharedData", new Gson().toJson(campaign));
                context.startActivity(intent);
            }
        });
        cancelActionTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        expireSocialCampaignLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                expire_Delete_Action((Activity) context, true, campaign.getCampaignId());
            }
        });
        deleteSocialCampaignLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                expire_Delete_Action((Activity) context, false, campaign.getCampaignId());
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Confirms expiring or deleting a campaign. The title and message come from the expire or
     * delete strings and the message is parsed as HTML; the confirm button calls the server only
     * when connected.
     */
    public void expire_Delete_Action(Activity context, boolean isExpire, String campaignId) {
        AlertDialog.Builder b = new AlertDialog.Builder(context);

        // Defaults to the delete label and is switched to the expire label when isExpire is true.
        int actionTextId = R.string.action_delete;
        if (isExpire) {
            actionTextId = R.string.action_expire;
            b.setTitle(context.getString(R.string.action_expire_social_campaign_title));
            b.setMessage(getSpannedText(context.getString(R.string.action_expire_social_campaign_message)));
        } else {
            b.setTitle(context.getString(R.string.action_delete_social_campaign_title));
            b.setMessage(getSpannedText(context.getString(R.string.action_delete_social_campaign_message)));
        }

        b.setCancelable(false);
        b.setPositiveButton("" + context.getString(actionTextId), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                // Offline, the error is shown only when the context is a NetworkActivity; in any
                // other activity the tap silently does nothing after closing the dialog.
                if (MyUtility.isConnected()) {
                    SyncServerOperations.getInstance().campaignExpired_Deleted(campaignId, isExpire);
                } else {
                    if (context instanceof NetworkActivity) {
                        ((NetworkActivity) context).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                    }
                }
            }
        });

        b.setNegativeButton("" + context.getResources().getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = b.create();
        alertDialog.show();
        // The confirm button is red to mark a destructive action; both colors are applied after
        // show because buttons do not exist before.
        int redColor = Color.RED;
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(redColor);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getColor(R.color.bluecolor));
    }

    /**
     * Converts an HTML string resource into styled text for the dialog message.
     */
    private Spanned getSpannedText(String params) {
        String htmlString = params;
        Spanned fromHtml = null;
        // On API 24 and later the mode-taking overload is used; FROM_HTML_MODE_COMPACT separates
        // block elements with single line breaks instead of blank lines. Older versions only have
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fromHtml = Html.fromHtml(htmlString, Html.FROM_HTML_MODE_COMPACT);
        } else {
            fromHtml = Html.fromHtml(htmlString);
        }
        return fromHtml;
    }

    /**
     * Shows the user-content terms dialog. It is not cancelable, so the only way out is the submit
     * button, which stores acceptance and dismisses; the agree checkbox enables or disables that
     * button on each tap.
     */
    public void ugcConcentAlert(final Context context) {
        final Dialog alert_dialog_terms_dialog = new Dialog(context);
        alert_dialog_terms_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.sf_alert_terms, null);
        // DataBindingUtil inflates the layout into a generated binding, giving typed access to the
        // submit button and checkbox without findViewById.
        SfAlertTermsBinding sfAlertTermsBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sf_alert_terms, null, false);
        sfAlertTermsBinding.btnSubmit.setOnClickListener(view -> {
            SharedPreferencesManager.setTermsAccepted(true);
            alert_dialog_terms_dialog.dismiss();
        });
        sfAlertTermsBinding.chAgree.setOnClickListener(view -> {
            // The button follows the checkbox: checking enables submit, unchecking disables it
            // again.
            sfAlertTermsBinding.btnSubmit.setEnabled(sfAlertTermsBinding.chAgree.isChecked());
        });

        // A ColorStateList uses the first state set that matches, so an enabled view takes the
        // first color and a disabled one the second.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_enabled}, // disabled
        };

        // setAlphaComponent keeps the RGB and sets alpha to 80 of 255, about 31% opacity. Example:
        // brand color 0xFF1E88E5 becomes 0x501E88E5 for the disabled state.
        int[] colors = new int[]{
                SharedPreferencesManager.getBrandColor(),
                androidx.core.graphics.ColorUtils.setAlphaComponent(SharedPreferencesManager.getBrandColor(), 80) // lower alpha for the disabled state
        };

        ColorStateList myList = new ColorStateList(states, colors);
        sfAlertTermsBinding.btnSubmit.setBackgroundTintList(myList);
        // In dark mode the submit text becomes white at alpha 0x80, about half opacity.
        if (MyUtility.isDarkModeEnabled()){
            sfAlertTermsBinding.btnSubmit.setTextColor(Color.parseColor("#80ffffff"));
        }
        sfAlertTermsBinding.chAgree.setButtonTintList(myList);
        alert_dialog_terms_dialog.setContentView(sfAlertTermsBinding.getRoot());
        alert_dialog_terms_dialog.setCancelable(false);
        alert_dialog_terms_dialog.show();
        // Width and height are set after show so the dialog spans the screen width and wraps its
        // content height.
        Window dialogWindow = alert_dialog_terms_dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }



    //----------------------------------------- Utilty Methods to show/handle Network Connections/Failures
    public void showNetworkFailError(Context context, Throwable error) {
        // Starts from the no-internet message with an empty title. error.getMessage() must not be
        // null. Only the exact message "ERROR_SERVICE_NOT_AVAILABLE" switches to the
        // connection-failed title and message; any other text, such as the
        // "ERROR_INTERNETCONNECTION" passed in this class, keeps the defaults.
        String errorMessage = context.getString(R.string.internet_fail);
        String errorMainText = "";

        if (error.getMessage().equals("ERROR_SERVICE_NOT_AVAILABLE")) {
            //Network Not Available Case
            errorMainText = context.getString(R.string.connection_failed);
            errorMessage = context.getString(R.string.connection_failed_unable_to_connect);

        }
        // Built with create() and configured on the dialog itself, so the title and message
        // setters act directly on the AlertDialog.
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(errorMainText);
        if (!errorMessage.isEmpty()) {
            alertDialog.setMessage(errorMessage);
        }

        // Outside taps do not close it; only OK or back do.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.common_ok), (dialog, which) -> alertDialog.dismiss());
        // The OK button is recolored after show, since it only exists once the dialog is shown.
        alertDialog.show();
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getColor(R.color.bluecolor));
    }

}
