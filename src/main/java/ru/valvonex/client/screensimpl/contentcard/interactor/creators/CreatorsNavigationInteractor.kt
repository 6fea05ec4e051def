/*
 * Opens the person screen for a tapped creator, looking the creator up by list position in the
 * data interactor.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.creators

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.CreatorsDataInteractor
import ru.valvonex.utils.Assert

@BasePresenterScope
class CreatorsNavigationInteractor @Inject constructor(
    private val mDataInteractor: CreatorsDataInteractor,
    private val mNavigator: Navigator
) {

    fun onItemClick(position: Int) {
        // The assertion checks that the position has data. If findByPosition still returns null,
        // the safe call below skips navigation.
        Assert.assertTrue(mDataInteractor.hasData(position))
        mDataInteractor.findByPosition(position)?.let { personModel ->
            mNavigator.showPersonScreen(personModel.person, personModel.personTypeId)
        }
    }

}
