/*
 * Creates NewActionsNavigationInteractor objects from seven collaborators. These are a navigator,
 * an intent starter, a download-handling interactor, a string-resource wrapper, an A/B-test
 * manager, a season-data interactor and a button-data interactor. create keeps a provider for
 * each, and every get call resolves them in constructor order to build a new instance.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.actions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonDataInteractor;
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.HomerButtonsInteractor;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewActionsNavigationInteractor_Factory implements Factory {
  public final Provider navigatorProvider;

  public final Provider intentStarterProvider;

  public final Provider handleDownloadInteractorProvider;

  public final Provider stringsProvider;

  public final Provider abTestsManagerProvider;

  public final Provider seasonsDataInteractorProvider;

  public final Provider homerButtonsInteractorProvider;

  // The constructor is private, so instances come from create. The field assignments below keep
  // the same order as the parameters.
  private NewActionsNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<IntentStarter> intentStarterProvider,
      Provider<HandleDownloadInteractor> handleDownloadInteractorProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<SeasonDataInteractor> seasonsDataInteractorProvider,
      Provider<HomerButtonsInteractor> homerButtonsInteractorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.intentStarterProvider = intentStarterProvider;
    this.handleDownloadInteractorProvider = handleDownloadInteractorProvider;
    this.stringsProvider = stringsProvider;
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.seasonsDataInteractorProvider = seasonsDataInteractorProvider;
    this.homerButtonsInteractorProvider = homerButtonsInteractorProvider;
  }

  @Override
  public final Object get() {
    // The seven providers are queried left to right, once per call. A provider returning the wrong
    // type throws ClassCastException before the interactor exists, and a null provider throws
    // NullPointerException here rather than in create.
    return new NewActionsNavigationInteractor((Navigator) navigatorProvider.get(), (IntentStarter) intentStarterProvider.get(), (HandleDownloadInteractor) handleDownloadInteractorProvider.get(), (StringResourceWrapper) stringsProvider.get(), (AbTestsManager) abTestsManagerProvider.get(), (SeasonDataInteractor) seasonsDataInteractorProvider.get(), (HomerButtonsInteractor) homerButtonsInteractorProvider.get());
  }

  // The raw parameters allow any provider to be passed, and create checks neither type nor null.
  // The order must match the constructor exactly, because get casts each value by position.
  public static NewActionsNavigationInteractor_Factory create(Provider navigatorProvider,
      Provider intentStarterProvider,
      Provider handleDownloadInteractorProvider,
      Provider stringsProvider,
      Provider abTestsManagerProvider,
      Provider seasonsDataInteractorProvider,
      Provider homerButtonsInteractorProvider) {
    return new NewActionsNavigationInteractor_Factory(navigatorProvider, intentStarterProvider, handleDownloadInteractorProvider, stringsProvider, abTestsManagerProvider, seasonsDataInteractorProvider, homerButtonsInteractorProvider);
  }
}
