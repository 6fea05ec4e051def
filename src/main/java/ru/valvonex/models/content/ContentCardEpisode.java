/*
 * Holds one episode as a content card delivers it, mapped from JSON through @Value fields, and
 * converts it into a Video through toVideo so the rest of the content models can use it.
 */
package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.SimpleImageUrl;
import ru.valvonex.models.billing.subscription.SubscriptionName;
import ru.valvonex.processor.Value;

public final class ContentCardEpisode extends BaseValue {
    @Value public int id;
    @Value public int season;
    @Value public String title;
    @Value public String description;
    @Value public int episode;
    @Value public SimpleImageUrl[] thumbs;
    @Value public boolean is_virtual_season;
    @Value public boolean purchased;
    @Value public ContentCardSubtitle[] subtitles;
    @Value public String ivi_pseudo_release_date;
    @Value public ReleaseInfo ivi_release_info;
    @Value public ContentPaidType[] content_paid_types;
    @Value public boolean uhd_available_all;
    @Value public boolean fullhd_available_all;
    @Value public boolean hd_available_all;
    @Value public boolean has_5_1;
    @Value public SubscriptionName[] subscription_names;
    @Value public ContentCardLocalization[] localizations;
    @Value public boolean fake;
    @Value public boolean drm_only;

    /**
     * Copies only some fields: thumbs, subtitles, ivi_release_info, localizations and the uhd,
     * fullhd, hd and 5.1 flags do not reach the Video. A new Compilation is created that holds
     * only compilationId, which is what the Video reports as its compilation id.
     */
    public final Video toVideo(int compilationId) {
        Video video = new Video();
        video.id = id;
        video.fake = fake;
        video.season = season;
        video.title = title;
        video.description = description;
        video.episode = episode;
        video.isVirtualSeason = is_virtual_season;
        video.purchased = purchased;
        video.ivi_pseudo_release_date = ivi_pseudo_release_date;
        video.content_paid_types = content_paid_types;
        video.compilation = new Compilation();
        video.compilation.id = compilationId;
        video.subscription_names = subscription_names;
        video.drmOnly = drm_only;
        return video;
    }
}
