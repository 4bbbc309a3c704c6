package com.oblalin.aurora.verifyEmail

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.oblalin.aurora.R
import com.oblalin.aurora.application.App
import com.oblalin.aurora.base.NetworkActivity
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.commons.extensions.viewModel
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.utils.EncryptionUtil
import com.oblalin.aurora.databinding.ActivityVerifyEmailBinding
import com.oblalin.aurora.loginflow.models.OrganisationInfo
import com.oblalin.aurora.manager.SharedPreferenceManagerCommon
import com.oblalin.aurora.sfcore.loginflow.APP_TYPE
import com.oblalin.aurora.sfcore.loginflow.LoginActivity
import com.oblalin.aurora.sfcore.loginflow.ZEUS
import com.oblalin.aurora.sfcore.loginflow.utils.LoginUtil
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity
import com.oblalin.aurora.zeus.utils.manager.ConfigManager
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The work email finds the organisation (verify-domain). The decrypted org_info says which app
 * serves it (app_type "aws" is zeus, anything else the core app); its org data is stored for that
 * app and that app's sign-in opens.
 */
class VerifyEmailActivity : NetworkActivity() {

    private lateinit var binding: ActivityVerifyEmailBinding

    private val mViewModel: VerifyEmailViewModel by lazy {
        viewModel(BaseViewModelFactory(BaseViewModelFactory.VERIFY_EMAIL_REPOSITORY), VerifyEmailViewModel::class)
    }

    /**
     * The random key sent with the last request; the org_info of its reply is decrypted with it.
     */
    private var authKey: String = ""
    private var email: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_email)
        binding.lifecycleOwner = this
        binding.verifyViewModel = mViewModel
        intent.getStringExtra("email")?.let { binding.edtEmail.setText(it) }
        binding.tvVerify.setOnClickListener { verifyEmail() }
        subscribesNetworkEventObserver()
        setObserverForResponse()
    }

    private fun verifyEmail() {
        email = binding.edtEmail.text.toString().trim()
        authKey = MyUtility.getUniqueInt().toString()
        mViewModel.verifyEmail(email, authKey)
    }

    /**
     * Errors are shown by the binding through the view model's errorMsg; a found organisation
     * moves on to its sign-in.
     */
    private fun setObserverForResponse() {
        lifecycleScope.launch {
            mViewModel.response.collect {
                if (it is Resource.Success) {
                    mViewModel.response.value = Resource.NoData()
                    it.data?.result?.let { organisationInfo -> handleOrganisationInfo(organisationInfo) }
                }
            }
        }
    }

    private fun handleOrganisationInfo(organisationInfo: OrganisationInfo) {
        // The key is the auth key followed by the last six characters of the org id (all of it
        // when shorter).
        val orgId = organisationInfo.orgId ?: ""
        val keyBase = authKey + if (orgId.length >= 6) orgId.substring(orgId.length - 6) else orgId
        val orgInfo: JSONObject
        try {
            orgInfo = JSONObject(EncryptionUtil.decriptJson(organisationInfo.orgInfo ?: "", keyBase))
        } catch (e: Exception) {
            BugFenderUtil.logErrorModule(e)
            showNetworkFailError(Throwable("DECRIPTION_ERROR"))
            return
        }
        val appType = if (ZEUS.equals(orgInfo.optString(APP_TYPE), ignoreCase = true)) App.ZEUS_APP else App.CORE_APP
        App.appType = appType
        SharedPreferenceManagerCommon.setAppType(appType)
        val loginIntent: Intent
        try {
            if (appType == App.ZEUS_APP) {
                (application as simpplr).applicationTypeZeus()
                saveZeusOrgData(orgInfo)
                loginIntent = Intent(this, ZeusLoginActivity::class.java)
            } else {
                (application as simpplr).applicationTypeCore()
                LoginUtil.saveDataInDatabase(orgInfo)
                SharedPreferencesManager.getInstance().saveUserEmail(email)
                loginIntent = Intent(this, LoginActivity::class.java)
            }
        } catch (e: Exception) {
            // A key missing from org_info.
            BugFenderUtil.logErrorModule(e)
            showNetworkFailError(Throwable("DECRIPTION_ERROR"))
            return
        }
        val loginBundle = Bundle()
        loginBundle.putString("param1", orgInfo.optString("org_sf_oauth_url"))
        loginBundle.putString("client_id", orgInfo.optString("client_id"))
        loginBundle.putString("redirect_url", orgInfo.optString("redirect_url"))
        loginBundle.putString("param5", email)
        loginBundle.putBoolean("param6", orgInfo.optInt("auto_fill_domain", 1) == 1)
        // A pending share goes on to the sign-in, which hands it to home.
        if (intent.hasExtra(Intent.EXTRA_INTENT)) {
            val shareIntent = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
            loginIntent.putExtra(Intent.EXTRA_INTENT, shareIntent ?: Intent())
            if (shareIntent != null) {
                loginBundle.putBoolean("param7", true)
                loginBundle.putParcelable("param8", shareIntent)
            }
        }
        loginIntent.putExtra("login_bundle", loginBundle)
        startActivity(loginIntent)
        finish()
    }

    /**
     * What zeus's own email check stores: client, org, the rest-services URL as its base URL and
     * the redirect URL; the client secret is kept for the token request.
     */
    private fun saveZeusOrgData(orgInfo: JSONObject) {
        val preferences = com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager.getInstance()
        preferences.setIsEmailActivityPlayed(true)
        preferences.setClientId(orgInfo.getString("client_id"))
        ConfigManager.csec = orgInfo.getString("client_secret")
        preferences.setOrgSfInstanceUrl(orgInfo.getString("org_sf_oauth_url"))
        preferences.setOrgIdFromEmail(orgInfo.getString("org_id"))
        preferences.setOrgName(orgInfo.getString("org_name"))
        preferences.setSimpplr_rest_services_base_url(orgInfo.getString("simpplr_rest_services_base_url"))
        preferences.saveBaseUrl(orgInfo.getString("simpplr_rest_services_base_url"))
        preferences.saveRedirectUrl(orgInfo.getString("redirect_url"))
    }
}
