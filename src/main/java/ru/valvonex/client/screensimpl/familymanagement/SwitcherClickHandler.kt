/*
 * Handles the switcher between child and adult profiles. It logs which group is being opened,
 * flips rocketInteractor.isChild and then calls sendSection with null.
 */
package ru.valvonex.client.screensimpl.familymanagement

import ru.valvonex.client.screensimpl.familymanagement.event.FamilyManagementScreenEvents
import ru.valvonex.rocket.RocketUiFactory

/**
 * Обработчик нажатия на переключатель между детскими и взрослыми профилями.
 */
internal class SwitcherClickHandler(
    private val presenter: FamilyManagementScreenPresenter,
) {

    suspend operator fun invoke(event: FamilyManagementScreenEvents.SwitcherClickEvent) = with(presenter) {
        // Read before the flip, so the logged button names the target group. For example, with
        // isChild false it logs child_accounts, and then isChild becomes true.
        val isChild = rocketInteractor.isChild
        val element = RocketUiFactory.otherButton(
            if (!isChild) "child_accounts" else "adult_accounts",
            rocketInteractor.strings.getString(if (!isChild) 2131953208 else 2131953209),
        )
        rocketInteractor.rocket.click(element, rocketInteractor.getPage(), rocketInteractor.getSection())
        rocketInteractor.isChild = !rocketInteractor.isChild
        rocketInteractor.sendSection(null)
    }
}
