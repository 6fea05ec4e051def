/*
 * Lists poll answers as checkboxes in a RecyclerView, one row per LocalPlayerPollModel in
 * mAnswers. Each bind sets the box from the answer's mSelected and attaches a
 * PlayerPollAnswerCheckListener holding this adapter and that answer, which writes the new state
 * back and calls mAnswerSelectedListener.
 */
package ru.valvonex.client.tv.ui.fragment.player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerPollModel;
import ru.valvonex.uikit.UiKitCheckBox;
import ru.valvonex.utils.ViewUtils;

public final class PlayerPollAdapter extends RecyclerView.Adapter<PlayerPollAdapter.ViewHolder> {

    public List<LocalPlayerPollModel> mAnswers;
    /**
     * May stay null; the check listener then leaves the answer's mSelected unchanged and tells no
     * one.
     */
    public AnswerSelectedListener mAnswerSelectedListener;

    public PlayerPollAdapter(final List<LocalPlayerPollModel> answers) {
        mAnswers = answers;
    }

    /**
     * Told after a checkbox change was stored in its answer's mSelected.
     */
    public interface AnswerSelectedListener {
        void onAnswerSelected();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_player_poll, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final LocalPlayerPollModel answer = mAnswers.get(position);
        holder.mCheckBox.setCheckedState(answer.mSelected);
        // A new listener is attached on every bind, so a recycled row reports to the answer it now
        // shows, not to one it showed before.
        holder.mCheckBox.setOnCheckChangeListener(new PlayerPollAnswerCheckListener(this, answer));
        holder.mCheckBox.setTitle(answer.mTitle);
    }

    @Override
    public int getItemCount() {
        return mAnswers.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final UiKitCheckBox mCheckBox;

        public ViewHolder(View view) {
            super(view);
            mCheckBox = (UiKitCheckBox) ViewUtils.findView(view, R.id.checkBox);
        }
    }
}
