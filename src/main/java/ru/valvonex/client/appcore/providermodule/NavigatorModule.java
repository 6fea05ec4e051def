/*
 * Dagger module exposing NavigatorImpl as the Navigator interface, scoped @Singleton so one
 * instance is shared across the component.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.Binds;

import javax.inject.Singleton;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.NavigatorImpl;

@dagger.Module
public interface NavigatorModule {

    @Singleton
    @Binds
    Navigator providerNavigator(NavigatorImpl navigator);
}
