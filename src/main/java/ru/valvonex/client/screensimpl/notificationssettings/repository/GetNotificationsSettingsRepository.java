/*
 * Fetches the notification settings as an RxJava stream. request first waits for the app version
 * from the injected runner, then flatMaps each emitted version through a dispatch function built
 * from this repository object and the code 15. The cache manager is only stored here. The dispatch
 * function gets the whole repository rather than separate fields.
 */
package ru.valvonex.client.screensimpl.notificationssettings.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.billing.interactors.PlayPurchaserDispatchFunction;
import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.notificationscontrol.NotificationsControlData;
import ru.valvonex.tools.cache.ICacheManager;

public class GetNotificationsSettingsRepository implements Repository<NotificationsControlData[], Void> {

    public final VersionInfoProvider.Runner mVersionProvider;
    public final ICacheManager mCacheManager;

    /**
     * Constructor injection: Dagger reaches this through
     * GetNotificationsSettingsRepository_Factory, which supplies both dependencies.
     */
    @Inject
    public GetNotificationsSettingsRepository(VersionInfoProvider.Runner versionProvider,
                                              ICacheManager cacheManager) {
        mVersionProvider = versionProvider;
        mCacheManager = cacheManager;
    }

    /** The notification settings, requested past the cache once the app version is known (step 15 of PlayPurchaserDispatchFunction). */
    @Override
    public Observable<?> request(Void parameters) {
        // parameters is ignored, since the type is Void. flatMap starts one request for each
        // version emitted, and an error from fromVersion ends the stream before the function is
        // called.
        return mVersionProvider.fromVersion().flatMap(new PlayPurchaserDispatchFunction(this, 15));
    }
}
