package ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons

import javax.inject.Inject
import ru.valvonex.models.content.Person
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope

/**
 * Holds only the navigator for the persons block, within the presenter scope.
 */
@BasePresenterScope
class PersonsNavigatorInteractor @Inject constructor(
    val mNavigator: Navigator
) {

    /** Opens the person's screen at the role the person has in this content. */
    fun openPersonScreen(person: Person, personTypeId: Int) {
        mNavigator.showPersonScreen(person, personTypeId)
    }
}
