/*
 * Contract for popup content: it takes a dismiss listener, measures its width and height within
 * given limits, and exposes its root view.
 */
package ru.valvonex.uikit;

import android.view.View;

import androidx.core.util.Pair;

public interface UiKitPopupView {
    void setOnDismissListener(UiKitDropDownList.OnDismissListener listener);
    Pair<Integer, Integer> measureTotalWidthAndHeight(int maxTotalPopupWidth, int maxTotalPopupHeight);
    View getView();
}
