/*
 * Maps SupportPhoneItemState to and from JSON and a Parcel, and gives it field-wise clone, equals
 * and hashCode over its six properties. JSON input arrives as one named field per read call. The
 * Parcel methods write and read all six values by position, in the same order: boolean, string,
 * int, string, string, int. Every method first casts its Any argument to SupportPhoneItemState, so
 * any other type fails with ClassCastException.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.SupportPhoneItemState

class SupportPhoneItemStateObjectMap : ObjectMap<SupportPhoneItemState> {
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SupportPhoneItemState>(size)

    override fun create(): SupportPhoneItemState = SupportPhoneItemState()

    override fun read(
        field: String,
        result: Any,
        jp: JsonParser,
        contentNode: JsonNode?): Boolean {
        result as SupportPhoneItemState
        // Numbers and booleans go through JacksonJsoner helpers, while text fields take the
        // parser's valueAsString directly. Unknown names return false and set nothing.
        when (field) {
            "canDial" -> result.canDial = JacksonJsoner.tryParseBoolean(jp)
            "comment" -> result.comment = jp.valueAsString
            "id" -> result.id = JacksonJsoner.tryParseInteger(jp)
            "phone" -> result.phone = jp.valueAsString
            "recomposeKey" -> result.recomposeKey = jp.valueAsString
            "viewType" -> result.viewType = JacksonJsoner.tryParseInteger(jp)
            else -> return false
        }
        return true
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as SupportPhoneItemState
        // This must mirror read(result, parcel) line for line. Swapping id and viewType here
        // without doing the same there would exchange their values on the way back.
        parcel.writeBoolean(`object`.canDial)
        parcel.writeString(`object`.comment)
        parcel.writeInt(`object`.id)
        parcel.writeString(`object`.phone)
        parcel.writeString(`object`.recomposeKey)
        parcel.writeInt(`object`.viewType)
    }

    override fun read(result: Any, parcel: Parcel) {
        result as SupportPhoneItemState
        result.canDial = parcel.readBoolean()
        result.comment = parcel.readString()
        result.id = parcel.readInt()
        result.phone = parcel.readString()
        result.recomposeKey = parcel.readString()
        result.viewType = parcel.readInt()
    }

    override fun clone(`object`: Any): SupportPhoneItemState {
        `object` as SupportPhoneItemState
        // Plain field copies, recomposeKey included, so the clone compares equal to the source
        // under equals below.
        val result = SupportPhoneItemState()
        result.canDial = `object`.canDial
        result.comment = `object`.comment
        result.id = `object`.id
        result.phone = `object`.phone
        result.recomposeKey = `object`.recomposeKey
        result.viewType = `object`.viewType
        return result
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -676169477

    override fun equals(`object`: BaseValue, anotherObject: Any): Boolean {
        `object` as SupportPhoneItemState
        anotherObject as SupportPhoneItemState
        return `object`.canDial == anotherObject.canDial
                && `object`.comment == anotherObject.comment
                && `object`.id == anotherObject.id
                && `object`.phone == anotherObject.phone
                && `object`.recomposeKey == anotherObject.recomposeKey
                && `object`.viewType == anotherObject.viewType
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as SupportPhoneItemState
        var result = 1
        // Example with canDial true, comment null and id 5: 31*1+1231 = 1262, then 31*1262+0 =
        // 39122, then 31*39122+5 = 1212787, and the remaining three fields follow the same way.
        result = 31 * result + (if (`object`.canDial) 1231 else 1237)
        result = 31 * result + Objects.hashCode(`object`.comment)
        result = 31 * result + `object`.id
        result = 31 * result + Objects.hashCode(`object`.phone)
        result = 31 * result + Objects.hashCode(`object`.recomposeKey)
        result = 31 * result + `object`.viewType
        return result
    }
}
