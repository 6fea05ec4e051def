/*
 * Supplies GdprAgreementPresenterImpl instances by pulling five dependencies from stored
 * providers, including a SetAgreedGdprUserPropertyUseCase. The providers are captured once at
 * construction and queried afresh on every get, so each call yields a new presenter.
 */
package ru.valvonex.client.tv.presentation.presenter.gdpr;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.tv.domain.usecase.user.SetAgreedGdprUserPropertyUseCase;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class GdprAgreementPresenterImpl_Factory implements Provider<GdprAgreementPresenterImpl> {
    public final Provider<AppStatesGraph> mAppStatesGraphProvider;
    public final Provider<DialogNavigator> mDialogNavigatorProvider;
    public final Provider<Rocket> mRocketProvider;
    public final Provider<SetAgreedGdprUserPropertyUseCase> mSetAgreedGdprUserPropertyUseCaseProvider;
    public final Provider<StringResourceWrapper> mStringsProvider;

    public GdprAgreementPresenterImpl_Factory(Provider<AppStatesGraph> appStatesGraphProvider, Provider<DialogNavigator> dialogNavigatorProvider, Provider<StringResourceWrapper> stringsProvider, Provider<SetAgreedGdprUserPropertyUseCase> setAgreedGdprUserPropertyUseCaseProvider, Provider<Rocket> rocketProvider) {
        this.mAppStatesGraphProvider = appStatesGraphProvider;
        this.mDialogNavigatorProvider = dialogNavigatorProvider;
        this.mStringsProvider = stringsProvider;
        this.mSetAgreedGdprUserPropertyUseCaseProvider = setAgreedGdprUserPropertyUseCaseProvider;
        this.mRocketProvider = rocketProvider;
    }

    @Override // javax.inject.Provider
    public final GdprAgreementPresenterImpl get() {
        // Each provider's get runs once per call, in this argument order, which must match the
        // GdprAgreementPresenterImpl constructor. The factory adds no null checks, so whatever a
        // provider returns is passed through unchanged.
        return new GdprAgreementPresenterImpl(this.mAppStatesGraphProvider.get(), this.mDialogNavigatorProvider.get(), this.mStringsProvider.get(), this.mSetAgreedGdprUserPropertyUseCaseProvider.get(), this.mRocketProvider.get());
    }
}
