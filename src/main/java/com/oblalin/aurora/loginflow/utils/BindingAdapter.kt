package com.oblalin.aurora.loginflow.utils

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.loginflow.models.OrganisationInfo

/**
 * Shows the reply's message (the verify-domain error) in the view, or hides the view when there
 * is no message.
 */
@BindingAdapter("visibility")
fun setVisibility(view: TextView, response: BaseResponse<OrganisationInfo>?) {
    val message = response?.message
    if (message.isNullOrBlank()) {
        view.visibility = View.GONE
    } else {
        view.text = message
        view.visibility = View.VISIBLE
    }
}
