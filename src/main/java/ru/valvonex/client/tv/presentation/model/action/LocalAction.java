/*
 * Holds an action's id, title, optional subtitle and optional icon. The shorter constructors chain
 * to the four-argument one and pass null for whatever they omit, so a title-only action has a null
 * subtitle and a null icon.
 */
package ru.valvonex.client.tv.presentation.model.action;

import android.graphics.drawable.Drawable;

/**
 * Action model class
 */
public class LocalAction {
    public final CharSequence mTitle;
    public final CharSequence mSubTitle;
    public final Drawable mIcon;
    /**
     * Every constructor assigns the id, so the -1 default never survives construction; the field
     * stays writable afterwards.
     */
    public int mId = -1;

    public LocalAction(int id, CharSequence title) {
        this(id, title, null);
    }

    public LocalAction(int id, CharSequence title, CharSequence subTitle) {
        this(id, title, subTitle, null);
    }

    public LocalAction(int id, CharSequence title, CharSequence subTitle, Drawable icon) {
        mId = id;
        mTitle = title;
        mSubTitle = subTitle;
        mIcon = icon;
    }
}
