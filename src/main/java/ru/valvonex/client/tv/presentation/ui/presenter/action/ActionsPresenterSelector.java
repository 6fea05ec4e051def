/*
 * Supplies leanback with a single presenter that draws each Action as a button from the lb_action
 * layout. Binding sets the icon and padding, joins the two labels into the button text and
 * requests focus for the action whose id matches mSelectedActionId. Unbinding strips the icon and
 * padding, so a recycled holder starts bare. Each holder is created once per view and keeps its
 * button and the parent's layout direction.
 */
package ru.valvonex.client.tv.presentation.ui.presenter.action;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ru.valvonex.client.R;
import ru.valvonex.utils.ViewUtils;

/**
 * API 17 is the level that added the relative padding and layout direction calls used below.
 */
@TargetApi(17)
public final class ActionsPresenterSelector extends PresenterSelector {
    private final LineActionPresenter[] mPresenters = new LineActionPresenter[]{
            new OneLineActionPresenter()
    };

    @Override
    public Presenter getPresenter(Object item) {
        // Every item, whatever its type, gets the one-line presenter.
        return mPresenters[0];
    }

    @Override
    public Presenter[] getPresenters() {
        return mPresenters;
    }

    abstract static class LineActionPresenter extends Presenter {

        /**
         * Compared with each bound action's id; the field defaults to 0, so an action with id 0
         * counts as selected unless another value is stored.
         */
        int mSelectedActionId;

        @Override
        public final ViewHolder onCreateViewHolder(ViewGroup parent) {
            return new ActionViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lb_action, parent, false), parent.getLayoutDirection());
        }

        @Override
        public final void onBindViewHolder(ViewHolder viewHolder, Object item) {
            final Action action = (Action) item;
            final ActionViewHolder vh = (ActionViewHolder) viewHolder;

            final Drawable icon = action.getIcon();
            final Button button = vh.mButton;
            final Resources res = vh.view.getResources();
            final int iconDrawablePadding;
            // With an icon, the start and end padding come from the two with-icon dimensions;
            // without one, the same horizontal dimension goes on both sides.
            if (icon != null) {
                iconDrawablePadding = res.getDimensionPixelSize(R.dimen.lb_action_with_icon_padding_start);
                final int paddingStart = res.getDimensionPixelSize(R.dimen.lb_action_with_icon_padding_end);
                vh.view.setPaddingRelative(iconDrawablePadding, 0, paddingStart, 0);
            } else {
                iconDrawablePadding = res.getDimensionPixelSize(R.dimen.lb_action_padding_horizontal);
                vh.view.setPaddingRelative(iconDrawablePadding, 0, iconDrawablePadding, 0);
            }
            button.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);

            final CharSequence label1 = action.getLabel1();
            final CharSequence label2 = action.getLabel2();
            final CharSequence text;
            // Labels "Buy" and "HD" give "Buy HD"; if either label is empty the other is used
            // alone, and if both are empty the button gets label2 as it is.
            if (TextUtils.isEmpty(label1)) {
                text = label2;
            } else if (TextUtils.isEmpty(label2)) {
                text = label1;
            } else {
                text = label1 + " " + label2;
            }
            button.setText(text);

            if (action.getId() == mSelectedActionId) {
                // The lambda reads mSelectedActionId each time it is evaluated, not a copy taken
                // at bind time.
                ViewUtils.asyncRequestFocus(button, () -> action.getId() == mSelectedActionId);
            }
        }

        @Override
        public final void onUnbindViewHolder(ViewHolder viewHolder) {
            final ActionViewHolder vh = (ActionViewHolder) viewHolder;

            final Button button = vh.mButton;
            button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            vh.view.setPadding(0, 0, 0, 0);
        }
    }

    private static final class ActionViewHolder extends Presenter.ViewHolder {
        public final Button mButton;
        public final int mLayoutDirection;

        public ActionViewHolder(View view,  int layoutDirection) {
            super(view);
            mButton = (Button) view.findViewById(R.id.lb_action_button);
            // The background is set once per holder, so it stays through every rebind.
            mButton.setBackgroundResource(R.drawable.first_focusable_bg);
            mLayoutDirection = layoutDirection;
        }
    }

    private static final class OneLineActionPresenter extends LineActionPresenter {
    }

}
