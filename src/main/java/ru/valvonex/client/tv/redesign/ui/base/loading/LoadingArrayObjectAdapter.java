/*
 * ArrayObjectAdapter that starts filled with count LoadingModel placeholders and swaps in real
 * items through setItems. The static helper builds a leanback selector that pairs the placeholder
 * presenter with a main presenter.
 */
package ru.valvonex.client.tv.redesign.ui.base.loading;

import android.content.Context;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;

public final class LoadingArrayObjectAdapter extends ArrayObjectAdapter {

    public LoadingArrayObjectAdapter(PresenterSelector presenterSelector, int count) {
        super(presenterSelector);
        for (int i = 0; i < count; i++) {
            add(new LoadingModel());
        }
    }

    public final void setItems(List<?> items) {
        // While placeholders are shown, all of them are dropped and the new list is inserted
        // whole. Otherwise positions are replaced in place and extra items appended: with 4 shown,
        // 6 new items replace 0..3 and add 4 and 5, while 2 new items leave old items 2 and 3 in
        // place.
        if ((size() > 0 && get(0) instanceof LoadingModel)) {
            clear();
            addAll(0, items);
        } else { // пришли нормальные данные
            for (int i = 0; i < items.size(); i++) {
                if (i < size()) {
                    replace(i, items.get(i));
                } else {
                    add(i, items.get(i));
                }
            }
        }
    }

    public static ClassPresenterSelector createLoadingClassPresenterSelector(Context context, int type, Presenter mainPresenter) {
        ClassPresenterSelector presenterSelector = new ClassPresenterSelector();
        presenterSelector.addClassPresenter(LoadingModel.class, LoadingPresenterFactory.create(type, context));
        // Leanback's selector walks superclasses, so Object.class catches every item that is not a
        // LoadingModel.
        presenterSelector.addClassPresenter(Object.class, mainPresenter);
        return presenterSelector;
    }
}
