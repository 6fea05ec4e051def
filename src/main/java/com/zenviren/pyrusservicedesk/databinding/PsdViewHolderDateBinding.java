/*
 * Inflates a date row whose whole layout is a single AppCompatTextView, so no child lookups are
 * needed.
 */
package com.zenviren.pyrusservicedesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zenviren.pyrusservicedesk.R;

public final class PsdViewHolderDateBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView date;

  private PsdViewHolderDateBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView date) {
    this.rootView = rootView;
    this.date = date;
  }

  @NonNull
  public static PsdViewHolderDateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup group) {
    View rootView = inflater.inflate(R.layout.psd_view_holder_date, group, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the date view; the cast throws ClassCastException if the layout root is
    // another type.
    AppCompatTextView date = (AppCompatTextView) rootView;

    // The same view is passed twice, so rootView and date refer to one object and setting text on
    // date changes the root.
    return new PsdViewHolderDateBinding(date, date);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
