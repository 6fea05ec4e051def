/*
 * Builds the Rocket page element for a person screen from the screen's init data, and decides
 * whether the impression waits for data. Both overrides read initData with !!, so it must be set
 * before either runs.
 */
package ru.valvonex.client.screensimpl.person.interactor

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.PersonScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
@StabilityInferred(parameters = 0)
class PersonRocketInteractor @Inject constructor(val mRocket: Rocket) :
    BaseScreenRocketInteractor<PersonScreenInitData>(mRocket) {

    public override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.personPage(initData!!.personId, initData!!.personName)
    }

    override fun shouldWaitForDataBeforeImpression(): Boolean {
        val name: String? = initData!!.personName
        // A null or empty name returns true, so the impression waits.
        return name == null || name.isEmpty()
    }
}
