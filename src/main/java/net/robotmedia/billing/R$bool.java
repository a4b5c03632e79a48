/*
 * Maps boolean resource names to IDs 0x7f0b0000 through 0x7f0b0008. The true or false values live
 * in the resources and are read with Resources.getBoolean, so changing a value means editing the
 * resource, not this class.
 */
package net.robotmedia.billing;

public final class R$bool {
    public static final int abs__action_bar_embed_tabs=0x7f0b0003;
    public static final int abs__action_bar_expanded_action_views_exclusive=0x7f0b0005;
    public static final int abs__config_actionMenuItemAllCaps=0x7f0b0007;
    public static final int abs__config_allowActionMenuItemTextWithIcon=0x7f0b0008;
    public static final int abs__config_showMenuShortcutsWhenKeyboardPresent=0x7f0b0006;
    public static final int abs__split_action_bar_is_narrow=0x7f0b0004;
    public static final int default_circle_indicator_centered=0x7f0b0000;
    public static final int default_circle_indicator_snap=0x7f0b0001;
    public static final int default_title_indicator_selected_bold=0x7f0b0002;
}
