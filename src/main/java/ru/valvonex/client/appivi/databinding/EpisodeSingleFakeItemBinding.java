/*
 * Base type for a single episode item binding with a picture, two date texts, a title, a number
 * text and a divider. The implementation fills each final field once from its mapped slot. The
 * parameters are in alphabetical field order, and zero observable fields are passed to
 * ViewDataBinding.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class EpisodeSingleFakeItemBinding extends ViewDataBinding {

   public final ru.valvonex.uikit.CustomFontTextView dateTextDay;
   public final ru.valvonex.uikit.CustomFontTextView dateTextDesc;
   /**
    * Typed as a plain View, so any view class can serve as the divider.
    */
   public final View divider;
   public final ImageView pictureView;
   public final ru.valvonex.uikit.CustomFontTextView serialNumber;
   public final ru.valvonex.uikit.CustomFontTextView serialTitle;

    protected EpisodeSingleFakeItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root
        , ru.valvonex.uikit.CustomFontTextView _dateTextDay
        , ru.valvonex.uikit.CustomFontTextView _dateTextDesc
        , View _divider
        , ImageView _pictureView
        , ru.valvonex.uikit.CustomFontTextView _serialNumber
        , ru.valvonex.uikit.CustomFontTextView _serialTitle
        ) {
    super(_bindingComponent, _root, 0);

            this.dateTextDay = _dateTextDay;
            this.dateTextDesc = _dateTextDesc;
            this.divider = _divider;
            this.pictureView = _pictureView;
            this.serialNumber = _serialNumber;
            this.serialTitle = _serialTitle;
    }
}
