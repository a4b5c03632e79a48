/*
 * Holds integer IDs that name animation resources, so code can refer to each animation by a
 * constant instead of by its name. All 20 IDs share the prefix 0x7f04 and run in declared order
 * from 0x7f040000 to 0x7f040013.
 */
package net.robotmedia.billing;

public final class R$anim {
    /**
     * The value is an ID, not an animation; a lookup such as AnimationUtils.loadAnimation(context,
     * R$anim.clockwise) turns it into one.
     */
    public static final int clockwise=0x7f040000;
    public static final int disappear=0x7f040001;
    public static final int grow_from_bottom=0x7f040002;
    public static final int grow_from_bottomleft_to_topright=0x7f040003;
    public static final int grow_from_bottomright_to_topleft=0x7f040004;
    public static final int grow_from_top=0x7f040005;
    public static final int grow_from_topleft_to_bottomright=0x7f040006;
    public static final int grow_from_topright_to_bottomleft=0x7f040007;
    public static final int list_animation=0x7f040008;
    public static final int pump_bottom=0x7f040009;
    public static final int pump_top=0x7f04000a;
    public static final int rail=0x7f04000b;
    public static final int row_animation=0x7f04000c;
    public static final int shrink_from_bottom=0x7f04000d;
    public static final int shrink_from_bottomleft_to_topright=0x7f04000e;
    public static final int shrink_from_bottomright_to_topleft=0x7f04000f;
    public static final int shrink_from_top=0x7f040010;
    public static final int shrink_from_topleft_to_bottomright=0x7f040011;
    public static final int shrink_from_topright_to_bottomleft=0x7f040012;
    public static final int slide_down=0x7f040013;
}
