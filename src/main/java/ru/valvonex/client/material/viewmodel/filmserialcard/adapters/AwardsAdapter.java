/*
 * Fills award rows from an AwardsPresenter. Each row gets a title plus a wins block and a
 * nominations block, each shown with a count-formatted heading and one entry per line, or hidden
 * when empty. As an awards listener the adapter redraws the whole list on the main thread. The
 * column count given at construction only decides whether the last row keeps its divider.
 */
package ru.valvonex.client.material.viewmodel.filmserialcard.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.Collection;

import ru.valvonex.client.databinding.MaterialFilmSerialCardAwardLayoutBinding;
import ru.valvonex.client.material.listeners.AwardsListener;
import ru.valvonex.client.material.presenter.filmserialcard.AwardsPresenter;
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter;
import ru.valvonex.client.material.viewmodel.BindingViewHolder;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

public class AwardsAdapter extends BasePresentableAdapter implements AwardsListener {
    /**
     * With more than one column, every row keeps its divider.
     */
    private final int mColumnCount;

    public AwardsAdapter(AwardsPresenter presenter, int columnCount) {
        super(presenter);
        mColumnCount = columnCount;
    }

    @Override
    protected int getLayoutId()  {
        return 2131558593;
    }

    /**
     * Get the number of items
     * @return number of items
     */
    @Override
    public int getItemCount() {
        return ((AwardsPresenter)mPresenter).getAwardsCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final BindingViewHolder<MaterialFilmSerialCardAwardLayoutBinding> holder = (BindingViewHolder) viewHolder;
        holder.LayoutBinding.awardTitle.setText(((AwardsPresenter)mPresenter).getAwardTitle(position, viewHolder.itemView.getResources()));
        applyWinsOrNominations(((AwardsPresenter)mPresenter).getAwardWins(position), 2131820668,
                holder.LayoutBinding.awardWinsLayout, holder.LayoutBinding.awardWinsTitle, holder.LayoutBinding.awardWinsText);
        applyWinsOrNominations(((AwardsPresenter)mPresenter).getAwardNominations(position), 2131820666,
                holder.LayoutBinding.awardNominationsLayout, holder.LayoutBinding.awardNominationsTitle, holder.LayoutBinding.awardNominationsText);
        // The divider is hidden only on the last row of a single-column list. With 1 column and 5
        // awards, positions 0 to 3 show it and position 4 does not.
        ViewUtils.setViewVisible(holder.LayoutBinding.dividerLayout.divider, mColumnCount > 1 || position < getItemCount() - 1, View.GONE);
    }

    /**
     * Null and empty collections are handled alike. Clearing the texts when hiding keeps a reused
     * row free of the previous award's entries.
     */
    private static void applyWinsOrNominations(Collection<String> winsOrNominations, int title,
                                               View layout, TextView textTitle, TextView textView) {
        if (winsOrNominations != null && !winsOrNominations.isEmpty()) {
            // The heading format receives the entry count, for example 3 for three wins. Entries
            // are joined with newlines, so [A, B] becomes two lines.
            textTitle.setText(textTitle.getContext().getString(title, winsOrNominations.size()));
            textView.setText(TextUtils.join("\n", winsOrNominations));
            ViewUtils.setViewVisible(layout, true, View.GONE);
        } else {
            textTitle.setText(null);
            textView.setText(null);
            ViewUtils.setViewVisible(layout, false, View.GONE);
        }
    }

    @Override
    public void onAwards$13462e() {
        ThreadUtils.assertMainThread();
        notifyDataSetChanged();
    }
}
