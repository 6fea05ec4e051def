/*
 * Maps AuthDomRuByPhoneErrorState, an error flag with a title and subtitle, to and from Parcel and
 * JSON, and gives it equality, hashing and copying. The Parcel order is isError, subtitle, title,
 * and both Parcel methods must agree on it. read(obj, parcel) fills an instance made beforehand,
 * for example by create(). A null or wrongly typed argument fails at the cast or at !!.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.AuthDomRuByPhoneErrorState

@StabilityInferred(parameters = 0)
class AuthDomRuByPhoneErrorStateObjectMap : ObjectMap<AuthDomRuByPhoneErrorState?> {
    override fun getCurrentVersion(): Int {
        return 2000178587
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): AuthDomRuByPhoneErrorState {
        return AuthDomRuByPhoneErrorState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AuthDomRuByPhoneErrorState>(
            size
        )
    }

    /**
     * The boolean goes first and then the two strings. read(obj, parcel) reads them back in the
     * same order.
     */
    override fun write(obj: Any?, parcel: Parcel) {
        val entity: AuthDomRuByPhoneErrorState? = obj as AuthDomRuByPhoneErrorState?
        parcel.writeBoolean(entity!!.isError)
        parcel.writeString(entity.subtitle)
        parcel.writeString(entity.title)
    }

    override fun read(obj: Any?, parcel: Parcel) {
        val entity: AuthDomRuByPhoneErrorState? = obj as AuthDomRuByPhoneErrorState?
        entity!!.isError = parcel.readBoolean()
        entity.subtitle = parcel.readString()
        entity.title = parcel.readString()
    }

    override fun equals(value1: BaseValue?, value2: Any?): Boolean {
        val value: AuthDomRuByPhoneErrorState? = value1 as AuthDomRuByPhoneErrorState?
        val another: AuthDomRuByPhoneErrorState? = value2 as AuthDomRuByPhoneErrorState?
        return value!!.isError == another!!.isError && value.subtitle == another.subtitle && value.title == another.title
    }

    /**
     * 1231 and 1237 are the values java.lang.Boolean.hashCode uses for true and false. With
     * isError true and both strings null, the steps are 31 + 1231 = 1262, then 39122, then
     * 1212782.
     */
    override fun hashCode(value: BaseValue?): Int {
        val obj: AuthDomRuByPhoneErrorState? = value as AuthDomRuByPhoneErrorState?
        var result = 31 + (if (obj!!.isError) 1231 else 1237)
        result = 31 * result + (if (obj.subtitle == null) 0 else obj.subtitle.hashCode())
        return 31 * result + (if (obj.title == null) 0 else obj.title.hashCode())
    }

    /**
     * All three fields are plain values or strings, so the copy assigns them directly into a fresh
     * instance.
     */
    override fun clone(o: Any?): Any {
        val src: AuthDomRuByPhoneErrorState? = o as AuthDomRuByPhoneErrorState?
        val dst = AuthDomRuByPhoneErrorState()
        dst.isError = src!!.isError
        dst.subtitle = src.subtitle
        dst.title = src.title
        return dst
    }

    /**
     * This returns true for the three known field names and false otherwise, and it leaves the
     * entity untouched when it returns false.
     */
    override fun read(
        identifier: String?,
        obj: Any?,
        jp: JsonParser,
        node: JsonNode?
    ): Boolean {
        val entity: AuthDomRuByPhoneErrorState? = obj as AuthDomRuByPhoneErrorState?
        when (identifier) {
            "isError" -> {
                // isError is parsed by JacksonJsoner.tryParseBoolean rather than read as text.
                entity!!.isError = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "subtitle" -> {
                entity!!.subtitle = jp.getValueAsString()
                return true
            }

            "title" -> {
                entity!!.title = jp.getValueAsString()
                return true
            }

            else -> return false
        }
    }
}
