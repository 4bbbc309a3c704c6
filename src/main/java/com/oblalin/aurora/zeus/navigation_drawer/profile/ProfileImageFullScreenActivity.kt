/*
 * Shows one image full screen. Picasso loads the "imageUrl" extra into a TouchImageView when the
 * "type" extra is cover, and into a CircleImageView otherwise. A brand-colored indeterminate
 * progress bar shows until the load succeeds or fails. Touches on the circular view go to a
 * ScaleGestureDetector, whose ScaleListener resizes that view within fixed limits. onResume turns
 * on immersive full screen, colors the status bar and allows sensor rotation; onPause and
 * onDestroy go back to portrait. The app running status is set to 1 on create and 2 on destroy.
 */
package com.oblalin.aurora.zeus.navigation_drawer.profile

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.zeus.R
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.views.CircleImageView
import com.oblalin.aurora.sfcore.views.TouchImageView
import kotlin.math.max
import kotlin.math.min

class ProfileImageFullScreenActivity: BaseActivity(), View.OnTouchListener{
    internal var intent: Intent? = null
    internal var glideManager: RequestManager? = null
    internal var progressBar: ProgressBar? = null
    private var lLayoutCloseAlbumDetail: LinearLayout? = null
    internal var imageViewFullScreen: TouchImageView? = null
    internal var imageViewFullScreenCircular: CircleImageView? = null
    private var mScaleGestureDetector: ScaleGestureDetector? = null
    private var activityContext: Context? = null
    /**
     * The activity builds its own Picasso instance over the OkHttp client from
     * MyUtility.imageClient(), and onDestroy shuts it down.
     */
    internal var picasso: Picasso? = Picasso.Builder(simpplr.getInstance())
        .downloader(OkHttp3Downloader(MyUtility.imageClient()))
        .build()
    /**
     * The current scale of the circular view. It starts at 1 (unscaled), and ScaleListener keeps
     * it between 0.1 and 10.
     */
    var mScaleFactor = 1.0f

    /**
     * Takes a View so it fits a click-handler signature; the view is ignored and the activity
     * simply finishes.
     */
    fun finish(view: View?) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SharedPreferencesManager.getInstance().setAppRunningStatus(1)
        activityContext = this
        setContentView(R.layout.profile_image_fullscreen_view)
        MyUtility.darkModeImagePlaceholderStickWhite(this, R.drawable.close_media)
        activityContext = this
        intent = getIntent()
        glideManager = Glide.with(simpplr.getInstance())
        progressBar = findViewById<View>(R.id.progress_bar_top_detail) as ProgressBar
        imageViewFullScreen = findViewById<View>(R.id.imageViewFullScreen) as TouchImageView
        imageViewFullScreenCircular = findViewById<View>(R.id.imageViewFullScreenCircular) as CircleImageView
        // The same brand color tints the progress, the background and the indeterminate animation;
        // the bar spins until a Picasso callback hides it.
        val color = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
        progressBar!!.setProgressTintList(color)
        progressBar!!.setBackgroundTintList(color)
        progressBar!!.setIndeterminateTintList(color)
        progressBar!!.setIndeterminate(true)
        lLayoutCloseAlbumDetail = findViewById<View>(R.id.lLayoutCloseAlbumDetail) as LinearLayout
        lLayoutCloseAlbumDetail!!.setOnClickListener(View.OnClickListener { onBackPressed() })
        progressBar!!.setVisibility(View.VISIBLE)

        // Only "cover", compared ignoring case, picks the rectangular view. Any other value,
        // including a missing one, takes the circular branch, because String?.equals returns false
        // for a null receiver. A missing extras bundle throws at the !!.
        if (getIntent().extras!!.getString("type")
                .equals("cover", ignoreCase = true)
        ) {
            imageViewFullScreen!!.setVisibility(View.VISIBLE)
            imageViewFullScreenCircular!!.setVisibility(View.GONE)
            // Both callbacks only hide the progress bar, so it stops spinning whether the image
            // loads or not.
            picasso!!.load(getIntent().extras!!.getString("imageUrl")).into(
                imageViewFullScreen, object : com.squareup.picasso.Callback {
                    override fun onSuccess() {
                        progressBar!!.setVisibility(View.GONE)
                    }

                    override fun onError(e: Exception) {
                        progressBar!!.setVisibility(View.GONE)
                    }
                }
            )
        } else {
            imageViewFullScreen!!.setVisibility(View.GONE)
            imageViewFullScreenCircular!!.setVisibility(View.VISIBLE)
            picasso!!.load(getIntent().extras!!.getString("imageUrl")).into(
                imageViewFullScreenCircular, object : com.squareup.picasso.Callback {
                    override fun onSuccess() {
                        progressBar!!.setVisibility(View.GONE)
                    }

                    override fun onError(e: Exception) {
                        progressBar!!.setVisibility(View.GONE)
                    }
                }
            )
        }

        mScaleGestureDetector = ScaleGestureDetector(this, ScaleListener())
        // Only the circular view gets this activity as its touch listener; the cover view gets
        // none here.
        imageViewFullScreenCircular!!.setOnTouchListener(this)
    }

    override fun onDestroy() {
        SharedPreferencesManager.getInstance().setAppRunningStatus(2)
        // Goes back to portrait when the activity ends, undoing the SENSOR orientation set in
        // onResume.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        picasso?.shutdown()
        super.onDestroy()
    }

    override fun onPause() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onPause()
    }

    override fun onResume() {
        // Hides the status bar and lays content out behind it with stable insets. It is applied
        // again on every resume, so full screen comes back each time the activity returns to the
        // front.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val window = window
        // Needed for the statusBarColor set below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // finally change the color
        if (Build.VERSION.SDK_INT >= 21) {
            window.statusBarColor = SharedPreferencesManager.getBrandColor()
        }
        // Lets the image turn with the device only while it is in the foreground; onPause locks
        // portrait again.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Every touch on the circular view goes to the scale detector, and its result decides
        // whether the view consumes the event.
        return mScaleGestureDetector!!.onTouchEvent(event)
    }

    /**
     * The scale is multiplied each time, so it builds up across gestures and is never reset. For
     * example, 8 times a pinch factor of 1.5 gives 12, clamped to 10; 0.2 times 0.4 gives 0.08,
     * clamped to 0.1.
     */
    private inner class ScaleListener
        : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        // whenever a scale action is being performed on the
// image
        override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {

            // first we get the scale factor from our `detector` each time
// `onScale()` callback method is invoked
// then we multiply the scale factor by the current
// `mScaleFactor`
            mScaleFactor *= scaleGestureDetector.scaleFactor

            // sometimes when we scale to big or too small, view can
// show some glitches, so we need to check for max and min values
            mScaleFactor = max(.1f, min(mScaleFactor, 10.0f))

            // now we scale our image
            imageViewFullScreenCircular!!.scaleX = mScaleFactor
            // Both axes get the same factor, so the circle keeps its shape as it grows or shrinks.
            imageViewFullScreenCircular!!.scaleY = mScaleFactor

            // whenever we scale our image we need to invalidate our view so
// it can be updated with new size
            imageViewFullScreenCircular!!.invalidate()

            // we return true because we have handled our event
            return true
        }
    }

}
