package ru.valvonex.client.screens.interactor

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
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
    fun confirm(confirmButton: String?, settingsTitle: String?, element: RocketUIElement) {
        mRocket.click(
            RocketUiFactory.primaryButtonConfirm(confirmButton),
            element,
            RocketUiFactory.sortSettings(settingsTitle),
        )
    }

    /** A click on the sort button or dropdown, labelled with the current sort's title. */
    fun click(title: String?, page: RocketUIElement) {
        mRocket.click(RocketUiFactory.sortSettings(title), page)
    }

    /** The sort settings section shown, with no child elements. */
    fun section(title: String?, page: RocketUIElement) {
        mRocket.sectionImpression(RocketUiFactory.sortSettings(title), RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, page)
    }

    /** A sort picked in the settings named by settingsTitle; the root order is as in confirm. */
    fun select(title: String?, settingsTitle: String?, page: RocketUIElement) {
        mRocket.click(RocketUiFactory.radioButton(title), page, RocketUiFactory.sortSettings(settingsTitle))
    }

    /** Opening the dropdown: its click, then its section. */
    fun openDropdown(title: String?, page: RocketUIElement) {
        click(title, page)
        section(title, page)
    }
}
