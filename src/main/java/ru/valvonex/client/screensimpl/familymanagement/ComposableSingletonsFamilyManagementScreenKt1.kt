/*
 * Holds one composable lambda that emits a 76 dp spacer as a lazy-list item, stored as an
 * object-level value so the same instance is reused.
 */
package ru.valvonex.client.screensimpl.familymanagement

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsFamilyManagementScreenKt {

    // Bottom spacer item of the family management list
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(76.dp))
    }
}
