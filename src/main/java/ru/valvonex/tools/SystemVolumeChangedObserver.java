/*
 * Tracks the media stream volume and audio focus and passes changes to weakly held listeners. It
 * caches the current stream step; start registers it as an observer of system settings and can
 * request focus, and each settings change that moves the media step reports old and new volumes on
 * a curved 0–1 scale. Key presses and touch changes set the step directly and report a 0–100 level
 * through notifyVolumeLevelChanged, which also resyncs the cached step.
 */
package ru.valvonex.tools;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.provider.Settings;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;

public class SystemVolumeChangedObserver extends ContentObserver implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Last media stream step seen; onChange reports only when the live step differs from it.
     */
    public int mVolumeStreamValue;
    public final AudioManager mAudioManager;
    /**
     * Read by changeFromTouchVolume, which sets the volume only while this is true.
     */
    public volatile boolean mHasAudioFocus = false;
    /**
     * Backed by a WeakHashMap, so a listener with no other strong reference can drop out of the
     * set; callers must keep their own reference.
     */
    public final Set<OnSystemVolumeChangedListener> mListeners = Collections.newSetFromMap(new WeakHashMap<OnSystemVolumeChangedListener, Boolean>());
    public final Context mContext;

    public interface OnSystemVolumeChangedListener {
        void onSystemVolumeChanged(float volume);

        void onVolumeLevelChanged(int volume);

        /** The same change with the volume it replaced, both on onSystemVolumeChanged's scale. */
        default void onSystemVolumeChanged(float oldVolume, float newVolume) {
        }

        default void onAudioFocusLoss() {
        }
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Only a permanent loss notifies listeners and clears the flag, with listeners told first;
        // transient losses change nothing.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            for (OnSystemVolumeChangedListener listener : ArrayUtils.toArray(OnSystemVolumeChangedListener.class, mListeners)) {
                if (listener != null) {
                    listener.onAudioFocusLoss();
                }
            }
            mHasAudioFocus = false;
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            mHasAudioFocus = true;
        }
    }

    public enum VolumeKeyEventType {
        VOLUME_UP, VOLUME_DOWN
    }

    public SystemVolumeChangedObserver(Context context) {
        // The main-thread handler makes onChange run on the main thread.
        super(ThreadUtils.getMainThreadHandler());
        final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mContext = context;
        mAudioManager = audioManager;
        mVolumeStreamValue = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        notifyVolumeLevelChanged(getCurrentVolumeLevel());
    }

    public final void registerListener(OnSystemVolumeChangedListener listener) {
        mListeners.add(listener);
    }

    public final void unregisterListener(OnSystemVolumeChangedListener listener) {
        mListeners.remove(listener);
    }

    public final void start(boolean needRequestAudioFocus) {
        if (needRequestAudioFocus) {
            final int audioFocusStatus = mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            // The flag follows what the request returns.
            mHasAudioFocus = (audioFocusStatus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        }
        // notifyForDescendants is true, so any change under Settings.System calls onChange, not
        // just volume; onChange filters by comparing steps.
        mContext.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public final void stop(boolean needAbandonAudioFocus) {
        // The flag is cleared even when focus is kept, so changeFromTouchVolume does nothing until
        // start or requestAudioFocus gets focus again.
        mContext.getContentResolver().unregisterContentObserver(this);
        if (needAbandonAudioFocus) {
            mAudioManager.abandonAudioFocus(this);
        }
        mHasAudioFocus = false;
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);

        final AudioManager audioManager = mAudioManager;
        int value = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (value == mVolumeStreamValue) return;

        // The old volume is computed from the cached step before that step is overwritten.
        final float oldVolume = toVolume(mVolumeStreamValue, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        mVolumeStreamValue = value;

        final float curVolume = toVolume(value, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));

        // Each listener gets the single-value callback first, then the old/new pair.
        for (OnSystemVolumeChangedListener listener : ArrayUtils.toArray(OnSystemVolumeChangedListener.class, mListeners)) {
            if (listener != null) {
                listener.onSystemVolumeChanged(curVolume);
                listener.onSystemVolumeChanged(oldVolume, curVolume);
            }
        }
    }

    /** The media stream's step value out of maxValue, as the volume that listeners get. */
    private static float toVolume(final int value, final int maxValue) {
        // Curve example: step 5 of 10 gives ratio 0.5, scaled linearly to 0.214 and cut to 0.21;
        // step 12 of 15 gives 0.8, so (e^3.2 − 1) × 0.019 ≈ 0.447, cut to 0.44. Ratios below 0.7
        // map onto 0–0.3, and the exponential part starts near 0.29 at 0.7.
        float curVolume = (float) value / maxValue;

        if (curVolume <= 0f) {
            curVolume = 0f;
        } else if (curVolume >= 1f) {
            curVolume = 1f;
        } else if (curVolume < 0.7f) {
            curVolume = curVolume * 0.3f / 0.7f;
        } else {
            curVolume = (float) ((Math.exp(curVolume * 4f) - 1.) * 0.019f);
        }

        // Оставлюсь только два знака после запятой (отбросив остальное)
        curVolume = (int) (curVolume * 100) / 100f;
        return curVolume;
    }

    /**
     * Truncates to a whole percent: step 7 of 15 gives 46.67, so 46.
     */
    public final int getCurrentVolumeLevel() {
        final AudioManager audioManager = mAudioManager;
        // Максимум громкости медиа берем из системы
        final int maxMediaVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Теперь переведем в проценты
        return (int) ((float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / maxMediaVolume * 100);
    }

    /**
     * Same focus request as start, without registering the settings observer.
     */
    public final void requestAudioFocus() {
        final int audioFocusStatus = mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        mHasAudioFocus = (audioFocusStatus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
    }

    /**
     * Moves one step within 0 and the maximum; flags 0 shows no system volume panel. Listeners get
     * the percent level afterwards even if the step was already at a limit.
     */
    public final void changeFromKeyEvent(VolumeKeyEventType type) {
        final AudioManager audioManager = mAudioManager;
        final int maxMediaVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        final int mediaVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        switch (type) {
            case VOLUME_UP:
                // Увеличиваем громкость, только если еще не на максимуме
                if (mediaVolume < maxMediaVolume) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mediaVolume + 1, 0);
                }
                break;
            case VOLUME_DOWN:
                if (mediaVolume > 0) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mediaVolume - 1, 0);
                }
                break;
            default:
                break;
        }

        notifyVolumeLevelChanged(getCurrentVolumeLevel());
    }

    /**
     * Does nothing without audio focus. progress is a percent of the maximum step: with 15 steps,
     * 50 gives 750 / 100 = 7, and 5 gives 0, raised to 1 so any non-zero progress stays audible; 0
     * mutes.
     */
    public final void changeFromTouchVolume(int progress, boolean fromUser) {
        if (mHasAudioFocus) {
            final AudioManager audioManager = mAudioManager;
            // 100% = макимум громкости медиа
            final int maxMediaVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * progress;
            try {
                int volumeLevel = maxMediaVolume / 100;
                if (volumeLevel == 0 && progress > 0) {
                    volumeLevel = 1;
                }
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel, 0);
                if (fromUser) {
                    // Listeners get progress itself, not the percent of the step actually set, and
                    // only for user changes.
                    notifyVolumeLevelChanged(progress);
                }
            } catch (SecurityException exc) {
                // A SecurityException from setStreamVolume is handed to Assert.fail instead of
                // propagating.
                Assert.fail(exc);
            }
        }
    }

    /**
     * Resyncs the cached step first, so onChange ignores a settings callback for the step just
     * set; listeners get the given level unchanged.
     */
    public final void notifyVolumeLevelChanged(int volume) {
        mVolumeStreamValue = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        for (OnSystemVolumeChangedListener listener : ArrayUtils.toArray(OnSystemVolumeChangedListener.class, mListeners)) {
            if (listener != null) {
                listener.onVolumeLevelChanged(volume);
            }
        }
    }
}
