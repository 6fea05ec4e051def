/*
 * Fills a tooltip shape into a Compose DrawScope when invoked as a one-argument function: a
 * rounded rectangle joined with a triangular arrow. The constructor fixes the style, the size
 * tokens and the class id. invoke casts its argument to DrawScope and converts the rounding, arrow
 * altitude and arrow base to pixels. It then builds the arrow in its own local coordinates, then
 * the body rectangle, and finally a combined path that adds both, placing the arrow with an
 * offset. Along the arrow's axis the body gives up arrowAltitude pixels so both fit in the draw
 * size, and the arrow is centred on that side.
 */
package valvovia.ru.ivi.uikit.compose.ds.tooltip;

import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Fill;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.valvonex.dskt.generated.organism.DsTooltip;

/**
 * Draws a tooltip bubble with an arrow. The class id selects the arrow side:
 * 0 - top, 1 - bottom, 2 - left, anything else - right.
 * Offsets and corner radii are packed as two float bit patterns in one long.
 */
public final class DsKitTooltipBubblePainter implements Function1 {
    /**
     * Set once at construction; invoke switches on it on every call.
     */
    public final int classId;
    public final DsTooltip.Style.BaseStyle style;
    /**
     * Its sizes are converted to pixels with the density of the scope passed to each call.
     */
    public final DsTooltip.Size.BaseSize size;

