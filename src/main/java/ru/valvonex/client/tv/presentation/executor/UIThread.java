/*
 * Supplies the Android main-thread scheduler as the PostExecutionThread, so results observed on it
 * run on the UI thread.
 */
package ru.valvonex.client.tv.presentation.executor;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;

public final class UIThread implements PostExecutionThread {
    @Override
    public final Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
