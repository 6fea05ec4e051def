/*
 * Builds the ViewModelFactory from six already-created dependencies, including the VideoPlayer and
 * a Context. Nothing is looked up here, so the implementer must resolve each argument first, and
 * each call returns a new factory.
 */
package ru.welsavia.channelone.tv1player.di.module

import android.content.Context
import ru.welsavia.channelone.tv1player.tracker.StatisticTrackerManager
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.ui.VideoPlayer
import ru.welsavia.channelone.tv1player.ui.ViewModelFactory
import ru.welsavia.channelone.tv1player.util.ConfigParser
import ru.welsavia.channelone.tv1player.util.PreferencesHelper

interface ViewModelModule {

    fun provideViewModelFactory(
        configParser: ConfigParser,
        apiMustacheResolver: ApiMustacheResolver,
        preferencesHelper: PreferencesHelper,
        statisticTrackerManager: StatisticTrackerManager,
        context: Context,
        videoPlayer: VideoPlayer,
    ): ViewModelFactory {
        // Arguments are forwarded by position, so reordering ViewModelFactory's constructor
        // parameters means updating this call too.
        return ViewModelFactory(
            configParser,
            apiMustacheResolver,
            preferencesHelper,
            statisticTrackerManager,
            context,
            videoPlayer,
        )
    }
}
