/*
 * A singleton callback that takes a URL string, ignores it and does nothing.
 */
package ru.valvoro.tvis

internal object TvisSDKBuilderOnURLClickLambda: Function1<String, Unit> {

  override fun invoke(url: String) {
  }
}
