/*
 * Shows a row of up to three toggle buttons, each choosing one variant (an array of items) out of
 * several, and exposes the chosen variant's items to the surrounding list. The constructor drops
 * null variants but remembers their input positions, so getRealIndex can report which input slot
 * is selected. Clicks and setSelectedItem change currentSelect and currentItems together and then
 * call UpdateList so the owner can rebuild its list. getView draws three buttons, two buttons or a
 * single title depending on how many variants were kept. Subclasses fix the element type, and the
 * review one also changes button widths.
 */
package ru.valvonex.client.view.widget;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.model.value.Review;
import ru.valvonex.client.model.value.ShortContentInfo;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.framework.model.value.Persone;

/**
 * T is the element type of each variant; subclasses exist to fix T and create arrays of it, since
 * a generic T[][] cannot be allocated directly.
 */
public abstract class ListItemChecker<T> extends RemoteControlAdapter implements View.OnClickListener, IRemoteControlItem {
    /**
     * items and res are parallel: items[i] is the variant labelled by string resource res[i], and
     * differing lengths throw IllegalArgumentException. Example: items {a, null, c} with res {r0,
     * r1, r2} keeps two variants, res becomes {r0, r2} and realIndex {0, 2}.
     */
    public ListItemChecker(final T[][] items, final int[] res, final UpdateList updateList) {
        if (items.length != res.length) {
            throw new IllegalArgumentException();
        }

        // keep only the non-null variants, remembering their original positions
        int size = 0;
        for (int i = 0; i < res.length; i++) {
            size += items[i] != null ? 1 : 0;
        }

        // The counting pass above sizes these arrays; the pass below fills them in input order.
        this.items = createArrayArray(size);
        this.res = new int[size];
        realIndex = new int[size];

        int k = 0;
        for (int i = 0; i < res.length; i++) {
            if (items[i] != null) {
                this.items[k] = items[i];
                this.res[k] = res[i];
                realIndex[k] = i;
                k++;
            }
        }


        // With no variant kept, currentItems stays null and currentSelect stays 0.
        if (this.res.length > 0) {
            currentItems = this.items[0];
            currentSelect = 0;
        }

        this.updateList = updateList;
    }


    /**
     * Only indices from 1 to items.length - 1 change the selection; 0, negatives and larger values
     * leave it as is. Unlike setSelectedItem, it does not call UpdateList.
     */
    public void setCurSel(int curSel) {
        if (items.length > curSel) {
            if (curSel > 0) {
                currentSelect = curSel;
                currentItems = items[currentSelect];
            }
        }
    }

    /**
     * Overridden to return true by the review subclass; getView uses it to choose button weights.
     */
    public boolean isReview() {
        return false;
    }

    /**
     * Must return an outer array of length arrat; the constructor replaces every inner array it
     * holds.
     */
    protected abstract T[][] createArrayArray(int arrat);

    public static class ListItemCheckerPerson extends ListItemChecker<Persone> {

        public ListItemCheckerPerson(final Persone[][] items, final int[] res, final UpdateList updateList) {
            super(items, res, updateList);
        }

        public ListItemCheckerPerson(final List<Persone>[] items, final int[] res, final UpdateList updateList) {
            super(transform(items), res, updateList);
        }


        /**
         * Each array is sized to its list, so toArray fills it in place; a null list throws
         * NullPointerException on size(), so this path cannot carry null variants.
         */
        public static Persone[][] transform(final List<Persone>[] items) {
            final Persone[][] result = new Persone[items.length][];
            for (int i = 0; i < result.length; i++) {
                result[i] = new Persone[items[i].size()];
                result[i] = items[i].toArray(result[i]);
            }
            return result;
        }

        @Override
        protected Persone[][] createArrayArray(final int arrat) {
            return new Persone[arrat][0];
        }

    }

    public static class ListItemCheckerReview extends ListItemChecker<Review> {

        public ListItemCheckerReview(final Review[][] items, final int[] res, final UpdateList updateList) {
            super(items, res, updateList);
        }

        @Override
        protected Review[][] createArrayArray(final int arrat) {
            return new Review[arrat][0];
        }

        @Override
        public boolean isReview() {
            return true;
        }
    }

    public static class ListItemCheckerShortContentInfo extends ListItemChecker<ShortContentInfo> {

