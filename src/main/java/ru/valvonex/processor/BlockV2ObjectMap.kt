/*
 * Maps BlockV2, which holds a ButtonV2 array, an InformerV2 object and a PositionV2 enum, to and
 * from Parcel and JSON, and gives copying, equality and hashing. Nested values are handed to
 * Serializer, Copier and JacksonJsoner together with their concrete classes, and the enum goes
 * through the enum helpers. Whenever reading or cloning produces a null buttons array, the buttons
 * value already held by the target object is kept in place of null.
 */
@file:Suppress("UNCHECKED_CAST")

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
import ru.valvonex.models.homerv2.BlockV2
import ru.valvonex.models.homerv2.ButtonV2
import ru.valvonex.models.homerv2.InformerV2
import ru.valvonex.models.homerv2.PositionV2

class BlockV2ObjectMap : ObjectMap<BlockV2> {
    override fun create(): Any = BlockV2()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<BlockV2>(size)

    override fun write(obj: Any, parcel: Parcel) {
        val sourceObject = obj as BlockV2
        Serializer.writeArray(parcel, sourceObject.buttons, ButtonV2::class.java)
        Serializer.write(parcel, sourceObject.informer, InformerV2::class.java)
        Serializer.writeEnum(parcel, sourceObject.position)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val destinationObject = `object` as BlockV2
        // The elvis fallback keeps the buttons value the destination already holds, for example
        // the default from create, when readArray returns null.
        destinationObject.buttons = Serializer.readArray(
            parcel,
            ButtonV2::class.java
        ) as Array<ButtonV2>? ?: destinationObject.buttons
        destinationObject.informer = Serializer.read(
            parcel,
            InformerV2::class.java
        ) as InformerV2?
        destinationObject.position = Serializer.readEnum(
            parcel,
            PositionV2::class.java
        ) as PositionV2?
    }

    override fun clone(obj: Any): Any {
        val sourceObject = obj as BlockV2
        val clonedObj = BlockV2()
        // When cloneArray returns null, the clone keeps the buttons value that the BlockV2
        // constructor gave it.
        clonedObj.buttons = Copier.cloneArray(
            sourceObject.buttons,
            ButtonV2::class.java
        ) as Array<ButtonV2>? ?: clonedObj.buttons
        clonedObj.informer = Copier.cloneObject(
            InformerV2::class.java,
            sourceObject.informer
        ) as InformerV2?
        clonedObj.position = sourceObject.position
        return clonedObj
    }

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val sourceObject = value1 as BlockV2
        val destinationObject = value2 as BlockV2
        return sourceObject.buttons.contentEquals(destinationObject.buttons)
                && Objects.equals(sourceObject.informer, destinationObject.informer)
                && Objects.equals(sourceObject.position, destinationObject.position)
    }

    /**
     * Same result as the stepwise 31-multiplier scheme over buttons, informer and position. With
     * all three null it gives (31 * 31 + 0) * 31 + 0 = 29791.
     */
    override fun hashCode(value: BaseValue): Int {
        val sourceObject = value as BlockV2
        return ((31 * (31 + sourceObject.buttons.contentHashCode()) + (if (sourceObject.informer == null) 0 else sourceObject.informer.hashCode())) * 31 + (if (sourceObject.position == null) 0 else sourceObject.position.hashCode()))
    }

    override fun read(name: String, obj: Any, jsonParser: JsonParser, jsonNode: JsonNode): Boolean {
        val destinationObject = obj as BlockV2
        when (name) {
            "buttons" -> {
                destinationObject.buttons = JacksonJsoner.readArray(
                    jsonParser,
                    jsonNode,
                    ButtonV2::class.java
                ) as Array<ButtonV2>? ?: destinationObject.buttons
                return true
            }

            "informer" -> {
                destinationObject.informer = JacksonJsoner.readObject(
                    jsonParser,
                    jsonNode,
                    InformerV2::class.java
                ) as InformerV2?
                return true
            }

            "position" -> {
                // The enum constant is looked up by the text of the current JSON value through
                // JacksonJsoner.readEnum.
                destinationObject.position = JacksonJsoner.readEnum(
                    PositionV2::class.java,
                    jsonParser.valueAsString
                ) as PositionV2?
                return true
            }
        }
        return false
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 874947327
}
