/*
 * Builds the full broadcast screen state from one loaded broadcast model and keeps it on the
 * presenter. When the broadcast id is not -1, the info section is filled from the broadcast's
 * fields, with start times read in the Moscow zone, and the updating section comes from
 * BroadcastUpdatingScreenStateFactory. The loading and share button states are set for every
 * model, including id -1. The presenter's resource wrapper and version info are read, and the
 * loaded flag and the finished screen state are written back before the presenter is notified.
 */
package ru.valvonex.client.screensimpl.broadcast

import ru.valvonex.client.R

import io.reactivex.rxjava3.functions.Function

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.broadcast.factory.BroadcastUpdatingScreenStateFactory
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.screen.state.BroadcastChannelLogoItemState
import ru.valvonex.models.screen.state.BroadcastChannelLogoState
import ru.valvonex.models.screen.state.BroadcastChannelsLogosState
import ru.valvonex.models.screen.state.BroadcastDescriptionState
import ru.valvonex.models.screen.state.BroadcastInfoState
import ru.valvonex.models.screen.state.BroadcastMaterialsState
import ru.valvonex.models.screen.state.BroadcastScreenState
import ru.valvonex.models.screen.state.BroadcastShareButtonState
import ru.valvonex.models.screen.state.BroadcastStartTimeState
import ru.valvonex.models.screen.state.EpisodeState
import ru.valvonex.models.screen.state.ImageState
import ru.valvonex.models.screen.state.LoadingState
import ru.valvonex.models.screen.state.PlaceState
import ru.valvonex.models.screen.state.RefereeState
import ru.valvonex.models.screen.state.StageTournamentState
import ru.valvonex.models.screen.state.TitleState
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastScreenInteractor.BroadcastModel
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.StringUtils

/**
 * [Function] to map [BroadcastModel] to [BroadcastScreenState]
 */
