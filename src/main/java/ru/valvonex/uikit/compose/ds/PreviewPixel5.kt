package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/** Previews the annotated composable on a Pixel 5 screen. */
@Preview(device = Devices.PIXEL_5)
annotation class PreviewPixel5
