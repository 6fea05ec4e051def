/*
 * Creates a HomerButtonsStateInteractor from the content parameters holder, an Android Context and
 * the app build configuration. Unlike the other two state factories, it needs a Context, so the
 * injection graph must provide a Context binding for this factory to be wired in.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons;

import android.content.Context;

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
public final class HomerButtonsStateInteractor_Factory implements Factory<HomerButtonsStateInteractor> {
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<Context> mContextProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public HomerButtonsStateInteractor_Factory(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<Context> mContextProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.mContextProvider = mContextProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
  }

  @Override
  public HomerButtonsStateInteractor get() {
    // Each call obtains the holder, then the context, then the build configuration, and returns a
    // new interactor built from those three values.
    return new HomerButtonsStateInteractor(contentParamsHolderProvider.get(), mContextProvider.get(), mAppBuildConfigurationProvider.get());
  }
}
