/*
 * Supplies the module's flag for the isFromUnfinished named binding, delegating get() to a static
 * helper that calls the module.
 */
package ru.valvonex.client.tv.di.recommendations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RecommendationSettingsModule_ProvideIsFromUnfinishedFactory implements Factory<Boolean> {
  private final RecommendationSettingsModule module;

  @Override
  public Boolean get() {
    return provideIsFromUnfinished(module);
  }
  public RecommendationSettingsModule_ProvideIsFromUnfinishedFactory(RecommendationSettingsModule module) {  this.module = module;
  }
  public static  RecommendationSettingsModule_ProvideIsFromUnfinishedFactory create(RecommendationSettingsModule module) {
    return new RecommendationSettingsModule_ProvideIsFromUnfinishedFactory(module);
  }
  public static  boolean provideIsFromUnfinished(RecommendationSettingsModule instance) {  return instance.provideIsFromUnfinished();
  }
}
