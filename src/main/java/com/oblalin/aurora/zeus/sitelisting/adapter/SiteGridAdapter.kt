/*
 * Binds a list of Latest sites to a grid of tiles in a RecyclerView, where each tile is sized from
 * the screen width and font scale and opens SiteDetailBase_Activity when tapped. When the adapter
 * is marked featured and holds more sites than a device threshold, each cell stacks two sites, so
 * the item count roughly halves; otherwise each cell shows one site. Every holder is a
 * SiteCellHolder built from site_grid_item, and its top, bottom and show-more sections are shown
 * or hidden on each bind. A "showMore" item turns a slot into a tile that reports listType and the
 * mapped screen name to the OnClickListenerSite. Images load through the shared Picasso, and
 * private, unlisted or mandatory sites get an icon drawn before their name.
 */
package com.oblalin.aurora.zeus.sitelisting.adapter

import android.content.Context
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import androidx.core.content.ContextCompat

import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.modelnew.home.siteListing.Latest
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.zeus.sitelisting.handlers.OnClickListenerSite
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager

import java.util.ArrayList

import kotlin.math.min
import com.oblalin.aurora.zeus.network.PicassoUtility

/**
 * The adapter only reads siteList. screenName goes unchanged into the "site_source" extra and,
 * mapped by getStringName, into show-all clicks together with listType.
 */
