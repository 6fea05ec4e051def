/*
 * Supplies CommonFlowConstants to composables, defaulting to a new instance when none is provided.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.staticCompositionLocalOf

internal val LocalCommonFlowConstants =
        staticCompositionLocalOf {
            CommonFlowConstants()
        }
