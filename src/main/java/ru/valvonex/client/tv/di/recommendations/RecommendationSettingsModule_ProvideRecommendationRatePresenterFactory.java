/*
 * Produces the rating presenter by taking a RecommendationRatePresenterImpl from its provider and
 * passing it to the module's binding method, which returns it as the RecommendationRatePresenter
 * interface. The factory keeps no instance: each get() asks the provider again, so whether callers
 * share one presenter depends on how this factory is held.
 */
package ru.valvonex.client.tv.di.recommendations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.recommendations.RecommendationRatePresenter;
import ru.valvonex.client.tv.presentation.presenter.recommendations.RecommendationRatePresenterImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RecommendationSettingsModule_ProvideRecommendationRatePresenterFactory implements Factory<RecommendationRatePresenter> {
  private final RecommendationSettingsModule module;

  /**
   * Source of the implementation; its get() runs on every call to this factory's get().
   */
  private final Provider<RecommendationRatePresenterImpl> presenterProvider;

  @Override
  public RecommendationRatePresenter get() {
    return provideRecommendationRatePresenter(module, presenterProvider.get());
  }
  public RecommendationSettingsModule_ProvideRecommendationRatePresenterFactory(RecommendationSettingsModule module,  Provider<RecommendationRatePresenterImpl> presenterProvider) {  this.module = module;
    this.presenterProvider = presenterProvider;
  }
  public static  RecommendationSettingsModule_ProvideRecommendationRatePresenterFactory create(RecommendationSettingsModule module,  Provider<RecommendationRatePresenterImpl> presenterProvider) {
    return new RecommendationSettingsModule_ProvideRecommendationRatePresenterFactory(module, presenterProvider);
  }
  /**
   * The module returns its argument unchanged, so the null check here fails only if the provider
   * itself supplied null, raising a NullPointerException.
   */
  public static  RecommendationRatePresenter provideRecommendationRatePresenter(RecommendationSettingsModule instance, RecommendationRatePresenterImpl recommendationRatePresenter) {  return Preconditions.checkNotNullFromProvides(instance.provideRecommendationRatePresenter(recommendationRatePresenter));
  }
}
