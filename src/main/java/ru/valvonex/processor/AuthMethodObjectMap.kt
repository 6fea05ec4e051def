/*
 * Lets the serialization framework create, copy, compare, hash and transfer AuthMethod objects,
 * which carry four strings and a nested AuthMethodSettings. Strings move through the Parcel
 * directly, while settings goes through Serializer. read and write must keep the order
 * description, name, settings, title, type. The list from getFieldsParameter names the four
 * strings plus, under settings, the confirm and token_type fields that AuthMethodSettingsObjectMap
 * lists on its own.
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
import ru.valvonex.models.auth.AuthMethodSettings

class AuthMethodObjectMap : ObjectMap<AuthMethod> {
    override fun getCurrentVersion() = -1795256021
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<AuthMethod>(size)
    override fun create() = AuthMethod()
    override fun getFieldsParameter() = "description,name,title,type,settings.confirm-token_type"

    /**
     * Only settings is routed through Copier.cloneObject. The strings are immutable, so assigning
     * a new value on one object never changes the other.
     */
    override fun clone(o: Any) = with(o as AuthMethod) {
        AuthMethod().also { obj ->
            obj.description = description
            obj.name = name
            obj.settings = Copier.cloneObject(AuthMethodSettings::class.java, settings)
            obj.title = title
            obj.type = type
        }
    }

    override fun equals(o1: BaseValue, o2: Any) = with(o1 as AuthMethod) {
        description == (o2 as AuthMethod).description &&
                name == o2.name &&
                settings == o2.settings &&
                title == o2.title &&
                type == o2.type
    }

    /**
     * Every string is hashed through orEmpty, so null and empty values give the same hash while
     * equals still separates them. A null settings contributes 0.
     */
    override fun hashCode(value: BaseValue): Int {
        with(value as AuthMethod) {
            var result = 31 + description.orEmpty().hashCode()
            result = 31 * result + name.orEmpty().hashCode()
            result = 31 * result + (settings?.hashCode() ?: 0)
            result = 31 * result + title.orEmpty().hashCode()
            result = 31 * result + type.orEmpty().hashCode()
            return result
        }
    }

    override fun read(o: Any, parcel: Parcel) = with(o as AuthMethod) {
        description = parcel.readString()
        name = parcel.readString()
        settings = Serializer.read<AuthMethodSettings>(parcel, AuthMethodSettings::class.java)
        title = parcel.readString()
        type = parcel.readString()
        Unit
    }

    /**
     * Plain strings take the parser's current text value. settings is handed to
     * JacksonJsoner.readObject together with the node and its class.
     */
    override fun read(fieldName: String, o: Any, jp: JsonParser, node: JsonNode): Boolean = with(o as AuthMethod) {
        when (fieldName) {
            "description" -> description = jp.getValueAsString()
            "name" -> name = jp.getValueAsString()
            "settings" -> settings = JacksonJsoner.readObject<AuthMethodSettings>(
                jp,
                node,
                AuthMethodSettings::class.java
            )
            "title" -> title = jp.getValueAsString()
            "type" -> type = jp.getValueAsString()
            else -> return false
        }
        true
    }

    /**
     * Must stay in step with the Parcel read above, field for field.
     */
    override fun write(o: Any, parcel: Parcel) = with(o as AuthMethod) {
        parcel.writeString(description)
        parcel.writeString(name)
        Serializer.write(parcel, settings, AuthMethodSettings::class.java)
        parcel.writeString(title)
        parcel.writeString(type)
        Unit
    }
}
