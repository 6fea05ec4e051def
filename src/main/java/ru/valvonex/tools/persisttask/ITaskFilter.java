package ru.valvonex.tools.persisttask;

import java.util.Collection;

/**
 * Looks over the tasks waiting to run again before they are retried; it may run, change or
 * remove them (and delete them from the storage).
 */
public interface ITaskFilter {
    void filter(PersistTaskStorage storage, Collection<PersistTask> tasks);
}
