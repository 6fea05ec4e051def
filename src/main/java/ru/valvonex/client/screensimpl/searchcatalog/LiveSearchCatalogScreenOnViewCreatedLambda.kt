/*
 * Forwards a tab position, given as any Number and truncated by toInt (2.7 becomes 2), to the
 * screen's onNewTabPosition.
 */
package ru.valvonex.client.screensimpl.searchcatalog

internal class LiveSearchCatalogScreenOnViewCreatedLambda(
    val screen: LiveSearchCatalogScreen,
    ) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val tabPosition = (p1 as Number).toInt()
        screen.onNewTabPosition(tabPosition)
    }
}
