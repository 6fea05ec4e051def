/*
 * Models one promo entry: its ids, banner texts and images, audit string arrays, and one nullable
 * field per kind of payload object. The type field picks which payload field getObjectInfo
 * returns, so callers reach the payload through the shared ObjectInfo interface instead of
 * checking each field. Only the field matching type is read; the others are ignored even when
 * filled.
 */
package ru.valvonex.models.promo

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.promo.objectinfo.ClientActionObjectInfo
import ru.valvonex.models.promo.objectinfo.CollectionObjectInfo
import ru.valvonex.models.promo.objectinfo.CompilationObjectInfo
import ru.valvonex.models.promo.objectinfo.ObjectInfo
import ru.valvonex.models.promo.objectinfo.SeasonObjectInfo
import ru.valvonex.models.promo.objectinfo.SportBroadcastObjectInfo
import ru.valvonex.models.promo.objectinfo.VideoObjectInfo
import ru.valvonex.processor.Value

class PromoInfo : BaseValue() {
    /**
     * Decides which payload field getObjectInfo returns; when it is null, getObjectInfo returns
     * null.
     */
    @Value
    @JvmField
    var type: PromoType? = null

    @Value
    @JvmField
    var id: Int? = null

    @Value(jsonKey = "promo_id")
    @JvmField
    var promoId: Int? = null

    @Value(jsonKey = "object_id")
    @JvmField
    var objectId: Int? = null

    /**
     * "картинка для баннера"
     */
    @Value
    @JvmField
    var images: Array<PromoImage>? = null

    @Value
    @JvmField
    var title: String? = null

    @Value
    @JvmField
    var synopsis: String? = null

    /**
     * "аннотация"
     */
    @Value
    @JvmField
    var description: String? = null

    @Value
    @JvmField
    var link: String? = null

    /**
     * позиция в списке рекомендуемого
     */
    @Value
    @JvmField
    var position: Int? = null

    @Value(jsonKey = "text_color")
    @JvmField
    var textColor: String? = null

    @Value(jsonKey = "is_hidden_title")
    @JvmField
    var isHiddenTitle: Boolean? = null

    @Value(jsonKey = "main_action")
    @JvmField
    var mainAction: PromoMainAction? = null

    /**
     * Both audit fields are nullable string arrays and stay null unless set.
     */
    @Value(jsonKey = "click_audit")
    @JvmField
    var clickAudit: Array<String>? = null

    @Value(jsonKey = "px_audit")
    @JvmField
    var pxAudit: Array<String>? = null

    /**
     * Each payload field from here on implements ObjectInfo and pairs with one PromoType entry.
     */
    @Value(jsonKey = "client_action")
    @JvmField
    var clientAction: ClientActionObjectInfo? = null

    @Value
    @JvmField
    var collection: CollectionObjectInfo? = null

    @Value
    @JvmField
    var content: VideoObjectInfo? = null

    @Value
    @JvmField
    var compilation: CompilationObjectInfo? = null

    @Value(jsonKey = "sport_broadcast")
    @JvmField
    var sportBroadcast: SportBroadcastObjectInfo? = null

    @Value
    @JvmField
    var season: SeasonObjectInfo? = null

    /**
     * Maps type to its matching field: SEASON returns season, and CONTENT returns content, which
     * can still be null if that object was never set. All six PromoType entries have a branch, so
     * else only catches a null type.
     */
    fun getObjectInfo(): ObjectInfo? {
        return when (type) {
            PromoType.COLLECTION -> {
                collection
            }
            PromoType.COMPILATION -> {
                compilation
            }
            PromoType.CONTENT -> {
                content
            }
            PromoType.SEASON -> {
                season
            }
            PromoType.SPORT_BROADCAST -> {
                sportBroadcast
            }
            PromoType.CLIENT_ACTION -> {
                clientAction
            }
            else -> null
        }
    }
}
