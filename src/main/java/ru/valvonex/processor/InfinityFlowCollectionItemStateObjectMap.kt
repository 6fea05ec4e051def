/*
 * Maps InfinityFlowCollectionItemState, eight Int and String fields, between objects and either a
 * positional Parcel or Jackson JSON, and gives field-wise equals, hashCode and clone. Parcel
 * reading consumes fields in the same alphabetical order that write produces them. JSON reading
 * handles one named field per call, and equals and hashCode use the same eight fields.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.infinity.InfinityFlowCollectionItemState

@StabilityInferred(parameters = 0)
public class InfinityFlowCollectionItemStateObjectMap : ObjectMap<InfinityFlowCollectionItemState> {
    override fun getFieldsParameter(): String? = null
    override fun getCurrentVersion(): Int = 836061524

    override fun create() = InfinityFlowCollectionItemState()

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<InfinityFlowCollectionItemState>(count)

    /**
     * Must mirror write step by step. Because the parcel holds only values, a field added or moved
     * on one side misaligns all later fields.
     */
    override fun read(value: Any, parcel: Parcel) {
        value as InfinityFlowCollectionItemState
        value.compilationId = parcel.readInt()
        value.contentId = parcel.readInt()
        value.durationTimeFormatted = parcel.readString()
        value.id = parcel.readInt()
        value.markId = parcel.readInt()
        value.recomposeKey = parcel.readString()
        value.url = parcel.readString()
        value.viewType = parcel.readInt()
    }

    override fun write(value: Any, parcel: Parcel) {
        value as InfinityFlowCollectionItemState
        parcel.writeInt(value.compilationId)
        parcel.writeInt(value.contentId)
        parcel.writeString(value.durationTimeFormatted)
        parcel.writeInt(value.id)
        parcel.writeInt(value.markId)
        parcel.writeString(value.recomposeKey)
        parcel.writeString(value.url)
        parcel.writeInt(value.viewType)
    }

    override fun equals(value1: BaseValue, value2: Any?): Boolean {
        value1 as InfinityFlowCollectionItemState
        value2 as InfinityFlowCollectionItemState
        // Ints compare with ==, and strings with Objects.equals so that matching nulls are equal.
        return (value1.compilationId == value2.compilationId) && (value1.contentId == value2.contentId) && java.util.Objects.equals(value1.durationTimeFormatted, value2.durationTimeFormatted) && (value1.id == value2.id) && (value1.markId == value2.markId) && java.util.Objects.equals(value1.recomposeKey, value2.recomposeKey) && java.util.Objects.equals(value1.url, value2.url) && (value1.viewType == value2.viewType)
    }

    override fun hashCode(value: BaseValue): Int {
        value as InfinityFlowCollectionItemState
        // Starts at 31, and for each field multiplies by 31 and adds that field's hash. Ints add
        // themselves and null strings add 0. Example: compilationId 2 and contentId 5 give 31 + 2
        // = 33, then 33 * 31 + 5 = 1028.
        return (((((((31 + value.compilationId) * 31 + value.contentId) * 31 + java.util.Objects.hashCode(value.durationTimeFormatted)) * 31 + value.id) * 31 + value.markId) * 31 + java.util.Objects.hashCode(value.recomposeKey)) * 31 + java.util.Objects.hashCode(value.url)) * 31 + value.viewType
    }

    /**
     * Returns true after storing a recognised field and false for any other name. Ints go through
     * JacksonJsoner.tryParseInteger, and strings through parser!!.getValueAsString, which throws
     * if parser is null.
     */
    override fun read(fieldName: String, value: Any, parser: JsonParser?, node: JsonNode?): Boolean {
        value as InfinityFlowCollectionItemState
        return when (fieldName) {
            "markId" -> {
                value.markId = JacksonJsoner.tryParseInteger(parser)
                true
            }

            "contentId" -> {
                value.contentId = JacksonJsoner.tryParseInteger(parser)
                true
            }

            "id" -> {
                value.id = JacksonJsoner.tryParseInteger(parser)
                true
            }

            "url" -> {
                value.url = parser!!.getValueAsString()
                true
            }

            "durationTimeFormatted" -> {
                value.durationTimeFormatted = parser!!.getValueAsString()
                true
            }

            "recomposeKey" -> {
                value.recomposeKey = parser!!.getValueAsString()
                true
            }

            "viewType" -> {
                value.viewType = JacksonJsoner.tryParseInteger(parser)
                true
            }

            "compilationId" -> {
                value.compilationId = JacksonJsoner.tryParseInteger(parser)
                true
            }

            else -> false
        }
    }

    /**
     * Every field is a non-null Int or a String, so plain assignment gives the copy without
     * Copier.
     */
    override fun clone(value: Any): Any {
        value as InfinityFlowCollectionItemState
        val result = InfinityFlowCollectionItemState()
        result.compilationId = value.compilationId
        result.contentId = value.contentId
        result.durationTimeFormatted = value.durationTimeFormatted
        result.id = value.id
        result.markId = value.markId
        result.recomposeKey = value.recomposeKey
        result.url = value.url
        result.viewType = value.viewType
        return result
    }
}
