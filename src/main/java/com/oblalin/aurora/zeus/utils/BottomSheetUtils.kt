/*
 * Shows a bottom-sheet menu of actions for a feed post or for a reply, both built from the same
 * feed_post_option layout, and passes the chosen action to the caller's FeedPostOptionAction or
 * ReplyOptionAction. Each method inflates the layout, wires the cancel, favourite and delete
 * buttons, and attaches the view with setContentView. It then adjusts the peek height in landscape
 * and shows the dialog. In feedPostOption, network checks go through MyUtility.isConnected. An
 * offline error is shown only when the activity is a NetworkActivity; for any other activity an
 * offline tap has no visible effect.
 */
package com.oblalin.aurora.zeus.utils

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedPostOptionAction
import com.oblalin.aurora.zeus.navigation_drawer.Feed.ReplyOptionAction

class BottomSheetUtils {

    /**
     * postId is passed unchanged to both action callbacks, showDelete decides whether delete is
     * offered, and a null title leaves the title view as it was inflated.
     */
    fun feedPostOption(context: Activity,
                       feedPostOptionAction: FeedPostOptionAction,
                       isFavorite: Boolean,
                       postId: Int, showDelete: Boolean,
                       title: String?) {
        val dialog = BottomSheetDialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.feed_post_option, null)
        val textTitle = view.findViewById<TextView>(R.id.textTitle)
        val cancelButton = view.findViewById<TextView>(R.id.cancelAction)

        cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        val favButton = view.findViewById<TextView>(R.id.favButton)
        val deleteButton = view.findViewById<TextView>(R.id.deleteButton)
        val deleteLine = view.findViewById<View>(R.id.delete_line)

        if (title != null) {
            textTitle.text = title
        }
        // The delete_line view follows the button's visibility, so it never shows without the
        // delete action.
        if (showDelete) {
            deleteLine.visibility = View.VISIBLE
            deleteButton.visibility = View.VISIBLE
        } else {
            deleteLine.visibility = View.GONE
            deleteButton.visibility = View.GONE
        }

        deleteButton.setOnClickListener {
            // Runs only when the user confirms. Connectivity is checked again at that moment
            // because it may have changed while the confirmation dialog was open.
            val listener = DialogInterface.OnClickListener { dialog, id ->
                if (MyUtility.isConnected()) {
                    feedPostOptionAction.deleteFeed(postId)

                } else {
                    if (context is NetworkActivity) {
                        context.showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                    }
                }


            }
            // The sheet is closed before the confirmation or error appears, so neither is stacked
            // over it.
            dialog.dismiss()
            if (MyUtility.isConnected()) {
                DialogUtil.getInstance().genricDialog(context,
                        context.getString(R.string.feed_delete_confirmation_title),
                        context.getString(R.string.feed_delete_confirmation_message),
                        context.getString(R.string.action_delete),
                        context.getString(R.string.common_cancel),
                        listener,
                        null,
                        null)
            } else {
                if (context is NetworkActivity) {
                    context.showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                }
            }

        }
        //Check if it's favorite or not
        if (isFavorite) {
            // An existing favourite offers Unfavorite and anything else offers Favorite; both
            // labels call the same favoriteUnFavoriteFeed toggle with postId.
            favButton.setTextColor(context.getColor(R.color.warning3))
            favButton.text = context.getString(R.string.common_Unfavorite)
        } else {
            favButton.setTextColor(context.getColor(R.color.bluecolor))
            favButton.text = context.getString(R.string.common_Favorite)
        }
        favButton.setOnClickListener {
            if (MyUtility.isConnected()) {
                feedPostOptionAction.favoriteUnFavoriteFeed(postId)
            } else {
                if (context is NetworkActivity) {
                    context.showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                }
            }
            dialog.dismiss()
        }
        // This has to run before BottomSheetBehavior.from, because view.parent becomes the sheet
        // container only once the view is attached here.
        dialog.setContentView(view)

        //set Landscape
        if (MyUtility.isLandscapeMode(context)) {
            val behavior = BottomSheetBehavior.from(view.parent as View)
            // The height is read inside the show listener because the view has no measured height
            // (it reads 0) before layout. Setting the peek height to the full content height lets
            // the whole menu show in landscape without dragging.
            dialog.setOnShowListener { dialogInterface: DialogInterface? -> behavior.setPeekHeight(view.height) }

        }

        dialog.show()
    }

    /**
     * Reuses the post layout for a reply: favourite is hidden, delete is always offered, and
     * replyId goes unchanged to deleteReply after confirmation.
     */
    fun replyPostOption(context: Activity,
                        replyOptionAction: ReplyOptionAction,
                        replyId: Int,
                        title: String?) {
        val dialog = BottomSheetDialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.feed_post_option, null)
        val textTitle = view.findViewById<TextView>(R.id.textTitle)
        val cancelButton = view.findViewById<TextView>(R.id.cancelAction)

        cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        val favButton = view.findViewById<TextView>(R.id.favButton)
        val deleteButton = view.findViewById<TextView>(R.id.deleteButton)
        val deleteLine = view.findViewById<View>(R.id.delete_line)

        //Don't show favourite in reply option
        favButton.visibility = View.GONE
        if (title != null) {
            textTitle.text = title
        }
        deleteLine.visibility = View.VISIBLE
        deleteButton.visibility = View.VISIBLE


        // On this path no connectivity check is made before or after confirmation, and the
        // confirmation dialog is requested before the sheet is dismissed.
        deleteButton.setOnClickListener {
            val listener = DialogInterface.OnClickListener { dialog, id ->
                replyOptionAction.deleteReply(replyId)

            }
            DialogUtil.getInstance().genricDialog(context,
                    context.getString(R.string.feed_reply_delete_confirmation_title),
                    context.getString(R.string.feed_reply_delete_confirmation_message),
                    context.getString(R.string.action_delete),
                    context.getString(R.string.common_cancel),
                    listener,
                    null,
                    null)

            dialog.dismiss()
        }

        dialog.setContentView(view)

        //set Landscape
        if (MyUtility.isLandscapeMode(context)) {
            val behavior = BottomSheetBehavior.from(view.parent as View)
            dialog.setOnShowListener { dialogInterface: DialogInterface? -> behavior.setPeekHeight(view.height) }

        }
        dialog.show()
    }


}
