/*
 * Supplies NewButtonsStateInteractor objects, combining content parameters, build configuration,
 * an Android Context, resources and A/B test access taken from five providers. Each get reads the
 * providers in constructor order and returns a new interactor, and no provider is touched before
 * get.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.buttons;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.mapi.AbTestsManager;

/**
 * Its output is one of the dependencies requested by NewButtonsBlockInteractor_Factory.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewButtonsStateInteractor_Factory implements Factory<NewButtonsStateInteractor> {
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  // The Context is obtained fresh from the provider on each get, so this factory itself holds no
  // Context instance.
  public final Provider<Context> contextProvider;

  public final Provider<ResourcesWrapper> resourcesProvider;

  public final Provider<AbTestsManager> abTestsManagerProvider;

  // Private; it records the five providers without calling them.
  private NewButtonsStateInteractor_Factory(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<Context> contextProvider, Provider<ResourcesWrapper> resourcesProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
  }

  // Five provider calls per invocation, always producing a distinct NewButtonsStateInteractor.
  @Override
  public NewButtonsStateInteractor get() {
    return new NewButtonsStateInteractor(contentParamsHolderProvider.get(), appBuildConfigurationProvider.get(), contextProvider.get(), resourcesProvider.get(), abTestsManagerProvider.get());
  }

  // Passes its arguments through unchecked to the private constructor.
  public static NewButtonsStateInteractor_Factory create(
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      Provider<Context> contextProvider, Provider<ResourcesWrapper> resourcesProvider,
      Provider<AbTestsManager> abTestsManagerProvider) {
    return new NewButtonsStateInteractor_Factory(contentParamsHolderProvider, appBuildConfigurationProvider, contextProvider, resourcesProvider, abTestsManagerProvider);
  }
}
