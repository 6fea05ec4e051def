/*
 * Maps AuthContext field by field for the serialization framework. It creates empty instances and
 * arrays, copies, compares and hashes them, and moves their seven fields to and from a Parcel or a
 * JSON stream. The Parcel reader and writer are positional, so read and write must keep the same
 * field order. A new field has to be added to clone, equals, hashCode, both reads and write
 * together. getFieldsParameter returns null, so this map offers no field list.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.constants.AuthSourceAction
import ru.valvonex.constants.AuthType
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.phone.DeliveryMethod
import ru.valvonex.models.phone.RegisterPhoneResult
import ru.valvonex.models.screen.AuthContext

@StabilityInferred(parameters = 0)
class AuthContextObjectMap : ObjectMap<AuthContext> {
    override fun getCurrentVersion() = 1178602854
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<AuthContext>(size)
    override fun create() = AuthContext()
    override fun getFieldsParameter() = null

    /**
     * Enums, strings and booleans are assigned directly into the new instance. Only registerPhone
     * is passed to Copier.cloneObject together with its class.
     */
    override fun clone(o: Any) = with(o as AuthContext) {
        AuthContext().also { obj ->
            obj.authSourceAction = authSourceAction
            obj.authType = authType
            obj.deliveryMethod = deliveryMethod
            obj.isRegistration = isRegistration
            obj.login = login
            obj.registerPhone = Copier.cloneObject(RegisterPhoneResult::class.java, registerPhone)
            obj.switchToSms = switchToSms
        }
    }

    /**
     * All seven fields are compared with ==, which is null-safe in Kotlin. o2 is cast without a
     * check, so callers must pass another AuthContext.
     */
    override fun equals(o1: BaseValue, o2: Any) = with(o1 as AuthContext) {
        authSourceAction == (o2 as AuthContext).authSourceAction &&
                authType == o2.authType &&
                deliveryMethod == o2.deliveryMethod &&
                isRegistration == o2.isRegistration &&
                login == o2.login &&
                registerPhone == o2.registerPhone &&
                switchToSms == o2.switchToSms
    }

    /**
     * Each field is folded into a running 31-based sum, and null enums or a null registerPhone add
     * 0. login goes through orEmpty, so a null login hashes like an empty one. equals still tells
     * those two apart, and equal objects still hash alike.
     */
    override fun hashCode(value: BaseValue): Int {
        with(value as AuthContext) {
            var result = 31 + (authSourceAction?.hashCode() ?: 0)
            result = 31 * result + (authType?.hashCode() ?: 0)
            result = 31 * result + (deliveryMethod?.hashCode() ?: 0)
            result = 31 * result + isRegistration.hashCode()
            result = 31 * result + login.orEmpty().hashCode()
            result = 31 * result + (registerPhone?.hashCode() ?: 0)
            result = 31 * result + switchToSms.hashCode()
            return result
        }
    }

    /**
     * Fields are read in exactly the order write emits them: three enums, isRegistration, login,
     * registerPhone, then switchToSms. Swapping any two would shift every value that follows.
     */
    override fun read(o: Any, parcel: Parcel) = with(o as AuthContext) {
        authSourceAction = Serializer.readEnum(parcel, AuthSourceAction::class.java)
        authType = Serializer.readEnum(parcel, AuthType::class.java)
        deliveryMethod = Serializer.readEnum(parcel, DeliveryMethod::class.java)
        isRegistration = parcel.readBoolean()
        login = parcel.readString()
        registerPhone = Serializer.read<RegisterPhoneResult>(parcel, RegisterPhoneResult::class.java)
        switchToSms = parcel.readBoolean()
        Unit
    }

    /**
     * Sets the one field named by fieldName from the parser's current value and returns true.
     * Because with is inline, an unknown name returns false from the whole function and leaves the
     * object untouched.
     */
    override fun read(fieldName: String, o: Any, jp: JsonParser, node: JsonNode): Boolean = with(o as AuthContext) {
        when (fieldName) {
            "authSourceAction" -> authSourceAction = JacksonJsoner.readEnum(AuthSourceAction::class.java, jp.getValueAsString())
            "authType" -> authType = JacksonJsoner.readEnum(AuthType::class.java, jp.getValueAsString())
            "deliveryMethod" -> deliveryMethod = JacksonJsoner.readEnum(DeliveryMethod::class.java, jp.getValueAsString())
            "isRegistration" -> isRegistration = JacksonJsoner.tryParseBoolean(jp)
            "login" -> login = jp.getValueAsString()
            "registerPhone" -> registerPhone = JacksonJsoner.readObject<RegisterPhoneResult>(jp, node, RegisterPhoneResult::class.java)
            "switchToSms" -> switchToSms = JacksonJsoner.tryParseBoolean(jp)
            else -> return false
        }
        true
    }

    /**
     * The order here is the contract that the Parcel read above depends on.
     */
    override fun write(o: Any, parcel: Parcel) = with(o as AuthContext) {
        Serializer.writeEnum(parcel, authSourceAction)
        Serializer.writeEnum(parcel, authType)
        Serializer.writeEnum(parcel, deliveryMethod)
        parcel.writeBoolean(isRegistration)
        parcel.writeString(login)
        Serializer.write(parcel, registerPhone, RegisterPhoneResult::class.java)
        parcel.writeBoolean(switchToSms)
        Unit
    }
}
