/*
 * Maps ChooseAccountPopupInitData, made of two booleans, a long and a string, between JSON, a
 * Parcel and copies, and supplies value equality and hashing over those four fields. write and the
 * Parcel read move the fields by position in the order hideNavigation, isPopup, newProfile,
 * newSession, so the two methods must change together.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.initdata.ChooseAccountPopupInitData

class ChooseAccountPopupInitDataObjectMap :
    ObjectMap<ChooseAccountPopupInitData?> {
    /**
     * Returns true after storing one of the four known fields and false for any other name. obj
     * must be a non-null ChooseAccountPopupInitData.
     */
    override fun read(
        fieldName: String,
        obj: Any?,
        jp: JsonParser,
        oc: JsonNode
    ): Boolean {
        obj as ChooseAccountPopupInitData?
        when (fieldName) {
            "hideNavigation" -> {
                obj!!.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "isPopup" -> {
                obj!!.isPopup = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "newProfile" -> {
                obj!!.newProfile = JacksonJsoner.tryParseLong(jp)
                return true
            }

            "newSession" -> {
                obj!!.newSession = jp.valueAsString
                return true
            }

            else -> return false
        }
    }

    override fun getFieldsParameter(): String? = null
    override fun getCurrentVersion(): Int = 469258335

    override fun create(): ChooseAccountPopupInitData {
        return ChooseAccountPopupInitData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ChooseAccountPopupInitData>(size)
    }

    override fun write(`object`: Any?, dest: Parcel?) {
        `object` as ChooseAccountPopupInitData?
        dest!!.writeBoolean(`object`!!.hideNavigation)
        dest.writeBoolean(`object`.isPopup)
        dest.writeLong(`object`.newProfile)
        dest.writeString(`object`.newSession)
    }

    override fun read(`object`: Any?, src: Parcel?) {
        `object` as ChooseAccountPopupInitData?
        `object`!!.hideNavigation = src!!.readBoolean()
        `object`.isPopup = src.readBoolean()
        `object`.newProfile = src.readLong()
        `object`.newSession = src.readString()
    }

    /**
     * All four fields are primitive values or an immutable String, so plain assignment yields an
     * independent copy.
     */
    override fun clone(`object`: Any?): ChooseAccountPopupInitData {
        `object` as ChooseAccountPopupInitData?
        val clone = ChooseAccountPopupInitData()
        clone.hideNavigation = `object`!!.hideNavigation
        clone.isPopup = `object`.isPopup
        clone.newProfile = `object`.newProfile
        clone.newSession = `object`.newSession
        return clone
    }

    /**
     * newSession is compared null-safely; the booleans and newProfile are compared by value.
     */
    override fun equals(
        left: BaseValue?,
        right: Any?
    ): Boolean {
        left as ChooseAccountPopupInitData?
        right as ChooseAccountPopupInitData?
        return left!!.hideNavigation == right!!.hideNavigation && left.isPopup == right.isPopup && left.newProfile == right.newProfile && Objects.equals(
            left.newSession,
            right.newSession
        )
    }

    override fun hashCode(`object`: BaseValue?): Int {
        `object` as ChooseAccountPopupInitData?
        var result = 31 + if (`object`!!.hideNavigation) 1231 else 1237
        result = 31 * result + if (`object`.isPopup) 1231 else 1237
        // toInt() keeps only the low 32 bits of newProfile, so 5L and 4294967301L (2^32 + 5) both
        // contribute 5. Unlike Long.hashCode, the high bits are dropped here, but equal objects
        // still hash alike.
        result = 31 * result + `object`.newProfile.toInt()
        result = 31 * result + Objects.hashCode(`object`.newSession)
        return result
    }
}
