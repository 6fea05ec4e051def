/*
 * Maps ChooseSubscriptionOptionInitData between JSON, a positional Parcel and in-memory copies,
 * and supplies the equality and hash rules used on it. JSON is applied one key at a time by
 * read(s, ...), while write and read(o, parcel) move all seven fields in one fixed order that both
 * sides must share. clone, equals and hashCode cover the same seven fields, so a field added to
 * the model needs an entry in every one of them.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.constants.NavigationContext
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.initdata.ChooseSubscriptionOptionInitData

@StabilityInferred(parameters = 0)
class ChooseSubscriptionOptionInitDataObjectMap : ObjectMap<ChooseSubscriptionOptionInitData> {
    /**
     * Builds a fresh model and assigns each field from the source. Only purchaseOption goes
     * through Copier.cloneObject. The booleans, enums and the int are assigned directly.
     */
    override fun clone(o: Any?): Any? {
        o as ChooseSubscriptionOptionInitData
        val model = ChooseSubscriptionOptionInitData()
        model.hideNavigation = o.hideNavigation
        model.isPopup = o.isPopup
        model.navigationContext = o.navigationContext
        model.psKey = o.psKey
        model.purchaseOption = Copier.cloneObject(PurchaseOption::class.java, o.purchaseOption)
        model.subscriptionId = o.subscriptionId
        model.type = o.type
        return model
    }

    /**
     * Called with the current JSON key in s and the parser on its value. It stores the value into
     * the matching field and returns true. For any key it does not know it returns false and
     * changes nothing.
     */
    override fun read(s: String, o: Any?, jp: JsonParser, root: JsonNode): Boolean {
        o as ChooseSubscriptionOptionInitData
        when (s) {
            "type" -> o.type = JacksonJsoner.readEnum(ChooseSubscriptionOptionInitData.Type::class.java, jp.valueAsString)
            "psKey" -> o.psKey = JacksonJsoner.readEnum(PsKey::class.java, jp.valueAsString)
            "hideNavigation" -> o.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
            "navigationContext" -> o.navigationContext = JacksonJsoner.readEnum(NavigationContext::class.java, jp.valueAsString)
            "purchaseOption" -> o.purchaseOption =
                JacksonJsoner.readObject(jp, root, PurchaseOption::class.java) as PurchaseOption?
            "subscriptionId" -> o.subscriptionId = JacksonJsoner.tryParseInteger(jp)
            "isPopup" -> o.isPopup = JacksonJsoner.tryParseBoolean(jp)
            else -> return false
        }

        return true
    }

    /**
     * The layout is two booleans, two enums, purchaseOption, the int, then the type enum. No field
     * names are written, so read(o, parcel) must take the values back in exactly this sequence.
     */
    override fun write(o: Any, parcel: Parcel) {
        o as ChooseSubscriptionOptionInitData
        parcel.writeBoolean(o.hideNavigation)
        parcel.writeBoolean(o.isPopup)
        Serializer.writeEnum(parcel, o.navigationContext)
        Serializer.writeEnum(parcel, o.psKey)
        Serializer.write(parcel, o.purchaseOption, PurchaseOption::class.java)
        parcel.writeInt(o.subscriptionId)
        Serializer.writeEnum(parcel, o.type)
    }

    /**
     * No field list is declared for this model, unlike ClientPageResponseObjectMap and the other
     * maps that return a string.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Folds the fields with the usual 31 multiplier, in the same order as write. Booleans add 1231
     * or 1237, the same values java.lang.Boolean.hashCode gives. Int overflow wraps around and
     * does not throw.
     */
    override fun hashCode(o: BaseValue?): Int {
        val model = o as ChooseSubscriptionOptionInitData
        var result = 1
        result = 31 * result + if (model.hideNavigation) 1231 else 1237
        result = 31 * result + if (model.isPopup) 1231 else 1237
        result = 31 * result + Objects.hashCode(model.navigationContext)
        result = 31 * result + Objects.hashCode(model.psKey)
        result = 31 * result + Objects.hashCode(model.purchaseOption)
        result = 31 * result + model.subscriptionId
        result = 31 * result + Objects.hashCode(model.type)
        return result
    }

    /**
     * Compares the same seven fields that hashCode uses, so equal models get equal hashes.
     * purchaseOption is compared through its own equals.
     */
    override fun equals(a: BaseValue?, b: Any?): Boolean {
        val o = a as ChooseSubscriptionOptionInitData
        val model = b as ChooseSubscriptionOptionInitData
        return o.hideNavigation == model.hideNavigation && o.isPopup == model.isPopup
                && o.navigationContext == model.navigationContext
                && o.psKey == model.psKey
                && o.purchaseOption == model.purchaseOption
                && o.subscriptionId == model.subscriptionId
                && o.type == model.type
    }

    override fun getCurrentVersion(): Int {
        return -1057138387
    }

    override fun create(): Any? {
        return ChooseSubscriptionOptionInitData()
    }

    /**
     * Returns an array of the model type of the given size with every slot null, cast so callers
     * can hold it as Array<Any>.
     */
    override fun createArray(size: Int): Array<out Any?> {
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<ChooseSubscriptionOptionInitData>(size) as Array<Any>
    }

    /**
     * Reads in the order write produced, using the Serializer readers that match the enum and
     * object writers.
     */
    override fun read(o: Any?, parcel: Parcel) {
        o as ChooseSubscriptionOptionInitData
        o.hideNavigation = parcel.readBoolean()
        o.isPopup = parcel.readBoolean()
        o.navigationContext = Serializer.readEnum(parcel, NavigationContext::class.java)
        o.psKey = Serializer.readEnum(parcel, PsKey::class.java)
        o.purchaseOption = Serializer.read(parcel, PurchaseOption::class.java)
        o.subscriptionId = parcel.readInt()
        o.type = Serializer.readEnum(parcel, ChooseSubscriptionOptionInitData.Type::class.java)
    }
}
