/*
 * Produces the settings presenter by taking a RecommendationSettingsPresenterImpl from its
 * provider and passing it to the module's binding method, which returns it typed as
 * RecommendationSettingsPresenter. The factory holds no instance, so each get() asks the provider
 * again and any reuse within the presenter scope depends on how this factory is held.
 */
package ru.valvonex.client.tv.di.recommendations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.recommendations.RecommendationSettingsPresenter;
import ru.valvonex.client.tv.presentation.presenter.recommendations.RecommendationSettingsPresenterImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RecommendationSettingsModule_ProvideRecommendationSettingsFactory implements Factory<RecommendationSettingsPresenter> {
  private final RecommendationSettingsModule module;

  /**
   * Source of the implementation; it is queried on every call to this factory's get().
   */
  private final Provider<RecommendationSettingsPresenterImpl> presenterProvider;

  @Override
  public RecommendationSettingsPresenter get() {
    return provideRecommendationSettings(module, presenterProvider.get());
  }
  public RecommendationSettingsModule_ProvideRecommendationSettingsFactory(RecommendationSettingsModule module,  Provider<RecommendationSettingsPresenterImpl> presenterProvider) {  this.module = module;
    this.presenterProvider = presenterProvider;
  }
  public static  RecommendationSettingsModule_ProvideRecommendationSettingsFactory create(RecommendationSettingsModule module,  Provider<RecommendationSettingsPresenterImpl> presenterProvider) {
    return new RecommendationSettingsModule_ProvideRecommendationSettingsFactory(module, presenterProvider);
  }
  /**
   * Since the module returns its argument unchanged, the null check fails only when the provider
   * supplied null, throwing a NullPointerException at injection time.
   */
  public static  RecommendationSettingsPresenter provideRecommendationSettings(RecommendationSettingsModule instance, RecommendationSettingsPresenterImpl recommendationSettingsPresenter) {  return Preconditions.checkNotNullFromProvides(instance.provideRecommendationSettings(recommendationSettingsPresenter));
  }
}
