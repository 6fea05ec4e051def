/*
 * Dagger factory that builds a BroadcastDetailPresenterImpl from seven injected providers. The
 * constructor, or the static create method, only stores the providers. Each call to get then asks
 * every provider for its current value and passes the results by position into a new presenter.
 * The factory keeps no presenter itself, so repeated get calls yield separate instances.
 */
package ru.valvonex.client.tv.presentation.presenter.sport;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.broadcasts.GetBroadcastInfoUseCase;
import ru.valvonex.client.tv.domain.usecase.broadcasts.GetBroadcastsUseCase;
import ru.valvonex.models.broadcast.BroadcastInfo;
import ru.valvonex.rocket.Rocket;

/**
 * The scope and qualifier metadata annotations carry no values, so this binding is recorded as
 * neither scoped nor qualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BroadcastDetailPresenterImpl_Factory implements Factory<BroadcastDetailPresenterImpl> {
  public final Provider<Navigator> mNaviagtorProvider;

  public final Provider<GetBroadcastInfoUseCase> mGetBroadcastInfoUseCaseProvider;

  public final Provider<GetBroadcastsUseCase> mGetBroadcastsUseCaseProvider;

  /**
   * The broadcast info model comes through a provider like the services do, so the presenter sees
   * whatever value that binding supplies when get runs, not when the factory is created.
   */
  public final Provider<BroadcastInfo> mBroadcastInfoProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public BroadcastDetailPresenterImpl_Factory(Provider<Navigator> mNaviagtorProvider,
      Provider<GetBroadcastInfoUseCase> mGetBroadcastInfoUseCaseProvider,
      Provider<GetBroadcastsUseCase> mGetBroadcastsUseCaseProvider,
      Provider<BroadcastInfo> mBroadcastInfoProvider, Provider<Rocket> mRocketProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider) {
    this.mNaviagtorProvider = mNaviagtorProvider;
    this.mGetBroadcastInfoUseCaseProvider = mGetBroadcastInfoUseCaseProvider;
    this.mGetBroadcastsUseCaseProvider = mGetBroadcastsUseCaseProvider;
    this.mBroadcastInfoProvider = mBroadcastInfoProvider;
    this.mRocketProvider = mRocketProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
  }

  @Override
  public BroadcastDetailPresenterImpl get() {
    // Arguments are evaluated left to right, so the providers are queried in field order; the
    // presenter constructor matches them only by position, so reordering either side breaks the
    // wiring.
    return new BroadcastDetailPresenterImpl(mNaviagtorProvider.get(), mGetBroadcastInfoUseCaseProvider.get(), mGetBroadcastsUseCaseProvider.get(), mBroadcastInfoProvider.get(), mRocketProvider.get(), mUserControllerProvider.get(), mSubscriptionControllerProvider.get());
  }

  /**
   * Takes the same parameter order as the constructor and adds no checks: a null provider is
   * stored and fails with a NullPointerException only once get calls it.
   */
  public static BroadcastDetailPresenterImpl_Factory create(Provider<Navigator> mNaviagtorProvider,
      Provider<GetBroadcastInfoUseCase> mGetBroadcastInfoUseCaseProvider,
      Provider<GetBroadcastsUseCase> mGetBroadcastsUseCaseProvider,
      Provider<BroadcastInfo> mBroadcastInfoProvider,
      Provider<Rocket> mRocketProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider) {
    return new BroadcastDetailPresenterImpl_Factory(mNaviagtorProvider, mGetBroadcastInfoUseCaseProvider, mGetBroadcastsUseCaseProvider, mBroadcastInfoProvider, mRocketProvider, mUserControllerProvider, mSubscriptionControllerProvider);
  }
}
