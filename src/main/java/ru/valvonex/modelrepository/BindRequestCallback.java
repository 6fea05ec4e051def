/*
 * Single callback class that stands in for several unrelated listener interfaces. Each constructor
 * stores a target object and a long, and whichever interface method the caller invokes casts the
 * target to the type that method expects. For the email and phone bind requests, it records the
 * send time in the shared maps and starts a countdown timer, or reports the error. For the other
 * targets, it builds download screen init data, combines accounts and subscriptions into a payment
 * state, or upserts a transport context's next request time. Only onPostExecute reads kind.
 */
package ru.valvonex.modelrepository;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.core.util.Pair;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadChooseInteractor;
import ru.valvonex.client.screensimpl.paymentmethod.PaymentMethodScreenPresenter;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.models.billing.PaymentSystemAccount;
import ru.valvonex.models.billing.subscription.SubscriptionStatus;
import ru.valvonex.models.billing.subscription.SubscriptionsStatus;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.models.screen.initdata.DownloadChooseScreenInitData;
import ru.valvonex.models.screen.state.BankCardState;
import ru.valvonex.models.screen.state.PaymentMethodState;
import ru.valvonex.models.user.User$$ExternalSyntheticLambda7;
import ru.valvonex.screenpaymentmethod.R;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;
import ru.valvonex.utils.ArrayUtils;

public class BindRequestCallback implements Retrier.OnPostExecuteResultListener, SQLiteEventStore.Function, DownloadChooseInteractor.VideoDataProcessor, BiFunction {

    /**
     * Its meaning depends on the constructor: the request start time in milliseconds for the bind
     * requests, a scale factor handed to getFreeSpaceLeftText for the download interactor, the id
     * of the card to show for the payment presenter, and the value written to next_request_ms for
     * the transport context.
     */
    public final long startTime;
    // Selects which kind of target this callback serves
    public final int kind;
    /**
     * Each interface method casts this to its own expected type, so calling a method on an
     * instance built by a different constructor throws ClassCastException.
     */
    public final Object target;

    /**
     * Kind 0 sends onPostExecute into the email branch.
     */
    public BindRequestCallback(RequestBindEmailBegin begin, long startTime) {
        kind = 0;
        this.target = begin;
        this.startTime = startTime;
    }

