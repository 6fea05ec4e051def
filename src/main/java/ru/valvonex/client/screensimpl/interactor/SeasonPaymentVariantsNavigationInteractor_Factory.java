/*
 * Assembles SeasonPaymentVariantsNavigationInteractor objects for Dagger from six providers:
 * download handling, dialogs, download storage, a cast block interactor, navigation and resources.
 * The constructor only stores the providers, and nothing is resolved until get() is called. Each
 * call then queries every provider once and hands the results to a new interactor.
 */
package ru.valvonex.client.screensimpl.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.CastBlockInteractor;
import ru.valvonex.download.process.DownloadStorageHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SeasonPaymentVariantsNavigationInteractor_Factory implements Factory<SeasonPaymentVariantsNavigationInteractor> {
  public final Provider<HandleDownloadInteractor> handleDownloadInteractorProvider;

  public final Provider<DialogsController> dialogsControllerProvider;

  public final Provider<DownloadStorageHandler> storageHandlerProvider;

  public final Provider<CastBlockInteractor> castBlockInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<ResourcesWrapper> resourcesWrapperProvider;

  // Only stores the six providers; none of them is queried here, so building the factory does not
  // force any dependency into existence.
  public SeasonPaymentVariantsNavigationInteractor_Factory(
      Provider<HandleDownloadInteractor> handleDownloadInteractorProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<DownloadStorageHandler> storageHandlerProvider,
      Provider<CastBlockInteractor> castBlockInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ResourcesWrapper> resourcesWrapperProvider) {
    this.handleDownloadInteractorProvider = handleDownloadInteractorProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.storageHandlerProvider = storageHandlerProvider;
    this.castBlockInteractorProvider = castBlockInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourcesWrapperProvider = resourcesWrapperProvider;
  }

  @Override
  public SeasonPaymentVariantsNavigationInteractor get() {
    // Resolves the dependencies from left to right in constructor order, so a provider that throws
    // stops construction before later providers are queried. Every successful call yields a
    // separate interactor.
    return new SeasonPaymentVariantsNavigationInteractor(handleDownloadInteractorProvider.get(), dialogsControllerProvider.get(), storageHandlerProvider.get(), castBlockInteractorProvider.get(), navigatorProvider.get(), resourcesWrapperProvider.get());
  }
}
