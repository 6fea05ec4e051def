package ru.valvonex.client.player

/**
 * Runnable over a function; mClassId 1 runs the callback that EmbeddedPlayerImpl's offline DRM
 * preparation hands on once the key is set.
 */
class Function0Runnable(
    private val mTarget: Any,
    private val mClassId: Int
) : Runnable {
    override fun run() {
        when (mClassId) {
            else -> (mTarget as Function0<*>).invoke()
        }
    }
}
