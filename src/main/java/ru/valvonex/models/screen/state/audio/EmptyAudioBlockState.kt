/*
 * Content-free audio block; its inherited isVisible always returns false.
 */
package ru.valvonex.models.screen.state.audio

import androidx.compose.runtime.Immutable

@Immutable
class EmptyAudioBlockState : BaseAudioBlockState()
