/*
 * Recomposition callback that reruns the Screen composable of either a TvChannelScreen (classId 0)
 * or a VerticalSeriesPlayerScreen (any other classId), passing back thirteen captured State values
 * in a fixed order. The screen is held as a BaseComposeScreen and cast to its concrete type only
 * inside invoke. A classId that does not match the held screen's actual class throws
 * ClassCastException there. The composer comes from the call, but the changed flags come from the
 * captured value.
 */
package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreen

class TvChannelScreenLambda18 : Function2<Composer, Int, Unit> {
    val `$this_Screen`: BaseComposeScreen
    /**
     * These thirteen references are stored as given and passed to Screen in declaration order.
     * Since all of them are State<*>, reordering fields or arguments would still compile while
     * handing each parameter the wrong state.
     */
    val `$screenStateFlow`: State<*>
    val `$viewModel`: State<*>
    val `$screenState`: State<*>
    val `$effects`: State<*>
    val `$lifecycle`: State<*>
    val `$screenUiState`: State<*>
    val `$em`: State<*>
    val `$enableSms`: State<*>
    val `$enablePush`: State<*>
    val `$viewInsets`: State<*>
    val `$navigationBarHeight`: State<*>
    val `$sc`: State<*>
    val `$isEmailSuccessSent`: State<*>
    /**
     * This second changed-flags value is forwarded through updateChangedFlags on every invoke.
     */
    val `$$changed`: Int
    /**
     * 0 selects TvChannelScreen; every other value selects VerticalSeriesPlayerScreen.
     */
    val classId: Int
    // ignoredChanged is accepted but not stored; the first changed flags are always 1.
    constructor(`$this_Screen`: BaseComposeScreen, `$screenStateFlow`: State<*>, `$viewModel`: State<*>, `$screenState`: State<*>, `$effects`: State<*>, `$lifecycle`: State<*>, `$screenUiState`: State<*>, `$em`: State<*>, `$enableSms`: State<*>, `$enablePush`: State<*>, `$viewInsets`: State<*>, `$navigationBarHeight`: State<*>, `$sc`: State<*>, `$isEmailSuccessSent`: State<*>, ignoredChanged: Int, `$$changed`: Int, classId: Int) {
        this.`$this_Screen` = `$this_Screen`
        this.`$screenStateFlow` = `$screenStateFlow`
        this.`$viewModel` = `$viewModel`
        this.`$screenState` = `$screenState`
        this.`$effects` = `$effects`
        this.`$lifecycle` = `$lifecycle`
        this.`$screenUiState` = `$screenUiState`
        this.`$em` = `$em`
        this.`$enableSms` = `$enableSms`
        this.`$enablePush` = `$enablePush`
        this.`$viewInsets` = `$viewInsets`
        this.`$navigationBarHeight` = `$navigationBarHeight`
        this.`$sc` = `$sc`
        this.`$isEmailSuccessSent` = `$isEmailSuccessSent`
        this.`$$changed` = `$$changed`
        this.classId = classId
    }

    /**
     * The caller's changedFlags argument is never read.
     */
    operator override fun invoke(composer: Composer, changedFlags: Int): Unit {
        when (this.classId) {
            0 -> {
				val tvChannelScreen: TvChannelScreen
				// This cast requires the held screen to really be a TvChannelScreen whenever
				// classId is 0.
				tvChannelScreen = `$this_Screen` as TvChannelScreen
                tvChannelScreen.Screen(
                    `$screenStateFlow`, 
                    `$viewModel`, 
                    `$screenState`, 
                    `$effects`, 
                    `$lifecycle`, 
                    `$screenUiState`, 
                    `$em`, 
                    `$enableSms`, 
                    `$enablePush`, 
                    `$viewInsets`, 
                    `$navigationBarHeight`, 
                    `$sc`, 
                    `$isEmailSuccessSent`, 
                    composer, 
                    updateChangedFlags(1),
                    updateChangedFlags(`$$changed`)
                )
            }

            else -> {
				val verticalSeriesPlayerScreen: VerticalSeriesPlayerScreen
				// Every classId other than 0 lands here, so the held screen must then be a
				// VerticalSeriesPlayerScreen.
				verticalSeriesPlayerScreen = `$this_Screen` as VerticalSeriesPlayerScreen
                verticalSeriesPlayerScreen.Screen(
                    `$screenStateFlow`, 
                    `$viewModel`, 
                    `$screenState`, 
                    `$effects`, 
                    `$lifecycle`, 
                    `$screenUiState`, 
                    `$em`, 
                    `$enableSms`, 
                    `$enablePush`, 
                    `$viewInsets`, 
                    `$navigationBarHeight`, 
                    `$sc`, 
                    `$isEmailSuccessSent`, 
                    composer, 
                    updateChangedFlags(1),
                    updateChangedFlags(`$$changed`)
                )
            }
        }
    }
}
