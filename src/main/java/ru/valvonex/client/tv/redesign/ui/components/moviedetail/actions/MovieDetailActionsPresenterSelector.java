/*
 * Chooses a presenter for each movie-detail action and builds and binds its view. getPresenter
 * inspects the action's type, subclass and title, and the mIsTwoLines flag, to pick one of eight
 * presenters held in a fixed array. Most presenters share ActionPresenter's holder with icon,
 * title and subtitle. The icon-only, discount and stub presenters swap in their own holder and
 * binding.
 */
package ru.valvonex.client.tv.redesign.ui.components.moviedetail.actions;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.BaseAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.DisabledAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.DiscountAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.MovieDetailActionType;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.StubAction;
import ru.valvonex.uikit.UiKitDiscountBlock;
import ru.valvonex.uikit.UiKitIconButton;
import ru.valvonex.uikit.UiKitTextView;

public final class MovieDetailActionsPresenterSelector extends PresenterSelector {

    /**
     * getPresenter picks from this array by position (0 to 7), so reordering or inserting entries
     * changes which layout each action gets.
     */
    private final ActionPresenter[] mPresenters = {
            new OneLineActionPresenter(),
            new OneLineIconActionPresenter(),
            new TwoLinesActionPresenter(),
            new TwoLinesIconActionPresenter(),
            new DiscountActionPresenter(),
            new StubActionPresenter(),
            new OneLineDisabledActionPresenter(),
            new AlwaysRedActionPresenter(),
    };

    /**
     * Read on every getPresenter call, so it should be set before items are presented. It switches
     * between the one-line and two-line versions of the text and icon layouts.
     */
    public boolean mIsTwoLines = false;

    @Override
    public final Presenter getPresenter(final Object item) {
        // Checks run in priority order. The open-content-card type wins over any subclass, then
        // discount, stub and disabled actions follow, and only plain actions fall through to the
        // title check. For example, with mIsTwoLines true, an action with an empty title gets
        // index 3, the two-line icon presenter.
        final BaseAction action = ((BaseAction) item);
        return action.mType == MovieDetailActionType.ACTION_OPEN_CONTENT_CARD
                ? mPresenters[7]
                : item instanceof DiscountAction
                ? mPresenters[4]
                : item instanceof StubAction
                ? mPresenters[5]
                : item instanceof DisabledAction
                ? mPresenters[6]
                : TextUtils.isEmpty(action.mTitle)
                ? mPresenters[mIsTwoLines ? 3 : 1]
                : mPresenters[mIsTwoLines ? 2 : 0];
    }

    @Override
    public final Presenter[] getPresenters() {
        // Returns the internal array itself, not a copy.
        return mPresenters;
    }

    private static final class IconActionViewHolder extends Presenter.ViewHolder {

        final UiKitIconButton mIconButton;

        public IconActionViewHolder(final View layoutView) {
            super(layoutView);
            mIconButton = (UiKitIconButton) layoutView.findViewById(R.id.actionButton);
        }
    }

    private static final class DiscountActionViewHolder extends Presenter.ViewHolder {

        final UiKitDiscountBlock mDiscountBlock;

        public DiscountActionViewHolder(final View layoutView) {
            super(layoutView);

            mDiscountBlock = (UiKitDiscountBlock) layoutView.findViewById(R.id.discountBlock);
        }
    }

    private static final class ActionViewHolder extends Presenter.ViewHolder {

        final ImageView mIconView;
        final UiKitTextView mTitleView;
        final UiKitTextView mSubtitleView;

        public ActionViewHolder(final View layoutView) {
            super(layoutView);
            mIconView = (ImageView) layoutView.findViewById(R.id.icon);
            mTitleView = (UiKitTextView) layoutView.findViewById(R.id.title);
            mSubtitleView = (UiKitTextView) layoutView.findViewById(R.id.subtitle);
        }
    }

