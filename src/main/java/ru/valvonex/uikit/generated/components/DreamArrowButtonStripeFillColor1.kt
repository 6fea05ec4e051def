package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.TouchState

/**
 * Значение fillColor полосы DreamArrowButton по умолчанию.
 */
internal object DreamArrowButtonStripeFillColor1 : (TouchState) -> Any? {
  /**
   * Touch state is ignored, so every call yields the same Int 0.
   */
  override fun invoke(first: TouchState): Any? = 0
}
