/*
 * Catalog page for the subscription category that also keeps a banner row at position 0 while a
 * subscription purchase option exists. The banner's pay button shows that option's price, or is
 * hidden when there is none. Clicking any item that is not content opens subscription management
 * for subscribers, or the purchase screen when a non-trial option exists. Subscription options are
 * refreshed on setup, on resume and on one message code, and several message codes re-evaluate the
 * banner. The loader check allows for the banner occupying a row.
 */
package ru.valvonex.client.tv.pages;

import android.os.Message;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ru.valvonex.client.R;
import ru.valvonex.client.tv.activity.MainActivity;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.framework.billing.ProductOptions;
import ru.valvonex.framework.billing.PurchaseOption;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.ShortContentInfo;

public class IviPlusCatalogPage extends CatalogPage {

    /**
     * Caches the pay button so binding does not look it up again.
     */
    private static class IviPlusBannerHolder extends Presenter.ViewHolder {
        public final Button PayButton;

        public IviPlusBannerHolder(View layoutView) {
            super(layoutView);
            PayButton = (Button) ViewUtils.findView(layoutView, R.id.ivi_plus_landing_button_pay);
        }
    }

    private static class IviPlusBannerPresenter extends Presenter {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent) {
            return new IviPlusBannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_ivi_plus_banner_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder vh, Object item) {
            final Button payButton = ((IviPlusBannerHolder) vh).PayButton;

            // Read at bind time, so notifying the banner row as changed refreshes the price or
            // hides the button.
            final PurchaseOption subscriptionPurchaseOption = UserController.getInstance().getSubscriptionPurchaseOption();
            if (subscriptionPurchaseOption == null) {
                ViewUtils.hideView(payButton);
            } else {
                ViewUtils.showView(payButton);
                ViewUtils.setButtonPriceText(payButton, subscriptionPurchaseOption, payButton.getContext());
            }
        }

        @Override
        public void onUnbindViewHolder(ViewHolder viewHolder) {
        }
    }

    /**
     * Private adapter type whose class marks the banner row in updateIviPlusBannerRow; every
     * instance uses the same banner presenter.
     */
    private static class BannerObjectAdapter extends ArrayObjectAdapter {
        private static final Presenter IVI_PLUS_BANNER_PRESENTER = new IviPlusBannerPresenter();

        public BannerObjectAdapter() {
            super(IVI_PLUS_BANNER_PRESENTER);
        }
    }

    public IviPlusCatalogPage() {
        // Passes a null scenario with the subscription category and SVOD paid type.
        super(R.string.tv_catalog_ivi_plus, CATEGORY_IVI_PLUS, PAID_TYPE_SVOD, null);
    }

    @Override
    protected void onSetupAdapter(ArrayObjectAdapter pageDataAdapter) {
        super.onSetupAdapter(pageDataAdapter);
        UserController.getInstance().updateCurrentUserSubscriptionOptions();
        // Runs after the base collection request, so the banner is placed at position 0 ahead of
        // any collection rows added later.
        updateIviPlusBannerRow();
    }

    @Override
    public void onResume() {
        super.onResume();
        UserController.getInstance().updateCurrentUserSubscriptionOptions();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning true for these codes skips the base handler, so codes 1010, 6206 and 6210 do
        // not rerun setupAdapter on this page.
        switch (msg.what) {
            case 1010:
            case 1055:
            case 1128:
            case 6210:
                updateIviPlusBannerRow();
                return true;
            case 6206:
                UserController.getInstance().updateCurrentUserSubscriptionOptions();
                updateIviPlusBannerRow();
                return true;
            default:
                return super.handleMessage(msg);

        }
    }

    @Override
    protected boolean needToAddLoader() {
        final int rowsCount = getRowsCount();
        // With an active subscription, the loader shows only when there are no rows; without one,
        // it shows only when exactly one row exists.
        return UserController.getInstance().hasActiveSubscription() ? rowsCount == 0 : rowsCount == 1;
    }

    private void updateIviPlusBannerRow() {
        final ListRow firstRow = getListRow(0);
        // The banner is recognised by its adapter type, not by its position alone.
        final boolean hasBanner = firstRow != null && firstRow.getAdapter() instanceof BannerObjectAdapter;
        final PurchaseOption subscriptionPurchaseOption = UserController.getInstance().getSubscriptionPurchaseOption();
        if (subscriptionPurchaseOption == null) {
            if (hasBanner) {
                // removeRows renumbers the remaining rows, so collection ids shift down by one.
                removeRows(0, 1);
            }
        } else {
            // The banner exists, so it is only rebound to refresh the price.
            if (hasBanner) {
                ((BannerObjectAdapter) firstRow.getAdapter()).notifyArrayItemRangeChanged(0, 1);
            } else {
                final ArrayObjectAdapter iviPlusBannerAdapter = new BannerObjectAdapter();
                // A single placeholder item makes the banner presenter bind exactly once.
                iviPlusBannerAdapter.add(true);
                final ListRow listRow = new ListRow(iviPlusBannerAdapter);
                listRow.setId(0);
                addListRow(0, listRow);
            }
        }
    }

    @Override
    public void onItemClick(Presenter.ViewHolder itemViewHolder, Object item, long rowId) {
        super.onItemClick(itemViewHolder, item, rowId);
        // Any click on an item that is not content, such as the banner's placeholder item, goes to
        // the subscription flow.
        if (!(item instanceof ShortContentInfo)) {
            final UserController userController = UserController.getInstance();
            // Assumes the hosting activity is a MainActivity.
            MainActivity mainActivity = (MainActivity) getActivity();
            if (userController.hasActiveSubscription()) {
                mainActivity.showManageIviPlusFragment();
            } else {
                ProductOptions productOptions = userController.getSubscriptionOptions();
                // Without options or a non-trial purchase option, the click does nothing.
                if (productOptions != null && productOptions.getNotTrialPurchaseOption() != null) {
                    mainActivity.showBuyIviPlusFragment(productOptions, null, null, null);
                }
            }
        }
    }

}
