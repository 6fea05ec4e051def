package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.tooling.preview.Preview

/** Previews the annotated composable on the design kit's dark background. */
@Preview(showBackground = true, backgroundColor = 0xFF100E19)
annotation class IviFriPreview
