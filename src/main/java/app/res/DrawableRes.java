package app.res;

//START OF THE APPLICATION DRAWABLE RESOURCES AND THEIR RESPECTIVE REFERENCES
@SuppressWarnings("unused")
public final class DrawableRes
{
    /**Reference to {@code abc_ab_share_pack_mtrl_alpha} */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    /**Reference to {@code abc_action_bar_item_background_material} */
    public static final int abc_action_bar_item_background_material = 0x7f080008; 
    /**Reference to {@code abc_btn_borderless_material} */
    public static final int abc_btn_borderless_material = 0x7f080009; 
    /**Reference to {@code abc_btn_check_material} */
    public static final int abc_btn_check_material = 0x7f08000a;
    /**Reference to {@code abc_btn_check_material_anim} */
    public static final int abc_btn_check_material_anim = 0x7f08000b; 
    /**Reference to {@code abc_btn_check_to_on_mtrl_000}   */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c; 
    /**Reference to {@code abc_btn_check_to_on_mtrl_015} */
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d; 
    /**Reference to {@code abc_btn_colored_material} */
    public static final int abc_btn_colored_material = 0x7f08000e; 
    /**Reference to {@code abc_btn_default_mtrl_shape} */
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f; 
    /**Reference to {@code abc_btn_radio_material} */
    public static final int abc_btn_radio_material = 0x7f080010;  
    /**Reference to {@code abc_btn_radio_material_anim} */
    public static final int abc_btn_radio_material_anim = 0x7f080011; 
    /**Reference to {@code abc_btn_radio_to_on_mtrl_000} */
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012; 
    /**Reference to {@code abc_btn_radio_to_on_mtrl_015} */
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013; 
    /**Reference to {@code abc_btn_switch_to_on_mtrl_00001} */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014; 
    /**Reference to {@code abc_btn_switch_to_on_mtrl_00012} */
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    /**Reference to {@code abc_cab_background_internal_bg} */
    public static final int abc_cab_background_internal_bg = 0x7f080016; 
    /**Reference to {@code abc_cab_background_top_material} */
    public static final int abc_cab_background_top_material = 0x7f080017; 
    /**Reference to {@code abc_cab_background_top_mtrl_alpha} */
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018; 
    /**Reference to {@code abc_control_background_material} */
    public static final int abc_control_background_material = 0x7f080019; 
    /**Reference to {@code abc_dialog_material_background} */
    public static final int abc_dialog_material_background = 0x7f08001a;  
    /**Reference to {@code abc_edit_text_material} */
    public static final int abc_edit_text_material = 0x7f08001b; 
    /**Reference to {@code abc_ic_ab_back_material} */
    public static final int abc_ic_ab_back_material = 0x7f08001c; 
    /**Reference to {@code abc_ic_arrow_drop_right_black_24dp} */
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d; 
    /**Reference to {@code abc_ic_clear_material} */
    public static final int abc_ic_clear_material = 0x7f08001e; 
    /**Reference to {@code abc_ic_commit_search_api_mtrl_alpha} */
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f; 
    /**Reference to {@code abc_ic_go_search_api_material} */
    public static final int abc_ic_go_search_api_material = 0x7f080020; 
    /**Reference to {@code abc_ic_menu_copy_mtrl_am_alpha} */
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021; 
    /**Reference to {@code abc_ic_menu_cut_mtrl_alpha} */
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022; 
    /**Reference to {@code abc_ic_menu_overflow_material} */
    public static final int abc_ic_menu_overflow_material = 0x7f080023; 
    /**Reference to {@code abc_ic_menu_paste_mtrl_am_alpha} */
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024; 
    /**Reference to {@code abc_ic_menu_selectall_mtrl_alpha} */
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025; 
    /**Reference to {@code abc_ic_menu_share_mtrl_alpha} */
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026; 
    /**Reference to {@code abc_ic_search_api_material} */
    public static final int abc_ic_search_api_material = 0x7f080027; 
    /**Reference to {@code abc_ic_star_black_16dp} */
    public static final int abc_ic_star_black_16dp = 0x7f080028; 
    /**Reference to {@code abc_ic_star_black_36dp} */
    public static final int abc_ic_star_black_36dp = 0x7f080029; 
    /**Reference to {@code abc_ic_star_black_48dp} */
    public static final int abc_ic_star_black_48dp = 0x7f08002a; 
    /**Reference to {@code abc_ic_star_half_black_16dp} */
    public static final int abc_ic_star_half_black_16dp = 0x7f08002b; 
    /**Reference to {@code abc_ic_star_half_black_36dp} */
    public static final int abc_ic_star_half_black_36dp = 0x7f08002c; 
    /**Reference to {@code abc_ic_star_half_black_48dp} */
    public static final int abc_ic_star_half_black_48dp = 0x7f08002d; 
    /**Reference to {@code abc_ic_voice_search_api_material} */
    public static final int abc_ic_voice_search_api_material = 0x7f08002e; 
    /**Reference to {@code abc_item_background_holo_dark} */
    public static final int abc_item_background_holo_dark = 0x7f08002f; 
    /**Reference to {@code abc_item_background_holo_light} */
    public static final int abc_item_background_holo_light = 0x7f080030; 
    /**Reference to {@code abc_list_divider_material} */
    public static final int abc_list_divider_material = 0x7f080031; 
    /**Reference to {@code abc_vector_test} */
    public static final int abc_vector_test = 0x7f08005c;  
    /**Reference to {@code abc_list_divider_mtrl_alpha} */
    public static final int abc_list_divider_mtrl_alpha = 0x7f080032; 
    /**Reference to {@code abc_list_focused_holo} */
    public static final int abc_list_focused_holo = 0x7f080033; 
    /**Reference to {@code abc_list_longpressed_holo} */
    public static final int abc_list_longpressed_holo = 0x7f080034; 
    /**Reference to {@code abc_list_pressed_holo_dark} */
    public static final int abc_list_pressed_holo_dark = 0x7f080035;   
    /**Reference to {@code abc_list_pressed_holo_light} */
    public static final int abc_list_pressed_holo_light = 0x7f080036; 
    /**Reference to {@code abc_list_selector_background_transition_holo_dark} */
    public static final int abc_list_selector_background_transition_holo_dark =  0x7f080037;
    /**Reference to {@code abc_list_selector_background_transition_holo_light} */
    public static final int abc_list_selector_background_transition_holo_light =  0x7f080038; 
    /**Reference to {@code abc_list_selector_disabled_holo_dark} */
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080039; 
    /**Reference to {@code abc_list_selector_disabled_holo_light} */
    public static final int abc_list_selector_disabled_holo_light = 0x7f08003a; 
    /**Reference to {@code abc_list_selector_holo_dark} */
    public static final int abc_list_selector_holo_dark = 0x7f08003b; 
    /**Reference to {@code abc_list_selector_holo_light} */
    public static final int abc_list_selector_holo_light = 0x7f08003c; 
    /**Reference to {@code abc_menu_hardkey_panel_mtrl_mult} */
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d; 
    /**Reference to {@code abc_popup_background_mtrl_mult} */
    public static final int abc_popup_background_mtrl_mult = 0x7f08003e; 
    /**Reference to {@code abc_ratingbar_indicator_material} */
    public static final int abc_ratingbar_indicator_material = 0x7f08003f; 
    /**Reference to {@code abc_ratingbar_material} */
    public static final int abc_ratingbar_material = 0x7f080040; 
    /**Reference to {@code abc_ratingbar_small_material} */
    public static final int abc_ratingbar_small_material = 0x7f080041; 
    /**Reference to {@code abc_scrubber_control_off_mtrl_alpha} */
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042; 
    /**Reference to {@code abc_scrubber_control_to_pressed_mtrl_000} */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043; 
    /**Reference to {@code abc_scrubber_control_to_pressed_mtrl_005} */
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044; 
    /**Reference to {@code abc_scrubber_primary_mtrl_alpha} */
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045; 
    /**Reference to {@code abc_scrubber_track_mtrl_alpha} */
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046; 
    /**Reference to {@code abc_seekbar_thumb_material} */
    public static final int abc_seekbar_thumb_material = 0x7f080047; 
    /**Reference to {@code abc_seekbar_tick_mark_material} */
    public static final int abc_seekbar_tick_mark_material = 0x7f080048; 
    /**Reference to {@code abc_seekbar_track_material} */
    public static final int abc_seekbar_track_material = 0x7f080049; 
    /**Reference to {@code abc_spinner_mtrl_am_alpha} */
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a; 
    /**Reference to {@code abc_spinner_textfield_background_material} */
    public static final int abc_spinner_textfield_background_material = 0x7f08004b; 
    /**Reference to {@code abc_switch_thumb_material} */
    public static final int abc_switch_thumb_material = 0x7f08004c; 
    /**Reference to {@code abc_switch_track_mtrl_alpha} */
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004d; 
    /**Reference to {@code abc_tab_indicator_material} */
    public static final int abc_tab_indicator_material = 0x7f08004e; 
    /**Reference to {@code abc_tab_indicator_mtrl_alpha} */
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f; 
    /**Reference to {@code abc_text_cursor_material} */
    public static final int abc_text_cursor_material = 0x7f080050; 
    /**Reference to {@code abc_text_select_handle_left_mtrl_dark} */
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051; 
    /**Reference to {@code abc_text_select_handle_left_mtrl_light} */
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052; 
    /**Reference to {@code abc_text_select_handle_middle_mtrl_dark} */
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053; 
    /**Reference to {@code abc_text_select_handle_middle_mtrl_light} */
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054; 
    /**Reference to {@code abc_text_select_handle_right_mtrl_dark} */
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055; 
    /**Reference to {@code abc_text_select_handle_right_mtrl_light} */
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056; 
    /**Reference to {@code abc_textfield_activated_mtrl_alpha} */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057; 
    /**Reference to {@code abc_textfield_default_mtrl_alpha} */
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080058; 
    /**Reference to {@code abc_textfield_search_activated_mtrl_alpha} */
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059; 
    /**Reference to {@code abc_textfield_search_default_mtrl_alpha} */
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a; 
    /**Reference to {@code abc_textfield_search_material} */
    public static final int abc_textfield_search_material = 0x7f08005b; 
    /**Reference to {@code btn_checkbox_checked_mtrl} */
    public static final int btn_checkbox_checked_mtrl = 0x7f080080; 
    /**Reference to {@code btn_checkbox_checked_to_unchecked_mtrl_animation} */
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080081; 
    /**Reference to {@code btn_checkbox_unchecked_mtrl} */
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080082; 
    /**Reference to {@code btn_checkbox_unchecked_to_checked_mtrl_animation} */
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation =  0x7f080083; 
    /**Reference to {@code btn_radio_off_mtrl} */
    public static final int btn_radio_off_mtrl = 0x7f080085; 
    /**Reference to {@code btn_radio_off_to_on_mtrl_animation} */
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080086; 
    /**Reference to {@code btn_radio_on_mtrl} */
    public static final int btn_radio_on_mtrl = 0x7f080087; 
    /**Reference to {@code btn_radio_on_to_off_mtrl_animation} */
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080088; 
    /**Reference to {@code notification_action_background} */
    public static final int notification_action_background = 0x7f080276; 
    /**Reference to {@code notification_bg} */
    public static final int notification_bg = 0x7f080277;  
    /**Reference to {@code notification_bg_low} */
    public static final int notification_bg_low = 0x7f080278; 
    /**Reference to {@code notification_bg_low_normal} */
    public static final int notification_bg_low_normal = 0x7f080279; 
    /**Reference to {@code notification_bg_low_pressed} */
    public static final int notification_bg_low_pressed = 0x7f08027a; 
    /**Reference to {@code notification_bg_normal} */
    public static final int notification_bg_normal = 0x7f08027b; 
    /**Reference to {@code notification_bg_normal_pressed} */
    public static final int notification_bg_normal_pressed = 0x7f08027c; 
    /**Reference to {@code notification_icon_background} */
    public static final int notification_icon_background = 0x7f08027d; 
    /**Reference to {@code notification_template_icon_bg} */
    public static final int notification_template_icon_bg = 0x7f08027e; 
    /**Reference to {@code notification_template_icon_low_bg} */
    public static final int notification_template_icon_low_bg = 0x7f08027f; 
    /**Reference to {@code notification_tile_bg} */
    public static final int notification_tile_bg = 0x7f080280; 
    /**Reference to {@code notify_panel_notification_icon_bg} */
    public static final int notify_panel_notification_icon_bg = 0x7f080281; 
    /**Reference to {@code tooltip_frame_dark} */
    public static final int tooltip_frame_dark = 0x7f0802e2; 
    /**Reference to {@code tooltip_frame_light} */
    public static final int tooltip_frame_light = 0x7f0802e3;
}
