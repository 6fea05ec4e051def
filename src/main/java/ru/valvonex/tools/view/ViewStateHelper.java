package ru.valvonex.tools.view;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.ColorInt;
import android.support.v4.graphics.ColorUtils;

/*
 * Helper class for view elements (such as: Buttons, TextView's and other elements) states creating.
 *
 * @see StateListDrawable
 * @see GradientDrawable
 * @see ColorStateList
 */
public final class ViewStateHelper {

	/**
	 * The <code>generateFillButtonStateList</code> method creates {@link StateListDrawable} element from custom state list and
	 * from array of colors which will represent state list items and filled button's {@link GradientDrawable} elements
	 * for each state item
	 *
	 * @param fillColors array of fill button element's {@link GradientDrawable} colors
	 * @param cornerRadius {@link GradientDrawable} corner radius for {@link StateListDrawable} item
	 * @return {@link StateListDrawable} item based on filled buttons
	 *
	 */
	public static StateListDrawable generateFillButtonStateList(final int[] fillColors, final int cornerRadius){
		// fillColors needs at least four entries in the order pressed, disabled, focused, normal;
		// fewer throw ArrayIndexOutOfBoundsException. Each state gets its own drawable instance.
		final StateListDrawable res = new StateListDrawable();
		// 50 ms fade when leaving a state.
		res.setExitFadeDuration(50);
		// The first matching state wins, so pressed takes priority over disabled and focused. The
		// empty set must be added last, or it would match every state.
		for(int i = 0; i < 4; i++){
			switch (i){
				case 0: //Pressed
					res.addState(
							new int[] {android.R.attr.state_pressed},
							getFillRoundCornerDrawable(fillColors[0], cornerRadius)
					);
					break;
				case 1: //Disabled
					res.addState(
							new int[] { -android.R.attr.state_enabled },
							getFillRoundCornerDrawable(fillColors[1], cornerRadius)
					);
					break;
				case 2: //Focused
					res.addState(
							new int[] {android.R.attr.state_focused},
							getFillRoundCornerDrawable(fillColors[2], cornerRadius)
					);
					break;
				default: //Normal
					res.addState(
							new int[] {},
							getFillRoundCornerDrawable(fillColors[3], cornerRadius)
					);
					break;
			}
		}
		return res;
	}

	/**
	 * The <code>getFillRoundCornerDrawable</code> method creates and sets {@link GradientDrawable} element
	 * of a rectangular shape by passing only the background color and the radius of the rounding angles
	 *
	 * @param color {@link GradientDrawable} background color
	 * @param radius corner radius of {@link GradientDrawable}
	 * @return {@link GradientDrawable} element with rectangular shape, background color and round corners
	 *
	 */
	private static GradientDrawable getFillRoundCornerDrawable(int color, int radius){
		// The element is initialized by default as a rectangle
		GradientDrawable roundCornerDrawable = new GradientDrawable();
		roundCornerDrawable.setShape(GradientDrawable.RECTANGLE);
		// The radius is in pixels and applies to all four corners.
		roundCornerDrawable.setCornerRadius(radius);
		roundCornerDrawable.setColor(color);
		return roundCornerDrawable;
	}

	/**
	 * The getBorderRoundCornerDrawable method creates and sets {@link GradientDrawable} element
	 * of a rectangular shape by passing only the background color, the radius of the rounding angles,
	 * as well as the width and color of the border of the element
	 *
	 * @param fillColor {@link GradientDrawable} background color
	 * @param borderColor {@link GradientDrawable} border color
	 * @param borderWidth {@link GradientDrawable} border width
	 * @param cornerRadius corner radius of {@link GradientDrawable}
	 * @return {@link GradientDrawable} element with rectangular shape, background color, round corners and border
	 *
	 */
	static GradientDrawable getBorderRoundCornerDrawable(int fillColor, @ColorInt int borderColor, int cornerRadius, int borderWidth){

		// The fill and the stroke share one drawable, so the border follows the same corner
		// radius.
		GradientDrawable border = getFillRoundCornerDrawable(fillColor, cornerRadius);
		// The stroke is drawn borderWidth pixels wide in borderColor.
		border.setStroke(borderWidth, borderColor);
		return border;
	}

	/**
	 * The correctColorLightness method converts the color to the HSL model
	 * (hue, saturation, lightness) and adds the corrective value given as a
	 * parameter to the lightness component
	 *
	 * @param originalColor accepts the color value as an argument{@link ColorInt}
	 * @param lightContext the corrective value of lightness for color
	 * @return New color with corrected lightness{@link ColorInt}
	 *
	 */
	@ColorInt
	public static int correctColorLightness(@ColorInt int originalColor, float lightContext){
		final float[] hsl = new float[3];
		ColorUtils.colorToHSL(originalColor, hsl);
		// Lightness is not clamped here; a correction larger than the remaining range pushes it
		// outside 0..1 before conversion.
		hsl[2]+=lightContext;
		return ColorUtils.HSLToColor(hsl);
	}

	/**
	 * The getColorStateList method creates {@link ColorStateList} from the array of colors,
	 * which are the colors of the states set by the array with states identifiers
	 *
	 * @param colors array with colors for each element state
	 * @return New object of type ColorStateList for all states of the element
	 *
	 */
	public static ColorStateList getColorStateList(@ColorInt int[] colors){
		// The state sets run parallel to colors, which needs four entries in the order pressed,
		// disabled, focused, normal. The first match wins, so the empty set goes last as the
		// default.
		final int[][] states = new int[4][];
		for (int i = 0; i < 4; i++) {
			switch (i) {
				case 0: //State pressed
					states[0] = new int[]{android.R.attr.state_pressed};
					break;
				case 1: //State disabled
					states[1] = new int[]{-android.R.attr.state_enabled};
					break;
				case 2: // State focused
					states[2] = new int[]{android.R.attr.state_focused};
					break;
				default: //State standard
					states[3] = new int[]{};
					break;
			}
		}
		return new ColorStateList(states, colors);
	}
}
