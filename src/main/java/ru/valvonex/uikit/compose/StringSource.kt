/*
 * Carries display text either as a literal string or as a string resource id with format
 * arguments. The text is turned into a String only inside composition, by unpack.
 */
package ru.valvonex.uikit.compose

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Абстракция для удобной передачи текстов.
 * Не стоит использовать там, где нужно Annotated*String
 */
sealed class StringSource {
    /**
     * formatArgs are spread as varargs into stringResource, so their order must match the
     * placeholders in the resource.
     */
    @Composable
    fun unpack(): String = when (this) {
        is Plain -> value
        is Resource -> stringResource(id, *formatArgs.toTypedArray())
    }

    companion object

    data class Plain(val value: String) : StringSource()
    data class Resource(
        @StringRes val id: Int,
        val formatArgs: List<Any> = emptyList()
    ) : StringSource()
}
