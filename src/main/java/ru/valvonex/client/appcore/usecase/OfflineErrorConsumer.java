/*
 * An RxJava Consumer that does one of three jobs chosen by classId. With 0 it logs a failed
 * product-options update and answers the purchase listener with null; with 1 it logs a failed
 * history update and answers the history listener with null and -1. Any other classId hands a
 * download-choice result to a serial download screen presenter. The target and the int value are
 * cast per mode inside accept, so the classId and target given to the constructor must match.
 */
package ru.valvonex.client.appcore.usecase;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.client.screensimpl.downloadstartserial.DownloadStartSerialScreenPresenter;
import ru.valvonex.download.offlinecatalog.HistoryChecker;
import ru.valvonex.download.offlinecatalog.PurchaseChecker;
import ru.valvonex.logging.L;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.screen.initdata.DownloadChooseSerialScreenInitData;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ExceptionsUtils;

public final class OfflineErrorConsumer implements Consumer {
        public final int classId;
        public final int value;
        public final Object target;

        public OfflineErrorConsumer(int value, int classId, Object target) {
            this.classId = classId;
            this.value = value;
            this.target = target;
        }

        /**
         * Shortcut for the presenter mode: classId is fixed to 2, which falls to the default
         * branch.
         */
        public OfflineErrorConsumer(DownloadStartSerialScreenPresenter presenter, int value) {
            this.classId = 2;
            this.target = presenter;
            this.value = value;
        }

        @Override
        public final void accept(Object e) {
            final Object target = this.target;
            final int value = this.value;
            switch (this.classId) {
                // The value is the file id and appears only in the log text; the listener still
                // gets an answer, null, after the failure.
                case 0:
                    Throwable throwable = (Throwable) e;

                    L.e("can't update product options for offline file " + value + " " + ExceptionsUtils.getIviTrace(throwable));
                    ((PurchaseChecker.Listener) target).updated((ProductOptions) null);
                    return;
                case 1:
                    throwable = (Throwable) e;

                    L.e("couldn't update history for file " + value + " " + ExceptionsUtils.getIviTrace(throwable));
                    ((HistoryChecker.Listener) target).updated(null, -1L);
                    return;
                // Any classId other than 0 and 1 lands here, so the emitted value must be a
                // DownloadChooseSerialScreenInitData. The value goes to applyTabToDownloadChoose
                // along with the init data, which is passed twice.
                default:
                    final DownloadChooseSerialScreenInitData presetsDownloadChoose = (DownloadChooseSerialScreenInitData) e;
                    final DownloadStartSerialScreenPresenter presenter = (DownloadStartSerialScreenPresenter) target;

                    presenter.applyTabToDownloadChoose(presetsDownloadChoose, value, presetsDownloadChoose);
                    Assert.assertNotNull("download choose must be not null", presetsDownloadChoose);
                    // Only a non-null init data is emitted to the presenter's mDownloadChoose
                    // subject.
                    if (presetsDownloadChoose != null) {
                        presenter.mDownloadChoose.onNext(presetsDownloadChoose);
                    }
            }
        }
    }
