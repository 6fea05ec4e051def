/*
 * Passes a language-switch click unchanged to the presenter's navigation interactor; this handler
 * records no rocket click.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.screensimpl.profile.events.SwitchLanguageClickEvent

internal class SubscribeToScreenEvents16(
    private val presenter: ProfileScreenPresenter,
) {
    operator fun invoke(event: SwitchLanguageClickEvent) {
        presenter.navigationInteractor.doBusinessLogic(event)
    }
}
