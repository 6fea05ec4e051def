/*
 * Converts SharingAcceptorGiftResultInitData between a Parcel stream and JSON, and supplies its
 * hashing, equality and copying. Parcel read and write walk hideNavigation, imageUrl, isPopup,
 * parentUiId and purchase in one alphabetical order. purchase, an IviPurchase, is handled as a
 * nested object: through Serializer on the Parcel side and through JacksonJsoner.readObject on the
 * JSON side. All five fields take part in hashCode, equals and clone.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.screen.initdata.SharingAcceptorGiftResultInitData

@StabilityInferred(parameters = 0)
public class SharingAcceptorGiftResultInitDataObjectMap : ObjectMap<SharingAcceptorGiftResultInitData> {

    /** @see ObjectMap.getCurrentVersion */
    override fun getCurrentVersion(): Int {
        return 656774947
    }

    /** @see ObjectMap.getFieldsParameter */
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<SharingAcceptorGiftResultInitData>(length)
    }

    override fun create(): SharingAcceptorGiftResultInitData = SharingAcceptorGiftResultInitData()

    /**
     * Values are read by position in exactly the order write puts them. The two booleans sit
     * between the strings, so moving any line here without changing write shifts every value after
     * it.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val child = `object` as SharingAcceptorGiftResultInitData
        child.hideNavigation = parcel.readBoolean()
        child.imageUrl = parcel.readString()
        child.isPopup = parcel.readBoolean()
        child.parentUiId = parcel.readString()
        child.purchase = Serializer.read(parcel, IviPurchase::class.java)
    }

    /**
     * The JSON node is passed on only for purchase, the one nested object. Any other unknown name
     * returns false and changes nothing.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val child = `object` as SharingAcceptorGiftResultInitData
        when (fieldName) {
            "hideNavigation" -> child.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "imageUrl" -> child.imageUrl = parser.valueAsString
            "isPopup" -> child.isPopup = JacksonJsoner.tryParseBoolean(parser)
            "parentUiId" -> child.parentUiId = parser.valueAsString
            "purchase" -> child.purchase = JacksonJsoner.readObject(parser, node, IviPurchase::class.java)
            else -> return false
        }
        return true
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val child = `object` as SharingAcceptorGiftResultInitData
        parcel.writeBoolean(child.hideNavigation)
        parcel.writeString(child.imageUrl)
        parcel.writeBoolean(child.isPopup)
        parcel.writeString(child.parentUiId)
        Serializer.write(parcel, child.purchase, IviPurchase::class.java)
    }

    /**
     * Booleans add 1231 for true and 1237 for false, the same constants Boolean.hashCode uses. For
     * example, with both flags false and every reference null, the steps give 1268, 39308,
     * 1219785, 37813335 and finally 1172213385.
     */
    override fun hashCode(value: BaseValue): Int {
        val data = value as SharingAcceptorGiftResultInitData
        var result = 1
        result = 31 * result + if (data.hideNavigation) 1231 else 1237
        result = 31 * result + (data.imageUrl?.hashCode() ?: 0)
        result = 31 * result + if (data.isPopup) 1231 else 1237
        result = 31 * result + (data.parentUiId?.hashCode() ?: 0)
        result = 31 * result + (data.purchase?.hashCode() ?: 0)
        return result
    }

    override fun equals(value: BaseValue, `object`: Any): Boolean {
        val data = value as SharingAcceptorGiftResultInitData
        val other = `object` as SharingAcceptorGiftResultInitData
        return data.hideNavigation == other.hideNavigation
                && data.imageUrl == other.imageUrl
                && data.isPopup == other.isPopup
                && data.parentUiId == other.parentUiId
                && data.purchase == other.purchase
    }

    /**
     * Only purchase is routed through Copier.cloneObject. The strings and booleans are assigned as
     * they are, which for immutable String and primitive Boolean values needs no copy.
     */
    override fun clone(`object`: Any): SharingAcceptorGiftResultInitData {
        val from = `object` as SharingAcceptorGiftResultInitData
        val to = SharingAcceptorGiftResultInitData()
        to.hideNavigation = from.hideNavigation
        to.imageUrl = from.imageUrl
        to.isPopup = from.isPopup
        to.parentUiId = from.parentUiId
        to.purchase = Copier.cloneObject(IviPurchase::class.java, from.purchase)
        return to
    }
}
