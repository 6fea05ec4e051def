/*
 * Builds the subscription management screen. Each button in the layout fires an event with no
 * payload to the presenter, and one long-lived adapter shows the subscription options in a grid.
 * Two typed state streams, product options and subscription status, update the binding, pick the
 * payment system logo and restyle the about button. The adapter is attached to the recycler on
 * start and removed on stop. When the view is inflated again, the adapter is handed from the old
 * recycler to the new one.
 */
package ru.valvonex.client.screensimpl.flexmanagementsubscription;

import android.content.res.Resources;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.screens.AddSpaceItemDecorator;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.adapter.subscription.SubscriptionOptionsAdapter;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screensimpl.flexmanagementsubscription.event.BindCardEvent;
import ru.valvonex.client.screensimpl.flexmanagementsubscription.event.ChangeCardEvent;
import ru.valvonex.client.screensimpl.flexmanagementsubscription.event.ChangeCardUrgentEvent;
import ru.valvonex.client.screensimpl.flexmanagementsubscription.event.GoToSubscriptionsEvent;
import ru.valvonex.client.screensimpl.flexmanagementsubscription.event.MoreClickedEvent;
import ru.valvonex.client.screensimpl.flexmanagementsubscription.event.NotExtendSubscriptionEvent;
import ru.valvonex.client.screensimpl.flexmanagementsubscription.event.RenewAutorenewEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.ProductOptionsState;
import ru.valvonex.models.screen.state.SubscriptionState;
import ru.valvonex.screenflexmanagementsubscription.R;
import ru.valvonex.screenflexmanagementsubscription.databinding.FlexManagementSubscriptionScreenLayoutBinding;
import ru.valvonex.uikit.UIKitPaymentSystemLogo;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ViewUtils;

public class FlexManagementSubscriptionScreen extends BaseScreen<FlexManagementSubscriptionScreenLayoutBinding> {

    /**
     * Kept as a field rather than created per inflation, so the same adapter and its items outlive
     * a re-inflated view and can be reattached in onStart and onViewInflated.
     */
    private final SubscriptionOptionsAdapter mAdapter = new SubscriptionOptionsAdapter(mAutoSubscriptionProvider);

    /**
     * oldBinding is null on the first inflation and holds the previous binding when the view is
     * inflated again; the adapter branch at the end depends on that.
     */
    @Override
    public final void onViewInflated(final FlexManagementSubscriptionScreenLayoutBinding binding, final FlexManagementSubscriptionScreenLayoutBinding oldBinding) {
        final FlexManagementSubscriptionScreenLayoutBinding customBinding = ((FlexManagementSubscriptionScreenLayoutBinding) binding);
        final FlexManagementSubscriptionScreenLayoutBinding oldCustomBinding = ((FlexManagementSubscriptionScreenLayoutBinding) oldBinding);

        customBinding.toolbar.setOnLeftBtnClickListener(v -> fireEvent(new ToolBarBackClickEvent()));
        // Both about buttons fire the same MoreClickedEvent, so the presenter cannot tell which
        // one was tapped.
        customBinding.aboutSubscription.setOnClickListener(v -> fireEvent(new MoreClickedEvent()));
        customBinding.aboutSubscriptionAlone.setOnClickListener(v -> fireEvent(new MoreClickedEvent()));
        customBinding.notExtendSubscription.setOnClickListener(v -> fireEvent(new NotExtendSubscriptionEvent()));
        customBinding.goToGooglePlay.setOnClickListener(v -> fireEvent(new GoToSubscriptionsEvent()));
        customBinding.changeCardButton.setOnClickListener(v -> fireEvent(new ChangeCardEvent()));
        customBinding.changeCardUrgentButton.setOnClickListener(v -> fireEvent(new ChangeCardUrgentEvent()));
        customBinding.renewAutorenew.setOnClickListener(v -> fireEvent(new RenewAutorenewEvent()));
        customBinding.bankCardAdd.setOnClickListener(v -> fireEvent(new BindCardEvent()));

        // Resources and context are read through mLayoutBinding, not the binding parameter, so
        // mLayoutBinding must already be set when this method runs.
        final Resources resources = ((FlexManagementSubscriptionScreenLayoutBinding) mLayoutBinding).getRoot().getContext().getResources();
        // Column count and spacing come from resources, so they can differ per device
        // configuration; with a count of 2, for example, the options are laid out two per row.
        final int subscriptionOptionsColumnCount = resources.getInteger(R.integer.gup_subscription_options_column_count);
        final int subscriptionOptionsSpacing = resources.getDimensionPixelSize(R.dimen.gup_subscription_options_spacing);
        final GridLayoutManager layoutManager = new GridLayoutManager(
                ((FlexManagementSubscriptionScreenLayoutBinding) mLayoutBinding).getRoot().getContext(), subscriptionOptionsColumnCount);

        customBinding.recycler.setLayoutManager(layoutManager);
        // The decorator gets the same column count as the layout manager, so its spacing lines up
        // with the grid columns.
        customBinding.recycler.addItemDecoration(new AddSpaceItemDecorator(subscriptionOptionsColumnCount, subscriptionOptionsSpacing));
        // A fresh view gets mAdapter directly; a re-inflated one instead passes both recyclers,
        // old then new, to ViewUtils.switchAdapter.
        if (oldCustomBinding == null) {
            customBinding.recycler.setAdapter(mAdapter);
        } else {
            ViewUtils.switchAdapter(oldCustomBinding.recycler, customBinding.recycler);
        }
    }

