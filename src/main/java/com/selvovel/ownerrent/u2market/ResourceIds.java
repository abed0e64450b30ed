/*
 * Declares three nested tables of int constants, StyleIds, ViewIds and LayoutIds, which other code
 * reads by qualified field name to get a fixed number. There are no methods, and nothing changes
 * once a table is initialized. Most fields get a literal at the declaration, so they are
 * compile-time constants that Java copies into each class that reads them. A few are blank finals
 * set in their table's static initializer, so reading one is a runtime access that first
 * initializes that table. The bands do not overlap (StyleIds 2131689474 to 2131689878, ViewIds
 * 2131296256 to 2131297673, LayoutIds 2131427328 to 2131427744), so a value alone shows which
 * table it came from.
 */
package com.selvovel.ownerrent.u2market;

/**
 * The outer holder has no members besides the three nested classes, so each lookup names a table;
 * for example, ResourceIds.ViewIds.tvTitle yields 2131297404. Being final, it cannot be extended.
 */
public final class ResourceIds {
    /**
     * Names in this table are listed by comparing character codes one by one: uppercase letters
     * (65 to 90), then '_' (95), then lowercase letters (97 to 122). That is why
     * Widget_Design_TextInputLayout at 2131689844 comes before add_car_popup_dialog at 2131689845.
     * Values mostly rise down the list, but several runs are out of step with it, so code must not
     * infer a field's value from its position.
     */
    public static final class StyleIds {
        /**
         * This is the smallest value in StyleIds. It and the three fields after it step by one
         * from 2131689474 to 2131689477. The blank final AnimRightInRightOut then takes 2131689478
         * from the static block, which keeps the run unbroken up to Animation_AppCompat_Dialog at
         * 2131689479.
         */
        public static final int AlertDialog_AppCompat = 2131689474;
        public static final int AlertDialog_AppCompat_Light = 2131689475;
        public static final int AlertNoActionBar = 2131689476;
        public static final int AnimBottom = 2131689477;
        /**
         * This blank final gets no value here; the static block at the end of StyleIds sets it to
         * 2131689478. Because it is not initialized with a constant expression, it is not a
         * constant variable. It therefore cannot be a switch case label or an annotation element,
         * and each read is a runtime field access that first runs StyleIds' static initialization.
         */
        public static final int AnimRightInRightOut;
        /**
         * Unlike the blank final above, this literal makes the field a compile-time constant, and
         * Java copies 2131689479 into each class that reads it. A change to the number here
         * reaches only callers that are recompiled; a class built earlier keeps the old value.
         */
        public static final int Animation_AppCompat_Dialog = 2131689479;
        public static final int Animation_AppCompat_DropDownUp = 2131689480;
        public static final int Animation_Design_BottomSheetDialog = 2131689481;
        /**
         * Reading AppTheme, or any field here with an inline literal, does not initialize
         * StyleIds, because the compiler replaces the read with the constant. Among field reads in
         * this table, only those of the two blank finals make the static block run.
         */
        public static final int AppTheme = 2131689482;
        public static final int AppThemeFullScreen = 2131689483;
        public static final int Base_AlertDialog_AppCompat = 2131689484;
        public static final int Base_AlertDialog_AppCompat_Light = 2131689485;
        public static final int Base_Animation_AppCompat_Dialog = 2131689486;
        public static final int Base_Animation_AppCompat_DropDownUp = 2131689487;
        /**
         * This field is declared before the next line but has the higher value. At the first
         * differing character, 'B' (66) sorts before '_' (95), so
         * Base_DialogWindowTitleBackground_AppCompat is listed first with 2131689489, while
         * Base_DialogWindowTitle_AppCompat below holds 2131689488.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 2131689489;
        public static final int Base_DialogWindowTitle_AppCompat = 2131689488;
        /**
         * The text-appearance run resumes at 2131689490, one above the larger of the two swapped
         * values. It steps by one across 44 fields up to
         * Base_TextAppearance_Widget_AppCompat_Toolbar_Title at 2131689533, so within this run
         * position and value agree.
         */
        public static final int Base_TextAppearance_AppCompat = 2131689490;
        public static final int Base_TextAppearance_AppCompat_Body1 = 2131689491;
        public static final int Base_TextAppearance_AppCompat_Body2 = 2131689492;
        public static final int Base_TextAppearance_AppCompat_Button = 2131689493;
        public static final int Base_TextAppearance_AppCompat_Caption = 2131689494;
        public static final int Base_TextAppearance_AppCompat_Display1 = 2131689495;
        public static final int Base_TextAppearance_AppCompat_Display2 = 2131689496;
        public static final int Base_TextAppearance_AppCompat_Display3 = 2131689497;
        public static final int Base_TextAppearance_AppCompat_Display4 = 2131689498;
        public static final int Base_TextAppearance_AppCompat_Headline = 2131689499;
        public static final int Base_TextAppearance_AppCompat_Inverse = 2131689500;
        public static final int Base_TextAppearance_AppCompat_Large = 2131689501;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131689502;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131689503;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131689504;
        public static final int Base_TextAppearance_AppCompat_Medium = 2131689505;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131689506;
        public static final int Base_TextAppearance_AppCompat_Menu = 2131689507;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 2131689508;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131689509;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131689510;
        public static final int Base_TextAppearance_AppCompat_Small = 2131689511;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131689512;
        public static final int Base_TextAppearance_AppCompat_Subhead = 2131689513;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131689514;
        public static final int Base_TextAppearance_AppCompat_Title = 2131689515;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131689516;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131689517;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131689518;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131689519;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131689520;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131689521;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131689522;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131689523;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131689524;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131689525;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131689526;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131689527;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131689528;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131689529;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131689530;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131689531;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131689532;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131689533;
        /**
         * The value jumps here from 2131689533 to 2131689548. The fourteen numbers in between,
         * 2131689534 to 2131689547, belong to the Base_Theme_ fields further down. Those are
         * listed later because, when "ThemeOverlay" is compared with "Theme_", 'O' (79) sorts
         * before '_' (95). The five overlay fields on these lines hold 2131689548 to 2131689552.
         */
        public static final int Base_ThemeOverlay_AppCompat = 2131689548;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131689549;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 2131689550;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131689551;
        public static final int Base_ThemeOverlay_AppCompat_Light = 2131689552;
        /**
         * This is the first of fourteen fields holding 2131689534 to 2131689547. Inside the run,
         * the DialogWhenLarge names are listed before the Dialog_ names, since 'W' (87) precedes
         * '_' (95). So Base_Theme_AppCompat_DialogWhenLarge has 2131689540, while the three
         * Dialog_ fields below it hold 2131689537 to 2131689539.
         */
        public static final int Base_Theme_AppCompat = 2131689534;
        public static final int Base_Theme_AppCompat_CompactMenu = 2131689535;
        public static final int Base_Theme_AppCompat_Dialog = 2131689536;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131689540;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 2131689537;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131689538;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131689539;
        public static final int Base_Theme_AppCompat_Light = 2131689541;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131689542;
        public static final int Base_Theme_AppCompat_Light_Dialog = 2131689543;
        /**
         * Base_Theme_AppCompat_Light_DialogWhenLarge holds 2131689547, the largest value of this
         * run, yet it is listed above Light_Dialog_Alert, FixedSize and MinWidth at 2131689544 to
         * 2131689546. The next number, 2131689548, sits on Base_ThemeOverlay_AppCompat higher up
         * in the file.
         */
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131689547;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131689544;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131689545;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131689546;
        /**
         * Numbering resumes at 2131689553, one past the last overlay value 2131689552. The
         * versioned base fields then continue by one to Base_V7_Widget_AppCompat_EditText at
         * 2131689570.
         */
        public static final int Base_V11_Theme_AppCompat_Dialog = 2131689553;
        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131689554;
        /**
         * The versioned names compare as strings, digit by digit: V11 before V12 before V21,
         * because '1' (49) is below '2' (50). Their values, 2131689553 through 2131689564, follow
         * that same order.
         */
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2131689555;
        public static final int Base_V12_Widget_AppCompat_EditText = 2131689556;
        public static final int Base_V21_Theme_AppCompat = 2131689557;
        public static final int Base_V21_Theme_AppCompat_Dialog = 2131689558;
        public static final int Base_V21_Theme_AppCompat_Light = 2131689559;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131689560;
        public static final int Base_V22_Theme_AppCompat = 2131689561;
        public static final int Base_V22_Theme_AppCompat_Light = 2131689562;
        public static final int Base_V23_Theme_AppCompat = 2131689563;
        public static final int Base_V23_Theme_AppCompat_Light = 2131689564;
        /**
         * This field comes after the V23 fields even though 7 is less than 23, because only the
         * first digit is compared and '7' (55) is above '2' (50). Its value 2131689565 also
         * follows Base_V23_Theme_AppCompat_Light at 2131689564, so here value and position agree.
         */
        public static final int Base_V7_Theme_AppCompat = 2131689565;
        public static final int Base_V7_Theme_AppCompat_Dialog = 2131689566;
        public static final int Base_V7_Theme_AppCompat_Light = 2131689567;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131689568;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131689569;
        public static final int Base_V7_Widget_AppCompat_EditText = 2131689570;
        /**
         * The base widget run starts at 2131689571. Taken as a set, its 56 fields hold each number
         * up to Base_Widget_Design_TabLayout at 2131689626, but the Button and ButtonBar lines
         * below are not in value order.
         */
        public static final int Base_Widget_AppCompat_ActionBar = 2131689571;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131689572;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131689573;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131689574;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131689575;
        public static final int Base_Widget_AppCompat_ActionButton = 2131689576;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131689577;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131689578;
        public static final int Base_Widget_AppCompat_ActionMode = 2131689579;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 2131689580;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131689581;
        /**
         * Base_Widget_AppCompat_Button holds 2131689582, and the five Button_ fields that share
         * its prefix continue from 2131689583 to 2131689587. In the file, however, the two
         * ButtonBar fields sit between them.
         */
        public static final int Base_Widget_AppCompat_Button = 2131689582;
        /**
         * ButtonBar holds 2131689588 although it is declared right after
         * Base_Widget_AppCompat_Button at 2131689582. The name is listed earlier because 'B' (66)
         * is below '_' (95). A loop that walks these lines in order sees 582, 588, 589, 583, 584,
         * 585, 586, 587.
         */
        public static final int Base_Widget_AppCompat_ButtonBar = 2131689588;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131689589;
        public static final int Base_Widget_AppCompat_Button_Borderless = 2131689583;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131689584;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131689585;
        public static final int Base_Widget_AppCompat_Button_Colored = 2131689586;
        public static final int Base_Widget_AppCompat_Button_Small = 2131689587;
        /**
         * Numbering continues at 2131689590, just after the ButtonBar pair at 2131689588 and
         * 2131689589, so the disorder is confined to those eight fields.
         */
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131689590;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131689591;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131689592;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131689593;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131689594;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131689595;
        public static final int Base_Widget_AppCompat_EditText = 2131689596;
        public static final int Base_Widget_AppCompat_ImageButton = 2131689597;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 2131689598;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131689599;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131689600;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131689601;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131689602;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131689603;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131689604;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131689605;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 2131689606;
        public static final int Base_Widget_AppCompat_ListView = 2131689607;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 2131689608;
        public static final int Base_Widget_AppCompat_ListView_Menu = 2131689609;
        public static final int Base_Widget_AppCompat_PopupMenu = 2131689610;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131689611;
        public static final int Base_Widget_AppCompat_PopupWindow = 2131689612;
        public static final int Base_Widget_AppCompat_ProgressBar = 2131689613;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131689614;
        public static final int Base_Widget_AppCompat_RatingBar = 2131689615;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131689616;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 2131689617;
        public static final int Base_Widget_AppCompat_SearchView = 2131689618;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131689619;
        public static final int Base_Widget_AppCompat_SeekBar = 2131689620;
        public static final int Base_Widget_AppCompat_Spinner = 2131689621;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131689622;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131689623;
        public static final int Base_Widget_AppCompat_Toolbar = 2131689624;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131689625;
        public static final int Base_Widget_Design_TabLayout = 2131689626;
        /**
         * This value is 2131689631, five above Base_Widget_Design_TabLayout's 2131689626. No field
         * in the file holds 2131689627 to 2131689630, so adjacent declarations can differ by more
         * than one.
         */
        public static final int MainTheme = 2131689631;
        /**
         * This second blank final of StyleIds is set to 2131689632 in the static block, one above
         * MainTheme. No field holds 2131689633, the number just below Platform_AppCompat. The same
         * limits as for AnimRightInRightOut apply: no case label, no annotation use, and a read
         * initializes StyleIds.
         */
        public static final int MyDialogStyleBottom;
        /**
         * The Platform run covers ten consecutive values, 2131689634 to 2131689643, in declaration
         * order. The table then continues without a gap at PopuFade with 2131689644.
         */
        public static final int Platform_AppCompat = 2131689634;
        public static final int Platform_AppCompat_Light = 2131689635;
        public static final int Platform_ThemeOverlay_AppCompat = 2131689636;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131689637;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 2131689638;
        public static final int Platform_V11_AppCompat = 2131689639;
        public static final int Platform_V11_AppCompat_Light = 2131689640;
        public static final int Platform_V14_AppCompat = 2131689641;
        public static final int Platform_V14_AppCompat_Light = 2131689642;
        public static final int Platform_Widget_AppCompat_Spinner = 2131689643;
        public static final int PopuFade = 2131689644;
        public static final int PopupDialAnimation = 2131689645;
        public static final int RadioButton_AskPrice_Item_Line_Style = 2131689646;
        public static final int RadioButton_Compare_Change_Item_Style = 2131689647;
        /**
         * The RtlOverlay run spans twelve fields holding 2131689648 to 2131689659 as a set. Only
         * the first six, up to PopupMenuItem_Text at 2131689653, step by one in the order they are
         * listed.
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131689648;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131689649;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131689650;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131689651;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131689652;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131689653;
        /**
         * This field is declared before the Search_DropDown fields but holds the largest value of
         * the run, 2131689659. Comparing "SearchView" with "Search_", 'V' (86) sorts below '_'
         * (95), so it is listed first, while the five Search_DropDown fields take 2131689654 to
         * 2131689658.
         */
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131689659;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131689654;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131689655;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131689656;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131689657;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131689658;
        /**
         * The two RtlUnderlay fields hold 2131689660 and 2131689661, one past the largest
         * RtlOverlay value. SwipeBackLayout then takes 2131689662.
         */
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131689660;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131689661;
        public static final int SwipeBackLayout = 2131689662;
        /**
         * The two TabLayoutText fields hold 2131689663 and 2131689664, with Checked listed before
         * Default in both name and value order. The next field, TextAppearance_AppCompat, is at
         * 2131689666, so no field holds 2131689665.
         */
        public static final int TabLayoutTextCheckedStyle = 2131689663;
        public static final int TabLayoutTextDefaultStyle = 2131689664;
        /**
         * This run goes from 2131689666 to TextAppearance_Widget_AppCompat_Toolbar_Title at
         * 2131689724, one step per line: 59 values on 59 fields.
         */
        public static final int TextAppearance_AppCompat = 2131689666;
        public static final int TextAppearance_AppCompat_Body1 = 2131689667;
        public static final int TextAppearance_AppCompat_Body2 = 2131689668;
        public static final int TextAppearance_AppCompat_Button = 2131689669;
        public static final int TextAppearance_AppCompat_Caption = 2131689670;
        public static final int TextAppearance_AppCompat_Display1 = 2131689671;
        public static final int TextAppearance_AppCompat_Display2 = 2131689672;
        public static final int TextAppearance_AppCompat_Display3 = 2131689673;
        public static final int TextAppearance_AppCompat_Display4 = 2131689674;
        public static final int TextAppearance_AppCompat_Headline = 2131689675;
        public static final int TextAppearance_AppCompat_Inverse = 2131689676;
        public static final int TextAppearance_AppCompat_Large = 2131689677;
        public static final int TextAppearance_AppCompat_Large_Inverse = 2131689678;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131689679;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131689680;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131689681;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131689682;
        public static final int TextAppearance_AppCompat_Medium = 2131689683;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 2131689684;
        public static final int TextAppearance_AppCompat_Menu = 2131689685;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131689686;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 2131689687;
        public static final int TextAppearance_AppCompat_Small = 2131689688;
        public static final int TextAppearance_AppCompat_Small_Inverse = 2131689689;
        public static final int TextAppearance_AppCompat_Subhead = 2131689690;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131689691;
        public static final int TextAppearance_AppCompat_Title = 2131689692;
        public static final int TextAppearance_AppCompat_Title_Inverse = 2131689693;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131689694;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131689695;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131689696;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131689697;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131689698;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131689699;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131689700;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131689701;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131689702;
        public static final int TextAppearance_AppCompat_Widget_Button = 2131689703;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131689704;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131689705;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131689706;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131689707;
        public static final int TextAppearance_AppCompat_Widget_Switch = 2131689708;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131689709;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131689710;
        public static final int TextAppearance_Design_Counter = 2131689711;
        public static final int TextAppearance_Design_Counter_Overflow = 2131689712;
        public static final int TextAppearance_Design_Error = 2131689713;
        public static final int TextAppearance_Design_Hint = 2131689714;
        public static final int TextAppearance_Design_Snackbar_Message = 2131689715;
        public static final int TextAppearance_Design_Tab = 2131689716;
        /**
         * The five StatusBar_EventContent fields hold 2131689717 to 2131689721. The bare name
         * comes first because a name that is a prefix of another sorts before it.
         */
        public static final int TextAppearance_StatusBar_EventContent = 2131689717;
        public static final int TextAppearance_StatusBar_EventContent_Info = 2131689718;
        public static final int TextAppearance_StatusBar_EventContent_Line2 = 2131689719;
        public static final int TextAppearance_StatusBar_EventContent_Time = 2131689720;
        public static final int TextAppearance_StatusBar_EventContent_Title = 2131689721;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131689722;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131689723;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131689724;
        /**
         * This field is listed before Theme_AppCompat although its value, 2131689756, is 31
         * higher, because "ThemeOverlay" beats "Theme_" ('O' is 79, '_' is 95). The five overlay
         * fields hold 2131689756 to 2131689760, numerically after the whole Theme_ run below.
         */
        public static final int ThemeOverlay_AppCompat = 2131689756;
        public static final int ThemeOverlay_AppCompat_ActionBar = 2131689757;
        public static final int ThemeOverlay_AppCompat_Dark = 2131689758;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131689759;
        public static final int ThemeOverlay_AppCompat_Light = 2131689760;
        /**
         * This is the smallest value of the Theme_ run, 2131689725. The run covers 29 fields
         * ending at Theme_Design_NoActionBar with 2131689753. It follows the text-appearance run's
         * 2131689724 by number, although the overlay lines sit between them in the file.
         */
        public static final int Theme_AppCompat = 2131689725;
        public static final int Theme_AppCompat_CompactMenu = 2131689726;
        public static final int Theme_AppCompat_DayNight = 2131689727;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131689728;
        public static final int Theme_AppCompat_DayNight_Dialog = 2131689729;
        /**
         * DialogWhenLarge, at 2131689732, is listed ahead of Dialog_Alert (2131689730) and
         * Dialog_MinWidth (2131689731), for the same 'W'-before-'_' reason as in the base theme
         * run. The pattern repeats below for Theme_AppCompat_DialogWhenLarge at 2131689737 and
         * Theme_AppCompat_Light_DialogWhenLarge at 2131689743.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131689732;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131689730;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131689731;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 2131689733;
        public static final int Theme_AppCompat_Dialog = 2131689734;
        public static final int Theme_AppCompat_DialogWhenLarge = 2131689737;
        public static final int Theme_AppCompat_Dialog_Alert = 2131689735;
        public static final int Theme_AppCompat_Dialog_MinWidth = 2131689736;
        public static final int Theme_AppCompat_Light = 2131689738;
        public static final int Theme_AppCompat_Light_DarkActionBar = 2131689739;
        public static final int Theme_AppCompat_Light_Dialog = 2131689740;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131689743;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 2131689741;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131689742;
        public static final int Theme_AppCompat_Light_NoActionBar = 2131689744;
        public static final int Theme_AppCompat_NoActionBar = 2131689745;
        /**
         * Theme_AppCompat_Translucent at 2131689746 comes just before its longer form,
         * Translucent_Fullscreen, at 2131689747, because a prefix sorts ahead of any longer name
         * that starts with it.
         */
        public static final int Theme_AppCompat_Translucent = 2131689746;
        public static final int Theme_AppCompat_Translucent_Fullscreen = 2131689747;
        public static final int Theme_Design = 2131689748;
        public static final int Theme_Design_BottomSheetDialog = 2131689749;
        public static final int Theme_Design_Light = 2131689750;
        public static final int Theme_Design_Light_BottomSheetDialog = 2131689751;
        public static final int Theme_Design_Light_NoActionBar = 2131689752;
        public static final int Theme_Design_NoActionBar = 2131689753;
        /**
         * This value, 2131689763, is three above ThemeOverlay_AppCompat_Light at 2131689760. No
         * field holds 2131689761 or 2131689762, and the next field continues at 2131689764.
         */
        public static final int TransitionTheme = 2131689763;
        public static final int UxinAppTheme = 2131689764;
        /**
         * The widget run goes from 2131689765 to Widget_Design_TextInputLayout at 2131689844, 80
         * values on 80 fields. It repeats the Button and ButtonBar disorder of the base widget
         * run.
         */
        public static final int Widget_AppCompat_ActionBar = 2131689765;
        public static final int Widget_AppCompat_ActionBar_Solid = 2131689766;
        public static final int Widget_AppCompat_ActionBar_TabBar = 2131689767;
        public static final int Widget_AppCompat_ActionBar_TabText = 2131689768;
        public static final int Widget_AppCompat_ActionBar_TabView = 2131689769;
        public static final int Widget_AppCompat_ActionButton = 2131689770;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 2131689771;
        public static final int Widget_AppCompat_ActionButton_Overflow = 2131689772;
        public static final int Widget_AppCompat_ActionMode = 2131689773;
        public static final int Widget_AppCompat_ActivityChooserView = 2131689774;
        public static final int Widget_AppCompat_AutoCompleteTextView = 2131689775;
        public static final int Widget_AppCompat_Button = 2131689776;
        /**
         * Widget_AppCompat_ButtonBar holds 2131689782 and its AlertDialog variant holds
         * 2131689783, while the Button_ fields listed after them take 2131689777 to 2131689781.
         * Numbering resumes at 2131689784 on the CheckBox line.
         */
        public static final int Widget_AppCompat_ButtonBar = 2131689782;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131689783;
        public static final int Widget_AppCompat_Button_Borderless = 2131689777;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 2131689778;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131689779;
        public static final int Widget_AppCompat_Button_Colored = 2131689780;
        public static final int Widget_AppCompat_Button_Small = 2131689781;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131689784;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131689785;
        public static final int Widget_AppCompat_CompoundButton_Switch = 2131689786;
        public static final int Widget_AppCompat_DrawerArrowToggle = 2131689787;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 2131689788;
        public static final int Widget_AppCompat_EditText = 2131689789;
        public static final int Widget_AppCompat_ImageButton = 2131689790;
        public static final int Widget_AppCompat_Light_ActionBar = 2131689791;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131689792;
        /**
         * Inverse variants such as Widget_AppCompat_Light_ActionBar_Solid_Inverse come right after
         * their base name, one value higher (2131689792, then 2131689793), since the base name is
         * a prefix of the longer one.
         */
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131689793;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131689794;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131689795;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131689796;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131689797;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131689798;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131689799;
        public static final int Widget_AppCompat_Light_ActionButton = 2131689800;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131689801;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131689802;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131689803;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 2131689804;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131689805;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131689806;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 2131689807;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 2131689808;
        public static final int Widget_AppCompat_Light_PopupMenu = 2131689809;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131689810;
        public static final int Widget_AppCompat_Light_SearchView = 2131689811;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131689812;
        public static final int Widget_AppCompat_ListPopupWindow = 2131689813;
        public static final int Widget_AppCompat_ListView = 2131689814;
        public static final int Widget_AppCompat_ListView_DropDown = 2131689815;
        public static final int Widget_AppCompat_ListView_Menu = 2131689816;
        public static final int Widget_AppCompat_PopupMenu = 2131689817;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 2131689818;
        public static final int Widget_AppCompat_PopupWindow = 2131689819;
        public static final int Widget_AppCompat_ProgressBar = 2131689820;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131689821;
        public static final int Widget_AppCompat_RatingBar = 2131689822;
        public static final int Widget_AppCompat_RatingBar_Indicator = 2131689823;
        public static final int Widget_AppCompat_RatingBar_Small = 2131689824;
        public static final int Widget_AppCompat_SearchView = 2131689825;
        public static final int Widget_AppCompat_SearchView_ActionBar = 2131689826;
        public static final int Widget_AppCompat_SeekBar = 2131689827;
        public static final int Widget_AppCompat_Spinner = 2131689828;
        public static final int Widget_AppCompat_Spinner_DropDown = 2131689829;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131689830;
        public static final int Widget_AppCompat_Spinner_Underlined = 2131689831;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 2131689832;
        public static final int Widget_AppCompat_Toolbar = 2131689833;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131689834;
        public static final int Widget_Design_AppBarLayout = 2131689835;
        public static final int Widget_Design_BottomSheet_Modal = 2131689836;
        public static final int Widget_Design_CollapsingToolbar = 2131689837;
        public static final int Widget_Design_CoordinatorLayout = 2131689838;
        public static final int Widget_Design_FloatingActionButton = 2131689839;
        public static final int Widget_Design_NavigationView = 2131689840;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 2131689841;
        public static final int Widget_Design_Snackbar = 2131689842;
        public static final int Widget_Design_TabLayout = 2131689843;
        public static final int Widget_Design_TextInputLayout = 2131689844;
        /**
         * This is the first name starting with a lowercase letter. Such names come last because
         * lowercase codes (97 and up) exceed both uppercase letters and '_'. Its value,
         * 2131689845, is one above Widget_Design_TextInputLayout, so the value run carries
         * straight across the change of case.
         */
        public static final int add_car_popup_dialog = 2131689845;
        public static final int ads_feed_picture = 2131689846;
        public static final int ads_feed_title = 2131689847;
        /**
         * The value jumps from ads_feed_title's 2131689847 to 2131689850. No field in the file
         * holds 2131689848 or 2131689849.
         */
        public static final int evaluate_bottom_tip = 2131689850;
        public static final int evaluate_default = 2131689851;
        public static final int evaluate_hint = 2131689852;
        public static final int evaluate_title = 2131689853;
        public static final int gallery_cate_tabTextStyle = 2131689854;
        /**
         * This field holds 2131689856, and no field holds 2131689855. gallery_cate_tabTextStyle
         * just above is at 2131689854.
         */
        public static final int myProgressBarStyleLarge = 2131689856;
        public static final int popup_dialog_transparent = 2131689857;
        /**
         * The style names compare digit by digit, so "12x12" comes before "8x3", since '1' (49) is
         * below '8' (56). The values agree with that order: 2131689863 and 2131689864 for the
         * 12x12 pair, then 2131689865 and 2131689866. No field holds 2131689858 to 2131689862, the
         * numbers after popup_dialog_transparent.
         */
        public static final int style12x12Num = 2131689863;
        public static final int style12x12Text = 2131689864;
        public static final int style8x3Num = 2131689865;
        public static final int style8x3Text = 2131689866;
        /**
         * This field continues by one from style8x3Text with 2131689867, and theme_dialog below
         * takes 2131689868. The field after that jumps to 2131689876, leaving 2131689869 to
         * 2131689875 unheld.
         */
        public static final int textview_allgrade_content = 2131689867;
        public static final int theme_dialog = 2131689868;
        public static final int umeng_socialize_popup_dialog = 2131689876;
        public static final int uxinIndicatorRatingBar = 2131689877;
        /**
         * This is the largest value in the file, 2131689878, which is 15,793,769 below
         * Integer.MAX_VALUE (2147483647). Each value here is therefore a positive int, and a
         * caller that uses 0 or a negative number to mean "none" cannot collide with any field.
         */
        public static final int webviewlibTheme = 2131689878;

