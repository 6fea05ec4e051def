/*
 * Holds an informer's icon, texts, button style and click handlers as one value; every field is
 * nullable and defaults to null, so callers set only what they need.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsButton

@Immutable
data class DsKitInformerParametersNew(
    val icon: String? = null,
    val iconSize: Int? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val button: String? = null,
    val buttonStyle: DsButton.Style.BaseStyle? = null,
    var buttonClick: (() -> Unit)? = null,
    var closeButtonClick: (() -> Unit)? = null,
    val backButtonClick: (() -> Unit)? = null,
    val cancelButtonClick: (() -> Unit)? = null,
    val onBodyClick: (() -> Unit)? = null
)
