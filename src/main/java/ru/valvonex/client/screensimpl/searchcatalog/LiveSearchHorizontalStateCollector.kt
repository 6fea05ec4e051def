/*
 * Turns each batch of live search results from the interactor into one horizontal state for the
 * screen. The collector sits between LiveSearchHorizontalStateFlow and the downstream collector.
 * For every emitted Result it walks liveSearchResults in order, builds one item state per entry by
 * object type, and counts entries into four buckets. It can append a preloading placeholder, then
 * emits the finished state once. It reads the presenter's resource wrapper and subscription
 * controller on each emit, so both must be ready before collection starts.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.R

import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDate
import ru.valvonex.client.screensimpl.searchcatalog.interactor.LiveSearchInteractor
import ru.valvonex.client.utils.PaymentShieldUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.TextBadgeUtils
import ru.valvonex.client.utils.TvChannelsUtils
import ru.valvonex.forPoster
import ru.valvonex.models.AutoCompleteObjectType as ObjectType
import ru.valvonex.models.content.SearchResultSemanticQuery
import ru.valvonex.models.screen.PosterFooter
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.models.screen.state.LiveSearchHorizontalState
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.DateUtils

/**
 * Maps each interactor result to a live search horizontal state
 * and counts the items of each kind.
 */
internal class LiveSearchHorizontalStateCollector(
    private val downstream: FlowCollector<LiveSearchHorizontalState>,
    private val presenter: LiveSearchCatalogPresenter
) : FlowCollector<LiveSearchInteractor.Result> {

    /**
     * There is exactly one downstream emit per upstream value; a batch with no results still emits
     * a state with empty items and zero counts, unless appendPreloading adds the placeholder.
     */
    override suspend fun emit(value: LiveSearchInteractor.Result) {
        val searchResults = value.liveSearchResults
        val resourceWrapper = presenter.mResourceWrapper
        val result = LiveSearchHorizontalState()
        val items = mutableListOf<LiveSearchHorizontalItemState>()

        var contentCount = 0
        var personCount = 0
        var tvCount = 0
        var collectionCount = 0

        for (byteItem in searchResults) {
            val item = LiveSearchHorizontalItemState()
            // The id comes from the raw result's hashCode, while the preloading placeholder uses
            // -1.
            item.id = byteItem.hashCode()

            // Entries of any other type fall to else and are still added below with only the id
            // set.
            when (byteItem.object_type) {
                ObjectType.FILM,
                ObjectType.SERIAL -> {
                    val content = byteItem.toContent()
                    item.title = content.title
                    // A missing age restriction becomes -1.
                    item.ageRating = content.restrict ?: -1
                    item.textBadge = TextBadgeUtils.getTextBadge(content.shields?.forPoster())
                    item.posterUrl = PosterUtils.getContentPosterUrl(content)
                    item.badgeState = PaymentShieldUtils.createSubscriptionBadgeState(
                        content,
                        presenter.mSubscriptionController
                    )
                    item.isModernContentItem = true
                }

                ObjectType.PERSON -> {
                    val person = byteItem.toPerson()
                    item.title = person.name
                    // The footer subtitle is the first person type's title, or null when that list
                    // is empty.
                    item.posterFooter = PosterFooter(
                        if (!ArrayUtils.isEmpty(person.person_types)) person.person_types[0].title else null,
                        2132020101,
                        "default"
                    )
                    val posterUrl = PosterUtils.getPersonUrl(person)
                    // Without a photo URL, the item shows a plate with the no-photo composition
                    // instead of a poster.
                    if (posterUrl != null) {
                        item.posterUrl = posterUrl
                    } else {
                        item.dsPosterPlateComposition = "nophotoperson"
                        item.posterPlateComposition = 2132019819
                        item.isPosterPlate = true
                    }
                }

                ObjectType.TVCAST -> {
                    val tvCast = byteItem.toTvCast()
                    item.title = tvCast.title
                    item.posterFooter = PosterFooter(
                        tvCast.tvchannel_title,
                        2132020101,
                        "default"
                    )
                    val startTime = tvCast.start
                    // Without a start time no time badge is set, but the plate fields below are
                    // still filled.
                    if (startTime != null) {
                        val nextDayAsDateTime = DateTime(startTime)
                        // The duration runs from now to the start, so it is negative for a cast
                        // that has already begun; days counts whole 24-hour periods, e.g. 90000
                        // seconds gives 1.
                        val duration = Duration(DateTime.now(), nextDayAsDateTime)
                        val delta = duration.standardSeconds.toInt()
                        val days = delta / 86400
                        val hours = DateUtils.getHours(duration.standardSeconds.toInt())
                        val minutes = DateUtils.getMinutes(duration.standardSeconds.toInt())
                        val startTimeText = when {
                            // A past start is checked first, so negative durations never reach the
                            // minute or date branches.
                            nextDayAsDateTime.isBeforeNow -> resourceWrapper.getString(R.string.tv_cast_starts)

                            days == 0 && hours == 0 -> {
                                // When days and hours are both zero, minutes are shown, and 0 or 1
                                // is raised to 1, so the badge never reads zero.
                                if (minutes > 1) {
                                    resourceWrapper.getString(R.string.search_minutes, minutes)
                                } else {
                                    resourceWrapper.getString(R.string.search_minutes, 1)
                                }
                            }

                            else -> {
                                // Dates are compared in the device's default zone. A start on
                                // today's date counts as isPastDay and shows only the time, and so
                                // does a start tomorrow before 05:00. Any other start tomorrow
                                // uses the pattern with fixed text before the time, and later
                                // dates show weekday, day, month and time.
                                val isPastDay = nextDayAsDateTime.toLocalDate() == LocalDate()
                                val isFutureDay = nextDayAsDateTime.toLocalDate() == LocalDate().plusDays(1)
                                val isFutureTommorowDay =
                                    isFutureDay && nextDayAsDateTime.hourOfDay().get() < 5
                                val isTommorowDay = isFutureDay && !isFutureTommorowDay
                                val format =
                                    when {
                                        isPastDay -> "H:mm"
                                        isTommorowDay -> "\u0437\u0430\u0432\u0442\u0440\u0430 \u0432 H:mm"
                                        isFutureTommorowDay -> "H:mm"
                                        else -> "EEE,d MMM,H:mm"
                                    }
                                // The time is printed in the Europe/Moscow zone with the default
                                // locale, and all dots are removed, for example from abbreviated
                                // month names.
                                org.joda.time.format.DateTimeFormat.forPattern(format)
                                    .withZone(DateTimeZone.forID("Europe/Moscow"))
                                    .withLocale(Locale.getDefault())
                                    .print(nextDayAsDateTime)
                                    .replace(".", "")
                            }
                        }
                        item.posterPlateTextBadge = startTimeText
                    }
                    // TV casts render as a thumb plate whether or not a thumbnail URL was found.
                    item.posterPlateUrl = TvChannelsUtils.getImageUrl(tvCast.thumbs)
                    item.dsPosterPlateComposition = "thumb"
                    item.posterPlateComposition = 2132019820
                    item.isPosterPlate = true
                }

                ObjectType.TVCHANNEL -> {
                    val tvChannel = byteItem.toTvChannel()
                    item.title = tvChannel.title
                    // When the channel has a current program, that program's title replaces the
                    // channel title, while the footer below keeps the channel name.
                    byteItem.current?.let {
                        item.title = it.title
                    }
                    item.posterFooter = PosterFooter(
                        tvChannel.title,
                        2132020101,
                        "default"
                    )
                    TvChannelsUtils.getImageUrl(tvChannel.thumbs)?.let {
                        // A size segment is appended to the image URL; with no URL, the plate URL
                        // stays unset.
                        item.posterPlateUrl = "$it/350x194/"
                    }
                    item.dsPosterPlateComposition = "thumb"
                    item.posterPlateComposition = 2132019820
                    item.isPosterPlate = true
                }

                ObjectType.QUERY -> {
                    // A QUERY entry contributes only its title, copied through
                    // SearchResultSemanticQuery, and is shown as a collection plate with the
                    // collection label.
                    val searchQuery = SearchResultSemanticQuery().apply {
                        title = byteItem.title
                    }
                    item.title = searchQuery.title
                    item.posterFooter = PosterFooter(
                        resourceWrapper.getString(R.string.search_collection_label),
                        2132020101,
                        "default"
                    )
                    item.dsPosterPlateComposition = "collection"
                    item.posterPlateComposition = 2132019817
                    item.isPosterPlate = true
                }

                ObjectType.COLLECTION -> {
                    val collectionInfo = byteItem.toCollectionInfo()
                    item.title = collectionInfo.title
                    item.posterFooter = PosterFooter(
                        resourceWrapper.getString(R.string.search_collection_label),
                        2132020101,
                        "default"
                    )
                    item.dsPosterPlateComposition = "collection"
                    item.posterPlateComposition = 2132019817
                    item.isPosterPlate = true
                }

                else -> Unit
            }
            items.add(item)

            // Counting is separate from mapping: QUERY, COLLECTION and any unhandled type all go
            // into collectionCount, and TVCAST and TVCHANNEL share tvCount.
            when (byteItem.object_type) {
                ObjectType.FILM,
                ObjectType.SERIAL -> ++contentCount

                ObjectType.PERSON -> ++personCount
                ObjectType.TVCAST,
                ObjectType.TVCHANNEL -> ++tvCount

                else -> ++collectionCount
            }
        }
        // The placeholder goes last and is not counted, so the counts cover only real results;
        // e.g. three films plus preloading give four items and contentCount 3.
        if (value.appendPreloading) {
            val nextPageItem = LiveSearchHorizontalItemState().apply {
                id = -1
                isPreloading = true
            }
            items.add(nextPageItem)
        }

        result.items = items.toTypedArray()
        result.contentCount = contentCount
        result.personCount = personCount
        result.tvCount = tvCount
        result.collectionCount = collectionCount
        downstream.emit(result)
    }
}
