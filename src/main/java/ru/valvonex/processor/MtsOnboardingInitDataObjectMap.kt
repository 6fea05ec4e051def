/*
 * Maps MtsOnboardingInitData between objects, JSON fields and Parcel data, and gives the copy,
 * equality, hash and text forms the ObjectMap contract asks for. JSON is read one field per call
 * through read(fieldName, ...), while the Parcel path writes and reads all seven fields in one
 * fixed sequence, so write and read(obj, parcel) must keep the same order. Each method first casts
 * its untyped argument to MtsOnboardingInitData, so any other type fails with a
 * ClassCastException.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.auth.ExternalToken
import ru.valvonex.models.screen.initdata.MtsOnboardingInitData

class MtsOnboardingInitDataObjectMap : ObjectMap<MtsOnboardingInitData> {

    override fun getCurrentVersion() = 352564409

    override fun getFieldsParameter(): String? = null

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<MtsOnboardingInitData>(count)

    override fun create() = MtsOnboardingInitData()

    override fun clone(source: Any): MtsOnboardingInitData {
        source as MtsOnboardingInitData
        val obj = create()
        // externalToken is the only field copied through Copier.cloneObject; the other six fields
        // are assigned as they are.
        obj.externalToken = Copier.cloneObject(source.externalToken, ExternalToken::class.java)
        obj.hideNavigation = source.hideNavigation
        obj.isPopup = source.isPopup
        obj.mtsTarifType = source.mtsTarifType
        obj.onboardingType = source.onboardingType
        obj.phone = source.phone
        obj.subscriptionId = source.subscriptionId
        return obj
    }

    /**
     * Compares the same seven fields that hashCode mixes, so objects equal here also hash alike;
     * Kotlin == on each field treats two nulls as equal.
     */
    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as MtsOnboardingInitData
        obj2 as MtsOnboardingInitData
        return obj1.externalToken == obj2.externalToken
        && obj1.hideNavigation == obj2.hideNavigation
        && obj1.isPopup == obj2.isPopup
        && obj1.mtsTarifType == obj2.mtsTarifType
        && obj1.onboardingType == obj2.onboardingType
        && obj1.phone == obj2.phone
        && obj1.subscriptionId == obj2.subscriptionId
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as MtsOnboardingInitData
        // Starts at 1 and folds in each field as 31 * hash + fieldHash, in the field order equals
        // uses. Booleans add 1231 for true and 1237 for false, and subscriptionId is added as its
        // own value, so subscriptionId 5 makes the last step 31 * previous + 5. Int arithmetic
        // wraps on overflow, and enum hashes are identity based, so the result can differ between
        // processes.
        var _hash = 1
        _hash = 31 * _hash + obj.externalToken.hashCode()
        _hash = 31 * _hash + if(obj.hideNavigation) 1231 else 1237
        _hash = 31 * _hash + if(obj.isPopup) 1231 else 1237
        _hash = 31 * _hash + obj.mtsTarifType.hashCode()
        _hash = 31 * _hash + obj.onboardingType.hashCode()
        _hash = 31 * _hash + obj.phone.hashCode()
        _hash = 31 * _hash + obj.subscriptionId
        return _hash
    }

    override fun toString(obj: MtsOnboardingInitData) = "{ _class_=ru.valvonex.models.screen.initdata.MtsOnboardingInitData," +
        " externalToken="+ obj.externalToken.toString() +
        ", hideNavigation="+ obj.hideNavigation +
        ", isPopup="+ obj.isPopup +
        ", mtsTarifType="+ obj.mtsTarifType.toString() +
        ", onboardingType="+ obj.onboardingType.toString() +
        ", phone="+ obj.phone +
        ", subscriptionId="+ obj.subscriptionId +
        " }"

    /**
     * Writes the values in a fixed sequence with no names or tags. read(obj, parcel) must consume
     * them in exactly this order and with matching types, so a new field has to go in the same
     * position on both sides.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as MtsOnboardingInitData
        Serializer.write(parcel, obj.externalToken, ExternalToken::class.java)
        Serializer.writeBoolean(parcel, obj.hideNavigation)
        Serializer.writeBoolean(parcel, obj.isPopup)
        Serializer.writeEnum(parcel, obj.mtsTarifType)
        Serializer.writeEnum(parcel, obj.onboardingType)
        parcel.writeString(obj.phone)
        parcel.writeInt(obj.subscriptionId)
    }

    @Throws(IOException::class)
    override fun read(fieldName: String, obj: Any, json: JsonParser, source: JsonNode?): Boolean {
        obj as MtsOnboardingInitData
        // A known field name sets that field and returns true. Any other name returns false and
        // leaves obj untouched, so the caller can handle it.
        when (fieldName) {
            "onboardingType" -> {
                obj.onboardingType = JacksonJsoner.readEnum(json.valueAsString, MtsOnboardingInitData.OnboardingType::class.java)
                return true
            }
            "mtsTarifType" -> {
                obj.mtsTarifType = JacksonJsoner.readEnum(json.valueAsString, MtsOnboardingInitData.MtsTarifType::class.java)
                return true
            }
            "externalToken" -> {
                obj.externalToken = JacksonJsoner.readObject(json, source, ExternalToken::class.java)
                return true
            }
            "phone" -> {
                // A null from the parser stays null; non-null strings are interned, as in the
                // Parcel read.
                obj.phone = json.valueAsString?.intern()
                return true
            }
            "hideNavigation" -> {
                obj.hideNavigation = JacksonJsoner.tryParseBoolean(json)
                return true
            }
            "subscriptionId" -> {
                obj.subscriptionId = JacksonJsoner.tryParseInteger(json)
                return true
            }
            "isPopup" -> {
                obj.isPopup = JacksonJsoner.tryParseBoolean(json)
                return true
            }
            else -> return false
        }
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as MtsOnboardingInitData
        obj.externalToken = Serializer.read(parcel, ExternalToken::class.java)
        obj.hideNavigation = Serializer.readBoolean(parcel)
        obj.isPopup = Serializer.readBoolean(parcel)
        obj.mtsTarifType = Serializer.readEnum(parcel, MtsOnboardingInitData.MtsTarifType::class.java)
        obj.onboardingType = Serializer.readEnum(parcel, MtsOnboardingInitData.OnboardingType::class.java)
        // readString can give null, which the safe call keeps instead of interning.
        obj.phone = parcel.readString()?.intern()
        obj.subscriptionId = parcel.readInt()
    }
}
