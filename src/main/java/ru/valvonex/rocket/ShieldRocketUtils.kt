package ru.valvonex.rocket

object ShieldRocketUtils {

    /**
     * Собирает uiId из признаков непросмотренного контента, разделяя значения через "-".
     * Возвращает null, если ни один признак не выставлен.
     */
    @JvmStatic
    fun buildUnfinishedUiId(
        isNewEpisode: Boolean,
        isUpcoming: Boolean,
        newEpisodesCount: Int?,
    ): String? {
        // Example: a new episode with count 3 gives "new_episodes-new_episodes_released". A null,
        // zero or negative count adds nothing.
        return arrayOf(
            when {
                // When both flags are set, only the new-episode value is used.
                isNewEpisode -> ShieldUiId.NEW_EPISODES
                isUpcoming -> ShieldUiId.UPCOMING_EPISODE
                else -> null
            },
            newEpisodesCount
                ?.takeIf { it > 0 }
                ?.let { ShieldUiId.NEW_EPISODE_RELEASED },
        )
            .filterNotNull()
            .takeIf { it.isNotEmpty() }
            ?.joinToString(separator = "-") { it.value }
    }
}
