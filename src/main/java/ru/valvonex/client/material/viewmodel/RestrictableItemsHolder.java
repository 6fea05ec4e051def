/*
 * Lets a holder show a restriction text in a given TextView.
 */
package ru.valvonex.client.material.viewmodel;

import android.widget.TextView;

public interface RestrictableItemsHolder {
    void applyRestrict(TextView textView, CharSequence restrictText);
}
