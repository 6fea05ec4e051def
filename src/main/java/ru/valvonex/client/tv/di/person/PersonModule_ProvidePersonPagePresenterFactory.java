/*
 * Exposes the person presenter as its PersonPresenter interface by asking the impl provider and
 * refusing a null result.
 */
package ru.valvonex.client.tv.di.person;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.tv.redesign.presentaion.presenter.person.PersonPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.person.PersonPresenterImpl;

public final class PersonModule_ProvidePersonPagePresenterFactory
        implements Factory<PersonPresenter> {
    private final PersonModule module;
    private final Provider<PersonPresenterImpl> personPagePresenterProvider;

    public PersonModule_ProvidePersonPagePresenterFactory(
            PersonModule module,
            Provider<PersonPresenterImpl> personPagePresenterProvider) {
        this.module = module;
        this.personPagePresenterProvider = personPagePresenterProvider;
    }

    @Override
    public PersonPresenter get() {
        return Preconditions.checkNotNull(
                personPagePresenterProvider.get(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
