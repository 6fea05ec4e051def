/*
 * Exposes a film or serial card's trailers to a list view by position, giving the count, title,
 * duration and thumbnail, and starting playback on click. The trailer array is read from the
 * content when the object is built and read again when a message with what 1040 brings new
 * content. After that refresh, the registered full-info listener is told so the view can rebind.
 * Every position accessor first checks for a null array and for a position past its end, and then
 * returns null or does nothing.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.os.Message;
import android.text.TextUtils;

import ru.valvonex.client.material.listeners.FullContentInfoListener;
import ru.valvonex.client.material.presenter.filmserialcard.TrailersPresenter;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.AdditionalDataInfo;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.groot.cardcontent.GrootTrailersClick;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

final class TrailersPresenterImpl extends BaseFilmSerialCardContentPresenter implements TrailersPresenter {
    private AdditionalDataInfo[] mTrailers;
    private FullContentInfoListener mFullContentInfoListener;

    TrailersPresenterImpl(IContent content, GrootContentContext grootContentContext) {
        super(content, grootContentContext);
        mTrailers = mContent.getTrailers();
    }

    @Override
    public final int getTrailersCount() {
        // A card with no trailers reports zero rather than failing.
        return mTrailers == null ? 0 : mTrailers.length;
    }

    @Override
    public final String getTrailerTitle(int position) {
        return (mTrailers != null && position < mTrailers.length) ? mTrailers[position].title : null;
    }

    @Override
    public final String getTrailerDuration(int position) {
        // The first "0:" is removed, so "0:02:15" is shown as "02:15". A null or empty duration
        // gives null.
        return (mTrailers != null && position < mTrailers.length && !TextUtils.isEmpty(mTrailers[position].duration)) ? mTrailers[position].duration.replaceFirst("0:", "") : null;
    }

    @Override
    public final void loadTrailerThumbImage(int position, ApplyImageToViewCallback callback) {
        if (mTrailers != null && position < mTrailers.length) {
            // The thumbnail URL is the trailer's preview address plus a default thumb suffix taken
            // from the application resources that EventBus holds. An invalid position loads
            // nothing, and the callback is never invoked.
            ImageFetcher.getInstance().loadImage(mTrailers[position].preview + ContentUtils.getDefaultThumbSuffix(EventBus.getInst().mContext.getResources()), callback);
        }
    }

    @Override
    public final void onTrailerCardClick(int position) {
        if (mTrailers != null && position < mTrailers.length) {
            // Playback is keyed by the trailer's additional_data_id, together with the current
            // content and tracking context.
            playTrailer(mContent, mTrailers[position].additional_data_id, getGrootContentContext());
        }
    }

    @Override
    public final void setFullContentInfoListener(FullContentInfoListener listener) {
        mFullContentInfoListener = listener;
    }

    @Override
    public final void sendGrootEvent() {
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                // The event is tracked only once version info is available, and it also records
                // whether the content has reviews.
                GrootHelper.trackGroot(new GrootTrailersClick(appVersion, versionInfo.subsite_id, getGrootContentContext(), mContent.hasReviews()));
            }
        });
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // The base class handles every message first. This method then returns false.
        super.handleMessage(msg);
        switch (msg.what) {
            case 1040:
                // The content is swapped for the object carried in the message, so later calls
                // read the fresh trailer list.
                mContent = (IContent) msg.obj;
                mTrailers = mContent.getTrailers();
                if (mFullContentInfoListener != null) {
                    mFullContentInfoListener.onFullContentInfo();
                }
                break;
        }

        return false;
    }
}
