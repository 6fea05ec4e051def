/*
 * Holds one source object and implements several single-method callbacks, each of which casts
 * source to the type its own caller passes. Only the callback matching the source is valid for an
 * instance; any other throws ClassCastException. The purchase flow uses apply, which returns the
 * held PurchaseResult in place of the TemplateWebViewWrapper it receives, so the repository result
 * continues once the payment page exists.
 */
package ru.valvonex.billing.card;

import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

import ru.valvonex.client.appcore.usecase.RedirectInvokerTransaction;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.usecase.UseCaseRedirect;
import ru.valvonex.client.arch.uicomponent.rowpresenter.TabsRowPresenter;
import ru.valvonex.client.tv.domain.usecase.pages.GetPersonsUseCase;
import ru.valvonex.modelrepository.PurchaseResult;
import ru.valvonex.player.model.WatchElseBlockRepository;
import ru.valvonex.uikit.tabs.UiKitTabLayout;

public final class CardPurchaserAdapter implements Function, Navigator.OnNavigationReady, Action, Consumer, ListenerSet.Event, UiKitTabLayout.OnTabClickListener {
    public final Object source;

    @Override
    public final Object apply(Object obj) {
        PurchaseResult purchaseResult = (PurchaseResult)source;
        TemplateWebViewWrapper templateWebViewWrapper = (TemplateWebViewWrapper)obj;
        // A null held result throws NullPointerException here instead of flowing downstream.
        Objects.requireNonNull(purchaseResult);
        return purchaseResult;
    }

    public CardPurchaserAdapter(Object obj) {
        source = obj;
    }

    /**
     * Runs the redirect inside one navigator transaction, passing along the invoker with code 3.
     */
    @Override
    public void onReady(Navigator.NavigatorInvoker navigatorInvoker) {
        ((UseCaseRedirect.RedirectHandler) source).mNavigator.doInOneTransaction(new RedirectInvokerTransaction(navigatorInvoker, 3));
    }

    /**
     * Used as an error consumer: the throwable is ignored, and the listener, if present, is told
     * loading finished with null.
     */
    @Override
    public void accept(Object obj) {
        WatchElseBlockRepository.OnWatchElseLoadedListener onWatchElseLoadedListener = (WatchElseBlockRepository.OnWatchElseLoadedListener) source;
        Throwable th = (Throwable)obj;
        if (onWatchElseLoadedListener != null) {
            onWatchElseLoadedListener.onWatchElseLoaded(null);
        }
    }

    /**
     * Forwards the tab index to the presenter's listener; when that listener is null, the click is
     * dropped.
     */
    @Override
    public void onTabClicked(int i) {
        TabsRowPresenter.OnTabSelectedListener onTabSelectedListener = ((TabsRowPresenter) source).onTabSelectedListener;
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelectedListener(i);
        }
    }

    /**
     * Clears the loading flag, which the default branch of CardPurchaserCallback.accept sets.
     */
    @Override
    public void run() {
        ((GetPersonsUseCase)source).isLoading = false;
    }

    /**
     * Passes the player's current media metadata to each listener the set invokes.
     */
    @Override
    public void invoke(Object obj) {
        ExoPlayerImpl.ComponentListener componentListener = (ExoPlayerImpl.ComponentListener) source;
        ((Player.Listener)obj).onMediaMetadataChanged(componentListener.this$0.mediaMetadata);
    }
}
