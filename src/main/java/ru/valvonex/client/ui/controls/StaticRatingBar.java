/*
 * Draws a horizontal row of star images for a rating. The star count and colour come from XML
 * attributes, and each setRating call rebuilds the whole row, rounding the fraction to a full,
 * half or empty star.
 */
package ru.valvonex.client.ui.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.valvonex.client.R;

public class StaticRatingBar extends LinearLayout {
	/**
	 * Colour style 0 picks the black drawables; any other value picks red.
	 */
	private final int COLOR_STYLE_BLACK = 0;

	private int mStarCount = 10;
	private int mColorStyle;
	
	public StaticRatingBar(Context context) {
		this(context, null);
	}

	public StaticRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);				

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StaticRatingBar);		
		// Styleable index 1 is the star count and index 0 the colour style, defaulting to ten
		// stars and black.
		mStarCount = a.getInt(1, 10);
		mColorStyle = a.getInt(0, COLOR_STYLE_BLACK);
		a.recycle();
		
		// Builds an all-empty row so stars show before any rating is set.
		setRating(0);
		
	}

	public void setRating(double rating) {
		int iPart = (int) rating;
		double fPart = rating - iPart;
		// Fractions of 0.75 or more round up, so 3.8 gives four full stars and six empty.
		if (fPart >= 0.75) {
			iPart++;
		}
		
		removeAllViews();
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < mStarCount; i++) {
			ImageView temp = new ImageView(getContext());
			temp.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			if (i < iPart) {				
				if (mColorStyle == COLOR_STYLE_BLACK) {
					temp.setImageResource(R.drawable.ic_star_full_black);
				} else {
					temp.setImageResource(R.drawable.ic_star_full_red);
				}
			} else if (i == iPart && fPart > 0.25 && fPart < 0.75) {
				if (mColorStyle == COLOR_STYLE_BLACK) {
					temp.setImageResource(R.drawable.ic_star_half_black);
				} else {
					temp.setImageResource(R.drawable.ic_star_half_red);
				}
			} else {
				if (mColorStyle == COLOR_STYLE_BLACK) {
					temp.setImageResource(R.drawable.ic_star_empty_black);
				} else {
					temp.setImageResource(R.drawable.ic_star_empty_red);
				}				
			}
			addView(temp, lp);
		}
	}
}
