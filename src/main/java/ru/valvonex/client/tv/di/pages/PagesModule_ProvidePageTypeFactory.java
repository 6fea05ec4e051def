/*
 * Factory for the PageType binding: the static providePageType reads the int fixed in
 * PagesModule's constructor, and get() boxes that value to Integer, so repeated calls always yield
 * equal values.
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
public final class PagesModule_ProvidePageTypeFactory implements Factory<Integer> {
  private final PagesModule module;

  public PagesModule_ProvidePageTypeFactory(PagesModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return providePageType(module);
  }

  public static PagesModule_ProvidePageTypeFactory create(PagesModule module) {
    return new PagesModule_ProvidePageTypeFactory(module);
  }

  public static int providePageType(PagesModule instance) {
    return instance.providePageType();
  }
}
