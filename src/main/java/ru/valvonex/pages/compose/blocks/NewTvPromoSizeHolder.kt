package ru.valvonex.pages.compose.blocks

/**
 * Размер промо-картинки для нового-тв.
 *
 * Формат: "ШИРИНАxВЫСОТА".
 */
object NewTvPromoSizeHolder {
    /**
     * Volatile, so a size written on one thread is seen by readers on other threads.
     */
    @Volatile
    var promoViewSize: String = "1776x752"
}
