/*
 * Dialog that lists the user's active payment cards and lets them pick one or ask to add a new
 * card. The constructor inflates the layout and sets this dialog as the click listener for the add
 * button and for the list. It fills the list through CardsAdapter, which highlights the row at the
 * chosen position. A row tap reports its position to OnCardChooseListener and an add tap calls
 * onNewCard; both then dismiss the dialog.
 */
package ru.valvonex.client.view.dialog;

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
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.utils.ViewUtils;

public class ChooseCardDialog extends Dialog implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Index into activeCards of the currently chosen card. It is used to scroll the list to that
     * card and to mark its row as activated.
     */
    private final int mChoosenCardPos;
    private final OnCardChooseListener mCardChooseListener;

    /**
     * Callbacks to the dialog's owner. The position passed is an index into the list given to the
     * constructor.
     */
    public interface OnCardChooseListener{
        void onChooseCard(int position);
        void onNewCard();
    }

    public ChooseCardDialog(final LayoutInflater inflater, final List<PaymentOption> activeCards, final int choosenCardPos, final OnCardChooseListener onCardChooseListener) {
        super(inflater.getContext(), R.style.Theme_Dialog_NoTitle);
        mChoosenCardPos = choosenCardPos;
        mCardChooseListener = onCardChooseListener;
        setContentView(R.layout.card_selection_layout);
        findViewById(R.id.choose_card_add).setOnClickListener(this);
        final ListView cardsListView = (ListView)findViewById(R.id.choose_card_list_view);
        cardsListView.setOnItemClickListener(this);
        cardsListView.setAdapter(new CardsAdapter(activeCards, inflater));
        // Brings the chosen card into view when the dialog opens.
        cardsListView.setSelection(mChoosenCardPos);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener is optional; the dialog closes whether or not one is set.
        if (mCardChooseListener != null) mCardChooseListener.onChooseCard(position);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Only the add-card view is registered for this click handler, so any click here means a
        // new card is wanted.
        if (mCardChooseListener != null) mCardChooseListener.onNewCard();
        dismiss();
    }

    /**
     * Holds a row view and its text view. The holder stores itself as the row's tag, so a recycled
     * row can reuse it without another view lookup.
     */
    private static class ViewHolder{
        public final View LayoutView;
        public final TextView TextView;

        public ViewHolder(final LayoutInflater inflater, final ViewGroup parent) {
            LayoutView = inflater.inflate(R.layout.choose_card_item, parent, false);
            LayoutView.setTag(this);
            TextView = (TextView) ViewUtils.findView(LayoutView, R.id.choose_card_text_view);
        }
    }

    private class CardsAdapter extends BaseAdapter {
        private final List<PaymentOption> mActiveCards;
        private final LayoutInflater mInflater;

        public CardsAdapter(List<PaymentOption> activeCards, final LayoutInflater inflater) {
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
            // Row ids are just positions.
            return position;
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            final ViewHolder holder;
            if(convertView == null){
                holder = new ViewHolder(mInflater, parent);
            } else {
                // Recycled rows come from this adapter, so their tag is the ViewHolder set in its
                // constructor.
                holder = (ViewHolder)convertView.getTag();
            }
            holder.TextView.setText(Utils.formatCardNumber(((PaymentOption)getItem(position)).payment_system_account.title));
            // The activated state is set on every bind, so a recycled row cannot keep the
            // highlight of a previously chosen card.
            holder.TextView.setActivated(position == mChoosenCardPos);
            return holder.LayoutView;
        }
    }
}