        static {
            // Java requires each blank final static field to be assigned exactly once before the
            // static initializer finishes, so deleting this assignment or adding a second one
            // fails compilation. The value 2131689478 sits between AnimBottom and
            // Animation_AppCompat_Dialog.
            AnimRightInRightOut = 2131689478;
            // Neither assignment in this block reads the other, so their order does not matter.
            // MyDialogStyleBottom becomes 2131689632, between MainTheme's 2131689631 and the
            // unheld 2131689633.
            MyDialogStyleBottom = 2131689632;
        }
    }

    /**
     * ViewIds holds the lowest band in the file, 2131296256 to 2131297673. Like StyleIds, it lists
     * names by character code: uppercase-initial names first, then the two names starting with
     * '_', then lowercase ones. Five of its fields are blank finals set in the static block at its
     * end. Since each value is a plain int, a LayoutIds or StyleIds number passed where a ViewIds
     * number is expected still compiles.
     */
    public static final class ViewIds {
        /**
         * This is the lowest value in the file, 2131296256. This field and the next three run by
         * one up to Webview at 2131296259.
         */
        public static final int LL_VehicleType = 2131296256;
        public static final int LL_hotcar = 2131296257;
        public static final int LL_local = 2131296258;
        public static final int Webview = 2131296259;
        /**
         * A Java identifier may begin with '_'. Since '_' (95) is above 'W' (87) and below 'a'
         * (97), this name lands between Webview and above. It is a blank final set to 2131296260
         * in the static block, so it cannot be a switch case label, and reading it initializes
         * ViewIds.
         */
        public static final int _tv_sub_content;
        /**
         * This is also a blank final, set to 2131296261. Together with _tv_sub_content, it fills
         * the two numbers between Webview's 2131296259 and above's 2131296262.
         */
        public static final int _tv_sub_title;
        public static final int above = 2131296262;
        /**
         * action0, actionBoard and action_bar show the ordering rule: '0' (48) is below 'B' (66),
         * which is below '_' (95). They hold 2131296263, 2131296264 and 2131296265 in that order.
         */
        public static final int action0 = 2131296263;
        public static final int actionBoard = 2131296264;
        public static final int action_bar = 2131296265;
        public static final int action_bar_activity_content = 2131296266;
        public static final int action_bar_container = 2131296267;
        public static final int action_bar_root = 2131296268;
        public static final int action_bar_spinner = 2131296269;
        public static final int action_bar_subtitle = 2131296270;
        public static final int action_bar_title = 2131296271;
        public static final int action_context_bar = 2131296272;
        public static final int action_divider = 2131296273;
        public static final int action_menu_divider = 2131296274;
        public static final int action_menu_presenter = 2131296275;
        public static final int action_mode_bar = 2131296276;
        public static final int action_mode_bar_stub = 2131296277;
        public static final int action_mode_close_button = 2131296278;
        public static final int activity_chooser_view_content = 2131296279;
        public static final int ad_carousel = 2131296280;
        public static final int add_sub_lly = 2131296281;
        public static final int add_sub_tv = 2131296282;
        public static final int add_subscription_filte_lly = 2131296283;
        public static final int advanced_bottom_item_lly = 2131296284;
        public static final int advanced_filte_lly = 2131296285;
        public static final int advanced_search_counttv = 2131296286;
        /**
         * Uppercase 'T' (84) sorts before lowercase 'd' (100), so alertTitle at 2131296287
         * precedes the alertdialog_ run. That run follows by one from 2131296288 to
         * alertdialog_title_line at 2131296307.
         */
        public static final int alertTitle = 2131296287;
        public static final int alertdialog_body = 2131296288;
        public static final int alertdialog_body_content = 2131296289;
        public static final int alertdialog_body_edit = 2131296290;
        public static final int alertdialog_body_edit_rl = 2131296291;
        public static final int alertdialog_body_item = 2131296292;
        public static final int alertdialog_body_item_right = 2131296293;
        public static final int alertdialog_body_item_text = 2131296294;
        public static final int alertdialog_body_line = 2131296295;
        public static final int alertdialog_body_list = 2131296296;
        public static final int alertdialog_body_subcontent = 2131296297;
        public static final int alertdialog_body_subcontent_fl = 2131296298;
        public static final int alertdialog_body_unit = 2131296299;
        public static final int alertdialog_bottom = 2131296300;
        public static final int alertdialog_bottom_line = 2131296301;
        public static final int alertdialog_cancel = 2131296302;
        public static final int alertdialog_car = 2131296303;
        public static final int alertdialog_confirm = 2131296304;
        public static final int alertdialog_shop = 2131296305;
        public static final int alertdialog_title = 2131296306;
        public static final int alertdialog_title_line = 2131296307;
        public static final int alignBounds = 2131296308;
        public static final int alignMargins = 2131296309;
        public static final int all = 2131296310;
        public static final int always = 2131296311;
        public static final int amPm = 2131296312;
        public static final int appbar = 2131296313;
        public static final int auto_focus = 2131296314;
        public static final int basic = 2131296315;
        public static final int beginning = 2131296316;
        /**
         * The value jumps from beginning's 2131296316 to 2131296318, and no field holds
         * 2131296317.
         */
        public static final int bevel = 2131296318;
        public static final int biggestprice = 2131296319;
        public static final int blew = 2131296320;
        public static final int both = 2131296321;
        public static final int bottom = 2131296322;
        public static final int bottomLine = 2131296323;
        public static final int bottom_custom_seek_bar = 2131296324;
        public static final int bottom_line = 2131296325;
        public static final int brandLetter = 2131296326;
        public static final int brandListIcon = 2131296327;
        public static final int brandListLetter = 2131296328;
        public static final int brandListName = 2131296329;
        public static final int brandListbottomline = 2131296330;
        public static final int brandlist = 2131296331;
        public static final int brandmenu = 2131296332;
        public static final int brandsidebar = 2131296333;
        public static final int brightSpotParentLLy = 2131296334;
        public static final int brv_flawimgtype_num = 2131296335;
        public static final int brv_num = 2131296336;
        /**
         * Names starting with "bt" fall into three groups: a third letter in uppercase first, then
         * '_', then "btn". So btAdvancedFilter to btUnlimited hold 2131296337 to 2131296344,
         * bt_commit to bt_post_wishlist hold 2131296345 to 2131296349, and btnContect follows.
         */
        public static final int btAdvancedFilter = 2131296337;
        public static final int btCancel = 2131296338;
        public static final int btChooseCity = 2131296339;
        public static final int btEmptyMsgButton = 2131296340;
        public static final int btLastChoose = 2131296341;
        public static final int btManage = 2131296342;
        public static final int btTop = 2131296343;
        public static final int btUnlimited = 2131296344;
        public static final int bt_commit = 2131296345;
        public static final int bt_confirm = 2131296346;
        public static final int bt_confirm_cancel = 2131296347;
        public static final int bt_confirm_ok = 2131296348;
        public static final int bt_post_wishlist = 2131296349;
        /**
         * This field holds 2131296351, and no field holds 2131296350. Among the btn names, the
         * same uppercase-before-'_' rule puts btnWatchRelocationStandard (2131296355) before
         * btn_back (2131296356).
         */
        public static final int btnContect = 2131296351;
        public static final int btnFreePhone = 2131296352;
        public static final int btnWatchRelocationStandard = 2131296355;
        public static final int btn_back = 2131296356;
        /**
         * No field holds 2131296357 or 2131296358, which fall just before this field's 2131296359.
         * btn_right below skips again, to 2131296362.
         */
        public static final int btn_know_num = 2131296359;
        public static final int btn_right = 2131296362;
        /**
         * butt holds 2131296366, and no field holds 2131296363 to 2131296365.
         */
        public static final int butt = 2131296366;
        public static final int buttonHorizontalDivider = 2131296367;
        public static final int buttonPanel = 2131296368;
        public static final int buttonVerticalDivider = 2131296369;
        public static final int cancel = 2131296370;
        public static final int cancelButton = 2131296371;
        public static final int cancel_action = 2131296372;
        public static final int car_detail_layout = 2131296373;
        public static final int cardescribe = 2131296374;
        public static final int cardescriberl = 2131296375;
        public static final int carprice = 2131296376;
        public static final int carpriceanalyse = 2131296377;
        public static final int carpriceanalyseicon = 2131296378;
        public static final int cbChangeShowType = 2131296379;
        /**
         * center holds 2131296381. cbChangeShowType above is at 2131296379, and no field holds
         * 2131296380.
         */
        public static final int center = 2131296381;
        public static final int center_horizontal = 2131296382;
        public static final int center_vertical = 2131296383;
        public static final int chains = 2131296384;
        public static final int checkbox = 2131296385;
        public static final int checkinforl = 2131296386;
        public static final int checktext = 2131296387;
        public static final int chronometer = 2131296388;
        public static final int circle = 2131296389;
        public static final int classic = 2131296390;
        public static final int clip_horizontal = 2131296391;
        public static final int clip_vertical = 2131296392;
        public static final int cm = 2131296393;
        public static final int collapseActionView = 2131296394;
        public static final int color_filter_gridview = 2131296395;
        public static final int confirm = 2131296396;
        public static final int confirm_cancel = 2131296397;
        /**
         * contentPanel holds 2131296401, four above confirm_cancel's 2131296397, so no field holds
         * 2131296398 to 2131296400.
         */
        public static final int contentPanel = 2131296401;
        public static final int cp = 2131296402;
        public static final int current = 2131296403;
        public static final int currentcar = 2131296404;
        public static final int currentcaricon = 2131296405;
        public static final int currentreportcarpricerl = 2131296406;
        public static final int custom = 2131296407;
        public static final int customPanel = 2131296408;
        public static final int czsection = 2131296409;
        public static final int daohan = 2131296410;
        public static final int daohanroot = 2131296411;
        public static final int datePicker = 2131296412;
        public static final int day = 2131296413;
        public static final int decode = 2131296414;
        public static final int decode_failed = 2131296415;
        public static final int decode_succeeded = 2131296416;
        public static final int decor_content_parent = 2131296417;
        public static final int default_activity_button = 2131296418;
        public static final int deleteHistory = 2131296419;
        public static final int design_bottom_sheet = 2131296420;
        public static final int design_menu_item_action_area = 2131296421;
        public static final int design_menu_item_action_area_stub = 2131296422;
        public static final int design_menu_item_text = 2131296423;
        public static final int design_navigation_view = 2131296424;
        public static final int detail_top_root_view = 2131296425;
        public static final int details_recyclerview = 2131296426;
        public static final int disableHome = 2131296427;
        public static final int disabled = 2131296428;
        public static final int diver1 = 2131296429;
        public static final int diver2 = 2131296430;
        /**
         * edit_query at 2131296436 follows diver2 at 2131296430, leaving 2131296431 to 2131296435
         * without a field.
         */
        public static final int edit_query = 2131296436;
        public static final int emptyMsgView = 2131296437;
        public static final int empty_view = 2131296438;
        public static final int enable_time_tv = 2131296439;
        public static final int end = 2131296440;
        public static final int end_padder = 2131296441;
        public static final int engine_type = 2131296442;
        public static final int enterAlways = 2131296443;
        public static final int enterAlwaysCollapsed = 2131296444;
        /**
         * etSearchText holds 2131296450, after enterAlwaysCollapsed's 2131296444, so 2131296445 to
         * 2131296449 belong to no field.
         */
        public static final int etSearchText = 2131296450;
        public static final int et_erification_code = 2131296453;
        public static final int et_phone_num = 2131296455;
        public static final int etfreePhone = 2131296456;
        public static final int exListView = 2131296457;
        public static final int exitUntilCollapsed = 2131296458;
        public static final int expand = 2131296459;
        public static final int expand_activities_button = 2131296460;
        public static final int expanded_menu = 2131296461;
        /**
         * fill holds 2131296468, seven above expanded_menu's 2131296461.
         */
        public static final int fill = 2131296468;
        public static final int fill_horizontal = 2131296469;
        public static final int fill_vertical = 2131296470;
        /**
         * fixed holds 2131296487 and follows fill_vertical's 2131296470, so sixteen numbers,
         * 2131296471 to 2131296486, belong to no field.
         */
        public static final int fixed = 2131296487;
        public static final int fl = 2131296488;
        public static final int flCheckVideo = 2131296489;
        public static final int flCheckVideoSmall = 2131296490;
        public static final int flContainer = 2131296491;
        public static final int flContent = 2131296492;
        public static final int flPopu = 2131296493;
        public static final int flSameModeContent = 2131296494;
        public static final int fl_inner = 2131296495;
        public static final int flip = 2131296496;
        public static final int flowLayoutHistory = 2131296497;
        public static final int flowLayoutHotTip = 2131296498;
        public static final int footer_fragment_hot = 2131296502;
        public static final int fullscreen = 2131296505;
        public static final int gallery_video_Id = 2131296506;
        public static final int glServiceContent = 2131296507;
        public static final int gridview = 2131296508;
        public static final int gvBrandHost = 2131296512;
        public static final int gvCity = 2131296513;
        public static final int gvPicList = 2131296514;
        public static final int gvPrice = 2131296515;
        public static final int gv_MaintenanceReport = 2131296516;
        public static final int gv_car_model = 2131296517;
        public static final int gvpVehicleDetails = 2131296518;
        public static final int gvpVehicleDetails_layout = 2131296519;
        public static final int header_time_tv = 2131296520;
        public static final int hhline = 2131296521;
        public static final int home = 2131296525;
        public static final int homeAsUp = 2131296526;
        public static final int horizonscrollview = 2131296527;
        public static final int horizontal = 2131296528;
        public static final int hot_brand_icon = 2131296529;
        public static final int hot_brand_name = 2131296530;
        public static final int hour = 2131296531;
        public static final int icon = 2131296532;
        public static final int id_menu = 2131296534;
        public static final int ifRoom = 2131296535;
        public static final int imVideoIconVehicleDetail = 2131296536;
        public static final int image = 2131296537;
        public static final int image1 = 2131296538;
        public static final int image2 = 2131296539;
        public static final int image_back = 2131296540;
        public static final int image_item = 2131296541;
        public static final int imgArrow = 2131296542;
        public static final int imgBtBack = 2131296543;
        public static final int imgBtInvisible = 2131296544;
        /**
         * This blank final is set to 2131296545 in the static block, between imgBtInvisible's
         * 2131296544 and imgDirectPurchase's 2131296546. Because it is not a constant variable, a
         * switch over view numbers has to test it with an if rather than a case label.
         */
        public static final int imgDelete;
        public static final int imgDirectPurchase = 2131296546;
        public static final int imgKeyItem = 2131296547;
        public static final int imgMasterPic = 2131296548;
        public static final int imgPlay = 2131296549;
        public static final int imgRefreshing = 2131296550;
        /**
         * img_empty holds 2131296556, six above imgRefreshing's 2131296550. The uppercase-initial
         * img names come before the img_ names.
         */
        public static final int img_empty = 2131296556;
        public static final int img_share = 2131296559;
        public static final int imgcontent = 2131296560;
        public static final int info = 2131296561;
        public static final int item_touch_helper_previous_elevation = 2131296563;
        /**
         * The bare name iv, at 2131296564, precedes each longer name that starts with "iv".
         * ivAgeLow follows at 2131296566, leaving 2131296565 unheld.
         */
        public static final int iv = 2131296564;
        public static final int ivAgeLow = 2131296566;
        public static final int ivAnim = 2131296567;
        public static final int ivBrand = 2131296569;
        public static final int ivBrandIcom = 2131296570;
        public static final int ivCameraIcon = 2131296572;
        public static final int ivChildItem = 2131296576;
        public static final int ivClear = 2131296577;
        public static final int ivCompare = 2131296578;
        public static final int ivDefault = 2131296579;
        public static final int ivDelete = 2131296580;
        public static final int ivDialogClose = 2131296581;
        public static final int ivEmptyMsgIcon = 2131296583;
        public static final int ivExclusive = 2131296584;
        public static final int ivExpand = 2131296585;
        public static final int ivGeRen = 2131296587;
        public static final int ivGeRen2 = 2131296588;
        public static final int ivHalfPriceTag = 2131296589;
        public static final int ivHalfPriceTag2 = 2131296590;
        public static final int ivIndex = 2131296593;
        public static final int ivItemIcom = 2131296594;
        public static final int ivItemPic = 2131296595;
        public static final int ivItemPic2 = 2131296596;
        public static final int ivJiantou = 2131296597;
        public static final int ivKmLow = 2131296598;
        public static final int ivLD = 2131296599;
        public static final int ivLeftIcon = 2131296600;
        public static final int ivLocation = 2131296601;
        public static final int ivLogo = 2131296602;
        public static final int ivMortgage = 2131296603;
        public static final int ivNearestDistance = 2131296604;
        public static final int ivNewArrival = 2131296605;
        public static final int ivNewArrival2 = 2131296606;
        public static final int ivNewCar = 2131296607;
        public static final int ivNoBargainTag = 2131296608;
        public static final int ivNoBargainTag2 = 2131296609;
        public static final int ivPotProtectProject = 2131296610;
        public static final int ivPrice = 2131296611;
        public static final int ivPriceHight = 2131296612;
        public static final int ivPriceLow = 2131296613;
        public static final int ivPublishTimeNew = 2131296614;
        public static final int ivPurchaseArrow = 2131296615;
        public static final int ivPurchaseArrow2 = 2131296616;
        public static final int ivQualityIcon = 2131296617;
        public static final int ivQualitytypeBgLogo = 2131296618;
        public static final int ivQualitytypeLogo = 2131296619;
        public static final int ivRightDangAnJinRu = 2131296622;
        public static final int ivRightDangAnJinRu2 = 2131296623;
        public static final int ivSameClassLine = 2131296624;
        public static final int ivSamePriceLine = 2131296625;
        public static final int ivSearchIcon = 2131296627;
        public static final int ivSelected = 2131296628;
        public static final int ivSeriePic = 2131296629;
        public static final int ivSeriesIcom = 2131296630;
        public static final int ivShare = 2131296631;
        public static final int ivShouCang = 2131296632;
        public static final int ivSort = 2131296633;
        public static final int ivTag = 2131296634;
        public static final int ivUxin = 2131296638;
        public static final int ivUxin2 = 2131296639;
        public static final int ivVehicleDetailsIcon1 = 2131296640;
        public static final int ivVehicleDetailsIcon2 = 2131296641;
        public static final int ivVehicleDetailsIcon3 = 2131296642;
        public static final int ivVehicleDetailsIcon4 = 2131296643;
        public static final int ivVehicleDetailsIcon5 = 2131296644;
        public static final int ivVehicleDetailsIcon7 = 2131296645;
        public static final int ivVehicleDetailsIcon9 = 2131296646;
        public static final int ivVehicleDetailsMap = 2131296647;
        public static final int ivVehicleDetailsTop = 2131296648;
        public static final int ivVehicleGallery = 2131296649;
        public static final int ivVideoBg = 2131296650;
        public static final int ivWarrantLogo = 2131296651;
        public static final int ivYuan = 2131296652;
        public static final int ivYuan2 = 2131296653;
        public static final int ivZhiGouTag = 2131296654;
        public static final int ivZhiGouTag2 = 2131296655;
        /**
         * '_' (95) sits above 'Z' (90) but below 'a' (97). So iv_MaintenanceReportIcon comes after
         * ivZhiGouTag2, and because 'M' (77) is below 'a', it comes before iv_ad. Its value,
         * 2131296656, lies between ivZhiGouTag2's 2131296655 and iv_ad's 2131296658.
         */
        public static final int iv_MaintenanceReportIcon = 2131296656;
        public static final int iv_ad = 2131296658;
        public static final int iv_article_picture_one = 2131296659;
        public static final int iv_article_picture_three = 2131296660;
        public static final int iv_article_picture_two = 2131296661;
        public static final int iv_banner = 2131296662;
        public static final int iv_cancle = 2131296663;
        public static final int iv_car_covering_bg = 2131296664;
        public static final int iv_car_img = 2131296665;
        public static final int iv_carpriceanalysearrow = 2131296666;
        public static final int iv_check = 2131296667;
        public static final int iv_compare_car_delete_left = 2131296668;
        public static final int iv_compare_car_delete_right = 2131296669;
        public static final int iv_compare_car_left = 2131296670;
        public static final int iv_compare_car_right = 2131296671;
        public static final int iv_filter = 2131296673;
        public static final int iv_flawimg_left = 2131296674;
        public static final int iv_flawimg_right = 2131296675;
        public static final int iv_flawimg_str = 2131296676;
        public static final int iv_flawimg_total = 2131296677;
        public static final int iv_icon = 2131296678;
        public static final int iv_left_err_icon = 2131296679;
        public static final int iv_maintenance_error = 2131296680;
        public static final int iv_maintenance_icon = 2131296681;
        public static final int iv_maintenance_right = 2131296682;
        public static final int iv_newcar_icon = 2131296683;
        public static final int iv_newcar_logo = 2131296684;
        public static final int iv_picture = 2131296685;
        public static final int iv_report_finish = 2131296686;
        public static final int iv_shadow = 2131296687;
        public static final int iv_titlebarline = 2131296688;
        public static final int iv_vip = 2131296689;
        public static final int iv_yx_authentication = 2131296690;
        /**
         * ivvideoTag, at 2131296691, comes after iv_yx_authentication (2131296690) because
         * lowercase 'v' (118) is above '_' (95).
         */
        public static final int ivvideoTag = 2131296691;
        public static final int ivyichengpayTag = 2131296692;
        public static final int ivyichengpayTag2 = 2131296693;
        public static final int layout_article_pictures = 2131296695;
        public static final int layout_big_picture = 2131296696;
        public static final int layout_text_with_one_picture = 2131296697;
        public static final int layout_text_with_three_picture = 2131296698;
        public static final int lease_date_ll = 2131296699;
        public static final int left = 2131296700;
        public static final int light = 2131296701;
        public static final int linLayBrand = 2131296702;
        public static final int linLayItemLayout = 2131296703;
        public static final int linLayPrice = 2131296704;
        public static final int linLaySort = 2131296705;
        public static final int linLayVehicleDetailsReport = 2131296706;
        public static final int line1 = 2131296707;
        public static final int line3 = 2131296708;
        public static final int lineBottom = 2131296709;
        public static final int lineTop = 2131296710;
        public static final int line_01 = 2131296711;
        public static final int line_02 = 2131296712;
        public static final int line_03 = 2131296713;
        public static final int line_04 = 2131296714;
        public static final int line_05 = 2131296715;
        public static final int line_06 = 2131296716;
        public static final int linearLayout = 2131296717;
        public static final int linerl = 2131296718;
        public static final int listMode = 2131296720;
        public static final int listView = 2131296721;
        public static final int list_item = 2131296722;
        public static final int ll = 2131296723;
        public static final int llActivateProject = 2131296725;
        public static final int llAdvantage_lists = 2131296726;
        public static final int llAdverMore = 2131296727;
        public static final int llBottom = 2131296728;
        public static final int llBrand2 = 2131296729;
        public static final int llChangeStyle = 2131296730;
        public static final int llCheckResult = 2131296731;
        public static final int llCountryType = 2131296732;
        public static final int llD = 2131296733;
        public static final int llData = 2131296734;
        public static final int llDirectPurchase = 2131296735;
        public static final int llDisplacement = 2131296736;
        public static final int llEmpty = 2131296737;
        public static final int llError = 2131296739;
        public static final int llFactoryWarrantyReport = 2131296740;
        public static final int llFldCountryShow = 2131296741;
        public static final int llIndex = 2131296743;
        public static final int llItemDouble = 2131296744;
        public static final int llItemDouble2 = 2131296745;
        public static final int llMain = 2131296746;
        public static final int llMerchantQualityContainer = 2131296747;
        public static final int llMerchantWarrantyReport = 2131296748;
        public static final int llNoData = 2131296749;
        public static final int llNoNet = 2131296750;
        public static final int llPersonalDetail = 2131296751;
        public static final int llPic = 2131296753;
        public static final int llPrice = 2131296754;
        public static final int llReturnCarDetails = 2131296756;
        public static final int llRoot = 2131296757;
        public static final int llSeriesHeader = 2131296760;
        /**
         * This blank final is set to 2131296761 in the static block, between llSeriesHeader's
         * 2131296760 and llShadow's 2131296762. Each read is a runtime field access, not an
         * inlined constant.
         */
        public static final int llService;
        public static final int llShadow = 2131296762;
        public static final int llShopDetail = 2131296763;
        public static final int llShouCang = 2131296764;
        public static final int llTestReportItemShow = 2131296766;
        public static final int llTopAdv = 2131296767;
        public static final int llTotal = 2131296768;
        public static final int llVS2 = 2131296770;
        public static final int llVehicleArchive = 2131296771;
        public static final int llVehicleDetailBottom = 2131296772;
        public static final int llVehicleDetailPrice = 2131296773;
        public static final int llVehicleDetailsDisplacement = 2131296774;
        public static final int llVehicleDetailsMaintainRecord = 2131296775;
        public static final int llVehicleDetailsPics = 2131296776;
        public static final int llVehicleDetailsPublishDate = 2131296777;
        public static final int llWatchCarLocation = 2131296778;
        public static final int ll_GearBox = 2131296779;
        public static final int ll_MaintenanceReport = 2131296780;
        public static final int ll_car_flaw = 2131296783;
        public static final int ll_car_lacquer = 2131296784;
        public static final int ll_check_detail = 2131296786;
        public static final int ll_config_spot = 2131296787;
        public static final int ll_content = 2131296788;
        public static final int ll_detail_tab = 2131296789;
        public static final int ll_emission = 2131296791;
        public static final int ll_erification_code = 2131296792;
        public static final int ll_extra_num = 2131296793;
        public static final int ll_foot = 2131296794;
        public static final int ll_half_advertising = 2131296795;
        public static final int ll_image_layout = 2131296797;
        public static final int ll_item_look = 2131296799;
        public static final int ll_key = 2131296800;
        public static final int ll_multi_control = 2131296804;
        public static final int ll_normal_screen = 2131296805;
        public static final int ll_ov = 2131296806;
        public static final int ll_phone_num = 2131296809;
        public static final int ll_pic = 2131296810;
        public static final int ll_popup_sort = 2131296811;
        public static final int ll_price = 2131296812;
        public static final int ll_same_mode = 2131296815;
        public static final int ll_search = 2131296816;
        public static final int ll_search_recommend = 2131296817;
        public static final int ll_similar_series = 2131296818;
        public static final int ll_sortbar = 2131296819;
        public static final int ll_tab = 2131296820;
        public static final int ll_title = 2131296821;
        public static final int ll_top = 2131296822;
        public static final int llcarpriceanalyse = 2131296823;
        public static final int llpopup = 2131296824;
        public static final int loading = 2131296825;
        public static final int lowestprice = 2131296826;
        public static final int lvAdvanceFilterMenu = 2131296827;
        public static final int lvBody = 2131296828;
        public static final int lvCarModel = 2131296829;
        public static final int lvCategory = 2131296830;
        public static final int lvCityList = 2131296831;
        public static final int lvCommonBrand = 2131296832;
        public static final int lvSameModeAndSameCar = 2131296833;
        public static final int lvSerie = 2131296834;
        public static final int lvSubcity = 2131296835;
        public static final int lvTips = 2131296836;
        public static final int lvVehicleParams = 2131296837;
        public static final int lv_MaintenanceReport = 2131296838;
        public static final int lv_flaws = 2131296839;
        public static final int manualOnly = 2131296840;
        public static final int market_uiswitch = 2131296841;
        public static final int media_actions = 2131296842;
        public static final int message = 2131296843;
        public static final int middle = 2131296844;
        public static final int mini = 2131296845;
        public static final int minute = 2131296846;
        public static final int miter = 2131296847;
        public static final int month = 2131296848;
        public static final int msvAdvance = 2131296849;
        public static final int multi = 2131296850;
        public static final int multiply = 2131296851;
        public static final int mysub_content_headid = 2131296852;
        public static final int name = 2131296853;
        public static final int navigation_header_container = 2131296854;
        public static final int never = 2131296855;
        public static final int none = 2131296856;
        public static final int normal = 2131296857;
        public static final int normal_screen = 2131296858;
        /**
         * okButton holds 2131296863, five above normal_screen's 2131296858.
         */
        public static final int okButton = 2131296863;
        public static final int one_vehicletypeLLy = 2131296864;
        public static final int otherinfo = 2131296865;
        public static final int packed = 2131296866;
        public static final int parallax = 2131296867;
        public static final int parent = 2131296868;
        public static final int parentPanel = 2131296869;
        public static final int payhalf_rl = 2131296870;
        public static final int pb = 2131296871;
        public static final int picListView = 2131296872;
        public static final int pic_category_tab = 2131296873;
        public static final int pic_desc = 2131296874;
        public static final int pic_listview = 2131296875;
        public static final int pic_title_root = 2131296876;
        public static final int pickers = 2131296877;
        public static final int pin = 2131296878;
        public static final int pop_price_up = 2131296879;
        public static final int pos = 2131296880;
        public static final int price = 2131296881;
        public static final int pricelevel1 = 2131296884;
        public static final int pricelevel2 = 2131296885;
        public static final int pricelevel3 = 2131296886;
        public static final int pricelevel4 = 2131296887;
        public static final int pricelevel5 = 2131296888;
        public static final int pricelevel6 = 2131296889;
        public static final int pricelevelrl = 2131296890;
        public static final int pricelinerl = 2131296891;
        public static final int probar = 2131296892;
        /**
         * progress_circular holds 2131296894, and no field holds 2131296893, the number after
         * probar.
         */
        public static final int progress_circular = 2131296894;
        public static final int progress_horizontal = 2131296895;
        public static final int ptrDealerListView = 2131296896;
        public static final int ptrListViewMarket = 2131296897;
        public static final int ptrRecyclerView = 2131296898;
        public static final int pullDownFromTop = 2131296899;
        public static final int pullFromEnd = 2131296900;
        public static final int pullFromStart = 2131296901;
        public static final int pullUpFromBottom = 2131296902;
        public static final int pull_to_refresh_image = 2131296903;
        public static final int pull_to_refresh_progress = 2131296904;
        public static final int pull_to_refresh_sub_text = 2131296905;
        public static final int pull_to_refresh_text = 2131296906;
        public static final int pull_to_refresh_updated_at = 2131296907;
        public static final int quit = 2131296909;
        public static final int radio = 2131296910;
        public static final int rbDeler = 2131296911;
        public static final int rbLocal = 2131296912;
        public static final int rbLocal1 = 2131296913;
        public static final int rb_Gearbox = 2131296914;
        public static final int rb_appearance = 2131296915;
        public static final int rb_collection = 2131296916;
        public static final int rb_construction = 2131296917;
        public static final int rb_emission_standard1 = 2131296918;
        public static final int rb_emission_standard2 = 2131296919;
        public static final int rb_emission_standard3 = 2131296920;
        public static final int rb_emission_unlimited = 2131296921;
        public static final int rb_gearbox = 2131296922;
        public static final int rb_gearbox_standard1 = 2131296923;
        public static final int rb_gearbox_standard2 = 2131296924;
        public static final int rb_gearbox_unlimited = 2131296925;
        public static final int rb_history = 2131296926;
        public static final int rb_hotcar0 = 2131296927;
        public static final int rb_hotcar1 = 2131296928;
        public static final int rb_lacquer_appearance = 2131296929;
        public static final int rb_lacquer_construction = 2131296930;
        public static final int rb_output_volume = 2131296931;
        public static final int rb_trim = 2131296932;
        public static final int recentdonerecordtitle = 2131296933;
        public static final int recycle_ov = 2131296934;
        public static final int recyclerView = 2131296937;
        public static final int relLayRoot = 2131296940;
        public static final int relLayTopSearchBar = 2131296941;
        public static final int relLayVehicleDetailStores = 2131296942;
        public static final int relativeAgeLow = 2131296943;
        public static final int relativeDefault = 2131296944;
        public static final int relativeKmLow = 2131296945;
        public static final int relativePriceHight = 2131296946;
        public static final int relativePriceLow = 2131296947;
        public static final int report_note_container = 2131296948;
        public static final int reportpriceisrational = 2131296949;
        public static final int reserveMainLLy = 2131296950;
        public static final int reserveOkBtn = 2131296951;
        public static final int reserve_btTop = 2131296952;
        public static final int reserve_delect_iv = 2131296953;
        public static final int reserve_phone_tv = 2131296954;
        public static final int reserve_time_gv = 2131296955;
        public static final int reserve_time_tv = 2131296956;
        public static final int reserve_vg = 2131296957;
        public static final int reserved_date_four_tv = 2131296958;
        public static final int reserved_date_one_tv = 2131296959;
        public static final int reserved_date_three_tv = 2131296960;
        public static final int reserved_date_two_tv = 2131296961;
        public static final int reserved_day_four_lly = 2131296962;
        public static final int reserved_day_four_tv = 2131296963;
        public static final int reserved_day_one_lly = 2131296964;
        public static final int reserved_day_one_tv = 2131296965;
        public static final int reserved_day_three_lly = 2131296966;
        public static final int reserved_day_three_tv = 2131296967;
        public static final int reserved_day_two_lly = 2131296968;
        public static final int reserved_day_two_tv = 2131296969;
        public static final int resetinfo = 2131296970;
        public static final int resetinfo_lly = 2131296971;
        public static final int restart_preview = 2131296972;
        public static final int retry = 2131296973;
        public static final int rg_filter = 2131296975;
        public static final int rg_home_tab = 2131296976;
        public static final int right = 2131296977;
        public static final int rlBargin = 2131296981;
        public static final int rlCarAssistantDetails = 2131296982;
        public static final int rlCheckMaster = 2131296983;
        public static final int rlComment = 2131296984;
        public static final int rlContent = 2131296985;
        public static final int rlDealerEvalution = 2131296986;
        public static final int rlDescr = 2131296987;
        public static final int rlDialog = 2131296988;
        public static final int rlDianHua = 2131296989;
        public static final int rlInsurance = 2131296991;
        public static final int rlLeft = 2131296992;
        public static final int rlLiaoTian = 2131296993;
        public static final int rlLiaoTianVS = 2131296994;
        public static final int rlMaintenanceDetailed = 2131296995;
        public static final int rlMerchantLogoWithName = 2131296996;
        public static final int rlMid1 = 2131296997;
        public static final int rlMid2 = 2131296998;
        /**
         * rlMoreParams holds 2131297000. rlMid2 is at 2131296998, so no field holds 2131296999.
         */
        public static final int rlMoreParams = 2131297000;
        public static final int rlNearestDistance = 2131297001;
        public static final int rlProvinceDialog = 2131297003;
        public static final int rlPublishTimeNew = 2131297004;
        public static final int rlPurchaseMore = 2131297005;
        public static final int rlQualitytypeLogo = 2131297006;
        public static final int rlRoot = 2131297007;
        public static final int rlTabPass = 2131297011;
        public static final int rlTabRefuse = 2131297012;
        public static final int rlTabSameClass = 2131297013;
        public static final int rlTabSamePrice = 2131297014;
        public static final int rlTextRegion = 2131297015;
        public static final int rlTitle = 2131297016;
        public static final int rlVechileTop = 2131297018;
        public static final int rlVehicleDetailHalfPrice = 2131297019;
        public static final int rlVehicleDetailPrice = 2131297020;
        public static final int rlVehicleDetails = 2131297021;
        public static final int rlVehicleDetailsPics = 2131297022;
        public static final int rlVehicleDetailsPurchase = 2131297023;
        public static final int rlVehicleDetailsTop = 2131297024;
        public static final int rl_Maintenance_Detailed = 2131297028;
        public static final int rl_add_point = 2131297029;
        public static final int rl_carbody = 2131297030;
        public static final int rl_carcovering = 2131297031;
        public static final int rl_compare = 2131297032;
        public static final int rl_compare_cars = 2131297033;
        public static final int rl_container = 2131297034;
        public static final int rl_detail_tab_car = 2131297035;
        public static final int rl_detectionbody = 2131297036;
        public static final int rl_flawimgview = 2131297038;
        public static final int rl_flawtitle = 2131297039;
        public static final int rl_head = 2131297040;
        public static final int rl_location_content = 2131297041;
        public static final int rl_location_title = 2131297042;
        public static final int rl_mediacontrol_root = 2131297043;
        public static final int rl_newCar_Item = 2131297044;
        public static final int rl_normal_screen = 2131297045;
        public static final int rl_reservedilaog = 2131297046;
        public static final int rl_root_warrant_report = 2131297047;
        public static final int rl_small_screen = 2131297048;
        public static final int rl_title = 2131297049;
        public static final int rl_title_bg = 2131297050;
        public static final int rl_vehicle_empty = 2131297051;
        public static final int rl_vehicle_source_status = 2131297052;
        public static final int root = 2131297053;
        public static final int rootLine = 2131297054;
        public static final int root_left = 2131297056;
        public static final int root_right = 2131297057;
        public static final int root_view = 2131297058;
        public static final int rootll = 2131297059;
        public static final int rotate = 2131297060;
        public static final int round = 2131297061;
        public static final int rsbJiaGe = 2131297062;
        public static final int rsbLiCheng = 2131297063;
        public static final int rsbPaiLiang = 2131297064;
        public static final int rsbVehicleAge = 2131297065;
        /**
         * rv holds 2131297066, and the rv-prefixed names follow by one except between rvCity
         * (2131297068) and rvSerie (2131297070).
         */
        public static final int rv = 2131297066;
        public static final int rvBrand = 2131297067;
        public static final int rvCity = 2131297068;
        public static final int rvSerie = 2131297070;
        public static final int samecitybiggest = 2131297076;
        public static final int samecitylowest = 2131297077;
        public static final int sbListUserCar = 2131297078;
        public static final int scale = 2131297079;
        public static final int screen = 2131297080;
        public static final int scroll = 2131297081;
        public static final int scrollIndicatorDown = 2131297082;
        public static final int scrollIndicatorUp = 2131297083;
        public static final int scrollView = 2131297084;
        public static final int scroll_view = 2131297085;
        public static final int scrollable = 2131297086;
        public static final int scrollview = 2131297087;
        public static final int search_badge = 2131297088;
        public static final int search_bar = 2131297089;
        public static final int search_button = 2131297090;
        public static final int search_close_btn = 2131297091;
        public static final int search_edit_frame = 2131297092;
        public static final int search_go_btn = 2131297093;
        public static final int search_mag_icon = 2131297094;
        public static final int search_plate = 2131297095;
        public static final int search_src_text = 2131297096;
        public static final int search_voice_btn = 2131297097;
        public static final int section01 = 2131297098;
        public static final int section01rl = 2131297099;
        public static final int section02 = 2131297100;
        public static final int section02rl = 2131297101;
        public static final int section03 = 2131297102;
        public static final int section03rl = 2131297103;
        public static final int section1line = 2131297104;
        public static final int section2line = 2131297105;
        public static final int section3line = 2131297106;
        public static final int select_dialog_listview = 2131297108;
        public static final int seri_brand = 2131297109;
        public static final int seri_brand_icon = 2131297110;
        public static final int seri_brand_name = 2131297111;
        public static final int seri_list = 2131297112;
        public static final int seri_shadow = 2131297113;
        public static final int seriesDevider = 2131297114;
        public static final int shortcut = 2131297117;
        public static final int showCustom = 2131297120;
        public static final int showHome = 2131297121;
        public static final int showTitle = 2131297122;
        public static final int showtip = 2131297123;
        public static final int sidebar = 2131297124;
        public static final int similarcarseries = 2131297125;
        public static final int similarcarseriesicon = 2131297126;
        public static final int similarcartype = 2131297127;
        public static final int single = 2131297129;
        public static final int slidingTabLayout = 2131297130;
        public static final int small_screen_dismiss = 2131297131;
        public static final int small_video = 2131297132;
        public static final int snackbar_action = 2131297133;
        public static final int snackbar_text = 2131297134;
        public static final int snap = 2131297135;
        public static final int sortlly = 2131297140;
        public static final int spacer = 2131297141;
        public static final int split_action_bar = 2131297142;
        public static final int spread = 2131297143;
        public static final int spread_inside = 2131297144;
        public static final int square = 2131297145;
        public static final int src_atop = 2131297146;
        public static final int src_in = 2131297147;
        public static final int src_over = 2131297148;
        public static final int start = 2131297149;
        public static final int start_center = 2131297150;
        public static final int status = 2131297152;
        public static final int status_bar_latest_event_content = 2131297153;
        public static final int stroke = 2131297154;
        public static final int submit_area = 2131297155;
        public static final int svData = 2131297157;
        public static final int svIndex = 2131297159;
        public static final int swipe_load_more_footer = 2131297166;
        public static final int swipe_refresh_header = 2131297167;
        public static final int swipe_target = 2131297168;
        public static final int tabMode = 2131297170;
        public static final int tabSameMode = 2131297171;
        public static final int tabText = 2131297172;
        /**
         * text holds 2131297174, text2 holds 2131297175 and textSpacerNoButtons holds 2131297176.
         * The bare name comes first, then the digit, then the uppercase letter, matching character
         * codes 50 and 83.
         */
        public static final int text = 2131297174;
        public static final int text2 = 2131297175;
        public static final int textSpacerNoButtons = 2131297176;
        public static final int time = 2131297177;
        public static final int time01 = 2131297178;
        public static final int time02 = 2131297179;
        public static final int time03 = 2131297180;
        public static final int timePicker = 2131297181;
        public static final int timePickerLayout = 2131297182;
        public static final int time_Header_lly = 2131297183;
        public static final int timeaxisrl = 2131297184;
        public static final int tip_gray = 2131297185;
        public static final int tip_red = 2131297186;
        /**
         * title holds 2131297189, and tip_red above is at 2131297186, so no field holds 2131297187
         * or 2131297188.
         */
        public static final int title = 2131297189;
        public static final int title_template = 2131297190;
        public static final int toast_title = 2131297191;
        public static final int top = 2131297193;
        public static final int topPanel = 2131297194;
        public static final int topbar_relative = 2131297195;
        public static final int total = 2131297196;
        public static final int totalitemcount = 2131297197;
        public static final int touch_outside = 2131297198;
        /**
         * The bare name tv, at 2131297199, comes before tv1 to tv7, which hold 2131297200 to
         * 2131297206. Digits (49 to 55) sort below the uppercase letters that start the
         * tvAccidentReason names.
         */
        public static final int tv = 2131297199;
        public static final int tv1 = 2131297200;
        public static final int tv2 = 2131297201;
        public static final int tv3 = 2131297202;
        public static final int tv4 = 2131297203;
        public static final int tv5 = 2131297204;
        public static final int tv6 = 2131297205;
        public static final int tv7 = 2131297206;
        public static final int tvAccidentReason = 2131297207;
        public static final int tvAccidentReasonTitle = 2131297208;
        public static final int tvActivateProject = 2131297209;
        public static final int tvAge = 2131297211;
        public static final int tvAge2 = 2131297212;
        public static final int tvAgeLow = 2131297213;
        public static final int tvApply = 2131297214;
        public static final int tvAskPrice = 2131297218;
        public static final int tvBargin = 2131297219;
        public static final int tvBrand = 2131297223;
        public static final int tvBrandName = 2131297224;
        public static final int tvBrandname = 2131297225;
        public static final int tvCarAge = 2131297229;
        public static final int tvCarCheckCount = 2131297230;
        public static final int tvCarCheckStatus = 2131297231;
        public static final int tvCarCity = 2131297232;
        public static final int tvCarConsult = 2131297233;
        public static final int tvCarName = 2131297234;
        public static final int tvCarStatus = 2131297235;
        public static final int tvCarWholeName = 2131297236;
        public static final int tvCarWholeName2 = 2131297237;
        public static final int tvCenter = 2131297238;
        public static final int tvCheckAll = 2131297239;
        public static final int tvCheckDatetime = 2131297240;
        public static final int tvCheckDetailsMaintains = 2131297241;
        public static final int tvCheckResult = 2131297242;
        public static final int tvChoosen = 2131297243;
        public static final int tvCityName = 2131297245;
        public static final int tvCityname = 2131297246;
        public static final int tvColorItem = 2131297247;
        public static final int tvComment = 2131297248;
        public static final int tvCommission = 2131297249;
        public static final int tvCommissionRemark = 2131297250;
        public static final int tvCommit = 2131297251;
        public static final int tvConfigShine = 2131297252;
        public static final int tvCountBrand = 2131297255;
        public static final int tvCountSeries = 2131297256;
        public static final int tvCountryTypeSelected = 2131297257;
        public static final int tvCountySelected = 2131297258;
        public static final int tvDealTime = 2131297259;
        public static final int tvDealerEvalutionCount = 2131297260;
        public static final int tvDefault = 2131297261;
        public static final int tvDesc = 2131297262;
        public static final int tvDescription = 2131297263;
        public static final int tvDetailsInfo = 2131297264;
        public static final int tvDetectionResult = 2131297265;
        public static final int tvDialog = 2131297266;
        public static final int tvDialogMessage = 2131297267;
        public static final int tvDialogTitle = 2131297268;
        public static final int tvDirectPurchaseLogisticsInfo = 2131297269;
        public static final int tvDirectSearchResult = 2131297270;
        public static final int tvDirectStatusNull = 2131297271;
        public static final int tvDisplacementSelected = 2131297272;
        public static final int tvDownPayment = 2131297273;
        public static final int tvDownPrice = 2131297274;
        public static final int tvEmissionStandard = 2131297275;
        public static final int tvEmptyMsgTextBelow = 2131297277;
        public static final int tvEmptyMsgTextTop = 2131297278;
        public static final int tvFirstPrice = 2131297279;
        public static final int tvFldCountryShow = 2131297280;
        public static final int tvFuelTypeSelected = 2131297282;
        public static final int tvHalfPrice = 2131297284;
        public static final int tvHalfPrice2 = 2131297285;
        public static final int tvHot = 2131297286;
        public static final int tvIndex = 2131297287;
        public static final int tvInspectionDate = 2131297288;
        public static final int tvInsuranceDesc = 2131297289;
        public static final int tvInsureDate = 2131297290;
        public static final int tvIntroduction = 2131297291;
        public static final int tvItemName = 2131297292;
        public static final int tvItemProvince = 2131297293;
        public static final int tvItemSubcity = 2131297294;
        public static final int tvKeyItem = 2131297295;
        public static final int tvKmLow = 2131297296;
        public static final int tvLD = 2131297297;
        public static final int tvLabel = 2131297298;
        public static final int tvLeiBie = 2131297301;
        public static final int tvLiChengSelected = 2131297302;
        public static final int tvLiftOringeIndicator = 2131297303;
        public static final int tvLoadingDesc = 2131297305;
        public static final int tvLocationCityName = 2131297306;
        public static final int tvLogisticsFee = 2131297307;
        public static final int tvLogisticsFeeRemark = 2131297308;
        public static final int tvMasterLocation = 2131297310;
        public static final int tvMasterName = 2131297311;
        public static final int tvMasterRole = 2131297312;
        public static final int tvMerchant = 2131297313;
        public static final int tvMerchant2 = 2131297314;
        public static final int tvMerchantName = 2131297315;
        public static final int tvMessage1 = 2131297316;
        public static final int tvMileage = 2131297317;
        public static final int tvMileage2 = 2131297318;
        public static final int tvModel = 2131297319;
        public static final int tvModelname = 2131297320;
        public static final int tvMoreBrand = 2131297322;
        public static final int tvMovableCity = 2131297323;
        public static final int tvNearestDistance = 2131297325;
        public static final int tvNext = 2131297328;
        public static final int tvNoHistory = 2131297329;
        public static final int tvNoHot = 2131297330;
        public static final int tvOpen = 2131297332;
        public static final int tvPaiLiangSelected = 2131297333;
        public static final int tvParentNum = 2131297334;
        public static final int tvParentTitle = 2131297335;
        public static final int tvPersonalName = 2131297336;
        public static final int tvPhoneConsult = 2131297337;
        public static final int tvPicTypeName = 2131297338;
        public static final int tvPinPai = 2131297339;
        public static final int tvPinYin = 2131297340;
        public static final int tvPrice = 2131297341;
        public static final int tvPrice2 = 2131297342;
        public static final int tvPriceAll = 2131297343;
        public static final int tvPriceFilterItem = 2131297344;
        public static final int tvPriceHight = 2131297345;
        public static final int tvPriceLow = 2131297346;
        public static final int tvPriceSelected = 2131297347;
        public static final int tvPriceText = 2131297348;
        public static final int tvPricedv = 2131297349;
        public static final int tvProviderInfo = 2131297351;
        public static final int tvPublishTimeNew = 2131297352;
        public static final int tvQuality = 2131297353;
        public static final int tvQualityDesc = 2131297354;
        public static final int tvQualitytypeDesc = 2131297355;
        public static final int tvQuotation = 2131297356;
        public static final int tvQuotationRemark = 2131297357;
        public static final int tvRatingBarStore = 2131297358;
        public static final int tvRegistDate = 2131297360;
        public static final int tvReserveWatchCar = 2131297363;
        public static final int tvReset = 2131297364;
        public static final int tvRules = 2131297367;
        public static final int tvSearch = 2131297368;
        public static final int tvSearchHistory = 2131297369;
        public static final int tvSeatNumSelected = 2131297370;
        public static final int tvSellerDesc = 2131297372;
        public static final int tvSerieCounter = 2131297373;
        public static final int tvSerieName = 2131297374;
        public static final int tvSeriesname = 2131297376;
        public static final int tvService = 2131297377;
        public static final int tvServiceConsult = 2131297378;
        public static final int tvServiceIntroduction = 2131297379;
        public static final int tvServiceName = 2131297380;
        public static final int tvServiceNote = 2131297381;
        public static final int tvShouCang = 2131297382;
        public static final int tvSort = 2131297385;
        public static final int tvSortName = 2131297386;
        public static final int tvSourceTag = 2131297387;
        public static final int tvTabPass = 2131297390;
        public static final int tvTabRefuse = 2131297391;
        public static final int tvTabSameClass = 2131297392;
        public static final int tvTabSamePrice = 2131297393;
        public static final int tvTestDate = 2131297394;
        public static final int tvTestNum = 2131297395;
        public static final int tvTestReportItemName = 2131297396;
        public static final int tvTesterLevel = 2131297397;
        public static final int tvTesterName = 2131297398;
        public static final int tvText = 2131297399;
        public static final int tvText1 = 2131297400;
        public static final int tvText2 = 2131297401;
        /**
         * tvTitle holds 2131297404, and tvTotal below jumps to 2131297410, so no field holds
         * 2131297405 to 2131297409.
         */
        public static final int tvTitle = 2131297404;
        public static final int tvTotal = 2131297410;
        public static final int tvTotalNum = 2131297411;
        public static final int tvTransferFee = 2131297412;
        public static final int tvTransparentRank = 2131297413;
        public static final int tvUxinMoreDetail = 2131297418;
        public static final int tvVehicleAgeSelected = 2131297419;
        public static final int tvVehicleCount = 2131297420;
        public static final int tvVehicleDetailCityName = 2131297421;
        public static final int tvVehicleDetailsAddress = 2131297422;
        public static final int tvVehicleDetailsCarName = 2131297423;
        public static final int tvVehicleDetailsCartype = 2131297424;
        public static final int tvVehicleDetailsDealerName = 2131297425;
        public static final int tvVehicleDetailsDealerType = 2131297426;
        public static final int tvVehicleDetailsDisplacement = 2131297427;
        public static final int tvVehicleDetailsMaintainRecord = 2131297428;
        public static final int tvVehicleDetailsMileage = 2131297429;
        public static final int tvVehicleDetailsOnSale = 2131297430;
        public static final int tvVehicleDetailsPrice = 2131297431;
        public static final int tvVehicleDetailsPriceNew = 2131297432;
        public static final int tvVehicleDetailsPublishDate = 2131297433;
        public static final int tvVehicleDetailsPurchase = 2131297434;
        public static final int tvVehicleDetailsRegistDate = 2131297435;
        public static final int tvVehicleDetailsTop = 2131297436;
        public static final int tvVehicleDetailsTransferCount = 2131297437;
        public static final int tvVehicleGallery = 2131297438;
        public static final int tvVehicleLocation = 2131297439;
        public static final int tvWatchCarLocation = 2131297441;
        public static final int tvXiaJia = 2131297444;
        public static final int tvXiaJia2 = 2131297445;
        public static final int tvXiaJiaVehicleDetail = 2131297446;
        public static final int tvXunDiJia = 2131297447;
        public static final int tvYanSe = 2131297448;
        public static final int tvYiShou = 2131297451;
        public static final int tvYiShou2 = 2131297452;
        public static final int tvYiShouVehicleDetail = 2131297453;
        /**
         * tv_CarName holds 2131297457 and comes after tvYiShouVehicleDetail (2131297453), since
         * '_' (95) is above 'Y' (89). No field holds 2131297454 to 2131297456.
         */
        public static final int tv_CarName = 2131297457;
        public static final int tv_CarPrice = 2131297458;
        public static final int tv_CarWholeName = 2131297459;
        public static final int tv_MaintenanceSource = 2131297460;
        public static final int tv_article_title = 2131297464;
        public static final int tv_askprice = 2131297465;
        public static final int tv_car_checkauto = 2131297466;
        public static final int tv_car_price = 2131297468;
        public static final int tv_car_real_pic = 2131297469;
        public static final int tv_car_real_pic_num = 2131297470;
        public static final int tv_carconstruction = 2131297471;
        public static final int tv_carcoveringparts = 2131297472;
        public static final int tv_carname_str = 2131297473;
        public static final int tv_commit = 2131297475;
        public static final int tv_compare = 2131297476;
        public static final int tv_compare_car_name_left = 2131297477;
        public static final int tv_compare_car_name_right = 2131297478;
        public static final int tv_countdown = 2131297480;
        public static final int tv_desc = 2131297484;
        public static final int tv_desc_serie = 2131297485;
        public static final int tv_detail = 2131297486;
        public static final int tv_detail_tab_item = 2131297487;
        public static final int tv_emissions_standards = 2131297491;
        public static final int tv_empty = 2131297492;
        public static final int tv_err_count = 2131297493;
        public static final int tv_filter = 2131297494;
        public static final int tv_flaw_item_type = 2131297495;
        public static final int tv_foot = 2131297496;
        public static final int tv_gearbox = 2131297497;
        public static final int tv_get_erification_code = 2131297498;
        public static final int tv_help_seek_car = 2131297501;
        public static final int tv_hint = 2131297502;
        public static final int tv_item = 2131297505;
        public static final int tv_label = 2131297506;
        public static final int tv_leftcolon = 2131297507;
        public static final int tv_maintenance_hit = 2131297508;
        public static final int tv_maintenance_left_title = 2131297509;
        public static final int tv_maintenance_title = 2131297510;
        public static final int tv_messageinfo_str = 2131297511;
        public static final int tv_no_seek_car_str = 2131297519;
        public static final int tv_notify = 2131297523;
        public static final int tv_output_volume = 2131297527;
        public static final int tv_phone = 2131297529;
        public static final int tv_portion_abnormal = 2131297531;
        public static final int tv_quality_item_content = 2131297533;
        public static final int tv_query_time = 2131297534;
        public static final int tv_recommend_str = 2131297536;
        public static final int tv_recommend_value = 2131297537;
        public static final int tv_report_title = 2131297538;
        public static final int tv_rightcolon = 2131297539;
        public static final int tv_search = 2131297540;
        public static final int tv_search_value = 2131297541;
        public static final int tv_tel = 2131297544;
        public static final int tv_test_item_content = 2131297545;
        public static final int tv_tigongstr = 2131297546;
        /**
         * This blank final is set to 2131297547 in the static block. tv_tigongstr above is at
         * 2131297546 and tv_unsupport_c2b below is at 2131297549, so no field holds 2131297548.
         */
        public static final int tv_title;
        public static final int tv_unsupport_c2b = 2131297549;
        public static final int tv_user_nums = 2131297550;
        public static final int tv_vip = 2131297551;
        public static final int tv_warrant_title = 2131297552;
        public static final int tv_zhigou_info = 2131297553;
        /**
         * tvcarvehicle holds 2131297554, one above tv_zhigou_info. Lowercase 'c' (99) sorts above
         * '_' (95), so the all-lowercase tv names come after the tv_ run.
         */
        public static final int tvcarvehicle = 2131297554;
        public static final int tvcity = 2131297555;
        public static final int tvmonthlyprice = 2131297556;
        public static final int tvtag = 2131297557;
        public static final int type1rl = 2131297558;
        public static final int type2rl = 2131297559;
        public static final int uiLocalCarSwitch = 2131297560;
        /**
         * up holds 2131297575 and follows uiLocalCarSwitch's 2131297560, leaving fourteen numbers,
         * 2131297561 to 2131297574, without a field.
         */
        public static final int up = 2131297575;
        public static final int useLogo = 2131297576;
        /**
         * v1 holds 2131297577 and vCheck holds 2131297578; the digit sorts below uppercase
         * letters.
         */
        public static final int v1 = 2131297577;
        public static final int vCheck = 2131297578;
        public static final int vInsuranceTopLine = 2131297579;
        public static final int vLeftPlaceholder = 2131297580;
        public static final int vShadow = 2131297581;
        public static final int v_detail_tab_item_line = 2131297584;
        public static final int v_detail_tab_line = 2131297585;
        public static final int v_line = 2131297586;
        public static final int v_list_line = 2131297587;
        public static final int v_shadow = 2131297588;
        public static final int v_title_top = 2131297589;
        public static final int vehicletye_bottom_lly = 2131297590;
        public static final int vertical = 2131297591;
        public static final int vgAdvanceFilterMenu = 2131297592;
        public static final int vgBackground = 2131297593;
        public static final int vgChangeShowTypeLayout = 2131297594;
        public static final int vgContainer = 2131297595;
        public static final int vgContainerMenu = 2131297596;
        public static final int vgContent = 2131297597;
        public static final int vgCounty = 2131297598;
        public static final int vgFuelType = 2131297599;
        /**
         * vgIsMortgage holds 2131297603, four above vgFuelType's 2131297599, so no field holds
         * 2131297600 to 2131297602.
         */
        public static final int vgIsMortgage = 2131297603;
        public static final int vgItemLayout = 2131297604;
        public static final int vgItemTitle = 2131297605;
        public static final int vgJiaGe = 2131297606;
        public static final int vgLeiBie = 2131297607;
        public static final int vgLocalCar = 2131297608;
        public static final int vgNormallTextPanel = 2131297609;
        public static final int vgNormallTextPanel2 = 2131297610;
        public static final int vgPinPai = 2131297611;
        public static final int vgReportLayout = 2131297612;
        public static final int vgRoot = 2131297614;
        public static final int vgSearch = 2131297615;
        public static final int vgSeatNum = 2131297617;
        public static final int vgSerie = 2131297618;
        public static final int vgShadow = 2131297619;
        public static final int vgVehicleAge = 2131297620;
        public static final int vgYanSe = 2131297621;
        public static final int vgcity = 2131297622;
        public static final int videoll = 2131297623;
        public static final int videoplay = 2131297624;
        public static final int videoviewll = 2131297625;
        public static final int viewCenter = 2131297627;
        public static final int viewLine = 2131297630;
        public static final int viewLine2 = 2131297631;
        public static final int viewLineDivider = 2131297632;
        public static final int viewLinePass = 2131297633;
        public static final int viewLineRefuse = 2131297634;
        public static final int viewPager = 2131297635;
        public static final int view_fill = 2131297638;
        public static final int view_line = 2131297639;
        public static final int view_offset_helper = 2131297640;
        public static final int viewflawline = 2131297644;
        public static final int viewlinee = 2131297645;
        public static final int viewpager = 2131297646;
        public static final int viewpagerflawimg = 2131297647;
        public static final int vllVS2BottomLine = 2131297648;
        public static final int vpVehicleDetailsTop = 2131297651;
        public static final int vsSearchResultEmpty = 2131297653;
        public static final int warrant_item1 = 2131297656;
        public static final int warrant_item2 = 2131297657;
        public static final int warrant_item3 = 2131297658;
        public static final int warrant_item4 = 2131297659;
        public static final int webview = 2131297661;
        public static final int withText = 2131297666;
        public static final int wrap = 2131297667;
        public static final int wrap_content = 2131297668;
        public static final int xin_seek_bar = 2131297669;
        public static final int yc = 2131297670;
        public static final int year = 2131297671;
        public static final int yichenggou = 2131297672;
        /**
         * This is the largest ViewIds value, 2131297673. The next band, which starts at LayoutIds'
         * 2131427328, is far above it, so the two tables' values never meet.
         */
        public static final int zw = 2131297673;

