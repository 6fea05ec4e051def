/*
 * Holds one promotional banner read from JSON. Plain fields map by key, while read fills at most
 * one typed view of object_info, chosen by type, or the two season numbers for a season
 * description. The isX checks pair a type string with that object, so they hold only after read
 * has filled it. afterRead then passes the audit URLs and link through
 * AuditUtils.replaceRandomParam. Equality and hash rest on id and type alone, and write emits only
 * objectInfo.
 */
package ru.valvonex.models.promo

import com.fasterxml.jackson.databind.JsonNode
import kotlin.jvm.JvmField
import org.json.JSONException
import ru.valvonex.mapping.CustomAfterRead
import ru.valvonex.mapping.CustomJsonable
import ru.valvonex.mapping.JsonableReader
import ru.valvonex.mapping.JsonableWriter
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.AdditionalData
import ru.valvonex.models.Control
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.PromoCatalogFilters
import ru.valvonex.models.content.UserlistContent
import ru.valvonex.processor.Value
import ru.valvonex.utils.Assert
import ru.valvonex.utils.AuditUtils

class Promo : BaseValue(), CustomJsonable, CustomAfterRead {
    @Value
    var additionalData: AdditionalData? = null

    /**
     * content id (if banner for a content)
     */
    @Value(jsonKey = "object_id")
    var objectId: Int = 0

    /**
     * object with data about banner
     */
    @Value(jsonKey = "object_info")
    var objectInfo: PromoObjectInfo? = null

    @JvmField
    @Value
    var objectInfoCollectionInfo: CollectionInfo? = null
    // если обьект в object_info collection, то хранится тут

    @Value
    var objectInfoPromoCatalogFilters: PromoCatalogFilters? = null
    // аналогично для каталоги с фильтрами

    @JvmField
    @Value
    var objectInfoUserListContent: UserlistContent? = null
    // аналогично для контента и компиляции

    @Value(jsonKey = "autoplay")
    var autoplay: Boolean = false

    /**
     * Stays -1 unless read sees type compilation_season_description, then takes object_info.season
     * through Jackson's asInt, which yields 0 for a non-numeric node.
     */
    @Value
    var seasonNumber = -1

    /**
     * Likewise -1 until read takes object_info.compilation_id for a season description.
     */
    @Value
    var seasonCompilationId = -1

    @Value(jsonKey = "main_action")
    var mainAction: Control? = null

    @Value(jsonKey = "description")
    var description: String? = null

    @Value(jsonKey = "link")
    var link: String? = null

    @Value(jsonKey = "images")
    var images: Array<PromoImage>? = null

    @Value(jsonKey = "synopsis")
    var synopsis: String? = null

    /**
     * Chooses which object read builds from object_info, and so which isX check can return true.
     */
    @Value(jsonKey = "type")
    var type: String? = null

    @Value(jsonKey = "title")
    var title: String? = null

    /**
     * With type, the only field equals and hashCode look at, so two promos that differ in anything
     * else still count as equal.
     */
    @JvmField
    @Value(jsonKey = "id")
    var id: Int = 0

    /**
     * Entries are rewritten in place by afterRead, the same as pxAudit.
     */
    @Value(jsonKey = "click_audit")
    var clickAudit: Array<String>? = null

    @Value(jsonKey = "px_audit")
    var pxAudit: Array<String>? = null

    /** The age restriction of the promoted content, -1 without object info. */
    fun getRestrict(): Int = objectInfo?.restrict ?: -1

    /** The first of its images in that content format (e.g. "MobilePromo-1536x468"), null when none is. */
    fun getImage(contentFormat: String?): PromoImage? = images?.firstOrNull { it.content_format == contentFormat }

    /** An ad banner: a plain or an action promo, told by its type alone. */
    fun isAdvertisement(): Boolean = type == "mobile_promo" || type == "mobile_promo_action"

    /**
     * The checks by type below also need the object that read fills for that type, so a promo of
     * the right type whose object_info was not read counts as false; the season needs none.
     */
    fun isAction(): Boolean = objectInfo != null && type == "mobile_promo_action"

    fun isContentOrCompilation(): Boolean =
        objectInfoUserListContent != null && (type == "content" || type == "compilation")

    fun isCollection(): Boolean = objectInfoCollectionInfo != null && type == "collection"

    fun isSeason(): Boolean = type == "compilation_season_description"

    fun isMobileCatalogFilters(): Boolean = objectInfoPromoCatalogFilters != null && type == "mobile_catalog_filters"

    /**
     * Each entry of pxAudit and clickAudit, and then link, is replaced by the result of
     * AuditUtils.replaceRandomParam; a null array or link is skipped and an empty array changes
     * nothing.
     */
    override fun afterRead() {
        if (pxAudit != null) {
            for (i in pxAudit!!.indices) {
                pxAudit!![i] = AuditUtils.replaceRandomParam(pxAudit!![i])
            }
        }
        if (clickAudit != null) {
            for (i in clickAudit!!.indices) {
                clickAudit!![i] = AuditUtils.replaceRandomParam(clickAudit!![i])
            }
        }
        if (link != null) {
            link = AuditUtils.replaceRandomParam(link!!)
        }
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false

        val promo = o as Promo

        if (id != promo.id) return false
        return if (type != null) type == promo.type else promo.type == null
    }

    /**
     * Matches equals by hashing only id and type, e.g. id 7 with a null type gives 31 * 7 + 0 =
     * 217.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + if (type != null) type.hashCode() else 0
        return result
    }

    override fun read(reader: JsonableReader) {
        val data = reader.mData
        // Cleared first, so a repeated read whose type has changed keeps no object from an earlier
        // read.
        objectInfoCollectionInfo = null
        objectInfoPromoCatalogFilters = null
        objectInfoUserListContent = null
        try {
            // Only content, compilation, collection and mobile_catalog_filters build an object,
            // and the season type sets two ints; any other or null type leaves all three objects
            // null.
            if (type == "content" || type == "compilation") {
                objectInfoUserListContent = reader.readObject(UserlistContent::class.java, "object_info") as UserlistContent?
            } else if (type == "compilation_season_description") {
                // Reads the raw node directly, so data must be a JsonNode holding object_info with
                // both keys.
                seasonCompilationId = (data as JsonNode).get("object_info").get("compilation_id").asInt()
                seasonNumber = (data as JsonNode).get("object_info").get("season").asInt()
            } else if (type == "collection") {
                objectInfoCollectionInfo = reader.readObject(CollectionInfo::class.java, "object_info") as CollectionInfo?
            } else if (type == "mobile_catalog_filters") {
                objectInfoPromoCatalogFilters = reader.readObject(PromoCatalogFilters::class.java, "object_info") as PromoCatalogFilters?
            }
        } catch (e: Exception) {
            // Any failure, such as a missing key or data of another type, is reported without
            // rethrowing; fields assigned before the throw keep their new values.
            Assert.nonFatal(e)
        }
    }

    @Throws(JSONException::class)
    override fun write(writer: JsonableWriter) {
        // Only objectInfo is written here, under object_info.
        writer.writeObject(objectInfo, "object_info")
    }

    companion object
}
