/*
 * Ignores the proposed ModalBottomSheetValue and returns the current `$isShown` flag, so every
 * proposed value gets the same answer.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState

internal class ScreenSheetStateLambda (private val `$isShown`: MutableState<Boolean>) :
    Function1<ModalBottomSheetValue, Boolean> {
  override fun invoke(it: ModalBottomSheetValue): Boolean = `$isShown`.value
}
