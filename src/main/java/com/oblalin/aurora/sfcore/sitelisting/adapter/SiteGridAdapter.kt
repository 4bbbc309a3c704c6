/*
 * Binds a list of Latest sites into grid tiles for a RecyclerView. Each tile shows the site image,
 * name and a people count, adds a lock or mandatory icon where one applies, and opens
 * SiteDetailBase_Activity when tapped. When isFeatured is set and the list is longer than the row
 * limit, each row holds two sites: fillSiteData draws the upper one and fillSiteDataBottom the
 * lower one, so the item count roughly halves. A site whose itemType is "showMore" is drawn as a
 * show-more tile that calls navigationOnClick.showAllClick. onBindViewHolder sets bottomMargin
 * from the font scale before any filling, and all sizes come from calculateCellSize.
 */
package com.oblalin.aurora.sfcore.sitelisting.adapter

import android.content.Context
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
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

import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.Latest
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.sitelisting.handlers.OnClickListenerSite
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager

import java.util.ArrayList
import com.oblalin.aurora.sfcore.network.PicassoUtility

/**
 * listType and screenName are not used for drawing; they are only passed on to showAllClick and to
 * the detail screen Intent.
 */
class SiteGridAdapter(var listType:Int,private var siteList: ArrayList<Latest>, val context: Context, private val navigationOnClick: OnClickListenerSite, private val screenName:String ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only setTag sets this to true; it enables paired rows in shouldDistributeDataInMultiline.
     */
    var isFeatured = false

    private var ITEM_VIEW_TYPE_BASIC = 0
    private val ITEM_VIEW_TYPE_SHOWMORE = 1
    /**
     * Caps the tablet and phone thresholds in shouldDistributeDataInMultiline, so they stay 6 and
     * 4.
     */
    private val maxTilesAllowedInRow = 8
    /**
     * All adapters share one Picasso built on MyUtility.imageClient() instead of using the Picasso
     * singleton.
     */
    private val picasso: Picasso = PicassoUtility.getPicasso()
    /**
     * Returns the cell width in dp: the screen width minus dividers, split over itemsInRow plus
     * 0.25. At 360dp with 3 per row, the dividers are 20*4=80 and (360-80)/3.25 gives 86. With 2
     * per row they are 10*3=30, and (360-30)/2.25 gives 146.
     */
    private fun calculateCellSize(context: Context): Int {
        val width = context.resources.configuration.screenWidthDp
        val itemsInRow = MyUtility.siteItemToShow(context)
        val dividerWidth = if (itemsInRow > 2) 20f * (itemsInRow + 1) else 10f * (itemsInRow + 1)
        return ((width - dividerWidth) / (itemsInRow + 0.25f)).toInt()
    }

    /**
     * Fills the upper or only site slot. It uses bottomMargin, so onBindViewHolder must set that
     * first. The tile is square in width, and its height is the cell size plus bottomMargin dp,
     * leaving room for the text below the image.
     */
    private fun fillSiteData(viewHolder: SiteCellHolder, site: Latest) {
        val params = viewHolder.main_layout.layoutParams
        params.width = MyUtility.dpToPx(calculateCellSize(context))
        params.height = MyUtility.dpToPx(calculateCellSize(context) + bottomMargin)

        viewHolder.main_layout.visibility = View.VISIBLE

        MyUtility.print("site name " + site.name)
        viewHolder.textViewName.text = site.name
        // Shows members plus followers, so 10 members and 5 followers show as "15".
        viewHolder.textViewNoOfPeople.text = Integer.toString(site.memberCount  + site.followerCount)


        // grid
        val p = viewHolder.imageTitleMain.layoutParams
        p.width = MyUtility.dpToPx(calculateCellSize(context))
        val p2 = viewHolder.textViewName.layoutParams

        p.height = MyUtility.dpToPx(calculateCellSize(context) + bottomMargin)
        p2.width = MyUtility.dpToPx(calculateCellSize(context))
        viewHolder.textViewName.setLayoutParams(p2)
        viewHolder.main_layout.layoutParams = params
        val url = site.img
        val imgFile =site.imgFile
        // Uses a thumbnail URL built from imgFile's id and version when imgFile has an id, and the
        // plain img URL otherwise; a null result leaves Picasso showing the placeholder.
        val comp_url: String? = if(imgFile != null && imgFile.id!=null)
            MyUtility.thumbnailImageUrl(
                imgFile.id,
                MyUtility.extractImageVersionId(imgFile.thumbnailImg)
            )
        else url
        picasso.load(comp_url).fit().centerCrop().placeholder(ContextCompat.getDrawable(context, R.drawable.site_icon_without_border)!!).into(
            viewHolder.imageTitleMain
        )

        // Opens the detail screen for this site, passing screenName as the source. Only
        // ArrayIndexOutOfBoundsException is caught here.
        viewHolder.main_layout.setOnClickListener {
            try {
                context.startActivity(
                    Intent(
                        context, SiteDetailBase_Activity::class.java
                    ).putExtra("contentType","SiteRequest")
                        .putExtra("siteId", site.siteId)
                        .putExtra("title", site.name)
                        .putExtra("site_source", screenName)
                        .putExtra("landTo","0")
                )
            } catch (e: ArrayIndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }

        // private circle
        MyUtility.darkModeImagePlaceholderBlack60(context, R.drawable.user)
        // Private and unlisted sites (case-insensitive) get a lock icon; other sites get a
        // mandatory icon only if they are mandatory or sit in a mandatory subscription.
        if (site.access.equals("private", true) || site.access.equals("unlisted", true)) {
            // The leading space plus the "*" added below make the text "* name". The span then
            // replaces the "*" at index 0, so the icon sits one space before the name.
            viewHolder.textViewName.text = " " + viewHolder.textViewName.text
            val iconDrawable = context.getDrawable(R.drawable.lock)!!
            // BlendModeColorFilter needs API 29 (Q); older devices use the PorterDuff overload to
            // apply the same SRC_ATOP tint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                iconDrawable.colorFilter = BlendModeColorFilter(
                    context.getColor(R.color.black_90),
                    BlendMode.SRC_ATOP
                )
            } else {
                iconDrawable.setColorFilter(
                    context.getColor(R.color.black_90),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
            // An ImageSpan draws nothing useful without bounds, so the icon gets its natural size.
            iconDrawable.setBounds(0, 0, iconDrawable.intrinsicWidth, iconDrawable.intrinsicHeight)
            val drawableForImageSpan: ImageSpan? =
                ImageSpan(iconDrawable, DynamicDrawableSpan.ALIGN_CENTER)
            val string = SpannableString("*" + viewHolder.textViewName.text)
            string.setSpan(drawableForImageSpan, 0, 1, 0)
            viewHolder.textViewName.text = string
        } else {
            if (site.isInMandatorySubscription || site.isMandatory) {
                viewHolder.textViewName.text = " " + viewHolder.textViewName.text
                val iconDrawable = context.getDrawable(R.drawable.mandatory)!!
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    iconDrawable.colorFilter = BlendModeColorFilter(
                        context.getColor(R.color.black_90),
                        BlendMode.SRC_ATOP
                    )
                } else {
                    iconDrawable.setColorFilter(
                        context.getColor(R.color.black_90),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
                iconDrawable.setBounds(0, 0, iconDrawable.intrinsicWidth, iconDrawable.intrinsicHeight)
                val drawableForImageSpan: ImageSpan? =
                    ImageSpan(iconDrawable, DynamicDrawableSpan.ALIGN_CENTER)
                val string = SpannableString("*" + viewHolder.textViewName.text)
                string.setSpan(drawableForImageSpan, 0, 1, 0)
                viewHolder.textViewName.text = string
            }
        }
    }

    /**
     * Fills the lower slot of a paired row. It differs from fillSiteData in a few ways: the count
     * is memberCount alone, the tap is set on the image rather than the whole layout, and the icon
     * spans come from resource ids without the black_90 tint.
     */
    private fun fillSiteDataBottom(viewHolder: SiteCellHolder, site: Latest) {
        val params = viewHolder.main_layout_featured.layoutParams
        params.width = MyUtility.dpToPx(calculateCellSize(context))
        params.height = MyUtility.dpToPx(calculateCellSize(context) + bottomMargin)

        viewHolder.main_layout_featured.visibility = View.VISIBLE

        viewHolder.textViewName_featured.text = site.name
        // Unlike the upper slot, followers are not added, so 10 members and 5 followers show as
        // "10".
        viewHolder.textViewNoOfPeople_featured.text = Integer.toString(site.memberCount )
        val p1 = viewHolder.textViewName_featured.layoutParams

        // grid
        var p = viewHolder.imageTitleMain_featured.layoutParams
        p.width = MyUtility.dpToPx(calculateCellSize(context))

        p.height = MyUtility.dpToPx(calculateCellSize(context) + bottomMargin)
        p1.width = MyUtility.dpToPx(calculateCellSize(context))
        viewHolder.imageTitleMain_featured.setLayoutParams(p)
        viewHolder.textViewName_featured.setLayoutParams(p1)
        viewHolder.main_layout_featured.layoutParams = params
        val url = site.img
        val imgFile =site.imgFile
        val comp_url: String? = if(imgFile != null && imgFile.id!=null)
            MyUtility.thumbnailImageUrl(
                imgFile.id,
                MyUtility.extractImageVersionId(imgFile.thumbnailImg)
            )
        else url
        picasso.load(comp_url).fit().centerCrop().placeholder(ContextCompat.getDrawable(context, R.drawable.site_icon_without_border)!!).into(
            viewHolder.imageTitleMain_featured
        )
        viewHolder.imageTitleMain_featured.setOnClickListener {
            try {
                context.startActivity(
                    Intent(
                        context, SiteDetailBase_Activity::class.java
                    )
                        .putExtra("contentType","SiteRequest")
                        .putExtra("siteId", site.siteId)
                        .putExtra("title", site.name)
                        .putExtra("site_source", screenName)
                        .putExtra("landTo","0")
                )
            } catch (e: ArrayIndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }

        if (site.access.equals("private", true) || site.access.equals("unlisted", true)) {
            val drawable = R.drawable.lock
            MyUtility.darkModeImagePlaceholder(context, drawable)
            // Same prefix trick as in fillSiteData: a space, then a "*" that the ImageSpan covers.
            viewHolder.textViewName_featured.text = " " + viewHolder.textViewName_featured.text
            val drawableForImageSpan: ImageSpan? =
                ImageSpan(context, R.drawable.lock, DynamicDrawableSpan.ALIGN_CENTER)
            val string: SpannableString = SpannableString("*" + viewHolder.textViewName_featured.text)
            string.setSpan(drawableForImageSpan, 0, 1, 0)
            viewHolder.textViewName_featured.text = string
        } else {
            if (site.isInMandatorySubscription || site.isMandatory) {
                val drawable = R.drawable.mandatory
                MyUtility.darkModeImagePlaceholder(context, drawable)
                viewHolder.textViewName_featured.text = " " + viewHolder.textViewName_featured.text
                val drawableForImageSpan: ImageSpan? =
                    ImageSpan(context, R.drawable.mandatory, DynamicDrawableSpan.ALIGN_CENTER)
                val string: SpannableString =
                    SpannableString("*" + viewHolder.textViewName_featured.text)
                string.setSpan(drawableForImageSpan, 0, 1, 0)
                viewHolder.textViewName_featured.text = string
            }
        }
    }
    /**
     * Evaluated once at construction from screenName; it is the name passed to showAllClick.
     */
    var screenNameList: String= getStringName(screenName)
    /**
     * Starts at 70 dp, and each BASIC bind overwrites it with 80 or 85 depending on font scale.
     */
    var bottomMargin=70

    /**
     * Read once when the adapter is built, so a later change in font size is not picked up by this
     * adapter.
     */
    val scale: Float = context.resources.configuration.fontScale

    /**
     * Appends "_listing" to the five known screen names; any other name is returned unchanged, for
     * example "popular_sites" becomes "popular_sites_listing".
     */
    private fun getStringName(name:String):String
    {
        return when (name) {
            "popular_sites" -> {
                "popular_sites_listing"
            }
            "my_sites" -> {
                "my_sites_listing"
            }
            "site_category" -> {
                "site_category_listing"
            }
            "recent_sites" -> {
                "recent_sites_listing"
            }
            "featured_sites" -> {
                "featured_sites_listing"
            }
            else -> {
                name
            }
        }
    }

    /**
     * True only in featured mode when the site count passes the row threshold: 6 on tablets, 4 on
     * phones. A featured phone list of 5 sites pairs up; one of 4 does not.
     */
    private fun shouldDistributeDataInMultiline(): Boolean {
        return if (isFeatured) {
            if (MyUtility.isTablet()) {
                siteList.count() > Math.min(6, maxTilesAllowedInRow)
            } else {
                siteList.count() > Math.min(4, maxTilesAllowedInRow)
            }
        } else {
            false
        }
    }

    /**
     * One inflated layout holds three sub-layouts: the upper site, the lower featured site and the
     * show-more tile. Binding switches their visibility to decide what the row shows.
     */
    inner class SiteCellHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var main_layout: LinearLayout
        lateinit var imageTitleMain: ImageView
        lateinit var textViewName: TextView
        lateinit var textViewNoOfPeople: TextView
        lateinit var main_layout_featured: LinearLayout
        lateinit var imageViewNoOfpeople: ImageView
        lateinit var imageTitleMain_featured: ImageView
        lateinit var textViewName_featured: TextView
        lateinit var textViewNoOfPeople_featured: TextView
        lateinit var imageTitleMainShowMore: ImageView
        lateinit var textViewNameShowMore: TextView
        lateinit var main_layoutShowMore: FrameLayout
        init {
            main_layout =view.findViewById(R.id.main_layout)
            imageTitleMain = view.findViewById(R.id.imageTitleMain)
            textViewName = view.findViewById(R.id.textViewName)
            textViewNoOfPeople = view.findViewById(R.id.textViewNoOfPeople)
            main_layout_featured = view.findViewById(R.id.main_layout_featured)
            imageViewNoOfpeople = view.findViewById(R.id.imageViewNoOfpeople)
            imageTitleMain_featured = view.findViewById(R.id.imageTitleMain_featured)
            textViewName_featured = view.findViewById(R.id.textViewName_featured)
            textViewNoOfPeople_featured = view.findViewById(R.id.textViewNoOfPeople_featured)
            imageTitleMainShowMore  =view.findViewById(R.id.imageTitleMainShowMore)
            textViewNameShowMore  =view.findViewById(R.id.textViewNameShowMore)
            main_layoutShowMore =view.findViewById(R.id.showMoreLayout)

        }
    }

    /**
     * Holder for the separate show-more layout; its ids resolve inside sf_site_grid_item_showmore.
     */
    inner class SiteShowMoreHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var imageTitleMain: ImageView
        lateinit var textViewName: TextView
        lateinit var main_layout: FrameLayout
        init {
            imageTitleMain = view.findViewById(R.id.imageTitleMain)
            textViewName = view.findViewById(R.id.textViewName)
            main_layout = view.findViewById(R.id.main_layout)

        }
    }

    /**
     * In paired mode each row holds two sites, rounded up: 5 sites give (5+1)/2 = 3 rows, and the
     * last row has only an upper site.
     */
    override fun getItemCount(): Int {
        return if (shouldDistributeDataInMultiline()) (siteList.size + 1) / 2 else siteList.size
    }

    /**
     * Every position reports BASIC, so onCreateViewHolder inflates sf_site_grid_item for each row.
     */
    override fun getItemViewType(position: Int): Int {
        return ITEM_VIEW_TYPE_BASIC
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == ITEM_VIEW_TYPE_BASIC) {
            // Set the increment based on the scale factor
            if (scale < 1.1) {
                bottomMargin=80
            } else if (scale > 1.1) {
                bottomMargin=85
            }
            MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.site_icon_without_border)
            // The holder is marked not recyclable, so RecyclerView does not rebind it for another
            // position with visibility left over from this one.
            holder.setIsRecyclable(false)
            // In paired mode this value is not used; the pair indices below pick the sites
            // instead.
            val site = siteList[position]
            if (holder is SiteCellHolder) {
                if (shouldDistributeDataInMultiline()) {
                    var site_bottom: Latest = Latest()
                    // Row r shows sites 2r (upper) and 2r+1 (lower). For row 2 of a 5-site list,
                    // index 4 is filled and index 5 is skipped.
                    if (position * 2 < siteList.size) {
                        site_bottom = siteList[position * 2]
                        fillSiteData(holder, site_bottom)
                    }
                    if (position * 2 + 1 < siteList.size) {
                        site_bottom = siteList[position * 2 + 1]
                        var showMore: Boolean =
                            site_bottom.itemType != null && site_bottom.itemType.equals(
                                "showMore"
                            )
                        if (showMore) {
                            // showMoreLayout hides main_layout, so it is shown again right after;
                            // the upper site then stays beside the show-more tile.
                            showMoreLayout(holder)
                            holder.main_layout.visibility = View.VISIBLE
                        } else {
                            holder.main_layoutShowMore.visibility = View.GONE
                            fillSiteDataBottom(holder, site_bottom)
                        }
                    }
                } else {

                    // A show-more entry in unpaired mode replaces the whole tile and returns
                    // before fillSiteData, leaving both site layouts hidden.
                    val showMore: Boolean =
                        holder is SiteCellHolder && site.itemType != null && site.itemType.equals(
                            "showMore"
                        )
                    if (showMore) {
                        showMoreLayout(holder)
                        return
                    }
                    fillSiteData(holder, site)
                    holder.main_layoutShowMore.visibility = View.GONE
                }
            }

        }
        else if (holder.itemViewType == ITEM_VIEW_TYPE_SHOWMORE) {
                // Builds the standalone show-more tile: a square image of one cell size,
                // brand-coloured text and a tap that calls showAllClick.
                holder.setIsRecyclable(false)
            if (holder is SiteShowMoreHolder) {
                holder.textViewName.setTextColor(SharedPreferencesManager.getBrandColor())

                val params: ViewGroup.LayoutParams =holder.imageTitleMain.layoutParams
                params.width = MyUtility.dpToPx(calculateCellSize(context))
                params.height = MyUtility.dpToPx(calculateCellSize(context))
                holder.imageTitleMain.layoutParams = params
                holder.main_layout.setOnClickListener {
                    navigationOnClick.showAllClick(listType,screenNameList)
                }
            }

        }

    }

    /**
     * Shows the show-more sub-layout and hides both site layouts. The image is square at cell
     * size, without bottomMargin, and a tap calls showAllClick with listType and screenNameList.
     */
    private fun showMoreLayout(holder: SiteCellHolder) {
        holder.textViewNameShowMore.setTextColor(SharedPreferencesManager.getBrandColor())

        val params: ViewGroup.LayoutParams =holder.imageTitleMainShowMore.layoutParams
        holder.main_layoutShowMore.visibility = View.VISIBLE
        holder.main_layout_featured.visibility = View.GONE
        holder.main_layout.visibility = View.GONE
        params.width = MyUtility.dpToPx(calculateCellSize(context))
        params.height = MyUtility.dpToPx(calculateCellSize(context))
        holder.imageTitleMainShowMore.layoutParams = params
        holder.main_layoutShowMore.setOnClickListener {
            navigationOnClick.showAllClick(listType,screenNameList)
        }
    }

    /**
     * BASIC inflates the combined site layout. SHOWMORE, or any other view type, inflates the
     * show-more layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_VIEW_TYPE_BASIC) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.sf_site_grid_item, parent, false)
            return SiteCellHolder(v)
        } else if (viewType == ITEM_VIEW_TYPE_SHOWMORE) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.sf_site_grid_item_showmore, parent, false)
            return SiteShowMoreHolder(v)
        }
        val v = LayoutInflater.from(parent.context).inflate(R.layout.sf_site_grid_item_showmore, parent, false)
        return SiteShowMoreHolder(v)
    }

    /**
     * Switches featured mode on, which enables paired rows once the list passes the row threshold;
     * getItemCount reads the flag each time it is called.
     */
    fun setTag(featured: String) {
        isFeatured = true
    }

}
