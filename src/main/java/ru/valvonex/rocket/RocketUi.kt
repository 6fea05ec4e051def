package ru.valvonex.rocket

/**
 * UI elements that screens name as RocketUi.<screen>.<element> in their rocket events. Each is
 * built once by RocketUiFactory; a screen that needs a position builds a copy with it.
 */
object RocketUi {

    object Watch {
        /** The watch history section while the user's history is empty. */
        @JvmField
        val NO_HISTORY: RocketUIElement = RocketUiFactory.customElement(UIType.history.name, "no_history", null)
    }
}