    /**
     * Nothing is released here; the adapter is detached in onStop instead.
     */
    @Override
    public final void onViewDestroy(final FlexManagementSubscriptionScreenLayoutBinding layoutBinding) {}

    @Override
    public final Class<? extends BaseScreenPresenter> providePresenterClass() {
        return FlexManagementSubscriptionScreenPresenter.class;
    }

    @Override
    public final int provideLayoutId() {
        return R.layout.flex_management_subscription_screen_layout;
    }

    @Override
    public final Observable[] subscribeToScreenStates(final RxUtils.MultiSubject.MultiObservableSession<?> screenStateProvider) {
        // The lambdas below dereference mLayoutBinding on every emission, so a missing binding is
        // caught here before the streams are built.
        Assert.assertNotNull(mLayoutBinding);

        // doOnNext only adds side effects; they run for each emitted state once the returned
        // streams are subscribed.
        return new Observable[]{
                screenStateProvider.ofType(ProductOptionsState.class)
                        .doOnNext(((FlexManagementSubscriptionScreenLayoutBinding) mLayoutBinding)::setProductOptionsState),

                screenStateProvider.ofType(SubscriptionState.class)
                        .doOnNext(state -> {
                            ((FlexManagementSubscriptionScreenLayoutBinding) mLayoutBinding).setSubscriptionState(state);
                            // psIcons may be null, and then the logo is left as it was; the lookup
                            // uses size1 in lower case, and a null result from getRes also leaves
                            // the current image untouched.
                            if (state.psIcons != null) {
                                final Integer res = UIKitPaymentSystemLogo.getRes(state.psIcons.size1.toLowerCase());
                                if (res != null) {
                                    ((FlexManagementSubscriptionScreenLayoutBinding) mLayoutBinding).paymentMethodImage.setImageResource(res);
                                }
                            }
                        })
                        .doOnNext(state -> {
                            final UiKitButton aboutSubscription = ((FlexManagementSubscriptionScreenLayoutBinding) mLayoutBinding).aboutSubscription;
                            // needShowRenewAutorenew picks one of two button styles; the title is
                            // set again after either style on every state.
                            if (state.needShowRenewAutorenew()) {
                                aboutSubscription.setStyle(R.style.ran_shinnok);
                            } else {
                                aboutSubscription.setStyle(R.style.kioshi_shinnok);
                            }
                            aboutSubscription.setTitle(R.string.about_subscription);
                        })
        };
    }

    @Override
    public void onStart() {
        // Attaching here and detaching in onStop means the recycler holds the adapter only while
        // the screen is started.
        ViewUtils.applyAdapter(((FlexManagementSubscriptionScreenLayoutBinding) mLayoutBinding).recycler, mAdapter);
    }

    @Override
    public void onStop(boolean incompleteStop) {
        ViewUtils.applyAdapter(((FlexManagementSubscriptionScreenLayoutBinding) mLayoutBinding).recycler, null);
    }
}
