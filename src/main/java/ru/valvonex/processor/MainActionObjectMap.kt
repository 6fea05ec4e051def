/*
 * Maps MainAction to and from a Parcel, fills it from JSON one field at a time, and clones,
 * compares and hashes it by its four fields: action, action_params, caption and groot_identifier.
 * The Parcel stores fields by position only, so write and read must keep the same order. In the
 * Parcel, JSON and clone paths the nested action_params goes through Serializer, JacksonJsoner or
 * Copier together with ActionParamsPivi::class.java, while the three strings are handled directly.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.kotlinmodels.godfather.ActionParamsPivi
import ru.valvonex.models.kotlinmodels.godfather.MainAction

/**
 * Маппинг в поток и обратно; чтение/запись JSON; сравнение и хеширование для MainAction
 */
class MainActionObjectMap : ObjectMap<MainAction> {
    override fun create(): MainAction? {
        return MainAction()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<MainAction>(size)
    }

    /**
     * Fields go out as action, action_params, caption, groot_identifier; read below must take them
     * back in exactly this order, since nothing but position ties a value to its field.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as MainAction
        parcel.writeString(`object`.action)
        Serializer.write(parcel, `object`.action_params, ActionParamsPivi::class.java)
        parcel.writeString(`object`.caption)
        parcel.writeString(`object`.groot_identifier)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as MainAction
        `object`.action = parcel.readString()
        `object`.action_params = Serializer.read(parcel, ActionParamsPivi::class.java)
        `object`.caption = parcel.readString()
        `object`.groot_identifier = parcel.readString()
    }

    /**
     * Sets the field named by fieldName from the parser's current value and returns true; any
     * other name returns false and leaves the object unchanged. Only action_params needs
     * modelsMap, which is passed on to JacksonJsoner.readObject.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, modelsMap: JsonNode): Boolean {
        `object` as MainAction
        when (fieldName) {
            "action" -> {
                `object`.action = parser.valueAsString
                return true
            }
            "action_params" -> {
                `object`.action_params = JacksonJsoner.readObject(parser, modelsMap, ActionParamsPivi::class.java)
                return true
            }
            "caption" -> {
                `object`.caption = parser.valueAsString
                return true
            }
            "groot_identifier" -> {
                `object`.groot_identifier = parser.valueAsString
                return true
            }
        }

        return false
    }

    /**
     * The strings are assigned directly, while action_params is passed through Copier.cloneObject
     * instead of being assigned directly.
     */
    override fun clone(`object`: Any): MainAction? {
        `object` as MainAction
        val clone = MainAction()
        clone.action = `object`.action
        clone.action_params = Copier.cloneObject(ActionParamsPivi::class.java, `object`.action_params)
        clone.caption = `object`.caption
        clone.groot_identifier = `object`.groot_identifier
        return clone
    }

    /**
     * Returns false at the first differing field; java.util.Objects.equals treats two nulls as
     * equal, and a second argument that is not a MainAction fails the cast with
     * ClassCastException.
     */
    override fun equals(object1: BaseValue, object2: Any): Boolean {
        object1 as MainAction
        object2 as MainAction
        if (!java.util.Objects.equals(object1.action, object2.action))
            return false
        if (!java.util.Objects.equals(object1.action_params, object2.action_params))
            return false
        if (!java.util.Objects.equals(object1.caption, object2.caption))
            return false
        if (!java.util.Objects.equals(object1.groot_identifier, object2.groot_identifier))
            return false

        return true
    }

    /**
     * Starts at 1 and folds each field in as 31 * result + hash, with 0 for null, so four null
     * fields give 1, 31, 961, 29791 and finally 923521.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as MainAction
        var result = 1
        result = 31 * result + (`object`.action?.hashCode() ?: 0)
        result = 31 * result + (`object`.action_params?.hashCode() ?: 0)
        result = 31 * result + (`object`.caption?.hashCode() ?: 0)
        result = 31 * result + (`object`.groot_identifier?.hashCode() ?: 0)
        return result
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * A fixed constant, not computed from any field.
     */
    override fun getCurrentVersion(): Int {
        return 717938984
    }

}
