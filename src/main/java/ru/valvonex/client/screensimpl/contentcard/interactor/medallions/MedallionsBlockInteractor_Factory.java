/*
 * Dagger factory for MedallionsBlockInteractor, the medallion interactor that takes all the others
 * as inputs: data, state, navigation and rocket, plus the ContentParamsHolder. get() resolves all
 * five providers and hands them to the constructor. The navigation and rocket interactors each
 * take a MedallionsDataInteractor in their own factories below. So one get() here can reach the
 * data binding several times, and whether those are one object depends on how the component binds
 * that type.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.medallions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MedallionsBlockInteractor_Factory implements Factory<MedallionsBlockInteractor> {
  public final Provider<MedallionsDataInteractor> mDataInteractorProvider;

  public final Provider<MedallionsStateInteractor> mStateInteractorProvider;

  public final Provider<MedallionsNavigationInteractor> mNavigationInteractorProvider;

  public final Provider<MedallionsRocketInteractor> mRocketInteractorProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public MedallionsBlockInteractor_Factory(
      Provider<MedallionsDataInteractor> mDataInteractorProvider,
      Provider<MedallionsStateInteractor> mStateInteractorProvider,
      Provider<MedallionsNavigationInteractor> mNavigationInteractorProvider,
      Provider<MedallionsRocketInteractor> mRocketInteractorProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    this.mDataInteractorProvider = mDataInteractorProvider;
    this.mStateInteractorProvider = mStateInteractorProvider;
    this.mNavigationInteractorProvider = mNavigationInteractorProvider;
    this.mRocketInteractorProvider = mRocketInteractorProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public final MedallionsBlockInteractor get() {
    // Providers are resolved left to right in constructor order, and every call builds a fresh
    // block interactor.
    return new MedallionsBlockInteractor(mDataInteractorProvider.get(), mStateInteractorProvider.get(), mNavigationInteractorProvider.get(), mRocketInteractorProvider.get(), contentParamsHolderProvider.get());
  }
}
