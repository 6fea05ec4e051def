/*
 * Factory for the CategoryId binding: get() boxes PagesModule's stored int into an Integer, and
 * the static provideCategoryId returns it unboxed for components that call the module directly. No
 * null check is made because an int cannot be null.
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
public final class PagesModule_ProvideCategoryIdFactory implements Factory<Integer> {
  private final PagesModule module;

  public PagesModule_ProvideCategoryIdFactory(PagesModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideCategoryId(module);
  }

  public static PagesModule_ProvideCategoryIdFactory create(PagesModule module) {
    return new PagesModule_ProvideCategoryIdFactory(module);
  }

  public static int provideCategoryId(PagesModule instance) {
    return instance.provideCategoryId();
  }
}
