/*
 * Supplies fixed sample data for Compose previews of the chat message component as a sequence of
 * `ChatMessagePreviewContainer` values. There is one container for each `DsChatMessage.Style` used
 * here: Light, Dark, Success, Error, Apple and Custom. Each container pairs a heading with an
 * `ImmutableArray` of `ChatMessagePreviewItem`. Every item sets `textStyle`, `textOrigin` and
 * `textTruncateBlocks`, then fills only the optional blocks it demonstrates, such as a title icon,
 * texts, payment system icons, a card, a notice, a switcher or an avatar. No shared state or call
 * order is needed beyond reading `values`.
 */
package ru.valvonex.uikit.compose.ds.chatmessage

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsBankCard
import ru.valvonex.dskt.generated.organism.DsChatMessage
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.DsKitAvatarProfile
import ru.valvonex.uikit.utils.SoleaItem

class DsKitChatMessageProvider : PreviewParameterProvider<ChatMessagePreviewContainer> {

    /**
     * The sequence is a `val` built with `sequenceOf`, so all six containers and their items are
     * built once, when the provider is constructed, not on each read. The same objects are reused
     * for every iteration. That includes the single `mutableStateOf(false)` in the Light trial
     * item. Its `onCheckedChange` callback ignores the new value, so nothing in this provider ever
     * sets that state to true. Each heading interpolates the style's string form, for example
     * `"Style: ${DsChatMessage.Style.Light}"`. The item counts are six for Light, six for Dark,
     * two for Success, one for Error, two for Apple and one for Custom. The Custom item is the
     * only one that passes `textColor`, given as an explicit ARGB `Color` literal. The second
     * Apple item and the second Success item both fill `subscriptionNewTitle`. The Apple item puts
     * an email string there, while the Success item pairs it with `subscriptionOldTitle`.
     */
    override val values: Sequence<ChatMessagePreviewContainer> = sequenceOf(
        // LIGHT
        ChatMessagePreviewContainer(
            title = "Style: ${DsChatMessage.Style.Light}",
            chatMessages = ImmutableArray(

                ChatMessagePreviewItem(
                    textStyle = DsChatMessage.Style.Light,
                    textOrigin = DsChatMessage.Origin.System,
                    textTruncateBlocks = DsChatMessage.TruncateTextBlocks.No,
                    title = "Введите карту",
                    texts = ImmutableArray(
                        "Гарантируем безопасность платежей"
                    ),
                    securitySystemBlockParams = SecuritySystemBlockParams(
                        mcSystem = SoleaItem(
                            item = SoleaTypedItem.security_mastercardSolid
                        ),
                        mirSystem = SoleaItem(
                            item = SoleaTypedItem.security_mirSolid
                        ),
                        visaSystem = SoleaItem(
                            item = SoleaTypedItem.security_visaSolid
                        )
                    )
                ),
                ChatMessagePreviewItem(
                    textStyle = DsChatMessage.Style.Light,
                    textOrigin = DsChatMessage.Origin.System,
                    textTruncateBlocks = DsChatMessage.TruncateTextBlocks.No,
                    title = "Вы регистрируетесь на Иви",
                    texts = ImmutableArray(
                        "Необходимо ваше согласие с правилами сервиса"
                    ),
                    iconedTextsBlockParams = ImmutableArray(
                        ChatMessageIconedTextParams(
                            text = "Политика конфиденциальности",
                            icon = SoleaItem(
                                item = SoleaTypedItem.agreement_16
                            )
                        ),
                        ChatMessageIconedTextParams(
                            text = "Пользовательское соглашение",
                            icon = SoleaItem(
                                item = SoleaTypedItem.agreement_16
                            )
                        )
                    )
                ),
                ChatMessagePreviewItem(
                    textStyle = DsChatMessage.Style.Light,
                    textOrigin = DsChatMessage.Origin.System,
                    textTruncateBlocks = DsChatMessage.TruncateTextBlocks.No,
                    title = "Ответьте на SMS",
                    isSmsCodeBlock = true,
                    texts = ImmutableArray(
                        "После получения ответа деньги спишутся со счёта"
                    )
                ),
                ChatMessagePreviewItem(
                    textStyle = DsChatMessage.Style.Light,
                    textOrigin = DsChatMessage.Origin.System,
                    textTruncateBlocks = DsChatMessage.TruncateTextBlocks.No,
                    title = "Введите карту",
                    texts = ImmutableArray(
                        "Гарантируем безопасность платежей"
                    ),
                    blockIcon = SoleaItem(
                        item = SoleaTypedItem.security_32,
                        color = SoleaColors.beirutBeirutLow
                    )
                ),
                ChatMessagePreviewItem(
                    textStyle = DsChatMessage.Style.Light,
                    textOrigin = DsChatMessage.Origin.Trial,
                    textTruncateBlocks = DsChatMessage.TruncateTextBlocks.No,
                    title = "Скидка 50% при оплате за год",
                    titleIcon = SoleaItem(
                        item = SoleaTypedItem.lightning_20,
                        color = SoleaColors.rome
                    ),
                    autoRenewalSwitcherParams = ChatMessageSwitcherParams(
                        checked = mutableStateOf(false),
                        onCheckedChange = {}
                    )
                ),
                ChatMessagePreviewItem(
                    textStyle = DsChatMessage.Style.Light,
                    textOrigin = DsChatMessage.Origin.System,
                    textTruncateBlocks = DsChatMessage.TruncateTextBlocks.No,
                    title = "Привяжи способ оплаты",
                    texts = ImmutableArray(
                        "Он понадобится, если владелец подписки перестанет делиться с тобой. " +
                                "Никаких списаний без твоего ведома не будет."
                    ),
                    checkboxBlockTextBadgeParams = ChatMessageTextBadgeParams(
                        text = "Подписка бесплатна, пока с тобой делятся",
                        icon = SoleaItem(
                            item = SoleaTypedItem.lightning_12
                        )
                    ),
                ),
            )
        ),

        // DARK
        ChatMessagePreviewContainer(
            title = "Style: ${DsChatMessage.Style.Dark}",
            chatMessages = ImmutableArray(
                ChatMessagePreviewItem(
                    textStyle = DsChatMessage.Style.Dark,
                    textOrigin = DsChatMessage.Origin.User,
                    textTruncateBlocks = DsChatMessage.TruncateTextBlocks.Yes,
                    title = "user2000",
                    subtitle = "@mail.example"
                ),
                ChatMessagePreviewItem(
                    textStyle = DsChatMessage.Style.Dark,
                    textOrigin = DsChatMessage.Origin.User,
                    textTruncateBlocks = DsChatMessage.TruncateTextBlocks.Yes,
                    title = "Доступ подтверждён",
                    titleIcon = SoleaItem(
                        item = SoleaTypedItem.successFill_20,
                        color = SoleaColors.green
                    )
                ),

                ChatMessagePreviewItem(
                    textStyle = DsChatMessage.Style.Dark,
                    textOrigin = DsChatMessage.Origin.User,
                    avatarBlockParams = ChatMessageAvatarBlockParams(
                        avatar = DsKitAvatarProfile(
                            imageUrl = "https://media.example/avatar/minion.webp",
                            isChild = false
                        ),
                        title = "Миньоны"
                    ),
                    textTruncateBlocks = DsChatMessage.TruncateTextBlocks.No
                ),
                ChatMessagePreviewItem(
                    textStyle = DsChatMessage.Style.Dark,
                    textOrigin = DsChatMessage.Origin.User,
                    textTruncateBlocks = DsChatMessage.TruncateTextBlocks.No,
                    title = "Оплата с моего счёта Иви",
                    texts = ImmutableArray(
                        "Оплата с моего счёта Иви",
                    )
                ),
                ChatMessagePreviewItem(
                    textStyle = DsChatMessage.Style.Dark,
                    textOrigin = DsChatMessage.Origin.User,
                    textTruncateBlocks = DsChatMessage.TruncateTextBlocks.No,
                    title = "Соглашаюсь",
                    texts = ImmutableArray(
                        "с правилами сервиса"
                    ),
                    iconedTextsBlockParams = ImmutableArray(
                        ChatMessageIconedTextParams(
                            text = "Политика конфиденциальности",
                            icon = SoleaItem(
                                item = SoleaTypedItem.agreement_16
                            )
                        ),
                        ChatMessageIconedTextParams(
                            text = "Пользовательское соглашение",
                            icon = SoleaItem(
                                item = SoleaTypedItem.agreement_16
                            )
                        )
                    )
                ),
                ChatMessagePreviewItem(
                    textStyle = DsChatMessage.Style.Dark,
                    textOrigin = DsChatMessage.Origin.User,
                    textTruncateBlocks = DsChatMessage.TruncateTextBlocks.No,
                    title = "Оплата картой",
                    cardBlockParams = ChatMessageBankCardParams(
                        bank = DsBankCard.Bank.Sberbank,
                        typeOfPaymentSystem = "mastercard",
                        cardNumber = "12344211",
                        cardDate = "12/21"
                    ),
                    noticeBlockParams = ChatMessageNoticeParams(
                        text = "2 месяца в подарок",
                        backgroundColor = DsColor.beirut
                    ),
                    texts = ImmutableArray(
                        "Мы запомнили вашу карту, чтобы облегчить последующие платежи"
                    )
                ),
            )
        ),

        // SUCCESS
        ChatMessagePreviewContainer(
            title = "Style: ${DsChatMessage.Style.Success}",
            chatMessages = ImmutableArray(
                ChatMessagePreviewItem(
                    textStyle = DsChatMessage.Style.Success,
                    textOrigin = DsChatMessage.Origin.System,
                    textTruncateBlocks = DsChatMessage.TruncateTextBlocks.No,
                    title = "Вы успешно вошли",
                    texts = ImmutableArray(
                        "Подтвердите указанный email, перейдя по ссылке из письма"
                    )
                ),
                ChatMessagePreviewItem(
                    textStyle = DsChatMessage.Style.Success,
                    textOrigin = DsChatMessage.Origin.System,
                    textTruncateBlocks = DsChatMessage.TruncateTextBlocks.No,
                    title = "Вы сменили подписку",
                    texts = ImmutableArray(
                        "28 сентября будет продлена на 6 месяцев. " +
                                "С карты ●●●● 1236 спишется 1999₽.",
                        "Подписка «Название старой подписки» отключена, " +
                                "списания по ней производиться не будут."
                    ),
                    subscriptionOldTitle = "Название старой подписки",
                    subscriptionNewTitle = "Название новой подписки",
                ),
            ),
        ),

        // ERROR
        ChatMessagePreviewContainer(
            title = "Style: ${DsChatMessage.Style.Error}",
            chatMessages = ImmutableArray(
                ChatMessagePreviewItem(
                    textStyle = DsChatMessage.Style.Error,
                    textOrigin = DsChatMessage.Origin.System,
                    textTruncateBlocks = DsChatMessage.TruncateTextBlocks.No,
                    title = "Не удалось провести оплату",
                    texts = ImmutableArray(
                        "Попробуйте оплатить ещё раз или обратитесь в поддержку"
                    )
                ),
            )
        ),

        // APPLE
        ChatMessagePreviewContainer(
            title = "Style: ${DsChatMessage.Style.Apple}",
            chatMessages = ImmutableArray(
                ChatMessagePreviewItem(
                    textStyle = DsChatMessage.Style.Apple,
                    textOrigin = DsChatMessage.Origin.User,
                    textTruncateBlocks = DsChatMessage.TruncateTextBlocks.Yes,
                    title = "Апполинария Владиславовна Собакевич-Задунайская",
                    titleIcon = SoleaItem(
                        item = SoleaTypedItem.appleLogo
                    )
                ),
                ChatMessagePreviewItem(
                    textStyle = DsChatMessage.Style.Apple,
                    textOrigin = DsChatMessage.Origin.User,
                    textTruncateBlocks = DsChatMessage.TruncateTextBlocks.Yes,
                    title = "Апполинария Владиславовна Собакевич-Задунайская",
                    subscriptionNewTitle = "user2000@mail.example",
                    titleIcon = SoleaItem(
                        item = SoleaTypedItem.appleLogo
                    )
                )
            )
        ),

        // CUSTOM
        ChatMessagePreviewContainer(
            title = "Style: ${DsChatMessage.Style.Custom}",
            chatMessages = ImmutableArray(
                ChatMessagePreviewItem(
                    textStyle = DsChatMessage.Style.Custom,
                    textOrigin = DsChatMessage.Origin.User,
                    textTruncateBlocks = DsChatMessage.TruncateTextBlocks.Yes,
                    title = "Апполинария Владиславовна Собакевич-Задунайская",
                    subscriptionNewTitle = "user2000@mail.example",
                    textColor = Color(0xFF52749A),
                    titleIcon = SoleaItem(
                        item = SoleaTypedItem.appleLogo
                    )
                )
            )
        )
    )
}
