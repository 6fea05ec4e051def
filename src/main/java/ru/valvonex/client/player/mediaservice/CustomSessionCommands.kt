/*
 * Holds the action strings and Bundle keys shared by the app-side controller, the notification
 * buttons and EmbeddedPlayerMediaService. The two lists are what the service's onConnect grants to
 * every controller. A new command therefore has to be added to its list as well as handled in
 * onCustomCommand.
 */
package ru.valvonex.client.player.mediaservice

object CustomSessionCommands {

    object ClientToControllerCommand {
        const val SET_AUDIO_SOURCE = "SetAudioSource"
        const val SET_AUDIO_SOURCE_PARAM_AUDIO_SOURCE = "foregroundAudioSource"

        const val STOP_BACKGROUND_PLAYBACK = "StopBackgroundPlayback"

        /**
         * The flag under this key picks the bookmark icon: true shows the unfilled add button and
         * false the filled one. The service defaults it to true.
         */
        const val SHOW_ADD_TO_FAVORITE_BUTTON = "ToggleFavoriteButton"
        const val SHOW_ADD_TO_FAVORITE_BUTTON_PARAM_SHOW_ADD_TO_FAVORITE = "ShowAddToFavorite"

        const val SET_CUSTOM_BUTTONS = "SetCustomButtons"
        const val SET_CUSTOM_BUTTONS_PARAM_CUSTOM_BUTTONS = "CustomButtons"
    }

    val allClientToControllerCommands = listOf(
            ClientToControllerCommand.SET_AUDIO_SOURCE,
            ClientToControllerCommand.STOP_BACKGROUND_PLAYBACK,
            ClientToControllerCommand.SHOW_ADD_TO_FAVORITE_BUTTON,
            ClientToControllerCommand.SET_CUSTOM_BUTTONS
        )



    object WidgetToControllerCommand {
        const val TOGGLE_FAVORITE = "ToggleFavorite"
        const val FAVORITE_PARAM_ADD_TO_FAVORITE = "AddToFavorite"

        const val FAST_SEEK = "FastSeek"
        const val FAST_SEEK_PARAM_IS_FORWARD = "IsForward"
    }

    val allWidgetToControllerCommands: List<String> = listOf(
            WidgetToControllerCommand.TOGGLE_FAVORITE,
            WidgetToControllerCommand.FAST_SEEK
        )

}
