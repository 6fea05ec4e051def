/*
 * Supplies the module's error flag through get(), which delegates to a static helper calling the
 * module.
 */
package ru.valvonex.client.tv.di.recommendations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RecommendationSettingsModule_IsHasErrorFactory implements Factory<Boolean> {
  private final RecommendationSettingsModule module;

  @Override
  public Boolean get() {
    return isHasError(module);
  }
  public RecommendationSettingsModule_IsHasErrorFactory(RecommendationSettingsModule module) {  this.module = module;
  }
  public static  RecommendationSettingsModule_IsHasErrorFactory create(RecommendationSettingsModule module) {
    return new RecommendationSettingsModule_IsHasErrorFactory(module);
  }
  public static  boolean isHasError(RecommendationSettingsModule instance) {  return instance.isHasError();
  }
}
