package ru.valvonex.client.material.presenter;

import android.app.Activity;

import java.io.Serializable;

/**
 * Serializable factory contract building a FaqPresenter from an Activity.
 */
public interface FaqPresenterFactory extends Serializable {

    FaqPresenter getFaqPresenter(Activity activity);
}
