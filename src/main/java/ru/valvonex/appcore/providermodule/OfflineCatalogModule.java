/*
 * Configures the shared OfflineCatalogManager.INSTANCE and returns it as the singleton binding. It
 * sets a time provider and a FilesDrmLicenseUpdater whose callbacks read version data through the
 * version runner and the user through UserController. A lifecycle listener registered with
 * ActivityCallbacksProvider forces a database write on each stop and, on destroy, unregisters
 * itself and clears the updater and time provider.
 */
package ru.valvonex.appcore.providermodule;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.download.offlinecatalog.FilesDrmLicenseUpdater;
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.user.User;
import ru.valvonex.player.cache.VideoCacheProvider;
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener;
import ru.valvonex.utils.ThreadUtils;

@Module
public class OfflineCatalogModule {

    @Provides
    @Singleton
    public OfflineCatalogManager provideOfflineManager(final TimeProvider timeProvider,
                                                       final Context context,
                                                       final ActivityCallbacksProvider activityCallbacksProvider,
                                                       final AbTestsManager abTestsManager,
                                                       final VideoCacheProvider videoCacheProvider,
                                                       final VersionInfoProvider.Runner runner,
                                                       final UserController userController) {
        // The manager is not created here, so these setters change state seen by every holder of
        // it.
        final OfflineCatalogManager catalogManager = OfflineCatalogManager.INSTANCE;
        catalogManager.setTimeProvider(timeProvider);
        catalogManager.setDrmLicenseUpdater(new FilesDrmLicenseUpdater(context, abTestsManager, videoCacheProvider,
                new FilesDrmLicenseUpdater.DependenciesProvider() {
                    @Override
                    public int appVersion() {
                        // The value the withVersion callback writes into the container, here its
                        // first argument, becomes the int returned.
                        return ThreadUtils.<Integer>blockingObtain(
                                container -> runner.withVersion((versionControlResponse, versionInfo) -> {
                                    container.writeValue(versionControlResponse);
                                })
                        );
                    }

                    @NotNull
                    @Override
                    public User user() {
                        // Read on every call, so the updater sees the user current at that moment,
                        // not at setup.
                        return userController.getCurrentUser();
                    }

                    @NotNull
                    public VersionInfo versionInfo() {
                        // Same as appVersion but keeps the second callback argument.
                        return ThreadUtils.<VersionInfo>blockingObtain(
                                container -> runner.withVersion((versionControlResponse, versionInfo) -> {
                                    container.writeValue(versionInfo);
                                })
                        );
                    }
                }));
        // The listener captures this call's locals, so it keeps the manager and the callbacks
        // provider reachable until onDestroy unregisters it.
        activityCallbacksProvider.register(new SimpleActivityLifecycleListener() {
            @Override
            public void onStop() {
                super.onStop();
                // Runs on every stop, not only the last one.
                catalogManager.forceDbWrite();
            }

            @Override
            public void onDestroy() {
                // Unregistering and nulling both dependencies drops the references captured above;
                // afterwards the manager holds neither.
                activityCallbacksProvider.unregister(this);
                catalogManager.setDrmLicenseUpdater(null);
                catalogManager.setTimeProvider(null);
            }
        });
        return catalogManager;
    }
}
