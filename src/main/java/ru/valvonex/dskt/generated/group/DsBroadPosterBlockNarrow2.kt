/*
 * Supplies, as a no-argument function, a fresh DsBroadPosterBlock.Narrow built on every
 * invocation.
 */
package ru.valvonex.dskt.generated.group

internal object DsBroadPosterBlockNarrow2 : () -> Any {
  override fun invoke(): Any {
    return DsBroadPosterBlock.Narrow()
  }
}