        public ListItemCheckerShortContentInfo(final ShortContentInfo[][] items, final int[] res, final UpdateList updateList) {
            super(items, res, updateList);
        }

        @Override
        protected ShortContentInfo[][] createArrayArray(final int arrat) {
            return new ShortContentInfo[arrat][0];
        }
    }


    /**
     * Vertical paddings of the container for the two- and three-button layouts, with the Head pair
     * used when isHead is true. Being static, they are shared by every instance.
     */
    public static int paddingBottom = 0;
    public static int paddingTop = 0;
    public static int paddingBottomHead = 0;
    public static int paddingTopHead = 0;


    /**
     * Container background for two or three buttons; the single-title layout sets it to 0, which
     * is transparent.
     */
    private int BG_DEFAULT = Color.parseColor("#f2f2f2");

    private T[][] items;
    private int[] res = new int[0];
    private int currentSelect = 0;
    private T[] currentItems;
    private UpdateList updateList;
    /**
     * realIndex[k] is the input position of the k-th kept variant.
     */
    private int[] realIndex;
    public boolean isHead = false;

    public interface UpdateList {
        void updateList();
    }


    /**
     * Returns 0 when nothing was kept. Example: realIndex {0, 2} with currentSelect 1 gives 2.
     */
    public int getRealIndex() {
        return realIndex.length == 0 ? 0 : realIndex[currentSelect];
    }

    public void isAdapted() {

    }

    @Override
    public int getType() {
        return 7;
    }

    public boolean isNeedShow() {
        return !Utils.isEmpty(currentItems);
    }

    /**
     * Counts kept variants, not items: with minItems 1 it is true only when two or more variants
     * were kept.
     */
    public boolean isNeedShow(int minItems) {
        return res.length > minItems;
    }

    /**
     * With two variants the centre button is hidden and the right button stands for index 1, hence
     * the check on res.length. currentItems is refreshed before the owner is told to rebuild.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_left:
                currentSelect = 0;
                break;
            case R.id.button_center:
                currentSelect = 1;
                break;
            case R.id.button_right:
                if (res.length == 3) {
                    currentSelect = 2;
                } else {
                    currentSelect = 1;
                }

                break;
        }

        currentItems = items[currentSelect];

        updateList.updateList();
    }

    /**
     * position must be a valid index into items, or the array access throws.
     */
    public void setSelectedItem(final int position) {
        currentSelect = position;
        currentItems = items[currentSelect];
        updateList.updateList();
    }

    public int[] getTitleNames() {
        return res;
    }

    public int getSelectedItem() {
        return currentSelect;
    }

    /**
     * Changes only the index: currentItems stays as it was, so getItem keeps returning the
     * previous variant until another selection call.
     */
    public void setCurrentItem(final int position) {
        currentSelect = position;
    }

    public int getCountItems() {
        return currentItems.length;
    }
    /**
     * Out-of-range indices fall back to the last item; null comes back only when there is no
     * current variant or it is empty. Example: with three items, getItem(5) and getItem(-1) both
     * return the item at index 2.
     */
    public T getItem(int i) {
        if (currentItems != null &&  i>=0 && i < currentItems.length) {
            return currentItems[i];
        }
        return currentItems != null && currentItems.length > 0 ? currentItems[currentItems.length - 1] : null;
    }

    class Tag {
        public Button buttonLeft;
        public Button buttonCenter;
        public Button buttonRight;
        public TextView titleSingle;
        public View titleLayout;
        public LinearLayout checkerContainer;

    }

    /**
     * Reassigned on every getView call, so it points at the views of the most recently bound row.
     */
    private ListItemChecker<T>.Tag tag;

    @Override
    public View getView(LayoutInflater inflater, View convertView) {
        // The layout is inflated once and its children are cached in a Tag stored on the view; a
        // recycled view supplies that Tag back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.checker, null);
            tag = new Tag();
            tag.buttonLeft = (Button) convertView.findViewById(R.id.button_left);
            tag.buttonCenter = (Button) convertView.findViewById(R.id.button_center);
            tag.buttonRight = (Button) convertView.findViewById(R.id.button_right);
            tag.titleSingle = (TextView) convertView.findViewById(R.id.title);
            tag.titleLayout = convertView.findViewById(R.id.title_layout);
            tag.checkerContainer = (LinearLayout) convertView.findViewById(R.id.checker_container);
            convertView.setTag(tag);
        } else {
            tag = (Tag) convertView.getTag();
        }

