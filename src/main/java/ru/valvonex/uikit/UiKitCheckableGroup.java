/*
 * Keeps at most one of a set of checkable views checked, like a radio group. Each view gets the
 * group as its check-change listener; when one reports becoming checked, onCheckChanged finds its
 * index and check unchecks all the others.
 */
package ru.valvonex.uikit;

import java.util.ArrayList;

import ru.valvonex.utils.ArrayUtils;

public class UiKitCheckableGroup implements UiKitCheckableView.OnCheckedChangeListener {

    public final ArrayList<UiKitCheckableView> mCheckableViews = new ArrayList<>();

    public interface OnCheckedListener {
    }

    public UiKitCheckableGroup() {
        this(-1, new UiKitCheckableView[0]);
    }

    public UiKitCheckableGroup(final UiKitCheckableView... views) {
        this(-1, views);
    }

    /**
     * The views keep their array order, which defines the ids that check uses; the default id of
     * -1 starts with all of them unchecked.
     */
    public UiKitCheckableGroup(final int checkedButtonId, final UiKitCheckableView... views) {
        if (!ArrayUtils.isEmpty(views)) {
            for (final UiKitCheckableView view : views) {
                mCheckableViews.add(view);
                view.setOnCheckChangeListener(this);
            }
        }
        check(checkedButtonId, false);
    }

    public final void check(final int buttonId, final boolean needCallListener) {
        // Any negative id unchecks all views, and an id at or above the view count changes
        // nothing; views are always updated with callListener false.
        if (buttonId == -1) {
            if (!mCheckableViews.isEmpty()) {
                for (int i = 0; i < mCheckableViews.size(); i++) {
                    mCheckableViews.get(i).setChecked(false, false);
                }
            }
        } else if (buttonId < mCheckableViews.size()) {
            for (int i = 0; i < mCheckableViews.size(); i++) {
                final boolean checked = (i == buttonId);
                mCheckableViews.get(i).setChecked(checked, false);
            }
        }
    }

    @Override
    public final void onCheckChanged(final UiKitCheckableView checkedView, final boolean isChecked) {
        if (isChecked) {
            // indexOf gives the first matching position; unchecking is ignored, so unchecking a
            // view can leave none checked.
            final int checkedId = mCheckableViews.indexOf(checkedView);
            if (checkedId >= 0) {
                check(checkedId, true);
            }
        }
    }
}