    /**
     * Base presenter. It inflates the subclass's layout without attaching it to the parent and
     * binds icon, title and subtitle through ActionViewHolder. The layout must contain views with
     * the icon, title and subtitle ids.
     */
    private static abstract class ActionPresenter extends Presenter {

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent) {
            return new ActionViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final Object item) {
            final ActionViewHolder vh = (ActionViewHolder) viewHolder;
            final BaseAction action = (BaseAction) item;

            final int iconRes = action.mIconRes;
            // An icon resource of 0 means no icon. The view is set to GONE so it takes no space in
            // the row.
            if (iconRes != 0) {
                vh.mIconView.setVisibility(View.VISIBLE);
                vh.mIconView.setImageResource(iconRes);
            } else {
                vh.mIconView.setVisibility(View.GONE);
            }

            vh.mTitleView.setText(action.mTitle);
            vh.mSubtitleView.setText(action.mSubtitle);
        }

        protected abstract int getLayoutId();

        /**
         * Unbinding does nothing, and being final it cannot be overridden by any presenter here.
         */
        @Override
        public final void onUnbindViewHolder(final ViewHolder viewHolder) {
        }
    }

    /**
     * Presenters for actions without a title. Their holder looks up only the action button, and
     * binding sets just its icon, ignoring title and subtitle.
     */
    private static abstract class IconActionPresenter extends ActionPresenter {

        @Override
        public final ViewHolder onCreateViewHolder(final ViewGroup parent) {
            return new IconActionViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
        }

        @Override
        public final void onBindViewHolder(final ViewHolder viewHolder, final Object item) {
            final IconActionViewHolder vh = (IconActionViewHolder) viewHolder;
            final int iconRes = ((BaseAction) item).mIconRes;
            // When the icon resource is 0, the button is left untouched.
            if (iconRes != 0) {
                vh.mIconButton.setIcon(iconRes);
            }
        }

        protected abstract int getLayoutId();
    }

    /**
     * Shown for DiscountAction items, unless their type is open-content-card. The percentage goes
     * to the discount block and the title becomes its caption.
     */
    private static final class DiscountActionPresenter extends ActionPresenter {

        @Override
        protected final int getLayoutId() {
            return R.layout.movie_detail_discount_action;
        }

        @Override
        public final ViewHolder onCreateViewHolder(final ViewGroup parent) {
            return new DiscountActionViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
        }

        @Override
        public final void onBindViewHolder(final ViewHolder viewHolder, final Object item) {
            final DiscountAction action = (DiscountAction) item;
            final DiscountActionViewHolder vh = (DiscountActionViewHolder) viewHolder;
            vh.mDiscountBlock.setDiscount(action.mPercentage);
            vh.mDiscountBlock.setCaption(action.mTitle);
        }
    }

    /**
     * A placeholder view. It uses a plain ViewHolder and binds nothing from the item.
     */
    private static final class StubActionPresenter extends ActionPresenter {

        @Override
        protected final int getLayoutId() {
            return R.layout.movie_detail_stub_action;
        }

        @Override
        public final ViewHolder onCreateViewHolder(final ViewGroup parent) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
        }

        @Override
        public final void onBindViewHolder(final ViewHolder viewHolder, final Object item) {
        }

    }

    private static final class TwoLinesIconActionPresenter extends IconActionPresenter {

        @Override
        protected final int getLayoutId() {
            return R.layout.movie_detail_two_lines_icon_action;
        }

    }

    private static final class OneLineIconActionPresenter extends IconActionPresenter {

        @Override
        protected final int getLayoutId() {
            return R.layout.movie_detail_one_line_icon_action;
        }

    }

    private static final class TwoLinesActionPresenter extends ActionPresenter {

        @Override
        protected final int getLayoutId() {
            return R.layout.movie_detail_two_lines_action;
        }
    }

    /**
     * Used for DisabledAction items. Only its layout differs; binding follows the base icon, title
     * and subtitle logic.
     */
    private static final class OneLineDisabledActionPresenter extends ActionPresenter {
        @Override
        protected final int getLayoutId() {
            return R.layout.movie_detail_one_line_disable_action;
        }
    }

    private static final class OneLineActionPresenter extends ActionPresenter {

        @Override
        protected final int getLayoutId() {
            return R.layout.movie_detail_one_line_action;
        }

    }

    /**
     * Used for every action whose type is ACTION_OPEN_CONTENT_CARD, whatever its subclass or
     * title. Binding follows the base logic.
     */
    private static final class AlwaysRedActionPresenter extends ActionPresenter {

        @Override
        protected final int getLayoutId() {
            return R.layout.movie_detail_always_red_button;
        }

    }
}
