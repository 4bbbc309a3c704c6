/*
 * Shared base for login screens. It gives subclasses back navigation through the activity's
 * fragment back stack, logging to separate login and logout modules, one reusable progress dialog,
 * and a network-error hand-off to the host activity.
 */
package com.oblalin.aurora.zeus.loginflow.base

import android.app.Dialog

import androidx.fragment.app.Fragment

import com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil

open class BaseLoginFragment : Fragment(){

    fun navigateToBackScreen(){
        requireActivity().supportFragmentManager.popBackStack()
    }

    fun logLoginError(message:String){
        BugFenderUtil.logError(BugFenderUtil.Modulelogin,message)
    }
    fun logLoginData(message:String){
        BugFenderUtil.logData(BugFenderUtil.Modulelogin,message)
    }
    fun logLogoutData(message:String){
        BugFenderUtil.logData(BugFenderUtil.Modulelogout,message)
    }

    /**
     * Built on the first show or dismiss and reused afterwards, so that first call needs an
     * attached context.
     */
    val progressDialog: Dialog by lazy {
        MyUtility.createProgress_Dialog(requireContext())
    }

    fun showProgressDialog() {
        progressDialog.show()
    }

    fun dismissDialog() {
        progressDialog.dismiss()
    }
    /**
     * Casts the host activity, so this throws unless the fragment sits in ZeusLoginActivity.
     */
    fun showNetworkError(){
        (activity as ZeusLoginActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
    }
}
