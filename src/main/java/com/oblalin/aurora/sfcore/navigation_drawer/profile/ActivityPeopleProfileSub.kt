package com.oblalin.aurora.sfcore.navigation_drawer.profile

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.sfcore.HttpRequestActivity
import com.oblalin.aurora.sfcore.R

/**
 * Hosts another person's profile (ProfileFragmentNew for the "peopleId" extra) in the drawer
 * screen's container_layout.
 */
class ActivityPeopleProfileSub : HttpRequestActivity() {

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
        val peopleId = intent.getStringExtra("peopleId")
        // Without a people id there is no profile to show.
        if (savedInstanceState == null && peopleId != null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container_layout, ProfileFragmentNew.newInstance(peopleId))
                .commit()
        }
    }
}
