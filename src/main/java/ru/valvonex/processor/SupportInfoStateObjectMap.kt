/*
 * Maps SupportInfoState to and from JSON and a Parcel, and copies, compares and hashes it field by
 * field. JSON is read one field name at a time, with the caller driving read(field, ...). The
 * Parcel pair writes and reads all seven fields in one fixed order with no names between them, so
 * the two methods must keep the same order. clone, equals and hashCode cover the same seven
 * fields, so a new field has to be added to every method.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.SupportInfoState

class SupportInfoStateObjectMap : ObjectMap<SupportInfoState> {
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SupportInfoState>(size)

    override fun create(): SupportInfoState = SupportInfoState()

    override fun read(
        field: String,
        result: Any,
        jp: JsonParser,
        contentNode: JsonNode?): Boolean {
        // The cast throws ClassCastException if the caller passes any other type. Every method
        // below has the same precondition on its Any argument.
        result as SupportInfoState
        // Each known name sets one property from the parser's current value. An unknown name
        // returns false and leaves result unchanged.
        when (field) {
            "contactsSize" -> result.contactsSize = JacksonJsoner.tryParseInteger(jp)
            "emailTitle" -> result.emailTitle = jp.valueAsString
            "isLoading" -> result.isLoading = JacksonJsoner.tryParseBoolean(jp)
            "isPhoneVisible" -> result.isPhoneVisible = JacksonJsoner.tryParseBoolean(jp)
            "phoneComment" -> result.phoneComment = jp.valueAsString
            "phoneTitle" -> result.phoneTitle = jp.valueAsString
            "siteTitle" -> result.siteTitle = jp.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as SupportInfoState
        // This order is the stream layout: int, string, two booleans, three strings. read(result,
        // parcel) must consume them in exactly this order, because nothing in the stream marks
        // which value is which.
        parcel.writeInt(`object`.contactsSize)
        parcel.writeString(`object`.emailTitle)
        parcel.writeBoolean(`object`.isLoading)
        parcel.writeBoolean(`object`.isPhoneVisible)
        parcel.writeString(`object`.phoneComment)
        parcel.writeString(`object`.phoneTitle)
        parcel.writeString(`object`.siteTitle)
    }

    override fun read(result: Any, parcel: Parcel) {
        result as SupportInfoState
        result.contactsSize = parcel.readInt()
        result.emailTitle = parcel.readString()
        result.isLoading = parcel.readBoolean()
        result.isPhoneVisible = parcel.readBoolean()
        result.phoneComment = parcel.readString()
        result.phoneTitle = parcel.readString()
        result.siteTitle = parcel.readString()
    }

    override fun clone(`object`: Any): SupportInfoState {
        `object` as SupportInfoState
        // Builds a fresh instance and copies every field by assignment, so the copy shares the
        // original's String references.
        val result = SupportInfoState()
        result.contactsSize = `object`.contactsSize
        result.emailTitle = `object`.emailTitle
        result.isLoading = `object`.isLoading
        result.isPhoneVisible = `object`.isPhoneVisible
        result.phoneComment = `object`.phoneComment
        result.phoneTitle = `object`.phoneTitle
        result.siteTitle = `object`.siteTitle
        return result
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -962524796

    override fun equals(`object`: BaseValue, anotherObject: Any): Boolean {
        `object` as SupportInfoState
        anotherObject as SupportInfoState
        // The string fields are compared with Kotlin ==, which handles null: two null titles are
        // equal, but null and an empty string are not.
        return `object`.contactsSize == anotherObject.contactsSize
                && `object`.emailTitle == anotherObject.emailTitle
                && `object`.isLoading == anotherObject.isLoading
                && `object`.isPhoneVisible == anotherObject.isPhoneVisible
                && `object`.phoneComment == anotherObject.phoneComment
                && `object`.phoneTitle == anotherObject.phoneTitle
                && `object`.siteTitle == anotherObject.siteTitle
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as SupportInfoState
        // Folds with a multiplier of 31 over the same seven fields that equals checks, so equal
        // objects get equal hashes. Int overflow wraps without error.
        var result = 1
        result = 31 * result + `object`.contactsSize
        result = 31 * result + Objects.hashCode(`object`.emailTitle)
        // A true boolean adds 1231 and a false one adds 1237, the same values as
        // java.lang.Boolean.hashCode. Example: contactsSize 2 gives 31*1+2 = 33 after the first
        // step.
        result = 31 * result + (if (`object`.isLoading) 1231 else 1237)
        result = 31 * result + (if (`object`.isPhoneVisible) 1231 else 1237)
        result = 31 * result + Objects.hashCode(`object`.phoneComment)
        result = 31 * result + Objects.hashCode(`object`.phoneTitle)
        result = 31 * result + Objects.hashCode(`object`.siteTitle)
        return result
    }
}
