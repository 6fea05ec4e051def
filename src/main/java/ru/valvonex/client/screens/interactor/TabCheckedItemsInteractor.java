/*
 * Keeps, for each tab, the set of checked item positions and reports them as one IntArray per tab.
 * Each doBusinessLogic call returns an Observable whose callable first applies the Parameters to
 * mPositions, which either clears everything or adds or removes one position in one tab's set. It
 * then snapshots the whole map into an array indexed by tab number. The state lasts as long as the
 * interactor instance, which carries the presenter scope annotation.
 */
package ru.valvonex.client.screens.interactor;

import android.util.SparseArray;

import java.util.HashSet;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.models.IntArray;
import ru.valvonex.utils.ArrayUtils;

@BasePresenterScope
public class TabCheckedItemsInteractor implements Interactor<IntArray[], TabCheckedItemsInteractor.Parameters> {

    /**
     * The map is keyed by tab index, and each value is a raw HashSet of Integer positions for that
     * tab.
     */
    public final SparseArray mPositions=new SparseArray();

    @Inject
    public TabCheckedItemsInteractor() {
    }

    @Override
    public final Observable<IntArray[]> doBusinessLogic(final Parameters parameters) {
        // The callable runs on each subscription, not when this method is called. The map changes
        // only once someone subscribes, and subscribing twice applies the same change twice.
        return new ObservableFromCallable<IntArray[]>(() -> {
            // A Parameters built from the boolean constructor leaves updatePos false, so true only
            // clears the map and false only reads it. In the clear case the result is an empty
            // array.
            if(parameters.removeAll){
                mPositions.clear();
            }
            else if (parameters.updatePos) {
                HashSet set = (HashSet) mPositions.get(parameters.tabPosition);
                if (set == null) {
                    set = new HashSet();
                    mPositions.put(parameters.tabPosition, set);
                }
                if (parameters.isChecked)
                    set.add(parameters.position);
                else
                    set.remove(parameters.position);
            }
            // One array of checked positions per tab, up to the highest tab index seen
            final int size = mPositions != null ? mPositions.size() : 0 ;
            int maxTab = -1;
            for (int i = 0; i < size; i++) {
                final int tab = mPositions.keyAt(i);
                if (tab>maxTab) maxTab = tab;
            }
            // Keys 0 and 3 give maxTab 3 and an array of length 4, where tabs 1 and 2 get empty
            // arrays. An empty map leaves maxTab at -1, so the result has length 0.
            final IntArray[] result = new IntArray[++maxTab];
            for (int i=0; i<maxTab; i++){
                HashSet posSet = (HashSet) mPositions.get(i);
                result[i] = new IntArray();
                if (posSet != null) {
                    // Positions come out in HashSet iteration order, which is not sorted.
                    final int[] items = ArrayUtils.toPrimitive((Integer[]) posSet.toArray(ArrayUtils.EMPTY_INTEGER_ARRAY), -1);
                    result[i].values = items;
                } else {
                    result[i].values = ArrayUtils.EMPTY_INT_ARRAY;
                }
            }
            return result;
        });
    }

    public static class Parameters {
        public boolean updatePos;
        public int tabPosition;
        public int position;
        public boolean isChecked;
        public boolean removeAll;

        public Parameters(int tabPosition, int position, boolean isChecked) {
            this.updatePos = true;
            this.tabPosition = tabPosition;
            this.position = position;
            this.isChecked = isChecked;
        }

        public Parameters(boolean removeAll) {
            this.removeAll = removeAll;
        }
    }
}
