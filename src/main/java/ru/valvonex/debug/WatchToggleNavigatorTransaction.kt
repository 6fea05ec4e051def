/*
 * Pairs the watch checkbox with navigator transactions that open content, chosen by classId. Id 1
 * shows a content card, id 2 closes the current screen and starts playback, and any other id
 * closes the screen. The constructor that takes a presenter always builds the id 2 playback
 * variant.
 */
package ru.valvonex.debug

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.client.screensimpl.screenageconfirmation.AgeConfirmationScreenPresenter
import ru.valvonex.models.content.ContentForPlayer
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.initdata.ContentCardScreenInitData
import ru.valvonex.uikit.UiKitCheckableView

/**
 * Serves as both a navigator transaction and a checkbox listener that adds or removes value from
 * WATCHES.
 */
class WatchToggleNavigatorTransaction : NavigatorTransaction, UiKitCheckableView.OnCheckedChangeListener {
    @JvmField
    val classId: Int
    @JvmField
    val value: Any?

    constructor(value: Any?, classId: Int) {
        this.classId = classId
        this.value = value
    }

    constructor(value: Any?, presenter: AgeConfirmationScreenPresenter) {
        classId = 2
        this.value = value
    }

    override fun onCheckChanged(checkbox: UiKitCheckableView, isChecked: Boolean) {
        if (isChecked) {
            // WATCHES is a set, so checking twice keeps one entry, and unchecking a value that is
            // not there does nothing.
            RuntimeExplorer.WATCHES.add(value)
        } else {
            RuntimeExplorer.WATCHES.remove(value)
        }
    }
    override fun doAll(navigator: Navigator) {
        when (classId) {
            1 -> {
                Navigator.notImplementedAssert()
                navigator.showContentScreen(value as ContentCardScreenInitData)
            }
            2 -> {
                navigator.closeCurrentFragment()
                val data = value as ContentForPlayer
                val episode = data.episode
                // An episode resumes from its continue-watch time. Without an episode, the content
                // is wrapped as a Video and resumes from the content's own watch time.
                if (episode != null) {
                    navigator.playVideo(episode.continueWatchTimeSec, episode)
                } else {
                    val content = data.content
                    val video2 = Video(content)
                    navigator.playVideo(content.watchTime, video2)
                }
            }
            else -> {
                navigator.closeCurrentFragment()
                val video = value as Video
                Navigator.notImplementedAssert()
            }
        }
    }
}
