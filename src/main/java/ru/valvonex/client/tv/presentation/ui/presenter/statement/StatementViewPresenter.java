/*
 * Presenter that inflates the statement item layout for each new holder and binds no item data, so
 * every row shows the layout exactly as inflated and unbinding has nothing to undo.
 */
package ru.valvonex.client.tv.presentation.ui.presenter.statement;

import ru.valvonex.client.R;
import androidx.leanback.widget.Presenter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class StatementViewPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new StatementHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statement, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }

}
