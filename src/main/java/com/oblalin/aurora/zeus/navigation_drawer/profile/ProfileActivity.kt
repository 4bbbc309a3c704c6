package com.oblalin.aurora.zeus.navigation_drawer.profile

import android.os.Bundle
import android.view.View
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.utils.ConstantUtils

/**
 * Shows one person's profile on its own screen, for the user key passed in
 * ConstantUtils.PROFILE_ARGUMENT_KEY. It is a NavigationDrawerActivity because ProfileFragmentNew
 * casts its host to one.
 */
class ProfileActivity : NavigationDrawerActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityContext = this
        toolbar.visibility = View.GONE

        val profileId = intent.getStringExtra(ConstantUtils.PROFILE_ARGUMENT_KEY) ?: ""
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.container_layout, ProfileFragmentNew.newInstance(profileId))
        transaction.commit()
    }
}
