package ru.valvonex.models.screen.initdata

import ru.valvonex.processor.Value

class InfinityContextMenuInitData : ScreenInitData() {
    @field:Value
    var posterUrl: String? = null

    @field:Value
    var caption: String? = null

    @JvmField
    var isVideo = false

    @field:Value
    var rating: Float? = null

    @field:Value
    var metaText: String? = null

    @field:Value
    var shareLink: String? = null
    
    @field:Value
    var objectId: Int? = null

    @field:Value
    var uiType: String? = null

    @field:Value
    var uiId: String? = null

    @field:Value
    var rowPos: Int? = null

    /** What the opening screen relinks when "similar" is chosen; none when it sets nothing. */
    @JvmField
    var relinker: Relinker? = null

    /** Relinks the opening screen's content to the similar content. */
    fun interface Relinker {
        fun performRelink()
    }

}
