/*
 * Supplies the module's detail action type on request, reading the module's field each time
 * without caching. Unlike the content factory, it passes null through unchecked, since the
 * provider method is nullable and both the content and rating constructors store null.
 */
package ru.valvonex.client.tv.di.recommendations;

import androidx.annotation.Nullable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.tv.presentation.model.moviedetail.action.DetailActionType;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RecommendationSettingsModule_GetDetailActionTypeFactory implements Factory<DetailActionType> {
  private final RecommendationSettingsModule module;

  @Override
@Nullable
  public DetailActionType get() {
    return getDetailActionType(module);
  }
  public RecommendationSettingsModule_GetDetailActionTypeFactory(RecommendationSettingsModule module) {  this.module = module;
  }
  public static  RecommendationSettingsModule_GetDetailActionTypeFactory create(RecommendationSettingsModule module) {
    return new RecommendationSettingsModule_GetDetailActionTypeFactory(module);
  }
/**
 * The static form lets callers get the value straight from a module without building a factory.
 */
@Nullable
  public static  DetailActionType getDetailActionType(RecommendationSettingsModule instance) {
    return instance.getDetailActionType();
  }
}
