package ru.valvonex.pages.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Сигнал о выходе из режима удаления.
 *
 * @param blockPosition индекс блока.
 */
class TurnOffDeleteMode(val blockPosition: Int) : ScreenEvent()
