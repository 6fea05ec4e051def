/*
 * Base for holders that hand back the root view they wrap.
 */
package ru.valvonex.client.view.widget;

import android.view.View;

public abstract class BaseHolder {
    public abstract View getRootView();
}
