/*
 * Factory for the IsVoiceSearch binding: get() returns the module's stored flag boxed as a
 * Boolean, while the static provideIsVoiceSearch gives the primitive value. The flag is fixed when
 * PagesModule is constructed, so every call returns the same answer.
 */
package ru.valvonex.client.tv.di.pages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PagesModule_ProvideIsVoiceSearchFactory implements Factory<Boolean> {
  private final PagesModule module;

  public PagesModule_ProvideIsVoiceSearchFactory(PagesModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideIsVoiceSearch(module);
  }

  public static PagesModule_ProvideIsVoiceSearchFactory create(PagesModule module) {
    return new PagesModule_ProvideIsVoiceSearchFactory(module);
  }

  public static boolean provideIsVoiceSearch(PagesModule instance) {
    return instance.provideIsVoiceSearch();
  }
}
