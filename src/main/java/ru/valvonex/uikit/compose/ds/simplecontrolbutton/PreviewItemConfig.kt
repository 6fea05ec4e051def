/*
 * Resolves a simple control button's size and style from string keys against the generated lookup
 * tables. If a key is missing, it reports through Assert.fail and falls back to a default
 * instance.
 */
package ru.valvonex.uikit.compose.ds.simplecontrolbutton

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.utils.Assert

@Immutable
class PreviewItemConfig(
    val sizeKey: String,
    val styleKey: String,
) {
    /**
     * The lookup runs again on every read, so a missing key reaches Assert.fail each time.
     */
    val size: DsSimpleControlButton.Size.BaseSize
        get() = DsSimpleControlButton.Size.all[sizeKey]
            ?: DsSimpleControlButton.Size.BaseSize().also {
                Assert.fail("The Size not found by key = \"$sizeKey\".")
            }

    val style: DsSimpleControlButton.Style.BaseStyle
        get() = DsSimpleControlButton.Style.all[styleKey]
            ?: DsSimpleControlButton.Style.BaseStyle().also {
                Assert.fail("The Style not found by key = \"$styleKey\".")
            }
}
