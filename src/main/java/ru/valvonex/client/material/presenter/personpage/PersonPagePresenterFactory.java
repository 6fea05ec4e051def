/*
 * Extends the collections presenter factory with a method that builds a person-page presenter for
 * a given Person, so any implementation serves both kinds.
 */
package ru.valvonex.client.material.presenter.personpage;

import ru.valvonex.client.material.presenter.collectionspage.CollectionsPresenterFactory;
import ru.valvonex.models.content.Person;

public interface PersonPagePresenterFactory extends CollectionsPresenterFactory {
    PersonPagePresenter getPersonPagePresenter(Person contact);
}
