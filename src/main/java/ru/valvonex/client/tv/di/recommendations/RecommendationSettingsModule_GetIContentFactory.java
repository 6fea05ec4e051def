/*
 * Supplies the module's content each time get() is called by delegating to the static helper,
 * which reads the module's getter.
 */
package ru.valvonex.client.tv.di.recommendations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.models.content.IContent;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RecommendationSettingsModule_GetIContentFactory implements Factory<IContent> {
  private final RecommendationSettingsModule module;

  @Override
  public IContent get() {
    return getIContent(module);
  }
  public RecommendationSettingsModule_GetIContentFactory(RecommendationSettingsModule module) {  this.module = module;
  }
  public static  RecommendationSettingsModule_GetIContentFactory create(RecommendationSettingsModule module) {
    return new RecommendationSettingsModule_GetIContentFactory(module);
  }
  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null, so a null
   * content passed to any constructor surfaces here at injection time.
   */
  public static  IContent getIContent(RecommendationSettingsModule instance) {  return Preconditions.checkNotNullFromProvides(instance.getIContent());
  }
}
