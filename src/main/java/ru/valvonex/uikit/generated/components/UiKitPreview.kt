package ru.valvonex.uikit.generated.components

import androidx.compose.ui.tooling.preview.Preview

/** Previews a generated kit component on a background. */
@Preview(showBackground = true)
annotation class UiKitPreview
