/*
 * Base type for the agreements screen binding, exposing an app bar with its toolbar, a text view,
 * a reload button and a loading progress bar. Each final field is set once by the implementation
 * from its mapped slot, with parameters in alphabetical field order. Zero observable fields are
 * declared to ViewDataBinding.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ProgressBar;

import ru.valvonex.uikit.CustomFontButton;
import ru.valvonex.uikit.CustomFontTextView;

public abstract class FragmentAgreementsBinding extends ViewDataBinding {

   public final ProgressBar agreementLoaderProgress;
   public final CustomFontButton agreementReloadButton;
   public final android.support.design.widget.AppBarLayout appBar;
   public final CustomFontTextView textView;
   public final android.support.v7.widget.Toolbar toolBar;

    protected FragmentAgreementsBinding(android.databinding.DataBindingComponent _bindingComponent, View _root
        , ProgressBar _agreementLoaderProgress
        , CustomFontButton _agreementReloadButton
        , android.support.design.widget.AppBarLayout _appBar
        , CustomFontTextView _textView
        , android.support.v7.widget.Toolbar _toolBar
        ) {
    super(_bindingComponent, _root, 0);

            this.agreementLoaderProgress = _agreementLoaderProgress;
            this.agreementReloadButton = _agreementReloadButton;
            this.appBar = _appBar;
            this.textView = _textView;
            this.toolBar = _toolBar;
    }
}
