/*
 * Shows a dialog listing the saved payment cards, each row showing its formatted account title,
 * with the preselected row drawn activated and scrolled into view. Tapping a row reports its list
 * position through onChooseCard, and tapping the add button reports onNewCard. Either way the
 * dialog then closes, and with a null listener a tap only closes it.
 */
package ru.valvonex.client.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.framework.billing.PaymentOption;

public class ChooseCardDialog extends Dialog implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * May be null; both click handlers check it before calling.
     */
    private final OnCardChooseListener mCardChooseListener;
    /**
     * Index into the card list, fixed at construction; it sets the initial scroll position and
     * decides which row is drawn activated.
     */
    private final int mChoosenCardPos;

    /**
     * Positions passed to onChooseCard index the list given to the constructor, since the
     * adapter's items and ids are that list's positions.
     */
    public interface OnCardChooseListener {
        public void onChooseCard(int position);
        public void onNewCard();
    }

    public ChooseCardDialog(LayoutInflater inflater,
                            final List<PaymentOption> activeCards, int choosenCardPos,
                            OnCardChooseListener onCardChooseListener) {
        super(inflater.getContext(), R.style.Theme_Dialog_NoTitle);
        mChoosenCardPos = choosenCardPos;
        mCardChooseListener = onCardChooseListener;

        setContentView(R.layout.card_selection_layout);
        findViewById(R.id.choose_card_add).setOnClickListener(this);
        final ListView cardsListView = (ListView)findViewById(R.id.choose_card_list_view);
        cardsListView.setOnItemClickListener(this);
        cardsListView.setAdapter(new CardsAdapter(activeCards, inflater));
        cardsListView.setSelection(mChoosenCardPos);
    }

    @Override
    public void onItemClick(final AdapterView<?> adapter, final View view, final int position, final long id) {
        if (mCardChooseListener != null) mCardChooseListener.onChooseCard(position);
        dismiss();
    }

    @Override
    public void onClick(final View v) {
        if (mCardChooseListener != null) mCardChooseListener.onNewCard();
        dismiss();
    }

    /**
     * Keeps a row's inflated view and its text view together, and stores itself as the view's tag
     * so a recycled row skips inflation and lookup.
     */
    private static class ViewHolder {

        public final View LayoutView;
        public final TextView TextView;

        public ViewHolder(final LayoutInflater inflater, final ViewGroup root) {
            // The parent is passed only for layout params, with attach false, because the ListView
            // adds the row itself.
            LayoutView = inflater.inflate(R.layout.choose_card_item, root, false);
            LayoutView.setTag(this);
            TextView = (TextView)ViewUtils.findView(LayoutView, R.id.choose_card_text_view);
        }
    }

    private class CardsAdapter extends BaseAdapter {

        private final List<PaymentOption> mActiveCards;
        private final LayoutInflater mInflater;

        public CardsAdapter(List<PaymentOption> activeCards, LayoutInflater inflater) {
            mActiveCards = activeCards;
            mInflater = inflater;
        }

        @Override
        public int getCount() {
            return mActiveCards.size();
        }

        @Override
        public Object getItem(int position) {
            return mActiveCards.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are plain positions and carry nothing of the card itself.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder(mInflater, parent);
            } else holder = (ViewHolder)convertView.getTag();
            holder.TextView.setText(Utils.formatCardNumber(((PaymentOption)getItem(position)).payment_system_account.title));
            // Activated is set on every bind, so a recycled row that showed the chosen card is
            // cleared when it is reused for another position.
            holder.TextView.setActivated(position == mChoosenCardPos);
            return holder.LayoutView;
        }
    }
}
