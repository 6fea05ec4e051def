/*
 * GuidedAction subtype built through its own builder pair. BuilderBase turns on the editable
 * activator view in its constructor. Builder.build then creates a bare action and copies every
 * builder setting into it through applyValues, so all configuration must be done on the builder
 * before build is called.
 */
package ru.valvonex.client.tv.presentation.model.guideaction;

import android.content.Context;
import androidx.leanback.widget.GuidedAction;

public final class CardGuideAction extends GuidedAction {

    public static final class Builder extends BuilderBase<Builder> {
        public Builder(final Context context) {
            super(context);
        }

        public CardGuideAction build() {
            final CardGuideAction action = new CardGuideAction();
            applyDatePickerValues(action);
            return action;
        }
    }

    @SuppressWarnings("all")
    public static abstract class BuilderBase<B extends BuilderBase> extends GuidedAction.BuilderBase<B> {
        public BuilderBase(final Context context) {
            super(context);
            hasEditableActivatorView(true);
        }

        public final void applyDatePickerValues(final CardGuideAction action) {
            super.applyValues(action);
        }
    }
}
