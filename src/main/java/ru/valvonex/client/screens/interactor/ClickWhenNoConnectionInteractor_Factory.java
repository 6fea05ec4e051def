/*
 * Dagger factory that keeps five providers and, on each get, asks every provider for its value and
 * passes the results to a new ClickWhenNoConnectionInteractor. Nothing is cached here, so whether
 * instances are shared depends on the providers and the scope around them.
 */
package ru.valvonex.client.screens.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClickWhenNoConnectionInteractor_Factory implements Factory<ClickWhenNoConnectionInteractor> {
    public final Provider<ConnectionController> connectionControllerProvider;
    public final Provider<UiKitInformerController> informerControllerProvider;
    public final Provider<Navigator> navigatorProvider;
    public final Provider<StringResourceWrapper> stringsProvider;
    public final Provider<UserSettings> userSettingsProvider;

    /**
     * The parameter order (strings, connection controller, informer controller, user settings,
     * navigator) differs from the field declaration order, and callers must pass the providers in
     * this order.
     */
    public ClickWhenNoConnectionInteractor_Factory(Provider<StringResourceWrapper> stringsProvider, Provider<ConnectionController> connectionControllerProvider, Provider<UiKitInformerController> informerControllerProvider, Provider<UserSettings> userSettingsProvider, Provider<Navigator> navigatorProvider) {
        this.stringsProvider = stringsProvider;
        this.connectionControllerProvider = connectionControllerProvider;
        this.informerControllerProvider = informerControllerProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public ClickWhenNoConnectionInteractor get() {
        // Arguments follow the interactor constructor order, not the field order; each call pulls
        // fresh values from all five providers.
        return new ClickWhenNoConnectionInteractor(this.stringsProvider.get(), this.connectionControllerProvider.get(), this.informerControllerProvider.get(), this.userSettingsProvider.get(), this.navigatorProvider.get());
    }
}
