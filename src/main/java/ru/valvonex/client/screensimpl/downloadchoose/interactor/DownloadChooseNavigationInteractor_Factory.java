/*
 * Dagger-generated factory for the download-choose navigation interactor. Each get() call takes a
 * Navigator from the stored provider and runs the injecting constructor, so every call returns a
 * new interactor.
 */
package ru.valvonex.client.screensimpl.downloadchoose.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DownloadChooseNavigationInteractor_Factory implements Factory<DownloadChooseNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public DownloadChooseNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DownloadChooseNavigationInteractor get() {
    // The Navigator is looked up on each call, so each interactor gets whatever the provider
    // yields at that moment.
    return new DownloadChooseNavigationInteractor(navigatorProvider.get());
  }
}
