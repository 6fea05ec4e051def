/*
 * Holds a display type plus text, icon and image values for a ScreenState. All are @Value-marked,
 * nullable @JvmField properties that start null.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmField
import ru.valvonex.models.landing.DisplayType
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class SpecialOfferState : ScreenState() {

    @Value
    @JvmField
    var displayType:DisplayType?=null

    @Value
    @JvmField
    var title: String? = null

    /**
     * An Int, unlike the image, which is given as the imageUrl string; null means no icon value
     * has been set.
     */
    @Value
    @JvmField
    var icon: Int? = null

    @Value
    @JvmField
    var description: String? = null

    @Value
    @JvmField
    var subtitle:String?=null

    @Value
    @JvmField
    var imageUrl: String? = null

    @Value
    @JvmField
    var primaryButtonCaption: String? = null

    @Value
    @JvmField
    var otherButtonCaption: String? = null
}
