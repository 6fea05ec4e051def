/*
 * Produces OnboardingPresenterImpl objects from nine stored providers, among them the onboarding
 * and user-preference use cases, a column-count helper and the OnboardingContext. The constructor
 * only keeps the providers. Get calls each of them and passes the results straight into a new
 * presenter, so every call gives a separate instance and nothing is cached between calls.
 */
package ru.valvonex.client.tv.presentation.presenter.onboarding;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.onboarding.GetOnboardingUseCase;
import ru.valvonex.client.tv.domain.usecase.recommendations.ChangeUserPreferencesUseCase;
import ru.valvonex.client.uikit.ColumnsCountHelper;
import ru.valvonex.models.screen.OnboardingContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class OnboardingPresenterImpl_Factory implements Provider<OnboardingPresenterImpl> {
    public final Provider<ChangeUserPreferencesUseCase> mChangeUserPreferencesUseCaseProvider;
    public final Provider<ColumnsCountHelper> mColumnHelperProvider;
    public final Provider<DialogNavigator> mDialogNavigatorProvider;
    public final Provider<GetOnboardingUseCase> mGetOnboardingUseCaseProvider;
    /**
     * Declared among the other fields, but taken last by the constructor and passed last to the
     * presenter, after the Rocket provider.
     */
    public final Provider<OnboardingContext> mOnboardingContextProvider;
    public final Provider<Navigator> mNavigatorProvider;
    public final Provider<StringResourceWrapper> mStringsProvider;
    public final Provider<ScreenResultProvider> mResultProvider;
    public final Provider<Rocket> mRocketProvider;

    /**
     * Get hands values to the presenter in this same order, so a change to the presenter's
     * constructor signature must be mirrored both here and in get.
     */
    public OnboardingPresenterImpl_Factory(Provider<GetOnboardingUseCase> getOnboardingUseCaseProvider, Provider<ChangeUserPreferencesUseCase> changeUserPreferencesUseCaseProvider, Provider<StringResourceWrapper> stringsProvider, Provider<ScreenResultProvider> resultProvider, Provider<Navigator> navigatorProvider, Provider<ColumnsCountHelper> columnHelperProvider, Provider<DialogNavigator> dialogNavigatorProvider, Provider<Rocket> rocketProvider, Provider<OnboardingContext> onboardingContextProvider) {
        this.mGetOnboardingUseCaseProvider = getOnboardingUseCaseProvider;
        this.mChangeUserPreferencesUseCaseProvider = changeUserPreferencesUseCaseProvider;
        this.mStringsProvider = stringsProvider;
        this.mResultProvider = resultProvider;
        this.mNavigatorProvider = navigatorProvider;
        this.mColumnHelperProvider = columnHelperProvider;
        this.mDialogNavigatorProvider = dialogNavigatorProvider;
        this.mRocketProvider = rocketProvider;
        this.mOnboardingContextProvider = onboardingContextProvider;
    }

    @Override // javax.inject.Provider
    public final OnboardingPresenterImpl get() {
        // Every provider is queried once per call, from the use cases first to the onboarding
        // context last. No value is null-checked, so a null from any provider reaches the
        // presenter as is.
        return new OnboardingPresenterImpl(this.mGetOnboardingUseCaseProvider.get(), this.mChangeUserPreferencesUseCaseProvider.get(), this.mStringsProvider.get(), this.mResultProvider.get(), this.mNavigatorProvider.get(), this.mColumnHelperProvider.get(), this.mDialogNavigatorProvider.get(), this.mRocketProvider.get(), this.mOnboardingContextProvider.get());
    }
}
