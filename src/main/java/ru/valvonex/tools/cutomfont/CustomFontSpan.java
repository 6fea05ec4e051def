/*
 * Text span that applies a CustomFont family and style to a range of text both while it is
 * measured and while it is drawn. Font and style are held as enum values and parcelled as their
 * two ordinals, so the int constructor is the path back from a Parcel. Each measure or draw call
 * resolves the cached Typeface through CustomFont, using the application context from EventBus. It
 * then fakes any bold or italic the paint already asked for but the new face lacks, and narrows
 * the text width.
 */
package ru.valvonex.tools.cutomfont;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.ParcelableSpan;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.Assert;

/**
 * Класс, устанавливающий шрифт и стиль шрифта для {@code Spannable}
 */
public class CustomFontSpan extends MetricAffectingSpan implements ParcelableSpan {
	/**
	 * Константа для идентификации спана.
	 */
	public static final int CUSTOM_FONT_SPAN = 1000;

	/**
	 * Коэффициент сжатия шрифта по ширине при измерении.
	 */
	public final static float MEASURE_CORRECT_FACTOR = 0.9f;

	private final CustomFont          mFont;
	private final CustomFont.Style    mStyle;

	public CustomFontSpan(final CustomFont font, final CustomFont.Style style) {
		Assert.assertNotNull("font == null : 4028818A54E79A2E0154E79A2E7B0000", font);
		Assert.assertNotNull("style == null : 4028818A54E79A2E0154E79A5D110001", style);
		mFont = font;
		mStyle = style;
	}

	/**
	 * Создаем CustomFontSpan по позициям в перечислениях {@code CustomFont} и {@code CustomFont.Style}
	 * @param fontIndex позиция шрифта в перечислении {@code CustomFont}
	 * @param styleIndex позиция стиля в перечислении {@code CustomFont.Style}
	 */
	public CustomFontSpan(final int fontIndex, final int styleIndex) {
		// Indexes depend on declaration order, so a span written under one enum order must be read
		// under the same order.
		final CustomFont[] fonts = CustomFont.values();
		final CustomFont.Style[] styles = CustomFont.Style.values();
		Assert.assertTrue("fontIndex < 0 || CustomFont.values().length <= fontIndex : 4028818A54E79A2E0154E79B17740002", fontIndex >= 0 && fontIndex < fonts.length);
		Assert.assertTrue("styleIndex < 0 || CustomFont.Style.values().length <= styleIndex : 4028818A54E79A2E0154E79B62D80003", styleIndex >= 0 && styleIndex < styles.length);

		mFont = fonts[fontIndex];
		mStyle = styles[styleIndex];
	}

	/**
	 * Reads the font ordinal, then the style ordinal. Java evaluates arguments left to right,
	 * which matches the write order in writeToParcelInternal.
	 */
	public CustomFontSpan(final Parcel src) {
		this(src.readInt(), src.readInt());
	}

	/**
	 * Both ParcelableSpan id methods return CUSTOM_FONT_SPAN, which StyledFontSpan's 1001 keeps
	 * distinct.
	 */
	@Override
	public int getSpanTypeId() {
		return getSpanTypeIdInternal();
	}

	@Override
	public int getSpanTypeIdInternal() {
		return CUSTOM_FONT_SPAN;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		writeToParcelInternal(dest, flags);
	}

	@Override
	public void writeToParcelInternal(final Parcel dest, final int flags) {
		// The two ordinals written here are exactly what the Parcel constructor reads back.
		dest.writeInt(mFont.ordinal());
		dest.writeInt(mStyle.ordinal());
	}

	@Override
	public void updateMeasureState(final TextPaint tp)  {
		applyCustomFont(tp, mFont, mStyle);
		// Measurement narrows glyphs to MEASURE_CORRECT_FACTOR (0.9 of normal width), and
		// updateDrawState draws them at the same scale.
		tp.setTextScaleX(MEASURE_CORRECT_FACTOR);
	}

	@Override
	public void updateDrawState(final TextPaint tp)  {
		applyCustomFont(tp, mFont, mStyle);
		tp.setTextScaleX(MEASURE_CORRECT_FACTOR);
	}

	private static void applyCustomFont(final Paint paint, final CustomFont font, final CustomFont.Style style) {
		final Typeface oldTypeface = paint.getTypeface();
		// A paint with no typeface counts as plain style, so nothing gets faked.
		final int oldStyle = oldTypeface == null ? 0 : oldTypeface.getStyle();
		final Typeface newTypeface = CustomFont.getTypeface(EventBus.getInst().getApplicationContext(), font, style);

		// These are the style bits the paint's current face asks for that the new face does not
		// supply. Example: old BOLD_ITALIC (3) with a new face reporting BOLD (1) gives 3 & ~1 =
		// 2, so only italic is simulated.
		final int fake = oldStyle & ~newTypeface.getStyle();
		if ((fake & Typeface.BOLD) != 0) {
			paint.setFakeBoldText(true);
		}

		if ((fake & Typeface.ITALIC) != 0) {
			// A skew of -0.25 slants glyphs to the right as a synthetic italic.
			paint.setTextSkewX(-0.25f);
		}

		paint.setTypeface(newTypeface);
		paint.setTypeface(newTypeface);
	}

	/**
	 * Parcelable factory that rebuilds the span through the Parcel constructor.
	 */
	public static final Creator<CustomFontSpan> CREATOR = new Creator<CustomFontSpan>() {
		@Override
		public CustomFontSpan createFromParcel(final Parcel source) {
			return new CustomFontSpan(source);
		}

		@Override
		public CustomFontSpan[] newArray(final int size) {
			return new CustomFontSpan[size];
		}
	};
}
