/*
 * Maps an EditProfileInitData, made of four booleans and one long uid, to and from a positional
 * Parcel and Jackson JSON. It also supplies the copy, equality and hash used for this type. write
 * and the Parcel read must keep the same field order, since the parcel holds values without names.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.EditProfileInitData

@StabilityInferred(parameters = 0)
class EditProfileInitDataObjectMap : ObjectMap<EditProfileInitData> {
    /**
     * Reads four booleans and then profileUid as a long, in the same order write emits them.
     * Swapping two boolean lines would silently swap those flags, because the parcel cannot tell
     * them apart.
     */
    override fun read(o: Any?, parcel: Parcel) {
        val obj = o as EditProfileInitData
        val map = Serializer.VERSION_MIGRATION_MAP
        obj.hideNavigation = parcel.readBoolean()
        obj.isB2b = parcel.readBoolean()
        obj.isPopup = parcel.readBoolean()
        obj.needToDelete = parcel.readBoolean()
        obj.profileUid = parcel.readLong()
    }

    /**
     * Sets the field whose JSON key, spelled exactly like the property, matches value and returns
     * true. Any other key returns false and changes nothing.
     */
    override fun read(value: String, o: Any?, jp: JsonParser, node: JsonNode?): Boolean {
        val obj = o as EditProfileInitData
        when (value) {
            "profileUid" -> {
                obj.profileUid = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "needToDelete" -> {
                obj.needToDelete = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isB2b" -> {
                obj.isB2b = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "hideNavigation" -> {
                obj.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isPopup" -> {
                obj.isPopup = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
        }
        return false
    }

    /**
     * All five fields are plain Boolean or Long values, so simple assignment gives a copy that
     * shares nothing with the source.
     */
    override fun clone(o: Any?): Any? {
        val obj = o as EditProfileInitData
        val obj2 = EditProfileInitData()
        obj2.hideNavigation = obj.hideNavigation
        obj2.isB2b = obj.isB2b
        obj2.isPopup = obj.isPopup
        obj2.needToDelete = obj.needToDelete
        obj2.profileUid = obj.profileUid
        return obj2
    }

    override fun create(): Any {
        return EditProfileInitData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return kotlin.arrayOfNulls<EditProfileInitData>(size)
    }

    override fun equals(value: BaseValue?, o2: Any?): Boolean {
        val obj1 = value as EditProfileInitData
        val obj2 = o2 as EditProfileInitData
        if (obj1.hideNavigation != obj2.hideNavigation) {
            return false
        }
        if (obj1.isB2b != obj2.isB2b) {
            return false
        }
        if (obj1.isPopup != obj2.isPopup) {
            return false
        }
        if (obj1.needToDelete != obj2.needToDelete) {
            return false
        }
        if (obj1.profileUid != obj2.profileUid) {
            return false
        }
        return true
    }

    override fun getCurrentVersion(): Int {
        return -32698707
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Combines the fields starting from 1 and multiplying by 31 before each addition. True adds
     * 1231 and false adds 1237, the same values java.lang.Boolean.hashCode uses.
     * profileUid.toInt() keeps only the low 32 bits of the uid. Example with every flag false and
     * uid 0: the result goes 1268, 40545, 1258132, 39003329 and finally 1209103199.
     */
    override fun hashCode(value: BaseValue?): Int {
        val obj = value as EditProfileInitData
        var result = 1
        result = 31 * result + (if (obj.hideNavigation) 1231 else 1237)
        result = 31 * result + (if (obj.isB2b) 1231 else 1237)
        result = 31 * result + (if (obj.isPopup) 1231 else 1237)
        result = 31 * result + (if (obj.needToDelete) 1231 else 1237)
        result = 31 * result + obj.profileUid.toInt()
        return result
    }

    override fun write(o: Any?, parcel: Parcel) {
        val obj = o as EditProfileInitData
        val map = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(obj.hideNavigation)
        parcel.writeBoolean(obj.isB2b)
        parcel.writeBoolean(obj.isPopup)
        parcel.writeBoolean(obj.needToDelete)
        parcel.writeLong(obj.profileUid)
    }
}
