package ru.valvonex.client.screensimpl.screenplayererrors.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * A button of the player error screen was pressed; [type] says which action it asks for.
 */
class ButtonEvent(val type: Type) : ScreenEvent() {

    enum class Type {
        RETRY,
        GO_TO_DOWNLOAD,
        SWITCH_PLAYER_TO_ONLINE_MODE,
    }
}
