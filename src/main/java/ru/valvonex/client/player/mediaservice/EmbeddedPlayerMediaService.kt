/*
 * Runs the Media3 session behind background playback and the media notification. onGetSession
 * lazily creates one MediaSession with a placeholder ExoPlayer and returns it to every controller;
 * createMediaController is how the client connects. Client commands swap in the app's player and
 * listener, store and push button preferences, or stop the service. Notification button presses
 * are forwarded to the current source's CommandCallbackListener. The session, players, source and
 * cached buttons live in mutable fields, which clearResources releases and nulls on the stop
 * command, on task removal and on destroy.
 */
package ru.valvonex.client.player.mediaservice

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import androidx.media3.session.SessionToken

import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class EmbeddedPlayerMediaService : MediaSessionService() {

    companion object {
        /**
         * Emits one controller once buildAsync completes, with the listener running on the main
         * executor. awaitClose keeps the flow open until the collector cancels, and nothing is
         * released at that point, so the collector owns the controller.
         */
        fun createMediaController(
            context: Context
        ): Flow<MediaController> = callbackFlow<MediaController> {
            // Each MediaController is associated with a single MediaSession.
            // This server is authenticated by package name and uid.
            val sessionToken = SessionToken(context, ComponentName(context, EmbeddedPlayerMediaService::class.java))

            // If the service is not started before, it will be started automatically.
            val controllerFuture = MediaController.Builder(context, sessionToken).buildAsync()
            controllerFuture.addListener({
                trySend(controllerFuture.get())
            }, ContextCompat.getMainExecutor(context))

            awaitClose { }
        }
    }

    /**
     * Created once in onGetSession and nulled by clearResources, which lets the next onGetSession
     * build a new one.
     */
    private var currentMediaSession: MediaSession? = null
    /**
     * The placeholder player the session was built with, kept so that it is still released after
     * SET_AUDIO_SOURCE has moved the session to another player.
     */
    private var initialPlayer: ExoPlayer? = null

    private var currentAudioSource: ForegroundAudioSource? = null
    /**
     * The last button set stored by SET_CUSTOM_BUTTONS or SHOW_ADD_TO_FAVORITE_BUTTON. Null means
     * none, and getUponOrDefault then falls back to back/forward 15.
     */
    private var currentCustomButtons: ArrayList<CustomCommandButtons.Button>? = null

    private val mediaSessionCallback = object : MediaSession.Callback {

        override fun onConnect(
            session: MediaSession,
            controller: MediaSession.ControllerInfo
        ): MediaSession.ConnectionResult {
            // Every custom action from both lists is granted with an empty Bundle, alongside
            // Media3's default session commands.
            val defaultCommands = MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon()
            (CustomSessionCommands.allWidgetToControllerCommands + CustomSessionCommands.allClientToControllerCommands).map {
                SessionCommand(it, Bundle())
            }.also {
                defaultCommands.addSessionCommands(it)
            }
            val sessionCommands = defaultCommands.build()

            // Each connecting controller gets the button preferences with the bookmark hidden:
            // other custom buttons are kept, and a null or empty set falls back to back/forward
            // 15. The cache is left as it is, so a later show command still finds what it holds.
            val cachedButtons = currentCustomButtons
            val connectButtons = CustomCommandButtons.getUponOrDefault(cachedButtons, showFavoriteButton = false, isAddToFavButton = true)

            val commandButtons = CustomCommandButtons.build(connectButtons)

            return MediaSession.ConnectionResult.AcceptedResultBuilder(session)
                .setAvailableSessionCommands(sessionCommands)
                .setMediaButtonPreferences(ImmutableList.copyOf(commandButtons))
                .build()
        }

        @SuppressLint("RestrictedApi")
        override fun onCustomCommand(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
            sessionCommand: SessionCommand,
            args: Bundle
        ): ListenableFuture<SessionResult> {
            // Parameters come from the command's own extras, not from args, so senders must put
            // them there.
            val command = sessionCommand.customAction
            val params = sessionCommand.customExtras

            when (command) {
                CustomSessionCommands.ClientToControllerCommand.SET_AUDIO_SOURCE -> {
                    // A missing binder, or one that is not a ForegroundAudioSource, yields null,
                    // which still overwrites the current source.
                    val source = params.getBinder(CustomSessionCommands.ClientToControllerCommand.SET_AUDIO_SOURCE_PARAM_AUDIO_SOURCE) as? ForegroundAudioSource
                    currentAudioSource = source

                    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so tapping
                    // the session opens the named package's launch activity.
                    val sessionActivity = PendingIntent.getActivity(
                        this@EmbeddedPlayerMediaService,
                        0,
                        packageManager.getLaunchIntentForPackage("ru.valvonex.client"),
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    currentMediaSession?.setSessionActivity(sessionActivity)

                    // When the source has no ExoPlayer, the session keeps whatever player it
                    // already had.
                    source?.exoPlayer?.let {
                        currentMediaSession?.setPlayer(it)
                    }
                }

                CustomSessionCommands.ClientToControllerCommand.SHOW_ADD_TO_FAVORITE_BUTTON -> {
                    val isAddToFavButton = params.getBoolean(
                        CustomSessionCommands.ClientToControllerCommand.SHOW_ADD_TO_FAVORITE_BUTTON_PARAM_SHOW_ADD_TO_FAVORITE,
                        true
                    )

                    // The result is stored back in the cache; with no cache and the flag false it
                    // becomes [BACK_15, FORWARD_15, BOOKMARK_FILLED@OVERFLOW]. The !! relies on
                    // getUponOrDefault never returning null.
                    currentCustomButtons = CustomCommandButtons.getUponOrDefault(currentCustomButtons, showFavoriteButton = true, isAddToFavButton = isAddToFavButton)
                    val commandButtons = CustomCommandButtons.build(currentCustomButtons!!)

                    currentMediaSession?.setMediaButtonPreferences(commandButtons)
                }

                CustomSessionCommands.ClientToControllerCommand.SET_CUSTOM_BUTTONS -> {
                    @Suppress("DEPRECATION")
                    currentCustomButtons = params.getParcelableArray(CustomSessionCommands.ClientToControllerCommand.SET_CUSTOM_BUTTONS_PARAM_CUSTOM_BUTTONS)
                        ?.filterIsInstance<CustomCommandButtons.Button>()
                        ?.let { ArrayList(it) }

                    // Null or empty input still replaces the cache, but the session's current
                    // preferences are then left as they are.
                    if (currentCustomButtons != null && currentCustomButtons!!.isNotEmpty()) {
                        currentCustomButtons?.let {
                            currentMediaSession?.setMediaButtonPreferences(
                                CustomCommandButtons.build(it)
                            )
                        }
                    }
                }

                CustomSessionCommands.ClientToControllerCommand.STOP_BACKGROUND_PLAYBACK -> {
                    // Releases the session and players and notifies the listener before the
                    // service stops itself.
                    clearResources()
                    stopSelf()
                }

                CustomSessionCommands.WidgetToControllerCommand.TOGGLE_FAVORITE -> {
                    val addToFavorite = params.getBoolean(
                        CustomSessionCommands.WidgetToControllerCommand.FAVORITE_PARAM_ADD_TO_FAVORITE,
                        true
                    )

                    // Nothing happens when no audio source is set, and the same holds for
                    // FAST_SEEK below.
                    currentAudioSource?.commandCallbackListener?.onFavorite()
                }

                CustomSessionCommands.WidgetToControllerCommand.FAST_SEEK -> {
                    // A missing flag counts as forward.
                    val isForward = params.getBoolean(CustomSessionCommands.WidgetToControllerCommand.FAST_SEEK_PARAM_IS_FORWARD, true)

                    currentAudioSource?.commandCallbackListener?.onFastSeek(isForward)
                }
            }

            // Every command, including an unrecognised action, is answered with success
            // immediately.
            return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
        }
    }

    /**
     * Releases the session first, then the placeholder player, then the source's ExoPlayer, and
     * then calls onTerminate on the listener. Each field is nulled, so a second call, such as
     * onDestroy after the stop command, does nothing more.
     */
    private fun clearResources() {
        currentMediaSession?.let {
            it.release()
            currentMediaSession = null
        }
        initialPlayer?.let {
            it.release()
            initialPlayer = null
        }
        currentAudioSource?.let {
            it.exoPlayer?.release()
            it.commandCallbackListener.onTerminate()
        }
        currentAudioSource = null
        currentCustomButtons = null
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        // The session is built once and shared, and any leftover placeholder player is released
        // before a new one replaces it.
        if (currentMediaSession == null) {
            initialPlayer?.release()

            val player = ExoPlayer.Builder(this).build()
            currentMediaSession = MediaSession.Builder(this, player).also {
                it.setCallback(mediaSessionCallback)
            }.build()
            initialPlayer = player
        }
        return currentMediaSession
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Resources are released before the base class pauses the players and stops the service.
        clearResources()
        pauseAllPlayersAndStopSelf()
    }

    override fun onDestroy() {
        clearResources()
        super.onDestroy()
    }

}
