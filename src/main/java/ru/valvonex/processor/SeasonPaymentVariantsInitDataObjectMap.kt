/*
 * Gives the mapping framework one handler for SeasonPaymentVariantsInitData. Seven fields come in
 * through the constructor, and hideNavigation and isPopup are set afterwards. clone rebuilds the
 * object through that constructor and then copies the two flags. equals and hashCode cover all
 * nine fields, but the Parcel methods and the JSON read handle only hideNavigation and isPopup. A
 * value moved through either wire form therefore keeps, for the seven constructor fields, whatever
 * the receiving instance already held.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.models.screen.initdata.SeasonPaymentVariantsInitData

/**
 * Maps SeasonPaymentVariantsInitData to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class SeasonPaymentVariantsInitDataObjectMap : ObjectMap<SeasonPaymentVariantsInitData> {
    override fun create(): Any = SeasonPaymentVariantsInitData()

    override fun createArray(size: Int): Array<SeasonPaymentVariantsInitData?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as SeasonPaymentVariantsInitData
        // The constructor arguments are named, so their order here need not follow the class; the
        // four nested values each go through Copier.cloneObject with their own class.
        val c = SeasonPaymentVariantsInitData(
            contentId = o.contentId,
            title = o.title,
            episode = Copier.cloneObject(o.episode, ContentCardEpisode::class.java),
            season = Copier.cloneObject(o.season, ContentCardSeason::class.java),
            productOptions = Copier.cloneObject(o.productOptions, ProductOptions::class.java),
            watchTime = Copier.cloneObject(o.watchTime, ContentCardWatchTime::class.java),
            isVideo = o.isVideo,
        )
        // hideNavigation and isPopup are not constructor parameters, so they can only be copied
        // once the instance exists.
        c.hideNavigation = o.hideNavigation
        c.isPopup = o.isPopup
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as SeasonPaymentVariantsInitData
        val other = obj as SeasonPaymentVariantsInitData
        // The nine fields are compared in name order, the same order hashCode folds them in.
        return o.contentId == other.contentId
                && o.episode == other.episode
                && o.hideNavigation == other.hideNavigation
                && o.isPopup == other.isPopup
                && o.isVideo == other.isVideo
                && o.productOptions == other.productOptions
                && o.season == other.season
                && o.title == other.title
                && o.watchTime == other.watchTime
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as SeasonPaymentVariantsInitData
        var result = 1
        // contentId and the three flags use their own hashCode with no null guard, while episode,
        // productOptions, season, title and watchTime go through Objects.hashCode, which yields 0
        // for null.
        result = result * 31 + o.contentId.hashCode()
        result = result * 31 + Objects.hashCode(o.episode)
        result = result * 31 + o.hideNavigation.hashCode()
        result = result * 31 + o.isPopup.hashCode()
        result = result * 31 + o.isVideo.hashCode()
        result = result * 31 + Objects.hashCode(o.productOptions)
        result = result * 31 + Objects.hashCode(o.season)
        result = result * 31 + Objects.hashCode(o.title)
        result = result * 31 + Objects.hashCode(o.watchTime)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as SeasonPaymentVariantsInitData
        // Only the two flags are written, and read restores only these two on obj.
        parcel.writeBoolean(o.hideNavigation)
        parcel.writeBoolean(o.isPopup)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as SeasonPaymentVariantsInitData
        o.hideNavigation = parcel.readBoolean()
        o.isPopup = parcel.readBoolean()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as SeasonPaymentVariantsInitData
        // Only the two flag keys are recognised; keys such as contentId or title return false.
        when (name) {
            "hideNavigation" -> o.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> o.isPopup = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "hideNavigation,isPopup"

    override fun getCurrentVersion(): Int = -1903993812
}
