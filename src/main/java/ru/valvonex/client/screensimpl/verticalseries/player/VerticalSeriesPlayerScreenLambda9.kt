/*
 * Wraps an optional callback as a no-argument function. When classId is 0, invoke throws if the
 * callback is null.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

internal class VerticalSeriesPlayerScreenLambda9(
    private val classId: Int,
    private val function: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        when (this.classId) {
            0 -> {
                this.function!!.invoke()
            }
            else -> this.function?.invoke()
        }
    }
}
