/*
 * Base fragment for login screens. It gives subclasses a lazily built progress dialog whose show
 * and dismiss calls can repeat safely, plus back navigation, a network-error hook into
 * LoginActivity, and logging helpers tagged with the login or logout module.
 */
package com.oblalin.aurora.sfcore.loginflow.base

import android.app.Dialog

import androidx.fragment.app.Fragment

import com.oblalin.aurora.sfcore.loginflow.LoginActivity
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil

open class BaseLoginFragment : Fragment() {

    /**
     * Companion state exists once per process, so EMAIL_ID outlives fragment instances until
     * clearGlobleValues empties it.
     */
    companion object ClassGlobalValues {
        var EMAIL_ID = ""

        const val YES = "Yes"
        const val NO = "NO"

        fun clearGlobleValues() {
            EMAIL_ID = ""
        }
    }

    /**
     * Built on first access through requireContext(), so touching it before the fragment is
     * attached throws.
     */
    val progressDialog: Dialog by lazy {
        MyUtility.createProgressDialog(requireContext())
    }
    protected fun showProgressDialog(){
        if (!progressDialog.isShowing){
            progressDialog.show()
        }
    }
    protected fun dismissDialog(){
        if(progressDialog.isShowing){
            progressDialog.dismiss()
        }
    }

    protected fun navigateToBackScreen() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * The cast requires the host activity to be LoginActivity.
     */
    protected fun showNetworkError() {
        (activity as LoginActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
    }

    protected fun logLoginError(message : String) {
        BugFenderUtil.logError(BugFenderUtil.Modulelogin , message)
    }

    protected fun logLoginData(message : String) {
        BugFenderUtil.logData(BugFenderUtil.Modulelogin , message)
    }

    protected fun logLogoutData(message : String) {
        BugFenderUtil.logData(BugFenderUtil.Modulelogout , message)
    }

}
