/*
 * Saves the notification settings described by SetNotificationsSettingsRepository.Parameters and
 * reports the result as an Observable, typed Boolean by the Interactor interface. The chain starts
 * from the repository's version provider and flat-maps into a function holding the params. It then
 * wraps the stream for call-site errors, filters once and maps the result.
 */
package ru.valvonex.client.screensimpl.notificationssettings.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.billing.BillingManagerFunction37;
import ru.valvonex.billing.interactors.PlayPurchaserDispatchFunction;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.screensimpl.notificationssettings.repository.SetNotificationsSettingsRepository;
import ru.valvonex.download.VideoLayerHelper;
import ru.valvonex.exodownloader.MapiRequestShapes;

public class SetNotificationsSettingsInteractor implements Interactor<Boolean, SetNotificationsSettingsRepository.Parameters> {

    public final SetNotificationsSettingsRepository mRepository;

    @Override
    public final Observable doBusinessLogic(SetNotificationsSettingsRepository.Parameters params) {
        // The params are captured by the flat-map function for this call only and are not stored
        // on the interactor.
        final Observable observable = mRepository.mVersionProvider.fromVersion()
                .flatMap(new PlayPurchaserDispatchFunction(params, 16));
        return MapiRequestShapes.withCallSiteErrors(observable, observable)
                .filter(new VideoLayerHelper(16))
                .map(new BillingManagerFunction37(25));
    }

    @Inject
    public SetNotificationsSettingsInteractor(SetNotificationsSettingsRepository repository) {
        mRepository = repository;
    }

}
