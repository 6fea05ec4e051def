/*
 * On every scroll change of the content screen's NestedScrollView, fires events and notifies lists
 * so that visibility tracking follows the scroll. Nothing runs while the screen has no layout
 * binding.
 */
package ru.valvonex.client.screensimpl.content;

import androidx.core.widget.NestedScrollView;

import ru.valvonex.client.screens.event.BrandingVisibleEvent;
import ru.valvonex.client.screensimpl.content.event.FirstButtonVisibleEvent;
import ru.valvonex.client.screensimpl.content.event.PageTouchEvent;
import ru.valvonex.screencontent.databinding.ContentScreenLayoutBinding;

public final class ContentScreenScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    public final ContentScreen screen;

    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        final ContentScreenLayoutBinding binding = this.screen.getLayoutBinding();
        if (binding != null) {
            // While mRealQualityTooltip is set, any scroll also counts as a page touch and is
            // reported as PageTouchEvent.
            if (this.screen.mRealQualityTooltip != null) {
                this.screen.fireEvent(new PageTouchEvent());
            }

            // mScrollRect is refreshed with the scroll view's on-screen bounds first, before the
            // list notifications and visibility checks that follow.
            binding.scrollView.getGlobalVisibleRect(this.screen.mScrollRect);

            final ContentScreenLayoutBinding creatorsBinding = this.screen.getLayoutBinding();
            if (creatorsBinding != null) {
                // notifyShowedAgain is called on both the creators list and the see-also list
                // after every scroll change.
                creatorsBinding.creatorsList.notifyShowedAgain();
            }
            final ContentScreenLayoutBinding seeAlsoBinding = this.screen.getLayoutBinding();
            if (seeAlsoBinding != null) {
                seeAlsoBinding.seeAlsoList.notifyShowedAgain();
            }

            final ContentScreenLayoutBinding brandingBinding = this.screen.getLayoutBinding();
            if (brandingBinding != null) {
                // The branding view's visibility is sent on every scroll change, whether or not it
                // has changed.
                this.screen.fireEvent(new BrandingVisibleEvent(this.screen.checkViewVisibility(brandingBinding.branding)));
            }

            final ContentScreenLayoutBinding buttonBinding = this.screen.getLayoutBinding();
            if (buttonBinding != null) {
                // The first button counts as visible if either the watch button or the serial
                // watch button passes the check. For example, a hidden watchButton and a visible
                // watchSerialButton give true.
                this.screen.fireEvent(new FirstButtonVisibleEvent(this.screen.checkViewVisibility(buttonBinding.watchButton)
                        || this.screen.checkViewVisibility(buttonBinding.watchSerialButton)));
            }
        }
    }

    public ContentScreenScrollChangeListener(ContentScreen screen) {
        this.screen = screen;
    }
}
