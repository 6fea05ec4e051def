/*
 * Maps AmountExceedPsMenuItemState, the element type of AmountExceedNewState.menuItems, between a
 * Parcel, JSON fields and in-memory copies. read() and write() agree on one alphabetical order of
 * eight fields, from bankKey through type. The three enum fields use the enum helpers on both
 * sides. clone(), equals() and hashCode() cover the same eight fields, so changing the field set
 * means touching each method.
 */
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
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.screen.state.payment.AmountExceedPsMenuItemState

@StabilityInferred(parameters = 1)
class AmountExceedPsMenuItemStateObjectMap : ObjectMap<AmountExceedPsMenuItemState> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): AmountExceedPsMenuItemState {
        return AmountExceedPsMenuItemState()
    }

    /**
     * Reads fields by position in the order write() produces them: two strings, a Long account id,
     * two enums, two strings, then the type enum. The parcel carries no names, so this order is
     * the only link between writer and reader.
     */
    override fun read(`object`: Any?, parcel: Parcel) {
        val objectT = `object` as AmountExceedPsMenuItemState
        objectT.bankKey = parcel.readString()
        objectT.extra = parcel.readString()
        objectT.psAccountId = parcel.readLong()
        objectT.psKey = Serializer.readEnum(parcel, PsKey::class.java) as PsKey?
        objectT.psMethod = Serializer.readEnum(parcel, PsMethod::class.java) as PsMethod?
        objectT.psTypeKey = parcel.readString()
        objectT.title = parcel.readString()
        objectT.type = Serializer.readEnum(parcel, AmountExceedPsMenuItemState.Type::class.java) as AmountExceedPsMenuItemState.Type?
    }

    /**
     * Dispatches on the JSON field name the caller has already consumed. String fields take jp's
     * current value as text, psAccountId goes through tryParseLong, and enums are looked up from
     * their string form. Unknown names return false without touching the parser.
     */
    override fun read(field: String?, objectT: Any?, jp: JsonParser, `object`: JsonNode): Boolean {
        val objectT = objectT as AmountExceedPsMenuItemState
        return when (field) {
            "bankKey" -> {
                run {
                    objectT.bankKey = jp.getValueAsString()
                    true
                }
            }

            "extra" -> {
                run {
                    objectT.extra = jp.getValueAsString()
                    true
                }
            }

            "psAccountId" -> {
                run {
                    objectT.psAccountId = JacksonJsoner.tryParseLong(jp)
                    true
                }
            }

            "psKey" -> {
                run {
                    objectT.psKey = JacksonJsoner.readEnum(PsKey::class.java, jp.getValueAsString()) as PsKey?
                    true
                }
            }

            "psMethod" -> {
                run {
                    objectT.psMethod = JacksonJsoner.readEnum(PsMethod::class.java, jp.getValueAsString()) as PsMethod?
                    true
                }
            }

            "psTypeKey" -> {
                run {
                    objectT.psTypeKey = jp.getValueAsString()
                    true
                }
            }

            "title" -> {
                run {
                    objectT.title = jp.getValueAsString()
                    true
                }
            }

            "type" -> {
                run {
                    objectT.type = JacksonJsoner.readEnum(AmountExceedPsMenuItemState.Type::class.java, jp.getValueAsString()) as AmountExceedPsMenuItemState.Type?
                    true
                }
            }

            else -> false
        }
    }

    /**
     * Must stay in step with read(): a field added here needs a read at the same position, or
     * every later value would be decoded into the wrong field.
     */
    override fun write(`object`: Any?, parcel: Parcel) {
        val objectT = `object` as AmountExceedPsMenuItemState
        parcel.writeString(objectT.bankKey)
        parcel.writeString(objectT.extra)
        parcel.writeLong(objectT.psAccountId)
        Serializer.writeEnum(parcel, objectT.psKey)
        Serializer.writeEnum(parcel, objectT.psMethod)
        parcel.writeString(objectT.psTypeKey)
        parcel.writeString(objectT.title)
        Serializer.writeEnum(parcel, objectT.type)
    }

    /**
     * Strings and enums are shared, which holds up because strings are immutable and enum
     * constants are singletons. psAccountId is routed through Copier with the boxed java.lang.Long
     * class.
     */
    override fun clone(`object`: Any?): Any? {
        val objectT = `object` as AmountExceedPsMenuItemState
        val cloneObject = AmountExceedPsMenuItemState()
        cloneObject.bankKey = objectT.bankKey
        cloneObject.extra = objectT.extra
        cloneObject.psAccountId = Copier.cloneObject(Long::class.javaObjectType, objectT.psAccountId) as Long?
        cloneObject.psKey = objectT.psKey
        cloneObject.psMethod = objectT.psMethod
        cloneObject.psTypeKey = objectT.psTypeKey
        cloneObject.title = objectT.title
        cloneObject.type = objectT.type
        return cloneObject
    }

    override fun getCurrentVersion(): Int {
        return 862660653
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AmountExceedPsMenuItemState>(size)
    }

    /**
     * Compares all eight fields one by one and returns at the first mismatch. Both arguments are
     * cast, so passing null or another type throws rather than returning false.
     */
    override fun equals(objectT: BaseValue?, object2: Any?): Boolean {
        val objectT = objectT as AmountExceedPsMenuItemState
        val object2 = object2 as AmountExceedPsMenuItemState
        if (objectT.bankKey != object2.bankKey) return false
        if (objectT.extra != object2.extra) return false
        if (objectT.psAccountId != object2.psAccountId) return false
        if (objectT.psKey != object2.psKey) return false
        if (objectT.psMethod != object2.psMethod) return false
        if (objectT.psTypeKey != object2.psTypeKey) return false
        if (objectT.title != object2.title) return false
        if (objectT.type != object2.type) return false
        return true
    }

    /**
     * Uses the same 31-multiplier fold starting from 1. Example with two fields only: bankKey
     * hashing to 2 and extra to 3 gives 31 * (31 * 1 + 2) + 3 = 1026.
     */
    override fun hashCode(objectT: BaseValue?): Int {
        var result = 1
        val objectT = objectT as AmountExceedPsMenuItemState
        result = 31 * result + objectT.bankKey.hashCode()
        result = 31 * result + objectT.extra.hashCode()
        result = 31 * result + objectT.psAccountId.hashCode()
        result = 31 * result + objectT.psKey.hashCode()
        result = 31 * result + objectT.psMethod.hashCode()
        result = 31 * result + objectT.psTypeKey.hashCode()
        result = 31 * result + objectT.title.hashCode()
        result = 31 * result + objectT.type.hashCode()
        return result
    }
}
