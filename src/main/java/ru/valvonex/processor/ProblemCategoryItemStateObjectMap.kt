/*
 * Maps ProblemCategoryItemState, which holds an icon string, an int id, a loading flag and a
 * title, to and from a Parcel and JSON. It also gives field-by-field equality, hashing and
 * cloning. All four fields are compared, hashed, copied and serialized. Both parcel methods use
 * the order iconStr, id, isLoading, title.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.ProblemCategoryItemState

@StabilityInferred(parameters = 0)
class ProblemCategoryItemStateObjectMap : ObjectMap<ProblemCategoryItemState> {
    override fun create(): Any = ProblemCategoryItemState()

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<ProblemCategoryItemState>(length)

    override fun equals(value: BaseValue, other: Any): Boolean {
        value as ProblemCategoryItemState
        other as ProblemCategoryItemState
        return value.iconStr == other.iconStr &&
                value.id == other.id &&
                value.isLoading == other.isLoading &&
                value.title == other.title
    }

    override fun clone(value: Any): Any {
        value as ProblemCategoryItemState
        return ProblemCategoryItemState().apply {
            // Plain assignment is enough because the fields are Strings, an Int and a Boolean, and
            // Strings are immutable.
            this.iconStr = value.iconStr
            this.id = value.id
            this.isLoading = value.isLoading
            this.title = value.title
        }
    }

    override fun hashCode(value: BaseValue): Int {
        value as ProblemCategoryItemState
        // Null strings contribute 0, and id is added as its own value. For example, null icon, id
        // 0, isLoading false and null title give 31 * (31 * (31 * 31 + 0) + 1237) + 0 = 961868.
        return 31 * (31 * (31 * (31 + (value.iconStr?.hashCode() ?: 0)) +
                value.id) +
                (if (value.isLoading) 1231 else 1237)) +
                (value.title?.hashCode() ?: 0)
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 829881671

    override fun read(
        value: Any,
        parcel: Parcel
    ) {
        value as ProblemCategoryItemState
        // Must mirror write exactly: two strings around an int and a boolean, in the order
        // iconStr, id, isLoading, title.
        value.iconStr = parcel.readString()
        value.id = parcel.readInt()
        value.isLoading = parcel.readBoolean()
        value.title = parcel.readString()
    }

    override fun read(
        fieldName: String,
        value: Any,
        parser: JsonParser,
        `object`: JsonNode
    ): Boolean {
        value as ProblemCategoryItemState
        when (fieldName) {
            "isLoading" -> {
                value.isLoading = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "iconStr" -> {
                // Jackson's getValueAsString yields null for a JSON null, so iconStr may end up
                // null.
                value.iconStr = parser.valueAsString
                return true
            }

            "id" -> {
                // id goes through JacksonJsoner.tryParseInteger rather than a direct int read.
                value.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "title" -> {
                value.title = parser.valueAsString
                return true
            }
        }
        // Names not listed above return false without touching value.
        return false
    }

    override fun write(
        value: Any,
        parcel: Parcel
    ) {
        value as ProblemCategoryItemState
        parcel.writeString(value.iconStr)
        parcel.writeInt(value.id)
        parcel.writeBoolean(value.isLoading)
        parcel.writeString(value.title)
    }
}
