package ru.valvonex.tools.retrier;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.mapi.RequestRetrier.MapiError;
import ru.valvonex.mapi.RequestRetrier.MapiErrorContainer;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.utils.ThreadUtils;

/**
 * Выполняет работу с повторными попытками, синхронно или в фоновом потоке.
 */
public abstract class Retrier<Result> {
    public OnResultListener<Result> mOnResultListener;
    @Deprecated
    public OnErrorListener mOnErrorListener;
    /**
     * With zero or fewer attempts, doTrying never runs and the error listener is called straight
     * away.
     */
    public int mMaxAttempts = 2;
    public long mFirstAttemptDelay;
    public long mNextAttemptsDelay;
    public volatile Result mResult = null;
    /**
     * Called during field initialisation, before the subclass constructor body runs, so the
     * implementation must not rely on subclass fields.
     */
    public final MapiErrorContainer mErrorContainer = createErrorContainer();
    public volatile boolean mIsSuccessful = false;
    public final AtomicBoolean mIsAsyncTaskCalled = new AtomicBoolean(false);
    public volatile boolean mIsStopped = false;
    /**
     * Set by doTrying when its result is not final yet (a payment still pending, a count not
     * changed yet): the attempt then counts as failed and the next one runs. Cleared before each
     * attempt.
     */
    public volatile boolean mIsContinue = false;
    /** The number of the attempt running now, from 0 (the countdown retriers count seconds by it). */
    public volatile int mCurrentAttempt = 0;

    public Retrier() {
    }

    public Retrier(int maxAttempts) {
        mMaxAttempts = maxAttempts;
    }

    public Retrier(int maxAttempts, long firstAttemptDelay, long nextAttemptsDelay) {
        this(maxAttempts);
        mFirstAttemptDelay = firstAttemptDelay;
        mNextAttemptsDelay = nextAttemptsDelay;
    }

    /**
     * Как обрабатывать исключения из doTrying
     * @param tryException  тип exception из doTrying
     * @return указание как обработать эту ошибку
     */
    public abstract RetrierErrorDetails getErrorDetails( Exception tryException ) ;


    /**
     * @return пустой контейнер для ошибки.
     */
    public abstract MapiErrorContainer createErrorContainer();

    /**
     * Пытаемся выполнить работу.
     *
     * @param errorContainer контейнер для ошибки.
     * @return результат заданной работы
     */
    protected Result doTrying(MapiErrorContainer errorContainer) throws Exception {
        throw new UnsupportedOperationException(getClass().getName() + " overrides neither doTrying");
    }

    /**
     * The form most retriers override. Unless overridden, it hands the MAPI container to
     * doTrying(MapiErrorContainer); a subclass overrides exactly one of the two.
     */
    protected Result doTrying(ErrorContainer errorContainer) throws Exception {
        return doTrying((MapiErrorContainer) errorContainer);
    }

    /**
     * The error of the current attempt as doTrying(ErrorContainer) sees it.
     */
    public interface ErrorContainer {
        MapiError getErrorCode();

        /** The error's message, or null when there is none. */
        String getMessage();

        boolean hasError();
    }

    /** Makes the running start() end after this attempt, with no further retries. */
    public final void stopTrying() {
        mIsStopped = true;
    }

    public final int getCurrentAttempt() {
        return mCurrentAttempt;
    }

