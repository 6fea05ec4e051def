/*
 * Maps each UI id constant to the string that is sent as its value.
 */
package ru.valvonex.rocket

enum class ShieldUiId(val value: String) {
    EXCLUSIVE("exclusive"),
    NEW_EPISODES("new_episodes"),
    DISCOUNT("discount"),
    IVIS_CHOICE("ivis_choice"),
    CREATED_BY_IVI("created_by_ivi"),
    TRIAL("trial"),
    SUB("sub"),
    IVI_SERIES("ivi_series"),
    IVI_MOVIE("ivi_movie"),

    /**
     * ShieldRocketUtils.buildUnfinishedUiId uses these, joining them with "-", for example
     * "new_episodes-new_episodes_released".
     */
    UPCOMING_EPISODE("upcoming_episode"),
    NEW_EPISODE_RELEASED("new_episodes_released"),
}
