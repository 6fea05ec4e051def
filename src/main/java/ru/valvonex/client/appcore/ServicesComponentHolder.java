/*
 * Holds one process-wide ServicesComponentHolder and builds the Dagger services component from
 * modules owned by AppComponentHolder. initDaggerComponent first calls awaitAppModules, then reads
 * the push-notifications module and the download module, and builds a new component on each call
 * only when both are present.
 */
package ru.valvonex.client.appcore;

import ru.valvonex.appcore.providermodule.PushNotificationsControllerModule;
import ru.valvonex.client.appcore.download.DownloadModule;
import ru.valvonex.utils.Assert;

public class ServicesComponentHolder {

    public ServicesComponent mServicesComponent;

    public static class InstanceHolder {
        /**
         * Created on first access to InstanceHolder, because Java initialises a nested class
         * lazily and under its class-init lock.
         */
        public static final ServicesComponentHolder INSTANCE = new ServicesComponentHolder();

        private InstanceHolder() {
        }
    }

    public static ServicesComponentHolder getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public final ServicesComponent initDaggerComponent() {
        AppComponentHolder appComponentHolder = AppComponentHolder.InstanceHolder.INSTANCE;
        appComponentHolder.awaitAppModules();
        PushNotificationsControllerModule pushNotificationControllerModule = appComponentHolder.getPushNotificationsControllerModule();
        DownloadModule downloadModule = appComponentHolder.mDownloadModule;

        // If either module is null, Assert.fail is called and null is returned; the built
        // component is returned but not stored in mServicesComponent.
        if (pushNotificationControllerModule != null && downloadModule != null) {
            return DaggerServicesComponent.builder()
                    .pushNotificationsControllerModule(pushNotificationControllerModule)
                    .downloadModule(downloadModule)
                    .build();
        } else {
            Assert.fail("app components are null");
            return null;
        }
    }
}
