/*
 * Parses the three-line text form back into BlurHashData and returns a Result instead of throwing.
 * fromString splits on newlines, takes the hash from the first line, reads width and height from
 * the next two via parseInt, and stops at the first problem with a descriptive exception.
 */
package ru.valvonex.tools.blurhash

import ru.valvonex.utils.limitLengthWithSuffix

/**
 * Вспомогательный класс: позволяет представлять данные [BlurHashData] в виде строки и
 * восстанавливать их из строки.
 *
 * Без обобщений и иных усложнений, формат такой:
 * <строка blur хэша>
 * <ширина исходной картинки>
 * <высота исходной картинки>
 */
object BlurHashStringFormat {

    fun fromString(source: String): Result<BlurHashData> {
        if (source.isEmpty()) {
            return Result.failure(
                exception = Exception("Invalid format. The source string is empty."),
            )
        }

        val tokens = source.split("\n")
        // Lines after the third are ignored, so "abc\n32\n20\nextra" still parses; a carriage
        // return left by Windows line endings makes the number fail to parse.
        if (tokens.size < 3) {
            return Result.failure(
                exception = Exception("Invalid format. The source string must consist of three lines."),
            )
        }

        val hash = tokens[0]
        if (hash.isBlank()) {
            return Result.failure(
                exception = Exception("Invalid format. The blur hash string is blank."),
            )
        }

        // The return inside each onFailure exits fromString itself, so a bad width ends parsing
        // before the height is read; zero or negative values pass.
        return parseInt(string = tokens[1], valueName = "sourceBitmapWidth")
            .fold(
                onSuccess = { width -> width },
                onFailure = { exception -> return Result.failure(exception = exception) },
            )
            .let { width ->
                parseInt(string = tokens[2], valueName = "sourceBitmapHeight")
                    .fold(
                        onSuccess = { height -> height },
                        onFailure = { exception -> return Result.failure(exception = exception) },
                    )
                    .let { height ->
                        Result.success(
                            value = BlurHashData(
                                hash = hash,
                                sourceBitmapWidth = width,
                                sourceBitmapHeight = height,
                            ),
                        )
                    }
            }
    }

    // region - Internal functions -

    private fun parseInt(string: String, valueName: String): Result<Int> =
        if (string.isBlank()) {
            Result.failure(
                exception = Exception("Invalid format. The '$valueName' string is blank."),
            )
        } else {
            // toIntOrNull rejects surrounding spaces and values beyond Int range, so " 32" or
            // "3000000000" fail; the message shortens the value with limitLengthWithSuffix.
            string.toIntOrNull()
                ?.let { parsed -> Result.success(value = parsed) }
                ?: Result.failure(
                    exception = Exception("Invalid format. Failed to convert '$valueName' to Int. Value: ${string.limitLengthWithSuffix()}."),
                )
        }

    // endregion - Internal functions -
}
