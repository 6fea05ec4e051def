/*
 * Singleton layout callback that ignores each TextLayoutResult and returns Unit.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.text.TextLayoutResult

internal object DsKitInnerTextViewEmptyTextLayout: (TextLayoutResult) -> Unit {

    override fun invoke(result: TextLayoutResult) = Unit
}
