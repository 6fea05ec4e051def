/*
 * Span that applies one CustomFont.StyledFont to text while it is measured and drawn. It fakes
 * bold or italic and narrows the width the same way CustomFontSpan does. Unlike that span, it
 * parcels the StyledFont object itself, so the reader gets a new StyledFont whose Typeface is
 * loaded again from assets on first use.
 */
package ru.valvonex.tools.cutomfont;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.ParcelableSpan;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import ru.valvonex.tools.EventBus;

/**
 * Класс устанавливает шрифт и стиль шрифта для {@code Spannable}
 */
public class StyledFontSpan extends MetricAffectingSpan implements ParcelableSpan {
	/**
	 * Константа для идентификации спана. {@link CustomFontSpan} использует 1000.
	 */
	public static final int STYLED_FONT_SPAN = 1001;

	/**
	 * Shared with the caller, so every span built from the same instance reuses its cached
	 * Typeface.
	 */
	private final CustomFont.StyledFont mStyledFont;

	public StyledFontSpan(final CustomFont.StyledFont styledFont) {
		mStyledFont = styledFont;
	}

	/**
	 * Passes StyledFont's class loader so the Parcel can find that class's CREATOR.
	 */
	protected StyledFontSpan(final Parcel src) {
		// matches writeParcelable in writeToParcelInternal
		mStyledFont = src.readParcelable(CustomFont.StyledFont.class.getClassLoader());
	}

	@Override
	public int getSpanTypeId() {
		return getSpanTypeIdInternal();
	}

	@Override
	public int getSpanTypeIdInternal() {
		return STYLED_FONT_SPAN;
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
		// Passes flags 0 whatever flags arrive; writeParcelable stores the class name, then the
		// name and suffix strings.
		dest.writeParcelable(mStyledFont, 0);
	}

	@Override
	public void updateMeasureState(final TextPaint tp)  {
		applyStyledFont(tp, mStyledFont);
		// The same 0.9 width factor as CustomFontSpan is applied, while measuring and drawing.
		tp.setTextScaleX(CustomFontSpan.MEASURE_CORRECT_FACTOR);
	}

	@Override
	public void updateDrawState(final TextPaint tp)  {
		applyStyledFont(tp, mStyledFont);
		tp.setTextScaleX(CustomFontSpan.MEASURE_CORRECT_FACTOR);
	}

	private static void applyStyledFont(final TextPaint paint, final CustomFont.StyledFont styledFont) {
		final Typeface oldTypeface = paint.getTypeface();
		final int oldStyle = oldTypeface == null ? 0 : oldTypeface.getStyle();
		// Comes from the StyledFont's own cache, so only the first call for a given instance reads
		// the asset.
		final Typeface newTypeface = styledFont.getTypeface(EventBus.getInst().getApplicationContext());
		// Same fake-style rule as CustomFontSpan: old BOLD (1) over a new face reporting 0 gives 1
		// & ~0 = 1, which turns on fake bold.
		final int fake = oldStyle & ~newTypeface.getStyle();
		if ((fake & Typeface.BOLD) != 0) {
			paint.setFakeBoldText(true);
		}
		if ((fake & Typeface.ITALIC) != 0) {
			paint.setTextSkewX(-0.25f);
		}
		paint.setTypeface(newTypeface);
	}

	/**
	 * Parcelable factory that delegates to the protected Parcel constructor.
	 */
	public static final Creator<StyledFontSpan> CREATOR = new Creator<StyledFontSpan>() {
		@Override
		public StyledFontSpan createFromParcel(final Parcel source) {
			return new StyledFontSpan(source);
		}

		@Override
		public StyledFontSpan[] newArray(final int size) {
			return new StyledFontSpan[size];
		}
	};
}
