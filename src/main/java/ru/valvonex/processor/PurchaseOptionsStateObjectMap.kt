/*
 * Maps PurchaseOptionsState, which holds a separate PurchaseOption, two names, two flags and an
 * array of PurchaseOptionState entries. It converts this type to and from Parcel and JSON and
 * gives it content-based equality, hashing and copying. The array field is handed to the array
 * helpers of Serializer, JacksonJsoner and Copier with the element class PurchaseOptionState. The
 * nested option goes to their single-object helpers. The six Parcel fields follow one fixed order
 * on both the write side and the read side.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.state.binding.PurchaseOptionState
import ru.valvonex.models.screen.state.binding.PurchaseOptionsState

@StabilityInferred(parameters = 0)
class PurchaseOptionsStateObjectMap : ObjectMap<PurchaseOptionsState> {

    override fun create(): PurchaseOptionsState {
        return PurchaseOptionsState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PurchaseOptionsState>(size)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -877880352
    }

    /**
     * The nested option comes first and the array last, in alphabetical field order, and
     * read(object, source) must follow the identical sequence because the stream carries no names.
     */
    override fun write(`object`: Any, dest: Parcel) {
        `object` as PurchaseOptionsState
        ru.valvonex.mapping.Serializer.write(dest, `object`.changeCardPurchaseOption, PurchaseOption::class.java)
        dest.writeString(`object`.disableSubscriptionName)
        dest.writeBoolean(`object`.hasBindCardPurchaseOption)
        dest.writeBoolean(`object`.isUpsale)
        dest.writeString(`object`.subscriptionName)
        // The whole array is passed to writeArray with its element class instead of being looped
        // over here, and the read side must take it back with readArray and the same class.
        ru.valvonex.mapping.Serializer.writeArray(dest, `object`.subscriptionOptions, PurchaseOptionState::class.java)
    }

    override fun read(`object`: Any, source: Parcel) {
        `object` as PurchaseOptionsState
        `object`.changeCardPurchaseOption = ru.valvonex.mapping.Serializer.read(source, PurchaseOption::class.java)
        `object`.disableSubscriptionName = source.readString()
        `object`.hasBindCardPurchaseOption = source.readBoolean()
        `object`.isUpsale = source.readBoolean()
        `object`.subscriptionName = source.readString()
        `object`.subscriptionOptions = ru.valvonex.mapping.Serializer.readArray(source, PurchaseOptionState::class.java)
    }

    /**
     * Follows the same contract as the other JSON readers: one key per call, true when the key is
     * handled, and false for an unknown or null key, which leaves the object as it was.
     * subscriptionOptions is read as a whole by JacksonJsoner.readArray with its element class.
     */
    override fun read(key: String?, `object`: Any, jp: JsonParser, root: JsonNode?): Boolean {
        `object` as PurchaseOptionsState
        when (key) {
            "subscriptionOptions" -> {
                `object`.subscriptionOptions = JacksonJsoner.readArray(jp, root, PurchaseOptionState::class.java)
                return true
            }
            "disableSubscriptionName" -> {
                `object`.disableSubscriptionName = jp.getValueAsString()
                return true
            }
            "subscriptionName" -> {
                `object`.subscriptionName = jp.getValueAsString()
                return true
            }
            "hasBindCardPurchaseOption" -> {
                `object`.hasBindCardPurchaseOption = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isUpsale" -> {
                `object`.isUpsale = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "changeCardPurchaseOption" -> {
                `object`.changeCardPurchaseOption = JacksonJsoner.readObject(jp, root, PurchaseOption::class.java)
                return true
            }
        }
        return false
    }

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        value1 as PurchaseOptionsState
        value2 as PurchaseOptionsState
        if (value1.changeCardPurchaseOption != value2.changeCardPurchaseOption) return false
        if (value1.disableSubscriptionName != value2.disableSubscriptionName) return false
        if (value1.hasBindCardPurchaseOption != value2.hasBindCardPurchaseOption) return false
        if (value1.isUpsale != value2.isUpsale) return false
        if (value1.subscriptionName != value2.subscriptionName) return false
        // Arrays.equals compares the arrays element by element with each element's equals. Two
        // null arrays count as equal, and a null array against a non-null one does not. Plain `!=`
        // on arrays would compare references and report two arrays with identical content as
        // different.
        if (!Arrays.equals(value1.subscriptionOptions, value2.subscriptionOptions)) return false
        return true
    }

    /**
     * changeCardPurchaseOption and subscriptionOptions go through Copier, the array with its
     * element class, so the copy does not just take the source's references. The names and flags
     * are assigned directly.
     */
    override fun clone(from: Any): PurchaseOptionsState? {
        from as PurchaseOptionsState
        val to = PurchaseOptionsState()
        to.changeCardPurchaseOption = ru.valvonex.mapping.Copier.cloneObject(
            PurchaseOption::class.java,
            from.changeCardPurchaseOption
        )
        to.disableSubscriptionName = from.disableSubscriptionName
        to.hasBindCardPurchaseOption = from.hasBindCardPurchaseOption
        to.isUpsale = from.isUpsale
        to.subscriptionName = from.subscriptionName
        to.subscriptionOptions = ru.valvonex.mapping.Copier.cloneArray(
            from.subscriptionOptions,
            PurchaseOptionState::class.java
        )
        return to
    }

    /**
     * Arrays.hashCode hashes the array by content and gives 0 for null, which keeps the hash in
     * line with the Arrays.equals check. Example with every field null or false: 31*1+0=31,
     * 31*31+0=961, 961*31+1237=31028, 31028*31+1237=963105, 963105*31+0=29856255, then
     * 29856255*31+0=925543905.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as PurchaseOptionsState
        var result = 1
        result = 31 * result + (`object`.changeCardPurchaseOption?.hashCode() ?: 0)
        result = 31 * result + (`object`.disableSubscriptionName?.hashCode() ?: 0)
        result = 31 * result + if (`object`.hasBindCardPurchaseOption) 1231 else 1237
        result = 31 * result + if (`object`.isUpsale) 1231 else 1237
        result = 31 * result + (`object`.subscriptionName?.hashCode() ?: 0)
        result = 31 * result + Arrays.hashCode(`object`.subscriptionOptions)
        return result
    }
}
