/*
 * Mapping operations for ButtonActionV2, which pairs an Action enum with an ActionParams object.
 * Unlike the flat types, both fields go through shared helpers: Serializer for the Parcel form,
 * JacksonJsoner for JSON and Copier for cloning. Each helper is given ActionParams::class.java so
 * it knows the target type. Parcel read and write must keep the order action then params.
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
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.homerv2.ButtonActionV2

class ButtonActionV2ObjectMap : ObjectMap<ButtonActionV2> {
    override fun read(
        o: Any,
        parcel: Parcel
    ) {
        val params = o as ButtonActionV2
        // Enum first, then the params object, mirroring write.
        params.action = Serializer.readEnum(parcel, Action::class.java)
        params.params = Serializer.read(parcel, ActionParams::class.java)
    }

    override fun read(
        fieldName: String?,
        o: Any,
        jp: JsonParser,
        nodeRoot: JsonNode?
    ): Boolean {
        val params = o as ButtonActionV2
        return when (fieldName) {
            "action" -> {
                // Action is resolved from the JSON string value through readEnum.
                params.action = JacksonJsoner.readEnum(Action::class.java, jp.valueAsString)
                true
            }
            "params" -> {
                // nodeRoot is passed along with the parser so the nested ActionParams object can
                // be read.
                params.params = JacksonJsoner.readObject(jp, nodeRoot, ActionParams::class.java)
                true
            }
            else -> false
        }
    }

    override fun clone(o: Any): Any {
        val params = o as ButtonActionV2
        val params1 = ButtonActionV2()
        // action is assigned directly because each enum constant is a single shared instance;
        // params goes through Copier.cloneObject instead of having its reference assigned.
        params1.action = params.action
        params1.params = Copier.cloneObject(ActionParams::class.java, params.params)
        return params1
    }

    override fun create() = ButtonActionV2()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ButtonActionV2>(size)

    override fun equals(value: BaseValue, o: Any): Boolean {
        val obj1 = value as ButtonActionV2
        val obj2 = o as ButtonActionV2
        // Identity comparison works for action because each enum constant exists once; params
        // relies on ActionParams equality through ==.
        return obj1.action === obj2.action &&
            obj1.params == obj2.params
    }

    /**
     * Fixed constant reported as this map's version.
     */
    override fun getCurrentVersion(): Int = -1497223532

    override fun getFieldsParameter(): String? = null

    override fun hashCode(value: BaseValue): Int {
        val params = value as ButtonActionV2
        var result = 1
        // Combines the hashes of action and params in the same 31-multiplier chain, over the same
        // fields equals compares.
        result = 31 * result + params.action.hashCode()
        result = 31 * result + params.params.hashCode()
        return result
    }

    override fun write(
        o: Any,
        parcel: Parcel
    ) {
        val params = o as ButtonActionV2
        Serializer.writeEnum(parcel, params.action)
        Serializer.write(parcel, params.params, ActionParams::class.java)
    }
}
