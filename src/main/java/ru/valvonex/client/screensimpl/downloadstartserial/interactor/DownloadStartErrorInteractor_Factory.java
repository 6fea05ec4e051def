/*
 * Dagger factory that builds a new DownloadStartErrorInteractor on each get() call. It passes the
 * Navigator that the stored provider returns at that moment; the provider is not resolved before
 * get().
 */
package ru.valvonex.client.screensimpl.downloadstartserial.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadStartErrorInteractor_Factory implements Factory<DownloadStartErrorInteractor> {
  public final Provider<Navigator> mNavigatorProvider;

  public DownloadStartErrorInteractor_Factory(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  @Override
  public DownloadStartErrorInteractor get() {
    return new DownloadStartErrorInteractor(mNavigatorProvider.get());
  }
}
