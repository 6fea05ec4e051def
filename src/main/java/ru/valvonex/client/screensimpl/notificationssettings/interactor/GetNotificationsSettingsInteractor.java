/*
 * Loads the notification topic list for the settings screen as an Observable. The request starts
 * from the repository's version provider and is flat-mapped into the settings call. The stream is
 * then wrapped for call-site errors, filtered twice, and mapped through a function that holds this
 * interactor, yielding the NotificationTopicState[] declared by the Interactor type.
 */
package ru.valvonex.client.screensimpl.notificationssettings.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.billing.interactors.PlayPurchaserDispatchFunction;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.screensimpl.notificationssettings.repository.GetNotificationsSettingsRepository;
import ru.valvonex.download.VideoLayerHelper;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.models.screen.state.NotificationTopicState;

public class GetNotificationsSettingsInteractor implements Interactor<NotificationTopicState[], Void> {
    public final GetNotificationsSettingsRepository mRepository;

    @Inject
    public GetNotificationsSettingsInteractor(GetNotificationsSettingsRepository repository) {
        mRepository = repository;
    }

    @Override
    public final Observable doBusinessLogic(Void params) {
        return loadSettings();
    }

    private Observable loadSettings() {
        final Observable observable = mRepository.mVersionProvider.fromVersion()
                .flatMap(new PlayPurchaserDispatchFunction(mRepository, 15));
        return MapiRequestShapes.withCallSiteErrors(observable, observable)
                .filter(new VideoLayerHelper(17))
                .filter(new VideoLayerHelper(15))
                .map(new PlayPurchaserDispatchFunction(this, 14));
    }

}
