/*
 * Maps a Lang between JSON, a Parcel, copies, equality and hashing. read(name, ...) fills one
 * property per JSON key into an instance made by create(). write and read(value, parcel) move id,
 * name, selfName and title in a single shared order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.Lang

class LangObjectMap : ObjectMap<Lang> {
    override fun equals(value: BaseValue, other: Any?): Boolean {
        val v0 = value as Lang
        val v1 = other as Lang
        return v0.id == v1.id
                && v0.name == v1.name
                && v0.selfName == v1.selfName
                && v0.title == v1.title
    }

    override fun getCurrentVersion(): Int {
        return -348057624
    }

    override fun create(): Any {
        return Lang()
    }

    /**
     * selfname is lowercase here and in read, while the property is selfName.
     */
    override fun getFieldsParameter(): String? {
        return "id,name,selfname,title"
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<Lang>(size)
    }

    override fun clone(superCloned: Any): Any {
        val src = superCloned as Lang
        val dst = Lang()
        dst.id = src.id
        dst.name = src.name
        dst.selfName = src.selfName
        dst.title = src.title
        return dst
    }

    /**
     * Unlike the LandingWidget map, these parameters are nullable. The string keys dereference
     * parser with !!, so they need a non-null parser. Unknown keys return false.
     */
    override fun read(name: String?, value: Any, parser: JsonParser?, node: JsonNode?): Boolean {
        val o = value as Lang
        when (name) {
            "id" -> o.id = JacksonJsoner.tryParseInteger(parser)
            "name" -> o.name = parser!!.valueAsString
            "selfname" -> o.selfName = parser!!.valueAsString
            "title" -> o.title = parser!!.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(value: Any, parcel: Parcel) {
        val o = value as Lang
        parcel.writeInt(o.id)
        parcel.writeString(o.name)
        parcel.writeString(o.selfName)
        parcel.writeString(o.title)
    }

    override fun read(value: Any, parcel: Parcel) {
        val o = value as Lang
        o.id = parcel.readInt()
        o.name = parcel.readString()
        o.selfName = parcel.readString()
        o.title = parcel.readString()
    }

    /**
     * Example: with id 5 and the three strings null, result goes 1, 36, 1116, 34596, 1072476.
     */
    override fun hashCode(value: BaseValue): Int {
        val o: Lang = value as Lang
        var result = 1
        result = 31 * result + o.id
        result = 31 * result + (if ((o.name == null)) 0 else o.name.hashCode())
        result = 31 * result + (if ((o.selfName == null)) 0 else o.selfName.hashCode())
        result =
            31 * result + (if ((o.title == null)) 0 else o.title.hashCode())
        return result
    }
}
