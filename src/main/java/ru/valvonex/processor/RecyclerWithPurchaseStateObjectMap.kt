/*
 * Converts RecyclerWithPurchaseState, which holds only two nested state objects,
 * BundleRecyclerState and BundlePurchaseOptionsState. Each operation hands the nested objects to
 * Serializer, JacksonJsoner or Copier together with the nested object's class, so this map itself
 * fixes only the order and the field names. Parcel write and read handle bundleRecyclerState
 * first, then purchaseOptionsState, while JSON reads go by key. hashCode and equals defer to the
 * nested objects' own methods via Objects.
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
import ru.valvonex.models.screen.state.BundlePurchaseOptionsState
import ru.valvonex.models.screen.state.BundleRecyclerState
import ru.valvonex.models.screen.state.RecyclerWithPurchaseState

class RecyclerWithPurchaseStateObjectMap : ObjectMap<RecyclerWithPurchaseState?> {
    override fun getCurrentVersion(): Int {
        return 681591586
    }

    override fun create(): RecyclerWithPurchaseState? {
        return RecyclerWithPurchaseState()
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<RecyclerWithPurchaseState>(length)
    }

    /**
     * Reads the two nested objects in write()'s order. Both go through Serializer, so reading them
     * swapped would hand BundleRecyclerState's data to the purchase-options class.
     */
    override fun read(`object`: Any?, input: Parcel) {
        `object` as RecyclerWithPurchaseState?
        `object`!!.bundleRecyclerState = Serializer.read<BundleRecyclerState>(input, BundleRecyclerState::class.java)
        `object`.purchaseOptionsState = Serializer.read<BundlePurchaseOptionsState>(input, BundlePurchaseOptionsState::class.java)
    }

    override fun write(`object`: Any?, output: Parcel) {
        `object` as RecyclerWithPurchaseState?
        Serializer.write<BundleRecyclerState>(output, `object`!!.bundleRecyclerState, BundleRecyclerState::class.java)
        Serializer.write<BundlePurchaseOptionsState>(output, `object`.purchaseOptionsState, BundlePurchaseOptionsState::class.java)
    }

    /**
     * The keys match the property names, and each nested value is read as a whole JSON object with
     * root passed along. Other names return false.
     */
    override fun read(fieldName: String, `object`: Any?, jp: JsonParser, root: JsonNode): Boolean {
        `object` as RecyclerWithPurchaseState?
        when (fieldName) {
            "bundleRecyclerState" -> {
                `object`!!.bundleRecyclerState = JacksonJsoner.readObject<BundleRecyclerState>(jp, root, BundleRecyclerState::class.java)
                return true
            }

            "purchaseOptionsState" -> {
                `object`!!.purchaseOptionsState = JacksonJsoner.readObject<BundlePurchaseOptionsState>(jp, root, BundlePurchaseOptionsState::class.java)
                return true
            }

            else -> return false
        }
    }

    /**
     * Both nested objects go through Copier.cloneObject instead of being assigned directly to the
     * copy.
     */
    override fun clone(`object`: Any?): RecyclerWithPurchaseState? {
        `object` as RecyclerWithPurchaseState?
        val copy = RecyclerWithPurchaseState()
        copy.bundleRecyclerState = Copier.cloneObject<BundleRecyclerState>(BundleRecyclerState::class.java, `object`!!.bundleRecyclerState)
        copy.purchaseOptionsState = Copier.cloneObject<BundlePurchaseOptionsState>(BundlePurchaseOptionsState::class.java, `object`.purchaseOptionsState)
        return copy
    }

    /**
     * With both fields null the hash is 31*(31*1+0)+0 = 961; otherwise each nested object's
     * hashCode feeds in.
     */
    override fun hashCode(`object`: BaseValue?): Int {
        `object` as RecyclerWithPurchaseState?
        val prime = 31
        var result = 1
        result = prime * result + java.util.Objects.hashCode(`object`!!.bundleRecyclerState)
        result = prime * result + java.util.Objects.hashCode(`object`.purchaseOptionsState)
        return result
    }

    /**
     * Two null nested objects compare equal via Objects.equals; otherwise the nested classes'
     * equals decides. rhs must be a non-null instance, or the cast throws.
     */
    override fun equals(lhs: BaseValue?, rhs: Any?): Boolean {
        lhs as RecyclerWithPurchaseState?
        val other = rhs as RecyclerWithPurchaseState
        var result = true
        result = result and java.util.Objects.equals(lhs!!.bundleRecyclerState, other.bundleRecyclerState)
        result = result and java.util.Objects.equals(lhs.purchaseOptionsState, other.purchaseOptionsState)
        return result
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
