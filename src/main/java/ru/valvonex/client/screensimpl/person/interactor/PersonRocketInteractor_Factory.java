/*
 * Supplies PersonRocketInteractor objects by fetching a Rocket from the stored provider and
 * wrapping it in a new interactor on every get() call. Nothing is cached, and a null provider
 * fails only when get() runs.
 */
package ru.valvonex.client.screensimpl.person.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonRocketInteractor_Factory implements Factory<PersonRocketInteractor> {
    public final Provider<Rocket> mRocketProvider;

    public PersonRocketInteractor_Factory(Provider<Rocket> mRocketProvider) {
        this.mRocketProvider = mRocketProvider;
    }

    @Override
    public final PersonRocketInteractor get() {
        return new PersonRocketInteractor(mRocketProvider.get());
    }
}
