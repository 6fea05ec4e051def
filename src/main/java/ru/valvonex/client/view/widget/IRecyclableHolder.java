/*
 * Holder contract that exposes the root view a recyclable list item binds.
 */
package ru.valvonex.client.view.widget;

import android.view.View;

public interface IRecyclableHolder {
    View getLayoutView();
}
