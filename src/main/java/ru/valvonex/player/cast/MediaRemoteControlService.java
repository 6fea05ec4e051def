/*
 * Connects a remote player client to an Android media session and its notification. A bound client
 * passes in a listener and a notification activity through the Binder stub, then pushes title,
 * duration, poster, position and status. The service turns these into session metadata, playback
 * state and a notification that a subclass builds. Start-intent actions and media-button key
 * events reach mMediaSessionCallback through the session's own transport controls, and that
 * callback forwards them to the listener. Every call into the listener is serialized on
 * mListenerLock, and a stop command or a dead listener ends in doRelease, which drops the listener
 * and stops the service.
 */
package ru.valvonex.player.cast;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.core.app.NotificationManagerCompat;

import ru.valvonex.logging.L;
import ru.valvonex.player.MediaControllerService;
import ru.valvonex.player.MediaControlsListenerService;
import ru.valvonex.tools.CleanableContextWrapper;
import ru.valvonex.tools.PosterHolder;
import ru.valvonex.tools.SystemVolumeChangedObserver;
import ru.valvonex.tools.imagefetcher.JustLoadCallback;

/**
 * Subclasses supply the notification through createMediaControlNotification. It is posted under id
 * 48 whenever metadata or play state changes, and that same id is cancelled in onDestroy.
 */
public abstract class MediaRemoteControlService extends Service implements PosterHolder.OnPosterChangedListener, SystemVolumeChangedObserver.OnSystemVolumeChangedListener {

    /**
     * Acquired in onCreate and released in onDestroy, so the CPU stays awake for the whole life of
     * the service.
     */
    public PowerManager.WakeLock mWakeLock;

    /**
     * Set by initialize and cleared by doRelease. The session callbacks copy it into a local
     * before taking mListenerLock and calling it.
     */
    public volatile MediaControlsListenerService mMediaControlsListenerService;
    public NotificationManagerCompat mNotificationManager;

    /**
     * Guards the assignment of the listener and each remote call into it, so a release cannot
     * interleave with a call that is still in progress.
     */
    public final Object mListenerLock = new Object();
    public MediaSessionCompat mMediaSession;
    public PendingIntent mActivityPendingIntent;
    public CleanableContextWrapper mCleanableContextWrapper;

    public SystemVolumeChangedObserver mSystemVolumeChangedObserver;
    public MediaControllerCompat.TransportControls mTransportController;

    public final PosterHolder mPosterHolder = new PosterHolder();

    /**
     * These fields are volatile because the stub writes them from binder threads, while the
     * notification and session state read them.
     */
    public volatile String mTitle;
    public volatile long mDuration;
    public volatile long mPosition;
    public volatile String mSubText, mStatusText;
    public volatile PlaybackState mPlaybackState = PlaybackState.UNKNOWN;
    public volatile boolean mIsPlaying;

    /**
     * Derived in updatePlayState from negative position codes; updateMediaInfo resets it to
     * UNKNOWN.
     */
    public enum PlaybackState {
        PLAYBACK,
        BUFFERING,
        ADV,
        UNKNOWN
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every client binds to the same stub. When clients unbind, onUnbind stops the service.
        return mMediaControllerService;
    }

