/*
 * Maps SvpkResultInitData (two flags, two parent page strings and the nested SuperVpkOverlay and
 * UserPurchase objects) to and from a Parcel and JSON, and gives it copying, equality and hashing.
 * write and the parcel read walk the six fields in the same fixed order. Booleans and strings go
 * straight to the Parcel, and the nested objects go through Serializer with their class. JSON
 * reading is keyed by field name, so the order of keys in the JSON does not matter.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.SuperVpkOverlay
import ru.valvonex.models.profit.UserPurchase
import ru.valvonex.models.screen.initdata.SvpkResultInitData

@StabilityInferred(parameters = 0)
class SvpkResultInitDataObjectMap : ObjectMap<SvpkResultInitData> {
    override fun getFieldsParameter(): String? = null
    override fun getCurrentVersion(): Int = 1397792998

    /**
     * Fields must be consumed in exactly the order write produces them. Moving a line here without
     * the matching line in write shifts every later field.
     */
    override fun read(o: Any, parcel: Parcel) {
        o as SvpkResultInitData
        o.hideNavigation = parcel.readBoolean()
        o.isPopup = parcel.readBoolean()
        o.notification = Serializer.read(parcel, SuperVpkOverlay::class.java)
        o.parentPageUiId = parcel.readString()
        o.parentPageUiTitle = parcel.readString()
        o.userPurchase = Serializer.read(parcel, UserPurchase::class.java)
    }

    override fun read(
        key: String,
        o: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        o as SvpkResultInitData

        // Returns true once a known key has been stored into o. Any other key returns false and
        // leaves o untouched.
        return when (key) {
            "hideNavigation" -> {
                o.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "isPopup" -> {
                o.isPopup = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "notification" -> {
                o.notification = JacksonJsoner.readObject(parser,node,SuperVpkOverlay::class.java)
                true
            }
            "parentPageUiId" -> {
                // valueAsString takes the parser's current value as text, so both parent page
                // fields are filled from whatever token the parser is positioned on.
                o.parentPageUiId = parser.valueAsString
                true
            }
            "parentPageUiTitle" -> {
                o.parentPageUiTitle = parser.valueAsString
                true
            }
            "userPurchase" -> {
                o.userPurchase = JacksonJsoner.readObject(parser,node,UserPurchase::class.java)
                true
            }
            else -> false
        }

    }

    override fun clone(o: Any): SvpkResultInitData {
        o as SvpkResultInitData
        val result = create()


        // Booleans and strings are assigned as they are, while the two nested objects are passed
        // to Copier.cloneObject with their class instead of being assigned directly.
        result.hideNavigation = o.hideNavigation
        result.isPopup = o.isPopup
        result.notification = Copier.cloneObject(SuperVpkOverlay::class.java, o.notification)
        result.parentPageUiId = o.parentPageUiId
        result.parentPageUiTitle = o.parentPageUiTitle
        result.userPurchase = Copier.cloneObject(UserPurchase::class.java, o.userPurchase)
        return result
    }

    override fun create(): SvpkResultInitData = SvpkResultInitData()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SvpkResultInitData>(size)

    override fun equals(v1: BaseValue, v2: Any?): Boolean {
        v1 as SvpkResultInitData
        // If v2 is null, the first comparison is false because a Boolean never equals null, and
        // the && chain stops there.
        v2 as SvpkResultInitData?
        return  v1.hideNavigation == v2?.hideNavigation &&
                v1.isPopup == v2.isPopup &&
                v1.notification == v2.notification &&
                v1.parentPageUiId == v2.parentPageUiId &&
                v1.parentPageUiTitle == v2.parentPageUiTitle &&
                v1.userPurchase == v2.userPurchase
    }

    override fun hashCode(v: BaseValue): Int {
        v as SvpkResultInitData
        var result = 1
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false. With
        // both flags true, the first two steps give 31 + 1231 = 1262 and then 31 * 1262 + 1231 =
        // 40353.
        result = 31 * result + (if (v.hideNavigation) 1231 else 1237)
        result = 31 * result + (if (v.isPopup) 1231 else 1237)
        result = 31 * result + (v.notification.hashCode())
        result = 31 * result + (v.parentPageUiId.hashCode())
        result = 31 * result + (v.parentPageUiTitle.hashCode())
        result = 31 * result + (v.userPurchase.hashCode())
        return result
    }

    override fun write(o: Any, parcel: Parcel) {
        o as SvpkResultInitData
        // This order matches the parcel read field for field, so a field added here must be read
        // at the same position.
        parcel.writeBoolean(o.hideNavigation)
        parcel.writeBoolean(o.isPopup)
        Serializer.write(parcel, o.notification, SuperVpkOverlay::class.java)
        parcel.writeString(o.parentPageUiId)
        parcel.writeString(o.parentPageUiTitle)
        Serializer.write(parcel, o.userPurchase, UserPurchase::class.java)
    }
}
