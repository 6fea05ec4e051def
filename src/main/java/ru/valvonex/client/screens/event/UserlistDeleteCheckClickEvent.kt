package ru.valvonex.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent

/** An item's delete check box in the user list was toggled. */
class UserlistDeleteCheckClickEvent(val position: Int, val isChecked: Boolean) : ScreenEvent()