    public final MediaControllerService.Stub mMediaControllerService = new MediaControllerService.Stub() {
        @Override
        public void initialize(final MediaControlsListenerService listener, final String notificationActivityClassName) {
            synchronized (mListenerLock) {
                // The listener is stored before the class lookup, so it stays in place even if the
                // lookup below fails.
                mMediaControlsListenerService = listener;
                try {
                    Class<?> nextPlayingActivityClass = Class.forName(notificationActivityClassName);
                    Context context = getApplicationContext();
                    Intent notificationIntent = new Intent(context, nextPlayingActivityClass);
                    // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent with this
                    // intent's extras. FLAG_IMMUTABLE keeps anyone else from filling it in.
                    mActivityPendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    mMediaSession.setSessionActivity(mActivityPendingIntent);
                } catch (final ClassNotFoundException e) {
                    L.e(e);
                }
            }
        }

        @Override
        public void release() {
            doRelease();
        }

        @Override
        public void updateMediaInfo(final long durationMs, final String programTitle, final String posterUrl) {
            // setPoster runs first so that the poster is recorded even when the call returns early
            // below.
            boolean newPoster = mPosterHolder.setPoster(posterUrl);

            // A repeated call with the same title and duration, and no new poster reported,
            // changes nothing. A new duration, for example 0 → 3600000, rebuilds the metadata.
            if (!newPoster && TextUtils.equals(mTitle, programTitle) && mDuration == durationMs) {
                return;
            }

            mTitle = programTitle;
            mDuration = durationMs;
            // A new item restarts at position 0 with UNKNOWN state and empty texts until the next
            // updatePlayState.
            mPosition = 0;

            mPlaybackState = PlaybackState.UNKNOWN;
            mIsPlaying = true;
            mSubText = mStatusText = "";

            updateMediaSessionMetadata();
        }

        @Override
        public void updatePlayState(final long position, final String statusText, final String subtitle, final boolean isPlaying) {
            // negative positions encode the playback state and keep the previous position
            final long newPosition;
            // Starts from the current state, so codes below -3 leave the state unchanged.
            PlaybackState playbackState = mPlaybackState;
            // Example: 5000 gives PLAYBACK at 5000. -2 gives BUFFERING and keeps the old position.
            // -7 keeps both state and position, so only the flag and texts can change.
            if (position >= 0) {
                playbackState = PlaybackState.PLAYBACK;
                newPosition = position;
            } else if (position == -1L) {
                playbackState = PlaybackState.UNKNOWN;
                newPosition = mPosition;
            } else if (position == -2L) {
                playbackState = PlaybackState.BUFFERING;
                newPosition = mPosition;
            } else if (position == -3L) {
                playbackState = PlaybackState.ADV;
                newPosition = mPosition;
            } else {
                newPosition = mPosition;
            }

            // The session and notification are updated only when one of the tracked values
            // differs, which skips repeated identical reports.
            if (mPosition != newPosition
                    || mPlaybackState != playbackState
                    || mIsPlaying != isPlaying
                    || !TextUtils.equals(mSubText, subtitle)
                    || !TextUtils.equals(mStatusText, statusText)) {

                mPosition = newPosition;
                mPlaybackState = playbackState;
                mIsPlaying = isPlaying;
                mSubText = subtitle;
                mStatusText = statusText;

                MediaSessionCompat mediaSession = mMediaSession;
                // A speed of 1.0 and an elapsedRealtime timestamp let controllers extrapolate the
                // position between updates. The state is built from the fields that were just
                // written.
                final PlaybackStateCompat state = new PlaybackStateCompat.Builder()
                        .setActions(PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY
                                | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_NEXT)
                        .setState(mIsPlaying ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED,
                                mPosition, 1.0f, SystemClock.elapsedRealtime())
                        .build();
                mediaSession.setPlaybackState(state);

                final Notification notification = createMediaControlNotification();
                // Reusing id 48 replaces the previous notification instead of adding a new one.
                mNotificationManager.notify(48, notification);
            }
        }

        @Override
        public void updateVolumeLevel(final float level) {
            mSystemVolumeChangedObserver.setVolumeLevel(level);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Context context = getApplicationContext();
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running but not the screen.
        mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MediaControlSession");
        mWakeLock.acquire();

        mPosterHolder.setOnPosterChangedListener(this);
        mNotificationManager = NotificationManagerCompat.from(context);

        mSystemVolumeChangedObserver = new SystemVolumeChangedObserver(context);
        mSystemVolumeChangedObserver.registerListener(this);
        mSystemVolumeChangedObserver.start(true);

        Class<?> componentNameClass = getClass();
        // getClass returns the runtime subclass, so the component names the concrete service.
        final ComponentName componentName = new ComponentName(context, componentNameClass);
        Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        mediaButtonIntent.setComponent(componentName);

        mCleanableContextWrapper = new CleanableContextWrapper(context.getApplicationContext());

        Class<?> mediaServiceclass = getClass();
        final Context applicationContext = context.getApplicationContext();
        // The PendingIntent targets this same service, so button events sent through it arrive in
        // onStartCommand. FLAG_MUTABLE lets the sender fill in the action and key-event extra.
        Intent mediaButtonAction = new Intent(applicationContext, mediaServiceclass);
        final String buttonIsion = null;
        if (!TextUtils.isEmpty(buttonIsion)) {
            mediaButtonAction.setAction(buttonIsion);
        }
        PendingIntent mediaButtonPendingIntent = PendingIntent.getService(
                context, 0, mediaButtonAction, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        // The session is built on the wrapper, which onDestroy cleans only after the session is
        // released.
        mMediaSession = new MediaSessionCompat(mCleanableContextWrapper, "MediaControlSession", componentName, mediaButtonPendingIntent);

        mMediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        // The callback is installed before activation, so commands are handled from the moment the
        // session is active.
        mMediaSession.setCallback(mMediaSessionCallback);

        if (!mMediaSession.isActive()) {
            mMediaSession.setActive(true);
        }

        // Transport controls from the session's own controller dispatch to mMediaSessionCallback.
        // For example, "action_play" becomes play(), then onPlay(), then listener.onPlay().
        mTransportController = mMediaSession.getController().getTransportControls();
    }

    @Override
    public void onDestroy() {
        // Teardown runs from the volume observer, through the notification, poster and session, to
        // the wrapper, and releases the wake lock last.
        mSystemVolumeChangedObserver.unregisterListener(this);
        mSystemVolumeChangedObserver.stop(true);

        mNotificationManager.cancel(null, 48);
        JustLoadCallback.clearBitmap(mPosterHolder.mPosterBitmap);
        mPosterHolder.setOnPosterChangedListener(null);

        // Clearing the callback before release stops further commands from reaching the listener.
        mMediaSession.setCallback(null);
        mMediaSession.release();
        mMediaSession = null;

        if (mCleanableContextWrapper != null) {
            mCleanableContextWrapper.clean();
        }
        mCleanableContextWrapper = null;

        mWakeLock.release();
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(final Intent intent) {
        // The service lives only while bound: once clients unbind, it stops itself.
        stopSelf();
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is ignored.
        if (intent != null) {
            String action = intent.getAction();
            // Actions are matched ignoring case. "action_cancel" maps to stop, which reaches
            // onStop and then doRelease.
            if ("action_play".equalsIgnoreCase(action)) {
                mTransportController.play();
            } else if ("action_cancel".equalsIgnoreCase(action)) {
                mTransportController.stop();
            } else if ("action_pause".equalsIgnoreCase(action)) {
                mTransportController.pause();
            } else if ("action_ff".equalsIgnoreCase(action)) {
                mTransportController.fastForward();
            } else if ("action_rew".equalsIgnoreCase(action)) {
                mTransportController.rewind();
            } else if ("action_next".equalsIgnoreCase(action)) {
                mTransportController.skipToNext();
            } else if (Intent.ACTION_MEDIA_BUTTON.equalsIgnoreCase(action)) {
                KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                if (event != null) {
                    // Only key-up events act, so one press that delivers both a down and an up
                    // event triggers one command.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        int keyCode = event.getKeyCode();
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_MEDIA_PLAY:
                                mTransportController.play();
                                break;
                            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                                mTransportController.pause();
                                break;
                            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                                // Toggles based on mIsPlaying, the last value reported by
                                // updatePlayState.
                                if (mIsPlaying) {
                                    mTransportController.pause();
                                } else {
                                    mTransportController.play();
                                }
                                break;
                            // Here the next and previous keys map to fast-forward and rewind, not
                            // to skipping.
                            case KeyEvent.KEYCODE_MEDIA_NEXT:
                                mTransportController.fastForward();
                                break;
                            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                                mTransportController.rewind();
                                break;
                        }
                    }
                }
            }
        }

        // START_NOT_STICKY tells the system not to recreate the service after it is killed.
        return START_NOT_STICKY;
    }

    public final MediaSessionCompat.Callback mMediaSessionCallback = new MediaSessionCompat.Callback() {
        @Override
        public void onPlay() {
            // The remote call runs while holding mListenerLock, so initialize and doRelease wait
            // until it returns.
            MediaControlsListenerService controlsListenerService = mMediaControlsListenerService;
            try {
                synchronized (mListenerLock) {
                    if (controlsListenerService != null) {
                        controlsListenerService.onPlay();
                    }
                }
            } catch (final RemoteException e) {
                // Any failure is logged. A dead listener also triggers doRelease.
                handleRemoteException(e);
            }
        }

        @Override
        public void onPause() {
            MediaControlsListenerService controlsListenerService = mMediaControlsListenerService;
            try {
                synchronized (mListenerLock) {
                    if (controlsListenerService != null) {
                        controlsListenerService.onPause();
                    }
                }
            } catch (final RemoteException e) {
                handleRemoteException(e);
            }
        }

        @Override
        public void onStop() {
            // Stop drops the listener and stops the service instead of forwarding a stop call.
            doRelease();
        }

        @Override
        public void onFastForward() {
            MediaControlsListenerService controlsListenerService = mMediaControlsListenerService;
            try {
                synchronized (mListenerLock) {
                    if (controlsListenerService != null) {
                        controlsListenerService.onFastForward();
                    }
                }
            } catch (final RemoteException e) {
                handleRemoteException(e);
            }
        }

        @Override
        public void onRewind() {
            MediaControlsListenerService controlsListenerService = mMediaControlsListenerService;
            try {
                synchronized (mListenerLock) {
                    if (controlsListenerService != null) {
                        controlsListenerService.onRewind();
                    }
                }
            } catch (final RemoteException e) {
                handleRemoteException(e);
            }
        }

        @Override
        public void onSkipToNext() {
            MediaControlsListenerService controlsListenerService = mMediaControlsListenerService;
            try {
                synchronized (mListenerLock) {
                    if (controlsListenerService != null) {
                        // The skip-to-next command is forwarded as the listener's onNext.
                        controlsListenerService.onNext();
                    }
                }
            } catch (final RemoteException e) {
                handleRemoteException(e);
            }
        }
    };

    /**
     * Detaches the listener, tells it that control is cancelled, and stops the service. It is also
     * reached from release(), onStop and dead-listener errors.
     */
    public final void doRelease() {
        synchronized (mListenerLock) {
            final MediaControlsListenerService listener = mMediaControlsListenerService;
            if (listener != null) {
                // The field is nulled before onCancelControl. If that call throws
                // DeadObjectException, handleRemoteException re-enters here; Java locks are
                // reentrant, the listener is already null, and the call only reaches stopSelf.
                mMediaControlsListenerService = null;
                try {
                    listener.onCancelControl();
                } catch (final RemoteException e) {
                    handleRemoteException(e);
                }
            }
        }
        // stopSelf runs even when no listener was set, so repeated releases are harmless.
        stopSelf();
    }

    /**
     * Every RemoteException is logged, and only DeadObjectException releases the listener.
     */
    public final void handleRemoteException(final RemoteException e) {
        L.e(e);
        if (e instanceof DeadObjectException) {
            doRelease();
        }
    }

    public final void updateMediaSessionMetadata() {
        // Resets the session to playing at position 0, which matches the reset done in
        // updateMediaInfo.
        final PlaybackStateCompat state = new PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_PLAYING, 0, 1.0f, SystemClock.elapsedRealtime())
                .build();
        mMediaSession.setPlaybackState(state);

        Bitmap poster = mPosterHolder.getPoster();
        MediaSessionCompat mediaSession = mMediaSession;
        // The same poster fills both the album-art and art keys. The subtitle and description
        // carry the current texts, which are empty right after updateMediaInfo.
        final MediaMetadataCompat metaData = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, mTitle)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, mSubText)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, mStatusText)
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, poster)
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, poster)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, mDuration)
                .build();
        mediaSession.setMetadata(metaData);

        final Notification notification = createMediaControlNotification();
        mNotificationManager.notify(48, notification);
    }

    /**
     * Called after each metadata or play-state change. The result is posted under id 48.
     */
    public abstract Notification createMediaControlNotification();

    @Override
    public void onVolumeLevelChanged(final int level) {
    }

    @Override
    public void onSystemVolumeChanged(final float volume) {
        // Forwards system volume changes to the listener under the same lock and error handling as
        // the transport callbacks.
        MediaControlsListenerService controlsListenerService = mMediaControlsListenerService;
        try {
            synchronized (mListenerLock) {
                if (controlsListenerService != null) {
                    controlsListenerService.onSystemVolumeChanged(volume);
                }
            }
        } catch (final RemoteException e) {
            handleRemoteException(e);
        }
    }
}
