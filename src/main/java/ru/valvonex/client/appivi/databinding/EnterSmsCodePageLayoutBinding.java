/*
 * Base type for the SMS-code page binding. It exposes the code edit text and its container, a
 * retry layout with title and subtitle texts, an error text, the smsLeftTextView text view and a
 * progress bar. Each field is final and set once from the constructor. The constructor's
 * parameters follow the alphabetical field order, not the slot order used when the layout is
 * mapped.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class EnterSmsCodePageLayoutBinding extends ViewDataBinding {

   public final android.widget.EditText codeEditText;
   public final android.widget.LinearLayout codeTextContainer;
   public final android.widget.LinearLayout retryViewLayout;
   public final ru.valvonex.uikit.CustomFontTextView retryViewSubtitle;
   public final ru.valvonex.uikit.CustomFontTextView retryViewTitle;
   public final ru.valvonex.uikit.CustomFontTextView smsCodeErrorText;
   public final ru.valvonex.uikit.CustomFontTextView smsLeftTextView;
   public final android.widget.ProgressBar smsProgressBar;

    protected EnterSmsCodePageLayoutBinding(android.databinding.DataBindingComponent _bindingComponent, View _root
        , android.widget.EditText _codeEditText
        , android.widget.LinearLayout _codeTextContainer
        , android.widget.LinearLayout _retryViewLayout
        , ru.valvonex.uikit.CustomFontTextView _retryViewSubtitle
        , ru.valvonex.uikit.CustomFontTextView _retryViewTitle
        , ru.valvonex.uikit.CustomFontTextView _smsCodeErrorText
        , ru.valvonex.uikit.CustomFontTextView _smsLeftTextView
        , android.widget.ProgressBar _smsProgressBar
        ) {
    // Zero tells ViewDataBinding that no observable fields need listeners.
    super(_bindingComponent, _root, 0);

            this.codeEditText = _codeEditText;
            this.codeTextContainer = _codeTextContainer;
            this.retryViewLayout = _retryViewLayout;
            this.retryViewSubtitle = _retryViewSubtitle;
            this.retryViewTitle = _retryViewTitle;
            this.smsCodeErrorText = _smsCodeErrorText;
            this.smsLeftTextView = _smsLeftTextView;
            this.smsProgressBar = _smsProgressBar;
    }
}
