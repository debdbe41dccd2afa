package app.res;

/**
 *  Dimension references for this application
 *
 */
@SuppressWarnings("unused")
public final class DimenRes
{
    /** Reference to {@code abc_search_view_preferred_width}  */
    public static final int abc_search_view_preferred_width = 0x7f070331;
    /** Reference to {@code abc_action_bar_content_inset_material} */
    public static final int abc_action_bar_content_inset_material = 0x7f0702fa;
    /** Reference to {@code abc_action_bar_content_inset_with_nav} */
    public static final int abc_action_bar_content_inset_with_nav = 0x7f0702fb;
    /** Reference to {@code abc_action_bar_default_height_material} */
    public static final int abc_action_bar_default_height_material = 0x7f0702fc;
    /** Reference to {@code abc_action_bar_default_padding_end_material} */
    public static final int abc_action_bar_default_padding_end_material = 0x7f0702fd;
    /** Reference to {@code abc_action_bar_default_padding_start_material} */
    public static final int abc_action_bar_default_padding_start_material = 0x7f0702fe;
    /** Reference to {@code abc_action_bar_elevation_material} */
    public static final int abc_action_bar_elevation_material = 0x7f0702ff;
    /** Reference to {@code abc_action_bar_icon_vertical_padding_material} */
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070300;
    /** Reference to {@code abc_action_bar_overflow_padding_end_material} */
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070301;
    /** Reference to {@code abc_action_bar_overflow_padding_start_material} */
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f070302;
    /** Reference to {@code abc_action_bar_stacked_max_height} */
    public static final int abc_action_bar_stacked_max_height = 0x7f070303;
    /** Reference to {@code abc_action_bar_stacked_tab_max_width} */
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f070304;
    /** Reference to {@code abc_action_bar_subtitle_bottom_margin_material} */
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070305;
    /** Reference to {@code abc_action_bar_subtitle_top_margin_material} */
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070306;
    /** Reference to {@code abc_action_button_min_height_material} */
    public static final int abc_action_button_min_height_material = 0x7f070307;
    /** Reference to {@code abc_action_button_min_width_material} */
    public static final int abc_action_button_min_width_material = 0x7f070308;
    /** Reference to {@code abc_action_button_min_width_overflow_material} */
    public static final int abc_action_button_min_width_overflow_material = 0x7f070309;
    /** Reference to {@code abc_alert_dialog_button_bar_height} */
    public static final int abc_alert_dialog_button_bar_height = 0x7f07030a;
    /** Reference to {@code abc_alert_dialog_button_dimen} */
    public static final int abc_alert_dialog_button_dimen = 0x7f07030b;
    /** Reference to {@code abc_button_inset_horizontal_material} */
    public static final int abc_button_inset_horizontal_material = 0x7f07030c;
    /** Reference to {@code abc_button_inset_vertical_material} */
    public static final int abc_button_inset_vertical_material = 0x7f07030d;
    /** Reference to {@code abc_button_padding_horizontal_material} */
    public static final int abc_button_padding_horizontal_material = 0x7f07030e;
    /** Reference to {@code abc_button_padding_vertical_material} */
    public static final int abc_button_padding_vertical_material = 0x7f07030f;
    /** Reference to {@code abc_cascading_menus_min_smallest_width} */
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070310;
    /** Reference to {@code abc_config_prefDialogWidth} */
    public static final int abc_config_prefDialogWidth = 0x7f070311;
    /** Reference to {@code abc_control_corner_material} */
    public static final int abc_control_corner_material = 0x7f070312;
    /** Reference to {@code abc_control_inset_material}  */
    public static final int abc_control_inset_material = 0x7f070313;
    /** Reference to {@code abc_control_padding_material} */
    public static final int abc_control_padding_material = 0x7f070314;
    /** Reference to {@code abc_dialog_corner_radius_material} */
    public static final int abc_dialog_corner_radius_material = 0x7f070315;
    /** Reference to {@code abc_dialog_fixed_height_major}   */
    public static final int abc_dialog_fixed_height_major = 0x7f070316;
    /** Reference to {@code abc_dialog_fixed_height_minor}  */
    public static final int abc_dialog_fixed_height_minor = 0x7f070317;
    /** Reference to {@code abc_dialog_fixed_width_major}   */
    public static final int abc_dialog_fixed_width_major = 0x7f070318;
    /** Reference to {@code abc_dialog_fixed_width_minor}  */
    public static final int abc_dialog_fixed_width_minor = 0x7f070319;
    /** Reference to {@code abc_dialog_list_padding_bottom_no_buttons} */
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f07031a;
    /** Reference to {@code abc_dialog_list_padding_top_no_title} */
    public static final int abc_dialog_list_padding_top_no_title = 0x7f07031b;
    /** Reference to {@code abc_dialog_min_width_major}   */
    public static final int abc_dialog_min_width_major = 0x7f07031c;
    /** Reference to {@code abc_dialog_min_width_minor}  */
    public static final int abc_dialog_min_width_minor = 0x7f07031d;
    /** Reference to {@code abc_dialog_padding_material}  */
    public static final int abc_dialog_padding_material = 0x7f07031e;
    /** Reference to {@code abc_dialog_padding_top_material}  */
    public static final int abc_dialog_padding_top_material = 0x7f07031f;
    /** Reference to {@code abc_dialog_title_divider_material}  */
    public static final int abc_dialog_title_divider_material = 0x7f070320;
    /** Reference to {@code abc_disabled_alpha_material_dark}  */
    public static final int abc_disabled_alpha_material_dark = 0x7f070321;
    /** Reference to {@code abc_disabled_alpha_material_light}  */
    public static final int abc_disabled_alpha_material_light = 0x7f070322;
    /** Reference to {@code abc_dropdownitem_icon_width}  */
    public static final int abc_dropdownitem_icon_width = 0x7f070323;
    /** Reference to {@code abc_dropdownitem_text_padding_left}  */
    public static final int abc_dropdownitem_text_padding_left = 0x7f070324;
    /** Reference to {@code abc_dropdownitem_text_padding_right}  */
    public static final int abc_dropdownitem_text_padding_right = 0x7f070325;
    /** Reference to {@code abc_edit_text_inset_bottom_material}  */
    public static final int abc_edit_text_inset_bottom_material = 0x7f070326;
    /** Reference to {@code abc_edit_text_inset_horizontal_material}  */
    public static final int abc_edit_text_inset_horizontal_material = 0x7f070327;
    /** Reference to {@code abc_edit_text_inset_top_material}  */
    public static final int abc_edit_text_inset_top_material = 0x7f070328;
    /** Reference to {@code abc_floating_window_z}  */
    public static final int abc_floating_window_z = 0x7f070329;
    /** Reference to {@code abc_list_item_height_large_material}  */
    public static final int abc_list_item_height_large_material = 0x7f07032a;
    /** Reference to {@code abc_list_item_height_material}  */
    public static final int abc_list_item_height_material = 0x7f07032b;
    /** Reference to {@code abc_list_item_height_small_material}  */
    public static final int abc_list_item_height_small_material = 0x7f07032c;
    /** Reference to {@code abc_list_item_padding_horizontal_material}  */
    public static final int abc_list_item_padding_horizontal_material = 0x7f07032d;
    /** Reference to {@code abc_panel_menu_list_width}  */
    public static final int abc_panel_menu_list_width = 0x7f07032e;
    /** Reference to {@code abc_progress_bar_height_material}  */
    public static final int abc_progress_bar_height_material = 0x7f07032f;
    /** Reference to {@code abc_search_view_preferred_height}  */
    public static final int abc_search_view_preferred_height = 0x7f070330;
    /** Reference to {@code abc_seekbar_track_background_height_material}  */
    public static final int abc_seekbar_track_background_height_material = 0x7f070332;
    /** Reference to {@code abc_seekbar_track_progress_height_material}  */
    public static final int abc_seekbar_track_progress_height_material = 0x7f070333;
    /** Reference to {@code abc_select_dialog_padding_start_material}  */
    public static final int abc_select_dialog_padding_start_material = 0x7f070334;
    /** Reference to {@code abc_switch_padding}  */
    public static final int abc_switch_padding = 0x7f070335;
    /** Reference to {@code abc_text_size_body_1_material}  */
    public static final int abc_text_size_body_1_material = 0x7f070336;
    /** Reference to {@code abc_text_size_body_2_material}  */
    public static final int abc_text_size_body_2_material = 0x7f070337;
    /** Reference to {@code abc_text_size_button_material}  */
    public static final int abc_text_size_button_material = 0x7f070338;
    /** Reference to {@code abc_text_size_caption_material}  */
    public static final int abc_text_size_caption_material = 0x7f070339;
    /** Reference to {@code abc_text_size_display_1_material}  */
    public static final int abc_text_size_display_1_material = 0x7f07033a;
    /** Reference to {@code abc_text_size_display_2_material}  */
    public static final int abc_text_size_display_2_material = 0x7f07033b;
    /** Reference to {@code abc_text_size_display_3_material}  */
    public static final int abc_text_size_display_3_material = 0x7f07033c;
    /** Reference to {@code abc_text_size_display_4_material} */
    public static final int abc_text_size_display_4_material = 0x7f07033d;
    /** Reference to {@code abc_text_size_headline_material}  */
    public static final int abc_text_size_headline_material = 0x7f07033e;
    /** Reference to {@code abc_text_size_large_material}  */
    public static final int abc_text_size_large_material = 0x7f07033f;
    /** Reference to {@code abc_text_size_medium_material} */
    public static final int abc_text_size_medium_material = 0x7f070340;
    /** Reference to {@code abc_text_size_menu_header_material} */
    public static final int abc_text_size_menu_header_material = 0x7f070341;
    /** Reference to {@code abc_text_size_menu_material}  */
    public static final int abc_text_size_menu_material = 0x7f070342;
    /** Reference to {@code abc_text_size_small_material}  */
    public static final int abc_text_size_small_material = 0x7f070343;
    /** Reference to {@code abc_text_size_subhead_material}  */
    public static final int abc_text_size_subhead_material = 0x7f070344;
    /** Reference to {@code abc_text_size_subtitle_material_toolbar}  */
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070345;
    /** Reference to {@code abc_text_size_title_material}  */
    public static final int abc_text_size_title_material = 0x7f070346;
    /** Reference to {@code abc_text_size_title_material_toolbar}  */
    public static final int abc_text_size_title_material_toolbar = 0x7f070347;
    /** Reference to {@code compat_button_inset_horizontal_material}  */
    public static final int compat_button_inset_horizontal_material = 0x7f070352;
    /** Reference to {@code compat_button_inset_vertical_material}  */
    public static final int compat_button_inset_vertical_material = 0x7f070353;
    /** Reference to {@code compat_button_padding_horizontal_material}  */
    public static final int compat_button_padding_horizontal_material = 0x7f070354;
    /** Reference to {@code compat_button_padding_vertical_material}  */
    public static final int compat_button_padding_vertical_material = 0x7f070355;
    /** Reference to {@code compat_control_corner_material}  */
    public static final int compat_control_corner_material = 0x7f070356;
    /** Reference to {@code compat_notification_large_icon_max_height}  */
    public static final int compat_notification_large_icon_max_height = 0x7f070357;
    /** Reference to {@code compat_notification_large_icon_max_width}  */
    public static final int compat_notification_large_icon_max_width = 0x7f070358;
    /** Reference to {@code disabled_alpha_material_dark}  */
    public static final int disabled_alpha_material_dark = 0x7f070389;
    /** Reference to {@code disabled_alpha_material_light}  */
    public static final int disabled_alpha_material_light = 0x7f07038a;
    /** Reference to {@code highlight_alpha_material_colored}  */
    public static final int highlight_alpha_material_colored = 0x7f070398;
    /** Reference to {@code highlight_alpha_material_dark}  */
    public static final int highlight_alpha_material_dark = 0x7f070399;
    /** Reference to {@code highlight_alpha_material_light}  */
    public static final int highlight_alpha_material_light = 0x7f07039a;
    /** Reference to {@code hint_alpha_material_dark}  */
    public static final int hint_alpha_material_dark = 0x7f07039b;
    /** Reference to {@code hint_alpha_material_light}  */
    public static final int hint_alpha_material_light = 0x7f07039c;
    /** Reference to {@code hint_pressed_alpha_material_dark} */
    public static final int hint_pressed_alpha_material_dark = 0x7f07039d;
    /** Reference to {@code hint_pressed_alpha_material_light} */
    public static final int hint_pressed_alpha_material_light = 0x7f07039e;
    /** Reference to {@code notification_action_icon_size}  */
    public static final int notification_action_icon_size = 0x7f070478;
    /** Reference to {@code notification_action_text_size}  */
    public static final int notification_action_text_size = 0x7f070479;
    /** Reference to {@code notification_big_circle_margin}  */
    public static final int notification_big_circle_margin = 0x7f07047a;
    /** Reference to {@code notification_content_margin_start}  */
    public static final int notification_content_margin_start = 0x7f07047b;
    /** Reference to {@code notification_large_icon_height}  */
    public static final int notification_large_icon_height = 0x7f07047c;
    /** Reference to {@code notification_large_icon_width}  */
    public static final int notification_large_icon_width = 0x7f07047d;
    /** Reference to {@code notification_main_column_padding_top}  */
    public static final int notification_main_column_padding_top = 0x7f07047e;
    /** Reference to {@code notification_media_narrow_margin}  */
    public static final int notification_media_narrow_margin = 0x7f07047f;
    /** Reference to {@code notification_right_icon_size}  */
    public static final int notification_right_icon_size = 0x7f070480;
    /** Reference to {@code notification_right_side_padding_top}  */
    public static final int notification_right_side_padding_top = 0x7f070481;
    /** Reference to {@code notification_small_icon_background_padding}  */
    public static final int notification_small_icon_background_padding = 0x7f070482;
    /** Reference to {@code notification_small_icon_size_as_large}  */
    public static final int notification_small_icon_size_as_large = 0x7f070483;
    /** Reference to {@code notification_subtext_size}  */
    public static final int notification_subtext_size = 0x7f070484;
    /** Reference to {@code notification_top_pad}  */
    public static final int notification_top_pad = 0x7f070485;
    /** Reference to {@code notification_top_pad_large_text}  */
    public static final int notification_top_pad_large_text = 0x7f070486;
    /** Reference to {@code tooltip_corner_radius}  */
    public static final int tooltip_corner_radius = 0x7f07048d;
    /** Reference to {@code tooltip_horizontal_padding}  */
    public static final int tooltip_horizontal_padding = 0x7f07048e;
    /** Reference to {@code tooltip_margin}  */
    public static final int tooltip_margin = 0x7f07048f;
    /** Reference to {@code tooltip_precise_anchor_extra_offset}  */
    public static final int tooltip_precise_anchor_extra_offset = 0x7f070490;
    /** Reference to {@code tooltip_precise_anchor_threshold}  */
    public static final int tooltip_precise_anchor_threshold = 0x7f070491;
    /** Reference to {@code tooltip_vertical_padding}  */
    public static final int tooltip_vertical_padding = 0x7f070492;
    /** Reference to {@code tooltip_y_offset_non_touch}  */
    public static final int tooltip_y_offset_non_touch = 0x7f070493;
    /** Reference to {@code  tooltip_y_offset_touch}  */
    public static final int tooltip_y_offset_touch = 0x7f070494;
    
}
