package com.oblalin.aurora.sfcore.views

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold

/**
 * Create it with the secondary constructor, which keeps the title in the arguments. When the system
 * re-creates the dialog with the empty constructor, the title comes back from the arguments and the
 * listener is the fragment or activity that showed it.
 */
class PDFPasswordDialog() :
    DialogFragment() {

    lateinit var listener: PDFPasswordDialogListener
    lateinit var title: String

    constructor(title: String, listener: PDFPasswordDialogListener) : this() {
        this.title = title
        this.listener = listener
        arguments = Bundle().apply { putString("title", title) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (!::title.isInitialized) {
            title = requireArguments().getString("title")!!
            listener = (parentFragment ?: activity) as PDFPasswordDialogListener
        }
        // Throws if the fragment is not attached to an activity.
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater;
            val view = inflater.inflate(R.layout.sf_pdf_password_dialog, null)
            view.findViewById<CustomTextView_Semibold>(R.id.tvtitle).text = title
            // OK reports the password only when the field is non-empty. Cancel tells the listener
            // and cancels the dialog. Either button also dismisses it.
            builder.setView(view)
                .setPositiveButton(R.string.common_ok,
                    DialogInterface.OnClickListener { dialog, id ->
                        if (view.findViewById<EditText>(R.id.etPdfPassword).text.isNotEmpty()) {

                            listener?.dialogPositiveButtonClicked(
                                view.findViewById<EditText>(R.id.etPdfPassword).text.toString(),
                                getDialog()
                            )
                        }
                    })
                .setNegativeButton(R.string.common_cancel,
                    DialogInterface.OnClickListener { dialog, id ->
                        listener?.dialogNegativeButtonClicked(getDialog())
                        getDialog()?.cancel()
                    })
            builder.create()

        } ?: throw IllegalStateException("Activity cannot be null")
    }

    interface PDFPasswordDialogListener {
        fun dialogPositiveButtonClicked(password: String, dialog: Dialog?)
        fun dialogNegativeButtonClicked(dialog: Dialog?)
    }

}
