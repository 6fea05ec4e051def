/*
 * Defines a block's item store: reading items by index, adding a loaded batch, the index range to
 * request, and remembering one item by position.
 */
package ru.valvonex.pages.interactor.holder

// помогает сохранять контент и атрибуты страницы
interface ContentHolder<Content> {

    operator fun get(position: Int): Content?

    fun getAll(): Array<Content>?

    fun size(): Int

    fun isNotEmpty(): Boolean

    fun add(items: Array<Content>)

    fun getFromPosition(fromCurrentPage: Boolean): Int

    fun getToPosition(fromCurrentPage: Boolean): Int

    fun preserveItemPosition(position: Int, removed: Boolean)
}
