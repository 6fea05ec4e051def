/*
 * Builds an ActivateSuccessCertificatePresenterImpl from six injected providers. The constructor
 * only stores the providers. Each get call then asks every provider for its value and passes the
 * results into a new presenter, so this factory keeps no instance between calls.
 */
package ru.valvonex.client.tv.presentation.presenter.certificate.success;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class ActivateSuccessCertificatePresenterImpl_Factory implements Provider<ActivateSuccessCertificatePresenterImpl> {
    public final Provider<AppStatesGraph> mAppStatesGraphProvider;
    public final Provider<Navigator> mNavigatorProvider;
    public final Provider<Rocket> mRocketProvider;
    public final Provider<ScreenResultProvider> mResultProvider;
    public final Provider<StringResourceWrapper> mStringsProvider;
    public final Provider<UserSettings> mUserSettingsProvider;

    /**
     * This parameter order is the contract for anyone wiring the six providers into the factory.
     */
    public ActivateSuccessCertificatePresenterImpl_Factory(Provider<AppStatesGraph> appStatesGraphProvider, Provider<Rocket> rocketProvider, Provider<UserSettings> userSettingsProvider, Provider<StringResourceWrapper> stringsProvider, Provider<Navigator> navigatorProvider, Provider<ScreenResultProvider> resultProvider) {
        this.mAppStatesGraphProvider = appStatesGraphProvider;
        this.mRocketProvider = rocketProvider;
        this.mUserSettingsProvider = userSettingsProvider;
        this.mStringsProvider = stringsProvider;
        this.mNavigatorProvider = navigatorProvider;
        this.mResultProvider = resultProvider;
    }

    @Override // javax.inject.Provider
    public final ActivateSuccessCertificatePresenterImpl get() {
        // Arguments are read in the presenter constructor's order (graph, rocket, settings,
        // strings, navigator, result), not the field order. A provider that throws stops
        // construction before any presenter exists.
        return new ActivateSuccessCertificatePresenterImpl(this.mAppStatesGraphProvider.get(), this.mRocketProvider.get(), this.mUserSettingsProvider.get(), this.mStringsProvider.get(), this.mNavigatorProvider.get(), this.mResultProvider.get());
    }
}
