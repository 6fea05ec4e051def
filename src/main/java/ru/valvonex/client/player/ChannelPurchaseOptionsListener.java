/*
 * Decides, once version info arrives, whether the current channel can play or must show the
 * purchase landing. For a paid channel it fetches purchase options. If there are no purchases or
 * no listener is attached, it pauses playback and shows the landing on the UI thread. Otherwise it
 * hides the landing and calls presenter.loadChannelCastInfo(), which goes on to load the stream. A
 * failed request also shows the landing. A free channel goes straight to hiding the landing and
 * loading casts, but only while a listener is attached.
 */
package ru.valvonex.client.player;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.material.listeners.TvChannelPlayerListener;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.ThreadUtils;

final class ChannelPurchaseOptionsListener extends SimpleVersionInfoListener {
    final TvChannelPlayerPresenterImpl presenter;

    ChannelPurchaseOptionsListener(TvChannelPlayerPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onVersionInfo(int version, VersionInfo versionInfo) {
        if (presenter.mCurrentChannel != null && presenter.mCurrentChannel.is_paid) {
            // Disposing the earlier request stops an answer for a previously selected channel from
            // toggling the landing.
            RxUtils.disposeSubscription(presenter.mChannelPurchaseOptionsSubscription);
            presenter.mChannelPurchaseOptionsSubscription = ((Observable<ProductOptions>) presenter.mRepository.getTvChannelPurchaseOptions(presenter.mCurrentChannel.id))
                    .compose(RxUtils.betterErrorStackTrace())
                    .subscribe(productOptions -> {
                        // Reading the field once into a local means the UI-thread block tests the
                        // same listener value checked here, even if onStop clears the field in
                        // between.
                        final TvChannelPlayerListener listener = presenter.mTvChannelPlayerListener;
                        if (ArrayUtils.isEmpty(productOptions.purchases) || listener == null) {
                            ThreadUtils.runOnUiThread(() -> {
                                if (presenter.mPlayerController != null) {
                                    presenter.mPlayerController.pausePlayback();
                                }
                                if (listener != null) {
                                    listener.showLanding();
                                }
                            });
                        } else {
                            listener.hideLanding();
                            presenter.loadChannelCastInfo();
                        }
                    }, throwable -> {
                        // Any failure to fetch options is treated like having no access.
                        final TvChannelPlayerListener listener = presenter.mTvChannelPlayerListener;
                        if (listener != null) {
                            listener.showLanding();
                        }
                    });
        } else {
            // This path also runs when mCurrentChannel is null.
            final TvChannelPlayerListener listener = presenter.mTvChannelPlayerListener;
            if (listener != null) {
                listener.hideLanding();
                presenter.loadChannelCastInfo();
            }
        }
    }
}
