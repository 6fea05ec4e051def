/*
 * Base player Activity that forwards Activity lifecycle events to a BasePlaybackFlowController,
 * shows and hides a loader view from any thread, and builds advertiser dialogs for calling,
 * opening a link or sending an SMS. onCreate builds the controller through
 * createPlaybackFlowController, so every later callback relies on it being non-null. Lifecycle
 * callbacks reach the controller through the perform* methods only while playback is not remote,
 * and the mIsPausePerformed and mIsStopPerformed flags keep each pause or stop from being
 * forwarded twice. Only one ad dialog is held at a time, in mAdvDialog. It is cleared when it is
 * dismissed, when its ad ends or when the Activity stops.
 */
package ru.valvonex.framework.media.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.telephony.PhoneNumberUtils;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dalmebex.mast.MASTAdView;

import junit.framework.Assert;

import ru.valvonex.framework.R;
import ru.valvonex.framework.media.base.PlaybackSessionController.OnAdvEndedListener;
import ru.valvonex.framework.media.remoteplayer.RemoteDevice;
import ru.valvonex.framework.media.remoteplayer.RemoteDeviceController;
import ru.valvonex.framework.media.timedtext.TimedTextController;
import ru.valvonex.framework.model.value.Adv;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.Dialogs;
import ru.valvonex.framework.utils.IntentUtils;
import ru.valvonex.framework.utils.StringUtils;

/**
 * O is the output data type handed to onInitialize. Subclasses supply the layout, the loader and
 * MRAID views, the time and progress display and the reaction to a cancelled ad dialog.
 */
