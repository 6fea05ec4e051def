/*
 * Creates PlayerProblemsPresenterImpl instances from four providers, which are kept unchanged
 * after construction and resolved only when get() is called.
 */
package ru.valvonex.client.tv.presentation.presenter.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.DialogNavigator;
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
public final class PlayerProblemsPresenterImpl_Factory implements Factory<PlayerProblemsPresenterImpl> {
  public final Provider<DialogNavigator> mDialogNavigatorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<ReportProblemData> mReportProblemDataProvider;

  public PlayerProblemsPresenterImpl_Factory(Provider<DialogNavigator> mDialogNavigatorProvider,
      Provider<StringResourceWrapper> mStringsProvider, Provider<Rocket> mRocketProvider,
      Provider<ReportProblemData> mReportProblemDataProvider) {
    // No provider is invoked during construction, so building the factory touches none of the
    // dependencies.
    this.mDialogNavigatorProvider = mDialogNavigatorProvider;
    this.mStringsProvider = mStringsProvider;
    this.mRocketProvider = mRocketProvider;
    this.mReportProblemDataProvider = mReportProblemDataProvider;
  }

  @Override
  public PlayerProblemsPresenterImpl get() {
    // The providers are queried left to right in the order the presenter constructor expects.
    // Every call yields a new presenter. If a provider throws, construction stops before the
    // presenter exists.
    return new PlayerProblemsPresenterImpl(mDialogNavigatorProvider.get(), mStringsProvider.get(), mRocketProvider.get(), mReportProblemDataProvider.get());
  }
}
