/*
 * Contract for one step of the entry flow: its type and view, show and hide, configuration
 * changes, and whether it joins the back stack.
 */
package ru.valvonex.client.material.viewmodel.enterpage;

import android.view.View;
import android.view.ViewGroup;

public interface IEnterPage {
    EnterPageFragment.PageType getPageType();

    View getContent();
    void show();
    void hide(boolean clearInputs);

    void onConfigurationChanged(ViewGroup viewNeedLayout);
    void onShowAnimationFinish();
    void beforeConfigurationChanged();
    boolean addToBackStackNeeded();
}
