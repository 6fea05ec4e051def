/*
 * Describes one selectable quality option as mutable fields. The fields can be set one by one
 * after the no-argument constructor, or all at once through the secondary constructor.
 */
package ru.valvonex.models.screen.state.choosecontentquality

import androidx.compose.runtime.Stable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class QualityOption() : ScreenState() {

    @Value var title = ""
    @Value var extra = ""
    @Value var caption = ""
    @Value var strikethroughCaption = ""
    @Value var type = Type.UNDEFINED

    /**
     * Every argument has a default, so callers may pass only the fields they need by name.
     */
    constructor(
        title: String = "",
        extra: String = "",
        caption: String = "",
        strikethroughCaption: String = "",
        type: Type = Type.UNDEFINED,
    ) : this() {
        this.title = title
        this.extra = extra
        this.caption = caption
        this.strikethroughCaption = strikethroughCaption
        this.type = type
    }

    /**
     * UNDEFINED is the default type and maps to an empty paidTypeName.
     */
    enum class Type(val paidTypeName: String) {
        EST("est"), TVOD("tvod"), UNDEFINED("");
    }

}
