/*
 * View holder for the statement row that adds nothing beyond keeping the inflated view.
 */
package ru.valvonex.client.tv.presentation.ui.presenter.statement;

import androidx.leanback.widget.Presenter;
import android.view.View;

public final class StatementHolder extends Presenter.ViewHolder {

    public StatementHolder(View view) {
        super(view);
    }
}
