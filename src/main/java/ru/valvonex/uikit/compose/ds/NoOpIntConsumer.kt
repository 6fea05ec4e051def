package ru.valvonex.uikit.compose.ds

/**
 * Не делает ничего.
 */
internal object NoOpIntConsumer : (Int) -> Unit {
    /**
     * The value is discarded and nothing else happens.
     */
    override fun invoke(p1: Int) {

    }
}
