/*
 * Handler for SuperVpkResultType events that ignores each event and has no effect.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.SuperVpkResultType

internal object InfinityScreenPresenterOnEnter2 : (SuperVpkResultType) -> Unit {

    override fun invoke(event: SuperVpkResultType) {
        // do nothing
    }
}
