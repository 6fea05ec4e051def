/*
 * Builds LongClickContentControllerImpl objects for Dagger from eight providers of the
 * controller's collaborators. The constructor merely stores the providers, so no dependency is
 * resolved at wiring time. Resolution is deferred to get(), which pulls one value from each
 * provider and passes them to the controller constructor, producing a fresh controller on every
 * call.
 */
package ru.valvonex.client.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor;
import ru.valvonex.client.appcore.interactor.LongClickContentErrorsInteractor;
import ru.valvonex.client.appcore.interactor.SendContentRateInteractor;
import ru.valvonex.client.appcore.interactor.badadvice.AddToBadAdviceListInteractor;
import ru.valvonex.client.appcore.interactor.badadvice.DeleteFromBadAdviceListInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LongClickContentControllerImpl_Factory implements Factory<LongClickContentControllerImpl> {
  // Provider fields are public and final; each is set once in the constructor and then read on
  // every get() call.
  public final Provider<AliveRunner> mAliveRunnerProvider;

  public final Provider<AddOrRemoveFavouriteInteractor> mAddOrRemoveFavouriteInteractorProvider;

  public final Provider<UiKitInformerController> mInformerControllerProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public final Provider<SendContentRateInteractor> mSendContentRateInteractorProvider;

  public final Provider<AddToBadAdviceListInteractor> mAddToBadAdviceListInteractorProvider;

  public final Provider<DeleteFromBadAdviceListInteractor> mDeleteFromBadAdviceListInteractorProvider;

  public final Provider<LongClickContentErrorsInteractor> mLongClickContentErrorsInteractorProvider;

  // Parameters arrive in the same order as the fields and are stored unchanged, with no null
  // check, so a null provider only fails when get() dereferences it.
  public LongClickContentControllerImpl_Factory(Provider<AliveRunner> mAliveRunnerProvider,
      Provider<AddOrRemoveFavouriteInteractor> mAddOrRemoveFavouriteInteractorProvider,
      Provider<UiKitInformerController> mInformerControllerProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider,
      Provider<SendContentRateInteractor> mSendContentRateInteractorProvider,
      Provider<AddToBadAdviceListInteractor> mAddToBadAdviceListInteractorProvider,
      Provider<DeleteFromBadAdviceListInteractor> mDeleteFromBadAdviceListInteractorProvider,
      Provider<LongClickContentErrorsInteractor> mLongClickContentErrorsInteractorProvider) {
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mAddOrRemoveFavouriteInteractorProvider = mAddOrRemoveFavouriteInteractorProvider;
    this.mInformerControllerProvider = mInformerControllerProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
    this.mSendContentRateInteractorProvider = mSendContentRateInteractorProvider;
    this.mAddToBadAdviceListInteractorProvider = mAddToBadAdviceListInteractorProvider;
    this.mDeleteFromBadAdviceListInteractorProvider = mDeleteFromBadAdviceListInteractorProvider;
    this.mLongClickContentErrorsInteractorProvider = mLongClickContentErrorsInteractorProvider;
  }

  @Override
  public LongClickContentControllerImpl get() {
    // Arguments are positional, so their order must match the controller constructor's parameter
    // order. Java evaluates the eight get() calls left to right, and whether each returns a shared
    // or a new object depends on how that provider is bound.
    return new LongClickContentControllerImpl(mAliveRunnerProvider.get(), mAddOrRemoveFavouriteInteractorProvider.get(), mInformerControllerProvider.get(), mStringResourceWrapperProvider.get(), mSendContentRateInteractorProvider.get(), mAddToBadAdviceListInteractorProvider.get(), mDeleteFromBadAdviceListInteractorProvider.get(), mLongClickContentErrorsInteractorProvider.get());
  }
}
