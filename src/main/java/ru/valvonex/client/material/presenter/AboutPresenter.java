/*
 * Declares the presenter contract for a screen that shows styled text and an app-version string
 * built from a Context, with a listener for ready data and an explicit load call.
 */
package ru.valvonex.client.material.presenter;

import android.content.Context;
import android.text.Spanned;

import ru.valvonex.client.material.listeners.DataReadyListener;

public interface AboutPresenter extends FragmentWithActionBarPresenter {

    void setDataReadyListener(DataReadyListener dataReadyListener);

    Spanned getText();

    String getTextAppversion(Context c);

    void load();
}
