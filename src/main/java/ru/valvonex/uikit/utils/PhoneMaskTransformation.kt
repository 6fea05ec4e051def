/*
 * Shows Russian phone numbers typed as digits, with an optional leading '+', inside the mask "+7
 * (___) ___ __ __" without changing the stored text. filter first checks that the text holds only
 * digits, with a '+' allowed at index 0, and that it starts with 7, 8 or +7. Any other text, empty
 * text, or more than ten digits after the prefix is shown unchanged with identity offsets.
 * Otherwise the digits after the prefix fill the mask slots in order, and two maps record each
 * digit's index in both texts for the returned OffsetMapping.
 */
package ru.valvonex.uikit.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

internal class PhoneMaskTransformation : VisualTransformation {
    override fun filter(string: AnnotatedString): TransformedText {
        val text = string.text

        val isValidPhone = text.withIndex().all { (index, char) ->
            char.isDigit() || (char == '+' && index == 0)
        }

        // Номер начинается с +7, значит перед цифрами номера два символа префикса
        var hasPlusPrefix = false

        // Проверяем, российский ли номер: префикс +7 | 7 | 8
        val isRussianPhone = if (isValidPhone) {
            when {
                // 7 | 8
                text.isNotEmpty() && (text.first() == '7' || text.first() == '8') -> {
                    true
                }

                // +7
                text.length > 1 && text.first() == '+' && text[1] == '7' -> {
                    hasPlusPrefix = true
                    true
                }

                else -> false
            }
        } else {
            false
        }

        // Если не ру номер, то маску не навешиваем
        if (!isRussianPhone || text.isEmpty()) return TransformedText(string, OffsetMapping.Identity)

        // Цифры номера без префикса
        val prefixLength = if (hasPlusPrefix) 2 else 1
        // Dropping the prefix makes a leading 8 also show as +7, so "89161234567" gives symbols
        // "9161234567".
        val symbols = string.text.drop(prefixLength)
        if (symbols.length > 10) {
            return TransformedText(string, OffsetMapping.Identity)
        }

        // Маска по номеру
        val mask = "+7 (___) ___ __ __"
        val formattedText = StringBuilder()
        val originalToTransformedMap = mutableMapOf<Int, Int>()
        val transformedToOriginalMap = mutableMapOf<Int, Int>()
        var symbolIndex = 0
        for (maskChar in mask) {
            if (maskChar == '_') {
                // Literals already appended stay when filling stops, so "8916" renders "+7 (916) "
                // and "7" renders "+7 (".
                if (symbolIndex >= symbols.length) break
                formattedText.append(symbols[symbolIndex])
                // Keys are indices within the full text, including its prefix.
                originalToTransformedMap[symbolIndex + prefixLength] = formattedText.length - 1
                transformedToOriginalMap[formattedText.length - 1] = symbolIndex + prefixLength
                symbolIndex++
            } else {
                formattedText.append(maskChar)
            }
        }

        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // Offsets without an entry, such as those inside the prefix or at the end of the
                // text, go to the end of the formatted text; for "+79161234567", offset 2 maps to
                // 4.
                return originalToTransformedMap[offset] ?: formattedText.length
            }

            override fun transformedToOriginal(offset: Int): Int {
                // Positions of mask literals have no entry and map to the end of the original
                // text.
                return transformedToOriginalMap[offset] ?: text.length
            }
        }
        return TransformedText(AnnotatedString(formattedText.toString()), offsetMapping)
    }
}
