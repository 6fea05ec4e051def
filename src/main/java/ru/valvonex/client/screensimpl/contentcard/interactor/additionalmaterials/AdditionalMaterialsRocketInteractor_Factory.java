/*
 * Produces an AdditionalMaterialsRocketInteractor by pulling a Rocket, the content card rocket
 * interactor, build configuration, the materials data interactor and a string wrapper from their
 * providers on each get(). No other state is held.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdditionalMaterialsRocketInteractor_Factory implements Factory<AdditionalMaterialsRocketInteractor> {
  /**
   * This field and contentCardRocketInteractorProvider lack the m prefix the other three fields
   * use. The names follow the constructor parameters, and get() passes these two first and second.
   */
  public final Provider<Rocket> rocketProvider;

  public final Provider<ContentCardRocketInteractor> contentCardRocketInteractorProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public final Provider<AdditionalMaterialsDataInteractor> mDataInteractorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public AdditionalMaterialsRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<ContentCardRocketInteractor> contentCardRocketInteractorProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
      Provider<AdditionalMaterialsDataInteractor> mDataInteractorProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.rocketProvider = rocketProvider;
    this.contentCardRocketInteractorProvider = contentCardRocketInteractorProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
    this.mDataInteractorProvider = mDataInteractorProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public AdditionalMaterialsRocketInteractor get() {
    // Evaluation runs left to right, so Rocket is requested before the content card rocket
    // interactor. A provider that throws stops the rest from being asked, and nothing is returned.
    return new AdditionalMaterialsRocketInteractor(rocketProvider.get(), contentCardRocketInteractorProvider.get(), mAppBuildConfigurationProvider.get(), mDataInteractorProvider.get(), mStringsProvider.get());
  }
}
