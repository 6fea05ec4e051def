/*
 * Holds a live stream's title text together with its title images.
 */
package ru.valvonex.models.content

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.ContentCardTitleImage
import ru.valvonex.processor.Value

class LiveStreamContentTitle : BaseValue() {

    @Value
    var title_image: Array<ContentCardTitleImage>? = null

    @Value
    var title: String? = null
}
