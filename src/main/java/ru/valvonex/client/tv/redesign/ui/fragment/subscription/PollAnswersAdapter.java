/*
 * Shows each poll answer as a focusable UiKitCheckBox in a RecyclerView and reports each check
 * change, with its answer, to an optional listener.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.subscription;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.valvonex.client.appivi.R;
import ru.valvonex.models.polls.PollAnswer;
import ru.valvonex.uikit.UiKitCheckBox;

public final class PollAnswersAdapter extends RecyclerView.Adapter {
    /**
     * Held as given; the item count and the answer for each position are read from it directly.
     */
    private final List<PollAnswer> mAnswers;

    /**
     * Package-private and optional; while it is null, check changes are dropped.
     */
    AnswerSelectedListener mAnswerSelectedListener;

    public interface AnswerSelectedListener {
        void onAnswerSelected(PollAnswer answer, boolean isChecked);
    }

    public PollAnswersAdapter(List<PollAnswer> answers) {
        mAnswers = answers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each item view is a checkbox created in code with a fixed style, made focusable so it
        // can be reached with a remote.
        final UiKitCheckBox uiKitCheckBox = new UiKitCheckBox(parent.getContext(), R.style.jimu);
        uiKitCheckBox.setFocusable(true);
        return new ViewHolder(uiKitCheckBox);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final UiKitCheckBox uiKitCheckBox = (UiKitCheckBox) ((ViewHolder) holder).itemView;
        final PollAnswer answer = mAnswers.get(position);
        // The listener is set again on every bind, so a recycled checkbox reports the answer at
        // its current position, and mAnswerSelectedListener is read at click time, so it may be
        // set after binding.
        uiKitCheckBox.setOnCheckChangeListener((checkedView, checked) -> {
            if (null != mAnswerSelectedListener) {
                mAnswerSelectedListener.onAnswerSelected(answer, checked);
            }
        });
        uiKitCheckBox.setTitle(answer.getAnswer());
    }

    @Override
    public int getItemCount() {
        return mAnswers.size();
    }

    protected static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
