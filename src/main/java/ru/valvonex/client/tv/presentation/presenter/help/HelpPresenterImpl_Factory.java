/*
 * Supplies HelpPresenterImpl to Dagger from nine providers covering version lookup, the current
 * user, string resources, dialogs, support info, an Android Context, Rocket, navigation and
 * logging. Callers may use either the public constructor or the static create method, and both
 * just store the providers. Every get call resolves all nine and constructs a new presenter, so no
 * dependency is looked up before the presenter is requested.
 */
package ru.valvonex.client.tv.presentation.presenter.help;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.LogController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HelpPresenterImpl_Factory implements Factory<HelpPresenterImpl> {
  /**
   * Typed as the nested WhoAmIRunner of VersionInfoProvider rather than VersionInfoProvider
   * itself, so the binding requested is the one for that nested type.
   */
  public final Provider<VersionInfoProvider.WhoAmIRunner> mWhoAmIRunnerProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<DialogsController> mDialogsControllerProvider;

  public final Provider<SupportInfoInteractor> mSupportInfoInteractorProvider;

  public final Provider<Context> mContextProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<LogController> mLogControllerProvider;

  /**
   * Only stores the providers and calls none of them, so constructing the factory cannot create
   * dependencies or fail because of them.
   */
  public HelpPresenterImpl_Factory(Provider<VersionInfoProvider.WhoAmIRunner> mWhoAmIRunnerProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<DialogsController> mDialogsControllerProvider,
      Provider<SupportInfoInteractor> mSupportInfoInteractorProvider,
      Provider<Context> mContextProvider, Provider<Rocket> mRocketProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<LogController> mLogControllerProvider) {
    this.mWhoAmIRunnerProvider = mWhoAmIRunnerProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mStringsProvider = mStringsProvider;
    this.mDialogsControllerProvider = mDialogsControllerProvider;
    this.mSupportInfoInteractorProvider = mSupportInfoInteractorProvider;
    this.mContextProvider = mContextProvider;
    this.mRocketProvider = mRocketProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mLogControllerProvider = mLogControllerProvider;
  }

  @Override
  public HelpPresenterImpl get() {
    // The nine arguments are evaluated left to right, so a provider that throws prevents the later
    // ones from being queried. Their order must match the presenter constructor's parameters.
    return new HelpPresenterImpl(mWhoAmIRunnerProvider.get(), mUserControllerProvider.get(), mStringsProvider.get(), mDialogsControllerProvider.get(), mSupportInfoInteractorProvider.get(), mContextProvider.get(), mRocketProvider.get(), mNavigatorProvider.get(), mLogControllerProvider.get());
  }

  /**
   * Returns a new factory on each call, taking the same nine providers in the same order as the
   * constructor. Nothing is resolved until get is called.
   */
  public static HelpPresenterImpl_Factory create(Provider<VersionInfoProvider.WhoAmIRunner> mWhoAmIRunnerProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<DialogsController> mDialogsControllerProvider,
      Provider<SupportInfoInteractor> mSupportInfoInteractorProvider,
      Provider<Context> mContextProvider,
      Provider<Rocket> mRocketProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<LogController> mLogControllerProvider) {
    return new HelpPresenterImpl_Factory(mWhoAmIRunnerProvider, mUserControllerProvider, mStringsProvider, mDialogsControllerProvider, mSupportInfoInteractorProvider, mContextProvider, mRocketProvider, mNavigatorProvider, mLogControllerProvider);
  }
}
