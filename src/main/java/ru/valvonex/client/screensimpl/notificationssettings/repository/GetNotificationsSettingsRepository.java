package ru.valvonex.client.screensimpl.notificationssettings.repository;

import javax.inject.Inject;

import ru.valvonex.client.screens.repository.Repository;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.notificationscontrol.NotificationsControlData;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Loads notification settings as an array. It takes no request parameters, so the Void input can
 * only be null.
 */
public class GetNotificationsSettingsRepository implements Repository<NotificationsControlData[], Void> {

    public final VersionInfoProvider.Runner mVersionProvider;
    public final ICacheManager mCacheManager;

    @Inject
    public GetNotificationsSettingsRepository(VersionInfoProvider.Runner versionProvider,
                                              ICacheManager cacheManager) {
        mVersionProvider = versionProvider;
        mCacheManager = cacheManager;
    }
}
