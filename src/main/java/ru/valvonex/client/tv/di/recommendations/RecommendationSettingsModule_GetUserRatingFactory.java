/*
 * Supplies the module's user rating by delegating get() to a static helper that calls the module
 * getter.
 */
package ru.valvonex.client.tv.di.recommendations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RecommendationSettingsModule_GetUserRatingFactory implements Factory<Integer> {
  private final RecommendationSettingsModule module;

  @Override
  public Integer get() {
    return getUserRating(module);
  }
  public RecommendationSettingsModule_GetUserRatingFactory(RecommendationSettingsModule module) {  this.module = module;
  }
  public static  RecommendationSettingsModule_GetUserRatingFactory create(RecommendationSettingsModule module) {
    return new RecommendationSettingsModule_GetUserRatingFactory(module);
  }
  public static  int getUserRating(RecommendationSettingsModule instance) {  return instance.getUserRating();
  }
}
