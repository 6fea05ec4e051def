/*
 * Handles UnsubscribePopupState for hashing, equality, binary Parcel transfer, JSON field reads
 * and cloning. The state holds a date, three has-flags, a title, an array of
 * UnsubscribePopupSubscriptionFeatureState and five cashback texts. The feature array is the only
 * nested value: Serializer.readArray and writeArray, JacksonJsoner.readArray and Copier.cloneArray
 * all receive it with its element class. Every other field is handled inline. hashCode and equals
 * both cover the same eleven fields, which keeps equal objects hashing alike.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.UnsubscribePopupState
import ru.valvonex.models.screen.state.UnsubscribePopupSubscriptionFeatureState

@StabilityInferred(parameters = 0)
class UnsubscribePopupStateObjectMap : ObjectMap<UnsubscribePopupState> {
    override fun getCurrentVersion(): Int = 1197108736

    override fun getFieldsParameter(): String? = null

    override fun hashCode(obj: BaseValue): Int {
        obj as UnsubscribePopupState
        // This is the same 31-fold as the other maps, but title's hash is added without a final
        // multiply; the features and cashback texts follow it.
        val hash = ((((Objects.hashCode(obj.date) + 31) * 31 + (if (obj.hasDate) 1231 else 1237)) * 31 +
            (if (obj.hasSubscriptionFeatures) 1231 else 1237)) * 31 + (if (obj.hasTitle) 1231 else 1237)) * 31
        var result = Objects.hashCode(obj.title) + hash
        // Arrays.hashCode combines each feature's own hashCode in order and returns 0 for a null
        // array.
        result = result * 31 + java.util.Arrays.hashCode(obj.subscriptionFeatures)
        // The temporary array fixes the order of the five cashback texts in one place; a null text
        // adds 0 through Objects.hashCode.
        for (text in arrayOf(obj.cashbackPercentBefore, obj.cashbackPercentTextBefore, obj.cashbackPercentAfter,
                obj.cashbackPercentTextAfter, obj.cashbackDescription)) {
            result = result * 31 + Objects.hashCode(text)
        }
        return result
    }

    override fun equals(
        sObj: BaseValue,
        dObj: Any): Boolean {
        sObj as UnsubscribePopupState
        dObj as UnsubscribePopupState
        // Boolean.and does not short-circuit, so all eleven comparisons run even after a mismatch;
        // strings compare by content through ==.
        return (sObj.date == dObj.date)
        .and(sObj.hasDate == dObj.hasDate)
        .and(sObj.hasSubscriptionFeatures == dObj.hasSubscriptionFeatures)
        .and(sObj.hasTitle == dObj.hasTitle)
        .and(sObj.title == dObj.title)
        .and(java.util.Arrays.equals(sObj.subscriptionFeatures, dObj.subscriptionFeatures))
        .and(sObj.cashbackPercentBefore == dObj.cashbackPercentBefore)
        .and(sObj.cashbackPercentTextBefore == dObj.cashbackPercentTextBefore)
        .and(sObj.cashbackPercentAfter == dObj.cashbackPercentAfter)
        .and(sObj.cashbackPercentTextAfter == dObj.cashbackPercentTextAfter)
        .and(sObj.cashbackDescription == dObj.cashbackDescription)
    }

    /**
     * The order date, hasDate, hasSubscriptionFeatures, hasTitle, title, the features, then the
     * cashback texts must match write exactly.
     * A swap of two strings or two booleans would go unnoticed and silently mix up values.
     */
    override fun read(obj: Any, parser: Parcel) {
        obj as UnsubscribePopupState
        obj.date = parser.readString()
        obj.hasDate = parser.readBoolean()
        obj.hasSubscriptionFeatures = parser.readBoolean()
        obj.hasTitle = parser.readBoolean()
        obj.title = parser.readString()
        obj.subscriptionFeatures = Serializer.readArray(parser, UnsubscribePopupSubscriptionFeatureState::class.java)
        obj.cashbackPercentBefore = parser.readString()
        obj.cashbackPercentTextBefore = parser.readString()
        obj.cashbackPercentAfter = parser.readString()
        obj.cashbackPercentTextAfter = parser.readString()
        obj.cashbackDescription = parser.readString()
    }

    override fun write(obj: Any, writer: Parcel) {
        obj as UnsubscribePopupState
        writer.writeString(obj.date)
        writer.writeBoolean(obj.hasDate)
        writer.writeBoolean(obj.hasSubscriptionFeatures)
        writer.writeBoolean(obj.hasTitle)
        writer.writeString(obj.title)
        // The element class passed to writeArray is the same one read passes to
        // Serializer.readArray.
        Serializer.writeArray(writer, obj.subscriptionFeatures, UnsubscribePopupSubscriptionFeatureState::class.java)
        writer.writeString(obj.cashbackPercentBefore)
        writer.writeString(obj.cashbackPercentTextBefore)
        writer.writeString(obj.cashbackPercentAfter)
        writer.writeString(obj.cashbackPercentTextAfter)
        writer.writeString(obj.cashbackDescription)
    }

    override fun read(
        fieldName: String,
        obj: Any,
        parser: JsonParser,
        node: JsonNode?): Boolean {
        obj as UnsubscribePopupState
        // JSON names match the property names one to one. The feature array is read from the
        // parser together with node, and the other strings are read through valueAsString. Unknown
        // names return false.
        when (fieldName) {
            "date" -> obj.date = parser.valueAsString
            "hasDate" -> obj.hasDate = JacksonJsoner.tryParseBoolean(parser)
            "hasSubscriptionFeatures" -> obj.hasSubscriptionFeatures = JacksonJsoner.tryParseBoolean(parser)
            "hasTitle" -> obj.hasTitle = JacksonJsoner.tryParseBoolean(parser)
            "title" -> obj.title = parser.valueAsString
            "subscriptionFeatures" -> obj.subscriptionFeatures = JacksonJsoner.readArray(parser, node,
                UnsubscribePopupSubscriptionFeatureState::class.java)
            "cashbackPercentBefore" -> obj.cashbackPercentBefore = parser.valueAsString
            "cashbackPercentTextBefore" -> obj.cashbackPercentTextBefore = parser.valueAsString
            "cashbackPercentAfter" -> obj.cashbackPercentAfter = parser.valueAsString
            "cashbackPercentTextAfter" -> obj.cashbackPercentTextAfter = parser.valueAsString
            "cashbackDescription" -> obj.cashbackDescription = parser.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * The strings are assigned by reference, so the new object shares them with obj; the features
     * are cloned.
     */
    override fun clone(obj: Any): Any {
        obj as UnsubscribePopupState
        return UnsubscribePopupState().also {
        it.date = obj.date
        it.hasDate = obj.hasDate
        it.hasSubscriptionFeatures = obj.hasSubscriptionFeatures
        it.hasTitle = obj.hasTitle
        it.title = obj.title
        it.subscriptionFeatures = Copier.cloneArray(obj.subscriptionFeatures,
            UnsubscribePopupSubscriptionFeatureState::class.java)
        it.cashbackPercentBefore = obj.cashbackPercentBefore
        it.cashbackPercentTextBefore = obj.cashbackPercentTextBefore
        it.cashbackPercentAfter = obj.cashbackPercentAfter
        it.cashbackPercentTextAfter = obj.cashbackPercentTextAfter
        it.cashbackDescription = obj.cashbackDescription
    }
    }

    override fun create() = UnsubscribePopupState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<UnsubscribePopupState>(size)
}
