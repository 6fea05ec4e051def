/*
 * Maps SubscriptionRenewResultScreenState, three display strings and a ResultType, between JSON, a
 * Parcel and copies, and provides value equality and hashing over those four fields. read(path,
 * ...) fills one key per call into an existing instance. write and read(obj, parcel) share one
 * field order. clone builds a new instance with the same field values.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.constants.ResultType
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SubscriptionRenewResultScreenState

@StabilityInferred(parameters = 0)
class SubscriptionRenewResultScreenStateObjectMap :
    ObjectMap<SubscriptionRenewResultScreenState?> {
    override fun getFieldsParameter(): String? = null

    override fun create(): Any {
        return SubscriptionRenewResultScreenState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<SubscriptionRenewResultScreenState>(size) as Array<Any?>
    }

    /**
     * Handles buttonCaption, subtitle, title and type, and returns false for any other key without
     * touching the object.
     */
    override fun read(path: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value = obj as SubscriptionRenewResultScreenState
        when (path) {
            "buttonCaption" -> {
                value.buttonCaption = parser.valueAsString
                return true
            }

            "subtitle" -> {
                value.subtitle = parser.valueAsString
                return true
            }

            "title" -> {
                value.title = parser.valueAsString
                return true
            }

            "type" -> {
                // Whenever readEnum yields null, the elvis keeps the current type instead of
                // overwriting it with null.
                value.type =
                    (JacksonJsoner.readEnum(ResultType::class.java, parser.valueAsString) as ResultType?) as ResultType? ?: value.type
                return true
            }
        }
        return false
    }

    /**
     * Reads three strings and then the enum, the order write uses. The enum fallback mirrors the
     * JSON path, keeping the existing type when Serializer.readEnum yields null.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val value = obj as SubscriptionRenewResultScreenState
        value.buttonCaption = parcel.readString()
        value.subtitle = parcel.readString()
        value.title = parcel.readString()
        value.type = Serializer.readEnum(parcel, ResultType::class.java) as ResultType? ?: value.type
    }

    override fun clone(obj: Any): Any {
        val from = obj as SubscriptionRenewResultScreenState
        val to = SubscriptionRenewResultScreenState()
        to.buttonCaption = from.buttonCaption
        to.subtitle = from.subtitle
        to.title = from.title
        to.type = from.type
        return to
    }

    /**
     * Objects.equals treats two nulls as equal, so two instances whose strings are all null
     * compare equal when their types match.
     */
    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val value1 = obj1 as SubscriptionRenewResultScreenState
        val value2 = obj2 as SubscriptionRenewResultScreenState
        return Objects.equals(value1.buttonCaption, value2.buttonCaption) && Objects.equals(
            value1.subtitle,
            value2.subtitle
        ) && Objects.equals(value1.title, value2.title) && Objects.equals(
            value1.type,
            value2.type
        )
    }

    /**
     * Combines the four fields in equals order with multiplier 31 and 0 for null, so equal objects
     * share a hash. Example: all four null gives 31^4 = 923521.
     */
    override fun hashCode(value: BaseValue): Int {
        val resultVal: SubscriptionRenewResultScreenState = (value as SubscriptionRenewResultScreenState)
        var result = 1
        result =
            31 * result + (if (resultVal.buttonCaption == null) 0 else resultVal.buttonCaption.hashCode())
        result =
            31 * result + (if (resultVal.subtitle == null) 0 else resultVal.subtitle.hashCode())
        result = 31 * result + (if (resultVal.title == null) 0 else resultVal.title.hashCode())
        result = 31 * result + (if (resultVal.type == null) 0 else resultVal.type.hashCode())
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val value = obj as SubscriptionRenewResultScreenState
        parcel.writeString(value.buttonCaption)
        parcel.writeString(value.subtitle)
        parcel.writeString(value.title)
        Serializer.writeEnum(parcel, value.type)
    }

    override fun getCurrentVersion() = 1365309697
}
