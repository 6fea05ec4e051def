/*
 * Swaps a view's background as its focus changes. While unfocused it shows the original drawable,
 * and while focused it shows a DrawableWrapper built around that same drawable. Both drawables are
 * made once in the constructor and reused on every change.
 */
package ru.valvonex.client.view.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

import ru.valvonex.client.utils.BaseUtils;
import ru.valvonex.uikit.DrawableWrapper;

public class FocusChangeListener implements View.OnFocusChangeListener {

    private final Drawable mBackground;
    private final Drawable mBackgroundOnFocus;

    public FocusChangeListener(Drawable background) {
        mBackground = background;
        mBackgroundOnFocus = new DrawableWrapper(background);
    }

    public FocusChangeListener(Drawable background, int focusColor) {
        mBackground = background;
        // Here the focus drawable also gets focusColor and a fixed 0.0f argument; the unfocused
        // background stays exactly as passed.
        mBackgroundOnFocus = new DrawableWrapper(background, focusColor, 0.0f);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            BaseUtils.setBackground(view, mBackgroundOnFocus);
        } else {
            BaseUtils.setBackground(view, mBackground);
        }
    }
}
