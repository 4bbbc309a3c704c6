/*
 * Builds and shows options bottom sheets for a feed post and for a reply, both inflated from the
 * same sf_feed_post_option layout. Each method wires the sheet's buttons to a caller-supplied
 * action interface, sets which buttons are visible, and dismisses the sheet when an option is
 * picked. Deletion always goes through a DialogUtil confirmation dialog before the action is
 * called. The post sheet also checks connectivity and reports being offline through the host
 * activity when that activity is a NetworkActivity.
 */
package com.oblalin.aurora.sfcore.utils

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedPostOptionAction
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.ReplyOptionAction

class BottomSheetUtils {

    /**
     * Shows the post options sheet. isFavorite picks the favourite button's label and colour,
     * canDelete shows or hides the delete row, and a non-null title replaces the layout's header
     * text. feedId is passed unchanged to every feedPostOptionAction callback.
     */
    fun feedPostOption(
        context: Activity,
        feedPostOptionAction: FeedPostOptionAction, isFavorite: Boolean, feedId: Int, canDelete: Boolean, title: String?
    ) {
        val mBottomSheetDialog = BottomSheetDialog(context)
        // Inflated with a null parent because the dialog supplies its own container when
        // setContentView is called below.
        val sheetView = LayoutInflater.from(context).inflate(R.layout.sf_feed_post_option, null)
        val textTitle: TextView = sheetView.findViewById(R.id.textTitle)
        val cancelAction: TextView = sheetView.findViewById(R.id.cancelAction)
        val favButton: TextView = sheetView.findViewById(R.id.favButton)
        val opt_report = sheetView.findViewById<TextView>(R.id.reportButton)
        val opt_delete = sheetView.findViewById<TextView>(R.id.deleteButton)
        val opt_delete_line = sheetView.findViewById<View>(R.id.delete_line)

        cancelAction.setOnClickListener(View.OnClickListener { mBottomSheetDialog.dismiss() })
        if (title != null) {
            textTitle.text = title
        }
        if (canDelete) {
            opt_delete_line.visibility = View.VISIBLE
            opt_delete.visibility = View.VISIBLE
        } else {
            opt_delete_line.visibility = View.GONE
            opt_delete.visibility = View.GONE
        }
        // Report is offered only when MyUtility.checkTestOrg() returns true.
        if (MyUtility.checkTestOrg()) {
            opt_report.visibility = View.VISIBLE

        } else {
            opt_report.visibility = View.GONE

        }

        opt_delete.setOnClickListener(View.OnClickListener {
            // Connectivity is checked again on confirm, because the network can drop while the
            // confirmation dialog is open.
            val onClickListener = DialogInterface.OnClickListener { _, _ ->
                if (MyUtility.isConnected()) {
                    feedPostOptionAction.deleteFeed(feedId)
                } else {
                    // The offline error is shown only when the host activity is a NetworkActivity;
                    // otherwise the tap has no visible effect.
                    if (context is NetworkActivity) {
                        context.showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                    }
                }
            }
            // The sheet closes before the confirmation dialog opens, and it closes even when the
            // device is offline and no dialog opens.
            mBottomSheetDialog.dismiss()
            if (MyUtility.isConnected()) {
                // deleteFeed is reached only through onClickListener, so it runs only after the
                // confirmation dialog invokes that listener.
                DialogUtil.getInstance().genricDialog(
                        context,
                        context.getString(R.string.feed_delete_confirmation_title),
                        context.getString(R.string.feed_delete_confirmation_message),
                        context.getString(R.string.action_delete),
                        context.getString(R.string.common_cancel),
                        onClickListener,
                        null,
                        null
                )
            } else {
                if (context is NetworkActivity) {
                    context.showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                }
            }


        })
        // Reporting makes no connectivity check, unlike delete and favourite.
        opt_report.setOnClickListener(View.OnClickListener {
            feedPostOptionAction.reportPost(feedId)
            mBottomSheetDialog.dismiss()
        })
        // When isFavorite is true, the button offers Unfavorite in the warning colour; when it is
        // false, it offers Favorite in blue. Both cases call the same favoriteUnFavoriteFeed.
        if (isFavorite) {
            favButton.setTextColor(context.getColor(R.color.warning3))
            favButton.text = context.getString(R.string.common_Unfavorite)
        } else {
            favButton.setTextColor(context.getColor(R.color.bluecolor))
            favButton.text = context.getString(R.string.common_Favorite)
        }
        favButton.setOnClickListener {
            if (MyUtility.isConnected()) {
                feedPostOptionAction.favoriteUnFavoriteFeed(feedId)
            } else {
                if (context is NetworkActivity) {
                    context.showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                }
            }
            mBottomSheetDialog.dismiss()
        }
        // Must run before the landscape block: sheetView has no parent until the dialog hosts it,
        // and the cast below would fail.
        mBottomSheetDialog.setContentView(sheetView)

        if (MyUtility.isLandscapeMode(context)) {
            val bottomSheet = sheetView.parent as View
            // BottomSheetBehavior.from needs the library's sheet container, which is that parent
            // view.
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            mBottomSheetDialog.setOnShowListener {
                // The height is read when the dialog shows, after layout, so the peek height
                // equals the whole sheet and the sheet opens fully in landscape.
                behavior.peekHeight = sheetView.height
            }
        }
        mBottomSheetDialog.show()
    }

