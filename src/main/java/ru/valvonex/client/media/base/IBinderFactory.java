/*
 * Supplies the binder to use for a given video URL.
 */
package ru.valvonex.client.media.base;

import android.content.Context;

public interface IBinderFactory {
    public IBinder getBinderByType(VideoUrl videoUrl, Context context);
}
