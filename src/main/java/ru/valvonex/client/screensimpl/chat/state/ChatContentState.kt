/*
 * Holds the display data for one content card in the chat: a title, poster and background URLs,
 * two subtitle lines, an optional footer with its style, error and expiry flags, a collection size
 * and a poster type. Each secondary constructor starts from the empty primary constructor and
 * fills the fields from one kind of source, so every field it does not set keeps its default of
 * null or false. The content, collection and broadcast constructors each set posterType to match
 * their source, so a renderer can switch on it. The field-by-field constructor takes posterType as
 * an argument and defaults it to null.
 */
package ru.valvonex.client.screensimpl.chat.state

import kotlin.jvm.JvmField

import org.joda.time.DateTime

import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.IContent
import ru.valvonex.processor.Value
import ru.valvonex.screenchat.R
import ru.valvonex.tools.StringResourceWrapper

/**
 * Контейнер для данных контента
 */
class ChatContentState() {

    /**
     * Тип постера
     */
    enum class PosterType {
        /**
         * Set by the constructor that builds the card from IContent; COLLECTION and BROADCAST come
         * from the CollectionInfo and BroadcastInfo constructors.
         */
        BROAD_POSTER,
        COLLECTION,
        BROADCAST
    }

    /**
     * Название контента, коллекции либо трансляции
     */

    @Value
    @JvmField
    var title: String? = null

    /**
     * Ссылка на постер
     */

    @Value
    @JvmField
    var posterUrl: String? = null

    /**
     * Ссылка на фоновое изображение
     */

    @Value
    @JvmField
    var backgroundUrl: String? = null

    /**
     *  Первая строка подписи.
     */

    @Value
    @JvmField
    var firstSubtitle: String? = null

    /**
     *  Вторая строка подписи.
     */

    @Value
    @JvmField
    var secondSubtitle: String? = null

    /**
     * текст дополнительной информации
     */

    @Value
    @JvmField
    var footerText: String? = null

    /**
     *  стиль текста дополнительной информации
     */

    @Value
    @JvmField
    var footerStyle: Int? = null


    /**
     * Признак ошибки
     */

    @Value
    @JvmField
    var isError: Boolean = false

    /**
     * Признак истечения срока
     */

    @Value
    @JvmField
    var isExpiring: Boolean = false

    /**
     * Количество видео в коллекции
     */

    @Value
    @JvmField
    var collectionSize: Int? = null

        /**
     * Тип постера
     */

    @Value
    @JvmField
    var posterType: PosterType? = null

    /**
     * Unlike the primary constructor, which leaves collectionSize null, this one defaults it to 0;
     * backgroundUrl is not a parameter here, so it stays null.
     */
    constructor(
        title: String? = null,
        posterUrl: String? = null,
        firstSubtitle: String? = null,
        secondSubtitle: String? = null,
        footerText: String? = null,
        footerStyle: Int? = null,
        isError: Boolean = false,
        isExpiring: Boolean = false,
        posterType: PosterType? = null,
        collectionSize: Int? = 0
    ) : this() {
        this.title = title
        this.posterUrl = posterUrl
        this.firstSubtitle = firstSubtitle
        this.secondSubtitle = secondSubtitle
        this.footerText = footerText
        this.footerStyle = footerStyle
        this.isError = isError
        this.isExpiring = isExpiring
        this.posterType = posterType
        this.collectionSize = collectionSize
    }

    constructor(
        content: IContent,
        purchase: IviPurchase?,
        stringResourceWrapper: StringResourceWrapper,
        timeProvider: TimeProvider
    ) : this() {
        title = content.title
        posterUrl = PosterUtils.getContentPosterUrl(content)
        firstSubtitle = ContentUtils.getMetaInfoWithOneGenreString(stringResourceWrapper, content)
        secondSubtitle = ContentUtils.getEpisodeSeasonRestrictOrDurationRestrictString(stringResourceWrapper, content)

        posterType = PosterType.BROAD_POSTER

        // A footer appears only for a rental, meaning a temporal purchase that is not SVOD; a null
        // purchase or any other purchase leaves footerText null. The end time is formatted as
        // day.month, so an end on 5 March gives "05.03", which fills the rent_till string.
        footerText = purchase?.let {
            if (purchase.isTemporal && !purchase.isSvod) {
                stringResourceWrapper
                    .getString(
                        R.string.rent_till,
                        DateTime(purchase.finish_time)
                            .toString("dd.MM")
                    )
            } else {
                null
            }
        }

        // This style is assigned even when footerText ended up null, so a caller should check the
        // text before showing the footer.
        footerStyle = R.style.broad_poster_status_error
    }

    constructor(
        collectionInfo: CollectionInfo,
        stringResourceWrapper: StringResourceWrapper
    ) : this() {
        title = collectionInfo.title
        posterUrl = collectionInfo.image
        // The first subtitle is a fixed "collection" label, and the item count goes into
        // collectionSize; secondSubtitle and the footer fields stay unset.
        firstSubtitle = stringResourceWrapper.getString(R.string.type_collection)
        collectionSize = collectionInfo.catalog_count
        posterType = PosterType.COLLECTION
    }

    constructor(
        broadcastInfo: BroadcastInfo,
        stringResourceWrapper: StringResourceWrapper
    ) : this() {
        title = broadcastInfo.name
        // The size path segments are passed to PosterUtils exactly as written; title and
        // firstSubtitle both take the broadcast name.
        posterUrl = PosterUtils.getBroadcastTeamsLogoUrl(broadcastInfo, "/856x250/")
        backgroundUrl = PosterUtils.getBroadcastTournamentBackgroundUrl(broadcastInfo, "/960x540/")
        firstSubtitle = broadcastInfo.name
        posterType = PosterType.BROADCAST
    }
}
