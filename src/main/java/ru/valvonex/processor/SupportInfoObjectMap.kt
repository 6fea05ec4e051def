/*
 * Maps SupportInfo between JSON keys, a Parcel stream, and in-memory equality, hashing and
 * cloning. Six of its fields are plain strings, and phones is an array of SupportPhone, decoded
 * from JSON with JacksonJsoner.readArray and written to the parcel with Serializer.writeArray.
 * write and read(obj, parcel) walk the same seven fields in the same alphabetical order, so the
 * two must change together.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.support.SupportInfo
import ru.valvonex.models.support.SupportPhone

class SupportInfoObjectMap : ObjectMap<SupportInfo> {
    override fun getCurrentVersion(): Int {
        return -1758801933
    }

    override fun create(): Any {
        return SupportInfo()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SupportInfo>(size)
    }

    override fun getFieldsParameter(): String? {
        // Comma-separated key list; phones appears only as the dotted entry phones.comment-value,
        // not as a bare key like the other six.
        return "chat_qr,email,mail_qr,site,store_qr,tg_qr,phones.comment-value"
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val `object` = obj as SupportInfo
        // Each recognised key sets one property and leads to true. chat_qr, mail_qr, store_qr and
        // tg_qr land in camelCase properties. An unknown name returns false with the object
        // untouched.
        when (name) {
            "chat_qr" -> `object`.chatQr = parser.valueAsString
            "email" -> `object`.email = parser.valueAsString
            "mail_qr" -> `object`.mailQr = parser.valueAsString
            "phones" -> `object`.phones = JacksonJsoner.readArray(parser, node, SupportPhone::class.java)
            "site" -> `object`.site = parser.valueAsString
            "store_qr" -> `object`.storeQr = parser.valueAsString
            "tg_qr" -> `object`.tgQr = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(obj: Any, parcel: Parcel) {
        val anObject = obj as SupportInfo
        parcel.writeString(anObject.chatQr)
        parcel.writeString(anObject.email)
        parcel.writeString(anObject.mailQr)
        // phones sits between mailQr and site both here and in read; moving it in only one of the
        // two methods shifts every later string.
        Serializer.writeArray(parcel, anObject.phones, SupportPhone::class.java)
        parcel.writeString(anObject.site)
        parcel.writeString(anObject.storeQr)
        parcel.writeString(anObject.tgQr)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val anObject = obj as SupportInfo
        anObject.chatQr = parcel.readString()
        anObject.email = parcel.readString()
        anObject.mailQr = parcel.readString()
        anObject.phones = Serializer.readArray(parcel, SupportPhone::class.java)
        anObject.site = parcel.readString()
        anObject.storeQr = parcel.readString()
        anObject.tgQr = parcel.readString()
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val object1 = value as SupportInfo
        val o2 = other as SupportInfo
        // phones is compared with Arrays.equals, element by element, because == on two arrays only
        // matches the same array instance.
        return object1.chatQr == o2.chatQr && object1.email == o2.email && object1.mailQr == o2.mailQr && Arrays.equals(object1.phones, o2.phones) && object1.site == o2.site && object1.storeQr == o2.storeQr && object1.tgQr == o2.tgQr
    }

    override fun hashCode(value: BaseValue): Int {
        val `object` = value as SupportInfo
        var result: Int = 1
        result = 31 * result + (`object`.chatQr?.hashCode() ?: 0)
        result = 31 * result + (`object`.email?.hashCode() ?: 0)
        result = 31 * result + (`object`.mailQr?.hashCode() ?: 0)
        // contentHashCode keeps the hash consistent with that element-wise comparison.
        result = 31 * result + (`object`.phones?.contentHashCode() ?: 0)
        result = 31 * result + (`object`.site?.hashCode() ?: 0)
        result = 31 * result + (`object`.storeQr?.hashCode() ?: 0)
        result = 31 * result + (`object`.tgQr?.hashCode() ?: 0)
        return result
    }

    override fun clone(obj: Any): Any {
        val `object` = obj as SupportInfo
        val objectCopy = SupportInfo()
        objectCopy.chatQr = `object`.chatQr
        objectCopy.email = `object`.email
        objectCopy.mailQr = `object`.mailQr
        // Only phones goes through Copier; the strings are shared as they are.
        objectCopy.phones = Copier.cloneArray(`object`.phones, SupportPhone::class.java)
        objectCopy.site = `object`.site
        objectCopy.storeQr = `object`.storeQr
        objectCopy.tgQr = `object`.tgQr
        return objectCopy
    }
}
