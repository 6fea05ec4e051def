/*
 * Converts ShareSubsActionInitData between JSON, a binary Parcel and copies, and supplies its
 * equality and hash. create() gives the empty instance that the read overloads fill in place.
 * write and the Parcel read must handle action, actionParams, hideNavigation and isPopup in one
 * shared order. Each method casts its untyped argument, so passing another type throws
 * ClassCastException.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.screen.initdata.ShareSubsActionInitData

class ShareSubsActionInitDataObjectMap : ObjectMap<ShareSubsActionInitData> {
    override fun create(): Any {
        return ShareSubsActionInitData()
    }

    override fun read(
        key: String, work: Any, parser: JsonParser, node: JsonNode?
    ): Boolean {
        val data = work as ShareSubsActionInitData
        // A known key sets one field from the parser's current value and the method returns true;
        // any other key returns false with data unchanged.
        when (key) {
            "action" -> data.action = JacksonJsoner.readEnum(Action::class.java, parser.valueAsString)
            "actionParams" -> data.actionParams = JacksonJsoner.readObject(
                parser, node, ActionParams::class.java
            )
            "hideNavigation" -> data.hideNavigation = JacksonJsoner.tryParseBoolean(
                parser
            )
            "isPopup" -> data.isPopup = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    override fun write(work: Any, dest: Parcel) {
        val data = work as ShareSubsActionInitData
        // This write order is the Parcel layout that read(work, src) consumes.
        Serializer.writeEnum(dest, data.action)
        Serializer.write(dest, data.actionParams, ActionParams::class.java)
        dest.writeBoolean(data.hideNavigation)
        dest.writeBoolean(data.isPopup)
    }

    override fun read(work: Any, src: Parcel) {
        val data = work as ShareSubsActionInitData
        data.action = Serializer.readEnum(src, Action::class.java)
        data.actionParams = Serializer.read(
            src, ActionParams::class.java
        )
        data.hideNavigation = src.readBoolean()
        data.isPopup = src.readBoolean()
    }

    override fun getCurrentVersion(): Int {
        return 58060210
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val data = value as ShareSubsActionInitData
        val otherData = other as ShareSubsActionInitData
        // Objects.equals counts two nulls as equal and one null as unequal, without throwing.
        return (Objects.equals(data.action, otherData.action)
                && Objects.equals(data.actionParams, otherData.actionParams)
                && data.hideNavigation == otherData.hideNavigation
                && data.isPopup == otherData.isPopup)
    }

    override fun hashCode(value: BaseValue): Int {
        val data = value as ShareSubsActionInitData
        var result = 1
        // 1231 and 1237 are the values java.lang.Boolean.hashCode uses. With all fields null or
        // false the steps give 31, 961, 31028, then 963105.
        result = 31 * result + Objects.hashCode(data.action)
        result = 31 * result + Objects.hashCode(data.actionParams)
        result = 31 * result + if (data.hideNavigation) 1231 else 1237
        result = 31 * result + if (data.isPopup) 1231 else 1237
        return result
    }

    override fun clone(work: Any): Any {
        val data = work as ShareSubsActionInitData
        val cloneObj = ShareSubsActionInitData()
        cloneObj.action = data.action
        // Only actionParams goes through Copier; the enum and the booleans are assigned as they
        // are.
        cloneObj.actionParams = Copier.cloneObject(
            ActionParams::class.java, data.actionParams
        )
        cloneObj.hideNavigation = data.hideNavigation
        cloneObj.isPopup = data.isPopup
        return cloneObj
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        // All slots start null, and the runtime component type stays ShareSubsActionInitData
        // despite the cast, so storing another type throws ArrayStoreException.
        return arrayOfNulls<ShareSubsActionInitData>(size) as Array<Any?>
    }
}
