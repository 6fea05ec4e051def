/*
 * Hides the loader held by ZeroTrafficInteractor when showing SuperVpk fails, ignoring the failure
 * details.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor

import ru.valvonex.client.SuperVpkResult

internal class HideLoaderOnSuperVpkFailed(
    private val interactor: ZeroTrafficInteractor,
) : (SuperVpkResult.Failed) -> Unit {
    override fun invoke(failed: SuperVpkResult.Failed) {
        interactor.loaderController.hide()
    }
}
