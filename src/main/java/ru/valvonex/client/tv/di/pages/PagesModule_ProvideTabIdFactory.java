/*
 * Factory for the TabId binding: get() calls the static provideTabId, which returns the int
 * PagesModule was built with, and boxes it to Integer to satisfy the Factory interface.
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
public final class PagesModule_ProvideTabIdFactory implements Factory<Integer> {
  private final PagesModule module;

  public PagesModule_ProvideTabIdFactory(PagesModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideTabId(module);
  }

  public static PagesModule_ProvideTabIdFactory create(PagesModule module) {
    return new PagesModule_ProvideTabIdFactory(module);
  }

  public static int provideTabId(PagesModule instance) {
    return instance.provideTabId();
  }
}
