/*
 * Maps ChooseSubscriptionOptionState, a nested purchaseOptionsState plus three strings, between
 * JSON, a positional Parcel and copies. read(s, ...) fills one field per JSON key. write and
 * read(o, parcel) move the four fields in one shared order. clone, equals and hashCode all cover
 * the same four fields.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.binding.PurchaseOptionsState
import ru.valvonex.models.screen.state.payment.ChooseSubscriptionOptionState

@StabilityInferred(parameters = 0)
class ChooseSubscriptionOptionStateObjectMap : ObjectMap<ChooseSubscriptionOptionState> {
    /**
     * Only purchaseOptionsState passes through Copier.cloneObject. The three strings are assigned
     * directly, which is enough because Kotlin strings cannot be changed.
     */
    override fun clone(o: Any?): Any? {
        o as ChooseSubscriptionOptionState
        val model = ChooseSubscriptionOptionState()
        model.purchaseOptionsState = Copier.cloneObject(PurchaseOptionsState::class.java, o.purchaseOptionsState)
        model.title = o.title
        model.upsaleDescription = o.upsaleDescription
        model.warning = o.warning
        return model
    }

    /**
     * String fields take jp.valueAsString, the parser's text for the current value.
     * purchaseOptionsState is parsed as a nested object through JacksonJsoner.readObject. Unknown
     * keys return false and leave the model untouched.
     */
    override fun read(s: String, o: Any?, jp: JsonParser, root: JsonNode): Boolean {
        o as ChooseSubscriptionOptionState
        when (s) {
            "purchaseOptionsState" ->
                o.purchaseOptionsState =
                        JacksonJsoner.readObject(jp, root, PurchaseOptionsState::class.java) as PurchaseOptionsState?
            "title" -> o.title = jp.valueAsString
            "upsaleDescription" -> o.upsaleDescription = jp.valueAsString
            "warning" -> o.warning = jp.valueAsString
            else -> return false
        }

        return true
    }

    /**
     * The order is purchaseOptionsState, title, upsaleDescription, then warning. read(o, parcel)
     * reads them back in the same order, so both methods must change together.
     */
    override fun write(o: Any, parcel: Parcel) {
        o as ChooseSubscriptionOptionState
        Serializer.write(parcel, o.purchaseOptionsState, PurchaseOptionsState::class.java)
        parcel.writeString(o.title)
        parcel.writeString(o.upsaleDescription)
        parcel.writeString(o.warning)
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Objects.hashCode gives 0 for a null field, so a state with all four fields null hashes to 1
     * * 31^4 = 923521. Fields enter in the same order that equals checks them.
     */
    override fun hashCode(o: BaseValue?): Int {
        val model = o as ChooseSubscriptionOptionState
        var result = 1
        result = 31 * result + Objects.hashCode(model.purchaseOptionsState)
        result = 31 * result + Objects.hashCode(model.title)
        result = 31 * result + Objects.hashCode(model.upsaleDescription)
        result = 31 * result + Objects.hashCode(model.warning)
        return result
    }

    /**
     * Matches hashCode field for field. Kotlin == is null-safe, so two null titles count as equal.
     */
    override fun equals(a: BaseValue?, b: Any?): Boolean {
        val o = a as ChooseSubscriptionOptionState
        val model = b as ChooseSubscriptionOptionState
        return o.purchaseOptionsState == model.purchaseOptionsState
                && o.title == model.title
                && o.upsaleDescription == model.upsaleDescription
                && o.warning == model.warning
    }

    override fun getCurrentVersion(): Int {
        return 1583803381
    }

    override fun create(): Any? {
        return ChooseSubscriptionOptionState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<ChooseSubscriptionOptionState>(size) as Array<Any>
    }

    /**
     * Mirrors write. If the order drifted, one string's text would land in another string field.
     */
    override fun read(o: Any?, parcel: Parcel) {
        o as ChooseSubscriptionOptionState
        o.purchaseOptionsState = Serializer.read(parcel, PurchaseOptionsState::class.java)
        o.title = parcel.readString()
        o.upsaleDescription = parcel.readString()
        o.warning = parcel.readString()
    }
}
