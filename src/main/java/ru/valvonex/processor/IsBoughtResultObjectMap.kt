/*
 * Maps IsBoughtResult to and from a binary Parcel and JSON, and gives it cloning, equality and
 * hashing over its two fields, the isBought flag and the purchases array. Parcel reading and
 * writing must keep the same order, boolean first and then the array, or a round trip would
 * misread the data. The IsBoughtPurchase elements are handed to Serializer, JacksonJsoner and
 * Copier, each given the element class.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.profit.IsBoughtPurchase
import ru.valvonex.models.profit.IsBoughtResult

/**
 * Обслуживает операции сериализации, десериализации и клонирования
 */
class IsBoughtResultObjectMap : ObjectMap<IsBoughtResult> {
    override fun create(): Any = IsBoughtResult()

    /**
     * The array is created as an IsBoughtResult array at runtime and is only cast to Array<Any?>
     * to match the interface signature.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<IsBoughtResult>(size) as Array<Any?>

    override fun read(obj: Any, parcel: Parcel) {
        obj as IsBoughtResult
        obj.isBought = parcel.readBoolean()
        obj.purchases = Serializer.readArray(parcel, IsBoughtPurchase::class.java)
    }

    /**
     * Handles one JSON key per call. Returning true means the key was consumed here, and returning
     * false leaves any other key unhandled by this map.
     */
    override fun read(
        field: String,
        obj: Any,
        jp: JsonParser,
        tree: JsonNode?
    ): Boolean {
        obj as IsBoughtResult
        return when (field) {
            "is_bought" -> {
                obj.isBought = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            "purchases" -> {
                obj.purchases = JacksonJsoner.readArray(
                    jp, tree,
                    IsBoughtPurchase::class.java
                )
                true
            }
            else -> false
        }
    }

    /**
     * The write order here defines the parcel layout that read(obj, parcel) above depends on.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as IsBoughtResult
        parcel.writeBoolean(obj.isBought)
        Serializer.writeArray(parcel, obj.purchases, IsBoughtPurchase::class.java)
    }

    override fun clone(obj: Any): Any {
        obj as IsBoughtResult
        val copy = IsBoughtResult()
        copy.isBought = obj.isBought
        copy.purchases = Copier.cloneArray(obj.purchases, IsBoughtPurchase::class.java)
        return copy
    }

    override fun equals(obj: BaseValue, another: Any): Boolean {
        obj as IsBoughtResult
        another as IsBoughtResult
        return when {
            // Purchases are compared only when the flags match. Arrays.equals compares elements
            // one by one and treats two null arrays as equal.
            obj.isBought == another.isBought -> {
                Arrays.equals(obj.purchases, another.purchases)
            }
            else -> {
                false
            }
        }
    }

    override fun getCurrentVersion(): Int = -1362726070

    /**
     * Lists the same two JSON keys that the field-by-field read accepts.
     */
    override fun getFieldsParameter(): String? = "is_bought,purchases"

    override fun hashCode(obj: BaseValue): Int {
        obj as IsBoughtResult
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. With isBought
        // false and purchases null, the result is 31 + 1237 = 1268, then 31 * 1268 + 0 = 39308.
        var result = 31 + if (obj.isBought) 1231 else 1237
        result = 31 * result + if (obj.purchases != null) Arrays.hashCode(obj.purchases) else 0
        return result
    }
}
