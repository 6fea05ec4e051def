package ru.valvonex.vitrinatv.models

import ru.valvonex.vitrinatv.ValvoroTvPlayerController

/**
 * The player's current options as the channel screen's controls show them: the subtitles flags
 * as they are, the quality picker enabled when any quality is offered, each offered quality
 * marked selected when it is the player's current one. Both controls stay visible.
 */
fun ValvoroTvPlayerController.OptionParams.toViewOptions(): VideoControlsOptions =
    VideoControlsOptions(
        subtitlesPresent = subtitlesPresent,
        subtitlesEnabled = subtitlesEnabled,
        qualitiesEnabled = !qualitiesAvailable.isNullOrEmpty(),
        qualities = qualitiesAvailable?.map { name -> TvValvoroQuality(name, name == selectedQuality) },
    )
