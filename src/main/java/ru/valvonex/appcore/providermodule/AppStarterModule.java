/*
 * Dagger module that injects the AppStarter given to its constructor; the module keeps that one
 * instance and returns it from every provideAppStarter call.
 */
package ru.valvonex.appcore.providermodule;

import dagger.Provides;

import javax.inject.Singleton;

import ru.valvonex.appcore.appstart.AppStarter;

@dagger.Module
public class AppStarterModule {

    private final AppStarter mAppStarter;

    public AppStarterModule(AppStarter pAppStarter) {
        mAppStarter = pAppStarter;
    }

    @Provides
    @Singleton
    public AppStarter provideAppStarter() {
        return mAppStarter;
    }
}
