/*
 * Badge value holding a style and a brand string. It extends BaseValue rather than ScreenState and
 * is marked @Immutable for Compose.
 */
package ru.valvonex.models.screen.state;

import androidx.compose.runtime.Immutable;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

@Immutable
public final class SubscriptionBadgeState extends BaseValue {
    @Value public String style;
    @Value public String brand;
}
