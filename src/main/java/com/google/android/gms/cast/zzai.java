/*
 * Starts a remote display session once a CastRemoteDisplayLocalService binds, using the six values
 * captured at construction. onServiceConnected first claims the service's single static instance
 * slot under a lock. If another instance already holds it, it reports an error, clears the zzd
 * flag and unbinds. Otherwise it copies its values into the service, adds a MediaRouter callback
 * for the app's cast category, and registers a receiver for the disconnect and session-ended
 * actions. It then moves the service to the foreground with a notification and issues a client
 * write call, whose completion goes to zzam. onServiceDisconnected reports an error, clears the
 * flag and unbinds.
 */
package com.google.android.gms.cast;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.stats.ConnectionTracker;
import com.google.android.gms.internal.cast.zzdw;
import com.google.android.gms.internal.cast.zzdx;

import java.lang.ref.WeakReference;

final class zzai implements ServiceConnection {
    /**
     * These fields are stored unchanged at construction and read only when the service connects.
     */
    public final String zza;
    public final CastDevice zzb;
    public final CastRemoteDisplayLocalService.Options zzc;
    public final CastRemoteDisplayLocalService.NotificationSettings zzd;
    public final Context zze;
    public final CastRemoteDisplayLocalService.Callbacks zzf;

    public zzai(String applicationId, CastDevice castDevice, CastRemoteDisplayLocalService.Options options, CastRemoteDisplayLocalService.NotificationSettings notificationSettings, Context context, CastRemoteDisplayLocalService.Callbacks callbacks) {
        this.zza = applicationId;
        this.zzb = castDevice;
        this.zzc = options;
        this.zzd = notificationSettings;
        this.zze = context;
        this.zzf = callbacks;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The binder is cast to zzao, so binding to any other binder type fails here with
        // ClassCastException.
        CastRemoteDisplayLocalService service = ((zzao) iBinder).zza;
        String applicationId = this.zza;
        CastDevice castDevice = this.zzb;
        CastRemoteDisplayLocalService.Options options = this.zzc;
        CastRemoteDisplayLocalService.NotificationSettings notificationSettings = this.zzd;
        Context context = this.zze;
        CastRemoteDisplayLocalService.Callbacks callbacks = this.zzf;
        service.zzv("startRemoteDisplaySession");
        // Throws if this callback is not running on the main thread.
        Preconditions.checkMainThread("Starting the Cast Remote Display must be done on the main thread");
        Object lock = CastRemoteDisplayLocalService.zzc;
        // Only one service instance may run at a time
        boolean claimedInstance;
        // The static lock makes the check and the claim of zze atomic, so two connections cannot
        // both claim the instance slot.
        synchronized (lock) {
            if (CastRemoteDisplayLocalService.zze == null) {
                CastRemoteDisplayLocalService.zze = service;
                claimedInstance = true;
            } else {
                Logger logger = CastRemoteDisplayLocalService.zza;
                String tag = logger.zza;
                Object[] args = new Object[0];
                Log.w(tag, logger.zza("An existing service had not been stopped before starting one", args));
                claimedInstance = false;
            }
        }
        // Rejection path: tell the caller, reset the zzd flag so another start can be tried, and
        // drop this binding.
        if (!claimedInstance) {
            Logger logger = CastRemoteDisplayLocalService.zza;
            String tag = logger.zza;
            Object[] args = new Object[0];
            Log.e(tag, logger.zza("Connected but unable to get the service instance", args));
            new Status(2200);
            this.zzf.onRemoteDisplaySessionError();
            CastRemoteDisplayLocalService.zzd.set(false);
            // unbindService throws IllegalArgumentException when the connection is already
            // unbound, and that case is only logged.
            try {
                ConnectionTracker.getInstance().unbindService(this.zze, this);
            } catch (IllegalArgumentException unused) {
                CastRemoteDisplayLocalService.zza.d("No need to unbind service, already unbound");
            }
            return;
        }
        // Callbacks are held weakly, so the get() at the end may return null and skip
        // onServiceCreated.
        service.zzg = new WeakReference(callbacks);
        service.zzf = applicationId;
        service.zzm = castDevice;
        service.zzo = context;
        service.zzp = this;
        // The MediaRouter is fetched once and kept for any later session on this service.
        if (service.zzr == null) {
            service.zzr = MediaRouter.getInstance(service.getApplicationContext());
        }
        // The selector below is built from the application id, so a null id throws here before any
        // callback is added.
        Preconditions.checkNotNull(service.zzf, "applicationId is required.");
        MediaRouteSelector.Builder builder = new MediaRouteSelector.Builder();
        builder.addControlCategory(CastMediaControlIntent.categoryForCast(service.zzf));
        MediaRouteSelector mediaRouteSelector = builder.build();
        service.zzv("addMediaRouterCallback");
        service.zzr.addCallback(mediaRouteSelector, service.zzu, 4);
        // A null notificationSettings ends the method with a NullPointerException after the
        // MediaRouter callback has already been added.
        if (notificationSettings == null) {
            throw null;
        }
        service.zzh = new zzar(null);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.google.android.gms.cast.remote_display.ACTION_NOTIFICATION_DISCONNECT");
        intentFilter.addAction("com.google.android.gms.cast.remote_display.ACTION_SESSION_ENDED");
        // On API 33 and above the receiver is registered with an explicit flags argument, and
        // older versions go through zzdw.zza.
        if (Build.VERSION.SDK_INT >= 33) {
            service.registerReceiver(service.zzh, intentFilter, 4);
        } else {
            zzdw.zza(service, service.zzh, intentFilter);
        }
        // zzk is set before zzu builds the notification, and zzak later relies on zzk when it
        // updates the notification.
        service.zzi = new CastRemoteDisplayLocalService.NotificationSettings(notificationSettings, null);
        service.zzk = true;
        Notification buildNotification = service.zzu(false);
        service.startForeground(CastRemoteDisplayLocalService.zzb, buildNotification);
        service.zzv("startRemoteDisplay");
        // The session-ended intent is restricted to the activity context's package. It is wrapped
        // as a broadcast PendingIntent, which the receiver registered above matches by action.
        Intent intent = new Intent("com.google.android.gms.cast.remote_display.ACTION_SESSION_ENDED");
        Preconditions.checkNotNull(service.zzo, "activityContext is required.");
        intent.setPackage(service.zzo.getPackageName());
        PendingIntent broadcast = PendingIntent.getBroadcast(service, 0, intent, zzdx.zza);
        zzal displayStateCallback = new zzal(service);
        Preconditions.checkNotNull(service.zzf, "applicationId is required.");
        CastRemoteDisplayClient castRemoteDisplayClient = service.zzt;
        String appId = service.zzf;
        // A null options also ends the method with a NullPointerException, before the display
        // client call is made.
        if (options == null) {
            throw null;
        }
        castRemoteDisplayClient.getClass();
        TaskApiCall.Builder taskBuilder = TaskApiCall.builder();
        taskBuilder.zad = 8401;
        taskBuilder.zaa = new zzaa(castRemoteDisplayClient, 2, displayStateCallback, broadcast, castDevice, appId);
        // doWrite runs the built call on the client, and zzam(service) receives the completed
        // Task.
        castRemoteDisplayClient.doWrite(taskBuilder.build()).addOnCompleteListener(new zzam(service));
        CastRemoteDisplayLocalService.Callbacks registeredCallbacks = (CastRemoteDisplayLocalService.Callbacks) service.zzg.get();
        if (registeredCallbacks != null) {
            registeredCallbacks.onServiceCreated();
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        // Called when the bound service goes away, so the session is treated as failed and the
        // connection is released the same way as a rejected start.
        CastRemoteDisplayLocalService.zza.d("onServiceDisconnected");
        new Status(2201, "Service Disconnected");
        zzf.onRemoteDisplaySessionError();
        CastRemoteDisplayLocalService.zzd.set(false);
        try {
            ConnectionTracker.getInstance().unbindService(zze, this);
        } catch (IllegalArgumentException unused) {
            CastRemoteDisplayLocalService.zza.d("No need to unbind service, already unbound");
        }
    }
}
