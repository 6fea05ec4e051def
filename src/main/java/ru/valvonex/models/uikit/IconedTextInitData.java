/*
 * Carries the data that sets up an icon with a title and an optional extra line. The title and
 * extra can each be given either as a string resource id or as a literal string, and each
 * constructor fills only one of the two forms. Fields left unset keep their defaults, -1 for
 * resource ids and null for strings.
 */
package ru.valvonex.models.uikit;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public class IconedTextInitData extends BaseValue {
    /**
     * Leaves every field at its default: icon, title and extra ids at -1 and both strings null.
     */
    public IconedTextInitData() {
    }

    public IconedTextInitData(@DrawableRes int pIconRes, @StringRes int pTitleRes) {
        iconRes = pIconRes;
        titleRes = pTitleRes;
    }

    public IconedTextInitData(@DrawableRes int pIconRes, @StringRes int pTitleRes, @StringRes int pExtraRes) {
        iconRes = pIconRes;
        titleRes = pTitleRes;
        extraRes = pExtraRes;
    }

    public IconedTextInitData(@DrawableRes int pIconRes, String pTitle) {
        iconRes = pIconRes;
        title = pTitle;
    }

    public IconedTextInitData(@DrawableRes int pIconRes, String pTitle, String pExtra) {
        iconRes = pIconRes;
        title = pTitle;
        extra = pExtra;
    }

    @Value
    @DrawableRes
    public int iconRes = -1;

    @Value
    @StringRes
    public int titleRes = -1;

    @Value
    public String title;

    @Value
    @StringRes
    public int extraRes = -1;

    @Value
    public String extra;

    @Override
    public final String toString() {
        // Appends only the literal title and extra; the resource ids are not printed here.
        return super.toString() + " title = " + title + " extra = " + extra;
    }
}
