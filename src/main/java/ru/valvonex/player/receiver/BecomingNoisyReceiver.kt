package ru.valvonex.player.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

/**
 * Runs onBecomingNoisy when audio is about to come out of the speaker (headphones unplugged).
 * Its owner registers it on context for ACTION_AUDIO_BECOMING_NOISY and unregisters it.
 */
class BecomingNoisyReceiver(
    @JvmField val context: Context,
    private val onBecomingNoisy: () -> Unit,
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
            onBecomingNoisy()
        }
    }
}