    /**
     * Запускаем в синхронном режиме с повторными попытками
     *
     * @return the result of the last attempt (mResult; unchanged when no attempt ran)
     */
    public Result start() {
        mIsSuccessful = false;
        // An interrupt during the first delay reports ERROR_UNKNOWN and returns without making any
        // attempt.
        if (mFirstAttemptDelay > 0) {
            try {
                Thread.sleep(mFirstAttemptDelay);
            } catch (InterruptedException e) {
                mErrorContainer.mError = MapiError.ERROR_UNKNOWN;
                mErrorContainer.mErrorObject = new ErrorObject(e.getMessage());
                if(mOnErrorListener != null) {
                    mOnErrorListener.onError(mErrorContainer);
                }
                return mResult;
            }
        }
        for (int i = 0; i < mMaxAttempts && !mIsStopped; i++) {
            mCurrentAttempt = i;
            // Reset on each attempt, so an error code from a failed earlier attempt does not stay
            // after a later success.
            mErrorContainer.mError = MapiError.NO_ERROR;
            mIsContinue = false;

            try {
                // Success means a non-null result; a Boolean result must also be TRUE. A FALSE
                // result, or one that doTrying marked with mIsContinue, is treated as a failure
                // and retried.
                // The container is handed over as it is, so the overrides that cast it back to
                // MapiErrorContainer get the container.
                mResult = doTrying((ErrorContainer) mErrorContainer);
                //noinspection EqualsBetweenInconvertibleTypes,EqualsBetweenInconvertibleTypes
                mIsSuccessful = !mIsContinue && mResult != null && (!(mResult instanceof Boolean) || Boolean.TRUE == (Boolean) mResult);
            } catch (Exception e) {
                // printStackTrace itself may throw NoClassDefFoundError, which is swallowed so the
                // retry logic still runs.
                try {
                    e.printStackTrace();
                } catch (NoClassDefFoundError e2 ) {
                    // Do nothing
                }
                // A known error with BreakIsNeeded ends retries at once. Null or unknown details
                // record ERROR_UNKNOWN with the message, and retrying continues.
                RetrierErrorDetails errorDetails = getErrorDetails(e);
                if (errorDetails != null && errorDetails.IsKnownError) {
                    mErrorContainer.mError = (MapiError) errorDetails.ErrorCode;
                    if (errorDetails.BreakIsNeeded) {
                        break;
                    }
                } else {
                    mErrorContainer.mError = MapiError.ERROR_UNKNOWN;
                    mErrorContainer.mErrorObject = new ErrorObject(e.getMessage());
                }
            }
            if (mIsStopped || mIsSuccessful) {
                break;
            }
            // No sleep after the last attempt. For example, 3 attempts with a 500 ms delay sleep
            // twice, 1000 ms in total.
            if (mNextAttemptsDelay > 0 && i < mMaxAttempts - 1) {
                try {
                    Thread.sleep(mNextAttemptsDelay);
                } catch (InterruptedException e) {
                    mErrorContainer.mError = MapiError.ERROR_UNKNOWN;
                    mErrorContainer.mErrorObject = new ErrorObject(e.getMessage());
                    break;
                }
            }
        }

        // Exactly one of the two listeners is notified per start, never both.
        if (mIsSuccessful) {
            if(mOnResultListener != null) {
                mOnResultListener.onResult(mResult);
            }
        } else {
            if(mOnErrorListener != null) {
                mOnErrorListener.onError(mErrorContainer);
            }
        }
        return mResult;
    }

    public static final ExecutorService RETRIER_WORKER = ThreadUtils.getUnboundWorkerPool();

    /**
     * Запускает start() в фоновом потоке, результат передается в listener.
     */
    public void startAsync(final OnPostExecuteListener<Result> listener) {
        // Only one async run at a time. A call made while a run is in progress is ignored, and its
        // listener is never called.
        if (mIsAsyncTaskCalled.compareAndSet(false, true)) {
            new AsyncTask<Void, Void, Void>(){
                @Override
                protected Void doInBackground(Void... params) {
                    start();
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    if(listener != null) {
                        if(mIsSuccessful) {
                            listener.onResult(mResult);
                        } else {
                            listener.onError(mErrorContainer);
                        }
                    }
                    // Cleared on the main thread after delivery, so a later startAsync can run
                    // again.
                    mIsAsyncTaskCalled.set(false);
                }
            }.executeOnExecutor(RETRIER_WORKER);
        }
    }

    /**
     * Runs start() on the retrier worker pool and returns at once; the outcome goes to
     * mOnResultListener or mOnErrorListener, as start() tells them.
     */
    public void startInThread() {
        RETRIER_WORKER.execute(this::start);
    }

    @Deprecated
    public interface OnErrorListener {
        void onError(MapiErrorContainer errorContainer);
    }

    public interface OnResultListener<Result> {
        void onResult(Result successResult);
    }

    public interface OnFinishListener<R extends Retrier<?>> {
    }

    public interface OnPostExecuteListener<Result> {
        void onResult(Result successResult);
        void onError(MapiErrorContainer errorContainer);
    }

    public interface OnPostExecuteResultListener<Result> {
        void onPostExecute();
    }



}
