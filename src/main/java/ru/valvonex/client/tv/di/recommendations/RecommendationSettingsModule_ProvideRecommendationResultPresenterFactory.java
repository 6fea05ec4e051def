/*
 * Produces the result presenter by taking a RecommendationResultPresenterImpl from its provider
 * and passing it to the module's binding method, which hands it back as the
 * RecommendationResultPresenter interface. No instance is kept here: every get() asks the provider
 * again, so sharing one presenter across requests depends on how this factory is held.
 */
package ru.valvonex.client.tv.di.recommendations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.recommendations.RecommendationResultPresenter;
import ru.valvonex.client.tv.presentation.presenter.recommendations.RecommendationResultPresenterImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RecommendationSettingsModule_ProvideRecommendationResultPresenterFactory implements Factory<RecommendationResultPresenter> {
  private final RecommendationSettingsModule module;

  /**
   * Source of the implementation; it is queried on every call to this factory's get().
   */
  private final Provider<RecommendationResultPresenterImpl> presenterProvider;

  @Override
  public RecommendationResultPresenter get() {
    return provideRecommendationResultPresenter(module, presenterProvider.get());
  }
  public RecommendationSettingsModule_ProvideRecommendationResultPresenterFactory(RecommendationSettingsModule module,  Provider<RecommendationResultPresenterImpl> presenterProvider) {  this.module = module;
    this.presenterProvider = presenterProvider;
  }
  public static  RecommendationSettingsModule_ProvideRecommendationResultPresenterFactory create(RecommendationSettingsModule module,  Provider<RecommendationResultPresenterImpl> presenterProvider) {
    return new RecommendationSettingsModule_ProvideRecommendationResultPresenterFactory(module, presenterProvider);
  }
  /**
   * The module returns its argument as is, so this null check only trips when the provider
   * supplied null, and then throws a NullPointerException.
   */
  public static  RecommendationResultPresenter provideRecommendationResultPresenter(RecommendationSettingsModule instance, RecommendationResultPresenterImpl resultPresenter) {  return Preconditions.checkNotNullFromProvides(instance.provideRecommendationResultPresenter(resultPresenter));
  }
}
