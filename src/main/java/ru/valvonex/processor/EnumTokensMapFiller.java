/*
 * Registers enum-like classes from billing, content, screen state, filter, profile, popup and user
 * models with the inherited token map. fill calls addEnumTokens once per line, so its whole effect
 * goes through that method. Some classes appear on several lines, and each line is a separate
 * call. Nested types, such as CheckableFilterItemState.ViewType, are reached through their outer
 * class.
 */
package ru.valvonex.processor;

import ru.valvonex.constants.PopupSubtypes;
import ru.valvonex.constants.PopupTypes;
import ru.valvonex.constants.VpkType;
import ru.valvonex.mapping.value.EnumTokensMap;
import ru.valvonex.models.Action;
import ru.valvonex.models.AutoCompleteObjectType;
import ru.valvonex.models.BlockType;
import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.models.LogMode;
import ru.valvonex.models.PopupType;
import ru.valvonex.models.adv.AdvBlockType;
import ru.valvonex.models.billing.BillingBonusStatus;
import ru.valvonex.models.billing.BillingObjectStatus;
import ru.valvonex.models.billing.CertificateType;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.OwnershipType;
import ru.valvonex.models.billing.ProductQuality;
import ru.valvonex.models.billing.PsKey;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.subscription.ElementType;
import ru.valvonex.models.billing.subscription.TextType;
import ru.valvonex.models.broadcast.BroadcastStatus;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.WatermarkPosition;
import ru.valvonex.models.filter.FilterType;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.models.landing.WidgetType;
import ru.valvonex.models.profile.ProfileType;
import ru.valvonex.models.screen.ActionIconAlign;
import ru.valvonex.models.screen.BroadcastButtonType;
import ru.valvonex.models.screen.ButtonsBlockType;
import ru.valvonex.models.screen.ContentButtonState;
import ru.valvonex.models.screen.ContentTextAlign;
import ru.valvonex.models.screen.initdata.ChatInitData;
import ru.valvonex.models.screen.initdata.MtsOnboardingInitData;
import ru.valvonex.models.screen.initdata.ProfileOnBoardingScreenInitData;
import ru.valvonex.models.screen.state.CheckableFilterItemState;
import ru.valvonex.models.screen.state.ContentStatusState;
import ru.valvonex.models.user.LoginJoinType;

public final class EnumTokensMapFiller extends EnumTokensMap {
    /**
     * Runs the calls top to bottom in one pass. A type that is not on this list gets no
     * addEnumTokens call from this class.
     */
    @Override
    public final void fill() {
        // Profile and action types lead the list. The payment-system key and method types that
        // follow recur throughout the billing block.
        addEnumTokens(ProfileType.class);
        addEnumTokens(Action.class);
        addEnumTokens(PsKey.class);
        addEnumTokens(PsMethod.class);
        addEnumTokens(PsKey.class);
        addEnumTokens(BillingObjectStatus.class);
        addEnumTokens(BillingBonusStatus.class);
        addEnumTokens(PsKey.class);
        addEnumTokens(PsMethod.class);
        addEnumTokens(PsKey.class);
        addEnumTokens(PsMethod.class);
        // ElementType and TextType come from the billing subscription package, not from the screen
        // or landing models that have similar names.
        addEnumTokens(ElementType.class);
        addEnumTokens(TextType.class);
        addEnumTokens(BillingObjectStatus.class);
        addEnumTokens(BillingBonusStatus.class);
        // The certificate, object and ownership types are all from the billing package; ObjectType
        // here is the billing one.
        addEnumTokens(CertificateType.class);
        addEnumTokens(ObjectType.class);
        addEnumTokens(OwnershipType.class);
        addEnumTokens(OwnershipType.class);
        addEnumTokens(ObjectType.class);
        addEnumTokens(BillingObjectStatus.class);
        addEnumTokens(ObjectType.class);
        addEnumTokens(OwnershipType.class);
        // ProductQuality (billing) and ContentQuality (format) are separate types, and each is
        // registered on more than one line.
        addEnumTokens(ProductQuality.class);
        addEnumTokens(AutoCompleteObjectType.class);
        addEnumTokens(DownloadErrorType.class);
        addEnumTokens(ContentPaidType.class);
        addEnumTokens(ContentQuality.class);
        addEnumTokens(ProductQuality.class);
        addEnumTokens(OwnershipType.class);
        addEnumTokens(ContentPaidType.class);
        addEnumTokens(PopupType.class);
        addEnumTokens(BroadcastStatus.class);
        addEnumTokens(ContentPaidType.class);
        addEnumTokens(BroadcastStatus.class);
        addEnumTokens(Action.class);
        addEnumTokens(WidgetType.class);
        addEnumTokens(ContentQuality.class);
        addEnumTokens(LogMode.class);
        addEnumTokens(BlockType.class);
        addEnumTokens(LoginJoinType.class);
        addEnumTokens(PsMethod.class);
        addEnumTokens(PsMethod.class);
        // These types are named through their outer classes, so moving ViewType out of
        // CheckableFilterItemState or Type out of ContentStatusState requires changing these
        // references.
        addEnumTokens(CheckableFilterItemState.ViewType.class);
        addEnumTokens(FilterType.class);
        addEnumTokens(FilterType.class);
        addEnumTokens(VpkType.class);
        addEnumTokens(BlockType.class);
        addEnumTokens(BroadcastButtonType.class);
        addEnumTokens(ContentStatusState.Type.class);
        addEnumTokens(ContentButtonState.class);
        addEnumTokens(ContentButtonState.class);
        addEnumTokens(ActionIconAlign.class);
        addEnumTokens(ContentTextAlign.class);
        addEnumTokens(ButtonsBlockType.class);
        // These are init-data types for the onboarding and chat screens; MtsOnboardingInitData
        // contributes two nested types.
        addEnumTokens(ProfileOnBoardingScreenInitData.From.class);
        addEnumTokens(MtsOnboardingInitData.OnboardingType.class);
        addEnumTokens(MtsOnboardingInitData.MtsTarifType.class);
        // PopupTypes and PopupSubtypes come from the constants package. They are different from
        // the models type PopupType registered above.
        addEnumTokens(PopupTypes.class);
        addEnumTokens(PopupSubtypes.class);
        addEnumTokens(ChatInitData.From.class);
        addEnumTokens(FilterType.class);
        addEnumTokens(AdvBlockType.class);
        addEnumTokens(Action.class);
        addEnumTokens(ContentPaidType.class);
        addEnumTokens(ContentPaidType.class);
        addEnumTokens(ContentPaidType.class);
        addEnumTokens(ContentPaidType.class);
        addEnumTokens(ContentPaidType.class);
        addEnumTokens(ContentPaidType.class);
        // WatermarkPosition is the only type in this closing group besides ContentPaidType, which
        // repeats on the lines around it.
        addEnumTokens(WatermarkPosition.class);
        addEnumTokens(ContentPaidType.class);
        addEnumTokens(ContentPaidType.class);
        addEnumTokens(ContentPaidType.class);
        addEnumTokens(ContentPaidType.class);
        addEnumTokens(ContentPaidType.class);

    }
}
