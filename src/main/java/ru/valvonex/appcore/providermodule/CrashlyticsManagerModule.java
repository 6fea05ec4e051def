/*
 * Tells Dagger to satisfy every CrashlyticsManager dependency with the injected
 * CrashlyticsManagerImpl, kept as one instance per component.
 */
package ru.valvonex.appcore.providermodule;

import dagger.Binds;
import dagger.Module;

import javax.inject.Singleton;

import ru.valvonex.analytics.CrashlyticsManager;
import ru.valvonex.appcore.logging.CrashlyticsManagerImpl;

@Module
public interface CrashlyticsManagerModule {
  @Singleton
  @Binds
  CrashlyticsManager provideCrashlyticsManager(CrashlyticsManagerImpl realImplementation);
}