        static {
            // _tv_sub_content gets 2131296260 here. Each of the five blank finals in ViewIds must
            // be assigned exactly once in this block, or the class does not compile. Among field
            // reads in ViewIds, only reads of these five run this block.
            _tv_sub_content = 2131296260;
            // _tv_sub_title gets 2131296261. Since no assignment here reads another field, these
            // lines can be reordered freely.
            _tv_sub_title = 2131296261;
            // imgDelete gets 2131296545, the number between imgBtInvisible and imgDirectPurchase.
            imgDelete = 2131296545;
            // llService gets 2131296761, one above llSeriesHeader's 2131296760.
            llService = 2131296761;
            // tv_title gets 2131297547, one above tv_tigongstr's 2131297546.
            tv_title = 2131297547;
        }
    }

    /**
     * LayoutIds holds a band from 2131427328 to 2131427744, between the other two tables. It uses
     * the same name ordering and has two blank finals, set in its static block.
     */
    public static final class LayoutIds {
        /**
         * This is the lowest LayoutIds value, 2131427328. The abc_ fields run by one to
         * abc_select_dialog_material at 2131427352, 25 values on 25 lines.
         */
        public static final int abc_action_bar_title_item = 2131427328;
        public static final int abc_action_bar_up_container = 2131427329;
        public static final int abc_action_bar_view_list_nav_layout = 2131427330;
        public static final int abc_action_menu_item_layout = 2131427331;
        public static final int abc_action_menu_layout = 2131427332;
        public static final int abc_action_mode_bar = 2131427333;
        public static final int abc_action_mode_close_item_material = 2131427334;
        public static final int abc_activity_chooser_view = 2131427335;
        public static final int abc_activity_chooser_view_list_item = 2131427336;
        public static final int abc_alert_dialog_button_bar_material = 2131427337;
        public static final int abc_alert_dialog_material = 2131427338;
        public static final int abc_dialog_title_material = 2131427339;
        public static final int abc_expanded_menu_layout = 2131427340;
        public static final int abc_list_menu_item_checkbox = 2131427341;
        public static final int abc_list_menu_item_icon = 2131427342;
        public static final int abc_list_menu_item_layout = 2131427343;
        public static final int abc_list_menu_item_radio = 2131427344;
        public static final int abc_popup_menu_item_layout = 2131427345;
        public static final int abc_screen_content_include = 2131427346;
        public static final int abc_screen_simple = 2131427347;
        public static final int abc_screen_simple_overlay_action_mode = 2131427348;
        public static final int abc_screen_toolbar = 2131427349;
        public static final int abc_search_dropdown_item_icons_2line = 2131427350;
        public static final int abc_search_view = 2131427351;
        public static final int abc_select_dialog_material = 2131427352;
        /**
         * This field holds 2131427354, and no field holds 2131427353.
         */
        public static final int activity_advanced_brand_filter_com = 2131427354;
        public static final int activity_advanced_color_filter = 2131427355;
        public static final int activity_advanced_filtes = 2131427356;
        public static final int activity_asking_price = 2131427358;
        public static final int activity_basefilter = 2131427359;
        public static final int activity_basepicpicker = 2131427360;
        public static final int activity_baseroot = 2131427361;
        public static final int activity_brandselect = 2131427362;
        public static final int activity_car_source_compare = 2131427365;
        public static final int activity_category_filter = 2131427366;
        public static final int activity_check_report = 2131427367;
        public static final int activity_checker_info = 2131427368;
        public static final int activity_choose_city_uxincar_com = 2131427369;
        /**
         * activity_newcar_webview holds 2131427377, eight above the field just before it at
         * 2131427369, so no field holds 2131427370 to 2131427376.
         */
        public static final int activity_newcar_webview = 2131427377;
        public static final int activity_price_analysis = 2131427378;
        public static final int activity_serie_filter_menu_com = 2131427380;
        public static final int activity_test_report_layout = 2131427384;
        public static final int activity_title = 2131427385;
        public static final int activity_used_search = 2131427386;
        public static final int activity_usedcar_gallery = 2131427387;
        public static final int activity_uxin_process_report_layout = 2131427388;
        public static final int activity_vechile_model_com = 2131427389;
        public static final int activity_vehicle_check_record = 2131427390;
        public static final int activity_vehicle_detail_recommend_title = 2131427391;
        public static final int activity_vehicle_details = 2131427392;
        public static final int activity_vehicle_details_foot = 2131427393;
        public static final int activity_vehicle_details_gallery = 2131427394;
        public static final int activity_vehicle_details_gallery_newcar = 2131427395;
        public static final int activity_vehicle_details_head = 2131427396;
        public static final int activity_vehicle_details_new = 2131427397;
        public static final int activity_vehicle_details_new_dialog = 2131427398;
        public static final int activity_vehicle_details_piclist = 2131427399;
        public static final int activity_vichle_empty = 2131427400;
        public static final int advanced_filtes_bottom_item = 2131427402;
        public static final int call_consult_dialog = 2131427404;
        public static final int car_mark_add_subscription = 2131427405;
        public static final int confirm_dialog = 2131427406;
        public static final int confirm_dialog_com = 2131427407;
        public static final int custom_tab = 2131427408;
        /**
         * d1 to d4 hold 2131427409 to 2131427412, and d6 holds 2131427413, one above d4. The digit
         * in a name therefore does not predict its value.
         */
        public static final int d1 = 2131427409;
        public static final int d2 = 2131427410;
        public static final int d3 = 2131427411;
        public static final int d4 = 2131427412;
        public static final int d6 = 2131427413;
        public static final int date_picker = 2131427414;
        public static final int design_bottom_sheet_dialog = 2131427415;
        public static final int design_layout_snackbar = 2131427416;
        public static final int design_layout_snackbar_include = 2131427417;
        public static final int design_layout_tab_icon = 2131427418;
        public static final int design_layout_tab_text = 2131427419;
        public static final int design_menu_item_action_area = 2131427420;
        public static final int design_navigation_item = 2131427421;
        public static final int design_navigation_item_header = 2131427422;
        public static final int design_navigation_item_separator = 2131427423;
        public static final int design_navigation_item_subheader = 2131427424;
        public static final int design_navigation_menu = 2131427425;
        public static final int design_navigation_menu_item = 2131427426;
        public static final int dialog_call_tip_miui = 2131427427;
        public static final int dialog_car_assistant = 2131427428;
        /**
         * This blank final is set to 2131427429 in the static block, between
         * dialog_car_assistant's 2131427428 and dialog_common's 2131427430. It cannot be a case
         * label, and reading it initializes LayoutIds.
         */
        public static final int dialog_car_pur_process;
        public static final int dialog_common = 2131427430;
        public static final int dialog_common_com = 2131427431;
        public static final int dialog_common_item = 2131427432;
        public static final int dialog_common_item_com = 2131427433;
        public static final int dialog_direct_purchase_price = 2131427434;
        public static final int dialog_list = 2131427435;
        public static final int dialog_subcity_listview = 2131427436;
        public static final int dialog_subcity_listview_com = 2131427437;
        public static final int filter_model_popwindow = 2131427438;
        public static final int filter_model_popwindow_com = 2131427439;
        public static final int footer_listview_city = 2131427441;
        public static final int footer_listview_city_com = 2131427442;
        public static final int fragment_date = 2131427443;
        public static final int fragment_history = 2131427445;
        public static final int fragment_market = 2131427447;
        public static final int fragment_time = 2131427450;
        public static final int fragment_tips = 2131427451;
        public static final int fragment_uxin_hot = 2131427452;
        public static final int free_phone_dialog = 2131427453;
        public static final int free_phone_dialog_transfer_warn = 2131427454;
        /**
         * help_seek_car_item_single holds 2131427457, three above
         * free_phone_dialog_transfer_warn's 2131427454.
         */
        public static final int help_seek_car_item_single = 2131427457;
        public static final int helper_advancefilter = 2131427458;
        public static final int helper_brand = 2131427459;
        public static final int helper_city = 2131427460;
        public static final int helper_model = 2131427461;
        public static final int helper_picpicker = 2131427462;
        public static final int include_activity_check_report_item = 2131427464;
        public static final int include_activity_check_report_second_item = 2131427465;
        public static final int include_activity_check_report_title = 2131427466;
        public static final int include_activity_check_report_video = 2131427467;
        public static final int include_activity_detail_bottom = 2131427468;
        public static final int include_activity_detail_bright_spot = 2131427469;
        public static final int include_activity_detail_bright_spot_item_view = 2131427470;
        public static final int include_activity_detail_car_archive = 2131427471;
        public static final int include_activity_detail_car_directpurchase = 2131427472;
        public static final int include_activity_detail_car_pics_title = 2131427473;
        public static final int include_activity_detail_car_price_analyse = 2131427474;
        public static final int include_activity_detail_car_real_pic = 2131427475;
        public static final int include_activity_detail_car_real_pic_new = 2131427476;
        public static final int include_activity_detail_dealer = 2131427477;
        public static final int include_activity_detail_factory_warrant_report = 2131427478;
        public static final int include_activity_detail_first_description = 2131427479;
        public static final int include_activity_detail_maintenance_car_covering = 2131427480;
        public static final int include_activity_detail_maintenance_car_flaws = 2131427481;
        public static final int include_activity_detail_maintenance_car_skeleton = 2131427482;
        public static final int include_activity_detail_maintenance_flawreport = 2131427483;
        public static final int include_activity_detail_maintenance_report = 2131427484;
        public static final int include_activity_detail_merchant_warrant_report = 2131427485;
        public static final int include_activity_detail_personal_info = 2131427486;
        public static final int include_activity_detail_publish_car_record = 2131427487;
        public static final int include_activity_detail_purchase_assistant = 2131427488;
        public static final int include_activity_detail_report_car_problem = 2131427489;
        public static final int include_activity_detail_shop_info = 2131427490;
        public static final int include_activity_detail_similar_recommend = 2131427491;
        public static final int include_activity_detail_top_viewpager = 2131427492;
        public static final int include_activity_detail_top_viewpager_newcar = 2131427493;
        public static final int include_activity_detail_uxin_hint = 2131427494;
        public static final int include_activity_detail_watch_car_location = 2131427495;
        public static final int include_activity_details_warrant_report = 2131427496;
        public static final int include_advance_filter_menu = 2131427497;
        public static final int include_advanced_carcategory_filter = 2131427498;
        public static final int include_change_style = 2131427501;
        public static final int include_collect_vehicle_details_title_bar = 2131427502;
        public static final int include_collect_vehicle_details_title_bar_no_bg = 2131427503;
        public static final int include_common_setting_layout = 2131427505;
        public static final int include_common_topbar = 2131427506;
        public static final int include_empty_msg_page = 2131427509;
        public static final int include_error = 2131427510;
        public static final int include_gallery_top = 2131427512;
        public static final int include_list_top_button = 2131427513;
        public static final int include_list_top_button_com = 2131427514;
        public static final int include_market_half_price_bar = 2131427515;
        public static final int include_nodata = 2131427516;
        public static final int include_nonetwork = 2131427517;
        public static final int include_reserve_list_top_button = 2131427518;
        public static final int include_reserve_vehicle_single = 2131427519;
        public static final int include_series_list = 2131427524;
        public static final int include_series_title = 2131427525;
        public static final int include_siderbar_choosen = 2131427526;
        public static final int include_siderbar_choosen_com = 2131427527;
        public static final int include_sort_bar = 2131427528;
        public static final int include_top_daohan = 2131427529;
        public static final int include_top_title_bar = 2131427530;
        public static final int include_top_title_bar_com = 2131427531;
        public static final int include_top_title_car_source_compare = 2131427532;
        public static final int include_top_title_manager_bar = 2131427533;
        public static final int include_top_title_manager_bar_com = 2131427534;
        public static final int include_vechile_view_pager_tag_left = 2131427535;
        public static final int include_vechile_view_pager_tag_right = 2131427536;
        public static final int include_vehicle_double_1 = 2131427537;
        public static final int include_vehicle_double_2 = 2131427538;
        public static final int include_vehicle_double_newcar_item = 2131427539;
        public static final int include_vehicle_newcar_item = 2131427540;
        public static final int include_vehicle_similar_series_item = 2131427541;
        public static final int include_vehicle_single = 2131427542;
        public static final int include_vehicle_single_newcar_item = 2131427543;
        /**
         * "include" sorts before "item" because 'n' (110) is below 't' (116). item_advance_index
         * holds 2131427545, and no field holds 2131427544.
         */
        public static final int item_advance_index = 2131427545;
        public static final int item_brand_index = 2131427546;
        public static final int item_brand_name = 2131427547;
        public static final int item_brandlist_all = 2131427548;
        public static final int item_brandlist_brand = 2131427549;
        public static final int item_brandlist_letter = 2131427550;
        /**
         * item_car_assistant comes before item_carlist_ names because '_' (95) is below 'l' (108).
         * It holds 2131427551, and the next field jumps to 2131427562, so no field holds the ten
         * numbers between.
         */
        public static final int item_car_assistant = 2131427551;
        public static final int item_carlist_big_divider = 2131427562;
        public static final int item_carlist_direct_hire = 2131427563;
        public static final int item_carlist_small_divider = 2131427564;
        public static final int item_carousel = 2131427565;
        public static final int item_checker_info_list = 2131427567;
        public static final int item_choseleftimg = 2131427568;
        public static final int item_chosetext = 2131427569;
        public static final int item_chosetopimg = 2131427570;
        public static final int item_city_foot = 2131427571;
        public static final int item_city_grid = 2131427572;
        public static final int item_city_gridview = 2131427573;
        public static final int item_city_gridview_com = 2131427574;
        public static final int item_city_index = 2131427575;
        public static final int item_city_name = 2131427576;
        public static final int item_citygrid = 2131427577;
        public static final int item_detail_tab = 2131427579;
        public static final int item_details_flawall_listview = 2131427580;
        public static final int item_details_maintenance_gridview = 2131427581;
        public static final int item_details_maintenance_listview = 2131427582;
        /**
         * This blank final is set to 2131427583 in the static block, between
         * item_details_maintenance_listview's 2131427582 and item_exlistview_child's 2131427584.
         */
        public static final int item_dialog_car_pur_process;
        public static final int item_exlistview_child = 2131427584;
        public static final int item_exlistview_parent = 2131427585;
        public static final int item_filter_model = 2131427586;
        public static final int item_filter_model_com = 2131427587;
        public static final int item_gridview = 2131427591;
        public static final int item_gridview_advance_carmodel = 2131427592;
        public static final int item_gridview_color_filter = 2131427593;
        public static final int item_gridview_piclist = 2131427594;
        public static final int item_gridview_pinpai_filter = 2131427595;
        public static final int item_gridview_pinpai_filter_com = 2131427596;
        public static final int item_gridview_price_view = 2131427597;
        public static final int item_gridview_province = 2131427598;
        public static final int item_half_recommend_title = 2131427599;
        /**
         * This field holds 2131427609, and item_half_recommend_title above is at 2131427599, so no
         * field holds 2131427600 to 2131427608.
         */
        public static final int item_list_pinpai_filter_header = 2131427609;
        public static final int item_list_pinpai_filter_header_com = 2131427610;
        public static final int item_listview_city = 2131427611;
        public static final int item_listview_city_com = 2131427612;
        public static final int item_listview_city_location = 2131427613;
        public static final int item_listview_city_location_com = 2131427614;
        public static final int item_listview_leibie_filter = 2131427615;
        public static final int item_listview_piclist = 2131427616;
        public static final int item_listview_pinpai_filter = 2131427617;
        public static final int item_listview_pinpai_filter_com = 2131427618;
        public static final int item_listview_pinyin = 2131427619;
        public static final int item_listview_search_texts = 2131427620;
        public static final int item_listview_serie = 2131427621;
        public static final int item_listview_serie_com = 2131427622;
        public static final int item_listview_subcity_com = 2131427623;
        public static final int item_market_search_word = 2131427624;
        public static final int item_market_zhigou_title = 2131427625;
        public static final int item_model_index = 2131427626;
        public static final int item_model_name = 2131427627;
        public static final int item_muti_choseimg = 2131427628;
        public static final int item_muti_chosetext = 2131427629;
        public static final int item_picpicker = 2131427635;
        public static final int item_price_analysis_list = 2131427636;
        public static final int item_recommend_adv_more = 2131427639;
        public static final int item_recommend_gridview = 2131427640;
        public static final int item_refuse_vehicle = 2131427645;
        public static final int item_search_history_delete = 2131427647;
        public static final int item_search_history_text = 2131427649;
        public static final int item_search_recommend_text = 2131427650;
        public static final int item_series = 2131427651;
        public static final int item_series_all = 2131427652;
        public static final int item_series_index = 2131427653;
        public static final int item_series_more = 2131427654;
        public static final int item_series_name = 2131427655;
        public static final int item_service = 2131427656;
        public static final int item_sortbar = 2131427657;
        public static final int item_sortbarlayout = 2131427658;
        public static final int item_test_report_detail = 2131427659;
        public static final int item_vechile_model = 2131427663;
        public static final int item_vechile_model_com = 2131427664;
        public static final int item_vehicle_check_details_item = 2131427665;
        public static final int item_vehicle_check_key_item = 2131427666;
        public static final int item_vehicle_check_record = 2131427667;
        public static final int item_vehicle_details_test_report = 2131427668;
        public static final int item_vehicle_details_viewpager = 2131427669;
        public static final int item_vehicle_history = 2131427670;
        public static final int item_vehicle_history2 = 2131427671;
        public static final int item_vehicle_quality_content = 2131427672;
        public static final int layout_banner = 2131427673;
        public static final int layout_carousel = 2131427674;
        public static final int layout_feed = 2131427675;
        public static final int layout_feed_big_picture = 2131427676;
        public static final int layout_feed_text_with_one_picture = 2131427677;
        public static final int layout_feed_text_with_three_picture = 2131427678;
        public static final int layout_label_a = 2131427679;
        public static final int layout_label_b = 2131427680;
        public static final int layout_splash = 2131427681;
        public static final int list_foot_loading = 2131427682;
        public static final int loading_layout = 2131427683;
        /**
         * media_controller holds 2131427684, and notification_media_action below is at 2131427688,
         * leaving three numbers unheld.
         */
        public static final int media_controller = 2131427684;
        public static final int notification_media_action = 2131427688;
        public static final int notification_media_cancel_action = 2131427689;
        public static final int notification_template_big_media = 2131427690;
        public static final int notification_template_big_media_narrow = 2131427691;
        public static final int notification_template_lines = 2131427692;
        public static final int notification_template_media = 2131427693;
        public static final int notification_template_part_chronometer = 2131427694;
        public static final int notification_template_part_time = 2131427695;
        /**
         * popu_item_check holds 2131427701, six above notification_template_part_time's
         * 2131427695.
         */
        public static final int popu_item_check = 2131427701;
        public static final int popu_sortbar_bkg = 2131427702;
        public static final int popu_sortbar_list_item = 2131427703;
        public static final int popupwindow_price_type = 2131427705;
        public static final int popupwindow_search_category = 2131427706;
        public static final int popupwindow_sort = 2131427707;
        public static final int price_analysis_empty = 2131427708;
        public static final int price_analysis_title = 2131427709;
        public static final int pull_to_refresh_footer_vertical = 2131427710;
        public static final int pull_to_refresh_header_horizontal = 2131427711;
        public static final int pull_to_refresh_header_vertical = 2131427712;
        public static final int purchase_icon = 2131427713;
        public static final int refresh_header = 2131427714;
        public static final int reserve_dialog_gv_item = 2131427715;
        public static final int reserve_list_item = 2131427716;
        public static final int reservedilaog_view = 2131427717;
        public static final int select_dialog_item_material = 2131427718;
        public static final int select_dialog_multichoice_material = 2131427719;
        public static final int select_dialog_singlechoice_material = 2131427720;
        /**
         * slide_date_time_picker holds 2131427722, and no field holds 2131427721, the number after
         * select_dialog_singlechoice_material.
         */
        public static final int slide_date_time_picker = 2131427722;
        public static final int status_loading = 2131427724;
        public static final int status_loading_com = 2131427725;
        public static final int status_no_network = 2131427726;
        public static final int status_no_network_com = 2131427727;
        public static final int subscribe_success_dialog = 2131427728;
        public static final int support_simple_spinner_dropdown_item = 2131427729;
        public static final int swipe_back_layout = 2131427730;
        public static final int tab_same_mode = 2131427731;
        public static final int time_picker = 2131427732;
        public static final int title_vehicle_details_item = 2131427733;
        public static final int touch_image_view = 2131427734;
        /**
         * usedcar_galley_bottom holds 2131427737, three above touch_image_view's 2131427734, and
         * warrantreportitem_adapter below takes 2131427740.
         */
        public static final int usedcar_galley_bottom = 2131427737;
        public static final int warrantreportitem_adapter = 2131427740;
        public static final int wish_car_list_item_single = 2131427741;
        public static final int xin_custom_seekbar = 2131427742;
        public static final int xin_loading = 2131427743;
        /**
         * This is the largest LayoutIds value, 2131427744, still far below StyleIds' smallest,
         * 2131689474.
         */
        public static final int xin_network_toast = 2131427744;

        static {
            // dialog_car_pur_process gets 2131427429. As in the other tables, leaving out or
            // repeating this assignment fails compilation.
            dialog_car_pur_process = 2131427429;
            // item_dialog_car_pur_process gets 2131427583. Neither assignment in this block reads
            // the other, so their order is free.
            item_dialog_car_pur_process = 2131427583;
        }
    }
}
