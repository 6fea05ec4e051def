/*
 * Turns a lazy-list index into a content type by applying contentType to the item at that index.
 */
package ru.valvonex.uikit.compose.ds.chatmessage

private class DsKitChatMessagePreviewContentTypeLambda(private val contentType: Any?.() -> Any?,
  private val items: Array<Any?>) : Function1<Int,Any?> {
  /**
   * An index outside items makes Array.get throw instead of returning null.
   */
  override operator fun invoke(index: Int): Any? = contentType.invoke(items.get(index))
}
