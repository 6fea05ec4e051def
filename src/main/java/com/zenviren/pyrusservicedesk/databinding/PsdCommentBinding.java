/*
 * Wraps a comment row whose root is a LinearLayout and exposes its card background, message text,
 * the flexbox holding that text, and the time label as final fields. bind looks up each required
 * child under the given root in a fixed order. On the first absent child it throws with that
 * view's resource name. getRoot returns the same root that was passed to bind.
 */
package com.zenviren.pyrusservicedesk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenviren.pyrusservicedesk.R;
import com.zenviren.pyrusservicedesk.presentation.ui.view.ImFlexboxLayout;

public final class PsdCommentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CardView backgroundParent;

    @NonNull
    public final AppCompatTextView commentText;

    @NonNull
    public final ImFlexboxLayout commentTextLayout;

    @NonNull
    public final AppCompatTextView textTime;

    private PsdCommentBinding(@NonNull LinearLayout rootView, @NonNull CardView backgroundParent,
            @NonNull AppCompatTextView commentText, @NonNull ImFlexboxLayout commentTextLayout,
            @NonNull LinearLayout root, @NonNull AppCompatTextView textTime) {
        this.rootView = rootView;
        this.backgroundParent = backgroundParent;
        this.commentText = commentText;
        this.commentTextLayout = commentTextLayout;
        this.textTime = textTime;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PsdCommentBinding bind(@NonNull View rootView) {
        // id always holds the lookup in progress, so after a break it names exactly the view that
        // was not found.
        int id;
        // A null lookup breaks out of this labeled block, skipping the return and reaching the
        // throw after it.
        missingId: {
            id = R.id.backgroundParent;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when rootView is not a ViewGroup, so a leaf view fails here on the
            // first id.
            CardView backgroundParent = ViewBindings.findChildViewById(rootView, id);
            if (backgroundParent == null) {
                break missingId;
            }

            id = R.id.commentText;
            AppCompatTextView commentText = ViewBindings.findChildViewById(rootView, id);
            if (commentText == null) {
                break missingId;
            }

            id = R.id.commentTextLayout;
            ImFlexboxLayout commentTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentTextLayout == null) {
                break missingId;
            }

            // The cast runs before textTime is looked up, so a root that is not a LinearLayout
            // throws ClassCastException even when textTime is missing too.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.textTime;
            AppCompatTextView textTime = ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }

            return new PsdCommentBinding((LinearLayout) rootView, backgroundParent, commentText,
                    commentTextLayout, root, textTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
