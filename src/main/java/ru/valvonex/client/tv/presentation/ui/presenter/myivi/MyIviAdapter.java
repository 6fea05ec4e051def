/*
 * Array-backed Leanback adapter whose items are all rendered by one shared static
 * MyIviPresenterView.
 */
package ru.valvonex.client.tv.presentation.ui.presenter.myivi;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;

public final class MyIviAdapter extends ArrayObjectAdapter {

    private static final Presenter MY_IVI_PRESENTER = new MyIviPresenterView();

    public MyIviAdapter() {
        super(MY_IVI_PRESENTER);
    }
}