class SiteGridAdapter(var listType:Int,private var siteList : ArrayList<Latest>, val context: Context, private val navigationOnClick: OnClickListenerSite, private val screenName: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type ids; getItemViewType returns ITEM_VIEW_TYPE_BASIC for every position.
     */
    private val ITEM_VIEW_TYPE_BASIC = 0
    private val ITEM_VIEW_TYPE_SHOWMORE = 1
    private val maxTilesAllowedInRow = 8
    /**
     * All adapter instances share one Picasso that downloads through the shared OkHttp client
     * from MyUtility.imageClient().
     */
    private val picasso: Picasso = PicassoUtility.getPicasso()
    /**
     * Font scale is read once, at construction; onBindViewHolder uses it to choose bottomMargin.
     */
    val scale = context.resources.configuration.fontScale
    /**
     * Set only through setTag. It has to be true before shouldDistributeDataInMultiline can pair
     * sites into one cell.
     */
    var isFeatured: Boolean = false
    /**
     * Extra dp added to a tile's height below the square image area. onBindViewHolder sets it
     * again before every fill, so 70 lasts only until the first bind.
     */
    var bottomMargin = 70
    /**
     * Computed once from the constructor's screenName; later changes to screenName don't reach it.
     */
    var screenNameList = getStringName(screenName)

    /**
     * Returns a tile's width in dp. The tile count comes from MyUtility.siteItemToShow, and the
     * width left after gutters is divided by count + 0.25, leaving room for a quarter of another
     * tile. Example: 360 dp wide with 2 tiles gives padding 30 and (330 / 2.25) = 146.67,
     * truncated to 146.
     */
    private fun calculateCellSize(context: Context): Int {
        val screenWidthDp: Int = context.resources.configuration.screenWidthDp
        val tileToDisplay: Int = MyUtility.siteItemToShow(context)
        var paddingLeft: Int = 10 * (tileToDisplay + 1)
        // With more than two tiles the gutter doubles to 20 dp per gap. Example: 600 dp with 3
        // tiles gives padding 80 and 520 / 3.25 = 160 dp.
        if (tileToDisplay > 2) {
            paddingLeft = 20 * (tileToDisplay + 1)
        }
        val tileSize = (screenWidthDp - paddingLeft) / (tileToDisplay.toFloat() + 0.25f)
        return tileSize.toInt()
    }
    /**
     * Fills the top section of a cell. Its width is the cell size and its height is the cell size
     * plus bottomMargin; 146 with a margin of 80, for example, gives 226 dp, which dpToPx converts
     * to pixels.
     */
    private fun fillSiteData(holder: SiteCellHolder, latest: Latest)
    {
        val param =holder.main_layout.layoutParams
        param.width= MyUtility.dpToPx(
            calculateCellSize(context)
        )
        param.height= MyUtility.dpToPx(
            calculateCellSize(context) + bottomMargin
        )
        holder.main_layout.visibility = View.VISIBLE
        MyUtility.print("site name "+latest.name)
        holder.textViewName.text = latest.name
        // The top tile counts members plus followers, while fillSiteDataBottom shows memberCount
        // alone.
        holder.textViewNoOfPeople.text = (latest.memberCount + latest.followerCount).toString()
        val imgParam = holder.imageTitleMain.layoutParams
        imgParam.width =  MyUtility.dpToPx(
            calculateCellSize(context)
        )
        imgParam.height= MyUtility.dpToPx(
            calculateCellSize(context) + bottomMargin
        )

        val walNameParam = holder.textViewName.layoutParams
        walNameParam.width =  MyUtility.dpToPx(
            calculateCellSize(context)
        )

        holder.textViewName.layoutParams = walNameParam
        holder.main_layout.layoutParams = param
        // latest.img is used by default. It is replaced only when imgFile and its id are both
        // non-null, in which case the thumbnail URL is built from the id and the version id taken
        // from thumbnailImg.
        var imgUrl = latest.img

        if(latest.imgFile!=null && latest.imgFile.id!=null) {
            imgUrl= MyUtility.thumbnailImageUrl(latest.imgFile.id, MyUtility.extractImageVersionId( latest.imgFile.thumbnailImg)
            )

        }
        // NO_CACHE and NO_STORE skip Picasso's memory cache for both reading and writing, so the
        // top image is decoded again on every bind. The bottom tile keeps the default policy. The
        // !! throws if the placeholder drawable cannot be loaded.
        picasso.load(imgUrl)
            .fit()
            .centerCrop()
            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
            .placeholder(ContextCompat.getDrawable(context,R.drawable.site_icon_without_border)!!)
            .into(holder.imageTitleMain)

        // Tapping anywhere on the top section opens the site detail with landTo "0". Only
        // ArrayIndexOutOfBoundsException is caught, so any other exception from startActivity
        // propagates.
        holder.main_layout.setOnClickListener{ view ->
            try {
                context.startActivity(
                    Intent(
                        context,
                        SiteDetailBase_Activity::class.java
                    ).putExtra(
                        "contentType",
                        "SiteRequest"
                    ).putExtra(
                        "siteId",
                        latest.siteId
                    ).putExtra(
                        "title",
                        latest.name
                    ).putExtra(
                        "site_source",
                        screenName

                    ).putExtra(
                        "landTo", "0"
                    )
                )

            } catch (e: ArrayIndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
        MyUtility.darkModeImagePlaceholderBlack60(
            context,
            R.drawable.user
        )
        // Both comparisons ignore case. The private/unlisted check comes first, so a private site
        // that is also mandatory shows only the lock.
        if (latest.access.equals("private", true) || latest.access.equals("unlisted", true)) {
            // The name ends up as "*" + " " + name. The span then replaces the "*" at index 0 with
            // the icon, so the space keeps the icon apart from the text.
            holder.textViewName.text = " " + holder.textViewName.text
            // The !! calls throw if the drawable resource cannot be loaded.
            val lockImage: Drawable? = context.getDrawable(R.drawable.lock)
            // BlendModeColorFilter exists only from API 29 (Q). Older devices get the PorterDuff
            // overload with the same black_90 tint and SRC_ATOP mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                lockImage!!.setColorFilter(BlendModeColorFilter(context.getColor(R.color.black_90), BlendMode.SRC_ATOP))
            } else {
                lockImage!!.setColorFilter(context.getColor(R.color.black_90), PorterDuff.Mode.SRC_ATOP)
            }
            // A Drawable's bounds start empty, and ImageSpan draws within those bounds, so without
            // this call the icon would be drawn with no size.
            lockImage!!.setBounds(0, 0, lockImage.intrinsicWidth, lockImage.intrinsicHeight)
            val imageSpan = ImageSpan(lockImage, ImageSpan.ALIGN_CENTER)
            val pinnedString = "*"+holder.textViewName.text
            val spannableString = SpannableString(pinnedString).also {
                it.setSpan(imageSpan, 0,1,0)
            }
            holder.textViewName.text = spannableString
        }
        else if(latest.isInMandatorySubscription || latest.isMandatory)
        {
            // Same layout as the lock branch, but with the mandatory icon. It applies only to
            // sites that are neither private nor unlisted.
            holder.textViewName.text = " " + holder.textViewName.text
            val lockImage: Drawable? = context.getDrawable(R.drawable.mandatory)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                lockImage!!.setColorFilter(
                    BlendModeColorFilter(
                        context.getColor(R.color.black_90),
                        BlendMode.SRC_ATOP
                    )
                )
            } else {
                lockImage!!.setColorFilter(
                    context.getColor(R.color.black_90),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
            lockImage!!.setBounds(0, 0, lockImage.intrinsicWidth, lockImage.intrinsicHeight)
            val imageSpan = ImageSpan(lockImage, ImageSpan.ALIGN_CENTER)
            val pinnedString = "*" + holder.textViewName.text
            val spannableString = SpannableString(pinnedString).also {
                it.setSpan(imageSpan, 0, 1, 0)
            }
            holder.textViewName.text = spannableString
        }

    }

    /**
     * Fills the lower section of a paired cell with the same sizing as fillSiteData. Unlike the
     * top tile, this section is clickable only on its image, and its image can be served from
     * Picasso's memory cache.
     */
    private fun fillSiteDataBottom(holder: SiteCellHolder, latest: Latest)
    {
        val param =holder.main_layout_featured.layoutParams
        param.width= MyUtility.dpToPx(
            calculateCellSize(context)
        )
        param.height= MyUtility.dpToPx(
            calculateCellSize(context) + bottomMargin
        )
        holder.main_layout_featured.visibility = View.VISIBLE
        holder.textViewName_featured.text = latest.name
        // Only memberCount is shown here, not memberCount + followerCount.
        holder.textViewNoOfPeople_featured.text = (latest.memberCount).toString()
        val walNameParam = holder.textViewName_featured.layoutParams
        val imgParam = holder.imageTitleMain_featured.layoutParams

        imgParam.width =  MyUtility.dpToPx(
            calculateCellSize(context)
        )
        imgParam.height= MyUtility.dpToPx(
            calculateCellSize(context) + bottomMargin
            )
        walNameParam.width =  MyUtility.dpToPx(
            calculateCellSize(context)
            )
        holder.imageTitleMain_featured.layoutParams = imgParam
        holder.textViewName_featured.layoutParams = walNameParam
        holder.main_layout_featured.layoutParams = param
        var imgUrl = latest.img

        if(latest.imgFile!=null && latest.imgFile.id!=null) {
            imgUrl= MyUtility.thumbnailImageUrl(latest.imgFile.id, MyUtility.extractImageVersionId( latest.imgFile.thumbnailImg)
            )

        }
        picasso.load(imgUrl)
            .fit()
            .centerCrop()
            .placeholder(ContextCompat.getDrawable(context,R.drawable.site_icon_without_border)!!)
            .into(holder.imageTitleMain_featured)

        // Opens the same detail screen with the same extras as the top tile, and likewise catches
        // only ArrayIndexOutOfBoundsException.
        holder.imageTitleMain_featured.setOnClickListener{ view ->
            try {
                context.startActivity(
                    Intent(context, SiteDetailBase_Activity::class.java)
                        .putExtra("contentType", "SiteRequest")
                        .putExtra("siteId", latest.siteId)
                        .putExtra("title", latest.name)
                        .putExtra("site_source", screenName)
                        .putExtra("landTo", "0")
                )
            } catch (e: ArrayIndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
        if (latest.access.equals("private", true) || latest.access.equals("unlisted", true)) {

            MyUtility.darkModeImagePlaceholder(
                context,
                R.drawable.lock
            )
            holder.textViewName_featured.text =" " + holder.textViewName_featured.text

            // The resource-based ImageSpan constructor loads the drawable and sets its bounds
            // itself, so no setBounds or tint is applied here, unlike fillSiteData.
            val imageSpan = ImageSpan(context,R.drawable.lock,ImageSpan.ALIGN_CENTER)
            val pinnedString = "*"+holder.textViewName_featured.text
            val spannableString = SpannableString(pinnedString).also {
                it.setSpan(imageSpan, 0,1,0)
            }

            holder.textViewName_featured.text = spannableString
        }
        else if(latest.isInMandatorySubscription || latest.isMandatory)
        {
            MyUtility.darkModeImagePlaceholder(
                context,
                R.drawable.mandatory
            )
            holder.textViewName_featured.text = " " + holder.textViewName_featured.text

            val imageSpan = ImageSpan(context,R.drawable.mandatory,ImageSpan.ALIGN_CENTER)
            val pinnedString = "*"+holder.textViewName_featured.text
            val spannableString = SpannableString(pinnedString).also {
                it.setSpan(imageSpan, 0,1,0)
            }

            holder.textViewName_featured.text = spannableString


        }


    }
    /**
     * Holds all three sections of one site_grid_item cell: the top site (main_layout), the lower
     * site (main_layout_featured) and the show-more frame. Each bind decides which of them is
     * visible.
     */
    inner class SiteCellHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var main_layout: LinearLayout = view.findViewById(R.id.main_layout)
        var imageTitleMain: ImageView = view.findViewById(R.id.imageTitleMain)
        var textViewName: TextView = view.findViewById(R.id.textViewName)
        var textViewNoOfPeople: TextView = view.findViewById(R.id.textViewNoOfPeople)
        var main_layout_featured: LinearLayout = view.findViewById(R.id.main_layout_featured)
        var imageViewNoOfpeople: ImageView = view.findViewById(R.id.imageViewNoOfpeople)
        var imageTitleMain_featured: ImageView = view.findViewById(R.id.imageTitleMain_featured)
        var textViewName_featured: TextView = view.findViewById(R.id.textViewName_featured)
        var textViewNoOfPeople_featured: TextView = view.findViewById(R.id.textViewNoOfPeople_featured)
        /**
         * Views of the show-more frame, which showMoreLayout shows in place of the site sections.
         */
        var imageTitleMainShowMore: ImageView = view.findViewById(R.id.imageTitleMainShowMore)
        var textViewNameShowMore: TextView = view.findViewById(R.id.textViewNameShowMore)
        var main_layoutShowMore: FrameLayout = view.findViewById(R.id.showMoreLayout)

    }

    /**
     * Built by onCreateViewHolder for any view type other than ITEM_VIEW_TYPE_BASIC.
     */
    inner class SiteShowMoreHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var imageTitleMain: ImageView = view.findViewById(R.id.imageTitleMain)
        var textViewName: TextView = view.findViewById(R.id.textViewName)
        var main_layout: FrameLayout = view.findViewById(R.id.main_layout)
    }

    /**
     * Maps known screen names to their "_listing" keys. An empty string stays empty and any other
     * name passes through unchanged.
     */
    private fun getStringName(name : String): String{
        return when(name){
            "site_category"-> "site_category_listing"
            "recent_sites"-> "recent_sites_listing"
            "my_sites"-> "my_sites_listing"
            "popular_sites"-> "popular_sites_listing"
            "featured_sites"-> "featured_sites_listing"
            ""->""
            else -> name
        }
    }

    /**
     * In paired mode each cell takes two sites, and the count rounds up. Example: 7 sites give (7
     * + 1) / 2 = 4 cells, and the last cell shows only site 6.
     */
    override fun getItemCount(): Int {
        return if (shouldDistributeDataInMultiline()) (siteList.size + 1) / 2 else siteList.size
    }

    override fun getItemViewType(position: Int) : Int {
            return ITEM_VIEW_TYPE_BASIC
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when(holder.itemViewType){

            ITEM_VIEW_TYPE_BASIC ->{
                // Smaller font scales use 80 dp and larger ones 85 dp. This runs before either
                // fill method, so the heights set there use the value picked here.
                if(scale < 1.1)
                    bottomMargin = 80
                else if (scale > 1.1)
                    bottomMargin = 85

                // The holder is then marked not recyclable, so RecyclerView keeps it out of its
                // recycled pool. This stops a holder whose visibility flags and spans were set for
                // one site from being reused for another position.
                MyUtility.darkModeImagePlaceholderGrey(
                    context,
                    R.drawable.site_icon_without_border
                )
                (holder as RecyclerView.ViewHolder).setIsRecyclable(false)

                // Read for every holder, even in paired mode where only the indices position * 2
                // and position * 2 + 1 are used. position is below getItemCount, which never
                // exceeds siteList.size.
                val latest = siteList[position]


                if (holder is SiteGridAdapter.SiteCellHolder) {

                    if (shouldDistributeDataInMultiline()) {

                        val top1Images = Latest()
                        // Two sites share one cell: the top one and, below it, the next one or the "show more" tile
                        if (position * 2 < siteList.size) {
                            // Cell n takes sites 2n and 2n + 1. Example: cell 1 of 5 sites shows
                            // sites 2 and 3, and cell 2 shows only site 4, leaving the lower and
                            // show-more sections as the layout defines them.
                            val top1Images = siteList[position * 2]
                            fillSiteData(holder, top1Images)

                            if (position * 2 + 1 < siteList.size) {
                                val top2Images = siteList[position * 2 + 1]
                                // A "showMore" entry in the lower slot turns the cell into the top
                                // site plus the show-more tile, not a second site.
                                if (top2Images.itemType != null && top2Images.itemType == "showMore") {

                                    showMoreLayout(holder)
                                    // showMoreLayout hides main_layout, so the top site already
                                    // filled above has to be made visible again.
                                    holder.main_layout.visibility = View.VISIBLE
                                } else {
                                    holder.main_layoutShowMore.visibility = View.GONE
                                    // The show-more frame is hidden before the lower site is
                                    // filled, so only the two site sections remain.
                                    fillSiteDataBottom(holder, top2Images)

                                }

                            }
                        }



                    } else if (holder is SiteCellHolder && latest.itemType != null && latest.itemType == "showMore") {
                        if (holder is SiteCellHolder) {
                            showMoreLayout(holder)
                        }
                    } else {
                        // Single-site mode hides the show-more frame and fills only the top
                        // section; main_layout_featured is left as the layout defines it.
                        holder.main_layoutShowMore.visibility = View.GONE
                        fillSiteData(holder, latest)
                    }
                }

            }



            ITEM_VIEW_TYPE_SHOWMORE ->{
                (holder as RecyclerView.ViewHolder).setIsRecyclable(false)

                    if (holder is SiteGridAdapter.SiteShowMoreHolder) {
                        holder.textViewName.setTextColor(SharedPreferencesManager.getBrandColor())
                        var param: ViewGroup.LayoutParams = holder.imageTitleMain.layoutParams
                        param.width = MyUtility.dpToPx(
                            calculateCellSize(context)
                        )
                        param.height = MyUtility.dpToPx(
                            calculateCellSize(context)
                        )
                        holder.imageTitleMain.layoutParams = param
                        holder.main_layout.setOnClickListener {
                            navigationOnClick.showAllClick(listType, screenNameList)
                        }
                    }

            }


            }

    }

    /**
     * Shows the show-more frame in the brand colour, hides both site sections, and sizes its image
     * as a square cell with no bottomMargin. A tap reports listType and screenNameList to the
     * navigation listener.
     */
    private fun showMoreLayout(holder: SiteCellHolder)
    {
        holder.textViewNameShowMore.setTextColor(SharedPreferencesManager.getBrandColor())
        val imgParam = holder.imageTitleMainShowMore.layoutParams
        holder.main_layoutShowMore.visibility = View.VISIBLE
        holder.main_layout_featured.visibility = View.GONE
        holder.main_layout.visibility = View.GONE
        imgParam.width =  MyUtility.dpToPx(
            calculateCellSize(context)
        )
        imgParam.height= MyUtility.dpToPx(
            calculateCellSize(context)
        )
        holder.imageTitleMainShowMore.layoutParams = imgParam
        holder.main_layoutShowMore.setOnClickListener {
            navigationOnClick.showAllClick(listType, screenNameList)
        }
    }

    /**
     * The layout is inflated with parent for its layout params but not attached, because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        when(viewType)
        {
            ITEM_VIEW_TYPE_BASIC ->
            {
                val layoutView: View = LayoutInflater.from(parent.context).inflate(
                    R.layout.site_grid_item,
                    parent,
                    false
                )

                return SiteCellHolder(layoutView)
            }
            ITEM_VIEW_TYPE_SHOWMORE -> {
                val layoutView: View = LayoutInflater.from(parent.context).inflate(
                    R.layout.site_grid_item_showmore,
                    parent,
                    false
                )
                return SiteShowMoreHolder(layoutView)
            }


        }
        // Any viewType other than the two known ones also gets the show-more layout.
        val layoutView: View = LayoutInflater.from(parent.context).inflate(
            R.layout.site_grid_item_showmore,
            parent,
            false
        )
        return SiteShowMoreHolder(layoutView)
    }

    /**
     * Pairs sites only in featured mode and only once the list exceeds the device's row limit:
     * min(6, 8) = 6 on tablets and min(4, 8) = 4 on phones. Example: a featured phone list of 5
     * sites pairs into 3 cells, while 4 sites stay as 4 cells.
     */
    private fun shouldDistributeDataInMultiline(): Boolean {
        if (isFeatured) {
            if (MyUtility.isTablet()) {
                if (siteList.size > min(6, maxTilesAllowedInRow))
                    return true
            } else {
                if (siteList.size > min(4,maxTilesAllowedInRow))
                    return true
            }
        }
        return false
    }

    /**
     * Calling this switches the adapter to featured mode, whatever string is passed. Because
     * getItemCount reads the flag on every call, it takes effect on the next layout pass.
     */
    fun setTag(s: String) {
         isFeatured = true
    }

}
