/*
 * Shows the user's saved credit cards in a grid, or a placeholder that starts adding a card when
 * the list is empty. The presenter comes from the factory that create() passes to init and is read
 * back in getPresenter. The fragment registers itself as the presenter's card action listener, so
 * the presenter can ask it for confirmation dialogs and error snackbars. Both dialogs go through
 * the shared DialogManagerImpl instance, which holds the single current alert and is dismissed
 * when the fragment stops.
 */
package ru.valvonex.client.material.viewmodel.myivi;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;

import ru.valvonex.client.databinding.CardDialogBinding;
import ru.valvonex.client.databinding.CardDialogWithButtonBinding;
import ru.valvonex.client.databinding.MyCardsFragmentBinding;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.myivi.MyCardsPresenter;
import ru.valvonex.client.material.presenter.myivi.MyCardsPresenterFactory;
import ru.valvonex.client.material.presenterimpl.myivi.BaseCardSelectPresenterImpl;
import ru.valvonex.client.material.presenterimpl.myivi.MyCardsPresenterFactoryImpl;
import ru.valvonex.client.material.viewmodel.BaseFragmentWithActionBar;
import ru.valvonex.client.material.viewmodel.myivi.adapters.MyCardsAdapter;
import ru.valvonex.client.utils.CardHelper;
import ru.valvonex.client.utils.DialogManagerImpl;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.view.activity.BaseMobileMainActivity;
import ru.valvonex.client.view.dialog.Dialogs;
import ru.valvonex.client.view.widget.WrapGridLayoutManager;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.user.CreditCard;

