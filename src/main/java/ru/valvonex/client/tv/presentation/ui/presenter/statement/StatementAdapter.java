/*
 * Leanback array adapter whose items are all drawn by one StatementViewPresenter, created once for
 * the class and shared by every adapter instance.
 */
package ru.valvonex.client.tv.presentation.ui.presenter.statement;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;

public final class StatementAdapter extends ArrayObjectAdapter {
    private final static Presenter STATEMENT_PRESENTER = new StatementViewPresenter();

    public StatementAdapter() {
        super(STATEMENT_PRESENTER);
    }
}
