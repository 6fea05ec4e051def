/*
 * Represents one block of a page and fills itself from a JsonableReader through CustomJsonable.
 * read sets the fields in a fixed order. It resolves the type token to an enum entry before it
 * reaches request_params, because the type picks how that key is parsed: as
 * UnfinishedRequestParams, as PromoRequestParams or as a plain string map. Blocks can nest, since
 * items holds blocks of this same class.
 */
package ru.valvonex.models.papirus.basicpage

import kotlin.jvm.JvmField

import ru.valvonex.mapping.CustomJsonable
import ru.valvonex.mapping.JsonableReader
import ru.valvonex.mapping.JsonableWriter
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.GrootDetails
import ru.valvonex.models.GrootParams
import ru.valvonex.models.UnfinishedRequestParams
import ru.valvonex.models.content.Branding
import ru.valvonex.models.papirus.PapirusBaseImage
import ru.valvonex.models.promo.PromoRequestParams
import ru.valvonex.processor.Value

class BasicPageBlock : BaseValue(), CustomJsonable {

    @JvmField
    @Value(jsonKey = "id")
    var id: Int = 0

    @JvmField
    @Value(jsonKey = "type")
    var type: BasicPageBlockType? = null

    @JvmField
    @Value(jsonKey = "hydra_block_logic")
    var hydraBlockLogic: String? = null

    /**
     * read fills this only when type is neither AUDIO_UNFINISHED nor PROMO, and that includes a
     * null type.
     */
    @JvmField
    @Value(jsonKey = "request_params")
    var requestParams: Map<String, String>? = null

    @JvmField
    @Value(jsonKey = "groot_params")
    var grootParams: GrootParams? = null

    @JvmField
    @Value(jsonKey = "title")
    var title: String? = null

    @JvmField
    @Value(jsonKey = "subtitle")
    var subtitle: Array<String>? = null

    @JvmField
    @Value(jsonKey = "items")
    var items: Array<BasicPageBlock>? = null

    @JvmField
    @Value(jsonKey = "branding")
    var branding: Branding? = null

    @JvmField
    @Value(jsonKey = "groot_details")
    var grootDetails: GrootDetails? = null

    @JvmField
    var promoRequestParams: PromoRequestParams? = null
    @JvmField
    var unfinishedRequestParams: UnfinishedRequestParams? = null

    @JvmField
    @Value(jsonKey = "version")
    var version: Int? = null

    @JvmField
    @Value(jsonKey = "explanation_image")
    var explanationImage: PapirusBaseImage? = null

    @JvmField
    @Value(jsonKey = "groot_identifier")
    var grootIdentifier: String? = null

    @JvmField
    @Value(jsonKey = "hru")
    var hru: String? = null

    @JvmField
    @Value(jsonKey = "is_empty")
    var isEmpty: Boolean? = null

    @JvmField
    @Value(jsonKey = "limit")
    var limit: Int? = null

    override fun read(reader: JsonableReader) {
        id = reader.readInt(0, "id")
        title = reader.readString("title")
        subtitle = reader.readStringArray()

        val typeToken = reader.readString("type")
        // The match ignores case, so "PROMO" and "promo" both give PROMO. A null or unmatched
        // token leaves type null, and the when below then sends request_params to the string-map
        // branch.
        type = BasicPageBlockType.entries.firstOrNull { it.token.equals(typeToken, ignoreCase = true) }
        limit = reader.readInt(0, "limit")
        grootParams = reader.readObject(GrootParams::class.java, "groot_params")
        grootDetails = reader.readObject(GrootDetails::class.java, "groot_details")
        version = reader.readInt(1, "version")
        branding = reader.readObject(Branding::class.java, "branding")
        explanationImage = reader.readObject(PapirusBaseImage::class.java, "explanation_image")
        // Each item is read as a BasicPageBlock, so a block tree of any depth comes from one call.
        items = reader.readObjectArray(BasicPageBlock::class.java, "items")
        hydraBlockLogic = reader.readString("hydra_block_logic")
        grootIdentifier = reader.readString("groot_identifier")
        hru = reader.readString("hru")
        isEmpty = reader.readBoolean("is_empty")
        // This has to run after type is assigned. The single request_params key goes into exactly
        // one of three fields, and the other two keep whatever they held before, which is null on
        // a fresh instance.
        when (type) {
            BasicPageBlockType.AUDIO_UNFINISHED -> unfinishedRequestParams =
                reader.readObject(UnfinishedRequestParams::class.java, "request_params")

            BasicPageBlockType.PROMO -> promoRequestParams =
                reader.readObject(PromoRequestParams::class.java, "request_params")

            else -> requestParams = reader.readStringMap()
        }
    }

    override fun write(writer: JsonableWriter) {}

    companion object
}
