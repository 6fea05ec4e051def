/*
 * Header action for guided steps that cannot be focused and only shows information. Its
 * BuilderBase presets an editable activator view, info-only mode, the actions image icon and the
 * filters label title, read from the context's resources. Builder.build copies those settings into
 * a new action through applyValues.
 */
package ru.valvonex.client.tv.presentation.model.guideaction;

import android.content.Context;
import androidx.leanback.widget.GuidedAction;

import ru.valvonex.client.R;

@SuppressWarnings("unused")
public final class HeaderGuideAction extends GuidedAction {

    public static final class Builder extends BuilderBase<Builder> {
        public Builder(final Context context) {
            super(context);
        }

        public HeaderGuideAction build() {
            final HeaderGuideAction action = new HeaderGuideAction();
            applyDatePickerValues(action);
            return action;
        }
    }

    @SuppressWarnings("all")
    public static abstract class BuilderBase<B extends BuilderBase> extends GuidedAction.BuilderBase<B> {
        public BuilderBase(final Context context) {
            super(context);
            hasEditableActivatorView(true);

            // not focusable
            focusable(false);

            infoOnly(true);
            icon(R.drawable.actions_image);
            // The title is read during construction, so the context passed in must already be able
            // to resolve string resources.
            title(context.getString(R.string.filters_label));
        }

        public final void applyDatePickerValues(final HeaderGuideAction action) {
            super.applyValues(action);
        }
    }
}
