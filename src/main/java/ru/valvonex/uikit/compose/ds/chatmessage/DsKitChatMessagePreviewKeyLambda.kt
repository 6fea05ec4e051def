/*
 * Turns a lazy-list index into an item key by applying key to items[index].
 */
package ru.valvonex.uikit.compose.ds.chatmessage

private class DsKitChatMessagePreviewKeyLambda(private val key: Any?.() -> Any?,
  private val items: Array<Any?>) : Function1<Int,Any?> {
  override operator fun invoke(index: Int): Any? = key.invoke(items.get(index))
}
