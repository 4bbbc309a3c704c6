/*
 * Text view that draws with one Roboto Regular typeface shared by every instance, loaded through
 * FontCache when the view is built from XML, and that reports itself to accessibility services as
 * a Button when its tag equals the accessibility string.
 */
package com.oblalin.aurora.commons.views.customtextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import com.oblalin.aurora.commons.R;

import com.oblalin.aurora.commons.utils.FontCache;

public final class CustomTextView_Regular extends AppCompatTextView {

	/**
	 * Static, so the font is looked up once and reused; null until the first XML-built view loads
	 * it.
	 */
	private static Typeface mTypeface;

	public CustomTextView_Regular(Context context) {
		super(context);
	}

	@Override
	public CharSequence getAccessibilityClassName() {
		if (getTag() == null) {
			return super.getAccessibilityClassName();
		}else {
			// Any other tag falls through to the default class name.
			if (getTag().equals(getContext().getString(R.string.accessibility))) {
				return Button.class.getName();
			}
		}

		return super.getAccessibilityClassName();
	}


	public CustomTextView_Regular(Context context, AttributeSet attrs) {
		super(context, attrs);

		if (mTypeface == null) {
			mTypeface = FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf");
		}

		setTypeface(mTypeface);
	}

	public CustomTextView_Regular(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		if (mTypeface == null) {
			mTypeface = FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf");
		}

		setTypeface(mTypeface);
	}
}
