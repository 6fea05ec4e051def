/*
 * Creates a new SendReportPresenterImpl from the given message, activity and listener on each
 * call.
 */
package ru.valvonex.client.material.presenterimpl;

import ru.valvonex.client.material.listeners.SendReportListener;
import ru.valvonex.client.material.presenter.SendReportPresenter;
import ru.valvonex.client.material.presenter.SendReportPresenterFactory;
import ru.valvonex.client.view.activity.BaseMainActivity;

public final class SendReportPresenterFactoryImpl implements SendReportPresenterFactory {
    public SendReportPresenterFactoryImpl() {
    }

    /**
     * Passes its arguments unchanged, and shares no state between the presenters it returns.
     */
    @Override
    public SendReportPresenter getSendReportPresenter(final String message, final BaseMainActivity baseMainActivity, final SendReportListener sendReportListener) {
        return new SendReportPresenterImpl(message, baseMainActivity, sendReportListener);
    }
}
