/*
 * Handles back and close clicks for a fragment that switches pages inside one container. Close
 * only notifies the presenter. Back notifies it too, then pops a key from mBackStack, reuses the
 * page cached in mPages under that key or builds one through initPage(), and slides it in from the
 * left while the current page slides out to the right. This class only pops keys; they must be
 * pushed onto mBackStack elsewhere. mCurrentPage tracks the page on screen, and the header buttons
 * are disabled while the incoming slide runs.
 */
package ru.valvonex.client.material.viewmodel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.HashMap;
import java.util.Stack;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.BasePageFragmentLayoutBinding;
import ru.valvonex.client.material.presenter.BaseLayoutPageFragmentPresenter;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ViewUtils;

public abstract class BaseLayoutPageNavigator<PT, PG extends IBaseLayoutPage<PT>, PR extends BaseLayoutPageFragmentPresenter> implements View.OnClickListener {

    public final BasePageFragmentLayoutBinding mLayoutBinding;
    public final BaseLayoutPageFragmentPresenter mPresenter;
    /**
     * A page built once is reused whenever its key is popped again; nothing here removes entries.
     */
    public final HashMap<Object, IBaseLayoutPage> mPages = new HashMap<>();
    public final Stack<Object> mBackStack = new Stack<>();

    public IBaseLayoutPage mCurrentPage;

    public BaseLayoutPageNavigator(BasePageFragmentLayoutBinding binding, PR presenter) {
        mLayoutBinding = binding;
        mPresenter = presenter;

        Assert.assertNotNull(binding);
        Assert.assertNotNull(presenter);

        // Both header buttons share this listener, and onClick tells them apart by view id.
        binding.backButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
    }

    /**
     * Must return a page that is not yet initialized, because onClick calls initialize() on it and
     * asserts it is not null.
     */
    public abstract IBaseLayoutPage initPage();

    /**
     * Called after a new page is initialized but before it is cached or made current.
     */
    public abstract void initializePagePresenter();

    public abstract void updateHeaderState();

    @Override
    public final void onClick(View v) {
        final int viewId = v.getId();

        BasePageFragmentLayoutBinding binding = mLayoutBinding;
        BaseLayoutPageFragmentPresenter basePageFragmentPresenter = mPresenter;

        if (viewId == R.id.close_button) {
            basePageFragmentPresenter.onCloseClick();
        } else if (viewId == R.id.back_button) {

            // The presenter hears about the back click even when the stack is empty and no page
            // changes.
            basePageFragmentPresenter.onBackClick();

            final Stack<Object> stack = mBackStack;
            if (!stack.empty()) {
                final Object backKey = stack.pop();

                if (binding != null && basePageFragmentPresenter != null) {
                    IBaseLayoutPage nextPage = mPages.get(backKey);
                    // The first visit to a key builds, initializes and caches its page.
                    if (nextPage == null) {
                        nextPage = initPage();
                        Assert.assertNotNull(nextPage);
                        nextPage.initialize();
                        initializePagePresenter();
                        mPages.put(backKey, nextPage);
                    }

                    final IBaseLayoutPage currentPage = mCurrentPage;
                    if (currentPage != null) {
                        final IBaseLayoutPage newPage = nextPage;
                        // Container width drives both slides. With a width of 1080, the old page
                        // moves from 0 to 1080 and the new one moves from -1080 to 0, both over
                        // 400 ms.
                        final int width = binding.pageContainer.getWidth();
                        final View nextPageContent = nextPage.getContent();
                        final View prevPageContent = currentPage.getContent();

                        final ObjectAnimator nextPageSlideIn = ObjectAnimator.ofFloat(prevPageContent, View.TRANSLATION_X, 0,  width);
                        nextPageSlideIn.setDuration(400);
                        nextPageSlideIn.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // The old page leaves the container only after it has slid fully
                                // out.
                                currentPage.hide();
                            }
                        });

                        // This animator moves the incoming page's content from the left edge into
                        // place.
                        final ObjectAnimator prevPageSlideOut = ObjectAnimator.ofFloat(nextPageContent, View.TRANSLATION_X, -width, 0);
                        prevPageSlideOut.setDuration(400);
                        prevPageSlideOut.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);

                                final BaseLayoutPageFragmentPresenter pagePresenter = mPresenter;
                                // Hiding the keyboard and disabling both buttons at the start
                                // keeps a second tap from starting an overlapping transition.
                                ViewUtils.hideSoftKeyboard(mLayoutBinding.getRoot());

                                if (mLayoutBinding != null && pagePresenter != null) {
                                    mLayoutBinding.backButton.setEnabled(false);
                                    mLayoutBinding.closeButton.setEnabled(false);
                                }

                                // The new page joins the container just as its slide begins, so it
                                // appears at its offset start position.
                                newPage.show();
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                                final BaseLayoutPageFragmentPresenter pagePresenter = mPresenter;
                                if (mLayoutBinding != null && pagePresenter != null) {
                                    // The buttons come back only when the incoming slide ends.
                                    mLayoutBinding.backButton.setEnabled(true);
                                    mLayoutBinding.closeButton.setEnabled(true);
                                }
                            }
                        });

                        // Both animators start together with equal durations, so the pages move
                        // side by side.
                        nextPageSlideIn.start();
                        prevPageSlideOut.start();
                    } else {
                        // With no current page there is nothing to slide out, so the page is shown
                        // at once.
                        nextPage.show();
                    }

                    // Set right away, before the animations finish, so updateHeaderState already
                    // sees the new page.
                    mCurrentPage = nextPage;

                    updateHeaderState();
                }
            }
        }
    }
}
