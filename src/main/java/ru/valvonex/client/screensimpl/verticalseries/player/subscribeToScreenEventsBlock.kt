/*
 * Handles a page-change surface event in the vertical feed. It clears the user pause flag, cancels
 * the running timer and rebinds the player view. When the page index maps to an item, it also
 * reports the selection, may fire one informer state, and then either fires a paused state for an
 * overlay or starts playback with timer, buffering and timeline updates. All UI state leaves
 * through fireState, and player work is queued through runInMainScopeWithPlayer. An index outside
 * contents gives a null item, so only the reset, cancel and view binding happen.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.FlowSurfaceEvent
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesResponseItem
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesVideoType
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesShowInformerState

/**
 * Смена страницы в вертикальной ленте: отмена таймера, привязка вью плеера, показ информеров
 * скорости/PiP/старта и запуск воспроизведения выбранного элемента, если не нужно показывать оверлей.
 */
internal fun VerticalSeriesPlayerScreenPresenter.subscribeToScreenEventsBlock(): suspend (FlowSurfaceEvent) -> Unit =
    block@{ event ->
        isPausedByUser = false
        // The field is copied to a local so that the null check and cancel act on the same job.
        val currentTimerJob = timerJob
        if (currentTimerJob != null) {
            currentTimerJob.cancel(null)
        }
        currentPlayerView = event.playerView
        val item = this.dataInteractor.contents
            .getOrNull(event.pageIndex) as VerticalSeriesResponseItem?
        if (currentPlayerView != null) {
            // The view is initialised only when the event carries one, but a null view still
            // overwrites currentPlayerView above.
            runInMainScopeWithPlayer(initPlayerViewBlock())
        }
        if (item != null) {
            versionRunner.withVersion { version, versionInfo ->
                handlePageSelected(version, versionInfo, event, item)
            }
            val pageIndex = event.pageIndex
            // No informer is considered in picture-in-picture mode.
            if (!isInPictureInPicture) {
                // Each branch fills a fresh VerticalSeriesShowInformerState with one flag and the
                // page index, so at most one informer state fires per page change.
                when (playerInformerProcessor.checkInformerToShow()) {
                    VerticalSeriesInformer.SPEED_SETTINGS -> {
                        if (item.video_type != VerticalSeriesVideoType.TRAILER) {
                            var verticalSeriesShowInformerState = VerticalSeriesShowInformerState()
                            verticalSeriesShowInformerState.shouldShowSpeedInformer = true
                            verticalSeriesShowInformerState.itemIdx = pageIndex
                            fireState(
                                verticalSeriesShowInformerState,
                                VerticalSeriesShowInformerState::class.java
                            )
                        }
                    }

                    VerticalSeriesInformer.PIP -> {
                        // Unlike the speed informer, the PiP informer also requires the item to
                        // have no unavailability_params.
                        if (item.video_type != VerticalSeriesVideoType.TRAILER
                            && item.unavailability_params == null
                        ) {
                            var verticalSeriesShowInformerState =
                                VerticalSeriesShowInformerState()
                            verticalSeriesShowInformerState.shouldShowPipInformer = true
                            verticalSeriesShowInformerState.itemIdx = pageIndex
                            fireState(
                                verticalSeriesShowInformerState,
                                VerticalSeriesShowInformerState::class.java
                            )
                        }
                    }

                    VerticalSeriesInformer.NONE -> {}

                    // START has no video-type check, so it fires for trailers too.
                    VerticalSeriesInformer.START -> {
                        var verticalSeriesShowInformerState =
                            VerticalSeriesShowInformerState()
                        verticalSeriesShowInformerState.shouldShowStartInformer = true
                        verticalSeriesShowInformerState.itemIdx = pageIndex
                        fireState(
                            verticalSeriesShowInformerState,
                            VerticalSeriesShowInformerState::class.java
                        )
                    }
                }
            }
            // The overlay branch skips updateTimer, the player model update and the timeline
            // update. Both branches set wasPausedByUser to false.
            if (needShowOverlay(item)) {
                val playPauseState = PlayPauseState()
                playPauseState.isPlaying = false
                playPauseState.wasPausedByUser = false
                playPauseState.index = currentIndex
                fireState(playPauseState, PlayPauseState::class.java)
            } else {
                updateTimer()
                val playPauseState = PlayPauseState()
                playPauseState.isPlaying = true
                playPauseState.wasPausedByUser = false
                playPauseState.index = currentIndex
                fireState(playPauseState, PlayPauseState::class.java)
                // Buffering is reported as off before the model update is queued.
                fireState(BufferingState(false, currentIndex), BufferingState::class.java)
                // This is queued only after all three states above are fired.
                runInMainScopeWithPlayer(updateCurrentPlayerModelBlock(item, true))
                updateTimelinePlayerPosition(true, currentIndex = event.pageIndex)
            }
        }
    }
