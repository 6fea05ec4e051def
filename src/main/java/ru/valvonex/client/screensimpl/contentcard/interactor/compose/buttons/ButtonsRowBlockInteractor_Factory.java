/*
 * Assembles ButtonsRowBlockInteractor objects for Dagger from thirteen providers. They cover
 * actions, compilation buttons and content buttons (each with navigation and, for actions, rocket
 * interactors), plus a button rocket interactor, the SoleaPrefetcher, row state, button type data,
 * watch time and content parameters. The constructor only keeps the providers, and get() pulls one
 * value from each to build a fresh interactor. No state is kept between calls apart from the
 * provider references.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.buttons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.WatchTimeInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsTypeDataInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.compilation.CompilationButtonsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.compilation.CompilationButtonsNavigationInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.content.ContentButtonsBlockInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.content.ContentButtonsNavigationInteractor;
import ru.valvonex.tools.imagefetcher.SoleaPrefetcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ButtonsRowBlockInteractor_Factory implements Factory<ButtonsRowBlockInteractor> {
  /**
   * Each field holds a provider rather than an instance, so every get() fetches a value anew.
   * Whether repeated fetches return the same object depends on how that provider is bound, not on
   * this factory.
   */
  public final Provider<ActionsInteractor> mActionsInteractorProvider;

  public final Provider<ActionsNavigationInteractor> mActionsNavigationInteractorProvider;

  public final Provider<ActionsRocketInteractor> mActionsRocketInteractorProvider;

  public final Provider<CompilationButtonsBlockInteractor> mCompilationButtonsInteractorProvider;

  public final Provider<CompilationButtonsNavigationInteractor> mCompilationButtonsNavigationInteractorProvider;

  public final Provider<ContentButtonsBlockInteractor> mContentButtonsInteractorProvider;

  public final Provider<ContentButtonsNavigationInteractor> mContentButtonsNavigationInteractorProvider;

  public final Provider<ButtonsRocketInteractor> mRocketInteractorProvider;

  public final Provider<SoleaPrefetcher> mSoleaPrefetcherProvider;

  /**
   * ButtonsRowStateInteractor_Factory builds this type with a no-argument constructor, so
   * supplying it needs no further dependencies.
   */
  public final Provider<ButtonsRowStateInteractor> mStateInteractorProvider;

  public final Provider<ButtonsTypeDataInteractor> mButtonsTypeDataInteractorProvider;

  public final Provider<WatchTimeInteractor> mWatchTimeInteractorProvider;

  /**
   * The ContentParamsHolder type is also injected into DetailsBlockInteractor and
   * DetailsStateInteractor. Whether all of them see one shared holder depends on the scoping of
   * its provider.
   */
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  /**
   * Only stores the thirteen providers. None is called or null-checked here, so creating the
   * factory builds no dependencies, and a missing one surfaces only when get() runs.
   */
  public ButtonsRowBlockInteractor_Factory(
      Provider<ActionsInteractor> mActionsInteractorProvider,
      Provider<ActionsNavigationInteractor> mActionsNavigationInteractorProvider,
      Provider<ActionsRocketInteractor> mActionsRocketInteractorProvider,
      Provider<CompilationButtonsBlockInteractor> mCompilationButtonsInteractorProvider,
      Provider<CompilationButtonsNavigationInteractor> mCompilationButtonsNavigationInteractorProvider,
      Provider<ContentButtonsBlockInteractor> mContentButtonsInteractorProvider,
      Provider<ContentButtonsNavigationInteractor> mContentButtonsNavigationInteractorProvider,
      Provider<ButtonsRocketInteractor> mRocketInteractorProvider,
      Provider<SoleaPrefetcher> mSoleaPrefetcherProvider,
      Provider<ButtonsRowStateInteractor> mStateInteractorProvider,
      Provider<ButtonsTypeDataInteractor> mButtonsTypeDataInteractorProvider,
      Provider<WatchTimeInteractor> mWatchTimeInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    this.mActionsInteractorProvider = mActionsInteractorProvider;
    this.mActionsNavigationInteractorProvider = mActionsNavigationInteractorProvider;
    this.mActionsRocketInteractorProvider = mActionsRocketInteractorProvider;
    this.mCompilationButtonsInteractorProvider = mCompilationButtonsInteractorProvider;
    this.mCompilationButtonsNavigationInteractorProvider = mCompilationButtonsNavigationInteractorProvider;
    this.mContentButtonsInteractorProvider = mContentButtonsInteractorProvider;
    this.mContentButtonsNavigationInteractorProvider = mContentButtonsNavigationInteractorProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.mSoleaPrefetcherProvider = mSoleaPrefetcherProvider;
    this.mStateInteractorProvider = mStateInteractorProvider;
    this.mButtonsTypeDataInteractorProvider = mButtonsTypeDataInteractorProvider;
    this.mWatchTimeInteractorProvider = mWatchTimeInteractorProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public ButtonsRowBlockInteractor get() {
    // Java evaluates arguments left to right, so the providers are called in exactly this order,
    // starting with ActionsInteractor and ending with ContentParamsHolder. If one throws, the
    // later ones are never called and no interactor is returned. Two get() calls therefore make 26
    // provider calls and two distinct ButtonsRowBlockInteractor objects.
    return new ButtonsRowBlockInteractor(mActionsInteractorProvider.get(), mActionsNavigationInteractorProvider.get(), mActionsRocketInteractorProvider.get(), mCompilationButtonsInteractorProvider.get(), mCompilationButtonsNavigationInteractorProvider.get(), mContentButtonsInteractorProvider.get(), mContentButtonsNavigationInteractorProvider.get(), mRocketInteractorProvider.get(), mSoleaPrefetcherProvider.get(), mStateInteractorProvider.get(), mButtonsTypeDataInteractorProvider.get(), mWatchTimeInteractorProvider.get(), contentParamsHolderProvider.get());
  }
}
