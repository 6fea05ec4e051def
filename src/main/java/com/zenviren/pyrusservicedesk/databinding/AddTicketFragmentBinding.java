/*
 * Gives typed access to the views of the add_ticket_fragment layout, so callers can reach them
 * without repeated id lookups. Callers get an instance only through inflate, which builds the view
 * tree and hands its root to bind. bind resolves each required child by id and either builds the
 * binding or throws a NullPointerException. The root is cast to ConstraintLayout, so the layout's
 * top element must be one.
 */
package com.zenviren.pyrusservicedesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenviren.pyrusservicedesk.R;

public final class AddTicketFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View view2;

  @NonNull
  public final RecyclerView usersRv;

  private AddTicketFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull RecyclerView usersRv, @NonNull View view2) {
    this.rootView = rootView;
    this.usersRv = usersRv;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTicketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and may be null; adding
    // getRoot() to a container is left to the caller.
    View root = inflater.inflate(R.layout.add_ticket_fragment, parent, false);
    return bind(root);
  }

  @NonNull
  private static AddTicketFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Leaving the block through break keeps id set to the lookup that failed. For example, if
    // users_rv is absent, the message names users_rv and view2 is never looked up.
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.users_rv;
      RecyclerView usersRv = ViewBindings.findChildViewById(rootView, id);
      if (usersRv == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new AddTicketFragmentBinding((ConstraintLayout) rootView, titleView, usersRv,
          view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
