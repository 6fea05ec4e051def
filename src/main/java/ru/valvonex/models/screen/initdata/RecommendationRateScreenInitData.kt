/*
 * Popup data pairing content with a rating; userRating defaults to -1 and content to a new Content
 * instance.
 */
package ru.valvonex.models.screen.initdata

import kotlin.jvm.JvmField
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.IContent
import ru.valvonex.processor.Value

data class RecommendationRateScreenInitData(
    @JvmField val content: IContent = Content(),
    @field:Value
    @JvmField var userRating: Int = -1
) : PopupScreenInitData()
