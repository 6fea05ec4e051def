/*
 * Assembles the ActionsBlockInteractor, which sits on top of three interactors built by sibling
 * factories: ActionsInteractor, ActionsNavigationInteractor and ActionsRocketInteractor. It also
 * takes a dialogs controller, a permission manager and a ContentParamsHolder. The six providers
 * are kept in public final fields set once by the constructor. Each get() pulls one value from
 * every provider and builds a new interactor.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.actions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.PermissionManager;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActionsBlockInteractor_Factory implements Factory<ActionsBlockInteractor> {
  public final Provider<ActionsInteractor> mActionsInteractorProvider;

  public final Provider<DialogsController> mDialogsControllerProvider;

  public final Provider<ActionsNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<ActionsRocketInteractor> mRocketInteractorProvider;

  public final Provider<PermissionManager> mPermissionManagerProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get(). A null
   * argument is accepted here and surfaces later as a NullPointerException.
   */
  public ActionsBlockInteractor_Factory(Provider<ActionsInteractor> mActionsInteractorProvider,
      Provider<DialogsController> mDialogsControllerProvider,
      Provider<ActionsNavigationInteractor> mNavigationInteractorProvider,
      Provider<ActionsRocketInteractor> mRocketInteractorProvider,
      Provider<PermissionManager> mPermissionManagerProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    this.mActionsInteractorProvider = mActionsInteractorProvider;
    this.mDialogsControllerProvider = mDialogsControllerProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mPermissionManagerProvider = mPermissionManagerProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public ActionsBlockInteractor get() {
    // The argument order must mirror the ActionsBlockInteractor constructor exactly; each provider
    // is invoked once, left to right.
    return new ActionsBlockInteractor(mActionsInteractorProvider.get(), mDialogsControllerProvider.get(), mNavigationInteractorProvider.get(), mRocketInteractorProvider.get(), mPermissionManagerProvider.get(), contentParamsHolderProvider.get());
  }
}
