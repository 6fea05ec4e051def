/*
 * Creates an AdditionalMaterialsStateInteractor from the content params holder, build
 * configuration and the string and color resource wrappers, each taken from its provider when
 * get() runs. Only the four providers are kept, so one factory can serve every request.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.additionalmaterials;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.tools.ColorResourceWrapper;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdditionalMaterialsStateInteractor_Factory implements Factory<AdditionalMaterialsStateInteractor> {
  /**
   * ContentParamsHolder is also fed to AdditionalMaterialsBlockInteractor_Factory. Both
   * interactors see one holder only when the providers return the same object.
   */
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<AppBuildConfiguration> mAppBuildConfigurationProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<ColorResourceWrapper> mColorsProvider;

  public AdditionalMaterialsStateInteractor_Factory(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<AppBuildConfiguration> mAppBuildConfigurationProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<ColorResourceWrapper> mColorsProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.mAppBuildConfigurationProvider = mAppBuildConfigurationProvider;
    this.mStringsProvider = mStringsProvider;
    this.mColorsProvider = mColorsProvider;
  }

  @Override
  public AdditionalMaterialsStateInteractor get() {
    // Values from the providers go straight to the constructor; nothing here checks or transforms
    // them.
    return new AdditionalMaterialsStateInteractor(contentParamsHolderProvider.get(), mAppBuildConfigurationProvider.get(), mStringsProvider.get(), mColorsProvider.get());
  }
}
