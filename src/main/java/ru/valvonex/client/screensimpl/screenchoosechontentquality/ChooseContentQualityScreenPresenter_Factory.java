/*
 * Supplies ChooseContentQualityScreenPresenter instances to Dagger by combining eight stored
 * providers. Construction only records the providers. Each get() pulls one value from each
 * provider, in declaration order, and hands them to a new presenter. Unlike the account popup
 * factory, this one takes its billing and content repositories from the flow package, so the
 * presenter receives those variants.
 */
package ru.valvonex.client.screensimpl.screenchoosechontentquality;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.PresenterErrorHandler;
import ru.valvonex.client.screensimpl.screenchoosechontentquality.interactor.ChooseContentQualityRocketInteractor;
import ru.valvonex.modelrepository.flow.BillingRepository;
import ru.valvonex.modelrepository.flow.ContentRepository;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseContentQualityScreenPresenter_Factory implements Factory<ChooseContentQualityScreenPresenter> {
  public final Provider<ChooseContentQualityRocketInteractor> rocketInteractorProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<BillingRepository> billingRepositoryProvider;

  public final Provider<ContentRepository> contentRepositoryProvider;

  /**
   * stringsProvider fills the StringResourceWrapper parameter; its name does not match the type,
   * so match by type when reordering.
   */
  public final Provider<StringResourceWrapper> stringsProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<ScreenResultProvider> screenResultProvider;

  public final Provider<PresenterErrorHandler> presenterErrorHandlerProvider;

  /**
   * The constructor does no null checks and resolves nothing, so creating the factory is cheap and
   * a missing provider shows up only on the first get().
   */
  public ChooseContentQualityScreenPresenter_Factory(
      Provider<ChooseContentQualityRocketInteractor> rocketInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<StringResourceWrapper> stringsProvider,
      Provider<UserController> userControllerProvider,
      Provider<ScreenResultProvider> screenResultProvider,
      Provider<PresenterErrorHandler> presenterErrorHandlerProvider) {
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.stringsProvider = stringsProvider;
    this.userControllerProvider = userControllerProvider;
    this.screenResultProvider = screenResultProvider;
    this.presenterErrorHandlerProvider = presenterErrorHandlerProvider;
  }

  @Override
  public ChooseContentQualityScreenPresenter get() {
    // Every provider here has a distinct type, so the compiler rejects an argument placed in the
    // wrong slot. Each call returns a new presenter object.
    return new ChooseContentQualityScreenPresenter(
        rocketInteractorProvider.get(), 
        navigatorProvider.get(), 
        billingRepositoryProvider.get(), 
        contentRepositoryProvider.get(), 
        stringsProvider.get(), 
        userControllerProvider.get(), 
        screenResultProvider.get(), 
        presenterErrorHandlerProvider.get());
  }
}
