/*
 * Public Dagger module binding TabBarContainerControllerImpl to TabBarContainerController as a
 * singleton, so every injection site in the component gets the same controller.
 */
package ru.valvonex.client.appcore.providermodule

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

import ru.valvonex.client.appcore.entity.TabBarContainerController
import ru.valvonex.client.controller.TabBarContainerControllerImpl

@Module
public interface TabBarContainerControllerModule {
    @Binds
    @Singleton
    public fun provideTabBarContainerController(
        tabBarContainerControllerImpl: TabBarContainerControllerImpl,
    ): TabBarContainerController
}
