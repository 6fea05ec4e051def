/*
 * Creates ContinueWatchStateFactory objects from a string-resource wrapper, which is resolved from
 * its stored provider on each get call.
 */
package ru.valvonex.client.screensimpl.screencontinuewatch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContinueWatchStateFactory_Factory implements Factory<ContinueWatchStateFactory> {
  public final Provider<StringResourceWrapper> stringsProvider;

  public ContinueWatchStateFactory_Factory(Provider<StringResourceWrapper> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  @Override
  public ContinueWatchStateFactory get() {
    // A new state factory is returned every time; no instance is retained here.
    return new ContinueWatchStateFactory(stringsProvider.get());
  }
}
