/*
 * Maps a payment-system string to a card system that carries an icon string resource and a numeric
 * id.
 */
package ru.valvonex.uikit;

import android.text.TextUtils;

import java.util.Locale;

import androidx.annotation.StringRes;

public enum UiKitBankCardSystem {
    VISA(R.string.visa_icon_name, 0),
    MASTERCARD(R.string.mastercard_icon_name, 1),
    MIR(R.string.mir_icon_name, 2),
    NONE(R.string.empty, 3);

    @StringRes
    public final int mIconRes;
    public final int mId;

    UiKitBankCardSystem(@StringRes final int iconRes, final int id) {
        mIconRes = iconRes;
        mId = id;
    }

    public static UiKitBankCardSystem fromPsType(final String psType) {
        // Null or empty input gives NONE. Otherwise the string is upper-cased in the root locale,
        // so "mir" gives MIR, and any unlisted name makes valueOf throw IllegalArgumentException.
        return TextUtils.isEmpty(psType) ? NONE : valueOf(psType.toUpperCase(Locale.ROOT));
    }

    @StringRes
    public int getIconRes() {
        return mIconRes;
    }

    public int getId() {
        return mId;
    }
}
