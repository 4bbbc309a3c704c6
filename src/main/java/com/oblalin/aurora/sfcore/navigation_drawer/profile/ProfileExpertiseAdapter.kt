/*
 * Shows a list of endorsement results as rows with a topic name, a count and a like icon, and lets
 * the user toggle their own endorsement of each topic. A tap on the icon changes the shared list
 * in place, asks the parent fragment to send the new state, redraws that row's icon and count, and
 * posts the whole changed list on the endorse event bus. A tap elsewhere on the row starts a
 * global search for the topic name. The adapter keeps a context field that each view holder
 * overwrites when it is built.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.profile

import android.content.Context
import android.graphics.PorterDuff
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.bus.event.EndorseResultEvent
import com.oblalin.aurora.sfcore.bus.eventbus.EndorseEventBus
import com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.endorsement.Result
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.network.PicassoUtility

/**
 * The list given here is the same object the adapter changes and removes items from, so the
 * caller's list changes with it.
 */
class ProfileExpertiseAdapter(
    val parentFragment: ProfileExpertiseFragment,
    private var context: Context?,
    private val listEndorsements: ArrayList<Result>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var picasso: Picasso = PicassoUtility.getPicasso()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.sf_profile_redesign_expertise, parent, false)
        return ExpertiseViewholder(view)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so the bind and click code that uses the list with !! only
        // runs when a list was given.
        return listEndorsements?.size ?: 0
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        if (vh is ExpertiseViewholder) {
            val item: Result? = listEndorsements!![position]
            if (item != null) {
                vh.textViewName?.text = item.topic.name
                vh.textViewCount?.text = "" + item.count
                // Every bound item needs a non-null isEndorsed, or this throws; the tag set in
                // each branch records which icon is showing.
                if (item.isEndorsed!!) {
                    vh.imageLikeExpertise?.setImageResource(R.drawable.content_liked) //Like
                    vh.imageLikeExpertise?.setColorFilter(
                        SharedPreferencesManager.getBrandColor(),
                        PorterDuff.Mode.SRC_IN
                    )
                    vh.imageLikeExpertise?.setTag("likedAdded")
                } else {
                    vh.imageLikeExpertise?.setTag("likedempty")
                    vh.imageLikeExpertise?.setImageResource(R.drawable.content_like)
                    vh.imageLikeExpertise?.setColorFilter(
                        context!!.getColor(R.color.black_90),
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }
        }
    }

    inner class ExpertiseViewholder(view: View) : RecyclerView.ViewHolder(view) {
        var textViewName: TextView? = null
        var textViewCount: TextView? = null
        var imageLikeExpertise: ImageView? = null

        init {
            // Replaces the adapter-wide context with the inflated view's context, so a null
            // context from the constructor is filled in once the first row is built.
            context = view.context
            textViewName = view.findViewById(R.id.expertiseName)
            textViewCount = view.findViewById(R.id.expertiseCount)
            imageLikeExpertise = view.findViewById(R.id.expertiseSelect)
            imageLikeExpertise!!.setOnClickListener {
                if (MyUtility.isConnected()) {
                    // position is read when the icon is tapped, so it is the row's current place
                    // in the list, not the place it had when it was bound.
                    Log.e("isendorsed ", "" + listEndorsements!![position].isEndorsed)

                    // The flag is flipped before the fragment call, so the fragment gets the new
                    // state: false when an endorsement is removed.
                    if (listEndorsements[position].isEndorsed!!) {
                        listEndorsements[position].isEndorsed = false
                        parentFragment.likeUnlikeEndrosement(
                            (listEndorsements[position].isEndorsed)!!,
                            listEndorsements[position].topic.id
                        )
                        imageLikeExpertise?.setTag("likedempty")
                        imageLikeExpertise?.setImageResource(R.drawable.content_like)
                        imageLikeExpertise?.setColorFilter(
                            context!!.getColor(R.color.black_90),
                            PorterDuff.Mode.SRC_IN
                        )
                        // With a count of 1, removing the endorsement drops the whole row; a count
                        // of 3 becomes 2 and only the text changes. Removing shifts the later
                        // positions, so every row is rebound.
                        if (listEndorsements[position].count == 1) {
                            listEndorsements.removeAt(position)
                            notifyDataSetChanged()
                        } else {
                            listEndorsements[position].count =
                                listEndorsements[position].count?.minus(1)
                            textViewCount?.text = "" + listEndorsements[position].count
                        }
                        println("endorsed removed")

                    } else {
                        listEndorsements[position].isEndorsed = true
                        parentFragment.likeUnlikeEndrosement(
                            listEndorsements[position].isEndorsed!!,
                            listEndorsements[position].topic.id
                        )
                        imageLikeExpertise?.setImageResource(R.drawable.content_liked) //Like
                        imageLikeExpertise?.setColorFilter(
                            SharedPreferencesManager.getBrandColor(),
                            PorterDuff.Mode.SRC_IN
                        )
                        imageLikeExpertise?.setTag("likedAdded")
                        // Adding an endorsement needs a non-null count; for example, 4 becomes 5.
                        listEndorsements[position].count =
                            listEndorsements[position].count!! + 1
                        textViewCount?.text = "" + listEndorsements[position].count

                        println("endorsed added")
                    }

                    // The event carries the list after the change, so listeners see the same
                    // object that this adapter holds.
                    val endorseResultEvent = EndorseResultEvent()
                    endorseResultEvent.setEndorseList(listEndorsements)
                    EndorseEventBus.getBusInstance().sendEvent(endorseResultEvent)
                } else {
                    // When offline, the error is shown only if the context is a NetworkActivity;
                    // otherwise the tap does nothing.
                    if (context is NetworkActivity) {
                        (context as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                    }
                }
            }
            // Tapping the row starts a global search for the expertise name
            itemView.setOnClickListener {
                if (MyUtility.isConnected()) {
                    // The search term is taken from the shown name text, so it matches what the
                    // row last displayed.
                    SharedPreferencesManager.getInstance().setCurrentSearchItem("")
                    MyUtility.callGlobleSearch_withoutQuotes(
                        "" + textViewName!!.text.toString(),
                        context
                    )
                } else {
                    if (context is NetworkActivity) {
                        (context as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                    }
                }
            }
        }
    }
}
