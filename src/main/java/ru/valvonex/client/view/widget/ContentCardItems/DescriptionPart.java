/*
 * Shows a description text that can be collapsed to a fixed number of lines or expanded to its
 * full height with a height animation. init inflates the layout and wires both the expand button
 * and the view around it to onClick. setText fills the text and, through a size listener, has
 * setAnimationSettings recompute the collapsed and expanded pixel heights. onClick toggles
 * isExpanded, swaps the icon and runs a new DescriptionAmination between those two heights, so the
 * heights must be computed before the first click. A value passed to setMaxLines takes effect only
 * at the next height computation.
 */
package ru.valvonex.client.view.widget.ContentCardItems;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.CustomFont;
import ru.valvonex.client.view.widget.ChangedTextView;

public class DescriptionPart extends LinearLayout implements View.OnClickListener {
	/**
	 * Collapsed and expanded heights in pixels. Only setAnimationSettings sets them, and each
	 * animation built in onClick receives them.
	 */
	private int mStartAnimationHeight;
	private int mEndAnimationHeight;
	public static final int MAX_LINES_7 = 7;
	public static final int MAX_LINES_DEFAULT = 4;
	private ChangedTextView description;
	private ImageButton expand;
	private View expandView;
	private int ITEMS_ANIMATION_TIME = 500;
	private boolean isExpanded = false;
	private DescriptionAmination mAnimation = null;
	private int maxLines = MAX_LINES_DEFAULT;
	private Animation.AnimationListener mAnimationListener = new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
		}
	};

	public DescriptionPart(Context context) {
		super(context);
		init(context);
	}
	
	public DescriptionPart(Context context, AttributeSet set) {
		super(context, set);
		init(context);		
	}

	public DescriptionPart(Context context, AttributeSet set, int defStyle) {
		super(context, set, defStyle);
		init(context);
	}
	
	private void init(Context context) {
		final LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.film_serial_description_part, this);
		final LinearLayout mainView = (LinearLayout) findViewById(R.id.description);
		description = (ChangedTextView) mainView.findViewById(R.id.text_description);
		description.setTextStyle(CustomFont.ROBOTO.Light);
		expandView = (View) mainView.findViewById(R.id.expand_view);
		// Focus that lands on the wrapper view is handed to the expand button. expand is assigned
		// below, but the callback only runs after init has finished.
		expandView.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus) {
					expand.requestFocus(); 
				}
				
			}
		});
		expand = (ImageButton) mainView.findViewById(R.id.expand);
		expand.setOnClickListener(this);
	}
	
	public void setText(String text, int expanderVisibility) {
		description.setText(text);
		// This listener is registered whether or not the expander is visible, so every later size
		// change recomputes both heights. getLineCount reports 0 until the text has been laid out,
		// which is why the recomputation also runs on size changes.
		description.setOnSizeChangeListener(new ChangedTextView.OnSizeChangeListener() {
			@Override
			public void onSizeChange(int w, int h, int oldw, int oldh) {
				setAnimationSettings(DescriptionPart.this.description); 				
			}
		});  
		if (expanderVisibility == View.VISIBLE) {
			setAnimationSettings(description);
			setExpandViewSettings(expanderVisibility);
		} else {
			// Without an expander the text is only cut at maxLines, so setMaxLines has to be
			// called before setText for its value to apply here.
			description.setMaxLines(maxLines);
		}
	}
	
	private void setAnimationSettings(final ChangedTextView view) {
		final int lineHeight = view.getLineHeight();
		final int realLines = view.getLineCount();
		final int bottomPadding = view.getPaddingBottom();
		final int topPadding = view.getPaddingTop();
		// Example: a line height of 20, maxLines 4 and padding of 8 top and 8 bottom give 20*4+16
		// = 96; with 10 real lines the expanded height is 20*10+16 = 216.
		mStartAnimationHeight = lineHeight * maxLines + bottomPadding + topPadding;
		mEndAnimationHeight = lineHeight * realLines + bottomPadding + topPadding;
		// The height for the current state is applied directly, without animation, so a
		// recomputation keeps an expanded text expanded.
		if (isExpanded) {
			view.getLayoutParams().height = mEndAnimationHeight;
			view.requestLayout();
		} else {
			view.getLayoutParams().height = mStartAnimationHeight;
			view.requestLayout();
		}
	}
	
	private void setExpandViewSettings(int expanderVisibility) {
		expandView.setVisibility(expanderVisibility);
		expandView.setClickable(true);
		expandView.setOnClickListener(this);
		if (isExpanded) {
			expand.setImageResource(R.drawable.ic_collapse);
		} else {
			expand.setImageResource(R.drawable.ic_expand);
		}
	}

	@Override
	public void onClick(View v) {
		if (mAnimation != null) {
			mAnimation.setInitialHeight();
		}
		// Collapsing passes 1 and expanding passes 0 as the third argument. Both pass the same
		// start and end heights, so that flag alone sets the direction.
		if (isExpanded) {
			isExpanded = false;
			mAnimation = new DescriptionAmination(description, ITEMS_ANIMATION_TIME, 1, mStartAnimationHeight, mEndAnimationHeight);
			mAnimation.setAnimationListener(mAnimationListener);
			expand.setImageResource(R.drawable.ic_expand);
		} else {
			mAnimation = new DescriptionAmination(description, ITEMS_ANIMATION_TIME, 0, mStartAnimationHeight, mEndAnimationHeight);
			mAnimation.setAnimationListener(mAnimationListener);
			expand.setImageResource(R.drawable.ic_collapse);
			isExpanded = true;
		}
		description.startAnimation(mAnimation);		
	}
	
	public ChangedTextView getDescriptionTextView() {
		return description;
	}
	
	public void setMaxLines(int maxLines) {
		this.maxLines = maxLines;
	}

	public void setTextColor(int color) {
		description.setTextColor(color);
	}

}
