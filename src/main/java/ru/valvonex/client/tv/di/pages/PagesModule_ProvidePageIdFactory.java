/*
 * Factory for the PageId binding: get() delegates to the static providePageId, which reads
 * PagesModule's stored int and returns it; get() then boxes it to Integer for the Factory
 * interface.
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
public final class PagesModule_ProvidePageIdFactory implements Factory<Integer> {
  private final PagesModule module;

  public PagesModule_ProvidePageIdFactory(PagesModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return providePageId(module);
  }

  public static PagesModule_ProvidePageIdFactory create(PagesModule module) {
    return new PagesModule_ProvidePageIdFactory(module);
  }

  public static int providePageId(PagesModule instance) {
    return instance.providePageId();
  }
}
