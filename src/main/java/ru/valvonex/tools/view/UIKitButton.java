/*
 * Builds a compound button by inflating a layout with an icon, a title line, an optional subtitle
 * line and a progress spinner into this RelativeLayout, then styling them from XML attributes.
 * Each constructor calls init, which reads the attributes (checking for a resource reference
 * before an inline value), sizes the icon and spinner, and builds per-state text colors and a
 * background through ViewStateHelper. The iviButtonStyle value chooses between a solid fill and a
 * transparent outlined look. After construction, showLoader swaps the content for the spinner, and
 * setEnabled passes the enabled flag to the children so their state-dependent colors follow the
 * button.
 */
package ru.valvonex.tools.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.graphics.ColorUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.valvonex.tools.R;

public class UIKitButton extends RelativeLayout {
	private ImageView mIcon;
	private TextView mFirstLine;
	private TextView mSecondLine;
	private ProgressBar mProgress;
	/**
	 * Set from iviSubTitleVisible during init; the subtitle is GONE unless it is true.
	 */
	private boolean mIsVisibleSecondLine = false;

	/**
	 * Without attributes every default in init applies: red fill, white title, style 0 and no
	 * icon.
	 */
	public UIKitButton(Context context) {
		super(context);
		init(context, null);
	}

	public UIKitButton(Context context, AttributeSet attrs){
		super(context, attrs);
		init(context, attrs);
	}

	public UIKitButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	/**
	 * Runs once per instance from a constructor; the child fields stay null until the lookups
	 * below finish.
	 */
	private void init(Context context, AttributeSet attrs) {
		final LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as root attaches the inflated children directly to the button, so the
		// returned view is this button and the lookups below search it.
		final View view = layoutInflater.inflate(R.layout.uikit_button, this);
		mIcon = view.findViewById(R.id.icon);
		mFirstLine = view.findViewById(R.id.first_line);
		mSecondLine = view.findViewById(R.id.second_line);
		mProgress = view.findViewById(R.id.progress);

		// Defaults used when attrs is null; they also remain for every attribute after the one
		// that threw, since the catch below ends the reading there.
		int btnColor = Color.RED;
		int borderColor = Color.WHITE;
		int borderWidth = 0;
		int cornerRadius = 0;
		String firstLineText = "";
		String secondLineText = "";
		int firstLineColor = Color.WHITE;
		int btnStyle = 0;
		int iconRightPadding = 0;
		int iconTopPadding = 0;
		int iconSize = 0;
		int progressSize = 0;
		// -1 means no icon; setIcon hides the icon for any id of 0 or below.
		int icon = -1;

		if (attrs!=null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UIKitButton);
			try {
				// Each attribute is first probed for a resource reference; -1 means an inline
				// value, which is then read with the same default as above.
				int resId = a.getResourceId(R.styleable.UIKitButton_iviButtonColor, -1);
				if (resId == -1) {
					btnColor = a.getColor(R.styleable.UIKitButton_iviButtonColor, Color.RED);
				} else {
					btnColor = ContextCompat.getColor(context, resId);
				}

				resId = a.getResourceId(R.styleable.UIKitButton_iviCornerRadius, -1);
				if (resId == -1) {
					cornerRadius = a.getDimensionPixelSize(R.styleable.UIKitButton_iviCornerRadius, 0);
				} else {
					cornerRadius = context.getResources().getDimensionPixelOffset(resId);
				}

				resId = a.getResourceId(R.styleable.UIKitButton_iviBorderColor, -1);
				if (resId == -1) {
					borderColor = a.getColor(R.styleable.UIKitButton_iviBorderColor, Color.WHITE);
				} else {
					borderColor = ContextCompat.getColor(context, resId);
				}

				resId = a.getResourceId(R.styleable.UIKitButton_iviBorderWidth, -1);
				if (resId == -1) {
					borderWidth = a.getDimensionPixelSize(R.styleable.UIKitButton_iviBorderWidth, 0);
				} else {
					borderWidth = context.getResources().getDimensionPixelSize(resId);
				}
				// 0 selects the filled style and 1 the outlined one; any other value leaves the
				// background untouched and the text colors without per-state variants.
				btnStyle = a.getInt(R.styleable.UIKitButton_iviButtonStyle, 0);

				resId = a.getResourceId(R.styleable.UIKitButton_iviTitleTextStyle, -1);
				if (resId != -1) {
					// Style resources are applied before the colors and texts further down, so
					// those later calls win over anything the style sets.
					readAndSetTextAttrs(mFirstLine, resId);
				}
				resId = a.getResourceId(R.styleable.UIKitButton_iviSubTitleTextStyle, -1);
				if (resId != -1) {
					readAndSetTextAttrs(mSecondLine, resId);
				}

				//Set text's settings
				resId = a.getResourceId(R.styleable.UIKitButton_iviTextColor, -1);
				if (resId == -1) {
					firstLineColor = a.getColor(R.styleable.UIKitButton_iviTextColor, Color.WHITE);
				} else {
					firstLineColor = ContextCompat.getColor(getContext(), resId);
				}
				resId = a.getResourceId(R.styleable.UIKitButton_iviTitleText, -1);
				if (resId == -1) {
					firstLineText = a.getString(R.styleable.UIKitButton_iviTitleText);
				} else {
					firstLineText = context.getString(resId);
				}
				resId = a.getResourceId(R.styleable.UIKitButton_iviSubTitleText, -1);
				if (resId == -1) {
					secondLineText = a.getString(R.styleable.UIKitButton_iviSubTitleText);
				} else {
					secondLineText = context.getString(resId);
				}
				mIsVisibleSecondLine = a.getBoolean(R.styleable.UIKitButton_iviSubTitleVisible, false);

				//Set icon's settings
				resId = a.getResourceId(R.styleable.UIKitButton_iviIconSize, -1);
				if (resId == -1) {
					iconSize = a.getDimensionPixelSize(R.styleable.UIKitButton_iviIconSize, 0);
				} else {
					iconSize = context.getResources().getDimensionPixelSize(resId);
				}
				resId = a.getResourceId(R.styleable.UIKitButton_iviIconRightPadding, -1);
				if (resId == -1) {
					iconRightPadding = a.getDimensionPixelSize(R.styleable.UIKitButton_iviIconRightPadding, 0);
				} else {
					iconRightPadding = context.getResources().getDimensionPixelSize(resId);
				}
				resId = a.getResourceId(R.styleable.UIKitButton_iviIconTopPadding, -1);
				if (resId == -1) {
					iconTopPadding = a.getDimensionPixelSize(R.styleable.UIKitButton_iviIconTopPadding, 0);
				} else {
					iconTopPadding = context.getResources().getDimensionPixelSize(resId);
				}
				// Read only as a resource id, so the icon must be a drawable reference, not an
				// inline value.
				icon = a.getResourceId(R.styleable.UIKitButton_iviIcon, -1);


				resId = a.getResourceId(R.styleable.UIKitButton_iviProgressSize, -1);
				if (resId == -1) {
					progressSize = a.getDimensionPixelSize(R.styleable.UIKitButton_iviProgressSize, 0);
				} else {
					progressSize = context.getResources().getDimensionPixelSize(resId);
				}
			} catch (Exception e){
				e.printStackTrace();
			} finally {
				// Recycled in finally so the array is released even after an exception.
				a.recycle();
			}
		}

