package ru.welsavia.channelone.tv1player.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.welsavia.channelone.tv1player.tracker.StatisticTrackerManager
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.util.ConfigParser
import ru.welsavia.channelone.tv1player.util.PreferencesHelper

class ViewModelFactory(
    private val configParser: ConfigParser,
    private val apiMustacheResolver: ApiMustacheResolver,
    private val preferencesHelper: PreferencesHelper,
    private val statisticTrackerManager: StatisticTrackerManager,
    private val context: Context,
    private val videoPlayer: VideoPlayer
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * isAssignableFrom also matches supertypes, so a request for ViewModel itself gets a
     * ValvoroTVPlayerViewModel. Any other class throws. Each call builds a new view model that
     * shares this factory's videoPlayer.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ValvoroTVPlayerViewModel::class.java)) {
            return ValvoroTVPlayerViewModel(
                configParser,
                apiMustacheResolver,
                preferencesHelper,
                statisticTrackerManager,
                context,
                videoPlayer
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
