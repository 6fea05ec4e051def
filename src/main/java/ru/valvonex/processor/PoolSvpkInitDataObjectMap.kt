/*
 * Maps the screen start data PoolSvpkInitData to and from a parcel and JSON, with copy, equality
 * and hash logic over its six fields. Although the parameters are typed as nullable, every method
 * dereferences its argument with !!, so callers must pass a non-null instance. write and read walk
 * the fields in the same order, with the notification overlay delegated to Serializer by its
 * class. The JSON read checks every known key and reports whether one matched.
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
import ru.valvonex.models.screen.initdata.PoolSvpkInitData

@StabilityInferred(parameters = 0)
class PoolSvpkInitDataObjectMap : ObjectMap<PoolSvpkInitData?> {
    /**
     * JSON keys for the streaming read, spelled in camelCase exactly as they are compared against
     * the incoming name.
     */
    private val hideNavigationFieldName = "hideNavigation"
    private val isPopupFieldName = "isPopup"
    private val notificationFieldName = "notification"
    private val parentPageUiIdFieldName = "parentPageUiId"
    private val parentPageUiTitleFieldName = "parentPageUiTitle"
    private val subscriptionIdFieldName = "subscriptionId"

    /**
     * The order here is hideNavigation, isPopup, notification, parentPageUiId, parentPageUiTitle,
     * subscriptionId; read() must consume the same sequence.
     */
    override fun write(o: Any?, parcel_: Parcel) {
        o as PoolSvpkInitData?
        parcel_.writeBoolean(o!!.hideNavigation)
        parcel_.writeBoolean(o.isPopup)
        // The overlay is nullable; Serializer is given SuperVpkOverlay's class, and read() passes
        // the same class to restore it.
        Serializer.write<SuperVpkOverlay?>(parcel_, o.notification, SuperVpkOverlay::class.java)
        parcel_.writeString(o.parentPageUiId)
        parcel_.writeString(o.parentPageUiTitle)
        parcel_.writeInt(o.subscriptionId)
    }

    override fun read(o: Any?, parcel_: Parcel) {
        o as PoolSvpkInitData?
        o!!.hideNavigation = parcel_.readBoolean()
        o.isPopup = parcel_.readBoolean()
        o.notification = Serializer.read(parcel_, SuperVpkOverlay::class.java)
        o.parentPageUiId = parcel_.readString()
        o.parentPageUiTitle = parcel_.readString()
        o.subscriptionId = parcel_.readInt()
    }

    override fun createArray(capacity: Int): Array<out Any?> {
        return arrayOfNulls<PoolSvpkInitData>(capacity)
    }

    override fun create(): PoolSvpkInitData {
        return PoolSvpkInitData ()
    }

    override fun getCurrentVersion(): Int {
        return 1545124779
    }


    /**
     * Returning null means this map supplies no fields parameter.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * @param jp   current JsonParser.
     * @param o    object to fill parameters.
     * @param name current parsed field name.
     * @return true if field name was caught by this map, false else.
     */
    override fun read(name: String?, o: Any?, jp: JsonParser?, jn: JsonNode?): Boolean {
        o as PoolSvpkInitData?
        var __result: Boolean = false
        if (hideNavigationFieldName == name) {
            o!!.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
            __result = true
        }
        if (isPopupFieldName == name) {
            o!!.isPopup = JacksonJsoner.tryParseBoolean(jp)
            __result = true
        }
        if (notificationFieldName == name) {
            // The notification is parsed as a nested object through readObject, which receives
            // both the parser and the tree node.
            o!!.notification = JacksonJsoner.readObject<SuperVpkOverlay?>(jp, jn, SuperVpkOverlay::class.java)
            __result = true
        }
        if (parentPageUiIdFieldName == name) {
            o!!.parentPageUiId = jp!!.valueAsString
            __result = true
        }
        if (parentPageUiTitleFieldName == name) {
            o!!.parentPageUiTitle = jp!!.valueAsString
            __result = true
        }
        if (subscriptionIdFieldName == name) {
            o!!.subscriptionId = JacksonJsoner.tryParseInteger(jp)
            __result = true
        }
        return __result
    }

    override fun clone(o: Any?): PoolSvpkInitData {
        o as PoolSvpkInitData?
        val _object: PoolSvpkInitData = create()
        _object.hideNavigation = o!!.hideNavigation
        _object.isPopup = o.isPopup
        // The overlay is copied through Copier.cloneObject instead of sharing the reference; the
        // flags and strings are assigned directly.
        _object.notification = Copier.cloneObject(SuperVpkOverlay::class.java, o.notification)
        _object.parentPageUiId = o.parentPageUiId
        _object.parentPageUiTitle = o.parentPageUiTitle
        // The Int value passes through Copier.cloneObject with its boxed Java class.
        _object.subscriptionId = Copier.cloneObject(Int::class.javaObjectType, o.subscriptionId)
        return _object
    }

    override fun equals(firstObject: BaseValue?, secondObject: Any?): Boolean {
        // Both arguments must be non-null; notification is compared with its own equals through
        // ==.
        firstObject as PoolSvpkInitData?
        secondObject as PoolSvpkInitData?
        return ((firstObject!!.hideNavigation == secondObject!!.hideNavigation
                && firstObject.isPopup == secondObject.isPopup
                && firstObject.notification == secondObject.notification
                && firstObject.parentPageUiId == secondObject.parentPageUiId
                && firstObject.parentPageUiTitle == secondObject.parentPageUiTitle
                && firstObject.subscriptionId == secondObject.subscriptionId))
    }

    override fun hashCode(firstObject: BaseValue?): Int {
        firstObject as PoolSvpkInitData?
        var hashCode: Int = 1
        // 1231 and 1237 are the values java.lang.Boolean.hashCode returns for true and false; with
        // hideNavigation true and isPopup false the running total goes 1262, then 40359.
        hashCode = 31 * hashCode + (if (firstObject!!.hideNavigation) 1231 else 1237)
        hashCode = 31 * hashCode + (if (firstObject.isPopup) 1231 else 1237)
        hashCode = 31 * hashCode + (if (firstObject.notification == null) 0 else firstObject.notification.hashCode())
        hashCode = 31 * hashCode + (if (firstObject.parentPageUiId == null) 0 else firstObject.parentPageUiId.hashCode())
        hashCode = 31 * hashCode + (if (firstObject.parentPageUiTitle == null) 0 else firstObject.parentPageUiTitle.hashCode())
        hashCode = 31 * hashCode + (if (firstObject.subscriptionId == null) 0 else firstObject.subscriptionId.hashCode())
        return hashCode
    }
}
