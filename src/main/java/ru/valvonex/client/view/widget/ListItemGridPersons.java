/*
 * Shows a row of person cards, each with an avatar, a name and an alias, inside a grey FrameLayout
 * that acts as one list row. The outer item keeps the Person array, the padding and the horizontal
 * margin. On first bind it builds a PersonsView with countItemsInLine cells. Every getView call
 * then reapplies the padding and rebinds the artists. Clicking a card serializes its Person and
 * asks the fragment to open it, after recording the Groot block id given at construction.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.model.value.Person;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.Serializer;
import ru.valvonex.framework.view.BaseFragment;
import ru.valvonex.framework.view.IListItem;

public class ListItemGridPersons implements IListItem {

    public static final int HORIZONTAL_MARGIN_DEFAULT = 0;
    public static final int VIEWS_COUNT = 4;

    private final Person[] artists;
    private final BaseFragment mFragment;
    /**
     * Starts at zero on every side and is applied to the inner view on each bind, so setPadding
     * takes effect on the next getView call.
     */
    private final Rect mPadding = new Rect(0, 0, 0, 0);
    private final String mCurrentGrootBlockId;
    private final int countItemsInLine;

    /**
     * Read only when a ViewHolder is created, so it must be set before the first getView for it to
     * have any effect.
     */
    private int horizontalMarginBase = HORIZONTAL_MARGIN_DEFAULT;

    public ListItemGridPersons(BaseFragment fragment, Person[] artists, int countItemsInLine, String grootBockId) {
        this.artists = artists;
        mFragment = fragment;
        mCurrentGrootBlockId = grootBockId;
        this.countItemsInLine = countItemsInLine;
    }

    public ListItemGridPersons(BaseFragment fragment, Person[] artists, int countItemsInLine) {
        this(fragment, artists, countItemsInLine, null);
    }

    @Override
    public int getType() {
        return ListItemType.PERSONS_BLOCK_GRID.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isLast) {
        ViewHolder holder;

        if (convertView == null) {

            convertView = new FrameLayout(inflater.getContext());
            convertView.setBackgroundResource(R.color.background_gray);

            holder = new ViewHolder(convertView);

            FrameLayout frameLayout = (FrameLayout) convertView;
            // The frame has just been created and has no children yet, so the inner view becomes
            // its only child.
            frameLayout.removeAllViews();
            //noinspection ConstantConditions
            frameLayout.addView(holder.personsView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.personsView.setPadding(mPadding.left, mPadding.top, mPadding.right, mPadding.bottom);
        // The artists array must have at least as many entries as the line has cells, since
        // setArtists indexes every cell.
        holder.personsView.setArtists(artists);

        return convertView;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        mPadding.left = left;
        mPadding.top = top;
        mPadding.right = right;
        mPadding.bottom = bottom;
    }

    public void setBaseHorizontalMargin(int horizontalMargin) {
        horizontalMarginBase = horizontalMargin;
    }

    /**
     * An inner, non-static class so its constructor can read the outer item's fragment, cell
     * count, block id and base margin.
     */
    private class ViewHolder {
        PersonsView personsView;

        public ViewHolder(View convertView) {
            personsView = new PersonsView(mFragment.getActivity(), mFragment, countItemsInLine, mCurrentGrootBlockId);
            // With the default margin of 0, the view keeps whatever layout params the frame
            // assigns when it is added; otherwise it gets full width, wrapped height and the same
            // margin on the left and right.
            if (horizontalMarginBase != HORIZONTAL_MARGIN_DEFAULT) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = horizontalMarginBase;
                params.rightMargin = horizontalMarginBase;
                personsView.setLayoutParams(params);
            }
        }
    }

    /**
     * A line of person cells built on ViewLine, with one Holder per cell stored in the views
     * array.
     */
    static class PersonsView extends ViewLine<Holder> implements View.OnClickListener {

        private final BaseFragment mFragment;
        private final String mCurrentGrootBlockId;

        public PersonsView(Context context, BaseFragment fragment, int count, String grootBlockId) {
            super(context, count);

            this.mFragment = fragment;
            this.mCurrentGrootBlockId = grootBlockId;

            setBackgroundResource(android.R.color.white);

            long time = System.currentTimeMillis();

            // One card layout is inflated per cell, and each card's root view gets this line as
            // its click listener.
            for (int i = 0, length = this.count; i < length; i++) {
                Holder tag = new Holder();
                tag.rootView = LayoutInflater.from(context).inflate(R.layout.grid_item_artist, null);
                tag.image = (AsyncImageViewLinear) tag.rootView.findViewById(R.id.avatar);
                tag.name = (TextView) tag.rootView.findViewById(R.id.name);
                tag.nameAlias = (TextView) tag.rootView.findViewById(R.id.name_alias);
                tag.rootView.setOnClickListener(this);

                views[i] = tag;
                addView(tag.rootView);
            }

            // Logs how many milliseconds it took to build all the cells.
            L.d(1, "Time: " + (System.currentTimeMillis() - time));
        }

        public void setArtists(Person[] artists) {
            for (int i = 0; i < count; i++) {
                Person info = artists[i];
                this.views[i].info = info;

                // A null person hides its cell with GONE, so a line with fewer people than cells
                // collapses the unused cells.
                if (info != null) {
                    this.views[i].rootView.setVisibility(View.VISIBLE);

                    // The avatar size suffix is looked up from the fragment's resources for each
                    // visible cell.
                    String postfix = mFragment.getString(R.string.person_suffix);
                    this.views[i].image.setSelector(R.drawable.list_gray_selector);
                    this.views[i].image.setUrl(info.getAvatar(postfix), R.drawable.person_default);
                    this.views[i].name.setText(info.name);
                    this.views[i].nameAlias.setText(info.eng_title);

                } else {
                    this.views[i].rootView.setVisibility(View.GONE);
                }
            }
        }


        @Override
        public void onClick(View view) {
            // Finds the clicked cell by comparing root views, then opens the person stored in that
            // cell by the last setArtists call.
            for (int i = 0; i < count; i++) {
                if (view == views[i].rootView) {

                    GrootHelper.setCurrentBlockId(mCurrentGrootBlockId);
                    Person artist = views[i].info;
                    Bundle bundle = new Bundle();
                    // The person is passed as serialized bytes under the key "person", together
                    // with the code 18.
                    bundle.putByteArray("person", Serializer.toBytes(artist));
                    mFragment.showFragmentTwo(bundle, 18);
                }
            }
        }

        @Override
        public Holder[] createTags(int length) {
            return new Holder[length];
        }
    }

    /**
     * Holds one cell's views and the Person last bound to it, which onClick later reads.
     */
    private static class Holder extends BaseHolder {
        View rootView;
        AsyncImageViewLinear image;
        TextView name;
        TextView nameAlias;
        Person info;

        @Override
        public View getRootView() {
            return rootView;
        }
    }
}
