/*
 * A ScreenState that carries one Int count, fixed at construction.
 */
package ru.valvonex.client.arch.state

import ru.valvonex.models.screen.state.ScreenState

class OnStartScreenState(val count: Int) : ScreenState()