    public DsKitTooltipBubblePainter(DsTooltip.Style.BaseStyle style, DsTooltip.Size.BaseSize size,
            int classId) {
        this.classId = classId;
        this.style = style;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (classId) {
            case 0: {
                DrawScope scope = (DrawScope) obj;
                long fillColor = style.getFillColor_0d7_KjU();
                float rounding = scope.toPx_0680j_4(size.getRounding_D9Ej5fM());
                float arrowAltitude = scope.toPx_0680j_4(size.getArrowAltitude_D9Ej5fM());
                float arrowBase = scope.toPx_0680j_4(size.getArrowBase_D9Ej5fM());
                // getSize packs width in the high 32 bits and height in the low 32 bits as float
                // bit patterns; shifting or masking, then intBitsToFloat, unpacks each.
                float width = Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() >> 32));
                // The arrow takes the top strip, so the body gets the remaining height; for
                // example, 100 px tall with a 12 px arrow leaves an 88 px body.
                float bodyHeight = Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() & 0xffffffffL)) - arrowAltitude;
                float halfArrowBase = arrowBase / 2.0F;
                // Offset x is width / 2 - halfArrowBase and y is 0; with width 200 and base 20 the
                // arrow starts at x 90, so its tip at local x 10 lands at x 100, the centre.
                long arrowOffset = (long) Float.floatToRawIntBits(width / 2.0F - halfArrowBase) << 32
                        | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                AndroidPath arrow = AndroidPath_androidKt.Path();
                // Tip at top middle, base along y = arrowAltitude, so the arrow points up.
                arrow.moveTo(halfArrowBase, 0.0F);
                arrow.lineTo(arrowBase, arrowAltitude);
                arrow.lineTo(0.0F, arrowAltitude);
                arrow.close();
                AndroidPath body = AndroidPath_androidKt.Path();
                // The same radius in both halves gives equal x and y corner radii.
                long cornerRadius = (long) Float.floatToRawIntBits(rounding) << 32
                        | Float.floatToRawIntBits(rounding) & 0xffffffffL;
                Path.addRoundRect$default(body,
                        new RoundRect(0.0F, 0.0F, width, bodyHeight, cornerRadius, cornerRadius, cornerRadius,
                                cornerRadius, null));
                // Moves the body down by arrowAltitude so its top edge meets the arrow's base.
                body.translate_k_4lQ0M((long) Float.floatToRawIntBits(0.0F) << 32
                        | Float.floatToRawIntBits(arrowAltitude) & 0xffffffffL);
                AndroidPath bubble = AndroidPath_androidKt.Path();
                // The body is added at zero offset, and the arrow is then placed with arrowOffset.
                Path.addPath_Uv8p0NA$default(bubble, body);
                bubble.addPath_Uv8p0NA(arrow, arrowOffset);
                // Fill paints the interior of the combined path instead of stroking it.
                DrawScope.drawPath_LG529CI$default(scope, bubble, fillColor, 0.0F, Fill.INSTANCE, 52);
                return Unit.INSTANCE;
            }
            case 1: {
                DrawScope scope = (DrawScope) obj;
                long fillColor = style.getFillColor_0d7_KjU();
                float rounding = scope.toPx_0680j_4(size.getRounding_D9Ej5fM());
                float arrowAltitude = scope.toPx_0680j_4(size.getArrowAltitude_D9Ej5fM());
                float arrowBase = scope.toPx_0680j_4(size.getArrowBase_D9Ej5fM());
                float width = Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() >> 32));
                float bodyHeight = Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() & 0xffffffffL)) - arrowAltitude;
                float halfArrowBase = arrowBase / 2.0F;
                // The arrow sits under the body; its y offset is bodyHeight, so with height 100
                // and altitude 12 it spans y 88 to 100.
                long arrowOffset = (long) Float.floatToRawIntBits(width / 2.0F - halfArrowBase) << 32
                        | Float.floatToRawIntBits(bodyHeight) & 0xffffffffL;
                AndroidPath arrow = AndroidPath_androidKt.Path();
                // Tip at bottom middle, base along y = 0, so the arrow points down.
                arrow.moveTo(halfArrowBase, arrowAltitude);
                arrow.lineTo(0.0F, 0.0F);
                arrow.lineTo(arrowBase, 0.0F);
                arrow.close();
                AndroidPath body = AndroidPath_androidKt.Path();
                long cornerRadius = (long) Float.floatToRawIntBits(rounding) << 32
                        | Float.floatToRawIntBits(rounding) & 0xffffffffL;
                Path.addRoundRect$default(body,
                        new RoundRect(0.0F, 0.0F, width, bodyHeight, cornerRadius, cornerRadius, cornerRadius,
                                cornerRadius, null));
                // No translate here: the body stays at the top and the arrow follows below it.
                AndroidPath bubble = AndroidPath_androidKt.Path();
                Path.addPath_Uv8p0NA$default(bubble, body);
                bubble.addPath_Uv8p0NA(arrow, arrowOffset);
                DrawScope.drawPath_LG529CI$default(scope, bubble, fillColor, 0.0F, Fill.INSTANCE, 52);
                return Unit.INSTANCE;
            }
            case 2: {
                DrawScope scope = (DrawScope) obj;
                long fillColor = style.getFillColor_0d7_KjU();
                float rounding = scope.toPx_0680j_4(size.getRounding_D9Ej5fM());
                float arrowAltitude = scope.toPx_0680j_4(size.getArrowAltitude_D9Ej5fM());
                float arrowBase = scope.toPx_0680j_4(size.getArrowBase_D9Ej5fM());
                float width = Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() >> 32));
                float height = Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() & 0xffffffffL));
                float halfArrowBase = arrowBase / 2.0F;
                // The arrow sits on the left edge at x 0, centred vertically; height 60 and base
                // 20 give y 20.
                long arrowOffset = (long) Float.floatToRawIntBits(0.0F) << 32
                        | Float.floatToRawIntBits(height / 2.0F - halfArrowBase) & 0xffffffffL;
                AndroidPath arrow = AndroidPath_androidKt.Path();
                // Tip at x 0 halfway down, base along x = arrowAltitude, so the arrow points left.
                arrow.moveTo(0.0F, halfArrowBase);
                arrow.lineTo(arrowAltitude, 0.0F);
                arrow.lineTo(arrowAltitude, arrowBase);
                arrow.close();
                AndroidPath body = AndroidPath_androidKt.Path();
                long cornerRadius = (long) Float.floatToRawIntBits(rounding) << 32
                        | Float.floatToRawIntBits(rounding) & 0xffffffffL;
                // The body is narrowed by arrowAltitude to leave room for the arrow on the left.
                Path.addRoundRect$default(body,
                        new RoundRect(0.0F, 0.0F, width - arrowAltitude, height, cornerRadius, cornerRadius,
                                cornerRadius, cornerRadius, null));
                // Moves the body right by arrowAltitude so its left edge meets the arrow's base.
                body.translate_k_4lQ0M((long) Float.floatToRawIntBits(arrowAltitude) << 32
                        | Float.floatToRawIntBits(0.0F) & 0xffffffffL);
                AndroidPath bubble = AndroidPath_androidKt.Path();
                Path.addPath_Uv8p0NA$default(bubble, body);
                bubble.addPath_Uv8p0NA(arrow, arrowOffset);
                DrawScope.drawPath_LG529CI$default(scope, bubble, fillColor, 0.0F, Fill.INSTANCE, 52);
                return Unit.INSTANCE;
            }
            default: {
                DrawScope scope = (DrawScope) obj;
                long fillColor = style.getFillColor_0d7_KjU();
                float rounding = scope.toPx_0680j_4(size.getRounding_D9Ej5fM());
                float arrowAltitude = scope.toPx_0680j_4(size.getArrowAltitude_D9Ej5fM());
                float arrowBase = scope.toPx_0680j_4(size.getArrowBase_D9Ej5fM());
                float width = Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() >> 32));
                float height = Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() & 0xffffffffL));
                // The body keeps the left part, and the arrow fills the last arrowAltitude pixels.
                float bodyWidth = width - arrowAltitude;
                float halfArrowBase = arrowBase / 2.0F;
                // x = bodyWidth puts the arrow base on the body's right edge; width 150 with
                // altitude 10 gives x 140, and the arrow ends at 150.
                long arrowOffset = (long) Float.floatToRawIntBits(bodyWidth) << 32
                        | Float.floatToRawIntBits(height / 2.0F - halfArrowBase) & 0xffffffffL;
                AndroidPath arrow = AndroidPath_androidKt.Path();
                // Tip at x = arrowAltitude, base along x = 0, so the arrow points right.
                arrow.moveTo(arrowAltitude, halfArrowBase);
                arrow.lineTo(0.0F, arrowBase);
                arrow.lineTo(0.0F, 0.0F);
                arrow.close();
                AndroidPath body = AndroidPath_androidKt.Path();
                long cornerRadius = (long) Float.floatToRawIntBits(rounding) << 32
                        | Float.floatToRawIntBits(rounding) & 0xffffffffL;
                // The body starts at the origin with no translate, as the arrow follows it on the
                // right.
                Path.addRoundRect$default(body,
                        new RoundRect(0.0F, 0.0F, bodyWidth, height, cornerRadius, cornerRadius, cornerRadius,
                                cornerRadius, null));
                AndroidPath bubble = AndroidPath_androidKt.Path();
                Path.addPath_Uv8p0NA$default(bubble, body);
                bubble.addPath_Uv8p0NA(arrow, arrowOffset);
                DrawScope.drawPath_LG529CI$default(scope, bubble, fillColor, 0.0F, Fill.INSTANCE, 52);
                return Unit.INSTANCE;
            }
        }
    }
}
