/*
 * Creates PersonNavigationInteractor objects. On each get() call it takes a Navigator and an
 * AliveRunner from the two stored providers, in that order, and passes them to a new interactor,
 * so nothing is cached between calls.
 */
package ru.valvonex.client.screensimpl.person.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonNavigationInteractor_Factory implements Factory<PersonNavigationInteractor> {
    public final Provider<Navigator> navigatorProvider;

    public final Provider<AliveRunner> aliveRunnerProvider;

    /**
     * The providers are stored without null checks, so a missing one shows up as a
     * NullPointerException only inside get().
     */
    public PersonNavigationInteractor_Factory(Provider<Navigator> navigatorProvider, Provider<AliveRunner> aliveRunnerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.aliveRunnerProvider = aliveRunnerProvider;
    }

    @Override
    public final PersonNavigationInteractor get() {
        return new PersonNavigationInteractor(navigatorProvider.get(), aliveRunnerProvider.get());
    }
}
