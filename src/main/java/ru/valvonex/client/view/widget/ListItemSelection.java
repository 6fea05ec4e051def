/*
 * Binds one selection, a thumbnail and a title, to a recyclable list row and opens another
 * fragment with that selection's title and id when the row is tapped. getView reuses the row's
 * cached Tag of child views. onClick records this item's block id in GRootHelper before it
 * navigates.
 */
package ru.valvonex.client.view.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.model.groot.GRootHelper;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;
import ru.valvonex.framework.model.value.Selection;
import ru.valvonex.framework.view.BaseFragment;

/**
 * Элемент списка.
 */
public class ListItemSelection extends BaseListItem implements View.OnClickListener {

    private final Selection mSelection;
    private BaseFragment mFragment;

    class Tag {
        AsyncImageViewLinear imageView;
        TextView title;
    }

    public ListItemSelection(BaseFragment fragment, Selection selection) {
        super();
        mFragment = fragment;
        mSelection = selection;
    }

    @Override
    public int getType() {
        return 22;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView) {
        Tag tag;
        View view;
        // A new row caches its poster and title views in a Tag so later reuse skips the
        // findViewById lookups. A recycled convertView is assumed to carry such a Tag.
        if (convertView == null) {
            tag = new Tag();
            view = inflater.inflate(R.layout.item_selection, null);
            tag.imageView = (AsyncImageViewLinear) view.findViewById(R.id.poster);
            tag.title = (TextView) view.findViewById(R.id.title);
            view.setTag(tag);
        } else {
            view = convertView;
            tag = (Tag) view.getTag();
        }
        // The listener is set on every bind because a recycled row may have been bound to another
        // item.
        view.setOnClickListener(this);
        // The thumb URL is built from the selection plus a suffix string read from the fragment's
        // resources.
        String suffix =  mFragment.getString(R.string.selection_suffix_list);
        tag.imageView.setUrl(mSelection.getThumb(suffix), null);
        tag.title.setText(mSelection.title);
        return view;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("selection_title", mSelection.title);
        bundle.putInt("selection_id", mSelection.id);
        // The block id is stored before showFragmentTwo so it is already set when the next
        // fragment is shown.
        GRootHelper.setCurrentBlockId(getGRootBlockId());
        mFragment.showFragmentTwo(bundle, 16);
    }
}
