/*
 * Maps PaymentContentResultInitData to and from a binary Parcel and JSON, and supplies field-wise
 * clone, equality and hashing for it. The Parcel pair, write and read(obj, parcel), stream the
 * eleven fields by position in one alphabetical order. A record written by one can only be read
 * back by the other while both lists stay aligned. The JSON read handles one key per call and sets
 * a single field on an instance the caller passes in, such as one from create(). clone, equals and
 * hashCode cover the same eleven fields, so adding a field means touching every method here.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.constants.NavigationContext
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.screen.initdata.PaymentContentResultInitData

@StabilityInferred(parameters = 0)
class PaymentContentResultInitDataObjectMap : ObjectMap<PaymentContentResultInitData> {
    /**
     * Returns a new default-constructed instance; nothing is read into it here.
     */
    override fun create(): Any {
        return PaymentContentResultInitData()
    }

    /**
     * Allocates an array of i nulls typed to the model class; for example, i = 3 gives three null
     * slots.
     */
    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<PaymentContentResultInitData>(i)
    }

    override fun getCurrentVersion(): Int {
        return 443260651
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Reads in exactly the order write() emits: an int, a long, an int, three booleans, then five
     * enums. These calls pass no field names, so reading any field out of order would misread
     * every field after it.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        val _readTarget: PaymentContentResultInitData = obj as PaymentContentResultInitData
        _readTarget.contentId = parcel.readInt()
        _readTarget.creditId = parcel.readLong()
        _readTarget.duration = parcel.readInt()
        _readTarget.hideNavigation = parcel.readBoolean()
        _readTarget.isPopup = parcel.readBoolean()
        _readTarget.isPreorder = parcel.readBoolean()
        // Enums go through Serializer rather than raw parcel calls, and the matching
        // Serializer.writeEnum calls in write() must keep the same enum class at each position.
        _readTarget.navigationContext = Serializer.readEnum(parcel, NavigationContext::class.java)
        _readTarget.objectType = Serializer.readEnum(parcel, ObjectType::class.java)
        _readTarget.ownershipType = Serializer.readEnum(parcel, OwnershipType::class.java)
        _readTarget.quality = Serializer.readEnum(parcel, Quality::class.java)
        _readTarget.type = Serializer.readEnum(parcel, PaymentContentResultInitData.Type::class.java)
    }

    /**
     * Handles one JSON key per call. The parser sits on that key's value; the matching field is
     * set and true is returned. An unknown key returns false and leaves the object untouched, and
     * a null key throws through key!!.
     */
    override fun read(key: String?, obj: Any?, jp: JsonParser?, ctx: JsonNode?): Boolean {
        val _readTarget: PaymentContentResultInitData = obj as PaymentContentResultInitData
        when (key!!) {
            "contentId" -> {
                // The !! makes a null result from tryParseInteger throw, for contentId here and
                // for duration below. creditId, by contrast, takes the helper's result as is.
                _readTarget.contentId = JacksonJsoner.tryParseInteger(jp)!!
                return true
            }
            "creditId" -> {
                _readTarget.creditId = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "duration" -> {
                _readTarget.duration = JacksonJsoner.tryParseInteger(jp)!!
                return true
            }
            "hideNavigation" -> {
                _readTarget.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isPopup" -> {
                _readTarget.isPopup = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isPreorder" -> {
                _readTarget.isPreorder = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "navigationContext" -> {
                // The enum constant is resolved from the token's text by JacksonJsoner.readEnum,
                // and jp!! throws if no parser was passed.
                _readTarget.navigationContext = JacksonJsoner.readEnum(NavigationContext::class.java, jp!!.valueAsString)
                return true
            }
            "objectType" -> {
                _readTarget.objectType = JacksonJsoner.readEnum(ObjectType::class.java, jp!!.valueAsString)
                return true
            }
            "ownershipType" -> {
                _readTarget.ownershipType = JacksonJsoner.readEnum(OwnershipType::class.java, jp!!.valueAsString)
                return true
            }
            "quality" -> {
                _readTarget.quality = JacksonJsoner.readEnum(Quality::class.java, jp!!.valueAsString)
                return true
            }
            "type" -> {
                _readTarget.type = JacksonJsoner.readEnum(PaymentContentResultInitData.Type::class.java, jp!!.valueAsString)
                return true
            }
        }
        return false
    }

    /**
     * Writes the fields in the fixed order that read(obj, parcel) consumes. For example, swapping
     * creditId and duration here would make the reader call readLong where an int was written.
     */
    override fun write(obj: Any?, parcel: Parcel) {
        val _writeTarget: PaymentContentResultInitData = obj as PaymentContentResultInitData
        parcel.writeInt(_writeTarget.contentId)
        parcel.writeLong(_writeTarget.creditId)
        parcel.writeInt(_writeTarget.duration)
        parcel.writeBoolean(_writeTarget.hideNavigation)
        parcel.writeBoolean(_writeTarget.isPopup)
        parcel.writeBoolean(_writeTarget.isPreorder)
        Serializer.writeEnum(parcel, _writeTarget.navigationContext)
        Serializer.writeEnum(parcel, _writeTarget.objectType)
        Serializer.writeEnum(parcel, _writeTarget.ownershipType)
        Serializer.writeEnum(parcel, _writeTarget.quality)
        Serializer.writeEnum(parcel, _writeTarget.type)
    }

    /**
     * Builds a new instance and copies each field. Ints, booleans and enum constants are assigned
     * directly; only creditId goes through Copier.cloneObject with the boxed Long class, and its
     * result is cast to Long?.
     */
    override fun clone(obj: Any?): Any {
        val _cloneTarget: PaymentContentResultInitData = obj as PaymentContentResultInitData
        val cloneInstance: PaymentContentResultInitData = PaymentContentResultInitData()
        cloneInstance.contentId = _cloneTarget.contentId
        cloneInstance.creditId = Copier.cloneObject(Long::class.javaObjectType, _cloneTarget.creditId) as Long?
        cloneInstance.duration = _cloneTarget.duration
        cloneInstance.hideNavigation = _cloneTarget.hideNavigation
        cloneInstance.isPopup = _cloneTarget.isPopup
        cloneInstance.isPreorder = _cloneTarget.isPreorder
        cloneInstance.navigationContext = _cloneTarget.navigationContext
        cloneInstance.objectType = _cloneTarget.objectType
        cloneInstance.ownershipType = _cloneTarget.ownershipType
        cloneInstance.quality = _cloneTarget.quality
        cloneInstance.type = _cloneTarget.type
        return cloneInstance
    }

    /**
     * Casts both arguments, so an argument of another type throws ClassCastException rather than
     * returning false. Kotlin == compares creditId by equals and is null-safe, and enums compare
     * by constant.
     */
    override fun equals(`object`: BaseValue?, other: Any?): Boolean {
        val value: PaymentContentResultInitData = `object` as PaymentContentResultInitData
        val otherValue: PaymentContentResultInitData = other as PaymentContentResultInitData
        return (
            value.contentId == otherValue.contentId
            && value.creditId == otherValue.creditId
            && value.duration == otherValue.duration
            && value.hideNavigation == otherValue.hideNavigation
            && value.isPopup == otherValue.isPopup
            && value.isPreorder == otherValue.isPreorder
            && value.navigationContext == otherValue.navigationContext
            && value.objectType == otherValue.objectType
            && value.ownershipType == otherValue.ownershipType
            && value.quality == otherValue.quality
            && value.type == otherValue.type
        )
    }

    /**
     * Combines the fields with the usual 31 multiplier in the same order equals checks them, so
     * equal objects hash alike, and Int arithmetic wraps on overflow. Example: starting from 1, a
     * contentId of 5 gives 31 * 1 + 5 = 36, and a null creditId (hash 0) then gives 36 * 31 =
     * 1116.
     */
    override fun hashCode(`object`: BaseValue?): Int {
        val value: PaymentContentResultInitData = `object` as PaymentContentResultInitData
        var __result: Int = 1
        __result = 31 * __result + value.contentId
        __result = 31 * __result + Objects.hashCode(value.creditId)
        __result = 31 * __result + value.duration
        // 1231 and 1237 are the values java.lang.Boolean.hashCode returns for true and false, so
        // each flag shifts the hash differently.
        __result = 31 * __result + if (value.hideNavigation) { 1231 } else { 1237 }
        __result = 31 * __result + if (value.isPopup) { 1231 } else { 1237 }
        __result = 31 * __result + if (value.isPreorder) { 1231 } else { 1237 }
        __result = 31 * __result + Objects.hashCode(value.navigationContext)
        __result = 31 * __result + Objects.hashCode(value.objectType)
        __result = 31 * __result + Objects.hashCode(value.ownershipType)
        __result = 31 * __result + Objects.hashCode(value.quality)
        __result = 31 * __result + Objects.hashCode(value.type)
        return __result
    }
}
