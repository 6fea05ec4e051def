/*
 * Maps AuthDomRuByPhoneInitData to and from Parcel and JSON, and gives it equality, hashing and
 * copying. The type mixes two enums, two booleans, a string and a nested RegisterPhoneResult.
 * Enums go through Serializer.writeEnum/readEnum in the Parcel and through JacksonJsoner.readEnum
 * from a JSON string. The nested object goes through Serializer, Copier and JacksonJsoner, each
 * given RegisterPhoneResult's class. The Parcel order is authType, deliveryMethod, hideNavigation,
 * isPopup, login, registerPhone. A null or wrongly typed argument fails at the cast or at !!.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.constants.AuthType
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.phone.DeliveryMethod
import ru.valvonex.models.phone.RegisterPhoneResult
import ru.valvonex.models.screen.initdata.AuthDomRuByPhoneInitData

@StabilityInferred(parameters = 0)
class AuthDomRuByPhoneInitDataObjectMap : ObjectMap<AuthDomRuByPhoneInitData?> {
    override fun getCurrentVersion(): Int {
        return -1908844753
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): AuthDomRuByPhoneInitData {
        return AuthDomRuByPhoneInitData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AuthDomRuByPhoneInitData>(
            size
        )
    }

    /**
     * Six values are written in a fixed order, and read(obj, parcel) must mirror it. Inserting a
     * field anywhere but the end shifts every later read.
     */
    override fun write(obj: Any?, parcel: Parcel) {
        val entity: AuthDomRuByPhoneInitData? = obj as AuthDomRuByPhoneInitData?
        Serializer.writeEnum(parcel, entity!!.authType)
        Serializer.writeEnum(parcel, entity.deliveryMethod)
        parcel.writeBoolean(entity.hideNavigation)
        parcel.writeBoolean(entity.isPopup)
        parcel.writeString(entity.login)
        Serializer.write(parcel, entity.registerPhone, RegisterPhoneResult::class.java)
    }

    /**
     * readEnum is given the enum class so it can turn the stored value back into an AuthType or
     * DeliveryMethod constant.
     */
    override fun read(obj: Any?, parcel: Parcel) {
        val entity: AuthDomRuByPhoneInitData? = obj as AuthDomRuByPhoneInitData?
        entity!!.authType = Serializer.readEnum<AuthType>(
            parcel,
            AuthType::class.java
        )
        entity.deliveryMethod = Serializer.readEnum<DeliveryMethod>(
            parcel,
            DeliveryMethod::class.java
        )
        entity.hideNavigation = parcel.readBoolean()
        entity.isPopup = parcel.readBoolean()
        entity.login = parcel.readString()
        entity.registerPhone =
            Serializer.read<RegisterPhoneResult>(parcel, RegisterPhoneResult::class.java)
    }

    /**
     * Enums and booleans compare by value, and login uses null-safe string equality. registerPhone
     * relies on RegisterPhoneResult's own equals.
     */
    override fun equals(value1: BaseValue?, value2: Any?): Boolean {
        val value: AuthDomRuByPhoneInitData? = value1 as AuthDomRuByPhoneInitData?
        val another: AuthDomRuByPhoneInitData? = value2 as AuthDomRuByPhoneInitData?
        return value!!.authType == another!!.authType && value.deliveryMethod == another.deliveryMethod && value.hideNavigation == another.hideNavigation && value.isPopup == another.isPopup && value.login == another.login && value.registerPhone == another.registerPhone
    }

    /**
     * Java enums hash by identity, so the authType and deliveryMethod terms can differ between
     * processes. The resulting hash only means something within one running process. Booleans add
     * 1231 for true and 1237 for false.
     */
    override fun hashCode(value: BaseValue?): Int {
        val obj: AuthDomRuByPhoneInitData? = value as AuthDomRuByPhoneInitData?
        var result = 31 + (if (obj!!.authType == null) 0 else obj.authType.hashCode())
        result = 31 * result + (if (obj.deliveryMethod == null) 0 else obj.deliveryMethod.hashCode())
        result = 31 * result + (if (obj.hideNavigation) 1231 else 1237)
        result = 31 * result + (if (obj.isPopup) 1231 else 1237)
        result = 31 * result + (if (obj.login == null) 0 else obj.login.hashCode())
        return 31 * result + (if (obj.registerPhone == null) 0 else obj.registerPhone.hashCode())
    }

    /**
     * Enums, booleans and login are assigned directly. registerPhone alone is copied through
     * Copier.cloneObject with its class.
     */
    override fun clone(o: Any?): Any {
        val src: AuthDomRuByPhoneInitData? = o as AuthDomRuByPhoneInitData?
        val dst = AuthDomRuByPhoneInitData()
        dst.authType = src!!.authType
        dst.deliveryMethod = src.deliveryMethod
        dst.hideNavigation = src.hideNavigation
        dst.isPopup = src.isPopup
        dst.login = src.login
        dst.registerPhone =
            Copier.cloneObject<RegisterPhoneResult>(
                RegisterPhoneResult::class.java,
                src.registerPhone
            )
        return dst
    }

    override fun read(
        identifier: String?,
        obj: Any?,
        jp: JsonParser,
        node: JsonNode?
    ): Boolean {
        val entity: AuthDomRuByPhoneInitData? = obj as AuthDomRuByPhoneInitData?
        when (identifier) {
            "authType" -> {
                // The JSON value is taken as text and handed to JacksonJsoner.readEnum to match it
                // against AuthType.
                entity!!.authType =
                    JacksonJsoner.readEnum<AuthType>(
                        AuthType::class.java,
                        jp.getValueAsString()
                    )
                return true
            }

            "deliveryMethod" -> {
                entity!!.deliveryMethod =
                    JacksonJsoner.readEnum<DeliveryMethod>(
                        DeliveryMethod::class.java,
                        jp.getValueAsString()
                    )
                return true
            }

            "hideNavigation" -> {
                entity!!.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "isPopup" -> {
                entity!!.isPopup = JacksonJsoner.tryParseBoolean(jp)
                return true
            }

            "login" -> {
                entity!!.login = jp.getValueAsString()
                return true
            }

            "registerPhone" -> {
                // The nested object gets both the parser and node, plus the target class.
                entity!!.registerPhone = JacksonJsoner.readObject<RegisterPhoneResult>(
                    jp, node,
                    RegisterPhoneResult::class.java
                )
                return true
            }

            else -> return false
        }
    }
}
