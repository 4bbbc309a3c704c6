/*
 * Shows a list of expertise endorsement items, each row with the expertise name, an endorsement
 * count and a like icon tinted by whether the item is endorsed. Tapping the icon flips the item's
 * endorsement, reports the new state to the parent fragment, updates the icon and count in place,
 * and posts the whole updated list on the endorse event bus. Tapping the row starts a global
 * search for the shown name. Both taps need a connection; when offline they only show a network
 * error.
 */
package com.oblalin.aurora.zeus.navigation_drawer.profile

import android.content.Context
import android.graphics.PorterDuff
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.bus.event.EndorseResultEvent
import com.oblalin.aurora.zeus.bus.eventbus.EndorseEventBus
import com.oblalin.aurora.zeus.modelnew.home.profileRedesign.endorsement.ListOfItem
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.zeus.network.PicassoUtility

class ProfileExpertiseAdapter(
    val parentFragment: ProfileExpertiseFragment,
    context: Context?,
    private val listEndorsements: ArrayList<ListOfItem>?
) :RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set from the constructor, but each new view holder overwrites it with its view's context, so
     * later colour lookups and error popups use the list's context.
     */
    private var context: Context? = null
    var picasso = PicassoUtility.getPicasso()

    init {
        this.context = context
    }

    /**
     * A null list shows as an empty list instead of failing.
     */
    override fun getItemCount(): Int {
        return listEndorsements?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.profile_redesign_expertise, parent, false)
        return ExpertiseViewholder(view)
    }

    /**
     * Binding only redraws the row from the model; the like state lives in the model, so recycled
     * rows show the right icon.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ExpertiseViewholder) {
            val model = listEndorsements!![position]
            if (model != null) {

                holder.textViewName?.text = model.expertise!!.name
                holder.textViewCount?.text = model?.count.toString() + ""


                //EndorsedLike
                if (model.isEndorsed!!) {
                    // The liked state uses the brand colour and tag "likedAdded"; the unliked
                    // branch uses black_90 and tag "likedempty", matching what the click handler
                    // sets.
                    holder.imageLikeExpertise?.setImageResource(R.drawable.content_liked)
                    holder.imageLikeExpertise?.setColorFilter(
                        SharedPreferencesManager.getBrandColor(),
                        PorterDuff.Mode.SRC_IN
                    )
                    holder.imageLikeExpertise?.tag = "likedAdded"
                } else {
                    holder.imageLikeExpertise?.tag = "likedempty"
                    holder.imageLikeExpertise?.setImageResource(R.drawable.content_like)
                    holder.imageLikeExpertise?.setColorFilter(
                        context!!.getColor(R.color.black_90),
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }
        }
    }

    /*--------------------------------------------------PROFILEEXPERTISE-----------------------------------------------------*/
    inner class ExpertiseViewholder(view: View?) : RecyclerView.ViewHolder(view!!) {
        var textViewName: TextView? = null
        var textViewCount: TextView? = null
        var imageLikeExpertise: ImageView? = null

        init {
            textViewName = view?.findViewById(R.id.expertiseName)
            context = view?.context
            textViewCount = view?.findViewById(R.id.expertiseCount)
            imageLikeExpertise = view?.findViewById(R.id.expertiseSelect)
            // The click reads the holder's current adapter position at tap time, so it acts on
            // whatever item the row shows now.
            imageLikeExpertise!!.setOnClickListener {
                if (MyUtility.isConnected()) {
                    Log.e("isendorsed ", "" + listEndorsements!![position]!!.isEndorsed)
                    if (listEndorsements!![position]!!.isEndorsed!!) {


                        // The flag is flipped before the fragment call, so the fragment receives
                        // the new state (false here) together with the expertise id.
                        listEndorsements[position]!!.isEndorsed = false

                        parentFragment.likeUnlikeEndrosement(
                            listEndorsements[position]!!.isEndorsed!!,
                            listEndorsements[position]!!.expertise!!.id!!
                        )

                        imageLikeExpertise?.tag = "likedempty"
                        imageLikeExpertise?.setImageResource(R.drawable.content_like)
                        imageLikeExpertise?.setColorFilter(
                            context!!.getColor(R.color.black_90),
                            PorterDuff.Mode.SRC_IN
                        )



                        // A count of exactly 1 means this was the last endorsement, so the row
                        // goes away; any other count is lowered by one, e.g. 3 becomes 2, and a
                        // null count stays null.
                        if (listEndorsements!![position]!!.count == null || listEndorsements!![position]!!.count != 1) {
                            listEndorsements!![position]!!.count =
                                listEndorsements!![position]!!.count?.minus(1)
                            textViewCount?.text =
                                listEndorsements!![position]!!.count.toString() + ""
                        } else {
                            // Removing by position shifts later items up; notifyDataSetChanged
                            // redraws every row so positions stay in step with the list.
                            listEndorsements!!.removeAt(position)
                            notifyDataSetChanged()


                        }

                        System.out.println("endorsed removed")
                    } else {
                        listEndorsements!![position]!!.isEndorsed = true

                        parentFragment.likeUnlikeEndrosement(
                            listEndorsements!![position]!!.isEndorsed!!,
                            listEndorsements!![position]!!.expertise!!.id!!
                        )

                        imageLikeExpertise?.setImageResource(R.drawable.content_liked)
                        imageLikeExpertise?.setColorFilter(
                            SharedPreferencesManager.getBrandColor(),
                            PorterDuff.Mode.SRC_IN
                        )
                        imageLikeExpertise?.tag = "likedAdded"

                        // Endorsing adds one, e.g. 0 becomes 1; unlike the removal branch this
                        // needs a non-null count.
                        listEndorsements!![position]!!.count =
                            listEndorsements!![position]!!.count!! + 1
                        textViewCount?.text =
                            listEndorsements!![position]!!.count.toString() + ""

                        System.out.println("endorsed added")
                    }
                    // The event carries the same list object, already changed by the branch above,
                    // so listeners see the new flags and counts.
                    val event = EndorseResultEvent()
                    event.setEndorseList(listEndorsements)
                    EndorseEventBus.getBusInstance().sendEvent(event)
                } else {
                    // The offline error is only shown when the context is a NetworkActivity;
                    // otherwise the tap does nothing.
                    if (context is NetworkActivity) {
                        (context as NetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                    }
                }
            }

            view?.setOnClickListener {
                if (MyUtility.isConnected()) {
                    // The stored search item is cleared before the global search, which is then
                    // run with the row's displayed name.
                    SharedPreferencesManager.getInstance().setCurrentSearchItem("")
                    MyUtility.callGlobleSearch_withoutQuotes(
                        textViewName!!.text.toString(),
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
