/*
 * Turns a zero-argument callback into a fixed screen event that is chosen by classId and sent
 * through locals.event. classId is set at construction, so each call of one instance sends the
 * same event or events and returns nothing. Most ids send a single event. A few send two events in
 * a set order, and any unmatched id falls through to a default event.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.RepeatVideoEvent
import ru.valvonex.client.screensimpl.audiotableofcontents.event.AudioTableOfContentsScreenEvents
import ru.valvonex.client.screensimpl.contextmenu.ContextMenuScreen
import ru.valvonex.client.screensimpl.favourite.FavouriteScreenEvents
import ru.valvonex.client.screensimpl.infinity.blocks.video.ENTER_ANIMATION
import ru.valvonex.client.screensimpl.player.marathon.controller.MarathonUiEvent
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideScreenEvent
import ru.valvonex.client.screensimpl.verimatrixprofile.event.VerimatrixProfileScreenEvents
import ru.valvonex.models.screen.FavouriteBlockType

/**
 * locals is the sink that every branch sends to, and classId picks the branch; nothing is stored
 * between calls.
 */
class PlayerScreenLambda0(
    val locals: ScreenLocals,
    val classId: Int
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> {
                PlayerScreen.castBtnSize
                locals.event(SettingsEvent.CloseSettingsEvent())
            }

            1 -> locals.event(AudioTableOfContentsScreenEvents.PopupCloseClick)
            2 -> locals.event(AudioTableOfContentsScreenEvents.LandingPrimaryClick)
            3 -> locals.event(AudioTableOfContentsScreenEvents.NextTimeClick)
            4 -> {
                ContextMenuScreen.ALIGNMENT_THRESHOLD
                locals.event(ToolBarBackClickEvent())
            }

            // Ids 5 to 8 differ only in the FavouriteBlockType they pass: 5 is WATCH_LATER, 6 is
            // PURCHASES, 7 is DOWNLOADS and 8 is HISTORY.
            5 -> locals.event(FavouriteScreenEvents.FavouriteBlock(FavouriteBlockType.WATCH_LATER))
            6 -> locals.event(FavouriteScreenEvents.FavouriteBlock(FavouriteBlockType.PURCHASES))
            7 -> locals.event(FavouriteScreenEvents.FavouriteBlock(FavouriteBlockType.DOWNLOADS))
            8 -> locals.event(FavouriteScreenEvents.FavouriteBlock(FavouriteBlockType.HISTORY))
            9 -> {
                ENTER_ANIMATION
                locals.event(RepeatVideoEvent())
            }

            10 -> {
                PlayerScreen.castBtnSize
                locals.event(TipGuideScreenEvent.TipGuideHidden)
            }

            // Ids 11, 12, 17 and 18 each send TipGuideScreenEvent.TerminateAll before their own
            // event, so whatever handles locals.event receives TerminateAll first.
            11 -> {
                locals.event(TipGuideScreenEvent.TerminateAll)
                locals.event(SettingsEvent.ShowSettingsEvent(false))
            }

            // Same as id 11, except that ShowSettingsEvent gets true instead of false.
            12 -> {
                locals.event(TipGuideScreenEvent.TerminateAll)
                locals.event(SettingsEvent.ShowSettingsEvent(true))
            }

            // Sends the same kind of CloseSettingsEvent as id 0, built as a new instance on every
            // call.
            13 -> locals.event(SettingsEvent.CloseSettingsEvent())
            14 -> locals.event(TipGuideScreenEvent.SeekStartEvent())
            15 -> locals.event(SettingsEvent.ReportButtonEvent())
            16 -> locals.event(BackEvent())
            17 -> {
                locals.event(TipGuideScreenEvent.TerminateAll)
                locals.event(MarathonUiEvent.SkipButtonClick)
            }

            18 -> {
                locals.event(TipGuideScreenEvent.TerminateAll)
                locals.event(MarathonUiEvent.MarathonClick)
            }

            // Any classId other than 0 to 19, including negative ones, reaches the else branch and
            // sends LoginButtonClick.
            19 -> locals.event(VerimatrixProfileScreenEvents.ReloadSubscriptionsClick())
            else -> locals.event(VerimatrixProfileScreenEvents.LoginButtonClick())
        }
    }
}
