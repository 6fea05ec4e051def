/*
 * Builds a LongClickTipGuideInteractor on each get() call from six Dagger providers, wiring the
 * on-boarding objects by hand in between. get() resolves every provider, then builds a
 * LongClickOnBoardingStrategy and a TipGuideOnBoardingController tagged LONG_CLICK. The strategy
 * and the controller each get a TipGuidePreferencesInteractor keyed on the same UserController.
 * The interactor is returned as Object because the class implements the raw Factory type.
 */
package ru.valvonex.client.screens.di;

import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.tipguide.TipGuideController;
import ru.valvonex.client.appcore.tipguide.TipGuideOnBoardingController;
import ru.valvonex.client.appcore.tipguide.TipGuideProfilePreferenceKey;
import ru.valvonex.client.appcore.tipguide.TipGuideStrategy;
import ru.valvonex.client.appcore.tipguide.UiKitTipGuideController;
import ru.valvonex.client.appcore.tipguide.interactor.TipGuidePreferencesInteractor;
import ru.valvonex.client.appcore.tipguide.interactor.TipGuideRocketInteractor;
import ru.valvonex.client.screens.LongClickOnBoardingStrategy;
import ru.valvonex.client.screensimpl.main.interactor.LongClickTipGuideInteractor;
import ru.valvonex.tools.PreferencesManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LongClickOnBoardingModule_TipGuideInteractorFactory implements Factory {
  public final LongClickOnBoardingModule module;

  // Providers are only invoked inside get(), so whether two calls share an instance depends on how
  // each binding is scoped in the graph.
  public final Provider<ResourcesWrapper> resourcesWrapperProvider;

  public final Provider<View> contentViewProvider;

  public final Provider<TipGuideRocketInteractor> tipGuideRocketInteractorProvider;

  public final Provider<PreferencesManager> preferencesManagerProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<TipGuideController> tipGuideControllerProvider;

  // Only stores the providers; no dependency is resolved until get() runs.
  public LongClickOnBoardingModule_TipGuideInteractorFactory(LongClickOnBoardingModule module,
      Provider<ResourcesWrapper> resourcesWrapperProvider,
      Provider<View> contentViewProvider,
      Provider<TipGuideRocketInteractor> tipGuideRocketInteractorProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<UserController> userControllerProvider,
      Provider<TipGuideController> tipGuideControllerProvider) {
    this.module = module;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
    this.contentViewProvider = contentViewProvider;
    this.tipGuideRocketInteractorProvider = tipGuideRocketInteractorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.userControllerProvider = userControllerProvider;
    this.tipGuideControllerProvider = tipGuideControllerProvider;
  }

  @Override
  public final Object get() {
    // Each provider is resolved once per get() call, and the single UserController and
    // PreferencesManager fetched here feed both preference interactors below.
    ResourcesWrapper resourcesWrapper = resourcesWrapperProvider.get();
    View contentView = contentViewProvider.get();
    TipGuideRocketInteractor tipGuideRocketInteractor = tipGuideRocketInteractorProvider.get();
    PreferencesManager preferencesManager = preferencesManagerProvider.get();
    UserController userController = userControllerProvider.get();
    TipGuideController tipGuideController = tipGuideControllerProvider.get();
    // The strategy and the on-boarding controller each get their own preferences interactor
    TipGuideProfilePreferenceKey strategyKey = new TipGuideProfilePreferenceKey(userController);
    // The strategy receives only this interactor, so it needs nothing else from the graph.
    TipGuidePreferencesInteractor strategyPreferencesInteractor = new TipGuidePreferencesInteractor(preferencesManager, strategyKey);
    LongClickOnBoardingStrategy tipGuideStrategy = new LongClickOnBoardingStrategy(strategyPreferencesInteractor);
    // A second key is built from the same UserController rather than reusing strategyKey, so the
    // two interactors share no key object, though both use the same PreferencesManager.
    TipGuideProfilePreferenceKey controllerKey = new TipGuideProfilePreferenceKey(userController);
    TipGuidePreferencesInteractor controllerPreferencesInteractor = new TipGuidePreferencesInteractor(preferencesManager, controllerKey);
    // Combines the shared TipGuideController, the strategy built above and the LONG_CLICK tip name
    // with the controller's own preferences interactor.
    TipGuideOnBoardingController tipGuideOnBoardingController = new TipGuideOnBoardingController(
        tipGuideController, tipGuideStrategy, UiKitTipGuideController.TipGuideName.LONG_CLICK, controllerPreferencesInteractor);
    // Resources, view and rocket interactor come straight from the providers; only the on-boarding
    // controller carries the preference-backed objects built above.
    return new LongClickTipGuideInteractor(resourcesWrapper, contentView, tipGuideRocketInteractor, tipGuideOnBoardingController);
  }
}