    /**
     * Reply variant of the same sheet: favourite is always hidden, delete is always shown, and no
     * connectivity check is made before calling replyOptionAction.
     */
    fun replyPostOption(
        context: Activity,
        replyOptionAction: ReplyOptionAction,
        replyId: Int,
        title: String?
    ) {
        val mBottomSheetDialog = BottomSheetDialog(context)
        val sheetView = LayoutInflater.from(context).inflate(R.layout.sf_feed_post_option, null)
        val textTitle: TextView = sheetView.findViewById(R.id.textTitle)
        val cancelAction: TextView = sheetView.findViewById(R.id.cancelAction)
        val favButton: TextView = sheetView.findViewById(R.id.favButton)
        val opt_report = sheetView.findViewById<TextView>(R.id.reportButton)
        val opt_delete = sheetView.findViewById<TextView>(R.id.deleteButton)
        val opt_delete_line = sheetView.findViewById<View>(R.id.delete_line)

        cancelAction.setOnClickListener(View.OnClickListener { mBottomSheetDialog.dismiss() })
        favButton.visibility = View.GONE
        if (title != null) {
            textTitle.text = title
        }

        opt_delete_line.visibility = View.VISIBLE
        opt_delete.visibility = View.VISIBLE
        if (MyUtility.checkTestOrg()) {
            opt_report.visibility = View.VISIBLE

        } else {
            opt_report.visibility = View.GONE

        }

        opt_delete.setOnClickListener(View.OnClickListener {
            val onClickListener = DialogInterface.OnClickListener { _, _ ->
                replyOptionAction.deleteReply(
                    replyId
                )
            }
            // Here the confirmation dialog opens before the sheet is dismissed, the reverse of the
            // order in the post sheet.
            DialogUtil.getInstance()
                .genricDialog(
                    context,
                    context.getString(R.string.feed_reply_delete_confirmation_title),
                    context.getString(R.string.feed_reply_delete_confirmation_message),
                    context.getString(R.string.action_delete),
                    context.getString(R.string.common_cancel),
                    onClickListener,
                    null,
                    null
                )
            mBottomSheetDialog.dismiss()
        })
        opt_report.setOnClickListener {
            replyOptionAction.reportPost(replyId)
            mBottomSheetDialog.dismiss()
        }
        mBottomSheetDialog.setContentView(sheetView)

        // Same landscape peek-height handling as the post sheet, which again depends on
        // setContentView having run first.
        if (MyUtility.isLandscapeMode(context)) {
            val bottomSheet = sheetView.parent as View
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            mBottomSheetDialog.setOnShowListener {
                behavior.peekHeight = sheetView.height
            }
        }
        mBottomSheetDialog.show()
    }


}
