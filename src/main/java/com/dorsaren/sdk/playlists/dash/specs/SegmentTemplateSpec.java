/*
 * Matches request paths against a DASH segment template and builds Segments for them.
 * compilePatterns resolves the init and media templates against the base URI and fills in the
 * representation id and bandwidth. It then turns the first number and time placeholders into digit
 * wildcards, giving regex patterns. Until compilePatterns runs, both patterns are null, so nothing
 * matches and getSegmentMeta falls back to the base URI's host.
 */
package com.dorsaren.sdk.playlists.dash.specs;

import android.net.Uri;

import com.dorsaren.sdk.model.Quality;
import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.model.SegmentType;
import com.dorsaren.sdk.playlists.Id;
import com.dorsaren.sdk.playlists.dash.UriUtil;

import java.util.regex.Pattern;

public final class SegmentTemplateSpec implements SegmentSpecification, Cloneable {

    /**
     * The greedy .* runs to the last $ in the string, so any placeholders after $Number...$ fall
     * inside the span that gets replaced.
     */
    public static final Pattern NUMBER_PATTERN = Pattern.compile("\\$Number.*\\$");
    public static final Pattern TIME_PATTERN = Pattern.compile("\\$Time.*\\$");

    public final String representationId;
    public final Uri baseUri;
    public final Quality quality;
    public final SegmentType type;
    public final long bandwidth;
    public final SegmentTemplate template;
    public Pattern initPattern;
    public Pattern mediaPattern;
    public Uri initUri;
    public Uri mediaUri;

    public SegmentTemplateSpec(
            String representationId,
            String baseUri,
            Quality quality,
            SegmentType type,
            long bandwidth,
            SegmentTemplate template
    ) {
        this.representationId = representationId;
        this.baseUri = Uri.parse(baseUri);
        this.quality = quality;
        this.type = type;
        this.bandwidth = bandwidth;
        this.template = template;
    }

    /**
     * Takes another spec's settings under a new representation id; patterns and URIs are not
     * carried over, so the copy needs its own compilePatterns call.
     */
    public SegmentTemplateSpec(String representationId, SegmentTemplateSpec spec) {
        this.representationId = representationId;
        this.baseUri = spec.baseUri;
        this.quality = spec.quality;
        this.type = spec.type;
        this.bandwidth = spec.bandwidth;
        this.template = spec.template;
    }

    @Override
    public final boolean isCurrentRepresentation(Id segmentId) {
        String requestPath = segmentId.uri.getPath();
        // Uses find rather than matches, so a pattern may hit anywhere inside the request path.
        return (mediaPattern != null && mediaPattern.matcher(requestPath).find()) ||
                (initPattern != null && initPattern.matcher(requestPath).find());
    }

    /**
     * Example: with representationId v1, bandwidth 800000 and
     * /x/$RepresentationID$/seg-$Number$.m4s, the result is /x/v1/seg-[0-9]*.m4s. The rest of the
     * text is not regex-escaped, so a dot matches any character. Null or empty input yields an
     * empty string.
     */
    public final String normalizeTemplate(String template) {
        if (template == null || template.isEmpty()) {
            return "";
        } else {
            String normalizedString = template
                    .replace("$RepresentationID$", representationId)
                    .replace("$Bandwidth$", String.valueOf(bandwidth));
            normalizedString = NUMBER_PATTERN.matcher(normalizedString).replaceFirst("[0-9]*");
            normalizedString = TIME_PATTERN.matcher(normalizedString).replaceFirst("[0-9]*");
            return normalizedString;
        }
    }

    public final void compilePatterns() {
        String initTemplate = template.initialization;
        if (initTemplate != null && !initTemplate.isEmpty()) {
            // Only the resolved path becomes the pattern, so matching ignores host and query;
            // initUri keeps the unfilled template and serves only as a builder base later.
            this.initUri = Uri.parse(UriUtil.resolve(baseUri.toString(), initTemplate));
            initTemplate = this.normalizeTemplate(initUri.getPath());
            this.initPattern = Pattern.compile(initTemplate);
        }

        String mediaTemplate = template.media;
        if (mediaTemplate != null && !mediaTemplate.isEmpty()) {
            this.mediaUri = Uri.parse(UriUtil.resolve(baseUri.toString(), mediaTemplate));
            mediaTemplate = this.normalizeTemplate(mediaUri.getPath());
            this.mediaPattern = Pattern.compile(mediaTemplate);
        }
    }

    @Override
    public final Segment getSegmentMeta(Id segmentId) {
        Uri.Builder uriBuilder;

        Uri segmentUri = segmentId.uri;
        String segmentPath = segmentUri.getPath();

        // The media pattern is tried before init. The matched template URI contributes only scheme
        // and authority, since path and query are overwritten from the request below.
        if (mediaUri != null && mediaPattern != null && mediaPattern.matcher(segmentPath).find()) {
            uriBuilder = mediaUri.buildUpon();
        } else if ( initUri != null && initPattern != null && initPattern.matcher(segmentPath).find() ) {
            uriBuilder = initUri.buildUpon();
        } else {
            // No template matched, so the segment is rebuilt on the base URI's scheme and
            // authority.
            uriBuilder = new Uri.Builder()
                .scheme( baseUri.getScheme() )
                .encodedAuthority( baseUri.getAuthority() );
        }

        uriBuilder = uriBuilder
            .encodedPath( segmentUri.getEncodedPath() )
            .encodedQuery( segmentUri.getEncodedQuery() );

        return new Segment(uriBuilder.build(), quality, type);
    }

    @Override
    public final String toString() {
        return "SegmentTemplateSpec{" +
                "representationId='" + representationId + '\'' +
                ", baseUri=" + baseUri +
                ", quality=" + quality +
                ", type=" + type +
                ", bandwidth=" + bandwidth +
                ", initTemplate=" + initPattern +
                ", mediaTemplate=" + mediaPattern +
                ", initUri=" + initUri +
                ", mediaUri=" + mediaUri +
                '}';
    }
}
