/*
 * Maps an Exposures wrapper, whose only field is an array of Exposure items, between Parcel,
 * Jackson JSON and copies. Every element is delegated to the generic Serializer, JacksonJsoner and
 * Copier helpers along with the Exposure class. equals and hashCode compare the array contents
 * through java.util.Arrays.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sabacc.Exposure
import ru.valvonex.models.kotlinmodels.sabacc.Exposures

class ExposuresObjectMap : ObjectMap<Exposures> {
    override fun read(obj: Any, parcel: Parcel) {
        (obj as Exposures).items = Serializer.readArray(parcel, Exposure::class.java) as Array<Exposure>?
    }

    /**
     * Only the items key is handled. Anything else, including a null key, returns false without
     * touching the object.
     */
    override fun read(key: String?, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        return if (key == "items") {
            (obj as Exposures).items = JacksonJsoner.readArray(parser, node, Exposure::class.java) as Array<Exposure>?
            true
        } else {
            false
        }
    }

    override fun equals(_this: BaseValue, value: Any): Boolean {
        with(_this as Exposures) {
            value as Exposures
            return java.util.Arrays.equals(items, value.items)
        }
    }

    override fun getCurrentVersion(): Int = 153757900
    override fun getFieldsParameter(): String? = "items"

    override fun clone(obj: Any): Any =
        (obj as Exposures).let { src ->
            Exposures().apply {
                items = ru.valvonex.mapping.Copier.cloneArray(src.items, Exposure::class.java) as Array<Exposure>?
            }
        }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<Exposures>(length) as Array<Any?>
    override fun create(): Any = Exposures()

    /**
     * Arrays.hashCode gives 0 for a null array and 1 for an empty one, so these hash to 31 and 32.
     * Arrays.equals likewise treats a null array and an empty array as different.
     */
    override fun hashCode(_this: BaseValue): Int {
        with(_this as Exposures) {
            return 31 + java.util.Arrays.hashCode(items)
        }
    }

    override fun write(obj: Any, parcel: Parcel) {
        Serializer.writeArray(parcel, (obj as Exposures).items, Exposure::class.java)
    }
}
