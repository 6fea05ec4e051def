package ru.valvonex.uikit.compose

import androidx.compose.runtime.compositionLocalOf

/** CompositionLocal с фокус-менеджером; по умолчанию менеджер с тегом "not_provided" */
internal val LocalFocusManager = compositionLocalOf {
    // Used only when no provider is present. Such default instances are equal to each other by
    // tag.
    DpadFocusManager.DpadFocusManagerLocal("not_provided")
}
