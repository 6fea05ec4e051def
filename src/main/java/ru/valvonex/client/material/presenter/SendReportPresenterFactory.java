package ru.valvonex.client.material.presenter;

import java.io.Serializable;

import ru.valvonex.client.material.listeners.SendReportListener;
import ru.valvonex.client.view.activity.BaseMainActivity;

/**
 * Serializable factory contract building a SendReportPresenter from a title, a BaseMainActivity
 * and a SendReportListener supplied by the caller.
 */
public interface SendReportPresenterFactory extends Serializable {

    SendReportPresenter getSendReportPresenter(String title, BaseMainActivity activity, SendReportListener sendReportListener);
}
