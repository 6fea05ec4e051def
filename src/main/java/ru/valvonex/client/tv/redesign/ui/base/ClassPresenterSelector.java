/*
 * Chooses a leanback Presenter for each item by its runtime class. addClassPresenter maps a class
 * to a presenter and records that presenter once in an ordered list. getPresenter looks up the
 * item's class and then each superclass in turn until a mapping is found. getPresenters exposes
 * the registered list, and items with no mapped class anywhere in their chain get the nested
 * FallbackPresenter.
 */
package ru.valvonex.client.tv.redesign.ui.base;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

import ru.valvonex.logging.L;

public final class ClassPresenterSelector extends PresenterSelector {

    private final ArrayList<Presenter> mPresenters = new ArrayList<>();
    private final HashMap<Class<?>,Object> mClassMap = new HashMap<>();
    private final FallbackPresenter mFallbackPresenter = new FallbackPresenter();

    /**
     * Returns this so calls can be chained. Mapping the same class again replaces its presenter,
     * while a presenter shared by several classes is listed only once.
     */
    public final ClassPresenterSelector addClassPresenter(Class<?> cls, Presenter presenter){
        mClassMap.put(cls, presenter);
        if (!mPresenters.contains(presenter)) {
            mPresenters.add(presenter);
        }
        return this;
    }

    @Override
    public final Presenter getPresenter(Object item) {
        // Calls getClass() on the item, so a null item throws NullPointerException.
        Class<?> cls = item.getClass();
        Object presenter;

        // Example: with only A registered and an item of class B extends A, the lookup for B
        // misses, cls becomes A, A hits and the loop ends. Only the superclass chain up to Object
        // is searched, not interfaces.
        do {

            presenter = mClassMap.get(cls);
            if (presenter instanceof PresenterSelector) {
                Presenter innerPresenter = ((PresenterSelector) presenter).getPresenter(item);
                if (innerPresenter != null) {
                    return innerPresenter;
                }
            }
            // Check recursive parentClass.
            cls = cls.getSuperclass();

        } while (presenter == null && cls != null);

        // No presenter found, use the shared FallbackPresenter;
        if (presenter == null) {
            // Never returns null. Unmatched items share one empty-view presenter, and it
            // is not listed in getPresenters.
            presenter = mFallbackPresenter;
        }

        return (Presenter) presenter;
    }

    @Override
    public final Presenter[] getPresenters() {
        // A new array on each call, in registration order.
        return mPresenters.toArray(new Presenter[mPresenters.size()]);
    }

    /**
     * Builds a bare View with no content and logs the unmatched item's class name at bind time;
     * the private constructor lets only the enclosing class create it.
     */
    static final class FallbackPresenter extends Presenter {
        private FallbackPresenter() {}
        @Override
        public final ViewHolder onCreateViewHolder(ViewGroup parent) {
            return new ViewHolder(new View(parent.getContext()));
        }

        @Override
        public final void onBindViewHolder(ViewHolder viewHolder, Object item) {
            L.e("Couldn't find presenter for class: " + item.getClass().getName());
        }

        @Override
        public final void onUnbindViewHolder(ViewHolder viewHolder) {
            // nothing to do.
        }
    }
}
