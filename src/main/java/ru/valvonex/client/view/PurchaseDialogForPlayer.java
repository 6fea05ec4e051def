/*
 * Player variant of the purchase dialog that supplies its own layout through getContentViewId and
 * looks up a video title and a skip button. On API 21 and above it also enables nested scrolling
 * on the scroll view. A static helper fires a skip listener without a clicked view.
 */
package ru.valvonex.client.view;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.billing.IPurchaseStatistics;
import ru.valvonex.models.VersionInfo;

public final class PurchaseDialogForPlayer extends BasePurchaseDialog {
    public final TextView mVideoTitle;
    public final TextView mSkipButton;

    public PurchaseDialogForPlayer(Context context, int appVersion, VersionInfo versionInfo, IPurchaseStatistics purchaseStatistics) {
        super(context, appVersion, versionInfo, purchaseStatistics);
        mVideoTitle = (TextView)findViewById(R.id.video_title);
        mSkipButton = (TextView) findViewById(R.id.skip_btn);

        // View.setNestedScrollingEnabled exists only from API 21, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= 21) {
            final View scrollView = findViewById(R.id.scroll_view);
            scrollView.setNestedScrollingEnabled(true);
        }
    }

    @Override
    protected final int getContentViewId() {
        return R.layout.purchase_dialog_player;
    }

    /**
     * The listener receives null instead of a view, so it must not use its argument; a null
     * listener throws NullPointerException.
     */
    static void invokeSkipButtonListener(View.OnClickListener listener) {
        listener.onClick(null);
    }
}
