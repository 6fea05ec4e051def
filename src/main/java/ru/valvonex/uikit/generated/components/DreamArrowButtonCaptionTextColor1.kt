package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.TouchState

/**
 * Значение textColor подписи DreamArrowButton по умолчанию.
 */
internal object DreamArrowButtonCaptionTextColor1 : (TouchState) -> Any? {
  /**
   * Returns the Int 0 for every touch state. The argument is never read.
   */
  override fun invoke(first: TouchState): Any? = 0
}
