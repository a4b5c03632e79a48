/*
 * Maps style resource names to int identifiers, so Java code can pass a style to Android calls
 * that take a style id. There are no methods and no mutable state: each field is a public static
 * final int assigned once. The values rise by exactly one in declaration order, from 2131361792 to
 * 2131361958, with no gaps or repeats. Because each field is a compile-time constant, javac copies
 * its value into every class that reads it. A changed value therefore reaches those classes only
 * when they are recompiled.
 */
package net.robotmedia.billing;

/**
 * Declared final and holding only static fields, so it cannot be subclassed and an instance adds
 * nothing; callers read fields as R$style.Name.
 */
public final class R$style {
    /**
     * The lowest value in the class. Since each later field is exactly one higher, a field's
     * position is its value minus 2131361792; for example WebView gives 2131361801 - 2131361792 =
     * 9, the tenth field.
     */
    public static final int Animations = 2131361792;
    /**
     * PopDownMenu and its Left, Right and Center forms take 2131361793 to 2131361796, and the
     * PopUpMenu set repeats that pattern at 2131361797 to 2131361800, so each direction and
     * alignment pairing has its own value.
     */
    public static final int Animations_PopDownMenu = 2131361793;
    public static final int Animations_PopDownMenu_Left = 2131361794;
    public static final int Animations_PopDownMenu_Right = 2131361795;
    public static final int Animations_PopDownMenu_Center = 2131361796;
    public static final int Animations_PopUpMenu = 2131361797;
    public static final int Animations_PopUpMenu_Left = 2131361798;
    public static final int Animations_PopUpMenu_Right = 2131361799;
    public static final int Animations_PopUpMenu_Center = 2131361800;
    public static final int WebView = 2131361801;
    public static final int ListBase = 2131361802;
    public static final int RadialDividerBase = 2131361803;
    public static final int ViewFragmentBase = 2131361804;
    /**
     * RowBase, RowMainTitle and RowMainSubTitle are adjacent, but RowMainSideInfo is 2131361926,
     * 120 above RowMainTitle's 2131361806, so code that groups row styles by value must list each
     * one.
     */
    public static final int RowBase = 2131361805;
    public static final int RowMainTitle = 2131361806;
    public static final int RowMainSubTitle = 2131361807;
    public static final int LauncherButtonContainer = 2131361808;
    public static final int LauncherButtons = 2131361809;
    public static final int SpinnerTextViewItem = 2131361810;
    public static final int SpinnerTextViewItemTablet = 2131361811;
    /**
     * The six Form fields span 2131361812 to 2131361817; nothing in a value marks size or kind, so
     * a Small and a plain variant are told apart only by which constant is passed.
     */
    public static final int FormField = 2131361812;
    public static final int FormFieldSmall = 2131361813;
    public static final int FormButton = 2131361814;
    public static final int FormButtonSmall = 2131361815;
    public static final int FormEmailField = 2131361816;
    public static final int FormPasswordField = 2131361817;
    /**
     * ActionBar and ActionBarTitle are separate from the ActionBarCompat fields further down,
     * which start at 2131361918; passing one in place of another selects a different style even
     * though the names are close.
     */
    public static final int ActionBar = 2131361818;
    public static final int ActionBarTitle = 2131361819;
    /**
     * Theme_PageIndicatorDefaults at 2131361820 and VPITheme at 2131361925 are distinct values,
     * 105 apart, so neither can stand in for the other.
     */
    public static final int Theme_PageIndicatorDefaults = 2131361820;
    public static final int Widget = 2131361821;
    public static final int Widget_CirclePageIndicator = 2131361822;
    public static final int Widget_TitlePageIndicator = 2131361823;
    public static final int Widget_TabPageIndicator = 2131361824;
    public static final int Widget_TabPageIndicator_Text = 2131361825;
    public static final int TextAppearance_TabPageIndicator = 2131361826;
    /**
     * Each field spelled with three underscores has its own value, separate from the
     * Widget_Sherlock field of similar name; here Sherlock___Widget_ActionBar is 2131361827 and
     * Widget_Sherlock_ActionBar is 2131361828, one apart.
     */
    public static final int Sherlock___Widget_ActionBar = 2131361827;
    public static final int Widget_Sherlock_ActionBar = 2131361828;
    /**
     * The plain, Light and Light Inverse forms each get their own value, 2131361829 to 2131361832
     * for the Solid set, so a variant is chosen by choosing the constant.
     */
    public static final int Widget_Sherlock_ActionBar_Solid = 2131361829;
    public static final int Widget_Sherlock_Light_ActionBar = 2131361830;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131361831;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131361832;
    public static final int Widget_Sherlock_ActionBar_TabView = 2131361833;
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131361834;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131361835;
    public static final int Widget_Sherlock_ActionBar_TabBar = 2131361836;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131361837;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131361838;
    public static final int Widget_Sherlock_ActionBar_TabText = 2131361839;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131361840;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131361841;
    public static final int Widget_Sherlock_ActionButton = 2131361842;
    public static final int Widget_Sherlock_Light_ActionButton = 2131361843;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 2131361844;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131361845;
    public static final int Widget_Sherlock_ActionButton_Overflow = 2131361846;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131361847;
    public static final int Sherlock___Widget_ActionMode = 2131361848;
    public static final int Widget_Sherlock_ActionMode = 2131361849;
    public static final int Widget_Sherlock_Light_ActionMode = 2131361850;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131361851;
    public static final int Widget_Sherlock_ListPopupWindow = 2131361852;
    public static final int Widget_Sherlock_Light_ListPopupWindow = 2131361853;
    public static final int Widget_Sherlock_PopupMenu = 2131361854;
    public static final int Widget_Sherlock_Light_PopupMenu = 2131361855;
    public static final int Sherlock___Widget_ActivityChooserView = 2131361856;
    public static final int Widget_Sherlock_ActivityChooserView = 2131361857;
    public static final int Widget_Sherlock_Light_ActivityChooserView = 2131361858;
    public static final int Widget_Sherlock_Button_Small = 2131361859;
    public static final int Widget_Sherlock_Light_Button_Small = 2131361860;
    public static final int Sherlock___Widget_Holo_Spinner = 2131361861;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131361862;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131361863;
    public static final int Sherlock___Widget_Holo_ListView = 2131361864;
    public static final int Widget_Sherlock_ListView_DropDown = 2131361865;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 2131361866;
    public static final int Sherlock___Widget_Holo_DropDownItem = 2131361867;
    public static final int Widget_Sherlock_DropDownItem_Spinner = 2131361868;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131361869;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131361870;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131361871;
    public static final int Widget_Sherlock_ProgressBar = 2131361872;
    public static final int Widget_Sherlock_Light_ProgressBar = 2131361873;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131361874;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131361875;
    public static final int Widget_Sherlock_TextView_SpinnerItem = 2131361876;
    public static final int DialogWindowTitle_Sherlock = 2131361877;
    public static final int DialogWindowTitle_Sherlock_Light = 2131361878;
    /**
     * The TextAppearance fields from this one through TextAppearance_Sherlock_Light_Small run
     * unbroken from 2131361879 to 2131361899, but TextAppearance_TabPageIndicator sits apart at
     * 2131361826, so a range test over this block misses it.
     */
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131361879;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131361880;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131361881;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131361882;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131361883;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131361884;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131361885;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131361886;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131361887;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131361888;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131361889;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131361890;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131361891;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131361892;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131361893;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131361894;
    public static final int TextAppearance_Sherlock_DialogWindowTitle = 2131361895;
    public static final int TextAppearance_Sherlock_Light_DialogWindowTitle = 2131361896;
    public static final int Sherlock___TextAppearance_Small = 2131361897;
    public static final int TextAppearance_Sherlock_Small = 2131361898;
    public static final int TextAppearance_Sherlock_Light_Small = 2131361899;
    /**
     * The theme values run in one block from 2131361900 to 2131361913; Theme_Transparent and
     * AppTheme come later at 2131361916 and 2131361917, with the two Reflect animation fields
     * between them.
     */
    public static final int Sherlock___Theme = 2131361900;
    public static final int Sherlock___Theme_Light = 2131361901;
    public static final int Sherlock___Theme_DarkActionBar = 2131361902;
    public static final int Sherlock___Theme_Dialog = 2131361903;
    public static final int Theme_Sherlock = 2131361904;
    public static final int Theme_Sherlock_Light = 2131361905;
    public static final int Theme_Sherlock_Light_DarkActionBar = 2131361906;
    public static final int Theme_Sherlock_NoActionBar = 2131361907;
    public static final int Theme_Sherlock_Light_NoActionBar = 2131361908;
    public static final int Theme_Sherlock_ForceOverflow = 2131361909;
    public static final int Theme_Sherlock_Light_ForceOverflow = 2131361910;
    public static final int Theme_Sherlock_Light_DarkActionBar_ForceOverflow = 2131361911;
    public static final int Theme_Sherlock_Dialog = 2131361912;
    public static final int Theme_Sherlock_Light_Dialog = 2131361913;
    /**
     * Both Reflect fields sit far from the other Animations values, at 2131361914 and 2131361915
     * against 2131361792 to 2131361800, so a range check written over the first Animations block
     * would not match them.
     */
    public static final int Animations_PopDownMenu_Reflect = 2131361914;
    public static final int Animations_PopUpMenu_Reflect = 2131361915;
    public static final int Theme_Transparent = 2131361916;
    public static final int AppTheme = 2131361917;
    /**
     * The seven ActionBarCompat fields take 2131361918 to 2131361924, each one apart, and share no
     * value with the ActionBar fields near the top.
     */
    public static final int ActionBarCompat = 2131361918;
    public static final int ActionBarCompatItemBase = 2131361919;
    public static final int ActionBarCompatProgressIndicator = 2131361920;
    public static final int ActionBarCompatTitleBase = 2131361921;
    public static final int ActionBarCompatTitle = 2131361922;
    public static final int ActionBarCompatItem = 2131361923;
    public static final int ActionBarCompatHomeItem = 2131361924;
    public static final int VPITheme = 2131361925;
    public static final int RowMainSideInfo = 2131361926;
    /**
     * The Panel fields span 2131361927 to 2131361932; PanelFlipperLeft and PanelFlipperRight are
     * separate values from PanelFlipper, so the side is picked by constant and cannot be worked
     * out from PanelFlipper's value.
     */
    public static final int PanelHeader = 2131361927;
    public static final int PanelHeaderTitle = 2131361928;
    public static final int PanelFlipperContainer = 2131361929;
    public static final int PanelFlipper = 2131361930;
    public static final int PanelFlipperLeft = 2131361931;
    public static final int PanelFlipperRight = 2131361932;
    /**
     * ChatTextArea and the three ChatControl fields take 2131361933 to 2131361936, apart from the
     * ChatRowBase group at 2131361945 to 2131361948, so a range test written for one set leaves
     * out the other.
     */
    public static final int ChatTextArea = 2131361933;
    public static final int ChatControlBar = 2131361934;
    public static final int ChatControlInput = 2131361935;
    public static final int ChatControlButton = 2131361936;
    /**
     * The four InfoDialog fields hold 2131361937 to 2131361940, in the order dialog, text, image,
     * button.
     */
    public static final int InfoDialog = 2131361937;
    public static final int InfoDialogText = 2131361938;
    public static final int InfoDialogImage = 2131361939;
    public static final int InfoDialogButton = 2131361940;
    /**
     * The Channel fields take 2131361941 to 2131361944, and the Recording group that follows the
     * chat rows holds 2131361949 to 2131361952.
     */
    public static final int ChannelRowBase = 2131361941;
    public static final int ChannelNameText = 2131361942;
    public static final int ChannelProgramTitleText = 2131361943;
    public static final int ChannelTimeLeftText = 2131361944;
    public static final int ChatRowBase = 2131361945;
    public static final int ChatNameText = 2131361946;
    public static final int ChatDivider = 2131361947;
    public static final int ChatMessageText = 2131361948;
    public static final int RecordingRowBase = 2131361949;
    public static final int RecordingTitleText = 2131361950;
    public static final int RecordingTimeStartText = 2131361951;
    public static final int RecordingTimeEndText = 2131361952;
    /**
     * The five Guide fields run from 2131361953 to 2131361957, ordered base, title, description,
     * start time, end time.
     */
    public static final int GuideRowBase = 2131361953;
    public static final int GuideTitleText = 2131361954;
    public static final int GuideDescriptionText = 2131361955;
    public static final int GuideTimeStartText = 2131361956;
    public static final int GuideTimeEndText = 2131361957;
    /**
     * The highest value, 2131361958. It is 166 above the first field's 2131361792, which matches
     * the 167 fields declared in one unbroken run; it stays well inside the int range, 16121689
     * below Integer.MAX_VALUE.
     */
    public static final int NoConnectionText = 2131361958;
}
