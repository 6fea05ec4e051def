/*
 * Click callback that sends a show-receipt event to the result screen.
 */
package ru.valvonex.client.screensimpl.svpkresult

internal class ShowReceiptClick(
    private val screen: SvpkResultScreen,
) : Function0<Unit> {
    override fun invoke() = screen.fireEvent(SvpkResultScreenEvents.ShowReceiptClickEvent())
}
