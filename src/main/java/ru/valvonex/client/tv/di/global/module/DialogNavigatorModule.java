/*
 * Binds DialogNavigator to DialogNavigatorImpl as a singleton, so every injection within a
 * singleton component shares one navigator instance.
 */
package ru.valvonex.client.tv.di.global.module;

import dagger.Binds;
import dagger.Module;

import javax.inject.Singleton;

import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.entity.DialogNavigatorImpl;

@Module
public interface DialogNavigatorModule {

    @Binds
    @Singleton
    DialogNavigator providerDialogNavigator(DialogNavigatorImpl dialogNavigator);
}
