/*
 * Dagger module supplying two singletons: a Cast built from cache storage, the app state graph,
 * the navigator and resources, and a CastUiSdkHelper.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.Provides;

import javax.inject.Singleton;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.appcore.entity.CastUiSdkHelper;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.cast.Cast;
import ru.valvonex.client.gcm.RemoteDeviceControllerImpl;
import ru.valvonex.tools.ICache;

@dagger.Module
public class CastModule {

    @Provides
    @Singleton
    public Cast provideCast(ICache storage, AppStatesGraph states, Navigator navigator, ResourcesWrapper resources) {
        return new Cast(storage, states, navigator, resources);
    }

    @Provides
    @Singleton
    public CastUiSdkHelper provideController() {
        // Returns the existing static RemoteDeviceControllerImpl.INSTANCE rather than constructing
        // anything, so the helper binding always exposes that one object.
        return RemoteDeviceControllerImpl.INSTANCE;
    }
}