		//Icon settings
		MarginLayoutParams iconParams = (MarginLayoutParams)mIcon.getLayoutParams();
		// Without a positive iviIconSize the icon keeps the size from the layout. Only the top
		// and right margins are replaced; left and bottom keep the layout values.
		if (iconSize > 0) {
			iconParams.height = iconSize;
			iconParams.width = iconSize;
		}
		iconParams.setMargins(iconParams.leftMargin, iconTopPadding, iconRightPadding, iconParams.bottomMargin);
		mIcon.setLayoutParams(iconParams);
		setIcon(icon);
		// SRC_IN keeps the spinner's shape but paints it solid white, whatever the button color.
		mProgress.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
		if (progressSize > 0){
			ViewGroup.LayoutParams progressParams = mProgress.getLayoutParams();
			progressParams.height = progressSize;
			progressParams.width = progressSize;
			mProgress.setLayoutParams(progressParams);
		}


		//Texts settings
		mFirstLine.setTextColor(firstLineColor);
		mFirstLine.setText(firstLineText);
		// Alpha 179 of 255 is about 70% opacity; styles 0 and 1 replace this plain color with
		// state lists below.
		int secondLineColor = ColorUtils.setAlphaComponent(firstLineColor, 179);
		mSecondLine.setTextColor(secondLineColor);
		mSecondLine.setText(secondLineText);
		mSecondLine.setVisibility(mIsVisibleSecondLine?VISIBLE:GONE);

