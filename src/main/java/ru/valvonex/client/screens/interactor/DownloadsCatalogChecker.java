/*
 * A predicate over offline files, also usable as an RxJava transformer, whose mode, fixed at
 * construction, decides how the captured value is read. Mode 0 treats the captured value as an
 * OfflineFile and looks for a matching entry in a list. Mode 2 wraps another checker. Any other
 * mode compares a file's key with a captured string. As a transformer, the captured value must
 * instead be a ClickWhenNoConnectionInteractor.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import ru.valvonex.models.OfflineFile;
import ru.valvonex.utils.Checker;

public final class DownloadsCatalogChecker implements Checker, ObservableTransformer {
    public final int mode;
    public final Object captured;

    public DownloadsCatalogChecker(final Object captured, final int mode) {
        this.mode = mode;
        this.captured = captured;
    }

    @Override
    public final boolean accept(final Object object) {
        switch (this.mode) {
            case 0: {
                final List list = (List)object;
                final OfflineFile offlineFile = (OfflineFile)this.captured;
                Comparator comparator;
                // A compilation file matches any list entry the same-compilation comparator ranks
                // equal to it, and any other file matches only an entry the equality comparator
                // ranks equal. A null list never matches.
                if (offlineFile.isCompilation()) {
                    comparator = OfflineFile.OFFLINE_FILE_SAME_COMPILATION_COMPARATOR;
                }
                else {
                    comparator = OfflineFile.OFFLINE_FILE_EQUALS_COMPARATOR;
                }
                if (list != null) {
                    final Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        if (comparator.compare(iterator.next(), offlineFile) == 0) {
                            return true;
                        }
                    }
                }
                return false;
            }
            case 2: {
                // true if any non-null element passes the wrapped checker
                final List list2 = (List)object;
                if (list2 != null) {
                    for (final Object next : list2) {
                        if (next != null && ((DownloadsCatalogChecker)this.captured).accept(next)) {
                            return true;
                        }
                    }
                }
                return false;
            }
            default: {
                // findTabPosByKey reaches this branch with mode 3. The argument must be an
                // OfflineFile whose key is not null.
                return ((OfflineFile)object).getKey().equals((String)this.captured);
            }
        }
    }

    @Override
    public final ObservableSource apply(final Observable observable) {
        // Each upstream item is flat-mapped through a ConnectionCheckFunction built on the
        // captured value, which is cast only when apply runs.
        return observable.flatMap(new ConnectionCheckFunction((ClickWhenNoConnectionInteractor) this.captured));
    }
}
