package com.oblalin.aurora.sfcore.navigation_drawer.profile

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.sfcore.HttpRequestActivity
import com.oblalin.aurora.sfcore.R

/**
 * Hosts the signed-in user's own profile (ProfileFragmentNew with no people id) in the drawer
 * screen's container_layout. From the profile the user can edit the about text.
 */
class ActivityPeopleProfile : HttpRequestActivity() {

    companion object {
        /**
         * The adapter of the post list shown with this profile, handed to the image viewer so it
         * can refresh the list; null while no post list is shown.
         */
        @JvmField
        var recyclerViewAdapterPost: RecyclerView.Adapter<*>? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.visibility = View.GONE
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container_layout, ProfileFragmentNew.newInstance(""))
                .commit()
        }
    }

    /**
     * Opens the about editor over the profile, filled with the about text the profile shows.
     */
    fun callFragment2EditAbout() {
        val aboutText = findViewById<TextView>(R.id.aboutTextView)?.text?.toString() ?: ""
        supportFragmentManager.beginTransaction()
            .add(R.id.container_layout, AboutDetail_Fragment.newInstance(aboutText))
            .addToBackStack("selfProfile")
            .commit()
    }
}
