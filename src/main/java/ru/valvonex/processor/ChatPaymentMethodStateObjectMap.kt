/*
 * Converts ChatPaymentMethodState objects to and from a Parcel and streamed JSON, copies them, and
 * compares and hashes them. This includes the subitems array, whose elements are the same type.
 * Reading, writing and cloning pass ChatPaymentMethodState as the element class to the Serializer,
 * JacksonJsoner and Copier array helpers. Equality and hashing use the content-based array
 * functions. write and read(obj, parcel) must keep the same field order, alphabetical by property
 * name. The file-wide unchecked-cast suppression covers the casts of the helpers' generic array
 * results to Array<ChatPaymentMethodState>?.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.PsType
import ru.valvonex.models.screen.state.payment.ChatPaymentMethodState
import ru.valvonex.models.screen.state.payment.PaymentMethodType

@StabilityInferred(parameters = 0)
class ChatPaymentMethodStateObjectMap : ObjectMap<ChatPaymentMethodState> {
    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Consumes values position by position in the order write produces them. The generic array
     * from Serializer.readArray is cast to a nullable array type, so a null result passes through
     * as null.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val modelObject = obj as ChatPaymentMethodState
        modelObject.bankKey = parcel.readString()
        modelObject.forceExpanded = parcel.readBoolean()
        modelObject.iconName = parcel.readString()
        modelObject.id = parcel.readLong()
        modelObject.pictureName = parcel.readString()
        modelObject.psType = Serializer.readEnum(parcel, PsType::class.java)
        modelObject.subitems =
            Serializer.readArray(parcel, ChatPaymentMethodState::class.java) as Array<ChatPaymentMethodState>?
        modelObject.title = parcel.readString()
        modelObject.type = Serializer.readEnum(parcel, PaymentMethodType::class.java)
    }

    /**
     * Handles one JSON field per call. A known name sets the matching property and returns true.
     * An unknown name returns false without touching the object. subitems is the only branch that
     * passes the node argument on, to JacksonJsoner.readArray together with the element class. id
     * is parsed as a long, and psType and type are looked up from their string values.
     */
    override fun read(
        fieldName: String,
        obj: Any,
        parser: JsonParser,
        node: JsonNode?,
    ): Boolean {
        val modelObject = obj as ChatPaymentMethodState
        return when (fieldName) {
            "subitems" -> {
                modelObject.subitems = JacksonJsoner.readArray(
                    parser,
                    node,
                    ChatPaymentMethodState::class.java,
                ) as Array<ChatPaymentMethodState>?
                return true
            }
            "pictureName" -> {
                modelObject.pictureName = parser.valueAsString
                return true
            }
            "psType" -> {
                modelObject.psType = JacksonJsoner.readEnum(PsType::class.java, parser.valueAsString)
                return true
            }
            "iconName" -> {
                modelObject.iconName = parser.valueAsString
                return true
            }
            "bankKey" -> {
                modelObject.bankKey = parser.valueAsString
                return true
            }
            "id" -> {
                modelObject.id = JacksonJsoner.tryParseLong(parser)
                return true
            }
            "type" -> {
                modelObject.type = JacksonJsoner.readEnum(PaymentMethodType::class.java, parser.valueAsString)
                return true
            }
            "title" -> {
                modelObject.title = parser.valueAsString
                return true
            }
            "forceExpanded" -> {
                modelObject.forceExpanded = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            else -> false
        }
    }

    /**
     * Emits the fields alphabetically by property name, matching read(obj, parcel). subitems is
     * written with its element class through Serializer.writeArray.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val modelObject = obj as ChatPaymentMethodState
        parcel.writeString(modelObject.bankKey)
        parcel.writeBoolean(modelObject.forceExpanded)
        parcel.writeString(modelObject.iconName)
        parcel.writeLong(modelObject.id)
        parcel.writeString(modelObject.pictureName)
        Serializer.writeEnum(parcel, modelObject.psType)
        Serializer.writeArray(parcel, modelObject.subitems, ChatPaymentMethodState::class.java)
        parcel.writeString(modelObject.title)
        Serializer.writeEnum(parcel, modelObject.type)
    }

    /**
     * Copies scalars, strings and enums by direct assignment. Only subitems goes through
     * Copier.cloneArray with the element class, instead of being assigned from the source.
     */
    override fun clone(obj: Any): Any {
        val modelObject = obj as ChatPaymentMethodState
        val result = ChatPaymentMethodState()
        result.bankKey = modelObject.bankKey
        result.forceExpanded = modelObject.forceExpanded
        result.iconName = modelObject.iconName
        result.id = modelObject.id
        result.pictureName = modelObject.pictureName
        result.psType = modelObject.psType
        result.subitems = Copier.cloneArray(modelObject.subitems, ChatPaymentMethodState::class.java) as Array<ChatPaymentMethodState>?
        result.title = modelObject.title
        result.type = modelObject.type
        return result
    }

    override fun create(): Any = ChatPaymentMethodState()

    /**
     * The runtime element type stays ChatPaymentMethodState, so storing another type into the
     * returned array throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<ChatPaymentMethodState>(length) as Array<Any?>

    /**
     * Returns a fixed constant reported as this mapping's current version.
     */
    override fun getCurrentVersion(): Int = -912506322

    /**
     * The enums are compared by identity. subitems is compared with contentEquals, which compares
     * elements pairwise with their equals. Two null arrays count as equal, and null against a
     * non-null array counts as unequal.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val left = value as ChatPaymentMethodState
        val right = obj as ChatPaymentMethodState
        return left.bankKey == right.bankKey &&
            left.forceExpanded == right.forceExpanded &&
            left.iconName == right.iconName &&
            left.id == right.id &&
            left.pictureName == right.pictureName &&
            left.psType === right.psType &&
            left.subitems.contentEquals(right.subitems) &&
            left.title == right.title &&
            left.type === right.type
    }

    /**
     * Uses the 31-multiplier fold starting at 1, with each null field adding 0. subitems uses
     * contentHashCode, so arrays whose elements are equal hash alike, in line with contentEquals
     * in equals.
     */
    override fun hashCode(value: BaseValue): Int {
        val modelObject = value as ChatPaymentMethodState
        var result = 1
        result = 31 * result + (modelObject.bankKey?.hashCode() ?: 0)
        result = 31 * result + modelObject.forceExpanded.hashCode()
        result = 31 * result + (modelObject.iconName?.hashCode() ?: 0)
        // the id contributes only its low 32 bits
        result = 31 * result + modelObject.id.toInt()
        result = 31 * result + (modelObject.pictureName?.hashCode() ?: 0)
        result = 31 * result + (modelObject.psType?.hashCode() ?: 0)
        result = 31 * result + (modelObject.subitems?.contentHashCode() ?: 0)
        result = 31 * result + (modelObject.title?.hashCode() ?: 0)
        result = 31 * result + (modelObject.type?.hashCode() ?: 0)
        return result
    }
}
