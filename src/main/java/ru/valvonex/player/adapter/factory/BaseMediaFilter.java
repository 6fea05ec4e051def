/*
 * Narrows a content descriptor to the files this player can actually play, editing the descriptor
 * in place and returning the same object. For each quality that is available and not restricted by
 * subscription, a file is kept only if its format name resolves to a MediaFormat in the priority
 * set that is not excepted, it passes the DRM development switch, the factory has an adapter for
 * it, it passes the HDR or UHD device check, and the player settings allow it. Kept files are
 * sorted by the priority comparator, and the quality's available flag is recomputed from what
 * remains.
 */
package ru.valvonex.player.adapter.factory;

import android.view.Display;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.content.Quality;
import ru.valvonex.models.files.ContentFile;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.models.format.ContentFormat;
import ru.valvonex.models.format.ContentFormatBased;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.models.format.MediaFormat;
import ru.valvonex.models.player.ContentFormatPriority;
import ru.valvonex.models.player.settings.PlayerSettings;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.CollectionUtils;

public class BaseMediaFilter<F extends ContentFormatBased>
        implements MediaFilter {
    /**
     * Supplies both the set of accepted format classes and the comparator that orders the kept
     * files.
     */
    public final ContentFormatPriority mContentFormatPriority;
    /**
     * Its hasAdapter check, including the UHD gate, decides whether a format can be played at all.
     */
    public final MediaAdapterFactory mMediaAdapterFactory;

    public BaseMediaFilter(final ContentFormatPriority contentFormatPriority, final MediaAdapterFactory mediaAdapterFactory) {
        Assert.assertNotNull(contentFormatPriority);
        Assert.assertNotNull(mediaAdapterFactory);
        mContentFormatPriority = contentFormatPriority;
        mMediaAdapterFactory = mediaAdapterFactory;
    }

    @Override
    public final DescriptorLocalization filter(PlayerSettings playerSettings, PlayerCapabilitiesChecker playerCapabilitiesChecker, DescriptorLocalization descriptorLocalization, Class... except) {
        @SuppressWarnings("rawtypes")
        final DescriptorLocalization result = descriptorLocalization;
        // A descriptor without qualities yields null rather than the input; otherwise the returned
        // object is the same instance, mutated.
        if (result.qualities == null) return null;

        // Null entries in except are skipped; classes are matched exactly, so excepting a parent
        // class does not exclude its subclasses.
        final HashSet<Class> exceptions = new HashSet<Class>();
        if (!ArrayUtils.isEmpty(except)) {
            for (final Class obj : except) {
                if (obj != null) {
                    exceptions.add(obj);
                }
            }
        }
        for (final Quality quality : result.qualities) {
            // Qualities failing this test are left untouched and keep their original files and
            // flag.
            if (quality.available && !quality.isRestrictedBySubscription()) {
                final List<ContentFile> availableFiles = new ArrayList<>();
                if (quality.files != null) {
                    for (MediaFile file : quality.files) {
                        final ContentFormat contentFormat = ContentFormat.fromName(file.content_format);
                        // Files whose format name is unknown are dropped silently.
                        if (contentFormat == null) continue;
                        final Class format = contentFormat.getClass();
                        if ((contentFormat instanceof MediaFormat) && mContentFormatPriority.contains(format) && !exceptions.contains(format)) {
                            // When this development switch is on, DRM formats are dropped before
                            // the adapter and capability checks.
                            if (GeneralConstants.DevelopOptions.sDisableDrmAvailability &&
                                    MediaFormat.isDrm(contentFormat.Name)) continue;

                            final MediaFormat mediaFormat = (MediaFormat) contentFormat;
                            if (mMediaAdapterFactory.hasAdapter(mediaFormat)) {
                                // A null checker skips the device capability checks entirely.
                                if (playerCapabilitiesChecker != null) {
                                    // The quality's content quality (null for a code it does not know: no check).
                                    final ContentQuality q = quality.getContentQuality();
                                    final boolean hasSupport;
                                    if (q != null && q.isHdr()) {
                                        // HDR needs both HDR10 display support and UHD support;
                                        // UHD alone needs only the latter; other or unknown
                                        // qualities pass.
                                        hasSupport = PlayerCapabilitiesChecker.Companion.isHdrSupported(Display.HdrCapabilities.HDR_TYPE_HDR10, playerCapabilitiesChecker.mContext)
                                                && PlayerCapabilitiesChecker.Companion.isUhdSupported(playerCapabilitiesChecker.mContext);
                                    } else if (q != null && q.isUhd()) {
                                        hasSupport = PlayerCapabilitiesChecker.Companion.isUhdSupported(playerCapabilitiesChecker.mContext);
                                    } else {
                                        hasSupport = true;
                                    }
                                    if (!hasSupport) continue;
                                }
                                // Final gate: the format must appear in the player settings'
                                // allowed list unless the settings are offline.
                                final boolean availableAtPlayerSettings = isContentFormatAvailable(contentFormat, playerSettings);
                                if (availableAtPlayerSettings) {
                                    availableFiles.add(file);
                                }
                            }
                        }
                    }
                }

                if (CollectionUtils.notEmpty(availableFiles)) {
                    // Sorted before storing so the files follow the priority comparator's order.
                    Collections.sort(availableFiles, mContentFormatPriority.getComparator());
                    quality.files = (MediaFile[]) ArrayUtils.toArray(availableFiles);
                } else {
                    // An empty array, not null, replaces the files when nothing passes.
                    quality.files = (MediaFile[]) ArrayUtils.newArray(0, MediaFile.class);
                }

                // Example: files [A, B] where A fails the capability check become [B] and the
                // quality stays available; if both fail, the array is empty and available becomes
                // false.
                quality.available = ArrayUtils.notEmpty(quality.files);
            }
        }
        return result;
    }

    /**
     * Offline settings accept every format. Online, the format is re-resolved from its name and
     * compared by reference against mAvailableFormatsSerialized, so a match needs fromName to give
     * the same instance stored there; a null list rejects every format.
     */
    private static boolean isContentFormatAvailable(final ContentFormat contentFormat, final PlayerSettings playerSettings) {
        if (!playerSettings.mIsOffline) {
            final ContentFormat playerSettingsContentFormat = ContentFormat.fromName(contentFormat.Name);
            if (!playerSettings.mIsOffline) {
                final ContentFormat[] formats = playerSettings.mAvailableFormatsSerialized;
                if (formats != null) {
                    for (final ContentFormat availableFormat : formats) {
                        if (availableFormat == playerSettingsContentFormat) {
                            return true;
                        }
                    }
                }
            } else return true;
        } else return true;
        return false;
    }
}
