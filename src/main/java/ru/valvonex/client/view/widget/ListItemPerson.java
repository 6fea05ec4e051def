/*
 * Shows one person row with avatar, name and alternate title, and opens that person's screen when
 * the row is tapped. getView inflates or reuses the row, binds this item's person through a holder
 * cached in the view tag, and makes this item the click target; onClick serializes the person into
 * a bundle for the fragment.
 */
package ru.valvonex.client.view.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;
import ru.valvonex.framework.model.value.Person;
import ru.valvonex.framework.utils.Serializer;
import ru.valvonex.framework.view.BaseFragment;
import ru.valvonex.framework.view.IListItem;

public class ListItemPerson implements IListItem, View.OnClickListener {

    private final BaseFragment mFragment;
    private final Person mPerson;
    private final boolean mIsLast;

    public ListItemPerson(Person person, boolean isLast, BaseFragment fragment) {
        mPerson = person;
        mIsLast = isLast;
        mFragment = fragment;
    }

    @Override
    public int getType() {
        return ListItemType.PERSONS_BLOCK_LIST.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isFirstColumn) {
        Holder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_person, null);

            holder = new Holder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.mImage.setUrl(mPerson.getAvatar(mFragment.getString(R.string.person_suffix)), R.drawable.person_default);
        holder.mTitle.setText(mPerson.name);
        holder.mSubtitle.setText(mPerson.eng_title);
        // Hides the divider under the last row of the block.
        holder.mDivider.setVisibility(mIsLast ? View.GONE : View.VISIBLE);
        // Set on every bind, so a recycled row sends taps to the item now shown in it.
        convertView.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The person is passed as serialized bytes under the person key, together with the
        // constant 18, to showFragmentTwo.
        bundle.putByteArray("person", Serializer.toBytes(mPerson));
        mFragment.showFragmentTwo(bundle, 18);
    }

    /**
     * Lookups for the avatar, title, subtitle and divider views, done once per inflated row.
     */
    private static class Holder {
        AsyncImageViewLinear mImage;
        TextView mTitle;
        TextView mSubtitle;
        View mDivider;

        public Holder(View layout) {
            mImage = (AsyncImageViewLinear) layout.findViewById(R.id.poster);
            mTitle = (TextView) layout.findViewById(R.id.title);
            mSubtitle = (TextView) layout.findViewById(R.id.subtitle);
            mDivider = layout.findViewById(R.id.divider);
        }
    }
}
