/*
 * Screen data whose six optional constructor parameters become mutable @Value Java fields through
 * @JvmField. The strings default to null and both flags default to false.
 */
package ru.valvonex.models.screen.initdata

import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmField
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class WebViewInitData(
    @JvmField
    @Value
    var url: String? = null,

    @JvmField
    @Value
    var title: String? = null,

    @JvmField
    @Value
    var e2eAuth: Boolean = false,

    @JvmField
    @Value
    var platform: String? = null,

    @JvmField
    @Value
    var certificate: String? = null,

    @JvmField
    @Value
    var hasBackground: Boolean = false,
) : ScreenInitData()
