/*
 * Builds a PlayerProblemsQrCodePresenterImpl for Dagger from six injected providers. The
 * constructor only stores them, and nothing is resolved until get(), which asks each provider for
 * its value and passes the results to the presenter's constructor.
 */
package ru.valvonex.client.tv.presentation.presenter.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor;
import ru.valvonex.player.model.ReportProblemData;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerProblemsQrCodePresenterImpl_Factory implements Factory<PlayerProblemsQrCodePresenterImpl> {
  /**
   * Each field holds a Provider rather than the dependency itself, so a value is fetched on every
   * get() call, not once when the factory is built.
   */
  public final Provider<SupportInfoInteractor> mSupportInfoInteractorProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<DialogNavigator> mDialogNavigatorProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<ReportProblemData> mReportProblemDataProvider;

  public PlayerProblemsQrCodePresenterImpl_Factory(
      Provider<SupportInfoInteractor> mSupportInfoInteractorProvider,
      Provider<UserController> mUserControllerProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<DialogNavigator> mDialogNavigatorProvider, Provider<Rocket> mRocketProvider,
      Provider<ReportProblemData> mReportProblemDataProvider) {
    this.mSupportInfoInteractorProvider = mSupportInfoInteractorProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mStringsProvider = mStringsProvider;
    this.mDialogNavigatorProvider = mDialogNavigatorProvider;
    this.mRocketProvider = mRocketProvider;
    this.mReportProblemDataProvider = mReportProblemDataProvider;
  }

  /**
   * Every call builds a new presenter, and whether its six arguments are new or shared objects
   * depends on how each provider is bound. If a provider throws, the exception leaves get() and no
   * presenter is made.
   */
  @Override
  public PlayerProblemsQrCodePresenterImpl get() {
    return new PlayerProblemsQrCodePresenterImpl(mSupportInfoInteractorProvider.get(), mUserControllerProvider.get(), mStringsProvider.get(), mDialogNavigatorProvider.get(), mRocketProvider.get(), mReportProblemDataProvider.get());
  }
}
