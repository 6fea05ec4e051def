/*
 * Builds a NewActionsBlockInteractor from seven dependencies. They are a state interactor, the
 * actions repository, a rocket interactor, the content parameters, a permission manager, a
 * navigation interactor and a dialogs controller. create captures a provider for each, and get
 * resolves all seven and passes them straight to the interactor's constructor. Three of these
 * inputs are actions-block types from this package, and their values come only from what the
 * providers return at get time.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.actions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.PermissionManager;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.screencontentcardnew.repository.ActionsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewActionsBlockInteractor_Factory implements Factory {
  public final Provider stateInteractorProvider;

  public final Provider actionsRepositoryProvider;

  public final Provider rocketInteractorProvider;

  public final Provider contentParamsHolderProvider;

  public final Provider permissionManagerProvider;

  public final Provider navigationInteractorProvider;

  public final Provider dialogsControllerProvider;

  // Private constructor, so create is the entry point. Its parameter order is the order in which
  // get later reads and casts the providers.
  private NewActionsBlockInteractor_Factory(
      Provider<NewActionsStateInteractor> stateInteractorProvider,
      Provider<ActionsRepository> actionsRepositoryProvider,
      Provider<NewActionsRocketInteractor> rocketInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<NewActionsNavigationInteractor> navigationInteractorProvider,
      Provider<DialogsController> dialogsControllerProvider) {
    this.stateInteractorProvider = stateInteractorProvider;
    this.actionsRepositoryProvider = actionsRepositoryProvider;
    this.rocketInteractorProvider = rocketInteractorProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
  }

  @Override
  public final Object get() {
    // All seven providers are called once per get, left to right. If one throws, the providers
    // before it have already been called and no interactor is returned. A mismatched type fails at
    // its cast, and a null provider gives a NullPointerException at this point.
    return new NewActionsBlockInteractor((NewActionsStateInteractor) stateInteractorProvider.get(), (ActionsRepository) actionsRepositoryProvider.get(), (NewActionsRocketInteractor) rocketInteractorProvider.get(), (ContentParamsHolder) contentParamsHolderProvider.get(), (PermissionManager) permissionManagerProvider.get(), (NewActionsNavigationInteractor) navigationInteractorProvider.get(), (DialogsController) dialogsControllerProvider.get());
  }

  public static NewActionsBlockInteractor_Factory create(
      Provider stateInteractorProvider,
      Provider actionsRepositoryProvider,
      Provider rocketInteractorProvider,
      Provider contentParamsHolderProvider,
      Provider permissionManagerProvider,
      Provider navigationInteractorProvider,
      Provider dialogsControllerProvider) {
    // The raw arguments are forwarded unchanged, so two swapped providers compile fine but fail
    // with ClassCastException on the first get.
    return new NewActionsBlockInteractor_Factory(stateInteractorProvider, actionsRepositoryProvider, rocketInteractorProvider, contentParamsHolderProvider, permissionManagerProvider, navigationInteractorProvider, dialogsControllerProvider);
  }
}
