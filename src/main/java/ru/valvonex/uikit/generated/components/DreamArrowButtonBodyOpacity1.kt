package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.TouchState

/**
 * Значение opacity тела DreamArrowButton по умолчанию.
 */
internal object DreamArrowButtonBodyOpacity1 : (TouchState) -> Any? {
  /**
   * Returns the Int 0 whatever the touch state, unlike the Float variant.
   */
  override fun invoke(first: TouchState): Any? = 0
}
