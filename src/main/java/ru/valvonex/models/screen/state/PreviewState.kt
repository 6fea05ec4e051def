/*
 * Extends MetaItemState with two nullable Value-marked JVM fields for a preview background, one an
 * integer id and one a URL, both null by default.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.contentcard.MetaItemState
import ru.valvonex.processor.Value

@Immutable
@Stable
class PreviewState: MetaItemState() {
    @Value @JvmField var previewBackgroundId: Int? = null
    @Value @JvmField var previewBackgroundUrl: String? = null
}
