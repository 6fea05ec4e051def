/*
 * Handles AuthMethods, a wrapper around a single array of AuthMethod, for the serialization
 * framework. Each operation works on the whole array and leaves per-element work to helpers given
 * AuthMethod's class: Copier.cloneArray for copying, Serializer.readArray and writeArray for the
 * Parcel, and JacksonJsoner.readArray for JSON.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.auth.AuthMethod
import ru.valvonex.models.auth.AuthMethods

class AuthMethodsObjectMap : ObjectMap<AuthMethods> {
    override fun getCurrentVersion() = 1345212712
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<AuthMethods>(size)
    override fun create() = AuthMethods()
    /**
     * Prefixes AuthMethod's own field list with methods, matching the strings AuthMethodObjectMap
     * returns.
     */
    override fun getFieldsParameter() = "methods.description-name-title-type,methods.settings.confirm-token_type"

    override fun clone(o: Any) = with(o as AuthMethods) {
        AuthMethods().also { obj ->
            obj.methods = Copier.cloneArray(methods, AuthMethod::class.java)
        }
    }

    /**
     * contentEquals compares the arrays element by element using each AuthMethod's equals. The
     * same methods in a different order are therefore not equal.
     */
    override fun equals(o1: BaseValue, o2: Any) = with(o1 as AuthMethods) {
        methods.contentEquals((o2 as AuthMethods).methods)
    }

    /**
     * contentHashCode depends on element order in the same way, which keeps hashing consistent
     * with equals.
     */
    override fun hashCode(value: BaseValue): Int {
        with(value as AuthMethods) {
            var result = 31 + methods.contentHashCode()
            return result
        }
    }

    override fun read(o: Any, parcel: Parcel) = with(o as AuthMethods) {
        methods = Serializer.readArray(parcel, AuthMethod::class.java)
        Unit
    }

    override fun read(fieldName: String?, o: Any, jp: JsonParser, node: JsonNode): Boolean = with(o as AuthMethods) {
        when (fieldName) {
            "methods" -> methods = JacksonJsoner.readArray(jp, node, AuthMethod::class.java)
            else -> return false
        }
        true
    }

    override fun write(o: Any, parcel: Parcel) = with(o as AuthMethods) {
        Serializer.writeArray(parcel, methods, AuthMethod::class.java)
        Unit
    }
}
