/*
 * Checkable view contract used by UiKitCheckableGroup: setting the state with or without
 * notifying, and registering a change listener.
 */
package ru.valvonex.uikit;

import android.widget.Checkable;

public interface UiKitCheckableView extends Checkable {

    void setChecked(boolean checked, boolean callListener);

    void setOnCheckChangeListener(OnCheckedChangeListener listener);

    interface OnCheckedChangeListener {
        void onCheckChanged(final UiKitCheckableView checkedView, final boolean isChecked);
    }
}
