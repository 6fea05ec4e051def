package ru.valvonex.client.screens.interactor

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class SortRocketInteractor @Inject constructor(
    val mRocket: Rocket
) {
    /**
     * The root order is fixed: the caller's element first, then the sort settings section named by
     * settingsTitle.
     */
    fun confirm(confirmButton: String, settingsTitle: String, element: RocketUIElement) {
        mRocket.click(
            RocketUiFactory.primaryButtonConfirm(confirmButton),
            element,
            RocketUiFactory.sortSettings(settingsTitle),
        )
    }
}
