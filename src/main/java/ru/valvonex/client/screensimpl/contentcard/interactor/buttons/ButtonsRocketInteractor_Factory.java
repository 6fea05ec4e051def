/*
 * Builds a ButtonsRocketInteractor from six collaborators: the Homer content card buttons
 * interactor, the content card rocket interactor, the subscribe data interactor, the buttons type
 * data interactor from this package, a resources wrapper and the build configuration. The factory
 * keeps one provider per collaborator and resolves all six together in get(), so constructing the
 * factory triggers no lookups. If the buttons type data provider is backed by
 * ButtonsTypeDataInteractor_Factory, that request in turn builds its content info, product options
 * and current episode inputs.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ButtonsRocketInteractor_Factory implements Factory<ButtonsRocketInteractor> {
  public final Provider<HomerContentCardButtonsInteractor> mHomerContentCardButtonsInteractorProvider;

  public final Provider<ContentCardRocketInteractor> mContentCardRocketInteractorProvider;

  public final Provider<SubscribeDataInteractor> mSubscribeDataInteractorProvider;

  public final Provider<ButtonsTypeDataInteractor> mButtonsTypeDataInteractorProvider;

  public final Provider<ResourcesWrapper> mResourcesProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public ButtonsRocketInteractor_Factory(
      Provider<HomerContentCardButtonsInteractor> mHomerContentCardButtonsInteractorProvider,
      Provider<ContentCardRocketInteractor> mContentCardRocketInteractorProvider,
      Provider<SubscribeDataInteractor> mSubscribeDataInteractorProvider,
      Provider<ButtonsTypeDataInteractor> mButtonsTypeDataInteractorProvider,
      Provider<ResourcesWrapper> mResourcesProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider) {
    this.mHomerContentCardButtonsInteractorProvider = mHomerContentCardButtonsInteractorProvider;
    this.mContentCardRocketInteractorProvider = mContentCardRocketInteractorProvider;
    this.mSubscribeDataInteractorProvider = mSubscribeDataInteractorProvider;
    this.mButtonsTypeDataInteractorProvider = mButtonsTypeDataInteractorProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
  }

  @Override
  public ButtonsRocketInteractor get() {
    // Values are fetched left to right in parameter order, and the build configuration is fetched
    // last. A failure in any earlier provider therefore stops creation before the build
    // configuration is read.
    return new ButtonsRocketInteractor(mHomerContentCardButtonsInteractorProvider.get(), mContentCardRocketInteractorProvider.get(), mSubscribeDataInteractorProvider.get(), mButtonsTypeDataInteractorProvider.get(), mResourcesProvider.get(), mAppBuildConfigurationProvider.get());
  }
}