        // Listeners are set on every bind, including for recycled views, so clicks reach this
        // instance.
        tag.buttonLeft.setOnClickListener(this);
        tag.buttonCenter.setOnClickListener(this);
        tag.buttonRight.setOnClickListener(this);

        tag.checkerContainer.setBackgroundColor(BG_DEFAULT);

        // Non-review checkers give each button weight 1.
        if (!isReview()) {
            ((LinearLayout.LayoutParams) tag.buttonLeft.getLayoutParams()).weight = 1f;
            ((LinearLayout.LayoutParams) tag.buttonCenter.getLayoutParams()).weight = 1f;
            ((LinearLayout.LayoutParams) tag.buttonRight.getLayoutParams()).weight = 1f;
        }

        // Three variants: every button is shown, the title hidden, and only the button whose index
        // equals currentSelect is marked selected.
        if (res.length == 3) {

            tag.checkerContainer.setWeightSum(3);
            if (isHead) {
                tag.checkerContainer.setPadding(tag.checkerContainer.getPaddingLeft(), paddingTopHead, tag.checkerContainer.getPaddingRight(), paddingBottomHead);
            } else {
                tag.checkerContainer.setPadding(tag.checkerContainer.getPaddingLeft(), paddingTop, tag.checkerContainer.getPaddingRight(), paddingBottom);
            }

            // These weights add up to 3, matching the weight sum, with the left button wider.
            if (isReview()) {
                ((LinearLayout.LayoutParams) tag.buttonLeft.getLayoutParams()).weight = 1.2f;
                ((LinearLayout.LayoutParams) tag.buttonCenter.getLayoutParams()).weight = .9f;
                ((LinearLayout.LayoutParams) tag.buttonRight.getLayoutParams()).weight = .9f;
            }

            tag.buttonLeft.setVisibility(View.VISIBLE);
            tag.buttonLeft.setText(res[0]);
            tag.buttonCenter.setVisibility(View.VISIBLE);
            tag.buttonCenter.setText(res[1]);
            tag.buttonRight.setVisibility(View.VISIBLE);
            tag.buttonRight.setText(res[2]);
            tag.titleLayout.setVisibility(View.GONE);

            tag.buttonLeft.setSelected(currentSelect == 0);
            tag.buttonCenter.setSelected(currentSelect == 1);
            tag.buttonRight.setSelected(currentSelect == 2);


        } else if (res.length == 2) {

            // Two variants: the right button carries res[1], matching onClick, which maps the
            // right button to index 1 in this case.
            tag.checkerContainer.setWeightSum(2);

            if (isHead) {
                tag.checkerContainer.setPadding(tag.checkerContainer.getPaddingLeft(), paddingTopHead, tag.checkerContainer.getPaddingRight(), paddingBottomHead);
            } else {
                tag.checkerContainer.setPadding(tag.checkerContainer.getPaddingLeft(), paddingTop, tag.checkerContainer.getPaddingRight(), paddingBottom);
            }

            tag.buttonLeft.setVisibility(View.VISIBLE);
            tag.buttonLeft.setText(res[0]);
            tag.buttonCenter.setVisibility(View.GONE);
            tag.buttonRight.setVisibility(View.VISIBLE);
            tag.buttonRight.setText(res[1]);
            tag.titleLayout.setVisibility(View.GONE);

            tag.buttonLeft.setSelected(currentSelect == 0);
            tag.buttonRight.setSelected(currentSelect == 1);


        } else {

            // Otherwise the single label res[0] is shown as a plain title with no buttons, no
            // background and no vertical padding.
            tag.checkerContainer.setBackgroundColor(0);

            tag.checkerContainer.setWeightSum(1);
            if (isHead) {
                tag.checkerContainer.setPadding(tag.checkerContainer.getPaddingLeft(), 0, tag.checkerContainer.getPaddingRight(), 0);
            } else {
                tag.checkerContainer.setPadding(tag.checkerContainer.getPaddingLeft(), 0, tag.checkerContainer.getPaddingRight(), 0);
            }

            tag.buttonLeft.setVisibility(View.GONE);
            tag.buttonCenter.setVisibility(View.GONE);
            tag.buttonRight.setVisibility(View.GONE);
            tag.titleSingle.setText(res[0]);
            tag.titleLayout.setVisibility(View.VISIBLE);

        }

        return convertView;
    }

}
