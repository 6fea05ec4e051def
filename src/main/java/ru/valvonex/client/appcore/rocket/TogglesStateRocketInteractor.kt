/*
 * Holds an injected Rocket instance and defines the string codes that describe a toggle's state.
 */
package ru.valvonex.client.appcore.rocket

import javax.inject.Inject
import ru.valvonex.rocket.Rocket

class TogglesStateRocketInteractor @Inject constructor(
    @JvmField val rocket: Rocket,
) {
    /**
     * Each constant carries a one-character code: digits 0 through 9, then the letters a and b.
     */
    enum class ToggleStateCode(val code: String) {
        UNKNOWN_TO_CLIENT("0"),
        ON("1"),
        ON_BY_MEMORY("2"),
        ON_BY_OPENGL("3"),
        ON_BY_MODEL("4"),
        OFF_BY_ROLLOUT("5"),
        ON_BY_MEMORY_OPENGL("6"),
        ON_BY_MEMORY_MODEL("7"),
        ON_BY_OPENGL_MODEL("8"),
        ON_BY_ALL("9"),
        NOT_IN_SEGMENT("a"),
        DEV_MODE("b")
    }
}
