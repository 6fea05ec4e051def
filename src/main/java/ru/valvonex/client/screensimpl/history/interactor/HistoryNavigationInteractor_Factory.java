/*
 * Builds HistoryNavigationInteractor objects for Dagger from UserSettings and Navigator providers,
 * asking both for values on each get(); the presenter factory beside it receives this interactor
 * through mNavigationInteractorProvider.
 */
package ru.valvonex.client.screensimpl.history.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.UserSettings;
import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryNavigationInteractor_Factory implements Factory<HistoryNavigationInteractor> {
    public final Provider<UserSettings> userSettingsProvider;

    public final Provider<Navigator> navigatorProvider;

    public HistoryNavigationInteractor_Factory(Provider<UserSettings> userSettingsProvider,
        Provider<Navigator> navigatorProvider) {
        this.userSettingsProvider = userSettingsProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public HistoryNavigationInteractor get() {
        // Creates a new interactor on each call, with UserSettings requested before Navigator; a
        // provider that throws stops creation before the constructor runs.
        return new HistoryNavigationInteractor(userSettingsProvider.get(), navigatorProvider.get());
    }
}
