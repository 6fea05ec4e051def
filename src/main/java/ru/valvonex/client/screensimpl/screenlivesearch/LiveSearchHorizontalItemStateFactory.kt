/*
 * Turns live search autocomplete results into horizontal card states and builds placeholder cards
 * shown while results load. createLiveSearchHorizontalState passes each result to createItem.
 * createItem reads the result's object type, converts the result to the matching model and fills
 * that kind's title, subtitle, poster, badges and footer; unmatched types keep only id and type.
 * For telecasts it derives a start-time badge by comparing the start with the current time and
 * formatting it in the Europe/Moscow zone. The stub builders and addLineBreak share the object's
 * private constants, and the factory holds no other state.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.R

import java.util.Locale

import kotlin.math.min

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.client.extensions.content.isAudio
import ru.valvonex.client.utils.AudioPosterType
import ru.valvonex.client.utils.PaymentShieldUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.getAudioPoster
import ru.valvonex.client.utils.getAudioPosterUrl
import ru.valvonex.client.utils.TextBadgeUtils
import ru.valvonex.client.utils.TvChannelsUtils
import ru.valvonex.forPoster
import ru.valvonex.models.AutoCompleteObjectType
import ru.valvonex.models.LightAutoComplete
import ru.valvonex.models.screen.PosterFooter
import ru.valvonex.models.screen.state.LiveSearchBlockState
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState
import ru.valvonex.models.screen.state.LiveSearchState
import ru.valvonex.modelutils.CategoriesGenresHolder
import ru.valvonex.models.screen.state.LiveSearchHorizontalState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils

object LiveSearchHorizontalItemStateFactory {

    /** One card per live search result, in the results' order, each built by [createItem]. */
    fun createLiveSearchHorizontalState(
        results: Array<LightAutoComplete>,
        strings: StringResourceWrapper,
        subscriptionController: SubscriptionController,
        timeProvider: TimeProvider,
    ): LiveSearchHorizontalState =
        LiveSearchHorizontalState().apply {
            items = results.map { createItem(it, subscriptionController, strings, timeProvider) }.toTypedArray()
        }
    /**
     * Builds one card inside an apply labelled state, so this@state targets the card while the
     * converted model's own properties are reached unqualified.
     */
    @JvmStatic
    fun createItem(
        item: LightAutoComplete,
        subscriptionController: SubscriptionController,
        stringResourceWrapper: StringResourceWrapper,
        timeProvider: TimeProvider,
    ): LiveSearchHorizontalItemState =
        LiveSearchHorizontalItemState().apply state@{
            // The id comes from the result's hashCode, so equal results give equal ids, while
            // stubs use their own negative range.
            id = item.hashCode()
            type = item.object_type
            when (type) {
                AutoCompleteObjectType.VIDEO, AutoCompleteObjectType.COMPILATION -> {
                    item.toContent().apply {
                        // A missing restrict becomes -1 rather than null.
                        this@state.ageRating = restrict?.toInt() ?: -1
                        this@state.textBadge = TextBadgeUtils.getTextBadge(shields?.forPoster())
                        // Audio content takes the vertical audio poster, and other content uses
                        // the general content poster URL.
                        this@state.posterUrl = if (extra_properties.isAudio()) {
                            getAudioPosterUrl(getAudioPoster(poster_originals, AudioPosterType.VERTICAL))
                        } else {
                            PosterUtils.getContentPosterUrl(this)
                        }
                        this@state.badgeState = PaymentShieldUtils.createSubscriptionBadgeState(this, subscriptionController)
                        this@state.isAudio = extra_properties.isAudio()
                        if (this@state.isAudio) {
                            // Для аудио постеров название переносится на вторую строку, подзаголовок - последний жанр
                            this@state.title = (title ?: "").addLineBreak()
                            // With no genres, or a genre id that CategoriesGenresHolder does not
                            // resolve, the subtitle is an empty string rather than null.
                            this@state.subtitle = genres.lastOrNull()?.let { CategoriesGenresHolder.getGenre(it.toLong())?.title }.orEmpty()
                        } else {
                            this@state.title = this.title
                        }
                    }
                }
                AutoCompleteObjectType.PERSON -> {
                    item.toPerson().apply {
                        this@state.title = this.name.addLineBreak()
                        // The subtitle is the first person type's title, or null when person_types
                        // is empty.
                        this@state.subtitle = if (!ArrayUtils.isEmpty(person_types)) person_types[0].title else null
                        this@state.posterUrl = getAvatar(PosterUtils.getImageCompressionLevel(true))
                    }
                }
                AutoCompleteObjectType.TELECAST -> {
                    item.toTvCast().apply {
                        this@state.title = this.title
                        this@state.posterFooter = PosterFooter(tvchannel_title, 2132020185, "default")
                        // With no start, both startDate and the badge are null, and the badge is
                        // then left unassigned below.
                        val startDate = start?.let { DateTime(it) }
                        val posterPlateTextBadge = if (startDate?.isBeforeNow == true) {
                            // A start already in the past shows the started label instead of a
                            // time.
                            stringResourceWrapper.getString(R.string.landing_was_started)
                        } else {
                            startDate?.let {
                                val secondsToBroadcast = Duration(DateTime.now(), it)
                                val broadcastDate = it.toLocalDate()
                                val isToDay = broadcastDate == LocalDate()
                                val isTomorrow = broadcastDate == LocalDate().plusDays(1)
                                // Tomorrow before 05:00 counts as tonight and takes the today
                                // wording, so a start tomorrow at 03:00 prints as сегодня в 03:00.
                                val isTomorrowNight = isTomorrow && it.hourOfDay < 5
                                // standardMinutes keeps whole minutes only, so 40 minutes 50
                                // seconds gives 40.
                                val secondsToBroadcastMinutes = secondsToBroadcast.standardMinutes
                                val pattern = when {
                                    // A start today and 40 minutes ahead gives через 40 мин. The
                                    // Cyrillic characters are not Joda pattern letters, so they
                                    // print literally.
                                    secondsToBroadcastMinutes < MAX_MINUTES_TO_SHOW_MINUTES && isToDay -> "через $secondsToBroadcastMinutes" + SPACE + STRING_MIN
                                    isToDay || isTomorrowNight -> DATE_MESSAGE_HEADER_CHANNEL
                                    // Tomorrow at 05:00 or later, say 10:30, prints завтра в
                                    // 10:30, and any other day falls to the full day-and-month
                                    // form.
                                    isTomorrow -> DATE_TOMORROW_HEADER_CHANNEL
                                    else -> DATE_EVENT_HEADER_CHANNEL_FULL
                                }
                                // The start is printed in the Europe/Moscow zone with the device
                                // locale for month names, and every dot is then removed from the
                                // text.
                                DateTimeFormat.forPattern(pattern)
                                    .withZone(DateTimeZone.forID("Europe/Moscow"))
                                    .withLocale(Locale.getDefault())
                                    .print(it)
                                    .replace(DOT, SPACEEMPTY)
                            }
                        }
                        //добавляем единственный бейдж под постером. Либо время показа, либо признак того, что передача уже идет
                        if (startDate != null) {
                            this@state.posterPlateTextBadge = posterPlateTextBadge
                        }
                        // isGoingNow follows the same test as the started label and is true only
                        // when a start exists and is already past.
                        this@state.isGoingNow = startDate?.isBeforeNow == true
                        this@state.posterUrl = TvChannelsUtils.getImageUrl(thumbs)
                    }
                }
                AutoCompleteObjectType.TVCHANNEL -> {
                    item.toTvChannel().apply {
                        this@state.title = this.title
                        // The footer is set only when the result has a current programme, and it
                        // shows that programme's title.
                        item.current?.let { this@state.posterFooter = PosterFooter(it.title, 2132020185, "default") }
                        // Any progress value above 99 becomes 99.
                        this@state.progress = min(99, TvChannelsUtils.calculateProgress(timeProvider, item.current))
                        // posterUrl stays unset when no image URL is found, and otherwise it gets
                        // the compression level added.
                        TvChannelsUtils.getImageUrl(thumbs)?.let { this@state.posterUrl = PosterUtils.addImageCompressionLevel(it) }
                    }
                }
                AutoCompleteObjectType.COLLECTION -> {
                    item.toCollectionInfo().apply {
                        this@state.title = this.title
                        this@state.subtitle = stringResourceWrapper.getString(R.string.search_collections_title)
                        this@state.posterFooter = PosterFooter(stringResourceWrapper.getString(2131954975), 2132020185, "default")
                        // Without a search image, the poster URL falls back to NONE_STRING.
                        this@state.posterUrl = search_image?.path ?: NONE_STRING
                    }
                }
                else -> {
                    //do nothing
                }
            }
        }

    /**
     * Builds a single-block placeholder list for mobile search: 40 preloading cards when the
     * horizontal layout is enabled, and 20 otherwise.
     */
    @JvmStatic
    fun createMobileSearchStubs(isLiveSearchHorizontalEnabled: Boolean): LiveSearchState {
        return LiveSearchState().apply {
            isStubs = true
            blocks = arrayOf(LiveSearchBlockState().apply {
                items = Array(if (isLiveSearchHorizontalEnabled) FULL_STUBS_SIZE else MIN_STUBS_SIZE) {
                    LiveSearchHorizontalItemState().apply {
                        isPreloading = true
                        // Stub ids count up from -10000, so 40 stubs take -10000 through -9961.
                        id = -10000 + it
                    }
                }
            })
        }
    }

    /**
     * Builds the same kind of preloading cards, always 20 of them, directly in a recommends state,
     * with no block wrapper and no isStubs flag.
     */
    @JvmStatic
    fun createStubs(): LiveSearchRecommendsHorizontalState {
        return LiveSearchRecommendsHorizontalState().apply {
            items = Array(MIN_STUBS_SIZE) {
                LiveSearchHorizontalItemState().apply {
                    isPreloading = true
                    id = -10000 + it
                }
            }
        }
    }

    /**
     * Card counts for the full and the minimal placeholder lists.
     */
    private const val FULL_STUBS_SIZE = 40
    private const val MIN_STUBS_SIZE = 20
    /**
     * Joda patterns for telecast badges, where HH:mm is 24-hour time and MMMM is the full month
     * name.
     */
    private const val DATE_MESSAGE_HEADER_CHANNEL = "сегодня в HH:mm"
    private const val DATE_TOMORROW_HEADER_CHANNEL = "завтра в HH:mm"
    private const val DATE_EVENT_HEADER_CHANNEL_FULL = "d MMMM в HH:mm"
    /**
     * DOT is replaced by SPACEEMPTY to strip dots from a formatted badge.
     */
    private const val DOT = "."
    private const val SPACEEMPTY = ""
    private const val STRING_MIN = "мин"
    /**
     * Exclusive upper bound on minutes ahead for the minutes wording, so 59 qualifies and 60 does
     * not.
     */
    private const val MAX_MINUTES_TO_SHOW_MINUTES = 60
    private const val NONE_STRING = ""
    private const val SPACE = " "

    /**
     * Splits on single spaces and moves everything after the first word to a second line: a
     * two-word title gives its two words on separate lines, and a three-word title keeps the last
     * two words together on the second line.
     */
    @JvmStatic
    fun String.addLineBreak(): String {
        val parts = split(SPACE)
        return when (parts.size) {
            // For two words this branch gives the same text as the general one, and with a single
            // word nothing follows the break.
            2 -> "${parts[0]}\n${parts[1]}"
            else -> "${parts[0]}\n${parts.drop(1).joinToString(" ")}"
        }
    }
}
