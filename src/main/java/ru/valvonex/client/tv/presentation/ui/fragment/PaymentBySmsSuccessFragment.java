/*
 * Shows the confirmation screen after an SMS payment, for either a subscription or a single piece
 * of content. newInstance packs the purchase, and the content if there is one, into the fragment
 * arguments. The content's runtime class name is stored with it so onCreateView can restore the
 * concrete type. onCreateView reads them back and chooses one of two layouts by the purchase's
 * isSvod flag. Any click or key on the root closes the screen through the navigator. A 3-second
 * timer, started in onResume and cancelled in onPause, closes it on its own only for content
 * purchases.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.di.global.component.DaggerPresenterComponent;
import ru.valvonex.db.PersistCache;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.IContent;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.ViewUtils;

/**
 * Экран успешной оплаты по СМС.
 */
public final class PaymentBySmsSuccessFragment extends Fragment implements View.OnClickListener, View.OnKeyListener {

    /**
     * true — куплена подписка: показывается экран с кнопкой, автоматически он не закрывается.
     * false — куплен контент: экран закрывается сам через несколько секунд.
     */
    private boolean mIsSubscription;

    /**
     * Handler with no arguments is bound to the Looper of the thread that constructs the fragment.
     * It only schedules and cancels the auto-close runnable.
     */
    private final Handler mHandler = new Handler();

    /**
     * Restored in onCreateView. When no content was passed, it holds whatever PersistCache returns
     * for the missing key.
     */
    private IContent mIContent;

    /**
     * Filled by the Dagger injection in onCreate, so it is ready before any view listener can call
     * close.
     */
    @Inject
    public Navigator mNavigator;
    @Inject
    public VersionInfoProvider.Runner mRunner;

    /**
     * Requires content to be non-null unless the purchase is a subscription. The purchase is
     * always stored, and the content is stored only when present.
     */
    public static Fragment newInstance(final IviPurchase iviPurchase, final IContent content) {
        final Fragment fragment = new PaymentBySmsSuccessFragment();
        final Bundle bundle = new Bundle();
        Assert.assertTrue("Broke billing target. Empty content and is't subscription. PaymentBySmsSuccessFragment newInstance", content != null || iviPurchase.isSvod());
        if (content != null) {
            // The concrete class name lets onCreateView deserialize with the real implementation
            // of IContent rather than the interface. The key must match the one read back there.
            bundle.putString("EXTRA_KEY_CONTENT_CLASS", content.getClass().getName());
            PersistCache.writeToArgs(content, bundle, content.getClass(), "EXTRA_KEY_CONTENT_INFO");
        } else {
            Assert.assertTrue(iviPurchase.isSvod());
        }
        PersistCache.writeToArgs(iviPurchase, bundle, IviPurchase.class, "EXTRA_KEY_IVI_PURCHASE");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before onCreateView, because the listeners set there call close, which
        // dereferences mNavigator.
        DaggerPresenterComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .build()
                .inject(this);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final Bundle arguments = getArguments();

        Class<?> clazz;
        // When no content was passed, getString returns null and Class.forName(null) throws. The
        // catch then falls back to Content.class. It does the same for a class name that cannot be
        // loaded.
        try {
            clazz = Class.forName(arguments.getString("EXTRA_KEY_CONTENT_CLASS"));
        } catch (final Exception e) {
            // класс контента не передан или не найден
            clazz = Content.class;
        }
        mIContent = (IContent) PersistCache.readFromArgs(arguments, "EXTRA_KEY_CONTENT_INFO", clazz);
        final IviPurchase purchaseData = PersistCache.readFromArgs(arguments, "EXTRA_KEY_IVI_PURCHASE", IviPurchase.class);

        // This one flag chooses the layout, which views are filled, and whether the delayed
        // runnable closes the screen.
        mIsSubscription = purchaseData.isSvod();
        final View v = inflater.inflate(mIsSubscription ? R.layout.tv_payment_sms_success_svod : R.layout.tv_payment_sms_success, container, false);


        if (!mIsSubscription) {
            final TextView title = ViewUtils.findView(v, R.id.tv_payment_sms_success_content_title);

            String titleText;

            // Falls back to the catalog subscription string when no content object is available.
            if(mIsSubscription || mIContent == null){
                titleText = requireContext().getResources().getString(R.string.tv_catalog_ivi_plus);
            }else{
                titleText = mIContent.getTitle();
            }
            title.setText(titleText);

            final TextView tvUntilDate = ViewUtils.findView(v, R.id.tv_payment_sms_success_until_date);
            // For a time-limited purchase, finish_time is passed to Date as milliseconds and shown
            // as day.month.two-digit-year in the Russian locale. Otherwise the date view keeps its
            // layout visibility.
            if (purchaseData.isTemporal()) {
                final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yy", DateUtils.RU_LOCALE);
                final Date date = new Date(purchaseData.finish_time);
                tvUntilDate.setText(getString(R.string.tv_payment_sms_success_temporal_desc, sdf.format(date)));
                ViewUtils.showView(tvUntilDate);
            }
        } else {
            // The subscription layout has no auto-close, so this button is one way to leave
            // besides a click or key on the root.
            ViewUtils.findView(v, R.id.btnAction).setOnClickListener(view -> close());
        }

        // Both listeners are set for both layouts, so a root click or any key closes either
        // screen.
        v.setOnClickListener(this);
        v.setOnKeyListener(this);

        return v;
    }

    @Override
    public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
        // Fires for every key code and every action, and returning true consumes the event so no
        // other handler sees it.
        close();
        return true;
    }

    @Override
    public void onClick(final View v) {
        close();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing first keeps repeated resumes from queuing several runnables, and each resume
        // restarts the full 3000 ms wait.
        mHandler.removeCallbacks(mCloseFragmentRunnable);
        mHandler.postDelayed(mCloseFragmentRunnable, 3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the pending close while the screen is not visible. A later resume then counts
        // the 3 seconds from zero again.
        mHandler.removeCallbacks(mCloseFragmentRunnable);
    }

    /**
     * Posted for both purchase kinds, but it closes the screen only for content purchases.
     */
    private final Runnable mCloseFragmentRunnable = () -> {
        if (!mIsSubscription) {
            close();
        }
    };

    /**
     * Shared by the button, root click, key and timer paths, and delegates all back navigation to
     * the navigator's popupTo.
     */
    final void close() {
        mNavigator.popupTo();
    }
}
