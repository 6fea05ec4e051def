/*
 * Builds HelpNavigationInteractor objects for Dagger from a stored Navigator provider, and asks
 * for the Navigator only when get() is called.
 */
package ru.valvonex.client.screensimpl.help.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HelpNavigationInteractor_Factory implements Factory<HelpNavigationInteractor> {
    public final Provider<Navigator> navigatorProvider;

    public HelpNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public HelpNavigationInteractor get() {
        // Each call creates a new interactor; a null provider shows up as a NullPointerException
        // here, not at construction.
        return new HelpNavigationInteractor(navigatorProvider.get());
    }
}
