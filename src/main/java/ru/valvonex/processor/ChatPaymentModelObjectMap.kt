/*
 * Converts a ChatPaymentModel to and from a Parcel and JSON, and gives it field-by-field cloning,
 * equality and hashing. There are eight fields: four nested objects (broadcastInfo,
 * collectionInfo, purchase, season) and four Booleans. The nested objects always go through the
 * shared Serializer, JacksonJsoner or Copier helpers with their class passed in, and the Booleans
 * are handled directly. The parcel read and write must list the fields in the same sequence,
 * because each value is consumed by position.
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
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.PurchasedSeason
import ru.valvonex.models.payment.ChatPaymentModel

public class ChatPaymentModelObjectMap : ObjectMap<ChatPaymentModel> {
    public override fun create(): ChatPaymentModel {
        return ChatPaymentModel()
    }

    public override fun createArray(capacity: Int): Array<out Any?> {
        return arrayOfNulls<ChatPaymentModel>(capacity)
    }

    @Throws(Exception::class)
    public override fun read(obj: Any, parcel: Parcel) {
        obj as ChatPaymentModel
        // The two nested info objects come first, as they do in write. Any of the Serializer reads
        // may give null, and the nullable properties accept that.
        val broadcast_info: BroadcastInfo? = Serializer.read<BroadcastInfo>(parcel, BroadcastInfo::class.java) as BroadcastInfo?
        obj.broadcastInfo = broadcast_info
        val collection_info: CollectionInfo? = Serializer.read<CollectionInfo>(parcel, CollectionInfo::class.java) as CollectionInfo?
        obj.collectionInfo = collection_info
        // Three Booleans are read in a row, in the order isError, isExtraInfoRequestFailed,
        // isPaid. Swapping any two would assign values to the wrong flags without an error,
        // because all three are the same type.
        val is_error: Boolean = parcel.readBoolean()
            obj.isError = is_error
        val is_extra_info_request_failed: Boolean = parcel.readBoolean()
        obj.isExtraInfoRequestFailed = is_extra_info_request_failed
        val is_paid: Boolean = parcel.readBoolean()
            obj.isPaid = is_paid
        // purchase sits between isPaid and purchaseExpired in the stream, so it must be read at
        // this exact point.
        val purchase: IviPurchase? = Serializer.read<IviPurchase>(parcel, IviPurchase::class.java) as IviPurchase?
            obj.purchase = purchase
        val purchase_expired: Boolean = parcel.readBoolean()
            obj.purchaseExpired = purchase_expired
        val season: PurchasedSeason? = Serializer.read<PurchasedSeason>(parcel, PurchasedSeason::class.java) as PurchasedSeason?
        obj.season = season
    }

    @Throws(Exception::class)
    public override fun write(obj: Any, parcel: Parcel) {
        obj as ChatPaymentModel
        Serializer.write<BroadcastInfo?>(parcel, obj.broadcastInfo, BroadcastInfo::class.java)
        Serializer.write<CollectionInfo?>(parcel, obj.collectionInfo, CollectionInfo::class.java)
        parcel.writeBoolean(obj.isError)
        parcel.writeBoolean(obj.isExtraInfoRequestFailed)
        parcel.writeBoolean(obj.isPaid)
        Serializer.write<IviPurchase?>(parcel, obj.purchase, IviPurchase::class.java)
        parcel.writeBoolean(obj.purchaseExpired)
        Serializer.write<PurchasedSeason?>(parcel, obj.season, PurchasedSeason::class.java)
    }

    @Throws(Exception::class)
    public override fun read(key: String?, obj: Any, jp: JsonParser, ctxt: JsonNode): Boolean {
        obj as ChatPaymentModel
        // key is nullable here, and a null key falls through to else and returns false. Nested
        // objects are built by JacksonJsoner.readObject with the target class, and the Booleans
        // come from JacksonJsoner.tryParseBoolean.
        when (key) {
            "broadcastInfo" -> obj.broadcastInfo = (JacksonJsoner.readObject(jp, ctxt, BroadcastInfo::class.java) as BroadcastInfo?)
            "collectionInfo" -> obj.collectionInfo = (JacksonJsoner.readObject(jp, ctxt, CollectionInfo::class.java) as CollectionInfo?)
            "isError" -> obj.isError = JacksonJsoner.tryParseBoolean(jp)
            "isExtraInfoRequestFailed" -> obj.isExtraInfoRequestFailed = JacksonJsoner.tryParseBoolean(jp)
            "isPaid" -> obj.isPaid = JacksonJsoner.tryParseBoolean(jp)
            "purchase" -> obj.purchase = (JacksonJsoner.readObject(jp, ctxt, IviPurchase::class.java) as IviPurchase?)
            "purchaseExpired" -> obj.purchaseExpired = JacksonJsoner.tryParseBoolean(jp)
            "season" -> obj.season = (JacksonJsoner.readObject(jp, ctxt, PurchasedSeason::class.java) as PurchasedSeason?)
            else -> return false
        }
        return true
    }

    public override fun clone(base: Any): ChatPaymentModel {
        base as ChatPaymentModel
        val clone: ChatPaymentModel = ChatPaymentModel()

        // Each nested object is passed through Copier.cloneObject with its class, and the four
        // Booleans are copied by value.
        clone.broadcastInfo = Copier.cloneObject<BroadcastInfo?>(BroadcastInfo::class.java, base.broadcastInfo)
        clone.collectionInfo = Copier.cloneObject<CollectionInfo?>(CollectionInfo::class.java, base.collectionInfo)
        clone.isError = base.isError
        clone.isExtraInfoRequestFailed = base.isExtraInfoRequestFailed
        clone.isPaid = base.isPaid
        clone.purchase = Copier.cloneObject<IviPurchase?>(IviPurchase::class.java, base.purchase)
        clone.purchaseExpired = base.purchaseExpired
        clone.season = Copier.cloneObject<PurchasedSeason?>(PurchasedSeason::class.java, base.season)
        return clone
    }

    public override fun getFieldsParameter(): String? {
        return null
    }

    public override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        lhs as ChatPaymentModel
        rhs as ChatPaymentModel
        // Kotlin == on the nullable nested objects treats two nulls as equal and otherwise calls
        // their own equals. The casts throw ClassCastException if either side is another type.
        return lhs.broadcastInfo == rhs.broadcastInfo &&
                lhs.collectionInfo == rhs.collectionInfo &&
                lhs.isError == rhs.isError &&
                lhs.isExtraInfoRequestFailed == rhs.isExtraInfoRequestFailed &&
                lhs.isPaid == rhs.isPaid &&
                lhs.purchase == rhs.purchase &&
                lhs.purchaseExpired == rhs.purchaseExpired &&
                lhs.season == rhs.season
    }

    public override fun hashCode(obj: BaseValue): Int {
        obj as ChatPaymentModel
        var result: Int = 1
        // Each field is folded in as 31*result + fieldHash, with 0 for null and 1231 or 1237 for
        // true or false. For example, with both info objects null the result is 31 and then 961,
        // and isError false then makes it 961*31+1237 = 31028.
        result = 31 * result + (obj.broadcastInfo?.hashCode() ?: 0)
        result = 31 * result + (obj.collectionInfo?.hashCode() ?: 0)
        result = 31 * result + (if (obj.isError) 1231 else 1237)
        result = 31 * result + (if (obj.isExtraInfoRequestFailed) 1231 else 1237)
        result = 31 * result + (if (obj.isPaid) 1231 else 1237)
        result = 31 * result + (obj.purchase?.hashCode() ?: 0)
        result = 31 * result + (if (obj.purchaseExpired) 1231 else 1237)
        result = 31 * result + (obj.season?.hashCode() ?: 0)
        return result
    }

    public override fun getCurrentVersion(): Int {
        return -624202532
    }
}
