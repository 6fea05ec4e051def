/*
 * Defines how ProlongationResultScreenState is created, copied, compared, hashed, and converted to
 * and from a Parcel and JSON. Each method casts its argument to ProlongationResultScreenState, so
 * another type throws ClassCastException. The state has four text fields and a type that reuses
 * the ProlongationResultInitData.Type enum, which lets the screen state carry the same type value
 * as its init data.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.initdata.ProlongationResultInitData
import ru.valvonex.models.screen.state.ProlongationResultScreenState

@StabilityInferred(parameters = 0)
class ProlongationResultScreenStateObjectMap : ObjectMap<ProlongationResultScreenState> {
    override fun getCurrentVersion(): Int {
        return 306869260
    }

    /**
     * Makes a shallow copy: all five properties are assigned directly, so the strings and the enum
     * constant are shared with the source.
     */
    override fun clone(`object`: Any): ProlongationResultScreenState {
        `object` as ProlongationResultScreenState
        val cloneObj = ProlongationResultScreenState()
        cloneObj.otherButtonCaption = `object`.otherButtonCaption
        cloneObj.primaryButtonCaption = `object`.primaryButtonCaption
        cloneObj.subtitle = `object`.subtitle
        cloneObj.title = `object`.title
        cloneObj.type = `object`.type
        return cloneObj
    }

    override fun create(): ProlongationResultScreenState {
        return ProlongationResultScreenState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ProlongationResultScreenState>(size)
    }

    override fun equals(
        lhs: BaseValue,
        rhs: Any
    ): Boolean {
        lhs as ProlongationResultScreenState
        rhs as ProlongationResultScreenState
        return lhs.otherButtonCaption == rhs.otherButtonCaption
                && lhs.primaryButtonCaption == rhs.primaryButtonCaption
                && lhs.subtitle == rhs.subtitle
                && lhs.title == rhs.title
                && lhs.type == rhs.type
    }

    /**
     * Uses the same multiply-by-31 fold as the init data map. For example, if all four captions
     * hash to 0 and the type hashes to 5, the result is 31^5 + 5 = 28629156.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as ProlongationResultScreenState
        var result = 1
        result = result * 31 + `object`.otherButtonCaption.hashCode()
        result = result * 31 + `object`.primaryButtonCaption.hashCode()
        result = result * 31 + `object`.subtitle.hashCode()
        result = result * 31 + `object`.title.hashCode()
        result = result * 31 + `object`.type.hashCode()
        return result
    }

    /**
     * The read order must match write exactly: the three captions, then the title, then the enum.
     * The Parcel carries values by position only.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as ProlongationResultScreenState
        `object`.otherButtonCaption = parcel.readString()
        `object`.primaryButtonCaption = parcel.readString()
        `object`.subtitle = parcel.readString()
        `object`.title = parcel.readString()
        // Decodes into ProlongationResultInitData.Type, the same enum class that write emits
        // through Serializer.writeEnum.
        `object`.type = Serializer.readEnum(
            parcel,
            ProlongationResultInitData.Type::class.java
        )
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as ProlongationResultScreenState
        parcel.writeString(`object`.otherButtonCaption)
        parcel.writeString(`object`.primaryButtonCaption)
        parcel.writeString(`object`.subtitle)
        parcel.writeString(`object`.title)
        Serializer.writeEnum(parcel, `object`.type)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Sets the property named by the key from the current parser value and returns true; any other
     * key returns false and leaves the state unchanged.
     */
    override fun read(
        key: String,
        `object`: Any,
        parser: JsonParser,
        rootNode: JsonNode
    ): Boolean {
        `object` as ProlongationResultScreenState
        when (key) {
            "otherButtonCaption" -> {
                `object`.otherButtonCaption = parser.valueAsString
            }

            "primaryButtonCaption" -> {
                `object`.primaryButtonCaption = parser.valueAsString
            }

            "subtitle" -> {
                `object`.subtitle = parser.valueAsString
            }

            "title" -> {
                `object`.title = parser.valueAsString
            }

            "type" -> {
                `object`.type = JacksonJsoner.readEnum(
                    ProlongationResultInitData.Type::class.java,
                    parser.valueAsString
                )
            }

            else -> {
                return false
            }
        }
        return true
    }
}
