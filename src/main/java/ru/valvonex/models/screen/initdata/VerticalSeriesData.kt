/*
 * Mutable value that describes a vertical series view: ids, position, titles, UI type keys and
 * portrait state. Each field starts at -1, null or one of the companion keys. Each with* setter
 * overwrites one field in place and returns nothing, so the setters cannot be chained and must be
 * called one statement at a time.
 */
package ru.valvonex.models.screen.initdata

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class VerticalSeriesData : BaseValue() {

    @Value
    var contentPaidTypes: Array<String>? = null

    @Value
    var endscreenUiTitle: String? = null

    @Value
    var isPortraitNow: Boolean? = null

    @Value
    var uiTitle: String? = null

    /**
     * The ids and the position stay at -1 until they are set.
     */
    @Value
    var contentId: Int = -1

    @Value
    var compilationId: Int = -1

    @Value
    var uiPosition: Int = -1

    @Value
    var endscreenUiId: String? = VERTICAL_EMPTY_ENDSCREEN_KEY

    @Value
    var uiType: String? = VERTICAL_SHOT_PLAYER_KEY

    @Value
    var endscreenUiType: String? = VERTICAL_ENDSCREEN_CONTENT_ENDSCREEN

    companion object {
        const val VERTICAL_EMPTY_ENDSCREEN_KEY = "empty_endscreen"
        const val VERTICAL_SHOT_PLAYER_KEY = "shot_player"
        const val VERTICAL_ENDSCREEN_CONTENT_ENDSCREEN = "content_endscreen"
    }

    fun isPortraitNow(isPortraitNow: Boolean?) {
        this.isPortraitNow = isPortraitNow
    }

    /**
     * Because of the !!, withCompilationId, withContentId and withUiPosition throw
     * NullPointerException when given null, so callers must pass a value.
     */
    fun withCompilationId(integer: Int?) {
        compilationId = integer!!
    }

    fun withContentId(integer: Int?) {
        contentId = integer!!
    }

    fun withContentPaidTypes(contentPaidTypes: Array<String>?) {
        this.contentPaidTypes = contentPaidTypes
    }

    /**
     * Takes no argument and restores the empty-endscreen key, which is the same value the field
     * starts with.
     */
    fun withEndscreenUiId() {
        endscreenUiId = VERTICAL_EMPTY_ENDSCREEN_KEY
    }

    fun withEndscreenUiTitle(endscreenUiTitle: String?) {
        this.endscreenUiTitle = endscreenUiTitle
    }

    fun withEndscreenUiType(endscreenUiType: String?) {
        this.endscreenUiType = endscreenUiType
    }

    fun withUiPosition(integer: Int?) {
        uiPosition = integer!!
    }

    fun withUiTitle(uiTitle: String?) {
        this.uiTitle = uiTitle
    }

    /**
     * Likewise takes no argument and resets uiType to its initial shot-player key.
     */
    fun withUiType() {
        uiType = VERTICAL_SHOT_PLAYER_KEY
    }

}
