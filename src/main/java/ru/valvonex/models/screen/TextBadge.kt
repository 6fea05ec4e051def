/*
 * Models a badge with text, a style resource, a style name, a tag, a type and an optional icon.
 * The fields marked @Value are mutable and keep their defaults until a constructor sets them. Two
 * constructors fill them: one takes a style resource and asserts that it is not -1. The other is
 * keyed by style name, and its style may stay -1.
 */
package ru.valvonex.models.screen

import androidx.annotation.StyleRes
import androidx.compose.runtime.Immutable

import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value
import ru.valvonex.utils.Assert

@Immutable
class TextBadge : BaseValue {
    @StyleRes
    @Value
    @JvmField
    var style: Int = -1

    @Value
    var tag: String = ""

    @Value
    var type: Type = Type.OTHER

    @Value
    @JvmField
    var text: String? = null
    /**
     * uiId holds each badge type's lowercase string id.
     */
    enum class Type(val uiId: String) {
        SEASON_SERIA("season_seria"),
        FREE("free"),
        IVI_ORIGINALS("ivi_originals"),
        AVAILABLE_UNTIL("available_until"),
        RUNNING("running"),
        WAITING("waiting"),
        COMPLETED("completed"),
        OTHER("other"),
    }

    @Value
    var styleName: String? = null

    /** The graphic the new content card's badge shows before its text (none when null). */
    var icon: SoleaTypedItem? = null

    /**
     * Leaves the defaults in place: style -1, empty tag, type OTHER, and null text, style name and
     * icon.
     */
    constructor()
    /**
     * Sets the style only after asserting that it is defined.
     */
    constructor(text: String?, @StyleRes style: Int, styleName: String?, type: Type = Type.OTHER) : this() {
        Assert.assertFalse("don't use undefined style, shared pool doesn't like it, text=$text", style == -1)
        this.text = text
        this.style = style
        this.styleName = styleName
        this.type = type
    }

    /**
     * Style defaults to -1 here, so it may stay undefined.
     */
    constructor(text: String?, styleName: String?, type: Type = Type.OTHER, @StyleRes style: Int = -1) : this() {
        this.text = text
        this.styleName = styleName
        this.type = type
        this.style = style
    }
}
