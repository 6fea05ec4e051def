package ru.valvonex.uikit.compose.ds.subscriptioncard

/** Пустой обработчик, ничего не делает. */
internal object LoopLayoutNoOpLambda : () -> Unit {
  /**
   * A single shared instance serves every caller; calling it changes nothing.
   */
  override fun invoke() {}
}
