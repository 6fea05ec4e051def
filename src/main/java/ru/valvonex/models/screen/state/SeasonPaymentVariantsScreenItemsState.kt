/*
 * Holds three Value-marked JVM-field strings, a title and two button titles, all starting empty
 * rather than null.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmField
import ru.valvonex.processor.Value

@Immutable
class SeasonPaymentVariantsScreenItemsState : ScreenState() {
    @Value
    @JvmField
    var title: String = ""

    @Value
    @JvmField
    var firstButtonTitle: String = ""

    @Value
    @JvmField
    var secondButtonTitle: String = ""
}
