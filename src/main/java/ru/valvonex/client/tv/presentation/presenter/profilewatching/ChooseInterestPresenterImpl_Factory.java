/*
 * Builds ChooseInterestPresenterImpl objects. The constructor keeps six providers, and get() pulls
 * one value from each and hands them to a new presenter, so no presenter is cached here.
 */
package ru.valvonex.client.tv.presentation.presenter.profilewatching;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.profilewatching.GetChildInterestsUseCase;
import ru.valvonex.models.profilewatching.ChildSettingsData;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Declared against the raw Provider type, so get() returns Object and the caller casts it.
 */
public final class ChooseInterestPresenterImpl_Factory implements Provider {
  public final Provider<ChildSettingsData> mChildSettingsDataProvider;

  public final Provider<ScreenResultProvider> mResultProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<GetChildInterestsUseCase> mGetChildInterestsUseCaseProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<Rocket> mRocketProvider;

  public ChooseInterestPresenterImpl_Factory(
      Provider<ChildSettingsData> pChildSettingsDataProvider,
      Provider<ScreenResultProvider> pResultProvider,
      Provider<StringResourceWrapper> pStringsProvider,
      Provider<GetChildInterestsUseCase> pGetChildInterestsUseCaseProvider,
      Provider<Navigator> pNavigatorProvider, Provider<Rocket> pRocketProvider) {
    // Only assignments happen here; no dependency is created until get() runs.
    mChildSettingsDataProvider = pChildSettingsDataProvider;
    mResultProvider = pResultProvider;
    mStringsProvider = pStringsProvider;
    mGetChildInterestsUseCaseProvider = pGetChildInterestsUseCaseProvider;
    mNavigatorProvider = pNavigatorProvider;
    mRocketProvider = pRocketProvider;
  }

  @Override
  public final Object get() {
    // Arguments are taken in constructor order, child settings first and Rocket last. If a
    // provider throws, creation stops before the presenter exists and the providers after it are
    // not queried.
    return new ChooseInterestPresenterImpl(mChildSettingsDataProvider.get(), mResultProvider.get(), mStringsProvider.get(), mGetChildInterestsUseCaseProvider.get(), mNavigatorProvider.get(), mRocketProvider.get());
  }
}
