/*
 * Supplies PlayerProblemsResultPresenterImpl instances. On each get() call it pulls a dialog
 * navigator, a screen result provider, a string wrapper, a Rocket, a support-info interactor,
 * report data and a Boolean flag from seven providers. The constructor stores the providers once,
 * and resolution waits until get(), so each presenter sees the values the providers return at that
 * moment.
 */
package ru.valvonex.client.tv.presentation.presenter.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor;
import ru.valvonex.player.model.ReportProblemData;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PlayerProblemsResultPresenterImpl_Factory implements Factory<PlayerProblemsResultPresenterImpl> {
  public final Provider<DialogNavigator> mDialogNavigatorProvider;

  public final Provider<ScreenResultProvider> mResultProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<SupportInfoInteractor> mSupportInfoInteractorProvider;

  public final Provider<ReportProblemData> mReportProblemDataProvider;

  // This is a plain Boolean rather than a service. The presenter gets whatever value this provider
  // returns when get() runs.
  public final Provider<Boolean> mHasErrorProvider;

  public PlayerProblemsResultPresenterImpl_Factory(
      Provider<DialogNavigator> mDialogNavigatorProvider,
      Provider<ScreenResultProvider> mResultProvider,
      Provider<StringResourceWrapper> mStringsProvider, Provider<Rocket> mRocketProvider,
      Provider<SupportInfoInteractor> mSupportInfoInteractorProvider,
      Provider<ReportProblemData> mReportProblemDataProvider,
      Provider<Boolean> mHasErrorProvider) {
    this.mDialogNavigatorProvider = mDialogNavigatorProvider;
    this.mResultProvider = mResultProvider;
    this.mStringsProvider = mStringsProvider;
    this.mRocketProvider = mRocketProvider;
    this.mSupportInfoInteractorProvider = mSupportInfoInteractorProvider;
    this.mReportProblemDataProvider = mReportProblemDataProvider;
    this.mHasErrorProvider = mHasErrorProvider;
  }

  @Override
  public PlayerProblemsResultPresenterImpl get() {
    // The arguments follow the constructor's order, with the dialog navigator first and the
    // Boolean last. Every type is distinct, so a swap would not compile. A null provider field
    // surfaces here as a NullPointerException.
    return new PlayerProblemsResultPresenterImpl(mDialogNavigatorProvider.get(), mResultProvider.get(), mStringsProvider.get(), mRocketProvider.get(), mSupportInfoInteractorProvider.get(), mReportProblemDataProvider.get(), mHasErrorProvider.get());
  }
}
