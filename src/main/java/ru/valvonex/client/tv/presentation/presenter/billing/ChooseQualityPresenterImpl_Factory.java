/*
 * Supplies ChooseQualityPresenterImpl instances from twelve stored providers. On each get() call,
 * every provider is asked once for a value, and the results go to the presenter constructor in a
 * fixed order. Nothing is cached between calls, so repeated get() calls build separate presenters,
 * each with whatever its providers return at that moment.
 */
package ru.valvonex.client.tv.presentation.presenter.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsReplicasUseCase;
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetSeasonUseCase;
import ru.valvonex.client.utils.ContentCapabilitiesChecker;
import ru.valvonex.models.content.IContent;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.ColorResourceWrapper;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * The annotations carry no scope or qualifier values, matching get() building a new presenter on
 * every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseQualityPresenterImpl_Factory implements Factory<ChooseQualityPresenterImpl> {
  /**
   * Each field holds its provider from construction onward; the value behind it is fetched only
   * inside get().
   */
  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<ResourcesWrapper> mResourcesProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<Rocket> rocketProvider;

  public final Provider<ContentCapabilitiesChecker> mCheckerProvider;

  public final Provider<ColorResourceWrapper> mColorsProvider;

  public final Provider<ProductOptionsUseCase> mProductOptionsUseCaseProvider;

  public final Provider<ProductOptionsReplicasUseCase> mProductOptionsReplicasUseCaseProvider;

  public final Provider<GetContentUseCase> mGetContentUseCaseProvider;

  public final Provider<GetSeasonUseCase> mGetSeasonUseCaseProvider;

  public final Provider<IContent> mContentProvider;

  /**
   * Instances are created through this constructor, which only records the twelve providers; none
   * of them is invoked until get().
   */
  public ChooseQualityPresenterImpl_Factory(Provider<StringResourceWrapper> mStringsProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<ResourcesWrapper> mResourcesProvider, Provider<Navigator> mNavigatorProvider,
      Provider<Rocket> rocketProvider, Provider<ContentCapabilitiesChecker> mCheckerProvider,
      Provider<ColorResourceWrapper> mColorsProvider,
      Provider<ProductOptionsUseCase> mProductOptionsUseCaseProvider,
      Provider<ProductOptionsReplicasUseCase> mProductOptionsReplicasUseCaseProvider,
      Provider<GetContentUseCase> mGetContentUseCaseProvider,
      Provider<GetSeasonUseCase> mGetSeasonUseCaseProvider, Provider<IContent> mContentProvider) {
    this.mStringsProvider = mStringsProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.rocketProvider = rocketProvider;
    this.mCheckerProvider = mCheckerProvider;
    this.mColorsProvider = mColorsProvider;
    this.mProductOptionsUseCaseProvider = mProductOptionsUseCaseProvider;
    this.mProductOptionsReplicasUseCaseProvider = mProductOptionsReplicasUseCaseProvider;
    this.mGetContentUseCaseProvider = mGetContentUseCaseProvider;
    this.mGetSeasonUseCaseProvider = mGetSeasonUseCaseProvider;
    this.mContentProvider = mContentProvider;
  }

  /**
   * Arguments are evaluated left to right, so mStringsProvider is queried first and
   * mContentProvider last, each once. Their positions must match the parameter order of the
   * ChooseQualityPresenterImpl constructor. An exception from any provider aborts the call before
   * a presenter is created.
   */
  @Override
  public ChooseQualityPresenterImpl get() {
    return new ChooseQualityPresenterImpl(mStringsProvider.get(), mUserControllerProvider.get(), mResourcesProvider.get(), mNavigatorProvider.get(), rocketProvider.get(), mCheckerProvider.get(), mColorsProvider.get(), mProductOptionsUseCaseProvider.get(), mProductOptionsReplicasUseCaseProvider.get(), mGetContentUseCaseProvider.get(), mGetSeasonUseCaseProvider.get(), mContentProvider.get());
  }
}
