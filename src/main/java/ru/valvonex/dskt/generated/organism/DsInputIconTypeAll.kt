/*
 * Each call builds a new map from lowercase keys to DsInput icon type objects. The map is returned
 * as Any, so the caller must cast it.
 */
package ru.valvonex.dskt.generated.organism

/** Builds the lookup map of input icon types by key. */
internal object DsInputIconTypeAll : () -> Any {
  override fun invoke(): Any = mapOf(
    "none" to DsInput.IconType.None,
    "nonelarge" to DsInput.IconType.NoneLarge,
    "icon" to DsInput.IconType.Icon,
    "iconlarge" to DsInput.IconType.IconLarge,
    "button" to DsInput.IconType.Button,
    "buttonlarge" to DsInput.IconType.ButtonLarge,
    "reveal" to DsInput.IconType.Reveal,
    "reveallarge" to DsInput.IconType.RevealLarge,
    "iconwithbutton" to DsInput.IconType.IconWithButton,
  )
}
