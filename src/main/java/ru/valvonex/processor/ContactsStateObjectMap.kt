/*
 * Copies, compares, hashes and serializes ContactsState, a flat record of four flags and two
 * strings, for the generic ObjectMap layer. create supplies an empty instance for either read to
 * fill. read(Parcel) takes values in exactly the order write(Parcel) emits them. The JSON read
 * handles one named field per call and reports whether it knew the name. equals and hashCode walk
 * the same six fields, so equal states hash alike.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.ContactsState

@StabilityInferred(parameters = 0)
class ContactsStateObjectMap : ObjectMap<ContactsState> {
    /**
     * Every field is a Boolean or a String, so plain assignment gives a copy that shares no
     * mutable state with the source.
     */
    override fun clone(`object`: Any?): Any? {
        val value = `object` as ContactsState
        val result = ContactsState()
        result.canShowAddEmail = value.canShowAddEmail
        result.canShowAddPhone = value.canShowAddPhone
        result.canShowEmail = value.canShowEmail
        result.email = value.email
        result.isConfirmed = value.isConfirmed
        result.phone = value.phone
        return result
    }

    override fun create(): Any {
        return ContactsState()
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<ContactsState>(length)
    }

    /**
     * Both arguments are cast without a check, so a null or an object of another type makes the
     * cast throw rather than return false.
     */
    override fun equals(v1: BaseValue?, v2: Any?): Boolean {
        val entity1 = v1 as ContactsState
        val entity2 = v2 as ContactsState
        return (entity1.canShowAddEmail == entity2.canShowAddEmail
                && entity1.canShowAddPhone == entity2.canShowAddPhone
                && entity1.canShowEmail == entity2.canShowEmail
                && entity1.email == entity2.email
                && entity1.isConfirmed == entity2.isConfirmed
                && entity1.phone == entity2.phone)
    }

    override fun getCurrentVersion(): Int {
        return 1751503818
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(`object`: BaseValue?): Int {
        val entity = `object` as ContactsState
        var hashCode = 1
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. With all three
        // flags true, the running value goes 31+1231=1262, then 40353, then 1252174 before the
        // strings fold in. Int overflow wraps silently.
        hashCode = 31 * hashCode + if (entity.canShowAddEmail) 1231 else 1237
        hashCode = 31 * hashCode + if (entity.canShowAddPhone) 1231 else 1237
        hashCode = 31 * hashCode + if (entity.canShowEmail) 1231 else 1237
        hashCode = 31 * hashCode + entity.email.hashCode()
        hashCode = 31 * hashCode + if (entity.isConfirmed) 1231 else 1237
        hashCode = 31 * hashCode + entity.phone.hashCode()
        return hashCode
    }

    /**
     * The parcel holds bare values with no names, so this order (alphabetical by field) must match
     * write exactly. A swapped pair would read a string where a boolean was written.
     */
    override fun read(`object`: Any?, parcel: Parcel) {
        val entity = `object` as ContactsState
        entity.canShowAddEmail = parcel.readBoolean()
        entity.canShowAddPhone = parcel.readBoolean()
        entity.canShowEmail = parcel.readBoolean()
        entity.email = parcel.readString()
        entity.isConfirmed = parcel.readBoolean()
        entity.phone = parcel.readString()
    }

    override fun read(name: String, `object`: Any?, parser: JsonParser, ctx: JsonNode?): Boolean {
        val entity = `object` as ContactsState
        // A name not listed returns false and leaves the entity untouched, so the caller decides
        // what to do with it. Fields missing from the JSON keep whatever create() gave them.
        when (name) {
            "email" -> entity.email = parser.getValueAsString()
            "phone" -> entity.phone = parser.getValueAsString()
            "isConfirmed" -> entity.isConfirmed = JacksonJsoner.tryParseBoolean(parser)
            "canShowAddEmail" -> entity.canShowAddEmail = JacksonJsoner.tryParseBoolean(parser)
            "canShowAddPhone" -> entity.canShowAddPhone = JacksonJsoner.tryParseBoolean(parser)
            "canShowEmail" -> entity.canShowEmail = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    override fun write(`object`: Any?, parcel: Parcel) {
        val entity = `object` as ContactsState
        parcel.writeBoolean(entity.canShowAddEmail)
        parcel.writeBoolean(entity.canShowAddPhone)
        parcel.writeBoolean(entity.canShowEmail)
        parcel.writeString(entity.email)
        parcel.writeBoolean(entity.isConfirmed)
        parcel.writeString(entity.phone)
    }
}