internal class BroadcastInfoStateMapper(private val presenter: BroadcastScreenPresenter)
    : Function<BroadcastModel, BroadcastScreenState> {

    /**
     * Runs once for each model the stream emits, and each call replaces the screen state kept on
     * the presenter.
     */
    override fun apply(broadcastModel: BroadcastModel): BroadcastScreenState {
        presenter.mBroadcastInfoUpdated = true //первая загрузка данных экрана выполнена
        // Version info must already be set when the id is not -1, because it is passed to the
        // factory with a non-null assertion; BroadcastInfoVersionMapper stores it before the
        // stream that maps through here is built.
        val versionInfo = presenter.mVersionInfo
        val broadcastScreenState = BroadcastScreenState()
        val broadcastInfo: BroadcastInfo = broadcastModel.broadcastInfo

        // With an id of -1 the info and updating sections stay unset, and only the loading and
        // share button states below are filled.
        if (broadcastInfo.id != -1) {
            val broadcastInfoState = BroadcastInfoState()

            // A null name becomes an empty title rather than a null one.
            val title = broadcastInfo.name ?: ""
            val titleState = TitleState()
            titleState.title = title
            broadcastInfoState.titleState = titleState

            val broadcastBackgroundState = ImageState()
            broadcastBackgroundState.url = PosterUtils.getBroadcastTournamentBackgroundUrl(broadcastInfo)
            broadcastInfoState.broadcastBackgroundState = broadcastBackgroundState

            val teamsLogoState = ImageState()
            teamsLogoState.url = PosterUtils.getBroadcastTeamsLogoUrl(broadcastInfo)
            broadcastInfoState.teamsLogoState = teamsLogoState

            val stage = broadcastInfo.stage
            if (stage != null) {
                val tournament = broadcastInfo.tournament
                if (tournament != null) {
                    val stageName = stage.name
                    val tournamentName = tournament.name
                    // The line is set only when both stage and tournament exist: stage "Round 1"
                    // with tournament "Cup" gives "Round 1, Cup", and an empty stage name gives
                    // just "Cup".
                    val tournamentStageNameString = (if (stageName.isNotEmpty()) "$stageName, " else "") + tournamentName

                    val stageTournamentState = StageTournamentState()
                    stageTournamentState.text = tournamentStageNameString
                    broadcastInfoState.stageTournamentState = stageTournamentState
                }
            }

            val broadcastDescriptionState = BroadcastDescriptionState()
            broadcastDescriptionState.text = broadcastInfo.description
            broadcastInfoState.broadcastDescriptionState = broadcastDescriptionState

            val broadcastStartTimeState = BroadcastStartTimeState()

            // Start time and current time share the Moscow zone whatever the device zone is, so
            // the today and tomorrow checks below compare calendar days in that zone.
            val zone = DateTimeZone.forID("Europe/Moscow")
            val dateGameStart = DateTime(broadcastInfo.game_start_time, zone)
            val dateCurrent = DateTime.now(zone)
            val locale = Locale.getDefault()

            // A 24-hour pattern, so a start at half past seven in the evening shows as 19:30.
            val formatter = DateTimeFormat.forPattern("HH:mm").withLocale(locale)
            broadcastStartTimeState.time = dateGameStart.toString(formatter)


            // Calendar dates are compared, not elapsed hours: with now at 23:50 and a start at
            // 00:30 the next day, the label is tomorrow. Today and tomorrow use resource strings
            // lowercased in the default locale; any other day uses Joda's localized weekday name,
            // and the result is placed into the broadcast_day_of_week format string.
            val today = dateGameStart.toLocalDate() == dateCurrent.toLocalDate()
            val tomorrow = dateGameStart.toLocalDate() == dateCurrent.plusDays(1).toLocalDate()
            broadcastStartTimeState.dayOfWeek = presenter.mResourceWrapper.getString(R.string.broadcast_day_of_week,
                if (today) {
                    presenter.mResourceWrapper.getString(R.string.broadcast_today).lowercase(Locale.getDefault())
                } else if (tomorrow) {
                    presenter.mResourceWrapper.getString(R.string.broadcast_tomorrow).lowercase(Locale.getDefault())
                } else {
                    dateGameStart.dayOfWeek().getAsText(locale)
                })

            // The day number comes from the day-of-month field, for example 5, and the month is
            // Joda's localized month name for the default locale.
            broadcastStartTimeState.date = StringUtils.concat("\u00A0", dateGameStart.dayOfMonth().get(),
                    dateGameStart.monthOfYear().getAsText(locale))

            broadcastInfoState.broadcastStartTimeState = broadcastStartTimeState

            val additionalDataInfo = broadcastInfo.additional_data
            if (additionalDataInfo != null) {
                val broadcastMaterialsState = BroadcastMaterialsState()

                // Entries with data_type "sport_vod_broadcast" are dropped and the rest keep their
                // order; the array below is sized from this filtered list, so its indices match.
                val filtered = additionalDataInfo.filter { it.data_type != "sport_vod_broadcast" }

                broadcastMaterialsState.materials = Array<EpisodeState>(filtered.size) { i ->
                    val info = filtered[i]
                    val episodeState = EpisodeState()

                    episodeState.id = info.additional_data_id

                    episodeState.viewType = RecyclerViewTypeImpl.ADDITIONAL_MATERIAL_ITEM.viewType

                    episodeState.title = info.title

                    // Only the first localization's duration is used, split as seconds: 3725 gives
                    // 1 hour, 2 minutes and 5 seconds, formatted as "01:02:05". Hours are not
                    // wrapped, so 100 hours prints as "100". Locale.ROOT keeps the digits ASCII,
                    // and with no localizations the subtitle is null.
                    episodeState.subtitle = if (!ArrayUtils.isEmpty(info.localizations)) {
                        val duration = info.localizations[0].duration
                        val durationSeconds = duration % 60
                        val durationMinutes = duration / 60 % 60
                        val durationHours = duration / 3600

                        String.format(Locale.ROOT, "%02d:%02d:%02d",
                            durationHours, durationMinutes, durationSeconds)
                    } else null
                    episodeState.thumbUrl = PosterUtils.getAdditionalThumbUrl(info)
                    // Every material item is enabled, with no per-item condition.
                    episodeState.enabled = true
                    episodeState
                }

                broadcastInfoState.broadcastMaterialsState = broadcastMaterialsState
            }

            val place = broadcastInfo.place
            if (place != null) {
                val placeState = PlaceState()
                // A null place name becomes empty, and the state is made visible only when the
                // name has text; otherwise isVisible keeps its default.
                placeState.name = place.name.orEmpty()
                if (placeState.name!!.isNotEmpty()) {
                    placeState.isVisible = true
                }
                broadcastInfoState.placeState = placeState
            }

            val referee = broadcastInfo.referee
            if (referee != null) {
                val refereeState = RefereeState()
                // Same rule as the place: a null referee name becomes empty, and the state is
                // shown only for a non-empty name.
                refereeState.name = referee.name.orEmpty()
                if (refereeState.name!!.isNotEmpty()) {
                    refereeState.isVisible = true
                }
                broadcastInfoState.refereeState = refereeState
            }

            val tournament = broadcastInfo.tournament
            if (tournament != null) {
                // When logo_images is null the partners state is null; otherwise logos without a
                // URL are dropped, and the block is visible only if at least one logo remains.
                broadcastInfoState.channelsLogosState = if (tournament.logo_images != null) {
                    val broadcastPartnersState = BroadcastChannelsLogosState()
                    broadcastPartnersState.channelsState = tournament.logo_images
                            .filter { it.url != null }
                            .map { logo -> BroadcastChannelLogoItemState().apply { imageUrl = logo.url } }
                            .toTypedArray()
                    broadcastPartnersState.isVisible = broadcastPartnersState.channelsState.isNotEmpty()
                    broadcastPartnersState
                } else {
                    null
                }

                val broadcastChannelLogoState = BroadcastChannelLogoState()
                // Only the first promo image is used; with none, the URL is an empty string rather
                // than null.
                broadcastChannelLogoState.imageUrl =
                        if (!ArrayUtils.isEmpty(tournament.promo_images)) tournament.promo_images[0].url else ""
                broadcastInfoState.channelLogoState = broadcastChannelLogoState

            }

            broadcastScreenState.broadcastInfoState = broadcastInfoState

            val landingInformerModel = broadcastModel.landingInformerModel
            val broadcastStreamStatus = broadcastModel.broadcastStatus
            // The updating section is built from the broadcast, its stream status, the landing
            // informer, the resources and the version info together.
            broadcastScreenState.broadcastUpdatingScreenState = BroadcastUpdatingScreenStateFactory.create(broadcastInfo,
                broadcastStreamStatus, landingInformerModel, presenter.mResourceWrapper, versionInfo!!)
        }

        // Loading is cleared for every model, including the id -1 case, so the screen leaves its
        // loading state once any model arrives.
        val loadingState = LoadingState()
        loadingState.isLoading = false
        broadcastScreenState.loadingState = loadingState

        val broadcastShareButtonState = BroadcastShareButtonState()
        // The button is shown only for a share link that is non-null and has at least one
        // non-whitespace character.
        broadcastShareButtonState.isVisible = !broadcastInfo.share_link.isNullOrBlank()
        broadcastScreenState.broadcastShareButtonState = broadcastShareButtonState

        // The state is stored before the notification, so the presenter already holds it then;
        // BroadcastStatusUpdatedFilter also lets status updates through only once this field is
        // non-null.
        presenter.mBroadcastScreenState = broadcastScreenState
        presenter.notifyDataLoadedForImpression() //данные загружены
        return broadcastScreenState
    }

}
