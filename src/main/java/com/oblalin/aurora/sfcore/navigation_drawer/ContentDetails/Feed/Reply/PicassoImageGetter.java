/*
 * Supplies images for HTML text shown in a TextView. Each image source is prefixed with the stored
 * base URL, loaded asynchronously through a static Picasso, and drawn through a placeholder
 * drawable that is returned at once. When a bitmap arrives, the placeholder is sized to fit the
 * screen and the TextView's text is set again so the layout picks up the new bounds. setText must
 * be called first with the TextView and a Context that is an Activity, because sizing casts the
 * context to Activity to read the display.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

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
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

public class PicassoImageGetter implements Html.ImageGetter {

    /**
     * Shared by all getters; a failed load only prints a stack trace and leaves its placeholder
     * empty.
     */
    static Picasso picasso = new Picasso.Builder(simpplr.getInstance()).downloader(new OkHttp3Downloader(MyUtility.imageClient())).listener(new Picasso.Listener() {
        @Override
        public void onImageLoadFailed(
                Picasso picasso, Uri uri, Exception exception) {
            exception.printStackTrace();
        }
    }).build();

    private TextView textView = null;
    Context context;

    @Override
    public Drawable getDrawable(String s) {
        // The returned placeholder starts with no inner drawable and empty bounds, so it takes no
        // space until onBitmapLoaded fills it.
        BitmapDrawablePlaceHolder drawable = new BitmapDrawablePlaceHolder();
        String ImageUrl = SharedPreferencesManager.getInstance_url() + s;
        picasso.load(ImageUrl).into(drawable);
        return drawable;
    }

    public void setText(TextView textView, Context context) {
        //We make the PicassoImageGetter hold the reference to the TextView,
        // which will allow us to refresh the TextView after each image loaded.
        this.context = context;
        this.textView = textView;
    }

    private class BitmapDrawablePlaceHolder extends BitmapDrawable implements Target {

        protected Drawable drawable;
        private Rect mTempRect = new Rect();
        private Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(final Canvas canvas) {
            // Only the loaded image is drawn; before loading, nothing is drawn.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            setDrawable(new BitmapDrawable(simpplr.getInstance().getResources(), bitmap));
        }

        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
            int imgWidth = drawable.getIntrinsicWidth();
            int imgHeight = drawable.getIntrinsicHeight();

            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            // Widest the image may be: screen width less a 90dp margin
            int screenWidth = displayMetrics.widthPixels - MyUtility.convertDpToPixel(90, context);

            // Images narrower than screenWidth are first scaled up by convertDpToPixel. Anything
            // then wider than screenWidth is shrunk to it using the intrinsic aspect ratio. For
            // example, if screenWidth is 810 and the conversion turns a 400x200 image into
            // 1200x600, the second check yields 810 by 405.
            if (imgWidth < screenWidth) {
                imgWidth = MyUtility.convertDpToPixel(imgWidth, context);
                imgHeight = MyUtility.convertDpToPixel(imgHeight, context);
            }
            if (imgWidth > screenWidth) {
                float aspectRatio = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                // MeasureSpec.getSize keeps only the size bits, which for a screen-width value is
                // the value itself.
                imgWidth = View.MeasureSpec.getSize(screenWidth);
                imgHeight = (int) (imgWidth / aspectRatio);
            }
            // The inner drawable and this wrapper get the same bounds: the text layout measures
            // the wrapper, while draw delegates to the inner drawable.
            drawable.setBounds(0, 0, imgWidth, imgHeight);
            setBounds(0, 0, imgWidth, imgHeight);

            if (textView != null && textView.getText() != null) {
                textView.setText(textView.getText());
            }
        }

        /**
         * Failures and the pre-load phase are ignored, so a failed image stays as an empty,
         * zero-size placeholder.
         */
        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    }
}
