/*
 * Renders Leanback Action items as buttons and picks a one-line or two-line button layout for each
 * action depending on whether it has a second label. Both presenters share the same binding logic
 * and differ only in their layout resource. The selector keeps one instance of each and forwards
 * the selected action id to both. Whichever presenter binds the matching action then requests
 * focus on its button, so setSelectedActionId must be called before the row is bound to have any
 * effect.
 */
package ru.valvonex.client.tv.ui;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.ViewUtils;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class ActionsPresenterSelector extends PresenterSelector {

    /**
     * Shared base class: subclasses supply only the layout, while padding, icon, text and focus
     * are all handled here.
     */
    private abstract static class LineActionPresenter extends Presenter {

        /**
         * Holds the int default 0 until it is set, so when no id has been set, an action whose id
         * is 0 is treated as selected.
         */
        private int mSelectedActionId;

        protected abstract int getLayoutId();

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent) {
            // The parent's layout direction is read once, when the holder is created, and stored
            // on it.
            return new ActionViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false),
                    parent.getLayoutDirection());
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, Object item) {
            Action action = (Action) item;
            ActionViewHolder vh = (ActionViewHolder) viewHolder;
            Drawable icon = action.getIcon();
            Resources resources = vh.view.getResources();

            // Actions with an icon get separate start and end padding from dimension resources,
            // while text-only actions get the same horizontal padding on both sides.
            if (icon != null) {
                vh.view.setPaddingRelative(
                        resources.getDimensionPixelSize(R.dimen.lb_action_with_icon_padding_start),
                        0, resources.getDimensionPixelSize(R.dimen.lb_action_with_icon_padding_end),
                        0);
            } else {
                int padding = resources.getDimensionPixelSize(R.dimen.lb_action_padding_horizontal);
                vh.view.setPaddingRelative(padding, 0, padding, 0);
            }
            // Passing a null icon clears any icon left over from an earlier binding of this
            // recycled view.
            vh.Button.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            CharSequence line1 = action.getLabel1();
            CharSequence line2 = action.getLabel2();
            // An empty first label shows only the second, and an empty second label shows only the
            // first. When both are present they are joined with a line break, so "Watch" and "HD"
            // become "Watch\nHD".
            if (TextUtils.isEmpty(line1))  {
                vh.Button.setText(line2);
            } else if (TextUtils.isEmpty(line2)) {
                vh.Button.setText(line1);
            } else {
                vh.Button.setText(line1 + "\n" + line2);
            }

            // Only the action matching the stored id asks for focus, and the request goes through
            // ViewUtils.asyncRequestFocus rather than being made directly.
            if (action.getId() == mSelectedActionId) {
                ViewUtils.asyncRequestFocus(vh.Button);
            }
        }

        @Override
        public void onUnbindViewHolder(ViewHolder viewHolder) {
            ActionViewHolder vh = (ActionViewHolder) viewHolder;
            // Resets the icon and padding so a recycled holder starts without them;
            // onBindViewHolder sets both again.
            vh.Button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            vh.view.setPadding(0, 0, 0, 0);
        }

        public void setSelectedActionId(int selectedActionId) {
            mSelectedActionId = selectedActionId;
        }
    }

    private static class ActionViewHolder extends Presenter.ViewHolder {

        public final Button Button;
        public final int LayoutDirection;

        public ActionViewHolder(View layoutView, int layoutDirection) {
            super(layoutView);
            // The inflated layout must contain a Button with id lb_action_button, because all
            // binding goes through this field.
            Button = (Button) layoutView.findViewById(R.id.lb_action_button);
            LayoutDirection = layoutDirection;
        }
    }

    private static class OneLineActionPresenter extends LineActionPresenter {
        @Override
        protected int getLayoutId() {
            return R.layout.lb_action_1_line;
        }
    }

    private static class TwoLineActionPresenter extends LineActionPresenter {
        @Override
        protected int getLayoutId() {
            return R.layout.lb_action_2_lines;
        }
    }

    /**
     * Index 0 is the one-line presenter and index 1 is the two-line presenter, and getPresenter
     * depends on this order.
     */
    private final LineActionPresenter[] mPresenters = new LineActionPresenter[]{
            new OneLineActionPresenter(),
            new TwoLineActionPresenter()
    };

    public void setSelectedActionId(int actionId) {
        for (LineActionPresenter mPresenter : mPresenters) {
            mPresenter.setSelectedActionId(actionId);
        }
    }

    @Override
    public Presenter getPresenter(Object item) {
        // An action with an empty label2 goes to the one-line layout, and every other action goes
        // to the two-line layout.
        return TextUtils.isEmpty(((Action) item).getLabel2()) ? mPresenters[0] : mPresenters[1];
    }

    @Override
    public Presenter[] getPresenters() {
        return mPresenters;
    }

}
