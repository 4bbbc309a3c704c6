/*
 * Feeds a RecyclerView with a mixed list of people entries, where each entry's item-type string
 * decides whether it shows as a count header, a person row or a progress row. getItemViewType
 * turns that string into one of three view-type codes, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder hands each holder to its binder. The header takes its number from
 * the first list entry, so that entry must carry the count. Tapping a person row closes the
 * fragment's keyboard and passes the tapped model back to the owning fragment.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.People

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.PeopleTabModel
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.network.PicassoUtility
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil
import com.oblalin.aurora.sfcore.views.ProgressViewHolder

import java.util.ArrayList

class PeopleTabListAdapter(val parentFragment: PeopleTabFragment,private val mCtx: Context?, private val peopleTabListing: ArrayList<PeopleTabModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * View-type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder. The
         * -1 returned on error matches none of them.
         */
        private var PEOPLEITEM = 0
        private  val PEOPLECOUNT=1
        private val PROGRESS=2
        internal var picasso: Picasso = PicassoUtility.getPicasso()

        // The header row reads its count from the first list entry; -1 marks recent searches.
        private fun peopleCount(holder: PeopleCountViewHolder, i: Int) {
            if(peopleTabListing.get(0).getPeopleCount()==-1){
                holder.peopleCountTextView.setText(mCtx!!.getString(R.string.common_recent_searches))
            }else if(peopleTabListing.get(0).getPeopleCount()==1){
                // A count of exactly 1 picks the singular string. Any other value except -1,
                // including 0, uses the plural format with the number as text, so 5 shows the
                // plural text with "5".
                holder.peopleCountTextView.setText(mCtx!!.getString(R.string.peopleListing_people_count_single,
                    peopleTabListing.get(0).getPeopleCount().toString()))
            }
            else {
                holder.peopleCountTextView.setText(mCtx!!.getString(R.string.peopleListing_people_count,
                    peopleTabListing.get(0).getPeopleCount().toString()))
            }
        }

        /**
         * Every branch below sets visibility explicitly. Recycled holders keep the visibility and
         * text of the row they showed before.
         */
        private fun peopleListDataBinding(holder: PeopleListViewHolder, i: Int) {
            val data = peopleTabListing.get(i)
            val img = data.getImg()
            MyUtility.setProfilePlaceHolder(img, mCtx!!, holder.profilePic, picasso)
            holder.textViewPeopleTitle.text = data.getName()

            if(MyUtility.isValidString(data.getLocation())) {
                holder.peopleLocation.text = data.getLocation()
                holder.peopleLocation.visibility=View.VISIBLE
            }else{
                holder.peopleLocation.visibility=View.GONE
            }

            // The designation merges title and department. Title "Engineer" with department
            // "Sales" gives "Engineer - Sales". Title alone shows the title, department alone
            // shows the department, and with neither the view is hidden.
            if(MyUtility.isValidString(data.getTitle())){
                holder.peopleDesignation.text=data.getTitle()
                holder.peopleDesignation.visibility=View.VISIBLE
                if(MyUtility.isValidString(data.getDepartment())){
                    holder.peopleDesignation.text=data.getTitle()+" - "+data.getDepartment()
                }
            }else if(MyUtility.isValidString(data.getDepartment())){
                holder.peopleDesignation.visibility=View.VISIBLE
                holder.peopleDesignation.text=data.getDepartment()
            }
            else{
                holder.peopleDesignation.visibility=View.GONE
            }


        }

        override fun getItemCount(): Int {
            return peopleTabListing.size
        }

        /**
         * "peopleCount" maps to the header and "peopleList" to a person row. Any other value,
         * including null, becomes a progress row. Any exception thrown here, such as an
         * out-of-range index, is printed and logged, and -1 is returned.
         */
        override fun getItemViewType(position: Int): Int {
            try {
                if(peopleTabListing.size>0)
                {
                    return when (peopleTabListing[position].getItemType()) {
                        "peopleCount" ->
                            PEOPLECOUNT
                        "peopleList" ->
                            PEOPLEITEM
                        else ->
                            PROGRESS
                    }

                }else{
                    return PROGRESS
                }
            }catch (e:Exception){
                e.printStackTrace()
                BugFenderUtil.logErrorModule(e)
                return -1
            }

        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
            // Dispatches on the holder's own type rather than reading the list again. The casts
            // hold because onCreateViewHolder built each holder for that same type code.
            val viewType = holder.getItemViewType()
            if (viewType == PEOPLECOUNT) {
                peopleCount(holder as PeopleCountViewHolder,i)
            } else if(viewType==PEOPLEITEM){
                peopleListDataBinding(holder as PeopleListViewHolder,i)
            } else if(viewType==PROGRESS){
                if(holder is ProgressViewHolder){
                    // The spinner shows only while connected. When offline, the progress row stays
                    // but its bar is hidden.
                    if(MyUtility.isConnected()) {
                        holder.progressBar.visibility = View.VISIBLE
                        holder.progressBar.isIndeterminate = true
                    }else{
                        holder.progressBar.visibility = View.GONE
                    }

                }
            }
        }


       /**
        * The click listener is attached once, when the holder is created. So it reads
        * adapterPosition at tap time, not the position the row was first bound to.
        */
       inner class PeopleListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var profilePic: ImageView
            var textViewPeopleTitle: TextView
            var peopleDesignation: TextView
            var peopleLayout:LinearLayout
            var peopleLocation:TextView


            init {
                profilePic = itemView.findViewById(R.id.peopleProfilePic) as ImageView
                textViewPeopleTitle = itemView.findViewById(R.id.textViewPeopleTitle) as TextView
                peopleDesignation = itemView.findViewById(R.id.peopleDesignation) as TextView
                peopleLocation=itemView.findViewById(R.id.peopleLocation) as TextView
                peopleLayout=itemView.findViewById(R.id.peopleLayout) as LinearLayout
                peopleLayout.setOnClickListener {
                    parentFragment.closeKeyBoardEventFilter()
                    // -1 is RecyclerView's no-position value, for example while a row is being
                    // removed. The keyboard is closed before this check, so it closes even when no
                    // item is selected.
                    if(adapterPosition!=-1) {
                        parentFragment.peopleListItemSelected(peopleTabListing.get(adapterPosition))
                    }
                }

            }
        }

       inner class PeopleCountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var peopleCountTextView: TextView

            init {
                peopleCountTextView = itemView.findViewById(R.id.textViewPeopleCount) as TextView
            }
        }

        /**
         * Here i is the view type, not a position. Any unknown code, including the -1 error value,
         * falls back to the progress layout. Layouts are inflated without attaching to the parent
         * because RecyclerView attaches them itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
            return if (i == PEOPLECOUNT) {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.sf_people_tab_peoplecount, parent, false) as View
                PeopleCountViewHolder(v)
            } else if(i==PEOPLEITEM) {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.sf_people_tab_people_adapter, parent, false) as View
                PeopleListViewHolder(v)
            } else if(i==PROGRESS) {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.sf_item_progress_bar, parent, false) as View
                ProgressViewHolder(v)
            }else{
                val v = LayoutInflater.from(parent.context).inflate(R.layout.sf_item_progress_bar, parent, false) as View
                ProgressViewHolder(v)
            }


        }
    }
