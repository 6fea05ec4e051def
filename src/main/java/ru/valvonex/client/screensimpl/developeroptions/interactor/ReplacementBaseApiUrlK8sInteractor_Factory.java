/*
 * Builds ReplacementBaseApiUrlK8sInteractor objects for the Dagger graph from a
 * StringResourceWrapper and a BaseApiUrlK8sReplacementDataSource. The constructor is private, so
 * the static create method is the way to obtain the factory. After that, get() resolves both
 * providers on every call.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.utils.developer.datasources.BaseApiUrlK8sReplacementDataSource;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReplacementBaseApiUrlK8sInteractor_Factory implements Factory<ReplacementBaseApiUrlK8sInteractor> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<BaseApiUrlK8sReplacementDataSource> dataSourceProvider;

  private ReplacementBaseApiUrlK8sInteractor_Factory(
      Provider<StringResourceWrapper> stringsProvider,
      Provider<BaseApiUrlK8sReplacementDataSource> dataSourceProvider) {
    this.stringsProvider = stringsProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ReplacementBaseApiUrlK8sInteractor get() {
    // There is no caching: two get() calls give two interactors, though they may share one data
    // source if its provider returns the same object.
    return new ReplacementBaseApiUrlK8sInteractor(stringsProvider.get(), dataSourceProvider.get());
  }

  public static ReplacementBaseApiUrlK8sInteractor_Factory create(
      Provider<StringResourceWrapper> stringsProvider,
      Provider<BaseApiUrlK8sReplacementDataSource> dataSourceProvider) {
    return new ReplacementBaseApiUrlK8sInteractor_Factory(stringsProvider, dataSourceProvider);
  }
}
