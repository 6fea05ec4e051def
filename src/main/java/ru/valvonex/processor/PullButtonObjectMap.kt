/*
 * Converts PullButton objects to and from a Parcel and JSON, and gives them copying, equality and
 * hashing over action, action_params, caption and show_button. action_params is a string map
 * handled by the map helpers of Serializer and JacksonJsoner. show_button is a flag that JSON
 * reads through JacksonJsoner.tryParseBoolean. Parcel read and write both follow the order action,
 * action_params, caption, show_button, and the two must stay aligned.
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
import ru.valvonex.models.puller.PullButton

class PullButtonObjectMap : ObjectMap<PullButton> {

    override fun getCurrentVersion(): Int {
        return -1302311915
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as PullButton
        obj.action = parcel.readString()
        obj.action_params = Serializer.readStringMap(parcel)
        obj.caption = parcel.readString()
        // The flag is read last because write puts it last.
        obj.show_button = parcel.readBoolean()
    }

    /**
     * Only show_button goes through tryParseBoolean, and action_params through readStringMap;
     * action and caption take the current value as text.
     */
    override fun read(key: String, obj: Any, parser: JsonParser, node: JsonNode) = when (key) {
        "action" -> {
            (obj as PullButton).action = parser.valueAsString
            true
        }
        "action_params" -> {
            (obj as PullButton).action_params = JacksonJsoner.readStringMap(parser)
            true
        }
        "caption" -> {
            (obj as PullButton).caption = parser.valueAsString
            true
        }
        "show_button" -> {
            (obj as PullButton).show_button = JacksonJsoner.tryParseBoolean(parser)
            true
        }
        else -> false
    }

    override fun clone(obj: Any): Any {
        obj as PullButton
        return PullButton().also {
            it.action = obj.action
            // A new HashMap is built, so changing the clone's entries leaves the source's map as
            // it was; keys and values are the same references, and a null map stays null.
            it.action_params = obj.action_params?.let { params -> HashMap(params) }
            it.caption = obj.caption
            // The flag is passed through Copier.cloneObject with the boxed Boolean class and cast
            // back to a nullable Boolean.
            it.show_button = Copier.cloneObject(Boolean::class.javaObjectType, obj.show_button) as Boolean?
        }
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PullButton>(size)
    }

    override fun create(): PullButton {
        return PullButton()
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        value as PullButton
        other as PullButton
        // Objects.equals on the maps compares their entries, so two maps with the same pairs are
        // equal whatever their concrete class.
        return Objects.equals(value.action, other.action)
                && Objects.equals(value.action_params, other.action_params)
                && Objects.equals(value.caption, other.caption)
                && Objects.equals(value.show_button, other.show_button)
    }

    override fun hashCode(value: BaseValue): Int {
        value as PullButton
        var hash = 1
        hash = 31 * hash + Objects.hashCode(value.action)
        // A map's hash is the sum of its entry hashes, so the order of entries does not change
        // this step.
        hash = 31 * hash + Objects.hashCode(value.action_params)
        hash = 31 * hash + Objects.hashCode(value.caption)
        hash = 31 * hash + Objects.hashCode(value.show_button)
        return hash
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as PullButton
        parcel.writeString(obj.action)
        Serializer.writeStringMap(parcel, obj.action_params)
        parcel.writeString(obj.caption)
        parcel.writeBoolean(obj.show_button)
    }
}
