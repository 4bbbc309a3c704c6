/*
 * Supplies inline images for HTML text through one shared Picasso, built the first time with an
 * OkHttp downloader from MyUtility and a listener that prints load failures. `getDrawable` returns
 * an empty placeholder drawable at once and starts a load into it. When the bitmap arrives, the
 * placeholder sizes itself to the screen and re-sets the TextView's text so the image appears.
 * Call `setText` with the TextView and an Activity context before any load finishes, because
 * sizing casts that context to Activity.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;

public class PicassoImageGetter implements Html.ImageGetter{

    /**
     * Static, so every instance shares one Picasso. The constructor builds it only while it is
     * still null.
     */
    static Picasso picasso = null;
    Context context;
    private TextView textView = null;

    public PicassoImageGetter() {
        if (picasso != null) {
            return;
        }
        picasso = new Picasso.Builder(simpplr.getInstance())
                .downloader(new OkHttp3Downloader(MyUtility.imageClient()))
                .listener(new Picasso.Listener() {
                    @Override
                    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                        exception.printStackTrace();
                    }
                })
                .build();
    }

    @Override
    public Drawable getDrawable(String source) {
        BitmapDrawablePlaceHolder drawable = new BitmapDrawablePlaceHolder();
        // The HTML source is appended to the stored base URL. A source of "a.png" becomes the base
        // followed by "a.png".
        String url = SharedPreferencesManager.getInstance_url() + source;
        picasso.load(url).into(drawable);
        return drawable;
    }

    public void setText(TextView text, Context context){
        this.context = context;
        this.textView = text;
    }

    private class BitmapDrawablePlaceHolder extends BitmapDrawable implements Target {

        protected Drawable drawable;
        private Rect mTempRect = new Rect();
        private Paint mBitmapPaint= new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(final Canvas canvas) {
            // Draws nothing until a bitmap has loaded.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            setDrawable(new BitmapDrawable(simpplr.getInstance().getResources(), bitmap));
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }

        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;

            // The space available is the screen width minus 90dp. For example, if 90dp is 270px
            // and dp conversion triples values, a 1080px screen leaves 810px. A 400x200 bitmap is
            // converted to 1200x600, which is wider than 810, so it is clamped to 810 wide. Its
            // 2:1 ratio then gives a height of 405.
            int reqWidth = drawable.getIntrinsicWidth();
            int reqHeight = drawable.getIntrinsicHeight();

            // Throws ClassCastException unless `setText` passed an Activity.
            Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels - MyUtility.convertDpToPixel(90f, context);;

            if (reqWidth < width) {
                reqWidth = MyUtility.convertDpToPixel(reqWidth, context);
                reqHeight = MyUtility.convertDpToPixel(reqHeight, context);
            }

            if (reqWidth > width) {
                float ratio = (float)drawable.getIntrinsicWidth()/drawable.getIntrinsicHeight();
                // For an ordinary positive pixel width, `getSize` returns the width unchanged.
                reqWidth = View.MeasureSpec.getSize(width);
                reqHeight = (int)(reqWidth / ratio);
            }

            drawable.setBounds(0, 0, reqWidth, reqHeight);
            // The placeholder's own bounds decide how much room the TextView leaves for the image
            // span. The inner bounds decide how the bitmap is drawn inside it.
            setBounds(0, 0, reqWidth, reqHeight);

            if(textView != null && textView.getText() != null){
                // Setting the same text again makes the TextView measure the span at its new size.
                // Without it, the image would keep its empty size.
                textView.setText(textView.getText());
            }
        }
    }
}
