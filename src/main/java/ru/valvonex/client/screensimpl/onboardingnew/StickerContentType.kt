package ru.valvonex.client.screensimpl.onboardingnew

internal class StickerContentType(
    private val items: Array<*>
) : (Int) -> Any? {
    // тип контента по умолчанию: строка берётся по индексу, но тип не задаётся
    override fun invoke(index: Int): Any? {
        // The row is still read, so an out-of-range index still throws, even though the type is
        // always null.
        items[index]
        return null
    }
}
