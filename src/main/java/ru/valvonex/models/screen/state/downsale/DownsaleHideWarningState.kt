/*
 * Field-free marker state; as a class rather than an object, each construction yields a new,
 * separate instance.
 */
package ru.valvonex.models.screen.state.downsale

import ru.valvonex.models.screen.state.ScreenState

@Suppress("CanSealedSubClassBeObject")
class DownsaleHideWarningState : ScreenState()
