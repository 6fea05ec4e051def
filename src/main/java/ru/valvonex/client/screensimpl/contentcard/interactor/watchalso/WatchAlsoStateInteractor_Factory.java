/*
 * Builds a WatchAlsoStateInteractor from the content parameters holder, the build configuration,
 * string resources and the subscription controller. The factory only stores these four providers.
 * Each get() call asks all four for a value and creates a new interactor, keeping nothing between
 * calls.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.watchalso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WatchAlsoStateInteractor_Factory implements Factory<WatchAlsoStateInteractor> {
  // ContentParamsHolder is also a dependency in WatchAlsoBlockInteractor_Factory. The state and
  // block interactors therefore read the same content parameters only if both providers hand out
  // the same holder.
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public WatchAlsoStateInteractor_Factory(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
    this.mStringsProvider = mStringsProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
  }

  @Override
  public WatchAlsoStateInteractor get() {
    // Arguments are evaluated left to right, so an exception from one provider stops the later
    // ones from being called and no interactor is built.
    return new WatchAlsoStateInteractor(contentParamsHolderProvider.get(), mAppBuildConfigurationProvider.get(), mStringsProvider.get(), mSubscriptionControllerProvider.get());
  }
}
