package ru.valvonex.client.material.presenter;

import android.app.Activity;
import android.content.Context;

import ru.valvonex.client.material.listeners.SupportInfoUpdatedListener;

/**
 * Declares the presenter contract for a help screen: a listener for support info updates, click
 * handlers for FAQ, report and call actions, and two text getters.
 */
public interface HelpPresenter extends FragmentWithActionBarPresenter {

    void setSupportInfoUpdatedListener(SupportInfoUpdatedListener supportInfoUpdatedListener);

    void onShowFaqClick();

    void onSendReportClick();

    String getNumberButtonText();

    /**
     * Needs a Context, unlike the button-text getter above.
     */
    String getIdVid(Context context);

    void onCallNumberClick(Activity context);

}
