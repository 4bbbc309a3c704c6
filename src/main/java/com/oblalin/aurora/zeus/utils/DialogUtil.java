/*
 * Builds and shows the app's alert dialogs, bottom sheets and progress overlays from one shared
 * instance returned by getInstance. Most methods build a dialog, show it, and then recolor its
 * buttons. The recoloring has to come after show, because an AlertDialog creates its buttons only
 * then. Choices that need screen-specific handling go back through the CallBackDialogUtil given to
 * setCallBackDialogUtil, while other taps start intents, backend calls, analytics events or
 * database updates directly. The instance holds two pieces of state: that callback and the
 * translucent progress dialog shared by showTranslucentDialog and hideTranslucentDialog. The
 * rating flow runs from rateExperienceThumbView to rateNegative to sucessErrorDialog.
 */
package com.oblalin.aurora.zeus.utils;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.oblalin.aurora.sfcore.utils.AppConstants;
import com.oblalin.aurora.sfcore.utils.KeyboardUtils;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.commons.i10.LocaleManager;
import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.application.ApplicationUtil;
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations;
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.zeus.bus.event.RatingEvent;
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.RatingEventBus;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.WritePostActivity;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.InfoCampaignActivity;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.model.Campaign;
import com.oblalin.aurora.sfcore.utils.firebase.Analytics.FireBaseAnalytics;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.manager.SharedUserPreferencesManager;

import com.google.gson.Gson;

import java.io.File;

/**
 * Holds no per-screen state apart from the callback and the progress dialog fields, so every
 * screen that uses getInstance shares those two.
 */
public class DialogUtil {

    /**
     * Lazily created singleton, filled in by getInstance on first use.
     */
    private static DialogUtil dialogUtilInstance;
    /**
     * Progress overlay last created by showTranslucentDialog; hideTranslucentDialog dismisses
     * whatever this field holds at that moment.
     */
    private Dialog progressDialogTranslucent;
    /**
     * Writes the text to the clipboard service fetched through simpplr.getInstance(), then shows a
     * short confirmation toast through the caller's context. Called from the copy action of the
     * profile contact sheet, which stays open afterwards.
     */
    private void copyTextToClipBoard(Context context, String copyText) {
        ClipboardManager clipboardManager = (ClipboardManager) simpplr.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(copyText);
        Toast.makeText(context, context.getResources().getString(R.string.MyUtility_copy_to_clipboard), Toast.LENGTH_SHORT).show();
    }

    /**
     * Double-checked creation: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads that both saw null from each
     * creating one.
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
     * Passed to CallBackDialogUtil.Ok by the discard dialog so the receiver can tell which dialog
     * fired the callback.
     */
    public static final String discardDialog = "discard";

    /**
     * Turns HTML markup in a string resource into styled text for expire_Delete_Action's messages.
     * On API 24 (N) and above it uses compact mode, which puts block elements on single line
     * breaks. Older versions have only the one-argument form.
     */
    private Spanned getSpannedText(String unparsed) {

        Spanned result = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(unparsed, Html.FROM_HTML_MODE_COMPACT);
        } else {
            result = Html.fromHtml(unparsed);
        }

