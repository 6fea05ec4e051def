/*
 * Shared shape for movie detail actions: an int type plus an optional title, subtitle and icon
 * resource, filled in by four constructors.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action;

/**
 * Base class for all kinds of actions in move detail
 */

public class BaseAction {
    /**
     * Fixed at construction; the other fields stay mutable and default to null or 0 when a
     * constructor omits them.
     */
    public final int mType;

    public CharSequence mTitle = null;
    public CharSequence mSubtitle = null;
    public int mIconRes = 0;

    public BaseAction(int type) {
        mType = type;
    }

    public BaseAction(int type, CharSequence title) {
        mType = type;
        mTitle = title;
    }

    public BaseAction(int type, CharSequence title, CharSequence subtitle) {
        mType = type;
        mTitle = title;
        mSubtitle = subtitle;
    }

    public BaseAction(int type, CharSequence title, CharSequence subtitle, int iconRes) {
        mType = type;
        mTitle = title;
        mSubtitle = subtitle;
        mIconRes = iconRes;
    }

}
