/*
 * Creates the person-page presenters. getPersonPagePresenter wraps the given Person in a new
 * PersonPagePresenterImpl, and getCollectionsPresenter returns a new PersonPageVideosPresenterImpl
 * as the CollectionsPresenter, with a fresh instance on each call.
 */
package ru.valvonex.client.material.presenterimpl.personpage;

import ru.valvonex.client.material.presenter.collectionspage.CollectionsPresenter;
import ru.valvonex.client.material.presenter.personpage.PersonPagePresenter;
import ru.valvonex.client.material.presenter.personpage.PersonPagePresenterFactory;
import ru.valvonex.client.material.presenterimpl.collectionspage.CollectionsRepository;
import ru.valvonex.models.content.Person;

public final class PersonPagePresenterFactoryImpl implements PersonPagePresenterFactory {

    @Override
    public PersonPagePresenter getPersonPagePresenter(Person person) {
        return new PersonPagePresenterImpl(person);
    }

    @Override
    public CollectionsPresenter getCollectionsPresenter(CollectionsRepository repository) {
        return new PersonPageVideosPresenterImpl();
    }
}
