/*
 * Keeps the set of checked positions for one presenter scope and reports it as an array. Each call
 * first applies at most one change (clear all, add a position or remove one) and then returns an
 * observable whose callable copies the set only when subscribed. The array therefore reflects the
 * set at subscription time, including changes made by later calls before that moment.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;

import java.util.HashSet;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;

@BasePresenterScope
public class CheckedItemsInteractor implements Interactor<Integer[], CheckedItemsInteractor.Parameters> {

    /**
     * Positions are unique; adding one that is already checked, or removing one that is absent,
     * leaves the set as it was.
     */
    public final HashSet<Integer> mPositions = new HashSet<>();

    @Override
    public final ObservableFromCallable<Integer[]> doBusinessLogic(Parameters p) {
        if (p.removeAll) {
            mPositions.clear();
        } else if (p.updatePos) {
            if (p.isChecked) {
                mPositions.add(p.position);
            } else {
                mPositions.remove(p.position);
            }
        }

        return new ObservableFromCallable<>(() -> mPositions.toArray(new Integer[mPositions.size()]));
    }

    public static class Parameters {
        public boolean removeAll;
        public boolean updatePos;
        public int position;
        public boolean isChecked;

        /**
         * With false, neither removeAll nor updatePos is set, so the call only reads the current
         * set.
         */
        public Parameters(boolean removeAll) {
            this.removeAll = removeAll;
        }

        public Parameters(int position, boolean isChecked) {
            this.updatePos = true;
            this.position = position;
            this.isChecked = isChecked;
        }
    }

    @Inject
    public CheckedItemsInteractor() {
    }
}
