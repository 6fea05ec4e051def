/*
 * Renders the popup communication screen whose presenter is VpkPopupScreenPresenter. Each
 * PopupCommunicationsState the presenter emits goes through three steps in order: it is set on the
 * layout binding, the background image is loaded if a URL is present, and bullet icons are drawn
 * for the cashback landing type. Clicks on the close, primary and other buttons become events that
 * the presenter handles. When the screen stops, images held by the accent background and both
 * bullet icon views are cleared and recycled.
 */
package ru.valvonex.client.screensimpl.screenvpkpopup;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screensimpl.screenvpkpopup.events.VpkPopupOtherButtonClickEvent;
import ru.valvonex.client.screensimpl.screenvpkpopup.events.VpkPopupPrimaryButtonClickEvent;
import ru.valvonex.constants.VpkType;
import ru.valvonex.dskt.generated.solea.SoleaColors;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.PopupCommunicationsState;
import ru.valvonex.screenvpkpopup.R;
import ru.valvonex.screenvpkpopup.databinding.VpkPopupScreenLayoutBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.uikit.UiKitUtilsKt;
import ru.valvonex.uikit.utils.SoleaItem;
import ru.valvonex.utils.StringUtils;

public class VpkPopupScreen extends BaseScreen<VpkPopupScreenLayoutBinding> {

    @Override
    public int provideLayoutId() {
        return R.layout.vpk_popup_screen_layout;
    }

    @Override
    public Class providePresenterClass() {
        return VpkPopupScreenPresenter.class;
    }

    @Override
    public Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession session) {
        // Only one stream is returned; all state rendering is chained on it, so the binding always
        // holds the new state before the image and icon steps run.
        return new Observable[]{
                session.ofType(PopupCommunicationsState.class)
                        .doOnNext(mLayoutBinding::setState)
                        .doOnNext(state -> {
                            // With a null or empty URL nothing is loaded and accentBackground
                            // keeps whatever it showed before.
                            if (!StringUtils.isEmpty(state.backgroundImageUrl)) {
                                ImageFetcher.getInstance().loadImage(
                                        state.backgroundImageUrl, new ApplyImageToViewCallback(mLayoutBinding.accentBackground));
                            }
                        })
                        .doOnNext(state -> {
                            // Only the landing type carries bullet icons; for any other type the
                            // icon views are left untouched.
                            if (state.type == VpkType.CASHBACK_LANDING_POPUP) {
                                // This resource string is combined with each icon name through
                                // StringUtils.concat with "_" to form the key passed to
                                // SoleaItem.iconOf, tinted red.
                                final String latest = mLayoutBinding.getRoot().getContext().getResources().getString(R.string.vpk_latest);
                                // A blank icon name skips that bullet, so one bullet can get an
                                // icon while the other does not.
                                if (StringUtils.nonBlank(state.bullet1Icon)) {
                                    UiKitUtilsKt.applySoleaItem(mLayoutBinding.bullet1Icon,
                                            SoleaItem.Companion.iconOf(
                                                    StringUtils.concat("_", state.bullet1Icon, latest),
                                                    SoleaColors.red
                                            ), true);
                                }
                                if (StringUtils.nonBlank(state.bullet2Icon)) {
                                    UiKitUtilsKt.applySoleaItem(mLayoutBinding.bullet2Icon,
                                            SoleaItem.Companion.iconOf(
                                                    StringUtils.concat("_", state.bullet2Icon, latest),
                                                    SoleaColors.red
                                            ), true);
                                }
                            }
                        })
        };
    }

    @Override
    public void onViewInflated(VpkPopupScreenLayoutBinding binding, VpkPopupScreenLayoutBinding mutableBinding) {
        // The close button fires the same event as the toolbar back arrow, so the presenter treats
        // both as one dismiss path.
        binding.closeButton.setOnClickListener(view -> fireEvent(new ToolBarBackClickEvent()));
        binding.primaryButton.setOnClickListener(view -> fireEvent(new VpkPopupPrimaryButtonClickEvent()));
        binding.otherButton.setOnClickListener(view -> fireEvent(new VpkPopupOtherButtonClickEvent()));
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop(final boolean appStopped) {
        // Each view is null-checked before its bitmap is cleared and recycled; the three views are
        // handled independently.
        if (mLayoutBinding.accentBackground != null) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(mLayoutBinding.accentBackground);
        }
        if (mLayoutBinding.bullet1Icon != null) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(mLayoutBinding.bullet1Icon);
        }
        if (mLayoutBinding.bullet2Icon != null) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(mLayoutBinding.bullet2Icon);
        }
    }

    @Override
    public void onViewDestroy(VpkPopupScreenLayoutBinding binding) {
    }
}
