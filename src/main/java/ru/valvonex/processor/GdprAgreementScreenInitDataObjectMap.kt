/*
 * Maps GdprAgreementScreenInitData, a set of three boolean flags, to and from Parcel and JSON, and
 * clones, compares and hashes it. The Parcel layout is the three booleans in the order
 * hideNavigation, isCookie, isPopup, and read and write must share that order. JSON fields are
 * matched by name one call at a time, each parsed through JacksonJsoner.tryParseBoolean.
 * getFieldsParameter returns null, so no field list is supplied.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.GdprAgreementScreenInitData

@StabilityInferred(parameters = 0)
class GdprAgreementScreenInitDataObjectMap : ObjectMap<GdprAgreementScreenInitData> {
    override fun getCurrentVersion(): Int = 2098364217

    override fun create(): Any = GdprAgreementScreenInitData()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<GdprAgreementScreenInitData>(size)

    override fun getFieldsParameter(): String? = null

    /**
     * The order must mirror write exactly. The Parcel holds no names, so reordering would swap
     * flags silently instead of failing.
     */
    override fun read(update: Any?, jsoner: Parcel) {
        val initData = update as GdprAgreementScreenInitData
        val map = Serializer.VERSION_MIGRATION_MAP
        initData.hideNavigation = jsoner.readBoolean()
        initData.isCookie = jsoner.readBoolean()
        initData.isPopup = jsoner.readBoolean()
    }

    /**
     * Returns false for unknown names, so they are not treated as consumed, and the flags keep
     * their prior values.
     */
    override fun read(name: String, update: Any?, jsoner: JsonParser, context: JsonNode): Boolean {
        val initData = update as GdprAgreementScreenInitData
        return when (name) {
            "hideNavigation" -> {
                initData.hideNavigation = JacksonJsoner.tryParseBoolean(jsoner)
                true
            }

            "isCookie" -> {
                initData.isCookie = JacksonJsoner.tryParseBoolean(jsoner)
                true
            }

            "isPopup" -> {
                initData.isPopup = JacksonJsoner.tryParseBoolean(jsoner)
                true
            }

            else -> false
        }
    }

    override fun write(value: Any?, jsoner: Parcel) {
        val initData = value as GdprAgreementScreenInitData
        jsoner.writeBoolean(initData.hideNavigation)
        jsoner.writeBoolean(initData.isCookie)
        jsoner.writeBoolean(initData.isPopup)
    }

    /**
     * All three fields are primitives, so the copy shares no state with the source.
     */
    override fun clone(value: Any?): Any {
        val initData = value as GdprAgreementScreenInitData
        val cloned = GdprAgreementScreenInitData()
        cloned.hideNavigation = initData.hideNavigation
        cloned.isCookie = initData.isCookie
        cloned.isPopup = initData.isPopup
        return cloned
    }

    override fun equals(value: BaseValue, comparing: Any?): Boolean {
        val left = value as GdprAgreementScreenInitData
        val right = comparing as GdprAgreementScreenInitData
        return left.hideNavigation == right.hideNavigation &&
            left.isCookie == right.isCookie &&
            left.isPopup == right.isPopup
    }

    /**
     * Each flag adds 1231 for true or 1237 for false, the values java.lang.Boolean.hashCode uses.
     * With all flags false the result goes 1, then 1268, 40545 and 1258132.
     */
    override fun hashCode(value: BaseValue): Int {
        var result = 1
        val initData = value as GdprAgreementScreenInitData
        result = 31 * result + if (initData.hideNavigation) 1231 else 1237
        result = 31 * result + if (initData.isCookie) 1231 else 1237
        result = 31 * result + if (initData.isPopup) 1231 else 1237
        return result
    }
}
