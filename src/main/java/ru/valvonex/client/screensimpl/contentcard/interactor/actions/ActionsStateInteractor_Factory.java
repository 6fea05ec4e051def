/*
 * Creates an ActionsStateInteractor from the app build configuration and a ContentParamsHolder,
 * the same holder type that ActionsBlockInteractor_Factory injects. ActionsInteractor_Factory and
 * ActionsNavigationInteractor_Factory take this interactor as a dependency.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.actions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActionsStateInteractor_Factory implements Factory<ActionsStateInteractor> {
  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public ActionsStateInteractor_Factory(
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public ActionsStateInteractor get() {
    // Both providers are called on every get(), so each call builds a separate state interactor
    // from whatever they return at that moment.
    return new ActionsStateInteractor(mAppBuildConfigurationProvider.get(), contentParamsHolderProvider.get());
  }
}
