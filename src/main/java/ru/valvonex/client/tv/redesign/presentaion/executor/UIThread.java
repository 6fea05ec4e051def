package ru.valvonex.client.tv.redesign.presentaion.executor;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;

/**
 * MainThread (UI) implementation based on a {@link Scheduler}
 * which will emit on Android's main thread.
 *
 * @see PostExecutionThread
 */
public final class UIThread implements PostExecutionThread {

    @Inject
    public UIThread() {
    }

    @Override
    public final Scheduler getScheduler() {
        // Each call returns RxAndroid's shared main-thread scheduler, so work observed on it runs
        // on the Android main looper.
        return AndroidSchedulers.mainThread();
    }
}
