/*
 * Maps PaymentInitData objects in the same shape as PaymentInfoObjectMap: instance and array
 * creation, copying, Parcel write and read, JSON key reading, and field-by-field equality and
 * hashing. Twenty-five fields travel through the Parcel in one fixed order shared by write and
 * read, so both methods must change together. subscriptionChildIds is an IntArray, and it gets
 * content-based copying, equality and hashing rather than reference handling. currentPsAccountId
 * and isNewPsMethodSelected are copied through Copier with their boxed classes. JSON input is
 * matched by key name, so the order of its branches is free.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.Objects

import ru.valvonex.constants.NavigationContext
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.screen.initdata.PaymentInitData

/**
 * The annotation comes from androidx.compose.runtime.internal. The class itself holds no fields,
 * so an instance keeps no state between calls.
 */
@StabilityInferred(parameters = 0)
class PaymentInitDataObjectMap : ObjectMap<PaymentInitData> {
    /**
     * Returns a PaymentInitData-typed array of count null slots; a negative count throws
     * NegativeArraySizeException.
     */
    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<PaymentInitData>(count)
    }

    override fun create(): PaymentInitData {
        return PaymentInitData()
    }

    /**
     * Returns null where PaymentInfoObjectMap returns a key list, so this type supplies no field
     * list.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Fixed value returned unchanged; nothing in this class reads it.
     */
    override fun getCurrentVersion(): Int {
        return 1483120737
    }

    /**
     * Builds a fresh instance and assigns most fields directly, so strings and enums share the
     * source's references. Three fields get special handling, marked on their own lines.
     */
    override fun clone(`object`: Any): PaymentInitData {
        val src = `object` as PaymentInitData
        val dst = PaymentInitData()
        dst.contentId = src.contentId
        dst.contentType = src.contentType
        // Passed to Copier with the boxed java.lang.Long class (javaObjectType), not the primitive
        // long class; isNewPsMethodSelected below is handled the same way with java.lang.Boolean.
        dst.currentPsAccountId = Copier.cloneObject(Long::class.javaObjectType, src.currentPsAccountId)
        dst.desiredSubscriptionTitle = src.desiredSubscriptionTitle
        dst.displayedContentQuality = src.displayedContentQuality
        dst.displayedContentTitle = src.displayedContentTitle
        dst.duration = src.duration
        dst.hideNavigation = src.hideNavigation
        dst.isAmountExceed = src.isAmountExceed
        dst.isBind = src.isBind
        dst.goToMainScreen = src.goToMainScreen
        dst.isNewPsMethodSelected = Copier.cloneObject(Boolean::class.javaObjectType, src.isNewPsMethodSelected)
        dst.isOneClickFlow = src.isOneClickFlow
        dst.isOneClickPurchase = src.isOneClickPurchase
        dst.isPopup = src.isPopup
        dst.isTrial = src.isTrial
        dst.navigationContext = src.navigationContext
        dst.ownershipType = src.ownershipType
        dst.posterUrl = src.posterUrl
        dst.psKey = src.psKey
        dst.quality = src.quality
        dst.skipPincode = src.skipPincode
        // copyOf gives the copy its own array of the same length. For example, [4, 7] becomes a
        // separate [4, 7], so later edits to one array don't show in the other. The ?. call keeps
        // a null array null.
        dst.subscriptionChildIds = src.subscriptionChildIds?.copyOf()
        dst.subscriptionId = src.subscriptionId
        dst.type = src.type
        return dst
    }

    /**
     * Fills an existing instance. The 25 reads must follow write's order exactly, because the
     * Parcel holds unnamed values. The run of nine booleans makes a misordering easy to miss,
     * since swapped reads still yield valid booleans and only the field contents change.
     */
    override fun read(`object`: Any, `in`: Parcel) {
        val dst = `object` as PaymentInitData
        dst.contentId = `in`.readInt()
        dst.contentType = Serializer.readEnum(`in`, ObjectType::class.java)
        dst.currentPsAccountId = `in`.readLong()
        dst.desiredSubscriptionTitle = `in`.readString()
        dst.displayedContentQuality = `in`.readString()
        dst.displayedContentTitle = `in`.readString()
        dst.duration = `in`.readInt()
        dst.hideNavigation = `in`.readBoolean()
        dst.isAmountExceed = `in`.readBoolean()
        dst.isBind = `in`.readBoolean()
        dst.goToMainScreen = `in`.readBoolean()
        dst.isNewPsMethodSelected = `in`.readBoolean()
        dst.isOneClickFlow = `in`.readBoolean()
        dst.isOneClickPurchase = `in`.readBoolean()
        dst.isPopup = `in`.readBoolean()
        dst.isTrial = `in`.readBoolean()
        dst.navigationContext = Serializer.readEnum(`in`, NavigationContext::class.java)
        dst.ownershipType = Serializer.readEnum(`in`, OwnershipType::class.java)
        dst.posterUrl = `in`.readString()
        dst.psKey = Serializer.readEnum(`in`, PsKey::class.java)
        dst.quality = Serializer.readEnum(`in`, Quality::class.java)
        dst.skipPincode = `in`.readBoolean()
        // Length and elements are decoded by Serializer.readIntArray, the counterpart of
        // Serializer.writeIntArray in write.
        dst.subscriptionChildIds = Serializer.readIntArray(`in`)
        dst.subscriptionId = `in`.readInt()
        // The nested enum PaymentInitData.Type is the last value in the stream, matching the final
        // writeEnum in write.
        dst.type = Serializer.readEnum(`in`, PaymentInitData.Type::class.java)
    }

    /**
     * Emits values in the single order that read expects. Enums and the int array go through
     * Serializer helpers, so their encoding stays paired with readEnum and readIntArray.
     */
    override fun write(o: Any, out: Parcel) {
        val src = o as PaymentInitData
        out.writeInt(src.contentId)
        Serializer.writeEnum(out, src.contentType)
        out.writeLong(src.currentPsAccountId)
        out.writeString(src.desiredSubscriptionTitle)
        out.writeString(src.displayedContentQuality)
        out.writeString(src.displayedContentTitle)
        out.writeInt(src.duration)
        out.writeBoolean(src.hideNavigation)
        out.writeBoolean(src.isAmountExceed)
        out.writeBoolean(src.isBind)
        out.writeBoolean(src.goToMainScreen)
        out.writeBoolean(src.isNewPsMethodSelected)
        out.writeBoolean(src.isOneClickFlow)
        out.writeBoolean(src.isOneClickPurchase)
        out.writeBoolean(src.isPopup)
        out.writeBoolean(src.isTrial)
        Serializer.writeEnum(out, src.navigationContext)
        Serializer.writeEnum(out, src.ownershipType)
        out.writeString(src.posterUrl)
        Serializer.writeEnum(out, src.psKey)
        Serializer.writeEnum(out, src.quality)
        out.writeBoolean(src.skipPincode)
        Serializer.writeIntArray(out, src.subscriptionChildIds)
        out.writeInt(src.subscriptionId)
        Serializer.writeEnum(out, src.type)
    }

    /**
     * Stores the value for one camelCase key and returns true; any other key falls through to
     * false and leaves the instance unchanged. Ints, longs and booleans go through JacksonJsoner's
     * tryParse helpers, strings take the parser's text value, and enums are resolved from that
     * text by readEnum. root is never used here, since no field is a nested object.
     */
    override fun read(key: String, `object`: Any, jp: JsonParser, root: JsonNode): Boolean {
        val dst = `object` as PaymentInitData
        when (key) {
            "contentId" -> {
                dst.contentId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "contentType" -> {
                dst.contentType = JacksonJsoner.readEnum(ObjectType::class.java, jp.valueAsString)
                return true
            }
            "currentPsAccountId" -> {
                dst.currentPsAccountId = JacksonJsoner.tryParseLong(jp)
                return true
            }
            "desiredSubscriptionTitle" -> {
                dst.desiredSubscriptionTitle = jp.valueAsString
                return true
            }
            "displayedContentQuality" -> {
                dst.displayedContentQuality = jp.valueAsString
                return true
            }
            "displayedContentTitle" -> {
                dst.displayedContentTitle = jp.valueAsString
                return true
            }
            "duration" -> {
                dst.duration = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "hideNavigation" -> {
                dst.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isAmountExceed" -> {
                dst.isAmountExceed = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isBind" -> {
                dst.isBind = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "goToMainScreen" -> {
                dst.goToMainScreen = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isNewPsMethodSelected" -> {
                dst.isNewPsMethodSelected = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isOneClickFlow" -> {
                dst.isOneClickFlow = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isOneClickPurchase" -> {
                dst.isOneClickPurchase = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isPopup" -> {
                dst.isPopup = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "isTrial" -> {
                dst.isTrial = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "navigationContext" -> {
                dst.navigationContext = JacksonJsoner.readEnum(NavigationContext::class.java, jp.valueAsString)
                return true
            }
            "ownershipType" -> {
                dst.ownershipType = JacksonJsoner.readEnum(OwnershipType::class.java, jp.valueAsString)
                return true
            }
            "posterUrl" -> {
                dst.posterUrl = jp.valueAsString
                return true
            }
            "psKey" -> {
                dst.psKey = JacksonJsoner.readEnum(PsKey::class.java, jp.valueAsString)
                return true
            }
            "quality" -> {
                dst.quality = JacksonJsoner.readEnum(Quality::class.java, jp.valueAsString)
                return true
            }
            "skipPincode" -> {
                dst.skipPincode = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "subscriptionChildIds" -> {
                // Reads the whole JSON array through JacksonJsoner.readIntArray rather than a
                // single scalar value.
                dst.subscriptionChildIds = JacksonJsoner.readIntArray(jp)
                return true
            }
            "subscriptionId" -> {
                dst.subscriptionId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "type" -> {
                dst.type = JacksonJsoner.readEnum(PaymentInitData.Type::class.java, jp.valueAsString)
                return true
            }
        }
        return false
    }

    /**
     * Both arguments are cast, so a value of another type throws ClassCastException. Each field is
     * checked in turn, and the method returns false at the first mismatch. Strings, enums and the
     * boxed values compare through Kotlin's null-safe ==.
     */
    override fun equals(left: BaseValue, right: Any): Boolean {
        val l = left as PaymentInitData
        val r = right as PaymentInitData
        if (l.contentId != r.contentId) {
            return false
        }
        if (l.contentType != r.contentType) {
            return false
        }
        if (l.currentPsAccountId != r.currentPsAccountId) {
            return false
        }
        if (l.desiredSubscriptionTitle != r.desiredSubscriptionTitle) {
            return false
        }
        if (l.displayedContentQuality != r.displayedContentQuality) {
            return false
        }
        if (l.displayedContentTitle != r.displayedContentTitle) {
            return false
        }
        if (l.duration != r.duration) {
            return false
        }
        if (l.hideNavigation != r.hideNavigation) {
            return false
        }
        if (l.isAmountExceed != r.isAmountExceed) {
            return false
        }
        if (l.isBind != r.isBind) {
            return false
        }
        if (l.goToMainScreen != r.goToMainScreen) {
            return false
        }
        if (l.isNewPsMethodSelected != r.isNewPsMethodSelected) {
            return false
        }
        if (l.isOneClickFlow != r.isOneClickFlow) {
            return false
        }
        if (l.isOneClickPurchase != r.isOneClickPurchase) {
            return false
        }
        if (l.isPopup != r.isPopup) {
            return false
        }
        if (l.isTrial != r.isTrial) {
            return false
        }
        if (l.navigationContext != r.navigationContext) {
            return false
        }
        if (l.ownershipType != r.ownershipType) {
            return false
        }
        if (l.posterUrl != r.posterUrl) {
            return false
        }
        if (l.psKey != r.psKey) {
            return false
        }
        if (l.quality != r.quality) {
            return false
        }
        if (l.skipPincode != r.skipPincode) {
            return false
        }
        // contentEquals compares element by element and treats two null arrays as equal. Separate
        // arrays [1, 2] and [1, 2] therefore match, whereas == on arrays would compare references
        // only.
        if (!l.subscriptionChildIds.contentEquals(r.subscriptionChildIds)) {
            return false
        }
        if (l.subscriptionId != r.subscriptionId) {
            return false
        }
        return if (l.type != r.type) {
            false
        } else true
    }

    /**
     * Uses the 31-multiplier scheme seeded with contentId + 31, and Int overflow wraps silently.
     * For example, contentId 10 gives 41, then a null contentType gives 31 * 41 + 0 = 1271. Plain
     * booleans add 1231 or 1237. isNewPsMethodSelected goes through Objects.hashCode, which gives
     * the same 1231 or 1237 for a non-null Boolean and 0 for null.
     */
    override fun hashCode(`object`: BaseValue): Int {
        val `val` = `object` as PaymentInitData
        var result = `val`.contentId + 31
        result = 31 * result + Objects.hashCode(`val`.contentType)
        // Hashed through Objects.hashCode rather than toInt(), so java.lang.Long.hashCode folds
        // the high and low 32 bits together. For 4294967297 this yields 0, where toInt() would
        // give 1.
        result = 31 * result + Objects.hashCode(`val`.currentPsAccountId)
        result = 31 * result + Objects.hashCode(`val`.desiredSubscriptionTitle)
        result = 31 * result + Objects.hashCode(`val`.displayedContentQuality)
        result = 31 * result + Objects.hashCode(`val`.displayedContentTitle)
        result = 31 * result + `val`.duration
        result = 31 * result + (if (`val`.hideNavigation) 1231 else 1237)
        result = 31 * result + (if (`val`.isAmountExceed) 1231 else 1237)
        result = 31 * result + (if (`val`.isBind) 1231 else 1237)
        result = 31 * result + (if (`val`.goToMainScreen) 1231 else 1237)
        result = 31 * result + Objects.hashCode(`val`.isNewPsMethodSelected)
        result = 31 * result + (if (`val`.isOneClickFlow) 1231 else 1237)
        result = 31 * result + (if (`val`.isOneClickPurchase) 1231 else 1237)
        result = 31 * result + (if (`val`.isPopup) 1231 else 1237)
        result = 31 * result + (if (`val`.isTrial) 1231 else 1237)
        result = 31 * result + Objects.hashCode(`val`.navigationContext)
        result = 31 * result + Objects.hashCode(`val`.ownershipType)
        result = 31 * result + Objects.hashCode(`val`.posterUrl)
        result = 31 * result + Objects.hashCode(`val`.psKey)
        result = 31 * result + Objects.hashCode(`val`.quality)
        result = 31 * result + (if (`val`.skipPincode) 1231 else 1237)
        // Arrays.hashCode is content-based, which keeps it consistent with the contentEquals check
        // in equals; a null array hashes to 0.
        result = 31 * result + Arrays.hashCode(`val`.subscriptionChildIds)
        result = 31 * result + `val`.subscriptionId
        result = 31 * result + Objects.hashCode(`val`.type)
        return result
    }
}
