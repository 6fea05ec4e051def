/*
 * Holds a function that appends a fixed 220 dp width to whatever modifier chain it is given.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private val ProfileShareSubsBlockWideWidth: (Modifier) -> Modifier =
    { modifier ->
        modifier.width(220.dp)
    }
