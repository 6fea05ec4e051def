package ru.valvonex.dskt.generated.solea

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

/**
 * Every item holds a single read-only String and every subtype is a singleton object, which is
 * what the Immutable and Stable promises to Compose rest on. The class is sealed with all subtypes
 * nested here, so a when over it can be exhaustive without an else branch.
 */
@Immutable
@Stable
sealed class SoleaTypedItem(
    @JvmField val nameAndSize: String
) {

    /**
     * A Graphic without a size keeps the name it is given as is, so pin has the nameAndSize "pin".
     */
    sealed class Graphic(nameAndSize: String) : SoleaTypedItem(nameAndSize)

    // The item name is the key and the size joined with an underscore.
    sealed class SizedGraphic(key: String, size: String) : Graphic("${key}_$size")

    /**
     * The string comes from the constructor arguments, not from the object name, so renaming an
     * object leaves its nameAndSize unchanged. Here play and 12 give "play_12".
     */
    object play_12 : SizedGraphic("play", "12")

    object play_16 : SizedGraphic("play", "16")

    object play_20 : SizedGraphic("play", "20")

    object playOutline_20 : SizedGraphic("playOutline", "20")

    /**
     * Keys can hold underscores of their own, so player_pause and 16 give "player_pause_16". Only
     * the part after the last underscore is the size.
     */
    object player_pause_16 : SizedGraphic("player_pause", "16")

    object player_pause_20 : SizedGraphic("player_pause", "20")

    object player_pause_32 : SizedGraphic("player_pause", "32")

    object player_pause_40 : SizedGraphic("player_pause", "40")

    object player_pause_56 : SizedGraphic("player_pause", "56")

    object player_pause_72 : SizedGraphic("player_pause", "72")

    object player_next_16 : SizedGraphic("player_next", "16")

    object player_next_20 : SizedGraphic("player_next", "20")

    object player_next_32 : SizedGraphic("player_next", "32")

    object player_next_40 : SizedGraphic("player_next", "40")

    object player_next_56 : SizedGraphic("player_next", "56")

    object player_next_72 : SizedGraphic("player_next", "72")

    object player_forward_16 : SizedGraphic("player_forward", "16")

    object player_forward_20 : SizedGraphic("player_forward", "20")

    object player_forward_32 : SizedGraphic("player_forward", "32")

    object player_forward_40 : SizedGraphic("player_forward", "40")

    object player_forward_56 : SizedGraphic("player_forward", "56")

    object player_forward_72 : SizedGraphic("player_forward", "72")

    object player_moreUp_16 : SizedGraphic("player_moreUp", "16")

    object player_moreUp_20 : SizedGraphic("player_moreUp", "20")

    object player_backward_16 : SizedGraphic("player_backward", "16")

    object player_backward_20 : SizedGraphic("player_backward", "20")

    object player_backward_32 : SizedGraphic("player_backward", "32")

    object player_backward_40 : SizedGraphic("player_backward", "40")

    object player_backward_56 : SizedGraphic("player_backward", "56")

    object player_backward_72 : SizedGraphic("player_backward", "72")

    object player_moreLeft_16 : SizedGraphic("player_moreLeft", "16")

    object player_moreLeft_20 : SizedGraphic("player_moreLeft", "20")

    object player_pictureInPicture_16 : SizedGraphic("player_pictureInPicture", "16")

    object player_horizontalOrientationOff_20 : SizedGraphic("player_horizontalOrientationOff", "20")

    object player_horizontalOrientationOn_20 : SizedGraphic("player_horizontalOrientationOn", "20")

    object player_fullscreenExit_16 : SizedGraphic("player_fullscreenExit", "16")

    object player_fullscreenExit_20 : SizedGraphic("player_fullscreenExit", "20")

    object player_fullscreen_16 : SizedGraphic("player_fullscreen", "16")

    object player_fullscreen_20 : SizedGraphic("player_fullscreen", "20")

    object player_locked_16 : SizedGraphic("player_locked", "16")

    object player_locked_20 : SizedGraphic("player_locked", "20")

    object player_audio_16 : SizedGraphic("player_audio", "16")

    object player_audio_20 : SizedGraphic("player_audio", "20")

    object player_airplayOn_16 : SizedGraphic("player_airplayOn", "16")

    object player_airplayOn_20 : SizedGraphic("player_airplayOn", "20")

    object player_airplay_16 : SizedGraphic("player_airplay", "16")

    object player_airplay_20 : SizedGraphic("player_airplay", "20")

    object player_googlecastOn_16 : SizedGraphic("player_googlecastOn", "16")

    object player_googlecastOn_20 : SizedGraphic("player_googlecastOn", "20")

    object player_googlecast_16 : SizedGraphic("player_googlecast", "16")

    object player_googlecast_20 : SizedGraphic("player_googlecast", "20")

    object person_16 : SizedGraphic("person", "16")

    object person_20 : SizedGraphic("person", "20")

    object person_32 : SizedGraphic("person", "32")

    object person_40 : SizedGraphic("person", "40")

    object person_56 : SizedGraphic("person", "56")

    object person_64 : SizedGraphic("person", "64")

    object person_72 : SizedGraphic("person", "72")

    object personFemale_56 : SizedGraphic("personFemale", "56")

    object personFemale_64 : SizedGraphic("personFemale", "64")

    object personFemale_72 : SizedGraphic("personFemale", "72")

    object personMale_16 : SizedGraphic("personMale", "16")

    object personMale_20 : SizedGraphic("personMale", "20")

    object personMale_32 : SizedGraphic("personMale", "32")

    object personMale_40 : SizedGraphic("personMale", "40")

    object personMale_56 : SizedGraphic("personMale", "56")

    object personMale_64 : SizedGraphic("personMale", "64")

    object personMale_72 : SizedGraphic("personMale", "72")

    /**
     * The items from here on carry no size suffix, so code that reads a trailing size from
     * nameAndSize finds none in them.
     */
    object phoneCircle : Graphic("phoneCircle")

    object pin : Graphic("pin")

    object pictureShare : Graphic("pictureShare")

}
