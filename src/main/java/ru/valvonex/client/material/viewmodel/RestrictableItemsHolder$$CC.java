/*
 * Shows a restriction text in a TextView: a null view is ignored, the text is set only when
 * StringUtils.equals reports it differs from what is shown, and the view is visible only for
 * non-empty text.
 */
package ru.valvonex.client.material.viewmodel;

import android.text.TextUtils;
import android.widget.TextView;

import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.ViewUtils;

public abstract class RestrictableItemsHolder$$CC {
    public static void applyRestrict(RestrictableItemsHolder _this, TextView textView, CharSequence restrictText) {
        if (textView != null) {
            if (!StringUtils.equals(restrictText, textView.getText())) textView.setText(restrictText);
            ViewUtils.setViewVisible(textView, !TextUtils.isEmpty(restrictText));
        }
    }
}
