/*
 * Builds UseCaseInitPlatform for Dagger from eight providers, one per constructor argument,
 * including an Android Context. The factory only stores these providers. get() resolves them in
 * the order of the use case's constructor and returns a new instance, so when dependencies are
 * created depends on when get() is called and on each provider.
 */
package ru.valvonex.client.appcore.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appivicore.PlatformRetriever;
import ru.valvonex.client.appcore.entity.FlavorProvider;
import ru.valvonex.client.appcore.entity.SberDeviceIdRetriever;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.buildprop.BuildProp;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseInitPlatform_Factory implements Factory<UseCaseInitPlatform> {
  // The eight provider fields are public and final. Each is set once in the constructor and later
  // read only by get().
  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<FlavorProvider> flavorProvider;

  public final Provider<PreferencesManager> prefsProvider;

  public final Provider<BuildProp> buildPropProvider;

  public final Provider<PlatformRetriever> platformRetrieverProvider;

  public final Provider<Context> contextProvider;

  // This device-id retriever provider is also held by the partner-id factory, so both use cases
  // get that dependency from providers of the same type.
  public final Provider<SberDeviceIdRetriever> sberDeviceIdRetrieverProvider;

  // The parameter order matches the field order, and the fields are assigned in that same order
  // without any checks.
  public UseCaseInitPlatform_Factory(Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<AliveRunner> aliveRunnerProvider, Provider<FlavorProvider> flavorProvider,
      Provider<PreferencesManager> prefsProvider, Provider<BuildProp> buildPropProvider,
      Provider<PlatformRetriever> platformRetrieverProvider, Provider<Context> contextProvider,
      Provider<SberDeviceIdRetriever> sberDeviceIdRetrieverProvider) {
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.flavorProvider = flavorProvider;
    this.prefsProvider = prefsProvider;
    this.buildPropProvider = buildPropProvider;
    this.platformRetrieverProvider = platformRetrieverProvider;
    this.contextProvider = contextProvider;
    this.sberDeviceIdRetrieverProvider = sberDeviceIdRetrieverProvider;
  }

  // Each call produces a new UseCaseInitPlatform. It passes the context provider's result seventh
  // and the device-id retriever last, matching the constructor's parameter order. Each provider is
  // called once per get(), so any failure in a provider shows up here rather than when the factory
  // is built.
  @Override
  public UseCaseInitPlatform get() {
    return new UseCaseInitPlatform(appStatesGraphProvider.get(), aliveRunnerProvider.get(), flavorProvider.get(), prefsProvider.get(), buildPropProvider.get(), platformRetrieverProvider.get(), contextProvider.get(), sberDeviceIdRetrieverProvider.get());
  }
}
