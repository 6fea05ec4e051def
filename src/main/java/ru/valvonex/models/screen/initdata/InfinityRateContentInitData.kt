/*
 * Holds a rate and content id (both default 0), an optional poster URL, parent pages (empty by
 * default) and a video flag.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.models.RocketParent
import ru.valvonex.processor.Value

class InfinityRateContentInitData : PopupScreenInitData() {
    @field:Value
    var rate = 0

    @field:Value
    var posterUrl: String? = null

    @field:Value
    var contentId = 0

    @field:Value
    var parentPages = emptyArray<RocketParent>()
    @field:Value
    var isVideo = false
}
