/*
 * Shows a single block of text under a toolbar, with the title and text held in the fragment
 * arguments. createFragment writes both, and getPresenter hands them to a TextPresenter from the
 * factory. beforeTransition fills the text view from that presenter, while getTitleText reads its
 * title.
 */
package ru.valvonex.client.material.viewmodel;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;

import java.io.Serializable;

import ru.valvonex.client.databinding.MaterialTextFragmentLayoutBinding;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.TextPresenter;
import ru.valvonex.client.material.presenter.TextPresenterFactory;
import ru.valvonex.client.material.presenterimpl.filmserialcard.PresentersFactoryImpl;

public final class TextFragment extends BaseFragmentWithActionBar {
    @Override
    protected final void beforeTransition(final Context context, final ViewDataBinding viewDataBinding, final Bundle savedInstanceState) {
        final MaterialTextFragmentLayoutBinding binding = (MaterialTextFragmentLayoutBinding) viewDataBinding;
        super.beforeTransition(context, binding, savedInstanceState);
        // Gives the text view the shared element name so it can take part in the shared element
        // transition.
        ViewCompat.setTransitionName(binding.text, mTransitionSharedElementName);
        binding.text.setText(((TextPresenter) mPresenter).getText());
    }

    @Override
    protected final ActivityPresenter getPresenter(final Serializable serializable, final Bundle bundle) {
        return ((TextPresenterFactory) serializable).getTextPresenter(
                bundle.getString("title"),
                bundle.getString("text"));
    }

    @Override
    protected final Toolbar onProvideToolbar(final ViewDataBinding binding) {
        return ((MaterialTextFragmentLayoutBinding) binding).toolBar;
    }

    public static TextFragment createFragment(final String title, final String text) {
        final TextFragment textFragment = new TextFragment();
        // init returns the bundle that getPresenter later reads, so title and text must
        // be written into this same bundle.
        final Bundle args = textFragment.init(new PresentersFactoryImpl());

        // getPresenter reads these two keys, so renaming one here needs the same change there.
        args.putString("title", title);
        args.putString("text", text);

        return textFragment;
    }

    @Override
    protected final int getMenuResId() {
        // Returns -1 instead of a menu resource id.
        return -1;
    }

    @Override
    protected final int getLayoutId() {
        return 2131558611;
    }

    @Override
    protected final CharSequence getTitleText() {
        // The title is taken from the presenter, which received the "title" argument in
        // getPresenter.
        return ((TextPresenter) mPresenter).getTitle();
    }
}
