/*
 * Semantics block that tags a lazy row as PagesBlockLazyRow for UI tests.
 */
package ru.valvonex.pages.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal val PagesBlockLazyRowTag: SemanticsPropertyReceiver.() -> Unit = { testTag = "PagesBlockLazyRow" }
