/*
 * Screen state holding one @Value flag, setFocusOnChosenProfile, which defaults to false.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class ProfileScreenRequestFocusState(@Value
                                     var setFocusOnChosenProfile: Boolean = false) : ScreenState()
