/*
 * Calls the stored onClick only when isShareSubs is true; otherwise invoking it does nothing.
 */
package ru.valvonex.client.screensimpl.profile

private class BalanceTileClick(
    private val isShareSubs: Boolean,
    private val onClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        if (isShareSubs) onClick()
    }
}
