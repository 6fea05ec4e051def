/*
 * Draws one FAQ question row, taking the text by its position in FragmentFaq.QUESTIONS and marking
 * the row as selected when the fragment reports that same position in landscape.
 */
package ru.valvonex.client.view.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.view.FragmentFaq;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.view.IListItem;

public class ListItemFaq implements IListItem {
    private final FragmentFaq mFragmentFaq;
    private final int mPosition;

    public ListItemFaq(FragmentFaq fragmentFaq, int position) {
        mFragmentFaq = fragmentFaq;
        mPosition = position;
    }

    @Override
    public int getType() {
        return ListItemType.FAQ.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isLast) {
        TextView textView;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_faq, null);
            textView = (TextView) convertView.findViewById(R.id.text);
            // Here the tag holds the TextView itself rather than a holder object, and the recycled
            // branch reads it back the same way.
            convertView.setTag(textView);
        } else {
            textView = (TextView) convertView.getTag();
        }

        boolean land = BaseUtils.isLand(mFragmentFaq.getActivity());

        // Selection is shown only in landscape; in portrait every row is drawn unselected.
        textView.setSelected(mPosition == mFragmentFaq.getSelectedPosition() && land);
        // mPosition must be a valid index into QUESTIONS, or this line throws.
        textView.setText(FragmentFaq.QUESTIONS[mPosition]);

        return convertView;
    }
}
