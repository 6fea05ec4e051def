/*
 * Inflates the search screen layout and binds its required views by ID into typed fields: a clear
 * button, a divider, an info icon and text, the query field, the results list and a back button.
 * inflate looks the views up in a fixed order and either returns a complete binding or throws a
 * NullPointerException naming the first missing ID. The layout root must be a ConstraintLayout, or
 * the final cast fails.
 */
package com.zenviren.pyrusservicedesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenviren.pyrusservicedesk.R;

public final class PsdSearchFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cleanButton;

  @NonNull
  public final View contentDivider;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final ImageButton toolbarBack;

  private PsdSearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cleanButton, @NonNull View contentDivider, @NonNull ImageView infoIcon,
      @NonNull TextView infoText, @NonNull EditText searchEditText, @NonNull RecyclerView searchRv,
      @NonNull Toolbar toolbar, @NonNull ImageButton toolbarBack) {
    this.rootView = rootView;
    this.cleanButton = cleanButton;
    this.contentDivider = contentDivider;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
    this.searchEditText = searchEditText;
    this.searchRv = searchRv;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout parameters only. attachToRoot is false, so the caller attaches
   * getRoot() itself.
   */
  @NonNull
  public static PsdSearchFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.psd_search_fragment, parent, false);
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clean_button;
      ImageView cleanButton = ViewBindings.findChildViewById(rootView, R.id.clean_button);
      if (cleanButton == null) {
        break missingId;
      }

      id = R.id.content_divider;
      View contentDivider = ViewBindings.findChildViewById(rootView, R.id.content_divider);
      if (contentDivider == null) {
        break missingId;
      }

      // Some IDs appear as numeric literals and others as R.id constants. Both are resolved the
      // same way, and the failure message still shows the resource name through getResourceName.
      id = 2131362677;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, 2131362677);
      if (infoIcon == null) {
        break missingId;
      }

      id = 2131362678;
      TextView infoText = ViewBindings.findChildViewById(rootView, 2131362678);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, R.id.search_edit_text);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_rv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, R.id.search_rv);
      if (searchRv == null) {
        break missingId;
      }

      // The toolbar lookup is a required check like the others, so a missing toolbar aborts
      // inflation.
      id = 2131363367;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, 2131363367);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageButton toolbarBack = ViewBindings.findChildViewById(rootView, R.id.toolbar_back);
      if (toolbarBack == null) {
        break missingId;
      }

      return new PsdSearchFragmentBinding((ConstraintLayout) rootView, cleanButton, contentDivider,
          infoIcon, infoText, searchEditText, searchRv, toolbar, toolbarBack);
    }
    // id holds the ID whose lookup failed. For example, if search_rv is absent, the message names
    // search_rv, and toolbar and toolbar_back are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
