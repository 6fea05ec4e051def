/*
 * Produces ContentButtonsNavigationInteractor objects for Dagger from thirteen stored providers.
 * Compared with the compilation navigation factory, it adds content-card info, product options and
 * button-type data, and drops the current-episode and season providers. The constructor only
 * records the providers. Every get() call asks each one for a value in field order and builds a
 * new interactor from the results, so the interactor's dependencies are decided per call rather
 * than when the factory is created.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons.content;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.CastBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.ProductOptionsDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsStateInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsTypeDataInteractor;
import ru.valvonex.download.process.DownloadStorageHandler;

/**
 * With no scope or qualifier, this binding is matched by type alone, and the factory keeps no
 * instance between calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentButtonsNavigationInteractor_Factory implements Factory<ContentButtonsNavigationInteractor> {
  /**
   * Each field keeps a provider rather than a value. Depending on how a dependency was bound, it
   * can be supplied lazily or rebuilt on each request.
   */
  public final Provider<HomerContentCardButtonsInteractor> mHomerContentCardButtonsInteractorProvider;

  public final Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider;

  public final Provider<ProductOptionsDataInteractor> mProductOptionsDataInteractorProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<SubscribeDataInteractor> mSubscribeDataInteractorProvider;

  public final Provider<ButtonsStateInteractor> mStateInteractorProvider;

  public final Provider<CastBlockInteractor> mCastBlockInteractorProvider;

  public final Provider<HandleDownloadInteractor> mHandleDownloadInteractorProvider;

  public final Provider<DownloadStorageHandler> mStorageHandlerProvider;

  public final Provider<DialogsController> mDialogsControllerProvider;

  public final Provider<ContentParamsHolder> mContentParamsHolderProvider;

  /**
   * Both this factory and the content block factory request ButtonsTypeDataInteractor, so the two
   * interactors share it only if its binding returns one instance.
   */
  public final Provider<ButtonsTypeDataInteractor> mButtonsTypeDataInteractorProvider;

  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  /**
   * The constructor assigns the fields and calls no provider. A null passed here goes unnoticed
   * until get() dereferences it.
   */
  public ContentButtonsNavigationInteractor_Factory(
      Provider<HomerContentCardButtonsInteractor> mHomerContentCardButtonsInteractorProvider,
      Provider<ContentCardInfoInteractor> mContentCardInfoInteractorProvider,
      Provider<ProductOptionsDataInteractor> mProductOptionsDataInteractorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<SubscribeDataInteractor> mSubscribeDataInteractorProvider,
      Provider<ButtonsStateInteractor> mStateInteractorProvider,
      Provider<CastBlockInteractor> mCastBlockInteractorProvider,
      Provider<HandleDownloadInteractor> mHandleDownloadInteractorProvider,
      Provider<DownloadStorageHandler> mStorageHandlerProvider,
      Provider<DialogsController> mDialogsControllerProvider,
      Provider<ContentParamsHolder> mContentParamsHolderProvider,
      Provider<ButtonsTypeDataInteractor> mButtonsTypeDataInteractorProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider) {
    this.mHomerContentCardButtonsInteractorProvider = mHomerContentCardButtonsInteractorProvider;
    this.mContentCardInfoInteractorProvider = mContentCardInfoInteractorProvider;
    this.mProductOptionsDataInteractorProvider = mProductOptionsDataInteractorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mSubscribeDataInteractorProvider = mSubscribeDataInteractorProvider;
    this.mStateInteractorProvider = mStateInteractorProvider;
    this.mCastBlockInteractorProvider = mCastBlockInteractorProvider;
    this.mHandleDownloadInteractorProvider = mHandleDownloadInteractorProvider;
    this.mStorageHandlerProvider = mStorageHandlerProvider;
    this.mDialogsControllerProvider = mDialogsControllerProvider;
    this.mContentParamsHolderProvider = mContentParamsHolderProvider;
    this.mButtonsTypeDataInteractorProvider = mButtonsTypeDataInteractorProvider;
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
  }

  @Override
  public ContentButtonsNavigationInteractor get() {
    // The thirteen providers are called in order, from mHomerContentCardButtonsInteractorProvider
    // to mAppStatesGraphProvider. If the storage handler provider throws, for example, the
    // dialogs, params, button-type and state-graph providers are never called, and the exception
    // reaches the caller of get().
    return new ContentButtonsNavigationInteractor(mHomerContentCardButtonsInteractorProvider.get(), mContentCardInfoInteractorProvider.get(), mProductOptionsDataInteractorProvider.get(), mNavigatorProvider.get(), mSubscribeDataInteractorProvider.get(), mStateInteractorProvider.get(), mCastBlockInteractorProvider.get(), mHandleDownloadInteractorProvider.get(), mStorageHandlerProvider.get(), mDialogsControllerProvider.get(), mContentParamsHolderProvider.get(), mButtonsTypeDataInteractorProvider.get(), mAppStatesGraphProvider.get());
  }
}