    @Override
    public void onPostExecute(Object result, Object errorInfo) {
        // Only kind 0 selects the email branch; every other kind, including the 4 set by the phone
        // constructor, falls into default and is handled as a phone request.
        switch (kind) {
            case 0:
                RequestBindEmailBegin myTarget = (RequestBindEmailBegin) this.target;
                long startTime = this.startTime;
                Boolean result1 = (Boolean) result;
                RequestRetrier.MapiErrorContainer errorInfo1 = (RequestRetrier.MapiErrorContainer) errorInfo;
                {
                    // Identity comparison: only the Boolean.TRUE instance counts as success, while
                    // null or false take the failure branch.
                    if (Boolean.TRUE == result1) {
                        // The map's monitor also guards CODE_SENT_STATUS. Storing the non-null
                        // start time marks the code as sent, so a later RequestBindEmailBegin.run
                        // for this email posts message 1142 instead of sending again.
                        synchronized (RequestBindEmailBegin.EMAILS_MAP) {
                            RequestBindEmailBegin.EMAILS_MAP.put(myTarget.mEmail, startTime);
                            RequestBindEmailBegin.CODE_SENT_STATUS.remove(myTarget.mEmail);
                        }
                        // The countdown has 61 attempts, no initial delay and 1000 between
                        // attempts. EmailCodeTimer posts the seconds left, and
                        // EmailCodeFinishListener clears the entry when it ends.
                        new EmailCodeTimer(myTarget, 61, 0, 1000).setOnFinishListener(
                                new EmailCodeFinishListener(myTarget)
                        ).startInThread();
                    } else {
                        // Removing the entry, including the null in-flight placeholder, lets a new
                        // run send again, and the CODE_SENT_STATUS flag is left for
                        // chechCodeRequestStatus to report.
                        synchronized (RequestBindEmailBegin.EMAILS_MAP) {
                            RequestBindEmailBegin.EMAILS_MAP.remove(myTarget.mEmail);
                            RequestBindEmailBegin.CODE_SENT_STATUS.add(myTarget.mEmail);
                        }
                        EventBus.getInst().sendViewMessage(1143, new Pair<>(myTarget.mEmail, errorInfo1));
                    }
                }
                break;
            default:
                RequestBindPhoneBegin myTarget1 = (RequestBindPhoneBegin) this.target;
                long startTime1 = this.startTime;
                Boolean result2 = (Boolean) result;
                RequestRetrier.MapiErrorContainer errorInfo2 = (RequestRetrier.MapiErrorContainer) errorInfo;
                {
                    if (Boolean.TRUE == result2) {
                        synchronized (RequestBindPhoneBegin.PHONES_MAP) {
                            RequestBindPhoneBegin.PHONES_MAP.put(myTarget1.mPhone, startTime1);
                            RequestBindPhoneBegin.CODE_SENT_STATUS.remove(myTarget1.mPhone);
                        }
                        new PhoneCodeTimer(myTarget1, 61, 0, 1000).setOnFinishListener(
                                new User$$ExternalSyntheticLambda7(myTarget1)
                        ).startInThread();
                    } else {
                        synchronized (RequestBindPhoneBegin.PHONES_MAP) {
                            RequestBindPhoneBegin.PHONES_MAP.remove(myTarget1.mPhone);
                            RequestBindPhoneBegin.CODE_SENT_STATUS.add(myTarget1.mPhone);
                        }
                        // The phone retrier already reports a CAPTCHA error with message 3201, so
                        // message 1143 is posted only for other errors.
                        if (errorInfo2.getErrorCode() != RequestRetrier.MapiError.CAPTCHA) {
                            EventBus.getInst().sendViewMessage(1143, new Pair<>(myTarget1.mPhone, errorInfo2));
                        }
                    }
                }
                break;
        }
    }

    public BindRequestCallback(RequestBindPhoneBegin begin, long startTime) {
        // Kind 4 matches no case in onPostExecute, so it reaches the phone branch through default.
        kind = 4;
        this.target = begin;
        this.startTime = startTime;
    }

    @Override
    public void processVideoData(ContentQuality[][] qualities, String[][] titles, boolean[][] isAllVideosDownloads, String[] translateTypes, int indexAutoSelectedRow, int indexAutoSelectedColumn, boolean isForFuture) {
        DownloadChooseInteractor myTarget = (DownloadChooseInteractor) this.target;
        long scaleFactor = this.startTime;
        {
            // The stored long is passed straight through as the argument of getFreeSpaceLeftText,
            // and the built init data replaces whatever the interactor held before.
            myTarget.mDownloadChooseScreenInitData = DownloadChooseScreenInitData.create(true, qualities, titles, isAllVideosDownloads, translateTypes,
                    indexAutoSelectedRow, indexAutoSelectedColumn, myTarget.getFreeSpaceLeftText(scaleFactor), isForFuture);
        }
    }

    public BindRequestCallback(DownloadChooseInteractor interactor, long time) {
        // Pairs the interactor with the scale factor that processVideoData hands to
        // getFreeSpaceLeftText.
        kind = 2;
        this.target = interactor;
        this.startTime = time;
    }

