/*
 * Maps ChooseAccountState objects for the mapping framework: field-by-field equality and hashing,
 * binary Parcel read and write, JSON property reading through Jackson, creating instances and
 * arrays, and cloning. The nine fields are two ProfileAvatar values, two badges, the ready flag,
 * two subtexts and two texts. Every method walks them in the same alphabetical order, and the
 * Parcel read and write depend on that shared order to line up. Each method first casts its
 * untyped argument to ChooseAccountState, so only instances of that class may be passed in.
 * Avatars are handed to Serializer, JacksonJsoner and Copier, while strings and the flag are
 * handled inline.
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
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.screen.state.ChooseAccountState

@StabilityInferred(parameters = 0)
class ChooseAccountStateObjectMap : ObjectMap<ChooseAccountState> {
    override fun getFieldsParameter() : String? {
        return null
    }

    override fun getCurrentVersion() : Int {
        return -2072647287
    }

    /**
     * Compares all nine fields with ==, which for the avatars uses ProfileAvatar.equals and treats
     * two nulls as equal; an argument of any other type fails the cast with ClassCastException.
     */
    override fun equals(curObj : BaseValue?, value : Any?) : Boolean {
        curObj as ChooseAccountState
        value as ChooseAccountState
        return curObj.avatar1 == value.avatar1 && curObj.avatar2 == value.avatar2
                && curObj.badge1 == value.badge1 && curObj.badge2 == value.badge2
                && curObj.ready == value.ready && curObj.subtext1 == value.subtext1
                && curObj.subtext2 == value.subtext2 && curObj.text1 == value.text1
                && curObj.text2 == value.text2
    }

    /**
     * Uses the 31-multiplier scheme: a null field adds 0, and ready adds 1231 or 1237, as
     * Boolean.hashCode does. With every field null and ready false, the running value goes 31,
     * 961, 29791, 923521, then 28630388 after ready, and later steps wrap past the Int range
     * silently. The fields match those in equals, so equal objects hash alike.
     */
    override fun hashCode(value : BaseValue?) : Int {
        value as ChooseAccountState
        var _hashCode : Int = 1
        _hashCode = 31 * _hashCode + if(value.avatar1 == null) 0 else value.avatar1.hashCode()
        _hashCode = 31 * _hashCode + if(value.avatar2 == null) 0 else value.avatar2.hashCode()
        _hashCode = 31 * _hashCode + if(value.badge1 == null) 0 else value.badge1.hashCode()
        _hashCode = 31 * _hashCode + if(value.badge2 == null) 0 else value.badge2.hashCode()
        _hashCode = 31 * _hashCode + if(value.ready) 1231 else 1237
        _hashCode = 31 * _hashCode + if(value.subtext1 == null) 0 else value.subtext1.hashCode()
        _hashCode = 31 * _hashCode + if(value.subtext2 == null) 0 else value.subtext2.hashCode()
        _hashCode = 31 * _hashCode + if(value.text1 == null) 0 else value.text1.hashCode()
        _hashCode = 31 * _hashCode + if(value.text2 == null) 0 else value.text2.hashCode()
        return _hashCode
    }

    /**
     * Reads the fields in exactly the order write emits them, so any reordering or added field
     * must be made in both methods; otherwise later values are read from the wrong bytes.
     */
    override fun read(obj : Any, parcel : Parcel) {
        obj as ChooseAccountState
        obj.avatar1 = Serializer.read(parcel, ProfileAvatar::class.java)
        obj.avatar2 = Serializer.read(parcel, ProfileAvatar::class.java)
        obj.badge1 = parcel.readString()
        obj.badge2 = parcel.readString()
        obj.ready = parcel.readBoolean()
        obj.subtext1 = parcel.readString()
        obj.subtext2 = parcel.readString()
        obj.text1 = parcel.readString()
        obj.text2 = parcel.readString()
    }

    override fun write(obj : Any, parcel : Parcel) {
        obj as ChooseAccountState
        Serializer.write(parcel, obj.avatar1, ProfileAvatar::class.java)
        Serializer.write(parcel, obj.avatar2, ProfileAvatar::class.java)
        parcel.writeString(obj.badge1)
        parcel.writeString(obj.badge2)
        parcel.writeBoolean(obj.ready)
        parcel.writeString(obj.subtext1)
        parcel.writeString(obj.subtext2)
        parcel.writeString(obj.text1)
        parcel.writeString(obj.text2)
    }

    /**
     * Handles one JSON property per call, with jp already on that property's value. Returns true
     * when the name is one of the nine fields, and false otherwise, leaving the object unchanged;
     * names are matched exactly and are case-sensitive.
     */
    override fun read(propertyName : String, mappedObject : Any?, jp : JsonParser, rootNode : JsonNode?) : Boolean {
        mappedObject as ChooseAccountState
        when {
            "subtext1" == propertyName -> {
                mappedObject.subtext1 = jp.valueAsString
                return true
            }
            "subtext2" == propertyName -> {
                mappedObject.subtext2 = jp.valueAsString
                return true
            }
            "badge1" == propertyName -> {
                mappedObject.badge1 = jp.valueAsString
                return true
            }
            "badge2" == propertyName -> {
                mappedObject.badge2 = jp.valueAsString
                return true
            }
            "avatar1" == propertyName -> {
                // Nested avatar objects are parsed by JacksonJsoner, which is also given rootNode.
                mappedObject.avatar1 = JacksonJsoner.readObject(jp, rootNode, ProfileAvatar::class.java)
                return true
            }
            "avatar2" == propertyName -> {
                mappedObject.avatar2 = JacksonJsoner.readObject(jp, rootNode, ProfileAvatar::class.java)
                return true
            }
            "ready" == propertyName -> {
                mappedObject.ready = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "text1" == propertyName -> {
                mappedObject.text1 = jp.valueAsString
                return true
            }
            "text2" == propertyName -> {
                mappedObject.text2 = jp.valueAsString
                return true
            }
            else -> return false
        }
    }

    override fun create() : Any {
        return ChooseAccountState()
    }

    override fun createArray(size : Int) : Array<ChooseAccountState?> {
        return arrayOfNulls(size)
    }

    /**
     * Builds a fresh instance. Avatars are copied through Copier.cloneObject, while the immutable
     * strings and the boolean are carried over by plain assignment.
     */
    override fun clone(obj : Any?) : Any {
        obj as ChooseAccountState
        val clone : ChooseAccountState = ChooseAccountState()
        val avatar1 : ProfileAvatar? = obj.avatar1
        clone.avatar1 = Copier.cloneObject(ProfileAvatar::class.java, avatar1)
        val avatar2 : ProfileAvatar? = obj.avatar2
        clone.avatar2 = Copier.cloneObject(ProfileAvatar::class.java, avatar2)
        val badge1 : String? = obj.badge1
        clone.badge1 = badge1
        val badge2 : String? = obj.badge2
        clone.badge2 = badge2
        val ready : Boolean = obj.ready
        clone.ready = ready
        val subtext1 : String? = obj.subtext1
        clone.subtext1 = subtext1
        val subtext2 : String? = obj.subtext2
        clone.subtext2 = subtext2
        val text1 : String? = obj.text1
        clone.text1 = text1
        val text2 : String? = obj.text2
        clone.text2 = text2
        return clone
    }
}
