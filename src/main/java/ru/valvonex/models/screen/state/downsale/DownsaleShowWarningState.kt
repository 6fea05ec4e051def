/*
 * Field-free counterpart of DownsaleHideWarningState; each construction yields a new, separate
 * instance.
 */
package ru.valvonex.models.screen.state.downsale

import ru.valvonex.models.screen.state.ScreenState

@Suppress("CanSealedSubClassBeObject")
class DownsaleShowWarningState : ScreenState()
