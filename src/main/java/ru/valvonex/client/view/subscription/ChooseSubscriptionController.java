/*
 * Shows a dialog listing subscription purchase options in a grid, titled for either a paywall or a
 * normal purchase. The static factory builds the controller and shows it through
 * showDialogFragment. bindLayout fills the toolbar, the styled title and the grid. The paywall
 * flag of the VersionInfo picks every title string. The grid adapter builds its own presenter,
 * which sends the clicked option to the listener passed in here.
 */
package ru.valvonex.client.view.subscription;

import android.app.FragmentManager;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;

import ru.valvonex.client.utils.PaddingGridItemDecoration;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.view.BaseDialogController;
import ru.valvonex.client.view.widget.WrapGridLayoutManager;
import ru.valvonex.models.VersionInfo;

public final class ChooseSubscriptionController extends BaseDialogController {
    private final VersionInfo mVersionInfo;
    private final SubscriptionBuyOptionsPresenter.OnBuySubscriptionListener mListener;

    /**
     * The constructor is private, so instances come only from showChooseSubscription, which also
     * shows them.
     */
    private ChooseSubscriptionController(VersionInfo versionInfo,
                                         SubscriptionBuyOptionsPresenter.OnBuySubscriptionListener listener,
                                         OnDismissListener listenerDismiss) {
        super(true, true, listenerDismiss);
        mListener = listener;
        mVersionInfo = versionInfo;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.subscription_dialog;
    }

    public static ChooseSubscriptionController showChooseSubscription(FragmentManager fragmentManager,
                                                                      VersionInfo versionInfo,
                                                                      SubscriptionBuyOptionsPresenter.OnBuySubscriptionListener listener,
                                                                      OnDismissListener listenerDismiss) {
        final ChooseSubscriptionController chooseSubscriptionController = new ChooseSubscriptionController(versionInfo, listener, listenerDismiss);
        // The cast needs showDialogFragment to return an instance of this class, otherwise it
        // throws ClassCastException.
        return (ChooseSubscriptionController) chooseSubscriptionController.showDialogFragment(fragmentManager);
    }

    @Override
    protected final void bindLayout(View view, final Context context, LayoutInflater inflater) {
        final Toolbar toolbar = (Toolbar) view.findViewById(R.id.subscription_buy_links_toolbar);
        toolbar.setTitle(mVersionInfo.paywall ? R.string.paywall_dialog_title : R.string.subscription_buy_toolbar_title);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // The back arrow only dismisses the dialog; no option is reported to the listener.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        final int titleRes = mVersionInfo.paywall ? R.string.paywall_buy_links_title : R.string.subscription_buy_links_title;
        TextView title = (TextView) view.findViewById(R.id.title);
        // Two sizes in pixels are derived from the title's text size. The first is 2dp smaller,
        // converted with the screen density. For example, 48px at density 3.0 gives 48 - 6 = 42.
        // The second is the text size itself.
        CharSequence spannedTitle = Utils.getIviStylingText(context, context.getString(titleRes), ContextCompat.getColor(context, R.color.text_color_main),
                (int) (title.getTextSize() - 2.0F * context.getResources().getDisplayMetrics().density), (int) (title.getTextSize()),
                context.getResources().getDimensionPixelSize(R.dimen.fade_distance));
        title.setText(spannedTitle);
        // The column count comes from resources, and the same count feeds both the layout manager
        // and the item decoration, which keeps spacing matched to the columns.
        final int count = context.getResources().getInteger(R.integer.subscription_buy_count);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.subscription_buy_links);
        // The colour array cycles by position in the presenter, so each card's accent is
        // colours[position % length].
        recyclerView.setAdapter(new SubscriptionPurchaseOptionAdapter(mListener,
                Utils.getColorArrayFromResources(context.getResources())));
        recyclerView.setLayoutManager(new WrapGridLayoutManager(context, count));
        recyclerView.setHasFixedSize(false);
        // Nested scrolling is turned off and auto-measure is on, so the list measures to its
        // content inside the dialog.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.getLayoutManager().setAutoMeasure(true);
        final int padding = context.getResources().getDimensionPixelSize(R.dimen.subscription_dialog_padding);
        // Half the dialog padding and the full padding are passed. For example, 16px gives 8 and
        // 16.
        recyclerView.addItemDecoration(new PaddingGridItemDecoration(padding / 2, padding, count));
    }

}
