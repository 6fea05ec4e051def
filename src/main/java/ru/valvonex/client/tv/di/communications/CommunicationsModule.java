/*
 * Supplies the communications component with the PopupNotification handed in at construction, and
 * binds each presenter interface to its Impl class. The presenter-scope annotations make the
 * component keep the first result of each method, and every fragment that component injects shares
 * that result.
 */
package ru.valvonex.client.tv.di.communications;

import dagger.Provides;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.presentation.presenter.communications.CommunicationsPresenter;
import ru.valvonex.client.tv.presentation.presenter.communications.CommunicationsPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.communications.VpkPresenter;
import ru.valvonex.client.tv.presentation.presenter.communications.VpkPresenterImpl;
import ru.valvonex.models.popupnotification.PopupNotification;

@dagger.Module
public class CommunicationsModule {
    /**
     * Not null-checked here; a null value is rejected only when the component first reads it.
     */
    private final PopupNotification mPopupNotification;

    public CommunicationsModule(PopupNotification popupNotification) {
        mPopupNotification = popupNotification;
    }

    @PresenterScope
    @Provides
    public PopupNotification getPopupNotification() {
        return mPopupNotification;
    }

    @PresenterScope
    @Provides
    public CommunicationsPresenter provideCommunicationsPresenter(CommunicationsPresenterImpl presenter) {
        return presenter;
    }

    @PresenterScope
    @Provides
    public VpkPresenter provideVpkPresenter(VpkPresenterImpl presenter) {
        return presenter;
    }
}
