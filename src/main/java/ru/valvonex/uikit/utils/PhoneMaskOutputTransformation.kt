/*
 * Reformats only the displayed phone text and leaves the stored text as it is. A leading "+7",
 * "+8", "7" or "8" is taken as the prefix, and the remaining characters fill the mask "+7 (___)
 * ___ __ __". Any other text is shown with a leading "+".
 */
package ru.valvonex.uikit.utils

import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer

/**
 * Маска вывода для поля ввода телефона — маска отображения `(___) ___ __ __` после prefix.
 */
internal class PhoneMaskOutputTransformation : OutputTransformation {
    override fun TextFieldBuffer.transformOutput() {
        if (length == Zero) return

        var originalText = toString()
        val originalLength = length
        val prefixLength: Int

        val startsWithPlus = originalText.startsWith('+')

        // Prefix length is 2 for "+7" or "+8", 1 for "7" or "8", and 0 otherwise.
        prefixLength = when {
            originalText.length > One &&
                    startsWithPlus && (originalText[One] == '7' || originalText[One] == '8') -> 2
            originalText.startsWith('7') || originalText.startsWith('8') -> 1
            else -> Zero
        }

        val mask = "+7 (___) ___ __ __"
        val numbers = originalText.drop(prefixLength)

        // A lone "+" is shown unchanged.
        if (originalText.isNotEmpty() && (originalText.length != One || !startsWithPlus)) {
            // With no prefix, or with more than 10 remaining characters, the text is shown as
            // typed with a "+" added, so "123" shows as "+123".
            if (prefixLength == Zero || numbers.length > 10) {
                originalText = if (!originalText.startsWith('+')) "+$originalText" else originalText
            } else {
                originalText = buildString {
                    var ptr = Zero

                    // 18 - длина строки "+7 (___) ___ __ __"
                    for (i in Zero until 18) {
                        val c = mask[i]
                        if (c != '_') {
                            this.append(c)
                            continue
                        }

                        // Output stops at the first blank with no character left, so "7912" shows
                        // as "+7 (912) ".
                        if (ptr >= numbers.length) break
                        this.append(numbers[ptr++])
                    }
                }
            }
        }
        replace(Zero, originalLength, originalText)
    }

    companion object {
        private const val Zero = 0
        private const val One = 1
    }
}
