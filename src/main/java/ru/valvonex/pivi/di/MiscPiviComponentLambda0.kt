/*
 * Packs many unrelated zero-argument callbacks into one Function0 class. An instance stores a
 * receiver and a case index, and invoke runs the matching case. The receiver is cast to the type
 * that case expects, so an instance is only valid when index and receiver type agree. Otherwise
 * the cast throws ClassCastException. Some cases act on the receiver and return Unit. Others build
 * a value, such as a file, a log message, a Compose state or a focus requester.
 */
package ru.valvonex.pivi.di

import java.io.File
import okhttp3.Handshake
import okhttp3.Protocol
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.screensimpl.svpkresult.SvpkResultScreen
import ru.valvonex.client.screensimpl.verticalseries.player.episodes.VerticalSeriesPlayerEpisodesListScreen
import ru.valvonex.client.screensimpl.verticalseries.player.episodes.VerticalSeriesPlayerEpisodesListScreenEvents
import ru.valvonex.client.screensimpl.whoiswatching.WhoIsWatchingShareSubsScreen
import ru.valvonex.client.screensimpl.whoiswatching.event.WhoIsWatchingAddAnotherAccountEvent
import ru.valvonex.client.telemetry.TelemetryFileManager
import ru.valvonex.compose.debug.TrafficLightModifier
import ru.valvonex.ext.ViewExtensions
import ru.valvonex.models.OfflineFile
import ru.valvonex.pivi.SpeedtestPiviApi
import ru.valvonex.screen.databinding.PagesModernPromoItemBinding
import ru.valvonex.tools.PausableTimer
import ru.valvonex.tools.imagefetcher.BitmapCacheAndPool
import ru.valvonex.tools.imagefetcher.BitmapStatesLambda1
import ru.valvonex.uikit.compose.DpadFocusManager
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.StateHoister
import ru.valvonex.uikit.compose.ds.ButtonLottieToggleParams
import ru.valvonex.uikit.compose.ds.TabsItemDataV2
import ru.valvonex.uikit.compose.nestedscroll.NavBarNestedScrollConnection
import ru.valvonex.uikit.tipguide.UiKitTipGuide
import ru.valvonex.utils.StringUtilsLambda0
import ru.welsavia.channelone.tv1player.frequency.UserFrequencyManagerImpl
import ru.welsavia.channelone.tv1player.player.VideoPlayerImpl
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragment
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import androidx.compose.runtime.mutableStateOf

/**
 * self is the receiver for the chosen case and jumpIndex selects the case. Indexes 0 to 20 have
 * their own branch, and every other value falls into the final branch, which expects a
 * PlayerUiEvent.
 */
