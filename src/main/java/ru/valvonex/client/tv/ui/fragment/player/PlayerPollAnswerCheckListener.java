package ru.valvonex.client.tv.ui.fragment.player;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

import ru.valvonex.client.tv.presentation.model.player.LocalPlayerPollModel;
import ru.valvonex.uikit.UiKitCheckableView;

public final class PlayerPollAnswerCheckListener implements ListenerSet.Event, UiKitCheckableView.OnCheckedChangeListener {
    public final Object mReceiver;
    public final Object mArgument;

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onUpstreamDiscarded((AnalyticsListener.EventTime) this.mReceiver, (MediaLoadData) this.mArgument);
    }

    public PlayerPollAnswerCheckListener(Object receiver, Object argument) {
        this.mReceiver = receiver;
        this.mArgument = argument;
    }

    /**
     * The new state is stored, and the listener (the poll fragment, which refreshes its tabs) is
     * told, only when a listener is set; without one the answer keeps its old value.
     */
    @Override
    public final void onCheckChanged(UiKitCheckableView checkedView, boolean selected) {
        PlayerPollAdapter adapter = (PlayerPollAdapter) this.mReceiver;
        LocalPlayerPollModel answer = (LocalPlayerPollModel) this.mArgument;
        PlayerPollAdapter.AnswerSelectedListener listener = adapter.mAnswerSelectedListener;
        if (listener != null) {
            answer.mSelected = selected;
            listener.onAnswerSelected();
        }
    }
}
