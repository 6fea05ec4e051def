package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun rememberPagesNewPagesHelper(pageCount: Int): NewPagesHelper {
    val helper = remember { NewPagesHelper() }
    // A pageCount of zero or less skips creation, so createPages never receives a negative count.
    if (pageCount > 0) {
        helper.createPages(pageCount - 1)
    }
    return helper
}
