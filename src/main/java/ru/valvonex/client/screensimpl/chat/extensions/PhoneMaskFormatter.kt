package ru.valvonex.client.screensimpl.chat.extensions

/** Параметры маски телефона +7 (___) ___ __ __. */
internal object PhoneMaskFormatter {

    /**
     * The other constants derive from this string, so editing it changes prefix, separators and
     * digit limit.
     */
    private const val RAW_MASK = "+7 (___) ___ __ __"

    // Стабильные свойства маски — вычисляются один раз при первом обращении.
    private val MASK_PREFIX = RAW_MASK.substring(
        0,
        RAW_MASK.indexOfFirst { it == '_' }.takeIf { it >= 0 } ?: RAW_MASK.length
    ).filter { it == '+' || it.isDigit() }

    /**
     * "+7 (" filters to "+7", giving 1; plus ten '_' slots, MAX_DIGITS is 11.
     */
    private val PREFIX_DIGITS_IN_MASK = MASK_PREFIX.count { it.isDigit() }

    // Множество символов-разделителей маски (плюс, скобки, пробелы), исключая сам символ '_' и цифры.
    private val MASK_CHARS = RAW_MASK.filter { !it.isDigit() && it != '_' }.toSet()

    // Сколько всего цифр допустимо в номере.
    private val MAX_DIGITS = PREFIX_DIGITS_IN_MASK + RAW_MASK.count { it == '_' }

    data class Result(val text: String, val cursorPosition: Int)
}
