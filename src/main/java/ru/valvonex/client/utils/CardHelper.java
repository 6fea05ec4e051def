/*
 * Fills credit card views from a CreditCard model. bindCard draws the skin as a rounded gradient
 * bitmap, loads the bank and payment-system logos through ImageFetcher, and colours the number and
 * expiry date; a null card only hides the card view. bindCardWithBankName calls bindCard for a
 * list item, switches between the card and an add-card placeholder, and picks the bank-name text
 * and colour from the card's expiry state.
 */
package ru.valvonex.client.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.CardListItemBinding;
import ru.valvonex.client.databinding.CreditCardBinding;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.models.user.CreditCard;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.DateUtils;

public final class CardHelper {
    public static void bindCard(CreditCardBinding creditCard, CreditCard creditCardData) {
        final Context context = creditCard.getRoot().getContext();
        if (creditCardData != null) {
            // Empty gradient colours fall back to fixed defaults; a non-empty colour string that
            // Color.parseColor cannot parse throws an IllegalArgumentException.
            creditCard.cardSkin.setImageBitmap(Utils.getRoundCornerBitmap(Utils.gradientDrawableToBitmap(ContextCompat.getDrawable(context, R.drawable.app_credit_card), Color.parseColor(TextUtils.isEmpty(creditCardData.gradientStartColor) ? "#5b5399" : creditCardData.gradientStartColor), Color.parseColor(TextUtils.isEmpty(creditCardData.gradientEndColor) ? "#796ecc" : creditCardData.gradientEndColor)), context.getResources().getDimensionPixelSize(R.dimen.credit_card_radius)));
            creditCard.card.setVisibility(View.VISIBLE);
            final String cardNumber = creditCardData.cardNumber;
            // An empty logo URL is passed on as an empty string; otherwise the size suffix /x135/
            // is appended to the base URL.
            ImageFetcher.getInstance().loadImage(TextUtils.isEmpty(creditCardData.bankLogoURL) ? "" : creditCardData.bankLogoURL + "/x135/", new ApplyImageToViewCallback(creditCard.bankLogo));
            ImageFetcher.getInstance().loadImage(TextUtils.isEmpty(creditCardData.paymentSystemLogoURL) ? "" : creditCardData.paymentSystemLogoURL + "/x135/", new ApplyImageToViewCallback(creditCard.paySystem));
            creditCard.cardNumber.setText(Utils.formatCardNumber(cardNumber));
            creditCard.cardNumber.setTextColor(creditCardData.getFontColor());
            creditCard.cardExpirationDate.setText(DateUtils.formatCardDate(creditCardData.expires));
            // The expiring colour applies only to a card flagged as expiring that has not expired
            // yet; an expired card keeps the normal font colour.
            if (!creditCardData.isExpired() && creditCardData.isExpiring) {
                creditCard.cardExpirationDate.setTextColor(ContextCompat.getColor(context, R.color.card_expiring_date));
            } else {
                creditCard.cardExpirationDate.setTextColor(creditCardData.getFontColor());
            }
            creditCard.card.setVisibility(View.VISIBLE);
            // A card whose id is no longer found on the current user counts as deleted.
            boolean deletedCard = UserController.getInstance().getCurrentUser().getCardById(creditCardData.cardId) == null;
            // The disabled overlay shows for expiring, expired or deleted cards, so it also covers
            // expired cards that the date colour leaves plain.
            creditCard.disableStyle.setVisibility(creditCardData.isExpiring || creditCardData.isExpired() || deletedCard ? View.VISIBLE : View.GONE);
        } else {
            // INVISIBLE rather than GONE keeps the card's space in the layout.
            creditCard.card.setVisibility(View.INVISIBLE);
        }
    }

    public static void bindCardWithBankName(CardListItemBinding cardLayout, CreditCard card, View.OnClickListener clickListener) {
        // bindCard has already set the card's visibility; it is set again here together with the
        // placeholder so that exactly one of the two shows.
        bindCard(cardLayout.creditCard, card);
        if (card == null) {
            cardLayout.creditCard.card.setVisibility(View.INVISIBLE);
            cardLayout.noCard.setVisibility(View.VISIBLE);
        } else {
            cardLayout.creditCard.card.setVisibility(View.VISIBLE);
            cardLayout.noCard.setVisibility(View.GONE);
        }
        Resources resources = EventBus.getInst().mContext.getResources();
        // No card gives the add-card placeholder text, an expiring card that has not expired gives
        // the expiring message, and any other card, expired ones included, shows its bank name.
        cardLayout.bankName.setText(card == null ? resources.getString(R.string.app_add_bank_card_placeholder_text) : card.isExpiring && !card.isExpired() ? resources.getString(R.string.app_expiring_credit_card) : card.bankName);
        // Colour follows the same states: expiring and not expired uses bank_name_expiring,
        // expired uses bank_name_expired, and any other card or no card uses bank_name_default.
        cardLayout.bankName.setTextColor(ContextCompat.getColor(cardLayout.bankName.getContext(), card != null ? card.isExpiring && !card.isExpired() ? R.color.bank_name_expiring : card.isExpired() ? R.color.bank_name_expired : R.color.bank_name_default : R.color.bank_name_default));
        // The click listener goes on the placeholder only, not on the card itself.
        cardLayout.noCard.setOnClickListener(clickListener);
    }
}
