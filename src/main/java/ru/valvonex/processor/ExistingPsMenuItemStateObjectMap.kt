/*
 * Converts ExistingPsMenuItemState between a positional Parcel, JSON keyed by its camelCase
 * property names, and copies, and gives it value equality and hashing over seven properties.
 * Parcel read and write visit bankKey, extra, psAccountId, psMethod, psTypeKey, title and type in
 * one order, so a new property must go at the same position in both. The two enums, PsMethod and
 * the nested Type, go through Serializer for the parcel and JacksonJsoner.readEnum for JSON.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.screen.state.billing.payment.ExistingPsMenuItemState

class ExistingPsMenuItemStateObjectMap : ObjectMap<ExistingPsMenuItemState> {
    override fun create(): ExistingPsMenuItemState {
        return ExistingPsMenuItemState()
    }
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ExistingPsMenuItemState>(size)
    }
    override fun getCurrentVersion(): Int {
        return -940972901
    }
    override fun getFieldsParameter(): String? {
        // Returns null: no JSON key list is given for this type.
        return null
    }
    /**
     * psAccountId is the only long and is read with readLong to match writeLong; every other
     * property is a string or an enum.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as ExistingPsMenuItemState
        obj.bankKey = parcel.readString()
        obj.extra = parcel.readString()
        obj.psAccountId = parcel.readLong()
        obj.psMethod = Serializer.readEnum(parcel, PsMethod::class.java) as PsMethod?
        obj.psTypeKey = parcel.readString()
        obj.title = parcel.readString()
        obj.type = Serializer.readEnum(parcel, ExistingPsMenuItemState.Type::class.java) as ExistingPsMenuItemState.Type?
    }
    override fun read(fieldKey: String, obj: Any, p: JsonParser, runtTimeType: JsonNode): Boolean {
        obj as ExistingPsMenuItemState
        when (fieldKey) {
            "bankKey" -> obj.bankKey = p.valueAsString
            "extra" -> obj.extra = p.valueAsString
            "psAccountId" -> obj.psAccountId = JacksonJsoner.tryParseLong(p)
            "psMethod" -> obj.psMethod = (JacksonJsoner.readEnum (PsMethod::class.java, p.valueAsString) as PsMethod?)
            "psTypeKey" -> obj.psTypeKey = p.valueAsString
            "title" -> obj.title = p.valueAsString
            "type" -> obj.type = (JacksonJsoner.readEnum (ExistingPsMenuItemState.Type::class.java, p.valueAsString) as ExistingPsMenuItemState.Type?)
            else -> return false
        }
        return true
    }
    override fun write(obj: Any, parcel: Parcel) {
        obj as ExistingPsMenuItemState
        parcel.writeString(obj.bankKey)
        parcel.writeString(obj.extra)
        parcel.writeLong(obj.psAccountId)
        Serializer.writeEnum(parcel, obj.psMethod)
        parcel.writeString(obj.psTypeKey)
        parcel.writeString(obj.title)
        Serializer.writeEnum(parcel, obj.type)
    }
    /**
     * Every property is a string, a long or an enum constant, so plain assignment fills the copy
     * and no nested object is shared.
     */
    override fun clone(`object`: Any): ExistingPsMenuItemState {
        `object` as ExistingPsMenuItemState
        val result = ExistingPsMenuItemState()
        result.bankKey = `object`.bankKey
        result.extra = `object`.extra
        result.psAccountId = `object`.psAccountId
        result.psMethod = `object`.psMethod
        result.psTypeKey = `object`.psTypeKey
        result.title = `object`.title
        result.type = `object`.type
        return result
    }
    /**
     * Both arguments must be ExistingPsMenuItemState instances or the casts throw; strings and
     * enums are compared null-safely with Objects.equals.
     */
    override fun equals(baseValue: BaseValue?, baseValue1: Any?): Boolean {
        baseValue as ExistingPsMenuItemState
        baseValue1 as ExistingPsMenuItemState
        return Objects.equals(baseValue.bankKey, baseValue1.bankKey) &&
                Objects.equals(baseValue.extra, baseValue1.extra) &&
                baseValue.psAccountId == baseValue1.psAccountId &&
                Objects.equals(baseValue.psMethod, baseValue1.psMethod) &&
                Objects.equals(baseValue.psTypeKey, baseValue1.psTypeKey) &&
                Objects.equals(baseValue.title, baseValue1.title) &&
                Objects.equals(baseValue.type, baseValue1.type)
    }
    override fun hashCode(baseValue: BaseValue?): Int {
        baseValue as ExistingPsMenuItemState
        var result = 1
        result = 31 * result + Objects.hashCode(baseValue.bankKey)
        result = 31 * result + Objects.hashCode(baseValue.extra)
        // Only the low 32 bits of psAccountId reach the hash: ids 1 and 4294967297 both add 1
        // here, while equals still tells them apart.
        result = 31 * result + baseValue.psAccountId.toInt()
        result = 31 * result + Objects.hashCode(baseValue.psMethod)
        result = 31 * result + Objects.hashCode(baseValue.psTypeKey)
        result = 31 * result + Objects.hashCode(baseValue.title)
        result = 31 * result + Objects.hashCode(baseValue.type)
        return result
    }
}