		//setBackground
		switch (btnStyle){
			// Filled style varies the fill's HSL lightness per state. For btnColor #FF0000
			// (lightness 0.5), pressed gets 0.42, about #D60000, and focused 0.57, about #FF2424;
			// disabled keeps the color at alpha 85, about a third opaque.
			case 0:{
				//Filled button colors
				ColorStateList firstLineTextColorsList = ViewStateHelper.getColorStateList(
						new int[]{
								firstLineColor, // PRESSED
								ColorUtils.setAlphaComponent(firstLineColor, 85), //DISABLED
								firstLineColor, // FOCUSED
								firstLineColor // NORMAL
						}
				);
				mFirstLine.setTextColor(firstLineTextColorsList);
				int subLineColor = ColorUtils.setAlphaComponent(firstLineColor, 179);
				ColorStateList secondLineTextColorsList = ViewStateHelper.getColorStateList(
						new int[]{
								subLineColor, // PRESSED
								ColorUtils.setAlphaComponent(firstLineColor, 127), //DISABLED
								subLineColor, // FOCUSED
								subLineColor // NORMAL
						}
				);
				mSecondLine.setTextColor(secondLineTextColorsList);
				// The array order must match what generateFillButtonStateList expects: pressed,
				// disabled, focused, normal.
				int[] fillColors = new int[]{
						ViewStateHelper.correctColorLightness(btnColor, -0.08f), //PRESSED
						ColorUtils.setAlphaComponent(btnColor, 85), //DISABLED
						ViewStateHelper.correctColorLightness(btnColor, 0.07f), //FOCUSED
						btnColor //NORMAL
				};

				StateListDrawable buttonFillBackground = ViewStateHelper.generateFillButtonStateList(fillColors, cornerRadius);
				setBackground(buttonFillBackground);
				break;
			}
			// Outlined style: the background stays transparent except for a faint pressed tint
			// (alpha 21), and the border alpha carries the state: 179 when pressed or focused, 77
			// normal, 39 disabled.
			case 1:{
				//Transparent button
				int textColor = ColorUtils.setAlphaComponent(firstLineColor, 127);
				//Text colors settings
				ColorStateList firstLineTextColorsList = ViewStateHelper.getColorStateList(
						new int[]{
								firstLineColor, // PRESSED
								textColor, //DISABLED
								firstLineColor, // FOCUSED
								firstLineColor // NORMAL
						}
				);
				mFirstLine.setTextColor(firstLineTextColorsList);
				// Both lines share one list here, so the subtitle loses the dimmer 179 alpha it
				// gets in the filled style.
				mSecondLine.setTextColor(firstLineTextColorsList);
				//Button border settings
				int[] fillColors = new int[]{
						ColorUtils.setAlphaComponent(borderColor, 21), //PRESSED
						Color.TRANSPARENT, //DISABLED
						Color.TRANSPARENT, //FOCUSED
						Color.TRANSPARENT //NORMAL
				};
				int[] borderColors = new int[]{
						ColorUtils.setAlphaComponent(borderColor, 179), //PRESSED
						ColorUtils.setAlphaComponent(borderColor, 39), //DISABLED
						ColorUtils.setAlphaComponent(borderColor, 179), //FOCUSED
						ColorUtils.setAlphaComponent(borderColor, 77) //NORMAL
				};
				//Button border state list drawable
				StateListDrawable buttonBorderBackground = new StateListDrawable();
				// The previous state's drawable fades out over 50 ms when the state changes.
				buttonBorderBackground.setExitFadeDuration(50);
				// StateListDrawable uses the first entry whose states match, so the order of
				// addition sets priority: a button that is pressed and focused shows the pressed
				// look, and the empty state set added last matches every remaining case.
				for (int i = 0; i < 4; i++) {
					switch (i) {
						case 0: //State pressed
							buttonBorderBackground.addState(
									new int[]{android.R.attr.state_pressed},
									ViewStateHelper.getBorderRoundCornerDrawable(
											fillColors[0],
											borderColors[0],
											cornerRadius,
											borderWidth
									)
							);
							break;
						case 1: //State disabled
							buttonBorderBackground.addState(
									new int[]{-android.R.attr.state_enabled},
									ViewStateHelper.getBorderRoundCornerDrawable(
											fillColors[1],
											borderColors[1],
											cornerRadius,
											borderWidth
									)
							);
							break;
						case 2: // State focused
							buttonBorderBackground.addState(
									new int[]{android.R.attr.state_focused},
									ViewStateHelper.getBorderRoundCornerDrawable(
											fillColors[2],
											borderColors[2],
											cornerRadius,
											borderWidth
									)
							);
							break;
						default: //State standard
							buttonBorderBackground.addState(
									new int[]{},
									ViewStateHelper.getBorderRoundCornerDrawable(
											fillColors[3],
											borderColors[3],
											cornerRadius,
											borderWidth
									)
							);
							break;
					}
				}
				//setBackground
				setBackground(buttonBorderBackground);
				break;
			}
		}

	}

	/**
	 * <p> Method that sets a loading state on the button.
	 * <br/>
	 * The method hides the button text and icon, shows the {@link ProgressBar}
	 * and makes the button not clickable.
	 */
	public final void showLoader(){
		// INVISIBLE rather than GONE keeps the text's space, so the button does not resize while
		// loading.
		mFirstLine.setVisibility(INVISIBLE);
		// Views that are already GONE stay GONE, so the loader does not reserve space for a hidden
		// subtitle or icon.
		if (mSecondLine.getVisibility()!=GONE)
			mSecondLine.setVisibility(INVISIBLE);
		if (mIcon.getVisibility()!=GONE)
			mIcon.setVisibility(INVISIBLE);
		mProgress.setVisibility(VISIBLE);
		setClickable(false);
	}

	/**
	 * The children need their own enabled flag because their ColorStateLists choose the disabled
	 * color from the child's state, not the parent's.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		mIcon.setEnabled(enabled);
		mFirstLine.setEnabled(enabled);
		mSecondLine.setEnabled(enabled);
	}

	public void setTitle(CharSequence text) {
		mFirstLine.setText(text);
	}

	public void setTitle(@StringRes int resId) {
		mFirstLine.setText(resId);
	}

	public void setSubTitle(CharSequence text) {
		mSecondLine.setText(text);
	}

	public void setSubTitle(@StringRes int resId) {
		mSecondLine.setText(resId);
	}

	/**
	 * Visibility is left unchanged, so a drawable set after setIcon(int) hid the icon stays hidden
	 * until setIconVisibility is called.
	 */
	public void setIcon(Drawable drawable) {
		mIcon.setImageDrawable(drawable);
	}
	/**
	 * Ids of 0 or below hide the icon (GONE) instead of clearing the image, which also removes its
	 * space from the layout.
	 */
	public void setIcon(@DrawableRes int resId) {
		if (resId <= 0) {
			mIcon.setVisibility(GONE);
		} else {
			mIcon.setImageResource(resId);
			mIcon.setVisibility(VISIBLE);
		}
	}

	public void setIconVisibility(int visibility) {
		mIcon.setVisibility(visibility);
	}

	/**
	 * Reads textSize, fontFamily and lineHeight from a style resource and applies them to the
	 * view. Indices 0 to 2 below are positions in textAttrs, so reordering that array changes
	 * which value each read returns.
	 */
	@SuppressLint("ResourceType")
	private void readAndSetTextAttrs(TextView view, int resId){
		// 16 is in pixels, because the size is applied with COMPLEX_UNIT_PX.
		int textSize = 16;
		int fontFamily = R.font.roboto_medium;
		int lineHeight = 0;
		final int[] textAttrs = new int[]{
				android.R.attr.textSize,
				android.R.attr.fontFamily,
				R.attr.lineHeight
		};
		TypedArray a = view.getContext().obtainStyledAttributes(resId, textAttrs);
		try {
			textSize = a.getDimensionPixelSize(0, 16);
			fontFamily = a.getResourceId(1, R.font.roboto_medium);

			// lineHeight may be a dimension reference or an inline value, and it is 0 when absent.
			int sizeResId = a.getResourceId(2, -1);
			if (sizeResId == -1) {
				lineHeight = a.getDimensionPixelSize(2, 0);
			} else {
				lineHeight = getResources().getDimensionPixelSize(sizeResId);
			}
		} catch (Exception e){
			e.printStackTrace();
		} finally {
			a.recycle();
		}

		Typeface tf = null;
		try {
			// A font that fails to load is ignored, and the view keeps its current typeface.
			tf = ResourcesCompat.getFont(getContext(), fontFamily);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		if (tf!=null) {
			view.setTypeface(tf);
		}

		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		// Line height is applied only to CustomFontTextView; for other TextViews the value read
		// above is dropped.
		if (view instanceof CustomFontTextView){
			((CustomFontTextView)view).setLineHeight(lineHeight);
		}
	}
}
