/*
 * Season checks: a season is unavailable only when it is fake, unpurchased and lacks present
 * release info, and it is virtual when season_id is null or 0.
 */
package ru.valvonex.client.extensions.content

import ru.valvonex.models.content.ContentCardSeason

fun ContentCardSeason.isAvailable() = !(this.fake && !this.purchased &&
        (this.ivi_release_info == null || this.ivi_release_info?.isPresent() == false))

fun ContentCardSeason.isVirtualSeason(): Boolean {
    return this.season_id == null || this.season_id == 0
}
