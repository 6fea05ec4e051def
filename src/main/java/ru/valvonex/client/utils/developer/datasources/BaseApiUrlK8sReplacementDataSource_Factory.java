/*
 * Builds BaseApiUrlK8sReplacementDataSource objects for the dependency graph from a
 * string-resource wrapper and the preferences manager. create() stores both providers. Each get()
 * asks them for current values and constructs a new data source, and nothing is cached between
 * calls.
 */
package ru.valvonex.client.utils.developer.datasources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.preference.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BaseApiUrlK8sReplacementDataSource_Factory implements Factory {
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  private BaseApiUrlK8sReplacementDataSource_Factory(Provider<StringResourceWrapper> stringsProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.stringsProvider = stringsProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  // The strings provider is called before the preferences provider, which matches the data
  // source's constructor order. Swapping the two arguments would pass the wrong types and would
  // not compile.
  @Override
  public Object get() {
    return new BaseApiUrlK8sReplacementDataSource(stringsProvider.get(), preferencesManagerProvider.get());
  }

  public static BaseApiUrlK8sReplacementDataSource_Factory create(
      Provider<StringResourceWrapper> stringsProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new BaseApiUrlK8sReplacementDataSource_Factory(stringsProvider, preferencesManagerProvider);
  }
}
