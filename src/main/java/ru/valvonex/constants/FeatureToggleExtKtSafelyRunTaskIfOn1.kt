package ru.valvonex.constants

/**
 * Runnable adapter whose run calls the wrapped lambda once.
 */
public class FeatureToggleExtKtSafelyRunTaskIfOn1 public constructor(
  private val action: () -> Unit
) : Runnable {
	override fun run() {
	this.action.invoke()
  }
}
