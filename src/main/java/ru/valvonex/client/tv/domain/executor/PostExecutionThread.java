/*
 * Abstracts the RxJava Scheduler that each use case receives through its constructor.
 */
package ru.valvonex.client.tv.domain.executor;

import io.reactivex.Scheduler;

public interface PostExecutionThread {
    Scheduler getScheduler();
}
