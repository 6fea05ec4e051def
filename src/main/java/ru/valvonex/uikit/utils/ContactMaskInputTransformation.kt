/*
 * Reformats each edit of a phone field into "+7 (XXX) XXX-XX-XX" and keeps the cursor beside the
 * same digit. transformInput counts the digits before each end of the old selection, rebuilds the
 * text from the digits alone, then turns those counts back into positions in the new text through
 * positionAfterNthDigitInNumber.
 */
package ru.valvonex.uikit.utils

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.delete
import androidx.compose.ui.text.TextRange

/**
 * Маска ввода телефона для поля ввода ([androidx.compose.foundation.text.input.InputTransformation]).
 *
 * Фиксирует начало `+7 (` и преобразует ввод пользователя в формат `+7 (XXX) XXX-XX-XX`.
 */
internal class ContactMaskInputTransformation : InputTransformation {

    override fun TextFieldBuffer.transformInput() {
        val text = asCharSequence().toString()

        // Text equal to "+7 " clears the field, as when the "(" of "+7 (" is deleted.
        if (text == "+7 ") {
            delete(0, text.length)
            return
        }

        // Empty text, and text not beginning with +7, 7 or 8, stays as typed.
        if (!text.startsWith("+7") && !text.startsWith("7") && !text.startsWith("8")) {
            return
        }

        val sourceStart = selection.start.coerceIn(0, text.length)
        val sourceEnd = selection.end.coerceIn(0, text.length)

        // These counts include the leading 7 or 8, so each is reduced by one below.
        val digitIndexStart = countDigitsBefore(sourceStart, text)
        val digitIndexEnd = countDigitsBefore(sourceEnd, text)

        val digits = StringBuilder()
        for (char in text) {
            if (char.isDigit()) digits.append(char)
        }

        val allDigits = digits.toString()
        // A leading 7 or 8 is taken as the country code and dropped, and at most 10 digits are
        // kept.
        val national = if (allDigits.startsWith("7") || allDigits.startsWith("8")) {
            allDigits.drop(1)
        } else {
            allDigits
        }
        val limited = national.take(NATIONAL_DIGITS_COUNT)

        // For example, digits 9123456789 become "+7 (912) 345-67-89": ") " goes before the fourth
        // digit and "-" before the seventh and ninth.
        val formatted = buildString {
            append("+7 (")
            for (i in limited.indices) {
                when (i) {
                    3 -> append(") ")
                    6, 8 -> append("-")
                }
                append(limited[i])
            }
        }

        replace(0, text.length, formatted)

        // For example, a cursor at the end of "+7 (912" has 4 digits before it, which gives 3 and
        // so the position after "2".
        val clampedStartDigit = (digitIndexStart - 1).coerceIn(0, limited.length)
        val clampedEndDigit = (digitIndexEnd - 1).coerceIn(0, limited.length)

        val mappedStart = positionAfterNthDigitInNumber(clampedStartDigit, formatted)
        val mappedEnd = positionAfterNthDigitInNumber(clampedEndDigit, formatted)

        selection = TextRange(minOf(mappedStart, mappedEnd), maxOf(mappedStart, mappedEnd))
    }

    companion object {
        private const val NATIONAL_DIGITS_COUNT = 10

        private fun countDigitsBefore(position: Int, text: String): Int {
            val safePos = position.coerceIn(0, text.length)
            var count = 0
            for (i in 0 until safePos) {
                if (text[i].isDigit()) count++
            }
            return count
        }

        /**
         * Counts only digits after "(", which skips the 7 of "+7". n = 0 gives the position just
         * after "(", and n larger than the number of digits gives the end of the text.
         */
        private fun positionAfterNthDigitInNumber(n: Int, formatted: String): Int {
            val openBracketIdx = formatted.indexOf('(')
            val digitsStart = if (openBracketIdx >= 0) {
                (openBracketIdx + 1).coerceIn(0, formatted.length)
            } else {
                0
            }

            if (n == 0) return digitsStart

            var count = 0
            for (i in digitsStart until formatted.length) {
                if (formatted[i].isDigit()) {
                    count++
                    if (count == n) {
                        return (i + 1).coerceIn(0, formatted.length)
                    }
                }
            }
            return formatted.length
        }
    }
}
