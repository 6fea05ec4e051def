/*
 * Turns the editable title of a guided action into a full-width, underlined, single-class text
 * field. A watcher attached during binding copies every text change back into the action's title.
 */
package ru.valvonex.client.tv.ui;

import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import ru.valvonex.client.R;
import ru.valvonex.client.tv.model.ActionBinder;
import ru.valvonex.tools.SimpleTextWatcher;

public class EditTextUnderlineBinder implements ActionBinder {
    @Override
    public void bindAction(GuidedActionsStylist.ViewHolder vh, GuidedAction action, View actionsListFocusView) {
        EditText editText = vh.getEditableTitleView();
        editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        editText.setBackgroundResource(R.drawable.underline);
        // The visible-password variation is combined with plain text input, which usually keeps
        // the keyboard from offering word suggestions.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // The watcher keeps the action it was created with and updates that action whatever the
        // field is later used for.
        editText.addTextChangedListener(new TitleSetterTextWatcher(action));
    }

    private static class TitleSetterTextWatcher extends SimpleTextWatcher {
        private final GuidedAction mAction;

        public TitleSetterTextWatcher(GuidedAction action) {
            mAction = action;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            // The title is updated on every keystroke, so the action always holds the current text
            // without waiting for editing to finish.
            mAction.setTitle(s);
        }
    }
}