public class MiscPiviComponentLambda0 public constructor(public val self: Any?, public val jumpIndex: Int) : Function0<Any?> {
  public override operator fun invoke(): Any? = when (this.jumpIndex) {
    // Builds a fresh SpeedtestPiviApi with the same createApi call that
    // MiscPiviComponent.speedtestApi uses.
    0 -> (this.`self` as MiscPiviComponent).createApi(SpeedtestPiviApi::class.java)
    1 -> {
      (this.`self` as SvpkResultScreen).fireEvent(CloseButtonClickEvent())
      Unit
    }
    2 -> {
      (this.`self` as VerticalSeriesPlayerEpisodesListScreen).fireEvent(VerticalSeriesPlayerEpisodesListScreenEvents.ReloadSeasonsEvent)
      Unit
    }
    3 -> {
      (this.`self` as WhoIsWatchingShareSubsScreen).fireEvent(WhoIsWatchingAddAnotherAccountEvent())
      Unit
    }
    4 -> {
      val manager: TelemetryFileManager
      val filesPath: File
      manager = this.`self` as TelemetryFileManager
      filesPath = manager.workingDirectory
      // The result points at a file named after the active session inside the manager's working
      // directory, and it is built from two values read one after the other. For example,
      // directory /data/tel and session s1 give /data/tel/s1. Only the File object is built here
      // and nothing is created on disk.
      File(filesPath, manager.activeSessionName)
    }
    5 -> {
      val modifier: TrafficLightModifier
      modifier = this.`self` as TrafficLightModifier
      // Each call adds one to the modifier's recomposition counter, so the counter counts
      // invocations of this callback.
      modifier.recompositionPerSecond += 1
      Unit
    }
    // Only builds the message text for an offline file whose network URL could not be resolved,
    // and embeds the file id in it.
    6 -> "Content " + (this.`self` as OfflineFile).id + " can't be downloaded because its url by updateFileNetworkUrl is null!"
    7 -> {
      val binding: PagesModernPromoItemBinding
      binding = this.`self` as PagesModernPromoItemBinding
      // Resolves the context through the binding and reads a color by resource id from it.
      ViewExtensions.ctx(binding).getColor(2131107563)
    }
    // Returns an explanatory message that embeds the view type, saying that PagesBlockItem cannot
    // host it through the AndroidView bridge.
    8 -> "PagesBlockItem не поддерживает работу " + (this.`self` as RecyclerViewTypeImpl) + ", мост через AndroidView не поддерживаем много фичей из UiKitRecyclerView и BaseSubscriableAdapter"
    9 -> {
      val timer: PausableTimer
      timer = this.`self` as PausableTimer
      // Cancels the timer that was passed in as the receiver; nothing is returned besides Unit.
      timer.cancel()
      Unit
    }
    10 -> "Connect ended >>" + (this.`self` as Protocol)
    11 -> "SSL ended >>" + (this.`self` as Handshake)
    12 -> {
      val cachePool: BitmapCacheAndPool
      cachePool = this.`self` as BitmapCacheAndPool
      // Empties three caches in sequence: trimToSize(-1) on the bitmap cache, then clearing the
      // pool map, then rewriting every entry of the state map through replaceAll.
      cachePool.cache.trimToSize(-1)
      cachePool.bitmapPool.mPools.clear()
      cachePool.bitmapStates.mStates.replaceAll(BitmapStatesLambda1(StringUtilsLambda0(0.toByte(), 4)))
      Unit
    }
    13 -> {
      val hoister: StateHoister
      hoister = this.`self` as StateHoister
      hoister.trigger(Unit)
      Unit
    }
    // Creates a new state holder seeded with the current isSelected value. Later changes to the
    // params object do not flow into this state.
    14 -> mutableStateOf((this.`self` as ButtonLottieToggleParams).isSelected)
    15 -> {
      val it: DpadFocusManager.DpadFocusManagerLocal
      it = this.`self` as DpadFocusManager.DpadFocusManagerLocal
      DpadFocusRequester(it, null, null, null, null, true, 30, null)
    }
    16 -> (this.`self` as TabsItemDataV2).focusRequester
    17 -> {
      val it: NavBarNestedScrollConnection
      it = this.`self` as NavBarNestedScrollConnection
      // Resets the nav bar offset to its full height and the scroll position to zero only when
      // both the collapsable and the expanded content are at their maximum heights. In any other
      // layout state this case does nothing.
      if (it.collapsableContentHeight.floatValue == it.collapsableHeightMax && it.expandedContentHeight.floatValue == it.expandedHeightMax) {
        it._navbarOffset.floatValue = it.navBarHeightMax
        it._scrollPosition.floatValue = 0.0f
      }
      Unit
    }
    18 -> {
      val tipGuide: UiKitTipGuide
      tipGuide = this.`self` as UiKitTipGuide
      // The view is removed before the dismiss listener runs, so the listener sees the tip already
      // gone. A null listener is skipped.
      tipGuide.removeView()
      tipGuide.mOnDismissListener?.onDismiss()
      Unit
    }
    // This case and the next forward the receiver to a static helper on the receiver's own class
    // and return whatever that helper returns.
    19 -> UserFrequencyManagerImpl.`$r8$lambda$dLiFyhfz_Q1oy47n2BS4NzrkiLY`(this.`self` as UserFrequencyManagerImpl)
    20 -> VideoPlayerImpl.`$r8$lambda$1nzq1DcHE2Fs72Ht6WEuVT8ZX0M`(this.`self` as VideoPlayerImpl)
    else -> ValvoroTVPlayerFragment.`$r8$lambda$I2M6wpd9cEWfVxHNOkEij3S5hWg`(this.`self` as PlayerUiEvent)
  }
}
