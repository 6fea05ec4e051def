/*
 * Fills the UiKitChatMessage views of the chat-message preview page with sample content, with one
 * view per visual style (grid, dark, error, light, success, custom and counter). Everything is
 * wired in the constructor, and the lifecycle hooks are empty. The shared initChatMessage helper
 * gives the grid and custom messages the same five text fields. The light message is first
 * stripped of every optional part and then rebuilt with iconed texts. The counter message is
 * driven by a CountDownTimer that is started only from the startCounter button.
 */
package ru.valvonex.client.screensimpl.uikitpreviewer.pages;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.screenpreviewer.R;
import ru.valvonex.screenpreviewer.databinding.ExampleChatMessageLayoutBinding;
import ru.valvonex.uikit.CountDownTimer;
import ru.valvonex.uikit.UiKitBankCard;
import ru.valvonex.uikit.UiKitBankCardSystem;
import ru.valvonex.uikit.UiKitChatMessage;
import ru.valvonex.uikit.UiKitIconedText;
import ru.valvonex.uikit.tabs.BaseTabPage;

public final class ExampleChatMessagePage extends BaseTabPage<ExampleChatMessageLayoutBinding> {
    public ExampleChatMessagePage(final Context context) {
        super(context);

        // The grid message gets the shared sample texts with the prefix "Success in Grid", which
        // gives the title "Success in Grid style title". A right icon is then added on top of
        // those texts.
        initChatMessage(mLayoutBinding.chatMessageInGrid, "Success in Grid");
        mLayoutBinding.chatMessageInGrid.setRightIcon(R.drawable.com_facebook_button_icon);

        mLayoutBinding.chatMessageDark.setTitle("Dark style title");

        // The bank card is built in code rather than taken from the layout, and is then attached
        // to the dark-style message through setBankCard.
        final UiKitBankCard bankCard = new UiKitBankCard(context);
        bankCard.setCard("alfabank", UiKitBankCardSystem.MASTERCARD, false);
        bankCard.setExpiryDate("12/21");
        bankCard.setCardNumber("123456789");
        // Each click reads the card's own mDisabled field and passes its negation to setExpiring,
        // so the card view is the only state this listener uses.
        bankCard.setOnClickListener(view -> bankCard.setExpiring(!bankCard.mDisabled));
        mLayoutBinding.chatMessageDark.setBankCard(bankCard);

        mLayoutBinding.chatMessageError.setTitle("Error style title");
        mLayoutBinding.chatMessageError.setSubtitle("This is subtitle");
        mLayoutBinding.chatMessageError.setRightIcon(R.drawable.com_facebook_button_icon);
        mLayoutBinding.chatMessageError.setLeftIcon(R.drawable.com_facebook_button_icon);
        // The style is applied after the texts and both icons are set, so the error style is
        // applied to a message that already shows all of them.
        mLayoutBinding.chatMessageError.setStyle(R.style.error);

        // Every optional part of the light message is cleared with null or false before new
        // content is added. The loop below also removes any UiKitIconedText children left in the
        // centre container, so the later setIconedTexts call starts from an empty centre.
        final UiKitChatMessage chatMessageLight = mLayoutBinding.chatMessageLight;
        chatMessageLight.setTitle(null);
        chatMessageLight.setTitleTail(null);
        chatMessageLight.setSubtitle(null);
        chatMessageLight.setNotice(null);
        chatMessageLight.setExtra(null);
        chatMessageLight.setLeftIcon(null);
        chatMessageLight.setRightIcon(null);
        chatMessageLight.setHasCounter(false);
        chatMessageLight.setBankCard(null);
        // Iterate backwards so removing a child does not skip the next one
        for (int i = chatMessageLight.mCenterContainer.getChildCount() - 1; i >= 0; i--) {
            final View child = chatMessageLight.mCenterContainer.getChildAt(i);
            if (child instanceof UiKitIconedText) {
                chatMessageLight.mCenterContainer.removeView(child);
            }
        }

        mLayoutBinding.chatMessageLight.setTitle("Light style title");
        mLayoutBinding.chatMessageLight.setNotice("This is notice ( your color )");
        mLayoutBinding.chatMessageLight.setNoticeColor(ContextCompat.getColor(context, R.color.vk_color));

        mLayoutBinding.chatMessageLight.setTitle("Light style title");
        mLayoutBinding.chatMessageLight.setNotice("This is notice ( your color )");
        mLayoutBinding.chatMessageLight.setNoticeColor(ContextCompat.getColor(context, R.color.vk_color));
        mLayoutBinding.chatMessageLight.setLeftIcon(R.drawable.com_facebook_button_icon);

        // The three InitData entries show the three constructor forms: an icon and a title, an
        // icon with a title and an extra, and an icon with string resource ids for both texts.
        List<UiKitIconedText.InitData> iconedTexts = new ArrayList<>();
        iconedTexts.add(new UiKitIconedText.InitData(R.drawable.ui_kit_social_vkontakte_20, "Title UiKitIconedText"));
        iconedTexts.add(new UiKitIconedText.InitData(R.drawable.ui_kit_social_vkontakte_20, "Title UiKitIconedText", "with extra"));
        iconedTexts.add(new UiKitIconedText.InitData(R.drawable.ui_kit_social_vkontakte_20, R.string.email, R.string.email));
        mLayoutBinding.chatMessageLight.setIconedTexts(iconedTexts);
        // The listener receives the index of the tapped iconed text. Tapping the second entry, for
        // example, shows the toast "Click position is 1" if the index is zero-based.
        mLayoutBinding.chatMessageLight.setOnIconedTextClickListener((position) -> {
            Toast.makeText(context, "Click position is " + position, Toast.LENGTH_LONG).show();
        });

        mLayoutBinding.chatMessageSuccess.setTitle("Success style title");
        mLayoutBinding.chatMessageSuccess.setTitleTail("This is title tail");
        mLayoutBinding.chatMessageSuccess.setSubtitle("This is subtitle");
        mLayoutBinding.chatMessageSuccess.setNotice("This is notice ( your color )");
        mLayoutBinding.chatMessageSuccess.setNoticeColor(ContextCompat.getColor(context, R.color.vk_white));
        // The extra text is deliberately very long so that this message shows how the view lays
        // out text that overflows its width.
        mLayoutBinding.chatMessageSuccess.setExtra("This is big big big big big big big big big big big big big big  big big big big big big big big big big big big big big big big big big big big big big big big very big very big very big very big extra");
        mLayoutBinding.chatMessageSuccess.setLeftIcon(R.drawable.com_facebook_button_icon);
        mLayoutBinding.chatMessageSuccess.setRightIcon(R.drawable.com_facebook_button_icon);

        initChatMessage(mLayoutBinding.chatMessageCustom, "Custom");

        // The counter shows 12 before the timer runs, which matches the 12000 ms passed to the
        // timer below.
        mLayoutBinding.chatMessageCounter.setCounterTime(12);

        // The timer reaches the page through mLayoutBinding, so it updates the counter view of
        // this page only.
        final CountDownTimer countDownTimer = new CountDownTimer(12000L) {
            @Override
            public final void onTick(final long millisUntilFinished) {
                // Integer division drops the fraction, so 11500 ms left shows 11 and 900 ms left
                // shows 0.
                mLayoutBinding.chatMessageCounter.setCounterTime((int)(millisUntilFinished / 1000L));
            }

            @Override
            public final void onFinish() {
                // The counter is set to 0 explicitly on finish, because the last tick can leave a
                // value above zero.
                mLayoutBinding.chatMessageCounter.setCounterTime(0);
                Toast.makeText(context, "Boom", Toast.LENGTH_LONG).show();
            }
        };

        // The same timer instance is reused, so each tap on startCounter calls start on that one
        // object.
        mLayoutBinding.startCounter.setOnClickListener(view -> countDownTimer.start());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.example_chat_message_layout;
    }

    @Override
    public final String getTitle() {
        return "ChatMessage";
    }

    @Override
    public final View getView() {
        return mLayoutBinding.getRoot();
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onDetach() {

    }

    /**
     * Fills the five text fields from a single prefix. For example, "Custom" gives the title
     * "Custom style title", and the tail, subtitle, notice and extra are always the same fixed
     * sample strings.
     */
    private static void initChatMessage(final UiKitChatMessage chatMessage, final String titlePrefix) {
        chatMessage.setTitle(titlePrefix + " style title");
        chatMessage.setTitleTail("This is title tail");
        chatMessage.setSubtitle("This is subtitle");
        chatMessage.setNotice("This is notice");
        chatMessage.setExtra("This is extra");
    }
}
