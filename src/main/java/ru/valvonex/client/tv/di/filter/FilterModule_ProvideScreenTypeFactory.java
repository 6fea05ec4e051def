/*
 * Supplies the screen type number held by a FilterModule, reading provideScreenType on every
 * request without caching.
 */
package ru.valvonex.client.tv.di.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class FilterModule_ProvideScreenTypeFactory implements Factory<Integer> {
  private final FilterModule module;

  public FilterModule_ProvideScreenTypeFactory(FilterModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // The static method returns a primitive int, so get() boxes it into an Integer and the result
    // is never null.
    return provideScreenType(module);
  }

  public static FilterModule_ProvideScreenTypeFactory create(FilterModule module) {
    return new FilterModule_ProvideScreenTypeFactory(module);
  }

  public static int provideScreenType(FilterModule instance) {
    return instance.provideScreenType();
  }
}
