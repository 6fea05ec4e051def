/*
 * Reports a toolbar back tap to rocket, then forwards it to navigation.
 */
package ru.valvonex.client.screensimpl.familymanagement

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

internal class FamilyManagementScreenPresenterToolBarBackClickHandler(private val presenter: FamilyManagementScreenPresenter) {
    suspend operator fun invoke(it: ToolBarBackClickEvent) {
        val rocketInteractor = presenter.rocketInteractor
        // back takes section before page, the reverse of click's argument order.
        rocketInteractor.rocket.back(rocketInteractor.getSection(), rocketInteractor.getPage())
        presenter.navigationInteractor.doBusinessLogic(it)
    }
}
