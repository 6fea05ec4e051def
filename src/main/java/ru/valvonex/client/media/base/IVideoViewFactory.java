/*
 * Creates the video view for a URL, given the binder chosen for it.
 */
package ru.valvonex.client.media.base;

import android.content.Context;

public interface IVideoViewFactory {
    public VideoViewI getVideoViewByType(VideoUrl videoUrl, Context context, IBinder binder);
}
