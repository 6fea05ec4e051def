/*
 * Input handler that opens a person screen for a clicked person, using the interactor's navigator.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import ru.valvonex.client.screens.interactor.BaseNavigationInteractor;
import ru.valvonex.models.content.Person;

final class PagesPersonClickHandler implements BaseNavigationInteractor.InputHandler {
    private final PagesNavigationInteractor mInteractor;

    PagesPersonClickHandler(PagesNavigationInteractor pagesNavigationInteractor) {
        this.mInteractor = pagesNavigationInteractor;
    }

    @Override
    public final void handle(Object obj) {
        PagesNavigationInteractor pagesNavigationInteractor = this.mInteractor;
        Person person = (Person) obj;
        // The screen is opened for the id of the person's first type, so person_types must hold at
        // least one entry, or this line throws.
        pagesNavigationInteractor.mNavigator.showPersonScreen(person, person.person_types[0].id);
    }
}
