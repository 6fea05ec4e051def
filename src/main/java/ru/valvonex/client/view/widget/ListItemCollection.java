/*
 * Builds one list row for a single collection: a thumbnail and a title taken from the
 * CollectionInfo given at construction. getView inflates the row once and keeps its child views in
 * a Holder stored as the view tag, so a recycled row is only rebound. The row itself is the click
 * listener, and a click hands the collection id and title to the owning fragment after recording
 * this item's Groot block id.
 */
package ru.valvonex.client.view.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.model.value.CollectionInfo;
import ru.valvonex.framework.view.BaseFragment;
import ru.valvonex.framework.view.IListItem;

public class ListItemCollection extends BaseListItem implements View.OnClickListener {

    private final CollectionInfo mCollectionInfo;
    private final BaseFragment mFragment;

    public ListItemCollection(BaseFragment fragment, CollectionInfo collectionInfo) {
        mFragment = fragment;
        mCollectionInfo = collectionInfo;
    }

    @Override
    public int getType() {
        return IListItem.ListItemType.COLLECTION.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isLast) {
        Holder holder;
        // A null convertView means the adapter has no row to recycle, so the layout is inflated
        // and looked up once; otherwise the tag is assumed to be a Holder set by this same method.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_collection, null);
            holder = new Holder();

            holder.imageView = (AsyncImageViewLinear) convertView
                    .findViewById(R.id.poster);
            holder.title = (TextView) convertView.findViewById(R.id.title);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Set on every bind because a recycled row may still carry the listener of the item it
        // showed before.
        convertView.setOnClickListener(this);

        // The thumbnail size suffix is read from the fragment's resources, so the fragment must be
        // attached when the row is bound.
        holder.imageView.setUrl(mCollectionInfo.getThumb(mFragment.getString(R.string.collection_suffix_list)), 0);
        holder.title.setText(mCollectionInfo.title);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        final Bundle arguments = new Bundle();
        arguments.putInt("collection_id", mCollectionInfo.id);
        arguments.putString("collection_title", mCollectionInfo.title);
        // The block id is stored before navigating so the next screen can read which block the
        // click came from.
        GrootHelper.setCurrentBlockId(getGrootBlockId());
        mFragment.showFragmentTwo(arguments, 16);
    }

    private static class Holder {
        AsyncImageViewLinear imageView;
        TextView title;
    }
}
