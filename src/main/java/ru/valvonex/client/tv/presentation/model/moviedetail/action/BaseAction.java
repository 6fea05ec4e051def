/*
 * Describes one button on a detail screen through its type, texts, icon, informer and priority.
 * Subclasses fix the type or add their own data. Sorting puts higher priority first, while
 * equality looks only at type, title and icon.
 */
package ru.valvonex.client.tv.presentation.model.moviedetail.action;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import java.util.Objects;

public class BaseAction implements Comparable<BaseAction> {
    public final DetailActionType mType;
    public CharSequence mTitle;
    public CharSequence mSubtitle;
    public CharSequence mInformerText;
    @DrawableRes public int mIconRes;
    public int mInformerColor;
    public final int mPriority;

    public BaseAction(final DetailActionType type) {
        // Every constructor except the last one leaves the priority at 0.
        mPriority = 0;
        mType = type;
    }

    public BaseAction(final DetailActionType type, final CharSequence title) {
        mPriority = 0;
        mType = type;
        mTitle = title;
    }

    public BaseAction(final DetailActionType type, final CharSequence title,
                      final CharSequence subtitle) {
        mPriority = 0;
        mType = type;
        mTitle = title;
        mSubtitle = subtitle;
    }

    public BaseAction(final DetailActionType type, final CharSequence title,
                      final CharSequence subtitle, @DrawableRes int iconRes) {
        mPriority = 0;
        mType = type;
        mTitle = title;
        mSubtitle = subtitle;
        mIconRes = iconRes;
    }

    public BaseAction(final DetailActionType type, final CharSequence title, final CharSequence subtitle,
                      @DrawableRes int iconRes, int priority) {
        mType = type;
        mTitle = title;
        mSubtitle = subtitle;
        mIconRes = iconRes;
        mPriority = priority;
    }

    /**
     * An action with a subtitle needs the two-line button layout.
     */
    public final boolean isTwoLines() {
        return !TextUtils.isEmpty(mSubtitle);
    }

    /**
     * Actions of higher priority come first; equal priorities compare equal, so a stable sort
     * keeps their order.
     */
    @Override
    public final int compareTo(final BaseAction another) {
        // Arguments are swapped to get descending order. For priorities 5 and 0, comparing the
        // 5-action to the 0-action gives Integer.compare(0, 5) = -1, so the 5-action sorts first.
        return Integer.compare(another.mPriority, mPriority);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;

        // Because the classes must match exactly, a DisabledAction never equals a
        // BaseAction(ACTION_UNAVAILABLE, title) even with the same title.
        if (o == null || getClass() != o.getClass()) return false;

        BaseAction that = (BaseAction) o;

        // Subtitle, informer and priority are left out, so actions that differ only in those
        // fields are equal. Title and icon are mutable, so editing them changes the hash.
        return mIconRes == that.mIconRes &&
                mType == that.mType &&
                Objects.equals(mTitle, that.mTitle);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(mType, mTitle, (Integer) mIconRes);
    }
}
