/*
 * Maps array resource names to integer IDs that all share the prefix 0x7f0d. ID order differs from
 * the alphabetical order of the declarations: feedback_items is 0x7f0d0000, while channel_sorting
 * is 0x7f0d0002.
 */
package net.robotmedia.billing;

public final class R$array {
    public static final int channel_sorting=0x7f0d0002;
    public static final int colour_items=0x7f0d0003;
    public static final int colour_items_ids=0x7f0d0004;
    public static final int controlBarModeOptions=0x7f0d000b;
    public static final int controlBarModeOptionsReadable=0x7f0d000c;
    public static final int feedback_items=0x7f0d0000;
    public static final int feedback_items_id=0x7f0d0001;
    public static final int on_advert_items=0x7f0d0007;
    public static final int on_advert_items_ids=0x7f0d0008;
    public static final int opacity_items=0x7f0d0005;
    public static final int opacity_items_ids=0x7f0d0006;
    public static final int scaleModeOptions=0x7f0d0009;
    public static final int scaleModeOptionsReadable=0x7f0d000a;
}
