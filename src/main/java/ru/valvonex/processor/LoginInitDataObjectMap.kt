/*
 * Maps LoginInitData to and from a Parcel and JSON, and clones, compares and hashes it over five
 * fields: the contact string, the hideNavigation and isPopup flags, the NavigationContext
 * openedFrom and the nullable shouldCallSuccessLoginPullOverlay flag. Parcel read and write agree
 * on one fixed order, with openedFrom going through Serializer's enum helpers. Both readers reject
 * a missing openedFrom with a NullPointerException rather than keeping a default.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.constants.NavigationContext
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.LoginInitData
import java.util.Objects

class LoginInitDataObjectMap : ObjectMap<LoginInitData> {
    override fun getCurrentVersion(): Int {
        return 670455838
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<LoginInitData>(size)
    }

    override fun create(): Any? {
        return LoginInitData()
    }

    /**
     * Order is contact, hideNavigation, isPopup, openedFrom, shouldCallSuccessLoginPullOverlay,
     * matching write. The last flag is non-null after this read because it comes from readBoolean.
     */
    override fun read(obj: Any?, parcel: Parcel?) {
        obj as LoginInitData
        obj.contact = parcel!!.readString()
        obj.hideNavigation = parcel.readBoolean()
        obj.isPopup = parcel.readBoolean()
        // The !! throws NullPointerException if the stored enum comes back null.
        obj.openedFrom = (Serializer.readEnum(parcel, NavigationContext::class.java) as NavigationContext?)!!
        obj.shouldCallSuccessLoginPullOverlay = parcel.readBoolean()
    }

    override fun read(fieldName: String?, obj: Any?, jp: JsonParser?, root: JsonNode?): Boolean {
        obj as LoginInitData
        when (fieldName) {
            "contact" -> {
                obj.contact = jp!!.valueAsString
            }
            "hideNavigation" -> {
                obj.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
            }
            "isPopup" -> {
                obj.isPopup = JacksonJsoner.tryParseBoolean(jp)
            }
            "openedFrom" -> {
                // The parser's text is handed to readEnum. If jp is null, or readEnum yields null,
                // the !! throws.
                obj.openedFrom = (JacksonJsoner.readEnum(NavigationContext::class.java, jp!!.valueAsString) as NavigationContext?)!!
            }
            "shouldCallSuccessLoginPullOverlay" -> {
                obj.shouldCallSuccessLoginPullOverlay = JacksonJsoner.tryParseBoolean(jp)
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun write(obj: Any?, parcel: Parcel?) {
        obj as LoginInitData
        parcel!!.writeString(obj.contact)
        parcel.writeBoolean(obj.hideNavigation)
        parcel.writeBoolean(obj.isPopup)
        Serializer.writeEnum(parcel, obj.openedFrom)
        // Requires shouldCallSuccessLoginPullOverlay to be non-null; a null value throws here,
        // although equals and hashCode accept it.
        parcel.writeBoolean(obj.shouldCallSuccessLoginPullOverlay!!)
    }

    override fun clone(obj: Any?): Any? {
        obj as LoginInitData
        val result = LoginInitData()
        result.contact = obj.contact
        result.hideNavigation = obj.hideNavigation
        result.isPopup = obj.isPopup
        result.openedFrom = obj.openedFrom
        result.shouldCallSuccessLoginPullOverlay = Copier.cloneObject(Boolean::class.javaObjectType, obj.shouldCallSuccessLoginPullOverlay) as Boolean?

        return result
    }

    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        obj1 as LoginInitData
        obj2 as LoginInitData
        return Objects.equals(obj1.contact, obj2.contact) &&
                Objects.equals(obj1.hideNavigation, obj2.hideNavigation) &&
                Objects.equals(obj1.isPopup, obj2.isPopup) &&
                Objects.equals(obj1.openedFrom, obj2.openedFrom) &&
                Objects.equals(obj1.shouldCallSuccessLoginPullOverlay, obj2.shouldCallSuccessLoginPullOverlay)
    }

    /**
     * Booleans add 1231 for true and 1237 for false, as java.lang.Boolean does, and a null flag
     * adds 0. Example with contact, openedFrom and the last flag null, hideNavigation false and
     * isPopup true: 31, then 961 + 1237 = 2198, then 68138 + 1231 = 69369, then 2150439, then
     * 66663609.
     */
    override fun hashCode(obj: BaseValue?): Int {
        var result = 1

        obj as LoginInitData
        result = 31 * result + Objects.hashCode(obj.contact)
        result = 31 * result + if (obj.hideNavigation) 1231 else 1237
        result = 31 * result + if (obj.isPopup) 1231 else 1237
        result = 31 * result + Objects.hashCode(obj.openedFrom)
        result = 31 * result + when (obj.shouldCallSuccessLoginPullOverlay) {
            null -> 0
            true -> 1231
            false -> 1237
        }

        return result
    }
}
