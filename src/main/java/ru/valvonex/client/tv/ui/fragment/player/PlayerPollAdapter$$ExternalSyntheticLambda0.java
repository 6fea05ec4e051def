package ru.valvonex.client.tv.ui.fragment.player;

import android.view.View;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.qa$$ExternalSyntheticLambda1;

import ru.valvonex.client.tv.presentation.model.player.LocalPlayerPollModel;
import ru.valvonex.uikit.UiKitCheckableView$OnCheckedChangeListener;
import ru.valvonex.uikit.tabs.UiKitTabLayout;
import ru.valvonex.utils.Assert;

public final class PlayerPollAdapter$$ExternalSyntheticLambda0 implements ListenerSet.Event, UiKitCheckableView$OnCheckedChangeListener {
    public final Object mReceiver;
    public final Object mArgument;

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onUpstreamDiscarded();
    }

    public PlayerPollAdapter$$ExternalSyntheticLambda0(Object receiver, Object argument) {
        this.mReceiver = receiver;
        this.mArgument = argument;
    }

    /**
     * The new state is stored only when a listener is set; without one the answer keeps its old
     * value and the tabs are not refreshed.
     */
    @Override
    public final void onCheckChanged(boolean selected) {
        PlayerPollAdapter adapter = (PlayerPollAdapter) this.mReceiver;
        LocalPlayerPollModel answer = (LocalPlayerPollModel) this.mArgument;
        PlayerPollAdapter.AnswerSelectedListener listener = adapter.mAnswerSelectedListener;
        if (listener != null) {
            // The listener's f$0 must be a PlayerProblemsPollFragment.
            PlayerProblemsPollFragment fragment = (PlayerProblemsPollFragment) ((qa$$ExternalSyntheticLambda1) listener).f$0;
            answer.mSelected = selected;
            UiKitTabLayout tabLayout = fragment.mTabLayout;
            String[] titles = fragment.getTitles(fragment.mTabsData);
            String[] descriptions = fragment.getDescriptions(fragment.mTabsData);
            // The tab strip needs one child per title and per description, because the loop below
            // indexes all three in step.
            Assert.assertNotNull(tabLayout);
            Assert.assertEquals(tabLayout.getTabStrip().getChildCount(), titles.length);
            Assert.assertEquals(tabLayout.getTabStrip().getChildCount(), descriptions.length);
            // Refresh tab titles and subtitles after the answer changed
            for (int index = 0; index < titles.length; index++) {
                View tabView = tabLayout.mTabStrip.getChildAt(index);
                UiKitTabLayout.TabProvider tabProvider = tabLayout.getTabProvider();
                ((UiKitTabLayout.SimpleTabWithSubtitleProvider) tabProvider)
                        .updateTabView(tabView, titles[index], null, descriptions[index]);
            }
        }
    }
}
