/*
 * Chooses the binder that registers a video URL before playback. A per-content factory maps the
 * URL's type to an HLS VCAS or a Widevine binder. Two shared factories instead always return a
 * binder that succeeds or one that fails, and the activity uses them before the content is known
 * or when it has no video.
 */
package ru.valvonex.client.media.base;

import android.content.Context;

import ru.valvonex.client.media.HlsVcasBinder;
import ru.valvonex.client.media.WidevineBinder;
import ru.valvonex.framework.model.value.IviFile;
import ru.valvonex.framework.utils.L;

public class BinderFactory implements IBinderFactory {

    private static final IBinder FAIL_BINDER = new FailVcasBinder();
    private static final IBinderFactory FAIL_BINDER_FACTORY = new IBinderFactory() {
        @Override
        public IBinder getBinderByType(VideoUrl videoUrl, Context context) {
            return FAIL_BINDER;
        }
    };
    private static final IBinder SUCCESS_BINDER = new SuccessVcasBinder();
    private static final IBinderFactory SUCCESS_BINDER_FACTORY = new IBinderFactory() {
        @Override
        public IBinder getBinderByType(VideoUrl videoUrl, Context context) {
            return SUCCESS_BINDER;
        }
    };
    private final int mContentId;

    public static final IBinderFactory getFailBinderFactory() {
        return FAIL_BINDER_FACTORY;
    }

    public static final IBinderFactory getSuccessBinderFactory() {
        return SUCCESS_BINDER_FACTORY;
    }

    public BinderFactory(int contentId) {
        mContentId = contentId;
    }

    @Override
    public IBinder getBinderByType(VideoUrl url, Context context) {
        L.ee("type = ", url.type);
        // HLS VCAS is checked before Widevine; any other type gets the shared success binder, so
        // binding always succeeds for such types.
        if (IviFile.HlsVcas.fromString(url.type) != null) {
            return new HlsVcasBinder();
        } else if (IviFile.Widevine.fromString(url.type) != null) {
            return new WidevineBinder(context, mContentId);
        }
        return SUCCESS_BINDER;
    }

}