public final class MyCardsFragment extends BaseFragmentWithActionBar implements BaseCardSelectPresenterImpl.OnCardActionListener {
    @Override
    protected final void beforeTransition(Context context, ViewDataBinding layoutBinding, Bundle savedInstanceState) {
        // The binding is cast to MyCardsFragmentBinding before it reaches the superclass, so a
        // layout of any other binding type fails here with ClassCastException.
        super.beforeTransition(context, (MyCardsFragmentBinding) layoutBinding, savedInstanceState);
        setLoadingProgressBarCentered(true, false);
        // The adapter reads its items from the same presenter that setViewVisibility checks, so
        // the list and the placeholder agree on what is shown.
        final MyCardsAdapter adapter = new MyCardsAdapter((MyCardsPresenter) mPresenter);
        // This integer is both the column count and the span of a full-width item. With a value of
        // 3, a parent item gets span 3 and fills a row, while cards get span 1 and sit three to a
        // row.
        final int integer = context.getResources().getInteger(2131427383);
        final WrapGridLayoutManager gridLayoutManager = new WrapGridLayoutManager(getActivity(), integer);
        // Parent items span the whole row, cards take one column each
        gridLayoutManager.mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public final int getSpanSize(int position) {
                return adapter.isParentViewType(adapter.getItemViewType(position)) ? integer : 1;
            }
        };
        // Set on the field directly, it lets the RecyclerView size itself from the items the
        // layout manager lays out.
        gridLayoutManager.mAutoMeasure = true;
        ((MyCardsFragmentBinding) mLayoutBinding).cardsList.setLayoutManager(gridLayoutManager);
        ((MyCardsFragmentBinding) mLayoutBinding).cardsList.setAdapter(adapter);
        ((MyCardsFragmentBinding) mLayoutBinding).noCard.setOnClickListener(view -> ((MyCardsPresenter) mPresenter).onAddCardClick());
        // Runs after the adapter is attached so the initial data decides whether the list or the
        // placeholder is visible.
        setViewVisibility();
    }

    @Override
    protected final ActivityPresenter getPresenter(Serializable data, Bundle savedInstanceState) {
        // The Serializable data must be a MyCardsPresenterFactory, as create() supplies; any other
        // type throws ClassCastException.
        return ((MyCardsPresenterFactory) data).getPresenter();
    }

    @Override
    protected final Toolbar onProvideToolbar(ViewDataBinding layoutBinding) {
        return ((MyCardsFragmentBinding) layoutBinding).toolBar;
    }

    /**
     * Builds the fragment with its presenter factory, so getPresenter has the data it expects.
     */
    public static MyCardsFragment create() {
        final MyCardsFragment fragment = new MyCardsFragment();
        fragment.init(new MyCardsPresenterFactoryImpl());
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // mPresenter is read only after super.onCreate returns. Registering here routes the
        // presenter's card events to the dialog and error methods below.
        super.onCreate(savedInstanceState);
        ((MyCardsPresenter) mPresenter).setOnCardActionListener(this);
    }

    @Override
    protected final int getMenuResId() {
        return -1;
    }

    @Override
    protected final int getLayoutId() {
        return 2131558631;
    }

    @Override
    protected final CharSequence getTitleText() {
        return getString(2131821491);
    }

    /**
     * Exactly one of the two views is visible: with 2 cards the list shows and noCard is gone, and
     * with 0 cards it is the other way round.
     */
    private void setViewVisibility() {
        ((MyCardsFragmentBinding) mLayoutBinding).cardsList.setVisibility(((MyCardsPresenter) mPresenter).getData().size() > 0 ? View.VISIBLE : View.GONE);
        ((MyCardsFragmentBinding) mLayoutBinding).noCard.setVisibility(((MyCardsPresenter) mPresenter).getData().size() == 0 ? View.VISIBLE : View.GONE);
    }

    public final void refreshCardList() {
        // Visibility is updated before the adapter gets the new parent list, so an emptied list
        // switches to the placeholder at once.
        setViewVisibility();
        ((MyCardsAdapter) ((MyCardsFragmentBinding) mLayoutBinding).cardsList.getAdapter()).setParentList(((MyCardsPresenter) mPresenter).getData(), false);
    }

    @Override
    public final void cardUsedInSubscription(final CreditCard cardInfo, final View.OnClickListener positiveClickListener,
                                             final View.OnClickListener cancelClickListener) {
        final Activity activity = getActivity();
        // Nothing is shown when the fragment has no activity or the activity is finishing, because
        // the dialog needs a live window.
        if (null != activity && !activity.isFinishing()) {
            // The dialog is built only inside the version info callback, using the activity
            // captured above, because its texts depend on versionInfo.
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public final void onVersionInfo(int versionCode, VersionInfo versionInfo) {
                    DialogManagerImpl instance = DialogManagerImpl.getInstance();
                    Context context = activity;
                    // Only one dialog at a time
                    if (instance.mAlertDialog == null || !instance.mAlertDialog.isShowing()) {
                        AlertDialog.Builder builder = Dialogs.newDialogBuilder$6c0db116(context);
                        // The paywall flag picks both the message and the red button text, so the
                        // two always come from the same pair.
                        int messageResId = versionInfo.paywall ? 2131820747 : 2131820746;
                        int buttonResId = versionInfo.paywall ? 2131820752 : 2131820751;
                        CardDialogWithButtonBinding binding = (CardDialogWithButtonBinding) DataBindingUtil.inflate$5676ca12(LayoutInflater.from(context),
                                2131558432, null);
                        CardHelper.bindCard(binding.cardDialogInclude.creditCard, cardInfo);
                        binding.cardDialogInclude.title.setText(2131820750);
                        binding.cardDialogInclude.message.setText(messageResId);
                        Point displaySize = Utils.getDisplaySize();
                        // The card fills the shorter screen side divided by the column count. On a
                        // 1080x1920 screen with 2 columns, the width is 1080 / 2 = 540 pixels.
                        int cardWidth = Math.min(displaySize.x, displaySize.y) / context.getResources().getInteger(2131427383);
                        ViewGroup.LayoutParams layoutParams = binding.cardDialogInclude.creditCard.card.getLayoutParams();
                        layoutParams.width = cardWidth;
                        binding.cardDialogInclude.creditCard.card.setLayoutParams(layoutParams);
                        binding.buttonRed.setText(buttonResId);
                        binding.buttonWhite.setText(2131820745);
                        View root = binding.mRoot;
                        builder.setView(root);
                        // The dialog cannot be cancelled, so it closes only through its two
                        // buttons. Each button dismisses it first and then forwards the click to
                        // the listener the presenter supplied.
                        AlertDialog dialog = builder.setCancelable(false).create();
                        root.findViewById(2131361959).setOnClickListener(view -> {
                            dialog.dismiss();
                            cancelClickListener.onClick(view);
                        });
                        root.findViewById(2131361946).setOnClickListener(view -> {
                            dialog.dismiss();
                            positiveClickListener.onClick(view);
                        });
                        // Keeping the dialog in the shared instance lets later calls see that it
                        // is showing and lets onStopInner dismiss it.
                        instance.mAlertDialog = dialog;
                        instance.mAlertDialog.show();
                    }
                }
            });
        }
    }

    @Override
    public final void needAskUserBeforeDelete(final CreditCard cardInfo, final DialogInterface.OnClickListener deleteListener,
                                              final DialogInterface.OnClickListener cancelClickListener) {
        final Activity activity = getActivity();
        if (null != activity && !activity.isFinishing()) {
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public final void onVersionInfo(int versionCode, VersionInfo versionInfo) {
                    DialogManagerImpl instance = DialogManagerImpl.getInstance();
                    Context context = activity;
                    // Only one dialog at a time
                    if (instance.mAlertDialog == null || !instance.mAlertDialog.isShowing()) {
                        AlertDialog.Builder builder = Dialogs.newDialogBuilder$6c0db116(context);
                        CardDialogBinding binding = (CardDialogBinding) DataBindingUtil.inflate$5676ca12(LayoutInflater.from(context),
                                2131558431, null);
                        CardHelper.bindCard(binding.creditCard, cardInfo);
                        binding.title.setText(2131820750);
                        binding.message.setText(2131820748);
                        Point displaySize = Utils.getDisplaySize();
                        int cardWidth = Math.min(displaySize.x, displaySize.y) / context.getResources().getInteger(2131427383);
                        ViewGroup.LayoutParams layoutParams = binding.creditCard.card.getLayoutParams();
                        layoutParams.width = cardWidth;
                        binding.creditCard.card.setLayoutParams(layoutParams);
                        builder.setView(binding.mRoot);
                        // The positive button carries cancelClickListener and the negative button
                        // carries deleteListener. Builder buttons dismiss the dialog on their own,
                        // so unlike the custom buttons above no explicit dismiss is needed.
                        builder.setPositiveButton(2131820745, cancelClickListener);
                        builder.setNegativeButton(2131820749, deleteListener);
                        builder.setCancelable(false);
                        instance.mAlertDialog = builder.create();
                        instance.mAlertDialog.show();
                    }
                }
            });
        }
    }

    @Override
    public final void onCardActionError(String errorMsg) {
        if (null != getActivity()) {
            // TextUtils.isEmpty treats both null and "" as empty, and either one falls back to a
            // generic message resource. The snackbar is skipped while the fragment has no
            // activity.
            BaseMobileMainActivity.showSnackbarMessage(getView(), TextUtils.isEmpty(errorMsg) ? getResources().getString(2131820814) : errorMsg);
        }
    }

    @Override
    protected final void onStopInner(boolean appInBackground) {
        super.onStopInner(appInBackground);
        // Dismissing the shared dialog on stop keeps it from staying on screen after the fragment
        // stops, together with listeners that point back into it.
        DialogManagerImpl.getInstance().dismissDialog();
    }
}
