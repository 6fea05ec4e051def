/*
 * A singleton string callback whose invoke ignores its argument and does nothing.
 */
package ru.valvoro.tvis

internal object TvisSDKLambda1: Function1<String, Unit> {

  override fun invoke(value: String) {
  }
}
