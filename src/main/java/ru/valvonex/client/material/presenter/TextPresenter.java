package ru.valvonex.client.material.presenter;

import android.text.Spanned;

/**
 * Declares a presenter contract exposing a plain title and styled text.
 */
public interface TextPresenter extends FragmentWithActionBarPresenter {

    String getTitle();

    Spanned getText();
}