public abstract class BasePlayerActivity<O extends VideoOutputData>
        extends Activity
        implements BasePlaybackFlowController.OnPlayListener<O>,
        BasePlaybackFlowController.OnRefreshListener,
        PlaybackSessionController.ControllerListener,
        PlaybackSessionController.OnPlaybackStartedListener,
        PlaybackInfoProvider.OnPlaybackStateChangedListener,
        MediaPlayerProxy.OnPreparedListener,
        MediaPlayerProxy.OnBufferingUpdateListener,
        MediaPlayerProxy.PlaybackListener,
        PlaybackWatcher.LoaderHandler,
        TimedTextController.OnTimedTextListener,
        RemoteDeviceController.OnDeviceEventsListener,
        RemoteDevice.OnVolumeChangedListener {

    /**
     * Compared case-insensitively with the scheme of an MRAID url to spot a phone number, and also
     * used to build the dial intent's uri.
     */
    private static final String INTENT_SCHEME_TEL = "tel";
    private static final String INTENT_SCHEME_SMS = "sms";
    /**
     * Scheme of the intent built to send an SMS, while the plain sms scheme is only matched on
     * incoming MRAID urls.
     */
    private static final String INTENT_SCHEME_SMS_TO = "smsto";
    /**
     * Splits the part of an sms url after the scheme into phone and body, so sms:123&body=hi gives
     * phone 123 and body hi.
     */
    private static final String INTENT_SMS_BODY_SEPARATOR_CHARS = "&body=";
    private static final String INTENT_SMS_BODY = "sms_body";

    /**
     * Set in onDestroy so that isFinishing reports true afterwards and showAdvDialog refuses to
     * open a dialog.
     */
    private boolean mIsDestroyed = false;

    /**
     * These two track the real Activity lifecycle and are updated even while playback is remote,
     * so onDeviceConnected can tell whether a pause or stop was skipped.
     */
    protected boolean mIsActivityStarted = false;
    protected boolean mIsActivityResumed = false;
    /**
     * These two record whether the controller has been told about a pause or stop. They start true
     * so the first onStart and onResume are forwarded.
     */
    protected boolean mIsPausePerformed = true;
    protected boolean mIsStopPerformed = true;

    protected BasePlaybackFlowController<O> mPlaybackFlowController = null;

    /**
     * Guards mLoaderPhase so that only the newest loader change posted to the UI thread is
     * applied.
     */
    private final Object mLoaderLock = new Object();
    private volatile int mLoaderPhase = 0;

    private Dialog mAdvDialog;
    /**
     * Set by onAdvDialogOkClick so the dismiss listener tells an OK click apart from a cancel.
     */
    private boolean mIsAdvDialogOkClicked;
    /**
     * Counts onInitialize calls. A value above 1 lets hasNext and playNext work for content that
     * is not a collection.
     */
    private int mInitializeCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If inflating the layout throws, onLowMemory is signalled to the application and
        // inflation is tried once more. A second failure propagates.
        try {
            setContentView(getLayoutId());
        } catch (Exception e) {
            getApplication().onLowMemory();
            setContentView(getLayoutId());
        }
        mPlaybackFlowController = createPlaybackFlowController();
        // savedInstanceState is passed through unchanged, so on a fresh start the controller
        // receives null.
        mPlaybackFlowController.initFromSavedState(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered whether or not playback is remote, and removed again in onStop, so the
        // controller hears device events only while the Activity is started.
        RemoteDeviceController.INSTANCE.addOnDeviceEventsListener(mPlaybackFlowController);
        // While playback is remote, start and stop are not forwarded, so playback on the device is
        // not interrupted by the Activity lifecycle.
        if (!mPlaybackFlowController.isRemote() && mIsStopPerformed) {
            performOnStart();
            // Hardware volume keys adjust the music stream only while local playback is active.
            // onStop restores the default.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
        mIsActivityStarted = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeInner();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPauseInner();
    }

    @Override
    protected void onStop() {
        super.onStop();
        RemoteDeviceController.INSTANCE.removeOnDeviceEventsListener(mPlaybackFlowController);
        if (!mPlaybackFlowController.isRemote() && !mIsStopPerformed) {
            performOnStop();
            setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
        }
        mIsActivityStarted = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsDestroyed = true;
        // Playback is stopped before the media player is quit, and the MRAID view is destroyed
        // last if the subclass has one.
        mPlaybackFlowController.stopPlayback();
        mPlaybackFlowController.getMediaPlayer().quit();
        MASTAdView mraidView = getMraidView();
        if (mraidView != null) {
            mraidView.onDestroy();
        }
    }

    /**
     * mIsActivityResumed is set even when nothing is forwarded, so a later device disconnect can
     * see the Activity's real state.
     */
    protected void onResumeInner() {
        if (!mPlaybackFlowController.isRemote() && mIsPausePerformed) {
            performOnResume();
        }
        mIsActivityResumed = true;
    }

    protected void onPauseInner() {
        if (!mPlaybackFlowController.isRemote() && !mIsPausePerformed) {
            performOnPause();
        }
        mIsActivityResumed = false;
    }

    /**
     * Start and resume clear their flag before calling the controller. Pause and stop set it only
     * after the controller has handled the event.
     */
    protected void performOnStart() {
        mIsStopPerformed = false;
        mPlaybackFlowController.handleActivityStart();
    }

    protected void performOnResume() {
        mIsPausePerformed = false;
        mPlaybackFlowController.handleActivityResume();
    }

    protected void performOnPause() {
        mPlaybackFlowController.handleActivityPause();
        mIsPausePerformed = true;
    }

    protected void performOnStop() {
        mPlaybackFlowController.handleActivityStop();
        // A showing ad dialog is closed on stop. Its dismiss listener then runs onAdvDialogCancel
        // unless OK was clicked.
        if (mAdvDialog != null && mAdvDialog.isShowing()) {
            mAdvDialog.dismiss();
            mAdvDialog = null;
        }
        mIsStopPerformed = true;
    }

    @Override
    public boolean isFinishing() {
        // Also true after onDestroy, even if the framework's own flag is not set.
        return super.isFinishing() || mIsDestroyed;
    }

    @Override
    public void onBackPressed() {
        // Back stops playback before finishing, rather than leaving it to onDestroy.
        mPlaybackFlowController.stopPlayback();
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        mPlaybackFlowController.saveParams(outState);
        if (outState.isEmpty()) {
            // Keep the saved state from being empty
            outState.putString("WORKAROUND_FOR_BUG_KEY", "WORKAROUND_FOR_BUG_VALUE");
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // initFromSavedState can run twice for one restore, first in onCreate and again here.
        mPlaybackFlowController.initFromSavedState(savedInstanceState);
    }

    @Override
    public void onVideoRefresh(ShortContentInfo contentInfo, PlaybackSessionController sessionController, boolean isInitial,
                               int duration, int position, int bufferingProgress) {
        // Time is shown on the first refresh even when the duration is still unknown. For example
        // isInitial true with duration 0 calls onTime(0, position) but not onProgress.
        if (isInitial || duration > 0) {
            onTime(duration, position);
        }
        if (duration > 0) {
            onProgress(bufferingProgress);
        }
    }

    /**
     * Each call bumps mLoaderPhase and posts the change. If showLoader and then hideLoader run on
     * a background thread before the UI thread catches up, the phases are 1 and 2, so the first
     * runnable sees 1 != 2 and does nothing, and only the hide is applied.
     */
    private void changeLoaderState(final int state) {
        final View loaderView = getLoaderView();
        final int loaderPhase;
        synchronized (mLoaderLock) {
            // No loader view: nothing is queued. Already in the requested state: nothing is
            // queued, but the phase is advanced so an older pending change is dropped.
            if (loaderView == null) {
                return;
            }
            mLoaderPhase++;
            loaderPhase = mLoaderPhase;
            if (loaderView.getVisibility() == state) {
                return;
            }
        }
        // Visibility is changed on the UI thread. The runnable rechecks the phase under the same
        // lock, so a newer call made in the meantime wins.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (mLoaderLock) {
                    if (loaderPhase == mLoaderPhase) {
                        loaderView.setVisibility(state);
                    }
                }
            }
        });
    }

    @Override
    public void showLoader() {
        changeLoaderState(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        changeLoaderState(View.GONE);
    }

    /**
     * Returns true only when a dialog was built and shown. A tel url supplies the phone, and an
     * sms url that splits into more than one piece selects the SMS dialog. An sms url without a
     * body falls back to the ad's own phone and link, and any other scheme is treated as the link.
     */
    protected boolean showAdvDialog(final String defaultLinkText, final PlaybackSessionController playbackSessionController,
                                    final Adv adv, final String mraidUrl, final OnDismissListener onDismissListener) {
        if (isFinishing()) {
            return false;
        }
        boolean isMraidSms = false;
        boolean isMraidLink = false;
        String mraidPhone = null;
        String mraidSms = null;
        if (!TextUtils.isEmpty(mraidUrl)) {
            final Uri uri = Uri.parse(mraidUrl);
            final String scheme = uri.getScheme();
            final String part = uri.getSchemeSpecificPart();
            if (INTENT_SCHEME_TEL.equalsIgnoreCase(scheme)) {
                mraidPhone = part;
            } else if (INTENT_SCHEME_SMS.equalsIgnoreCase(scheme)) {
                final String[] parts = StringUtils.split(part, INTENT_SMS_BODY_SEPARATOR_CHARS);
                if (parts.length > 1) {
                    isMraidSms = true;
                    mraidPhone = parts[0];
                    mraidSms = parts[1];
                }
            } else {
                isMraidLink = true;
            }
        }
        // Any earlier dialog is closed first. Its dismiss listener may still run later, which is
        // why that listener clears mAdvDialog only when it is still the same dialog.
        if (mAdvDialog != null) {
            if (mAdvDialog.isShowing()) {
                mAdvDialog.dismiss();
            }
            mAdvDialog = null;
        }
        if (isMraidSms) {
            if (!TextUtils.isEmpty(mraidSms) && !TextUtils.isEmpty(mraidPhone)) {
                // открыть диалог с сообщением
                mAdvDialog = buildAdvSendSmsDialog(mraidSms, mraidPhone);
            }
        } else {
            // The MRAID phone overrides adv.phone, and the MRAID url replaces adv.link only when
            // its scheme was neither tel nor sms.
            final String phone = TextUtils.isEmpty(mraidPhone) ? adv.phone : mraidPhone;
            final String link = isMraidLink ? mraidUrl : adv.link;
            if (!TextUtils.isEmpty(phone) || !TextUtils.isEmpty(link)) {
                // открыть диалог со звонком
                mAdvDialog = buildAdvCallDialog(adv, defaultLinkText, link, phone);
            }
        }
        if (mAdvDialog != null) {
            // Closes the dialog when this same ad ends. Other ads are ignored by the equality
            // check, and the dismiss runs on the UI thread because the end event may arrive from
            // elsewhere.
            final OnAdvEndedListener onAdvEndedListener = new OnAdvEndedListener() {
                @Override
                public void onAdvEnded(final Adv endedAdv) {
                    if (adv.equals(endedAdv)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mAdvDialog != null) {
                                    if (mAdvDialog.isShowing()) {
                                        mAdvDialog.dismiss();
                                    }
                                    mAdvDialog = null;
                                }
                            }
                        });
                    }
                }
            };
            playbackSessionController.addOnAdvEndedListener(onAdvEndedListener);

            // A dismiss without an OK click counts as a cancel. In every case the ad-ended
            // listener is unregistered and the caller's own listener is notified.
            mAdvDialog.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mIsAdvDialogOkClicked) {
                        mIsAdvDialogOkClicked = false;
                    } else {
                        onAdvDialogCancel();
                    }
                    playbackSessionController.removeOnAdvEndedListener(onAdvEndedListener);
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss(dialog);
                    }
                    if (mAdvDialog == dialog) {
                        mAdvDialog = null;
                    }
                }
            });
            mAdvDialog.show();
            return true;
        }
        return false;
    }

    protected abstract BasePlaybackFlowController<O> createPlaybackFlowController();

    protected abstract ViewGroup getPlayerLayout();

    protected abstract int getLayoutId();

    protected abstract boolean needToStartPaused();

    protected abstract View getLoaderView();

    protected abstract MASTAdView getMraidView();

    protected abstract void showErrorDialog(int textId);

    protected abstract void onAdvDialogCancel();

    protected abstract void onTime(int duration, int time);

    protected abstract void onProgress(int progress);

    /**
     * The flag is set before the controller call because the dialog is dismissed after the button
     * click, and the dismiss listener reads the flag then.
     */
    protected void onAdvDialogOkClick(Adv adv, String link, Intent intent, boolean isCall) {
        mIsAdvDialogOkClicked = true;
        mPlaybackFlowController.goToAdvOwner(this, adv, link, intent, isCall);
    }

    /**
     * Needs a phone, a link or both. If no app can handle the dial intent, it returns the
     * cannot-call dialog when there is no link; otherwise it drops the phone and offers the link
     * alone.
     */
    private Dialog buildAdvCallDialog(final Adv adv, final String defaultLinkText, final String link, String phone) {
        Assert.assertFalse(TextUtils.isEmpty(phone) && TextUtils.isEmpty(link));
        final AlertDialog.Builder dialogBuilder = Dialogs.newDialogBuilder(this);
        if (!TextUtils.isEmpty(phone)) {
            final Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(INTENT_SCHEME_TEL + ":" + PhoneNumberUtils.formatNumber(phone)));
            if (!IntentUtils.isTargetAvailable(this, callIntent)) {
                if (TextUtils.isEmpty(link)) {
                    return buildAdvCannotCallOrSendSmsDialog(false);
                }
                phone = null;
            } else {
                dialogBuilder.setNeutralButton(R.string.call_adv_owner, new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BasePlayerActivity.this.onAdvDialogOkClick(adv, link, callIntent, true);
                    }
                });
            }
        }
        if (!TextUtils.isEmpty(link)) {
            // The positive button reads yes when only the link is offered and go-to-owner when a
            // call is offered too.
            dialogBuilder.setPositiveButton(TextUtils.isEmpty(phone) ? R.string.yes : R.string.go_to_adv_owner, new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    BasePlayerActivity.this.onAdvDialogOkClick(adv, link, null, false);
                }
            });
        }

        // The negative button reads no when there is only one choice and cancel when both are
        // offered.
        dialogBuilder.setNegativeButton(TextUtils.isEmpty(phone) || TextUtils.isEmpty(link) ? R.string.no : R.string.cancel, null);

        final String message;
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(link)) {
            message = getString(R.string.dialog_contact_the_advertiser);
        } else if (!TextUtils.isEmpty(phone)) {
            message = getString(R.string.call_adv_owner_q, phone);
        } else {
            // linkText may hold HTML and is reduced to plain text. If it is empty, defaultLinkText
            // is used.
            final String sFromHtml = !TextUtils.isEmpty(adv.linkText) ? Html.fromHtml(adv.linkText).toString() : null;
            message = !TextUtils.isEmpty(sFromHtml) ? sFromHtml : defaultLinkText;
        }
        dialogBuilder.setMessage(message);

        return dialogBuilder.create();
    }

    /**
     * Both arguments must be non-empty. If no app handles the smsto intent with the body extra,
     * the cannot-send dialog is returned instead.
     */
    private Dialog buildAdvSendSmsDialog(final String smsBody, final String phone) {
        Assert.assertFalse(TextUtils.isEmpty(smsBody));
        Assert.assertFalse(TextUtils.isEmpty(phone));

        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(INTENT_SCHEME_SMS_TO + ":" + phone));
        intent.putExtra(INTENT_SMS_BODY, smsBody);

        if (!IntentUtils.isTargetAvailable(this, intent)) {
            return buildAdvCannotCallOrSendSmsDialog(true);
        }

        final AlertDialog.Builder dialogBuilder = Dialogs.newDialogBuilder(this);
        dialogBuilder.setMessage(getString(R.string.send_sms_q, smsBody, phone));
        dialogBuilder.setNeutralButton(R.string.send_sms, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The ad and link are passed as null with isCall true, so the controller acts only
                // on the SMS intent.
                BasePlayerActivity.this.onAdvDialogOkClick(null, null, intent, true);
            }
        });

        dialogBuilder.setNegativeButton(R.string.no, null);
        return dialogBuilder.create();
    }

    /**
     * isSms picks the SMS or call wording. The dialog's only button just closes it, so its dismiss
     * counts as a cancel.
     */
    private Dialog buildAdvCannotCallOrSendSmsDialog(boolean isSms) {
        final AlertDialog.Builder dialogBuilder = Dialogs.newDialogBuilder(this);
        dialogBuilder.setMessage(getString(isSms ? R.string.adv_cannot_send_sms_message : R.string.adv_cannot_call_message));
        dialogBuilder.setNegativeButton(R.string.ok, null);

        return dialogBuilder.create();
    }

    @Override
    public void onPrepared(@NonNull MediaPlayerProxy mp, int token) {

    }

    @Override
    public void onDeviceConnected(RemoteDevice prevDevice, RemoteDevice newDevice) {
        // A newly connected device reports volume changes back to this Activity.
        if (newDevice != null) {
            newDevice.setVolumeChangedListener(this);
        } else {
            // With no device, a pause or stop that the Activity went through but that was not
            // forwarded is now forwarded, in that order.
            if (!mIsActivityResumed && !mIsPausePerformed) {
                performOnPause();
            }

            if (!mIsActivityStarted && !mIsStopPerformed) {
                performOnStop();
            }
        }
    }

    @Override
    public boolean onInitialize(O outputData) {
        // Counted even when playback is refused. Playback starts only for trailers, purchased
        // content or video with a free or purchased part. Otherwise false is returned and nothing
        // plays.
        ++mInitializeCounter;
        if (mPlaybackFlowController.isTrailer()
                || outputData.ContentInfo.isPurchased()
                || outputData.ContentInfo.videoForPlayer.hasFree()
                || outputData.ContentInfo.videoForPlayer.isPurchased()) {
            mPlaybackFlowController.startPlayback(this, getPlayerLayout(), getMraidView(), needToStartPaused(), this);
            return true;
        }
        return false;
    }

    protected boolean hasNext() {
        // For content that is not a collection, the controller is asked only after at least two
        // initializations. With a count of 1, the result is false.
        return (mPlaybackFlowController.isCollection() || mInitializeCounter > 1) && mPlaybackFlowController.hasNext();
    }

    protected boolean playNext() {
        // Same gate as hasNext, so playNext returns false without calling the controller when the
        // gate fails.
        return (mPlaybackFlowController.isCollection() || mInitializeCounter > 1) && mPlaybackFlowController.playNext();
    }
}
