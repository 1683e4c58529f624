/*
 * A Base of kind 12 whose constructor fills in preset codec, channel, depth, rate and quality
 * values.
 */
package app.ui.graphics;

public final class Defaults extends Base {

    public String codec;
    public int channels;
    public int depth;
    public int rate;
    public int quality;

    public Defaults() {

        kind = 12;
        quality = 7;
        channels = 2;
        codec = "AE";
        depth = 3;
        rate = 2;
    }
}
