/*
 * Builds PlayerProblemsPollPresenterImpl instances for Dagger's Factory contract from seven
 * injected providers. The constructor only stores the providers. Nothing is resolved until get()
 * runs, which pulls one value from each provider and passes them positionally to the presenter
 * constructor. Each get() call creates a new presenter with `new`; whether the dependencies
 * themselves are shared depends on how each provider is bound.
 */
package ru.valvonex.client.tv.presentation.presenter.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.tv.domain.usecase.player.SendPlayerPollUseCase;
import ru.valvonex.player.model.ReportProblemData;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * The class holds no state beyond its final provider fields, so one factory instance can serve any
 * number of get() calls.
 */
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
public final class PlayerProblemsPollPresenterImpl_Factory implements Factory<PlayerProblemsPollPresenterImpl> {
  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<ScreenResultProvider> mResultProvider;

  public final Provider<DialogNavigator> mDialogNavigatorProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<SendPlayerPollUseCase> mSendPlayerPollUseCaseProvider;

  // ReportProblemData comes through a provider like every service here, so the presenter receives
  // whatever that binding yields when get() is called, not when the factory was built.
  public final Provider<ReportProblemData> mReportProblemDataProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public PlayerProblemsPollPresenterImpl_Factory(
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<ScreenResultProvider> mResultProvider,
      Provider<DialogNavigator> mDialogNavigatorProvider, Provider<Rocket> mRocketProvider,
      Provider<SendPlayerPollUseCase> mSendPlayerPollUseCaseProvider,
      Provider<ReportProblemData> mReportProblemDataProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider) {
    // Only references are copied. A null provider is accepted here and fails with
    // NullPointerException later, when get() dereferences it.
    this.mStringsProvider = mStringsProvider;
    this.mResultProvider = mResultProvider;
    this.mDialogNavigatorProvider = mDialogNavigatorProvider;
    this.mRocketProvider = mRocketProvider;
    this.mSendPlayerPollUseCaseProvider = mSendPlayerPollUseCaseProvider;
    this.mReportProblemDataProvider = mReportProblemDataProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
  }

  @Override
  public PlayerProblemsPollPresenterImpl get() {
    // Java evaluates these arguments left to right, so the providers are queried in exactly this
    // order, which matches the presenter constructor's parameters. All seven types differ, so a
    // misordered argument would not compile.
    return new PlayerProblemsPollPresenterImpl(mStringsProvider.get(), mResultProvider.get(), mDialogNavigatorProvider.get(), mRocketProvider.get(), mSendPlayerPollUseCaseProvider.get(), mReportProblemDataProvider.get(), mSubscriptionControllerProvider.get());
  }
}
