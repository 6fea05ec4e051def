package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.tooling.preview.Preview

/** Previews a composable at a phone's and at a tablet's width. */
@Preview(name = "phone", widthDp = 360)
@Preview(name = "tablet", widthDp = 800)
annotation class DevicePreviews
