/*
 * Shows one image from a URL full screen, with a close control, a brand-coloured loading spinner
 * and pinch zoom on the circular view. onCreate reads the "type" and "imageUrl" extras: "cover"
 * loads into the rectangular TouchImageView and any other value loads into the circular view. Each
 * activity builds its own Picasso instance on MyUtility's OkHttp client and shuts it down in
 * onDestroy. onResume switches to immersive full screen and lets the sensor choose orientation,
 * while onPause and onDestroy lock orientation back to portrait. The app running status is stored
 * as 1 on create and as 2 on destroy.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.profile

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
import com.squareup.picasso.Callback
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager
import com.oblalin.aurora.sfcore.views.CircleImageView
import com.oblalin.aurora.sfcore.views.TouchImageView

class ProfileImageFullScreenActivity : BaseActivity(), View.OnTouchListener {

    internal var intent: Intent? = null
    private var activityContext: Context? = null
    internal var imageViewFullScreen: TouchImageView? = null
    private var lLayoutCloseAlbumDetail: LinearLayout? = null
    internal var imageViewFullScreenCircular: CircleImageView? = null
    internal var glideManager: RequestManager? = null
    internal var progressBar:ProgressBar?=null
    /**
     * This is built when the activity object is constructed, using the application instance as
     * context, so each activity gets its own Picasso that onDestroy can shut down.
     */
    internal var picasso: Picasso? = Picasso.Builder(simpplr.getInstance())
            .downloader(OkHttp3Downloader(MyUtility.imageClient()))
            .build()

    private var mScaleGestureDetector: ScaleGestureDetector? = null
    /**
     * The scale accumulates across gestures and is kept between 0.1 and 10 by ScaleListener.
     */
    var mScaleFactor = 1.0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SharedPreferencesManager.getInstance().setAppRunningStatus(1)
        activityContext = this

        setContentView(R.layout.sf_profile_image_fullscreen_view)
        MyUtility.darkModeImagePlaceholderStickWhite(this, R.drawable.close_media)
        activityContext = this
        intent = getIntent()
        glideManager = Glide.with(simpplr.getInstance())
        progressBar = findViewById(R.id.progress_bar_top_detail) as ProgressBar
        imageViewFullScreen = findViewById(R.id.imageViewFullScreen) as TouchImageView
        imageViewFullScreenCircular = findViewById(R.id.imageViewFullScreenCircular) as CircleImageView

        // One brand colour tints the progress, background and indeterminate drawables, so the
        // spinner shows that colour whichever mode it draws in.
        val color = ColorStateList.valueOf(
                SharedPreferencesManager.getBrandColor())
        progressBar!!.progressTintList = color
        progressBar!!.backgroundTintList = color
        progressBar!!.indeterminateTintList = color
        progressBar!!.isIndeterminate = true

        lLayoutCloseAlbumDetail = findViewById(R.id.lLayoutCloseAlbumDetail) as LinearLayout
        lLayoutCloseAlbumDetail!!.setOnClickListener { v -> onBackPressed() }
        progressBar!!.visibility = View.VISIBLE
        // extras!! throws if the activity was started without extras. Kotlin's equals on a
        // nullable String returns false for null, so a missing "type" falls through to the
        // circular branch.
        if (getIntent().extras!!.getString("type").equals("cover")) {
            imageViewFullScreen!!.visibility = View.VISIBLE
            imageViewFullScreenCircular!!.visibility = View.GONE
            // The spinner is hidden on both success and error, so it never stays visible once the
            // load has ended.
            picasso!!.load(getIntent().extras!!.getString("imageUrl")).into(imageViewFullScreen, object : com.squareup.picasso.Callback {
                override fun onSuccess() {
                    progressBar!!.visibility = View.GONE
                }

                override fun onError(e: Exception?) {
                    progressBar!!.visibility = View.GONE
                }

            })

        } else {
            imageViewFullScreen!!.visibility = View.GONE
            imageViewFullScreenCircular!!.visibility = View.VISIBLE
            picasso!!.load(getIntent().extras!!.getString("imageUrl")).into(imageViewFullScreenCircular, object : com.squareup.picasso.Callback {
                override fun onSuccess() {
                    progressBar!!.visibility = View.GONE
                }

                override fun onError(e: Exception?) {
                    progressBar!!.visibility = View.GONE
                }

            })

        }
        // Only the circular view gets this touch listener, so pinch zoom here never affects the
        // cover view.
        mScaleGestureDetector = ScaleGestureDetector(this, ScaleListener())
        imageViewFullScreenCircular!!.setOnTouchListener(this)

    }

    /**
     * Takes a View so it fits a click-handler signature, but it ignores the view and just
     * finishes.
     */
    fun finish(view: View) {
        finish()
    }

    /**
     * The status is set to 2 and the orientation reset before Picasso is shut down and the
     * activity is destroyed.
     */
    override fun onDestroy() {
        SharedPreferencesManager.getInstance().setAppRunningStatus(2)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        picasso?.shutdown()
        super.onDestroy()

    }


    override fun onPause() {
        // Orientation is locked to portrait whenever the screen leaves the foreground, undoing the
        // sensor setting made in onResume.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        super.onPause()

    }

    override fun onResume() {
        // These flags lay out content behind the system bars, hide the status bar, and keep the
        // bars hidden after a swipe reveals them briefly.
        val newUiOptions = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

        getWindow().getDecorView().setSystemUiVisibility(newUiOptions)
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        val window = getWindow()

        // let the window draw the system bar backgrounds:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // finally change the color
        if (Build.VERSION.SDK_INT >= 21) {
            // The status bar colour can only be set from API 21 on, so older devices keep the
            // default colour.
            window.statusBarColor = SharedPreferencesManager.getBrandColor()
        }
        // While the activity is visible, the device sensor picks the orientation, and it is reset
        // to portrait in onPause.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
        super.onResume()
    }

    public override fun onSaveInstanceState(outState: Bundle) {


        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Every touch on the circular view goes to the scale detector, and the detector's return
        // value decides whether the event counts as consumed.
        return mScaleGestureDetector!!.onTouchEvent(event)
    }


    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
            // For example, a current scale of 1.0 and a gesture factor of 1.5 give 1.5. A product
            // of 20 is clamped to 10, and one of 0.05 is clamped to 0.1. Applying the same value
            // to X and Y keeps the image round.
            mScaleFactor *= scaleGestureDetector.getScaleFactor()
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f))
            imageViewFullScreenCircular!!.scaleX = mScaleFactor
            imageViewFullScreenCircular!!.scaleY = mScaleFactor
            imageViewFullScreenCircular!!.invalidate()
            return true
        }
    }
}
