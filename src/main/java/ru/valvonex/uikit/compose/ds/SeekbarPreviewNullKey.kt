package ru.valvonex.uikit.compose.ds

/**
 * Ключ элемента превью по умолчанию — всегда `null`.
 */
object SeekbarPreviewNullKey : Function1<Any?, Any?> {
    /**
     * Gives the same null for every item, whatever the item's value.
     */
    override fun invoke(item: Any?): Any? = null
}