        return result;
    }

    /**
     * Extends the callback of the same-named DialogUtil in sfcore and adds the hooks these dialogs
     * fire. The attachment sheet calls the camera, photo and file methods, discardDialog calls Ok,
     * and noMentionsDialog calls postFromDialogCallback.
     */
    public interface CallBackDialogUtil extends com.oblalin.aurora.sfcore.utils.DialogUtil.CallBackDialogUtil {
        public void Ok(String value);
        public void startCameraIntent();
        public void startCameraVideoIntent();
        public void selectFromPhotos();
        public void selectPhotosVideo();
        public void attachFiles();
        public void canceled(String value);
        public void postFromDialogCallback();


    }

    /**
     * Read when a button is tapped, not when the dialog is built, so a later setCallBackDialogUtil
     * call from another screen redirects taps on dialogs that are already open.
     */
    CallBackDialogUtil callBackDialogUtil;

    /**
     * Must be called before showing discardDialog, attachmentDialog or noMentionsDialog. Their
     * button handlers call this field directly, so it cannot be null when they run.
     */
    public void setCallBackDialogUtil(CallBackDialogUtil callBackDialogUtil){
        this.callBackDialogUtil = callBackDialogUtil;
    }

    /**
     * Confirms leaving a composer with unsaved changes. The negative button is the destructive
     * discard action and reports it through Ok with the discard tag. The positive button is the
     * harmless cancel, which only closes the dialog.
     */
    public void discardDialog(Activity activity) {
        AlertDialog.Builder discardBuilder = new AlertDialog.Builder(activity);
        discardBuilder.setNegativeButton(activity.getString(R.string.feed_composed_discard_post),
          new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                callBackDialogUtil.Ok(discardDialog);
            }
        });
        // Cancelable, so a back press or an outside tap closes the dialog without firing the
        // discard callback.
        discardBuilder.setMessage(activity.getResources().getString(R.string.unsaved_changes)).setCancelable(true).setPositiveButton(activity.getString(R.string.common_cancel),
          new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog discardDialog = discardBuilder.create();
        discardDialog.show();
        // The buttons exist only after show(), so the colors are applied here: warning color for
        // discard and blue for cancel.
        discardDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getColor(R.color.warning3));
        discardDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getColor(R.color.bluecolor));

    }

    /**
     * Shows a non-cancelable notice with one OK button. When isConnected is true, it shows the
     * no-internet message with no title. When isConnected is false, it shows the server-error
     * message under a try-again title.
     */
    public void logoutDialog(final Activity activity, boolean isConnected) {
        String title = activity.getString(R.string.no_internet_connection);
        String message = activity.getString(R.string.internet_fail);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        // The title is set only in this branch; the connected case leaves the dialog untitled even
        // though a title string was loaded first.
        if (!isConnected) {
            title = activity.getString(R.string.common_try_again);
            message = activity.getString(R.string.server_error_msg);
            alertDialog.setTitle(title);
        }
        alertDialog.setCancelable(false).setMessage(message).setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        final AlertDialog alert = alertDialog.show();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getColor(R.color.bluecolor));
    }

    /**
     * Takes string resource ids rather than text. A title id of 0 means no title, while the
     * message id is resolved unconditionally and so must be a real resource.
     */
    public void memberShipRequest(Context context, int title, int message) {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setCancelable(true);
            if (title != 0) {
                alertDialog.setTitle(context.getString(title));
            }
            alertDialog.setMessage(context.getString(message))
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });

            final AlertDialog alert = alertDialog.show();
            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getColor(R.color.bluecolor));
        } catch (Exception e) {
            BugFenderUtil.logErrorModule(e);
            e.printStackTrace();
        }
    }

    /**
     * Asks for logout confirmation. Only the yes button does any work; no just cancels the dialog.
     */
    public void logoutDialogAction(final Activity activity) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle(activity.getResources().getString(R.string.navigation_logout));
        alertDialog.setMessage(activity.getResources().getString(R.string.logout_action_title));
        alertDialog.setPositiveButton("" + activity.getResources().getString(R.string.event_action_rsvp_yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
                // Online, it sends logout event code 4 and asks the server operations to
                // invalidate the token. Offline, it sends code 1 and skips the server call, since
                // the request could not reach the backend.
                if (MyUtility.isConnected()) {
                    MyUtility.sendLogoutEvent(4);
                    SyncServerOperations.getInstance().invalidateToken(true);
                } else {
                    MyUtility.sendLogoutEvent(1);
                }
                // The web socket is stopped on both paths, whatever the connectivity.
                ApplicationUtil.INSTANCE.getWebSocketManager().stopSocket();
            }
        });
        alertDialog.setNegativeButton("" + activity.getResources().getString(R.string.event_action_rsvp_no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });
        final AlertDialog alert = alertDialog.create();
        alert.show();
        // The confirming button uses the warning color and the dismissing one blue, after show()
        // has created them.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getColor(R.color.warning3));
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getColor(R.color.bluecolor));

    }

    /**
     * Attachment picker for composers. Each tile checks runtime permissions, then either fires the
     * matching callback or requests the permission, and closes the picker in both cases. After
     * granting a permission, the user has to open the picker again. The given EditText is used
     * only to hide the keyboard before camera actions.
     */
    public void attachmentDialog(final Activity activity,EditText postCommentEditText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView1 = inflater.inflate(R.layout.feed_attachement_dialog, null);
        builder.setView(dialogView1);
        // Read once when the dialog is built. It decides whether the video tile appears and
        // whether the gallery tile opens photos only or photos and videos.
        boolean isShowVideoAttachment = SharedUserPreferencesManager.getInstance().getNativeVideoEnabled();
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        TextView takepicture = (TextView) dialogView1.findViewById(R.id.takepictureid);

        if (isShowVideoAttachment) {
            takepicture.setText(activity.getString(R.string.common_attached_from_camera));
        } else {
            takepicture.setText(activity.getString(R.string.common_attached_from_camera));
        }
        takepicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyUtility.hideKeyBoard(postCommentEditText);
                // The camera path needs both CAMERA and READ_EXTERNAL_STORAGE. If either one is
                // missing, both are requested together under request code 100, which the
                // activity's permission result handler can use to tell this tile apart.
                if (activity.checkSelfPermission(Manifest.permission.CAMERA) ==
                        PERMISSION_GRANTED && activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PERMISSION_GRANTED) {
                    callBackDialogUtil.startCameraIntent();
                    alertDialog.dismiss();
                } else {
                    activity.requestPermissions(new String[]{android.Manifest.permission.CAMERA,
                      android.Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
                    alertDialog.dismiss();
                }
            }
        });

        // The video tile uses the same two-permission rule as the camera tile, but with request
        // code 200, so a grant can be routed to video capture rather than photo capture.
        TextView takeVideo = (TextView) dialogView1.findViewById(R.id.takeVideo);
        if (isShowVideoAttachment) {
            takeVideo.setVisibility(View.VISIBLE);
        } else {
            takeVideo.setVisibility(View.GONE);
        }
        takeVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyUtility.hideKeyBoard(postCommentEditText);
                if (activity.checkSelfPermission(Manifest.permission.CAMERA) ==
                        PERMISSION_GRANTED && activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PERMISSION_GRANTED) {
                    callBackDialogUtil.startCameraVideoIntent();
                    alertDialog.dismiss();
                } else {
                    activity.requestPermissions(new String[]{android.Manifest.permission.CAMERA,
                      android.Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
                    alertDialog.dismiss();
                }
            }
        });
        TextView selectphotos = (TextView) dialogView1.findViewById(R.id.selectphotosid);
        // When uploads are set to "none" (compared case-insensitively) and the user is not an app
        // manager, the camera, video and gallery tiles are hidden. The attach-files and cancel
        // entries stay visible.
        if (SharedUserPreferencesManager.getInstance().getAllowFileUpload().equalsIgnoreCase("none") && !SharedPreferencesManager.getIsAppManager()) {
            takepicture.setVisibility(View.GONE);
            selectphotos.setVisibility(View.GONE);
            takeVideo.setVisibility(View.GONE);
        }
        // Example: with native video enabled, the tile reads as photo-and-video and a tap calls
        // selectPhotosVideo; with it disabled, the tile reads as photos only and a tap calls
        // selectFromPhotos.
        if (isShowVideoAttachment) {
            selectphotos.setText(activity.getString(R.string.feed_compose_attach_photo_video_from_photos));
        } else {
            selectphotos.setText(activity.getString(R.string.feed_composed_attach_from_photos));
        }
        selectphotos.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {
                // The gallery needs only READ_EXTERNAL_STORAGE, requested on its own under request
                // code 101.
                if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PERMISSION_GRANTED) {
                    activity.requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
                    alertDialog.dismiss();
                } else if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PERMISSION_GRANTED) {
                    if (isShowVideoAttachment) {
                        callBackDialogUtil.selectPhotosVideo();
                    } else {
                        callBackDialogUtil.selectFromPhotos();
                    }
                    alertDialog.dismiss();
                } else {
                    new AlertDialog.Builder(activity)
                      .setTitle(activity.getResources().getString(R.string.permission_required)).setMessage(activity.getResources().getString(R.string.forcefully_denied_permission))
                      .setPositiveButton(activity.getResources().getString(R.string.settings), new DialogInterface.OnClickListener() {
                          public void onClick(DialogInterface dialog, int whichButton) {
                              Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                              activity.startActivity(intent);
                          }
                      }).setNegativeButton(activity.getResources().getString(R.string.common_alert_cancel),
                      new DialogInterface.OnClickListener() {
                          public void onClick(DialogInterface dialog, int whichButton) {
                              alertDialog.dismiss();
                          }
                      }).setCancelable(false).create().show();
                }
            }
        });
        // Attaching files goes straight to the callback with no permission check here, so any
        // permission the file chooser needs is up to the callback's implementer.
        final TextView attachfile = (TextView) dialogView1.findViewById(R.id.attachfileid);

        attachfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBackDialogUtil.attachFiles();
                alertDialog.dismiss();
            }
        });

        TextView cancel_action = (TextView) dialogView1.findViewById(R.id.cancel_action);
        cancel_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Tells the user the attachment limit was reached. The message depends on the host screen:
     * WritePostActivity gets the post wording, and any other activity gets the reply wording.
     */
    public void attachmentLimit(final Activity activity) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        String message;
        if (activity instanceof WritePostActivity) {
            message = activity.getString(R.string.feed_composed_post_attachment_limit_reached_subtitle);
        } else {
            message = activity.getString(R.string.feed_composed_reply_attachment_limit_reached_subtitle);
        }
        alertDialog.setTitle(activity.getString(R.string.feed_composed_attachment_limit_reached_title)).setMessage(message).setCancelable(true).setPositiveButton(activity.getString(R.string.common_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        final AlertDialog alert = alertDialog.create();
        alert.show();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getColor(R.color.bluecolor));

    }

    /**
     * Warns before posting or sharing with no mentions. When campaign is true, the share wording
     * is used; otherwise the post wording. The negative button means go ahead anyway, so it calls
     * postFromDialogCallback, while the positive button is cancel.
     */
    public void noMentionsDialog(final Activity activity, boolean campaign) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        String message;
        String actionPostShare;
        if (campaign) {
            message = activity.getString(R.string.feed_composed_share_alert_title);
            actionPostShare = activity.getString(R.string.feed_composed_share_alert_anyway_action);
        } else {
            message = activity.getString(R.string.feed_composed_post_alert_title);
            actionPostShare = activity.getString(R.string.feed_composed_post_alert_anyway_action);
        }
        alertDialog
          .setTitle(message);
        // Dismisses first, then calls back, so the warning is gone before the caller starts
        // posting.
        alertDialog.setNegativeButton(actionPostShare, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                callBackDialogUtil.postFromDialogCallback();
            }
        });
        alertDialog.setMessage(activity.getResources().getString(R.string.feed_composed_warning_alert_message)).setCancelable(true).setPositiveButton(activity.getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        final AlertDialog alert = alertDialog.create();
        alert.show();
        // The warning color marks the proceed-anyway button as the risky choice, and blue marks
        // cancel, matching the scheme of discardDialog.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getColor(R.color.warning3));
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getColor(R.color.bluecolor));
    }

    /**
     * Offline notice for profile actions. A photo-update attempt gets upload-photo wording;
     * anything else gets the generic cannot-perform-action wording.
     */
    public void offlineProfileNoInternet(Activity activity, boolean isPhotoUpdateAction) {
        // Built with the framework android.app.AlertDialog rather than the appcompat one used
        // elsewhere, so its look follows the platform dialog theme.
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(activity);
        String title;
        String message;
        if (isPhotoUpdateAction) {
            title = activity.getString(R.string.profile_offline_uploadphoto);
            message = activity.getString(R.string.profile_offline_uploadphoto_message);
        } else {
            title = activity.getString(R.string.profile_offline_cant_perform_action);
            message = activity.getString(R.string.profile_offline_message);
        }
        // The single OK action is placed on the negative slot, which is why the recoloring below
        // targets BUTTON_NEGATIVE.
        alertDialog.setTitle(title)
          .setNegativeButton(activity.getString(R.string.common_ok),
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setMessage(message).setCancelable(true);
        android.app.AlertDialog alert = alertDialog.create();
        alert.show();
        alert.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getColor(R.color.bluecolor));
    }

    /**
     * Explains that posting on a private site is not allowed. The OK button has an empty handler
     * because a tap on an AlertDialog button already dismisses the dialog.
     */
    public void privateSiteDialog(Activity activity) {
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(activity);
        alertDialog.setTitle(activity.getString(R.string.feed_composed_alert_private_site_title))
                .setNegativeButton(activity.getString(R.string.common_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //empty
                    }
                }).setMessage(activity.getString(R.string.feed_composed_alert_private_site_message)).setCancelable(true);
        android.app.AlertDialog alert = alertDialog.create();
        alert.show();
        alert.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getColor(R.color.bluecolor));
    }



    /**
     * Bottom sheet of actions for one profile contact value. type selects the layout and intents:
     * social, Mobile, Landline or Email, matched case-sensitively. Any other value leaves the
     * views at their layout defaults but still shows the sheet. A null type throws when it reaches
     * the switch. typevalue is the address or number acted on, and label names the social service.
     */
    public void profileCallEmailPhoneSkypeActions(final Context context, String type, final String typevalue, final String label) {
        final BottomSheetDialog callemailSkypeDialog = new BottomSheetDialog(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogview = inflater.inflate(R.layout.profile_call_skype_zoom_actions_layout, null);
        final TextView labelTitle = (TextView) dialogview.findViewById(R.id.type);
        final TextView typeValueView = (TextView) dialogview.findViewById(R.id.value);
        final TextView clickActionText = (TextView) dialogview.findViewById(R.id.clickAction);
        clickActionText.setTextColor(context.getColor(R.color.bluecolor));
        final LinearLayout sendActionLayout = (LinearLayout) dialogview.findViewById(R.id.sendActionLayout);
        final LinearLayout addtoContactLayout = (LinearLayout) dialogview.findViewById(R.id.addtoContactLayout);
        final TextView addToContactAction = (TextView) dialogview.findViewById(R.id.addToContactAction);
        addToContactAction.setTextColor(context.getColor(R.color.bluecolor));
        final TextView sendAction = dialogview.findViewById(R.id.sendAction);
        sendAction.setTextColor(context.getColor(R.color.bluecolor));
        final TextView copyAction = (TextView) dialogview.findViewById(R.id.copyAction);
        copyAction.setTextColor(context.getColor(R.color.bluecolor));
        final TextView cancelAction = (TextView) dialogview.findViewById(R.id.cancelAction);
        callemailSkypeDialog.setContentView(dialogview);
        // Copy keeps the sheet open. Only cancel or a tap outside closes it.
        copyAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyTextToClipBoard(context, typevalue);
            }
        });
        cancelAction.setOnClickListener(view -> callemailSkypeDialog.dismiss());
        switch (type) {
            // Social entries open a service link made by appending typevalue to a base URL picked
            // by label. Example: label "Skype" matches case-insensitively and yields
            // AppConstants.skypeUrl + typevalue. An unknown label leaves the base empty, so
            // typevalue alone is parsed as the URI.
            case "social":
                labelTitle.setText(label);
                typeValueView.setText(typevalue);
                sendActionLayout.setVisibility(View.GONE);
                clickActionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String myUrl = "";
                        if (label.equalsIgnoreCase("zoom")) {
                            myUrl = AppConstants.zoomUrl;
                        }else if (label.equalsIgnoreCase("skype")){
                              myUrl = AppConstants.skypeUrl;
                        }else if (label.equalsIgnoreCase("slack")){
                            myUrl =  AppConstants.slackUrl;
                        }else if (label.equalsIgnoreCase("teams")){
                            myUrl = AppConstants.teamsUrl;
                        }

                        // If no installed app can handle the link, the ActivityNotFoundException
                        // is only printed and the sheet stays as it is.
                        try {
                            Uri myUri = Uri.parse(myUrl+typevalue);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(myUri);
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }

                    }
                });
                addtoContactLayout.setVisibility(View.GONE);
                clickActionText.setText(context.getString(R.string.profile_open));
                break;
            // Phone entries get call, add-to-contacts and SMS actions. The call and SMS intents
            // carry typevalue as the scheme-specific part, so tel: and sms: URIs are built without
            // manual escaping.
            case "Mobile":
                labelTitle.setText(context.getString(R.string.profile_mobile));
                typeValueView.setText(typevalue);
                clickActionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("tel", typevalue, null));
                        context.startActivity(intent);

                    }
                });
                clickActionText.setText(context.getString(R.string.profile_call_mobile));

                // Opens the system new-contact screen with the phone number filled in and an empty
                // name for the user to complete.
                addtoContactLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_INSERT);
                        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                        intent.putExtra(ContactsContract.Intents.Insert.NAME, "");
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, typevalue);
                        context.startActivity(intent);
                    }
                });
                // Unlike the email and social actions, the phone intents here are started without
                // a resolve check, so a device with no SMS or dialer app would throw
                // ActivityNotFoundException.
                sendActionLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(
                          new Intent(
                            Intent.ACTION_VIEW,
                            Uri.fromParts("sms", typevalue, null))
                        );
                    }
                });
                break;
            // Same actions as Mobile; only the labels differ.
            case "Landline":
                labelTitle.setText(context.getString(R.string.profile_landline));
                typeValueView.setText(typevalue);
                clickActionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("tel", typevalue, null));
                        context.startActivity(intent);

                    }
                });
                clickActionText.setText(context.getString(R.string.profile_call_landline));
                addtoContactLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_INSERT);
                        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                        intent.putExtra(ContactsContract.Intents.Insert.NAME, "");
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, typevalue);
                        context.startActivity(intent);
                    }
                });
                sendActionLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(
                          new Intent(
                            Intent.ACTION_VIEW,
                            Uri.fromParts("sms", typevalue, null))
                        );
                    }
                });
                break;
            // Email entries use only the compose action. The send and add-to-contact rows are
            // hidden.
            case "Email":

                labelTitle.setText(context.getString(R.string.profile_email));
                typeValueView.setText(typevalue);
                sendActionLayout.setVisibility(View.GONE);
                clickActionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("mailto:")); // only email apps should handle this

                        // The address goes in EXTRA_EMAIL as a one-element array, because that
                        // extra takes a list of recipients.
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                          typevalue
                        });

                        // Starts the mail app only when one resolves, so on a device without one
                        // the tap does nothing.
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(intent);
                        }
                    }
                });
                addtoContactLayout.setVisibility(View.GONE);
                clickActionText.setText(context.getString(R.string.profile_email));
                break;
        }
        callemailSkypeDialog.show();

    }

    /**
     * Blocking, non-cancelable notice that the feed is disabled. On OK it clears the shown-flags
     * and the keyboard, then leaves the screen. When a fragment is given and visible, its activity
     * gets a back press; with no fragment, the activity is finished; a fragment that is not
     * visible gets neither.
     */
    public void feedEnabled_DisabledDialog(Activity activity, EditText postCommentEditText, BaseFragment baseFragment) {
        try {
            // Set before building so other code checking this flag can avoid stacking a second
            // copy. It is cleared again only from the OK handler.
            MyUtility.isFeedDialogDisplayed = true;
            AlertDialog.Builder errorBuilder = new AlertDialog.Builder(activity);
            errorBuilder.setCancelable(false);
            errorBuilder.setTitle(activity.getResources().getString(R.string.error_feed_disabled_title))
              .setMessage(activity.getResources().getString(R.string.error_feed_disabled_message))
              .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                  // The OK handler casts activity to BaseActivity, so callers must pass one. The
                  // surrounding try covers only building and showing, not this handler.
                  public void onClick(DialogInterface dialog, int whichButton) {
                      dialog.dismiss();
                      MyUtility.isFeedDialogDisplayed = false;
                      ((BaseActivity) activity).isFeedDisabledDialogShowing = false;
                      if (postCommentEditText != null)
                          MyUtility.hideKeyBoard(postCommentEditText);
                      if (baseFragment != null) {
                          if (baseFragment.isVisible()) {
                              baseFragment.getActivity().onBackPressed();
                          }
                      } else {
                          activity.finish();
                      }
                  }
              });
            errorBuilder.show()
              .getButton(DialogInterface.BUTTON_POSITIVE)
              .setTextColor(activity.getColor(R.color.bluecolor));
        } catch (Exception e) {
            BugFenderUtil.logErrorModule(e);
            e.printStackTrace();
        }
    }

    /**
     * General confirmation dialog, always non-cancelable. Each part is added only when its string
     * is non-null and non-empty. A null listener is replaced with one that just dismisses. The
     * dismiss listener is attached only when given.
     */
    public void genricDialog(Activity activity,
                             String title,
                             String message,
                             String okstring,
                             String cancelString,
                             DialogInterface.OnClickListener okListener,
                             DialogInterface.OnClickListener cancelListener,
                             DialogInterface.OnDismissListener onDismissListener) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setCancelable(false);
        if (title != null  && !title.isEmpty()) {
            alertDialogBuilder.setTitle(title);
        }
        if((message != null) && !message.isEmpty()) {
            alertDialogBuilder.setMessage(message);
        }
        if((okstring != null) && !okstring.isEmpty()) {
            alertDialogBuilder.setPositiveButton(okstring, okListener == null ? new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            } : okListener);
        }
        if((cancelString != null) && !cancelString.isEmpty()) {
            alertDialogBuilder.setNegativeButton(cancelString, cancelListener == null ? new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            } : cancelListener);
        }

        if(onDismissListener != null) {
            alertDialogBuilder.setOnDismissListener(onDismissListener);
        }

        AlertDialog alert = alertDialogBuilder.show();
        // Button colors depend on which strings were passed. Example: ("OK", null) turns OK blue.
        // ("Delete", "Cancel") turns Cancel blue and Delete the warning color. With a null or
        // empty okstring, no colors are changed.
        if((okstring!= null) && !okstring.isEmpty() && (cancelString == null))
            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getColor(R.color.bluecolor));
        else if((okstring!= null) && !okstring.isEmpty() && (cancelString != null)){
            alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getColor(R.color.bluecolor));
            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getColor(R.color.warning3));
        }
    }

    /**
     * Non-cancelable error dialog with a single OK button. Failures while building or showing are
     * logged and swallowed.
     */
    public void somethingWentWrongDialog(Activity activity, String errorMessage) {
        try {
            String message = errorMessage;
            // A null or empty errorMessage falls back to the generic try-later text, so
            // sucessErrorDialog can pass "" to get the default wording.
            if(message == null || message.isEmpty()){
                message = activity.getString(R.string.error_something_went_wrong_try_later);
            }
            AlertDialog.Builder errorBuilder = new AlertDialog.Builder(activity);
            errorBuilder.setCancelable(false);
            errorBuilder.setMessage(message)
              .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int whichButton) {
                      dialog.dismiss();
                  }
              });
            errorBuilder.show()
              .getButton(DialogInterface.BUTTON_POSITIVE)
              .setTextColor(activity.getColor(R.color.bluecolor));
        } catch (Exception e) {
            BugFenderUtil.logErrorModule(e);
            e.printStackTrace();
        }
    }

    /**
     * Builds a full-screen progress overlay with a fully transparent window and returns it without
     * showing it. It is kept in a local variable, not the shared field, so the caller must show
     * and dismiss it, and hideTranslucentDialog does not reach it.
     */
    public Dialog getTranslucentDialog(Context context) {
        final Dialog progressDialogTranslucent = new Dialog(context ,
          android.R.style.Theme_Black);
        View removeBordersView = LayoutInflater.from(context).inflate(R.layout.remove_border, null);
        progressDialogTranslucent.requestWindowFeature(Window.FEATURE_NO_TITLE);

        ProgressBar progressBar = removeBordersView.findViewById(R.id.progressBar1);
        // The spinner's progress, background and indeterminate tints all use the stored brand
        // color, so it matches the tenant's theme.
        ColorStateList styleSheet = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        progressBar.setProgressTintList(styleSheet);
        progressBar.setBackgroundTintList(styleSheet);
        progressBar.setIndeterminateTintList(styleSheet);


        // The transparent window background together with the no-title feature, requested before
        // setContentView as the framework requires, leaves only the spinner visible.
        progressDialogTranslucent.getWindow().setBackgroundDrawableResource(R.color.default_transparent);
        progressDialogTranslucent.setContentView(removeBordersView);
        return progressDialogTranslucent;
    }

    /**
     * Dismisses only the overlay held in the shared field; it does nothing when none has been
     * shown yet.
     */
    public void hideTranslucentDialog() {
        if (progressDialogTranslucent != null) {
            progressDialogTranslucent.dismiss();
        }
    }

    /**
     * Dismisses the dialog already held before overwriting the shared field, so at most one dialog
     * from this method is on screen and hideTranslucentDialog can always reach it.
     */
    public void showTranslucentDialog(Activity activity) {
        hideTranslucentDialog();
        progressDialogTranslucent = new Dialog(activity ,
          android.R.style.Theme_Black);
        View removeBordersView = LayoutInflater.from(activity).inflate(R.layout.remove_border, null);
        progressDialogTranslucent.requestWindowFeature(Window.FEATURE_NO_TITLE);

        ProgressBar progressBar = removeBordersView.findViewById(R.id.progressBar1);
        ColorStateList styleSheet = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor());
        progressBar.setProgressTintList(styleSheet);
        progressBar.setBackgroundTintList(styleSheet);
        progressBar.setIndeterminateTintList(styleSheet);


        // Unlike getTranslucentDialog, this overlay uses a semi-transparent background, so the
        // screen behind it is dimmed while it blocks input.
        progressDialogTranslucent.getWindow().setBackgroundDrawableResource(R.color.semi_transparent);
        progressDialogTranslucent.setContentView(removeBordersView);
        progressDialogTranslucent.show();
    }

    /**
     * Action sheet for a social campaign. Share and info open their activities with the campaign
     * serialized to JSON under the extra "sharedData". Expire and delete go through a confirmation
     * dialog. context must be an Activity, because those two actions cast it.
     */
    public void socialCampaignActionsSheet(Context context, Campaign campaign) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.social_actions_layout, null);

        TextView shareAction = (TextView) dialogView.findViewById(R.id.shareAction);

        LinearLayout expireLayout = (LinearLayout) dialogView.findViewById(R.id.expireCampaignLayout);
        LinearLayout deleteLayout = (LinearLayout) dialogView.findViewById(R.id.deleteCampaignLayout);

        TextView info = (TextView) dialogView.findViewById(R.id.infoAction);
        TextView expire = (TextView) dialogView.findViewById(R.id.expireAction);
        TextView delete = (TextView) dialogView.findViewById(R.id.deleteAction);
        TextView cancel = (TextView) dialogView.findViewById(R.id.cancelAction);

        shareAction.setTextColor(context.getColor(R.color.bluecolor));
        info.setTextColor(context.getColor(R.color.bluecolor));
        cancel.setTextColor(context.getColor(R.color.bluecolor));
        // Expire and delete are shown only to system admins and app managers; for everyone else
        // their rows are GONE, so their listeners cannot be reached.
        if (SharedPreferencesManager.getIsSysAdmin() || SharedPreferencesManager.getIsAppManager()) {
            expire.setTextColor(context.getColor(R.color.bluecolor));
            delete.setTextColor(context.getColor(R.color.bluecolor));

            expireLayout.setVisibility(View.VISIBLE);
            deleteLayout.setVisibility(View.VISIBLE);

        } else {
            expireLayout.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.GONE);
        }

        dialog.setContentView(dialogView);

        shareAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The sheet closes first. The share screen opens only when
                // MyUtility.isValidCampaignNetwork1 accepts the campaign; otherwise the tap just
                // closes the sheet.
                if (MyUtility.isValidCampaignNetwork1(campaign)) {
                    Gson gsonobj = new Gson();
                    Intent campaignShareIntent = new Intent(context, ShareCampaignActivity.class);
                    campaignShareIntent.putExtra("sharedData", gsonobj.toJson(campaign));
                    context.startActivity(campaignShareIntent);
                }
            }
        });

        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Gson gsonobj = new Gson();
                Intent infoCampaignIntent = new Intent(context, InfoCampaignActivity.class);
                infoCampaignIntent.putExtra("sharedData", gsonobj.toJson(campaign));
                context.startActivity(infoCampaignIntent);
            }
        });

        cancel.setOnClickListener(v -> dialog.dismiss());

        expire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // true selects the expire wording and request; the delete listener below passes
                // false to the same method.
                expire_Delete_Action((Activity) context, true, campaign.getCampaignId());
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                expire_Delete_Action((Activity) context, false, campaign.getCampaignId());
            }
        });

        dialog.show();
    }

    /**
     * Confirms expiring (isExpire true) or deleting (false) a campaign. Non-cancelable, so only
     * the two buttons close it. The message text comes through getSpannedText, so the resources
     * may hold HTML.
     */
    public void expire_Delete_Action(final Activity activity, boolean isExpire, String campaignID) {
        final String campId = campaignID;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        String action;
        if (isExpire) {
            alertDialog.setTitle(activity.getString(R.string.action_expire_social_campaign_title));
            alertDialog.setMessage(getSpannedText(activity.getString(R.string.action_expire_social_campaign_message)));
            action = activity.getString(R.string.action_expire);
        } else {
            alertDialog.setTitle(activity.getString(R.string.action_delete_social_campaign_title));
            alertDialog.setMessage(getSpannedText(activity.getString(R.string.action_delete_social_campaign_message)));
            action = activity.getString(R.string.action_delete);
        }
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("" + action, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();

                // Online, it asks the server operations to expire or delete the campaign by id.
                // Offline, it shows the host's network error when the activity is a
                // NetworkActivity; otherwise the tap ends silently.
                if (MyUtility.isConnected()) {
                    SyncServerOperations.getInstance().campaignExpired_Deleted(campId, isExpire);
                } else {
                    if(activity instanceof NetworkActivity)
                        ((NetworkActivity) activity).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                }
            }
        });

        alertDialog.setNegativeButton("" + activity.getResources().getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });

        final AlertDialog alert = alertDialog.create();
        alert.show();
        // The destructive action is shown in plain red, not the warning3 resource used elsewhere,
        // and cancel is blue.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getColor(R.color.bluecolor));
    }

    /**
     * Local logout cleanup, done on the caller's thread. It removes the cached splash.png, resets
     * the brand color and tutorial flag, marks logout as pressed, logs analytics and BugFender,
     * clears app data (passing the redirect flag along), and clears the locale cache. It finishes
     * the activity last, so every step still has a valid context.
     */
    public void logoutCallBacks(final Activity activity, boolean shouldRedirectToslogin) {
        File splashFile = new File(simpplr.getInstance().getCacheDir(), "splash.png");
        if(splashFile.exists()) {
            splashFile.delete();
        }
        SharedPreferencesManager.getInstance().setBrandColor_empty();
        SharedPreferencesManager.getInstance().setIsLogoutPressed(true);
        SharedUserPreferencesManager.getInstance().setIsOnboardingTutorialsShown(false);
        SharedPreferencesManager.getInstance().setBrandColor_empty();
        FireBaseAnalytics.getInstance().logoutEvent();
        ApplicationUtil.INSTANCE.clearApplicationDataSharedPref(shouldRedirectToslogin);
        BugFenderUtil.INSTANCE.logData(BugFenderUtil.Modulelogout,"logging out from dialogutil");
        LocaleManager localeManager = new LocaleManager();
        localeManager.clearLocaleCache(activity);
        activity.finish();

    }

    /**
     * Thumbs rating sheet. Each call first bumps the stored review-prompt count. Thumbs down opens
     * rateNegative for written feedback. Thumbs up asks to rate in the store. No thanks only logs
     * and closes.
     */
    public void rateExperienceThumbView(final Context context) {

        DatabaseManager_room.getInstance().updateReviewRatingCount();
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.rate_experience_thumb, null);
        TextView no_thanks_button = (TextView) view.findViewById(R.id.no_thanks_button);
        ImageView thumbsUpImageView = (ImageView) view.findViewById(R.id.thumbsUpImageView);
        no_thanks_button.setTextColor(context.getColor(R.color.bluecolor));
        no_thanks_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FireBaseAnalytics.getInstance().setEvent_rate_app("no-thanks");
                dialog.dismiss();
            }
        });
        ImageView thumbsDown = (ImageView) view.findViewById(R.id.thumbsDown);
        thumbsDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                rateNegative(context);
                FireBaseAnalytics.getInstance().setEvent_rate_app("not rated");

            }
        });
        // The thumbs-up path logs "rated" first, then shows a separate confirmation alert. Rate
        // now opens the store and records the review as already rated. Cancel logs the
        // cancellation and leaves the review state unchanged.
        thumbsUpImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FireBaseAnalytics.getInstance().setEvent_rate_app("rated");
                    AlertDialog.Builder errorBuilder = new AlertDialog.Builder(context);
                    errorBuilder.setCancelable(false);
                    errorBuilder.setMessage(context.getString(R.string.rate_review_playstore_message, context.getString(R.string.app_name)))
                        .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                FireBaseAnalytics.getInstance().setEvent_rate_app_success("cancel");
                            }
                        })
                        .setPositiveButton(R.string.rate_review_rate_now, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                final String appPackageName = "com.oblalin.aurora";

                                try {

                                    // Tries the store app's market: URI first and falls back to
                                    // the web listing if no app can handle it. Both use the fixed
                                    // package name above.
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                } catch (ActivityNotFoundException anfe) {
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                }
                                FireBaseAnalytics.getInstance().setEvent_rate_app_success("rated");
                                DatabaseManager_room.getInstance().updateReviewRatingAlreadyRated();

                            }
                        });
                    final AlertDialog alert = errorBuilder.create();
                    alert.show();
                    alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getColor(R.color.bluecolor));
                    alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getColor(R.color.black));

                } catch (Exception e) {
                    BugFenderUtil.logErrorModule(e);
                    e.printStackTrace();
                }
                // The sheet is dismissed after the alert has been shown. The alert is a separate
                // window, so it stays on screen.
                dialog.dismiss();
            }
        });

        TextView textView = (TextView) view.findViewById(R.id.rate_your_experience_description);
        // The description is formatted with two arguments: the app_name resource and the stored
        // app name.
        textView.setText(context.getResources().getString(R.string.rate_review_experience_title, context.getResources().getString(R.string.app_name), SharedPreferencesManager.getAppName()));
        dialog.setContentView(view);

        // In landscape the default peek height may cut the sheet off, so on show the peek height
        // is set to the content's measured height. This needs setContentView to have run first, so
        // the view has the parent that BottomSheetBehavior.from reads.
        if (MyUtility.isLandscapeMode(context)) {
            final BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) view.getParent());

            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    mBehavior.setPeekHeight(view.getHeight());
                }
            });
        }
        dialog.show();

    }

    /**
     * Written-feedback dialog after a thumbs down. context must be an Activity, because the
     * keyboard listener casts it. The dialog is stretched to full width after show(), and the
     * soft-input mode set at the end replaces the pan mode set at the start.
     */
    public void rateNegative(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View contentView = LayoutInflater.from(context).inflate(R.layout.rate_negative, null);
        RelativeLayout relativeLayout = (RelativeLayout) contentView.findViewById(R.id.parent_layout_campaign_message);

        TextView shareFeedbackButton = (TextView) contentView.findViewById(R.id.shareRatingButton);
        TextView no_thanks_button = (TextView) contentView.findViewById(R.id.no_thanks_button);
        // This LayoutParams object is changed in place by the keyboard listener and reapplied, so
        // the feedback area resizes without new params being built.
        final ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        no_thanks_button.setTextColor(context.getColor(R.color.bluecolor));

        KeyboardUtils.addKeyboardToggleListener((Activity)context, new KeyboardUtils.SoftKeyboardToggleListener()
        {

            @Override
            public void onToggleSoftKeyboard(boolean isVisible)
            {


                // Example: in landscape with the keyboard up, the area shrinks to 60dp so the
                // input stays visible. In every other case, including portrait with the keyboard
                // up, it goes back to 200dp.
                if(isVisible && MyUtility.isLandscapeMode(context))
                {

                    layoutParams.height = MyUtility.convertDpToPixel(60.0F);
                    relativeLayout.setLayoutParams(layoutParams);
                }
                else {

                    layoutParams.height = MyUtility.convertDpToPixel(200.0F);
                    relativeLayout.setLayoutParams(layoutParams);
                }


            }
        });
        EditText editText = (EditText)contentView.findViewById(R.id.inputUserReview);
        no_thanks_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtility.hideKeyBoard(editText);
                dialog.dismiss();
            }
        });

        // Focus goes to the input straight away so the keyboard can open and the user can start
        // typing.
        editText.requestFocus();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MyUtility.darkModeImagePlaceholderDarkGrey(context, R.drawable.close_all);
        ImageButton clearProfileSearch = (ImageButton) contentView.findViewById(R.id.clearsearch);
        clearProfileSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtility.hideKeyBoard(editText);
                dialog.dismiss();
            }
        });


        shareFeedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With text typed while online, the feedback is sent over the rating bus and the
                // dialog closes. With no text, it only marks the review as rated and logs
                // "not_received". Offline with text typed, nothing is marked, the offline error
                // is shown and the dialog stays open.
                if ((MyUtility.isConnected() && editText.getText().toString().length() > 0)) {
                    DatabaseManager_room.getInstance().updateReviewRatingAlreadyRated();
                    RatingEvent ratingEvent = new RatingEvent();
                    ratingEvent.setFeedbackMessage(editText.getText().toString());
                    RatingEventBus.getBusInstance().sendEvent(ratingEvent);
                    FireBaseAnalytics.getInstance().setEvent_rate_feedback("received");
                    dialog.dismiss();
                } else if (editText.getText().toString().length() == 0) {
                    DatabaseManager_room.getInstance().updateReviewRatingAlreadyRated();
                    FireBaseAnalytics.getInstance().setEvent_rate_feedback("not_received");
                    dialog.dismiss();
                } else {
                    if (context instanceof NetworkActivity)
                        ((NetworkActivity) context).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                    return;
                }

                MyUtility.hideKeyBoard(editText);

                // A fresh instance is enough here, because sucessErrorDialog and the dialog it may
                // call read no fields of the instance.
                DialogUtil dialogUtil = new DialogUtil();
                // The success dialog follows a tap that sent the feedback or had no text.
                dialogUtil.sucessErrorDialog(context,false, R.string.help_feedback_sucess_message);

            }
        });
        // Filled rounded rectangle in the brand color, with a 1dp border in the same color, behind
        // white button text.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
        int cornerRadius = MyUtility.convertDpToPixel(4.0F, context);
        int borderWidth = MyUtility.convertDpToPixel(1.0F, context);
        gradientDrawable.setStroke(borderWidth, SharedPreferencesManager.getBrandColor());
        // Eight values because each of the four corners takes an x and a y radius; all are the
        // same 4dp.
        gradientDrawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(SharedPreferencesManager.getBrandColor());
        shareFeedbackButton.setBackground(gradientDrawable);
        shareFeedbackButton.setTextColor(Color.WHITE);
        dialog.setContentView(contentView);
        dialog.show();
        // Window attributes are changed after show(), once the window exists, to make the dialog
        // span the full width and fit its content in height.
        Window window = dialog.getWindow();

        WindowManager.LayoutParams layoutParams2 = window.getAttributes();
        layoutParams2.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams2.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams2);

        // Set the soft input mode to adjust the layout when the keyboard is shown
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * With isError true, it shows the generic error dialog instead; the empty message makes that
     * dialog use its default text, and context must then be an Activity. Otherwise it shows a
     * cancelable success card with stringId as its message and a check image tinted with the brand
     * color.
     */
    public void sucessErrorDialog(Context context, boolean isError,int stringId) {
        if (isError) {
            somethingWentWrongDialog((Activity) context,"");
        } else {
            Dialog shared_campaign_dialog = new Dialog(context);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.social_campaign_shared_dialog, null);
            MyUtility.darkModeImagePlaceholderDarkGrey(context, R.drawable.close_all);
            TextView messageTitle = dialogView.findViewById(R.id.message_title);
            messageTitle.setText(context.getString(stringId));
            ImageView image = dialogView.findViewById(R.id.successImage);
            // Always true inside this branch, so the brand-tinted check is applied every time the
            // success card is built.
            if (!isError) {
                Drawable drawable = context.getDrawable(R.drawable.big_check);
                drawable.setColorFilter(SharedPreferencesManager.getBrandColor(), PorterDuff.Mode.SRC_ATOP);
                image.setBackground(drawable);
            }
            ImageView cancel = (ImageView) dialogView.findViewById(R.id.close_shared_dialog);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shared_campaign_dialog.dismiss();
                }
            });
            // The title feature has to be requested before setContentView, which is why it comes
            // here rather than after the layout is attached.
            shared_campaign_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            shared_campaign_dialog.setContentView(dialogView);
            shared_campaign_dialog.setCancelable(true);
            shared_campaign_dialog.show();
        }


    }
}
