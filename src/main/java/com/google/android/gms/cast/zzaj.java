/*
 * Runnable that calls zzx on the held CastRemoteDisplayLocalService with the captured boolean, so
 * the call can run later.
 */
package com.google.android.gms.cast;

final class zzaj implements Runnable {
    public final CastRemoteDisplayLocalService zzb;
    public final boolean zza;

    public zzaj(CastRemoteDisplayLocalService castRemoteDisplayLocalService, boolean z) {
        this.zzb = castRemoteDisplayLocalService;
        this.zza = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.zzb.zzx(this.zza);
    }
}
