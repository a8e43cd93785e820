/*
 * Holds the default resolution, a NormalizedSize of 1920 by 1080.
 */
package app.ui;

public final class ResolutionConstants {
    public final static NormalizedSize DEFAULT_RESOLUTION = new NormalizedSize(1920, 1080);
}
