package com.oblalin.aurora.zeus.views

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold

/**
 * The no-argument constructor lets the framework re-create the fragment: the title then comes back
 * from the arguments and the listener is the fragment or activity that showed it. The two-argument
 * one sets title and listener and keeps the title in the arguments.
 */
class PDFPasswordDialog() : DialogFragment() {

    constructor(title: String, listener: PDFPasswordDialogListener) : this() {
        this.title = title
        this.listener = listener
        arguments = Bundle().apply { putString("title", title) }
    }

    lateinit var  listener: PDFPasswordDialogListener

    lateinit var title: String


    /**
     * Throws IllegalStateException when the fragment has no activity.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (!::title.isInitialized) {
            title = requireArguments().getString("title")!!
            listener = (parentFragment ?: activity) as PDFPasswordDialogListener
        }
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            // Get the layout inflater
            val inflater = requireActivity().layoutInflater
            val view= inflater.inflate(R.layout.pdf_password_dialog,null)
            view.findViewById<CustomTextView_Semibold>(R.id.tvtitle).setText(title)
            // OK passes the typed password to the listener only when the field is non-empty.
            // AlertDialog dismisses itself after either button, so an empty field closes the
            // dialog with no callback.
            builder.setView(view)
                .setPositiveButton(R.string.common_ok
                ) { _, _ ->
                    if (view.findViewById<EditText>(R.id.etPdfPassword).text.length>0){
                        listener.dialogPositiveButtonClicked(view.findViewById<EditText>(R.id.etPdfPassword).text.toString(),dialog)
                    }

                }
                .setNegativeButton(R.string.common_cancel,
                    DialogInterface.OnClickListener { _, _ ->
                        listener.dialogNegativeButtonClicked(dialog)
                        dialog?.cancel()
                    })

            builder.create()

        } ?: throw IllegalStateException("Activity cannot be null")
    }

    interface PDFPasswordDialogListener{
        fun dialogPositiveButtonClicked(text: String,dialogInterface: Dialog?)
        fun dialogNegativeButtonClicked(dialogInterface: Dialog?)

    }


}
