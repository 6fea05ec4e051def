package ru.valvonex.client.material;

import android.app.Fragment;
import android.util.SparseArray;

/**
 * Хранилище фрагментов по их позиции.
 */
public final class FragmentsStack {

    /**
     * Keyed by position; SparseArray keeps int keys unboxed and may have gaps.
     */
    final SparseArray<Fragment> mFragmentsStack = new SparseArray<>();

    public FragmentsStack() {
    }

    /**
     * @param position index of fragment; negative values are ignored
     */
    public final void removeFragmentFromStack(int position) {
        if (position >= 0) {
            mFragmentsStack.remove(position);
        }
    }

    public final Fragment getFragmentAtPosition(int position) {
        // Returns null for any position never stored or already removed.
        return mFragmentsStack.get(position);
    }
}
