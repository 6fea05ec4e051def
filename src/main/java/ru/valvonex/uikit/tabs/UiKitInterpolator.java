package ru.valvonex.uikit.tabs;

/**
 * How the tab indicator moves from one tab to the next as the pager scrolls: for a scroll offset
 * between 0 and 1, the share of the way each edge has moved and the thickness factor.
 */
public abstract class UiKitInterpolator {

    /** Both edges move with the offset; the thickness stays whole. */
    public static final UiKitInterpolator LINEAR = new UiKitInterpolator() {
        @Override
        public float getLeftEdge(final float offset) {
            return offset;
        }

        @Override
        public float getRightEdge(final float offset) {
            return offset;
        }

        @Override
        public float getThickness(final float offset) {
            return 1f;
        }
    };

    /**
     * The leading edge runs ahead and the trailing edge catches up, so the indicator stretches
     * mid-way and thins a little while stretched.
     */
    public static final UiKitInterpolator SMART = new UiKitInterpolator() {
        @Override
        public float getLeftEdge(final float offset) {
            return (float) (1.0 - Math.cos(offset * Math.PI / 2.0));
        }

        @Override
        public float getRightEdge(final float offset) {
            return (float) Math.sin(offset * Math.PI / 2.0);
        }

        @Override
        public float getThickness(final float offset) {
            return 1f / (1f - getLeftEdge(offset) + getRightEdge(offset));
        }
    };

    public abstract float getLeftEdge(float offset);

    public abstract float getRightEdge(float offset);

    public abstract float getThickness(float offset);
}
