/*
 * Turns a whole number into Russian words by splitting it into a thousands group and a units
 * group. Each group goes through triple, which gives its hundreds, tens and units words. The
 * thousands group uses feminine unit forms and is followed by a declined form of "thousand".
 * convertToText then drops the empty words and joins the rest with spaces.
 */
package ru.valvonex.utils

/**
 * Writes a whole number in Russian words, e.g. 342 -> "триста сорок два" (the parental gate asks
 * the number written out); numbers from -999999 to 999999.
 */
object RussianNumbersConverter {
    private val UNITS = arrayOf("", "один", "два", "три", "четыре", "пять", "шесть", "семь", "восемь", "девять")
    /**
     * Feminine forms for the thousands group, since "тысяча" is feminine: 1000 becomes "одна
     * тысяча" and 2000 "две тысячи".
     */
    private val UNITS_FEMININE = arrayOf("", "одна", "две", "три", "четыре", "пять", "шесть", "семь", "восемь", "девять")
    private val TEENS = arrayOf(
        "десять", "одиннадцать", "двенадцать", "тринадцать", "четырнадцать",
        "пятнадцать", "шестнадцать", "семнадцать", "восемнадцать", "девятнадцать"
    )
    /**
     * Indices 0 and 1 are empty because 10–19 come from TEENS and numbers below ten have no tens
     * word.
     */
    private val TENS = arrayOf("", "", "двадцать", "тридцать", "сорок", "пятьдесят", "шестьдесят", "семьдесят", "восемьдесят", "девяносто")
    private val HUNDREDS = arrayOf("", "сто", "двести", "триста", "четыреста", "пятьсот", "шестьсот", "семьсот", "восемьсот", "девятьсот")

    @JvmStatic
    fun convertToText(number: Int): String {
        if (number == 0) return "ноль"
        if (number < 0) return "минус " + convertToText(-number)
        val words = ArrayList<String>()
        // For example, 21342 gives thousands = 21 and a units group of 342; "% 1000" also throws
        // away any millions.
        val thousands = number / 1000 % 1000
        if (thousands > 0) {
            words += triple(thousands, feminine = true)
            words += thousandsWord(thousands)
        }
        words += triple(number % 1000, feminine = false)
        // Zero digits add empty strings that are removed here, so 1005 becomes "одна тысяча пять".
        return words.filter { it.isNotEmpty() }.joinToString(" ")
    }

    private fun triple(value: Int, feminine: Boolean): List<String> {
        val hundreds = value / 100
        val rest = value % 100
        val words = arrayListOf(HUNDREDS[hundreds])
        if (rest in 10..19) {
            words += TEENS[rest - 10]
        } else {
            words += TENS[rest / 10]
            words += if (feminine) UNITS_FEMININE[rest % 10] else UNITS[rest % 10]
        }
        return words
    }

    private fun thousandsWord(value: Int): String {
        val rest = value % 100
        return when {
            // Checking 11–19 before the last digit keeps 11 as "тысяч", not "тысяча". Otherwise 21
            // gives "тысяча", 3 gives "тысячи" and 5 gives "тысяч".
            rest in 11..19 -> "тысяч"
            rest % 10 == 1 -> "тысяча"
            rest % 10 in 2..4 -> "тысячи"
            else -> "тысяч"
        }
    }
}
