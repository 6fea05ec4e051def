/*
 * Holds a FrameLayout container from a certificate card screen as a typed field, assigned once by
 * a subclass; zero observable fields are tracked.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentCertificateAddCardBinding extends ViewDataBinding {

  public final FrameLayout activateCertificateWebViewHolder;

  public FragmentCertificateAddCardBinding(Object _bindingComponent, View _root,
      FrameLayout activateCertificateWebViewHolder) {
    super(_bindingComponent, _root, 0);
    this.activateCertificateWebViewHolder = activateCertificateWebViewHolder;
  }
}
