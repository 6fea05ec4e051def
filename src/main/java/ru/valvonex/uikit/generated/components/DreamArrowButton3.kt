/*
 * Stores every argument of one DreamArrowButton call so that the same button can be composed
 * later, any number of times, by invoking the instance.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.uikit.compose.DpadFocusRequester

/**
 * Повторный вызов компонента DreamArrowButton с сохранёнными параметрами.
 */
internal class DreamArrowButton3(
  val captionStr: String,
  val variation: VarArrowButton.Variation,
  val collapseStatus: VarArrowButton.CollapseStatus,
  val testTag: String,
  val modifier: Modifier,
  val focusRequesterProvider: () -> DpadFocusRequester,
  val isEnabled: Boolean,
  val onClick: () -> Unit,
) {
  /**
   * It must be called from composable code; the fields are forwarded unchanged, and
   * focusRequesterProvider is passed on as a function, not called here.
   */
  @Composable
  operator fun invoke() =
    DreamArrowButton(captionStr, variation, collapseStatus, testTag, modifier, focusRequesterProvider,
        isEnabled, onClick)
}
