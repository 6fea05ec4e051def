/*
 * Block state carrying only the image URL of a banner.
 */
package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.processor.Value;

public final class BannerBlockState extends PapirusBlockState {

    @Value public String imageUrl;
}
