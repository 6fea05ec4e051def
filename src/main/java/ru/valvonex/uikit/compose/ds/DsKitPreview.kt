package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.tooling.preview.Preview

/** Previews the annotated design kit composable with a background. */
@Preview(showBackground = true)
annotation class DsKitPreview
