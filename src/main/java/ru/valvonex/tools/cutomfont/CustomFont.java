/*
 * Maps each font family and style pair to a TrueType asset and caches the loaded Typeface. Each
 * CustomFont constant owns an array with one slot per Style. The get method fills a slot on first
 * request, so every later call for the same pair returns the same StyledFont. That StyledFont
 * loads its Typeface from assets on its first getTypeface call and keeps it. The static
 * getTypeface overloads give callers a one-step path, either by enum values or by their ordinals.
 */
package ru.valvonex.tools.cutomfont;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;

import ru.valvonex.utils.Assert;

public enum CustomFont {
	ROBOTO("Roboto"),

	PT_SANS("PTSans");

	/**
	 * Each style adds only a file-name suffix after the family name, e.g. PT_SANS with BOLD_ITALIC
	 * gives PTSans-BoldItalic.
	 */
	public enum Style {
		REGULAR("-Regular"),

		LIGHT("-Light"),

		MEDIUM("-Medium"),

		BOLD("-Bold"),

		ITALIC("-Italic"),

		BOLD_ITALIC("-BoldItalic"),
		;

		private final String StyleSuffix;

		Style(final String styleSuffix) {
			StyleSuffix = styleSuffix;
		}
	}

	/**
	 * Holds only the family name and suffix, so it is parcelled as two strings. The Typeface is
	 * not parcelled: createFromParcel builds a new instance with an empty cache, which loads the
	 * asset again on first use.
	 */
	public static class StyledFont implements Parcelable {
		private final String mName;
		private final String mStyleSuffix;

		/**
		 * Volatile so a Typeface stored on one thread is seen by readers on other threads.
		 */
		private volatile Typeface mTypeface;

		StyledFont(final CustomFont customFont, final Style style) {
			mName = customFont.Name;
			mStyleSuffix = style.StyleSuffix;
		}

		/**
		 * Reads the strings in the order writeToParcel writes them: name first, then suffix.
		 */
		StyledFont(final Parcel src) {
			mName = src.readString();
			mStyleSuffix = src.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(final Parcel dest, final int flags) {
			dest.writeString(mName);
			dest.writeString(mStyleSuffix);
		}

		/**
		 * Example: ROBOTO with LIGHT resolves to the asset path fonts/Roboto-Light.ttf. The
		 * context is used only while the cache is empty; later calls return the stored Typeface
		 * whatever context is passed.
		 */
		public Typeface getTypeface(final Context context) {
			if (mTypeface == null) {
				mTypeface = Typeface.createFromAsset(context.getAssets(),
						FONT_FILE_FOLDER_PREFIX + mName + mStyleSuffix + FONT_FILE_EXTENSION_TTF);
			}
			return mTypeface;
		}

		public static final Creator<StyledFont> CREATOR = new Creator<CustomFont.StyledFont>() {
			@Override
			public StyledFont createFromParcel(final Parcel source) {
				return new StyledFont(source);
			}

			@Override
			public StyledFont[] newArray(final int size) {
				return new StyledFont[size];
			}
		};
	}

	/**
	 * Ordinals follow declaration order, so 1 and 5 select PT_SANS with BOLD_ITALIC; both are
	 * range-checked before values() is indexed.
	 */
	public static Typeface getTypeface(final Context context, final int fontOrdinal, final int styleOrdinal) {
		Assert.assertTrue(fontOrdinal >= 0 && fontOrdinal < values().length);
		Assert.assertTrue(styleOrdinal >= 0 && styleOrdinal < Style.values().length);
		return getTypeface(context, values()[fontOrdinal], Style.values()[styleOrdinal]);
	}

	public static Typeface getTypeface(final Context context, final CustomFont font, final Style style) {
		Assert.assertNotNull(font);
		Assert.assertNotNull(style);
		return font.get(style).getTypeface(context);
	}

	private static final String FONT_FILE_FOLDER_PREFIX = "fonts/";
	private static final String FONT_FILE_EXTENSION_TTF = ".ttf";

	public final String Name;
	/**
	 * One slot per Style, indexed by ordinal; a slot stays null until get fills it.
	 */
	private final StyledFont[] mStyledFonts;

	CustomFont(final String name) {
		mStyledFonts = new StyledFont[Style.values().length];
		Name = name;
	}

	/**
	 * Locks the array so concurrent first requests for the same style create only one StyledFont;
	 * each later call returns the instance stored in the slot.
	 */
	public StyledFont get(final Style style) {
		synchronized (mStyledFonts) {
			StyledFont mStyledFont = mStyledFonts[style.ordinal()];
			if (mStyledFont == null) {
				mStyledFont = new StyledFont(this, style);
				mStyledFonts[style.ordinal()] = mStyledFont;
			}
			return mStyledFont;
		}
	}

	/**
	 * Возвращает регулярный шрифт.
	 * Это shortcut для:
	 * @code get(Style.REGULAR);
	 * @endcode
	 */
	public StyledFont getRegular() {
		return get(Style.REGULAR);
	}

	/**
	 * Возвращает светлый шрифт.
	 * Это shortcut для:
	 * @code get(Style.LIGHT);
	 * @endcode
	 */
	public StyledFont getLight() {
		return get(Style.LIGHT);
	}

	/**
	 * Возвращает средний шрифт.
	 * Это shortcut для:
	 * @code get(Style.MEDIUM);
	 * @endcode
	 */
	public StyledFont getMedium() {
		return get(Style.MEDIUM);
	}

	/**
	 * Возвращает жирный шрифт.
	 * Это shortcut для:
	 * @code get(Style.BOLD);
	 * @endcode
	 */
	public StyledFont getBold() {
		return get(Style.BOLD);
	}
}