    @Override
    public Object apply(Object paymentSystemAccounts, Object subscriptionsStatus) {
        PaymentMethodScreenPresenter myTarget = (PaymentMethodScreenPresenter) target;
        long startTime = this.startTime;
        PaymentSystemAccount[] accounts = (PaymentSystemAccount[]) paymentSystemAccounts;
        SubscriptionsStatus statuses = (SubscriptionsStatus) subscriptionsStatus;

        PaymentMethodState result = new PaymentMethodState();

        // The stored long is the id of the card to show. If no account has that id, the method
        // returns an empty state with no card, count or title.
        PaymentSystemAccount card = ArrayUtils.find(accounts, account -> startTime == account.id);
        if (card != null) {
            final List<SubscriptionStatus> subscriptionsWithoutNextConstTime = new ArrayList<>();
            // Counts only subscriptions bound to this card with renewal enabled; statuses without
            // a card status are skipped.
            for (final SubscriptionStatus status : statuses.statuses) {
                if (status.cardStatus != null
                        && status.cardStatus.accountId == card.id
                        && status.isRenewEnabled) {
                    subscriptionsWithoutNextConstTime.add(status);
                }
            }
            result.cardState = BankCardState.create(card, myTarget.mTime);
            result.subscriptionCount = subscriptionsWithoutNextConstTime.size();
            // With exactly one match, its id is written both into the state and onto the presenter
            // as a side effect.
            if (result.subscriptionCount == 1) {
                result.subscriptionId = subscriptionsWithoutNextConstTime.get(0).subscriptionId;
                myTarget.mSubscriptionId = result.subscriptionId;
            }
            if (result.subscriptionCount > 0) {
                SubscriptionStatus[] subscriptions = (SubscriptionStatus[]) ArrayUtils.toArray(subscriptionsWithoutNextConstTime);
                final String commaString = myTarget.mStrings.getString(R.string.ps_method_comma);
                final String andString = myTarget.mStrings.getString(R.string.ps_method_and);
                StringBuilder subsStringBuilder = new StringBuilder();
                for (SubscriptionStatus subscription : subscriptions) {
                    subsStringBuilder.append(subscription.subscriptionName);
                    subsStringBuilder.append(commaString);
                }
                // Drops the trailing separator, then swaps the last remaining separator for the
                // and string. Example with names A, B, C and separator ", ": "A, B, C, " becomes
                // "A, B, C" and then "A, B" plus the and string plus "C". With a single name no
                // separator is left, lastIndexOf returns -1 and nothing is replaced.
                subsStringBuilder.setLength(subsStringBuilder.length() - commaString.length());
                final int lastCommaIdx = subsStringBuilder.lastIndexOf(commaString);
                if (lastCommaIdx > 0) {
                    subsStringBuilder.replace(lastCommaIdx, lastCommaIdx + commaString.length(), andString);
                }
                final String subsStr = subsStringBuilder.toString();
                // Chooses the singular or plural title resource by how many subscriptions matched,
                // and formats it with the joined names.
                final int titleId = subscriptions.length > 1 ? R.string.card_is_used_for_subscriptions : R.string.card_is_used_for_subscription;
                result.title = myTarget.mStrings.getString(titleId, subsStr);
            }
        }
        return result;
    }

    public BindRequestCallback(PaymentMethodScreenPresenter screen, long startTime) {
        kind = 3;
        this.target = screen;
        this.startTime = startTime;
    }

    @Override
    public Object apply(Object input) {
        // Here the stored long is the next request time written to next_request_ms.
        long eventCount = startTime;
        final TransportContext transportContext = (TransportContext) target;
        final SQLiteDatabase db = (SQLiteDatabase) input;
        {
            final Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;

            final ContentValues contentValues = new ContentValues();
            contentValues.put("next_request_ms", eventCount);
            // Upsert: it first tries to update the row keyed by backend name and numeric priority.
            int updatedRows =
                    db.update(
                            "transport_contexts",
                            contentValues,
                            "backend_name = ? and priority = ?",
                            new String[] {
                                    transportContext.getBackendName(),
                                    String.valueOf(PriorityMapping.toInt(transportContext.getPriority()))
                            });
            // No row matched, so the key columns are added to the same ContentValues, which means
            // the insert also carries next_request_ms.
            if (updatedRows < 1) {
                contentValues.put("backend_name", transportContext.getBackendName());
                contentValues.put(
                        "priority", PriorityMapping.toInt(transportContext.getPriority()));
                db.insert("transport_contexts", null, contentValues);
            }
        }
        return null;
    }

    /**
     * The argument order is reversed relative to the other constructors: the long comes first,
     * then the transport context that apply(Object) uses.
     */
    public BindRequestCallback(long count, TransportContext context) {
        kind = 1;
        this.startTime = count;
        this.target = context;
    }
}
