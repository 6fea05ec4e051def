/*
 * Contract for setting and reading an action bar view, its color, title and up-navigation.
 */
package ru.valvonex.client.utils;

import android.view.View;

public interface ActionBarDecorator {
    void setActionBarView(int layoutResID);

    View getActionBarView();

    void setActionBarColor(int id);

    void displayHomeAsUp(boolean displayHomeAsUpEnabled);

    void setActionBarTitle(int id);
}
