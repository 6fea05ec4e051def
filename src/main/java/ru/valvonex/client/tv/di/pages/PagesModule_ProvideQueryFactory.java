/*
 * Factory for the nullable Query binding: get() and the static provideQuery return PagesModule's
 * stored string as is, so a null query passes straight through; no checkNotNullFromProvides call
 * is made because the binding is declared @Nullable.
 */
package ru.valvonex.client.tv.di.pages;

import androidx.annotation.Nullable;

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
public final class PagesModule_ProvideQueryFactory implements Factory<String> {
  private final PagesModule module;

  public PagesModule_ProvideQueryFactory(PagesModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public String get() {
    return provideQuery(module);
  }

  public static PagesModule_ProvideQueryFactory create(PagesModule module) {
    return new PagesModule_ProvideQueryFactory(module);
  }

  @Nullable
  public static String provideQuery(PagesModule instance) {
    return instance.provideQuery();
  }
}
