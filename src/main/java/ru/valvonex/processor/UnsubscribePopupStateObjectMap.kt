package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.UnsubscribePopupState

@StabilityInferred(parameters = 0)
class UnsubscribePopupStateObjectMap : ObjectMap<UnsubscribePopupState> {
    override fun getCurrentVersion(): Int = 1197108735

    override fun getFieldsParameter(): String? = null

    override fun hashCode(obj: BaseValue): Int {
        obj as UnsubscribePopupState
        // This is the same 31-fold as the other maps, but title is the last term and its hash is
        // added without a final multiply.
        val hash = ((((Objects.hashCode(obj.date) + 31) * 31 + (if (obj.hasDate) 1231 else 1237)) * 31 +
            (if (obj.hasSubscriptionFeatures) 1231 else 1237)) * 31 + (if (obj.hasTitle) 1231 else 1237)) * 31
        return Objects.hashCode(obj.title) + hash
    }

    /**
     * .and does not short-circuit, so every comparison runs. The result is the same as a chain of
     * &&.
     */
    override fun equals(
        sObj: BaseValue,
        dObj: Any): Boolean {
        sObj as UnsubscribePopupState
        dObj as UnsubscribePopupState
        return (sObj.date == dObj.date)
        .and(sObj.hasDate == dObj.hasDate)
        .and(sObj.hasSubscriptionFeatures == dObj.hasSubscriptionFeatures)
        .and(sObj.hasTitle == dObj.hasTitle)
        .and(sObj.title == dObj.title)
    }

    /**
     * The order date, hasDate, hasSubscriptionFeatures, hasTitle, title must match write exactly.
     * A swap of two strings or two booleans would go unnoticed and silently mix up values.
     */
    override fun read(obj: Any, parser: Parcel) {
        obj as UnsubscribePopupState
        obj.date = parser.readString()
        obj.hasDate = parser.readBoolean()
        obj.hasSubscriptionFeatures = parser.readBoolean()
        obj.hasTitle = parser.readBoolean()
        obj.title = parser.readString()
    }

    override fun write(obj: Any, writer: Parcel) {
        obj as UnsubscribePopupState
        writer.writeString(obj.date)
        writer.writeBoolean(obj.hasDate)
        writer.writeBoolean(obj.hasSubscriptionFeatures)
        writer.writeBoolean(obj.hasTitle)
        writer.writeString(obj.title)
    }

    override fun read(
        fieldName: String,
        obj: Any,
        parser: JsonParser,
        node: JsonNode?): Boolean {
        obj as UnsubscribePopupState
        when (fieldName) {
            "date" -> obj.date = parser.valueAsString
            "hasDate" -> obj.hasDate = JacksonJsoner.tryParseBoolean(parser)
            "hasSubscriptionFeatures" -> obj.hasSubscriptionFeatures = JacksonJsoner.tryParseBoolean(parser)
            "hasTitle" -> obj.hasTitle = JacksonJsoner.tryParseBoolean(parser)
            "title" -> obj.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * The strings are assigned by reference, so the new object shares them with obj.
     */
    override fun clone(obj: Any): Any {
        obj as UnsubscribePopupState
        return UnsubscribePopupState().also {
        it.date = obj.date
        it.hasDate = obj.hasDate
        it.hasSubscriptionFeatures = obj.hasSubscriptionFeatures
        it.hasTitle = obj.hasTitle
        it.title = obj.title
    }
    }

    override fun create() = UnsubscribePopupState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<UnsubscribePopupState>(size)
}
