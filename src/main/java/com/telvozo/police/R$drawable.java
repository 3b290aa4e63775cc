/*
 * Maps each drawable resource name to the int identifier that the Android resource system uses to
 * find it, so code passes these constants to calls such as getDrawable or setImageResource instead
 * of literal numbers. Every member is a static final int with no behaviour, so there is no shared
 * mutable state and no required call order. Values rise by one per field in name order, from
 * 0x7f070006 to 0x7f0700f0. Each value must agree with the resource table packaged with the app,
 * because a lookup with a mismatched id returns a different drawable or throws
 * Resources.NotFoundException.
 */
package com.telvozo.police;

/**
 * Every field is a compile-time constant, so javac copies its value into each class that reads it.
 * If a number here changes, any class not rebuilt against the new value keeps using the old id.
 */
public final class R$drawable {
  /**
   * Under the platform's packed id format, the top byte 0x7f marks an app-package resource and the
   * next byte, 0x07, is the type shared by every entry in this class. The low 16 bits are the
   * entry index, so this first field is entry 0x0006, which is 6. The abc_-prefixed run continues
   * from here through 0x7f070059.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

  public static final int abc_action_bar_item_background_material = 0x7f070007;

  public static final int abc_btn_borderless_material = 0x7f070008;

  public static final int abc_btn_check_material = 0x7f070009;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000a;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000b;

  public static final int abc_btn_colored_material = 0x7f07000c;

  public static final int abc_btn_default_mtrl_shape = 0x7f07000d;

  public static final int abc_btn_radio_material = 0x7f07000e;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000f;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070010;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070011;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070012;

  public static final int abc_cab_background_internal_bg = 0x7f070013;

  public static final int abc_cab_background_top_material = 0x7f070014;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070015;

  public static final int abc_control_background_material = 0x7f070016;

  public static final int abc_dialog_material_background = 0x7f070017;

  public static final int abc_edit_text_material = 0x7f070018;

  public static final int abc_ic_ab_back_material = 0x7f070019;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001a;

  public static final int abc_ic_clear_material = 0x7f07001b;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001c;

  public static final int abc_ic_go_search_api_material = 0x7f07001d;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001e;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001f;

  public static final int abc_ic_menu_overflow_material = 0x7f070020;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070021;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070022;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070023;

  public static final int abc_ic_search_api_material = 0x7f070024;

  public static final int abc_ic_star_black_16dp = 0x7f070025;

  public static final int abc_ic_star_black_36dp = 0x7f070026;

  public static final int abc_ic_star_black_48dp = 0x7f070027;

  public static final int abc_ic_star_half_black_16dp = 0x7f070028;

  public static final int abc_ic_star_half_black_36dp = 0x7f070029;

  public static final int abc_ic_star_half_black_48dp = 0x7f07002a;

  public static final int abc_ic_voice_search_api_material = 0x7f07002b;

  public static final int abc_item_background_holo_dark = 0x7f07002c;

  public static final int abc_item_background_holo_light = 0x7f07002d;

  public static final int abc_list_divider_material = 0x7f07002e;

  public static final int abc_list_divider_mtrl_alpha = 0x7f07002f;

  public static final int abc_list_focused_holo = 0x7f070030;

  public static final int abc_list_longpressed_holo = 0x7f070031;

  public static final int abc_list_pressed_holo_dark = 0x7f070032;

  public static final int abc_list_pressed_holo_light = 0x7f070033;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070034;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070035;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070036;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070037;

  public static final int abc_list_selector_holo_dark = 0x7f070038;

  public static final int abc_list_selector_holo_light = 0x7f070039;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003a;

  public static final int abc_popup_background_mtrl_mult = 0x7f07003b;

  public static final int abc_ratingbar_indicator_material = 0x7f07003c;

  public static final int abc_ratingbar_material = 0x7f07003d;

  public static final int abc_ratingbar_small_material = 0x7f07003e;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003f;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070040;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070041;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070042;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070043;

  public static final int abc_seekbar_thumb_material = 0x7f070044;

  public static final int abc_seekbar_tick_mark_material = 0x7f070045;

  public static final int abc_seekbar_track_material = 0x7f070046;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070047;

  public static final int abc_spinner_textfield_background_material = 0x7f070048;

  public static final int abc_switch_thumb_material = 0x7f070049;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07004a;

  public static final int abc_tab_indicator_material = 0x7f07004b;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004c;

  public static final int abc_text_cursor_material = 0x7f07004d;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f07004e;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f07004f;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070050;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070051;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070052;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070053;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070054;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070055;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070056;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070057;

  public static final int abc_textfield_search_material = 0x7f070058;

  /**
   * Each value is one more than the field above it. abc_vector_test is 0x59 − 0x06 = 83 steps
   * after the first field, which matches its place as the 84th constant. It closes the
   * abc_-prefixed run, and the next value, 0x7f07005a, starts the names beginning with a.
   */
  public static final int abc_vector_test = 0x7f070059;

  /**
   * Names are listed alphabetically and numbered in that order, so paired variants sit on
   * neighbouring ids: hide/show here, normal/pressed and off/on further down. That closeness comes
   * only from the names, so refer to each constant by name rather than adding an offset to a
   * neighbour.
   */
  public static final int avd_hide_password = 0x7f07005a;

  public static final int avd_show_password = 0x7f07005b;

  public static final int banner_login = 0x7f07005c;

  public static final int banner_mine = 0x7f07005d;

  public static final int banner_no_image = 0x7f07005e;

  public static final int bar_default = 0x7f07005f;

  public static final int bg_dialog_confirm = 0x7f070060;

  public static final int bg_no_community = 0x7f070061;

  public static final int bg_no_record = 0x7f070062;

  public static final int bg_no_star = 0x7f070063;

  public static final int bg_splash = 0x7f070064;

  public static final int black_background = 0x7f070065;

  public static final int btn_login_normal = 0x7f070066;

  public static final int btn_login_pressed = 0x7f070067;

  public static final int btn_reset_pwd_confirm_normal = 0x7f070068;

  public static final int btn_reset_pwd_confirm_pressed = 0x7f070069;

  public static final int btn_switch_off = 0x7f07006a;

  public static final int btn_switch_on = 0x7f07006b;

  public static final int color_cursor = 0x7f07006c;

  /**
   * The design_-prefixed entries take six consecutive ids, 0x7f07006d through 0x7f070072.
   */
  public static final int design_bottom_navigation_item_background = 0x7f07006d;

  public static final int design_fab_background = 0x7f07006e;

  public static final int design_ic_visibility = 0x7f07006f;

  public static final int design_ic_visibility_off = 0x7f070070;

  public static final int design_password_eye = 0x7f070071;

  public static final int design_snackbar_background = 0x7f070072;

  public static final int gray_radius = 0x7f070073;

  /**
   * guide_1 to guide_4 currently occupy 0x7f070074 through 0x7f070077. Code that computed guide_1
   * + i for i from 0 to 3 would depend on that run never being renumbered, while listing the four
   * constants explicitly does not.
   */
  public static final int guide_1 = 0x7f070074;

  public static final int guide_2 = 0x7f070075;

  public static final int guide_3 = 0x7f070076;

  public static final int guide_4 = 0x7f070077;

  /**
   * The ic_-prefixed names span 0x7f070078 to 0x7f0700b2, which is 0xb2 − 0x78 + 1 = 59
   * consecutive ids.
   */
  public static final int ic_about = 0x7f070078;

  public static final int ic_account_delete = 0x7f070079;

  public static final int ic_all_community = 0x7f07007a;

  public static final int ic_arrow_left_black = 0x7f07007b;

  public static final int ic_autonavi = 0x7f07007c;

  public static final int ic_baidu = 0x7f07007d;

  public static final int ic_checked = 0x7f07007e;

  public static final int ic_close = 0x7f07007f;

  public static final int ic_community = 0x7f070080;

  public static final int ic_connecting = 0x7f070081;

  public static final int ic_default_neigh = 0x7f070082;

  public static final int ic_del_normal = 0x7f070083;

  public static final int ic_del_pressed = 0x7f070084;

  public static final int ic_download = 0x7f070085;

  public static final int ic_edt = 0x7f070086;

  public static final int ic_eye_close = 0x7f070087;

  public static final int ic_eye_open = 0x7f070088;

  public static final int ic_filter_normal = 0x7f070089;

  public static final int ic_filter_pressed = 0x7f07008a;

  public static final int ic_filter_selected = 0x7f07008b;

  public static final int ic_location = 0x7f07008c;

  public static final int ic_mine_default = 0x7f07008d;

  public static final int ic_mtrl_chip_checked_black = 0x7f07008e;

  public static final int ic_mtrl_chip_checked_circle = 0x7f07008f;

  public static final int ic_mtrl_chip_close_circle = 0x7f070090;

  public static final int ic_new_funchtion = 0x7f070091;

  public static final int ic_next = 0x7f070092;

  public static final int ic_open = 0x7f070093;

  public static final int ic_people = 0x7f070094;

  public static final int ic_people_default = 0x7f070095;

  public static final int ic_phone = 0x7f070096;

  public static final int ic_phone2 = 0x7f070097;

  public static final int ic_photo = 0x7f070098;

  public static final int ic_pwd = 0x7f070099;

  public static final int ic_qrcode = 0x7f07009a;

  public static final int ic_red_dot = 0x7f07009b;

  public static final int ic_return = 0x7f07009c;

  public static final int ic_return_white = 0x7f07009d;

  public static final int ic_safe = 0x7f07009e;

  public static final int ic_select_all_normal = 0x7f07009f;

  public static final int ic_select_all_pressed = 0x7f0700a0;

  public static final int ic_select_normal = 0x7f0700a1;

  public static final int ic_select_pressed = 0x7f0700a2;

  public static final int ic_set = 0x7f0700a3;

  public static final int ic_star_normal = 0x7f0700a4;

  public static final int ic_star_pressed = 0x7f0700a5;

  public static final int ic_star_record = 0x7f0700a6;

  public static final int ic_tab_archives_checked = 0x7f0700a7;

  public static final int ic_tab_archives_default = 0x7f0700a8;

  public static final int ic_tab_home_checked = 0x7f0700a9;

  public static final int ic_tab_home_default = 0x7f0700aa;

  public static final int ic_tab_my_checked = 0x7f0700ab;

  public static final int ic_tab_my_default = 0x7f0700ac;

  public static final int ic_tencent = 0x7f0700ad;

  public static final int ic_time = 0x7f0700ae;

  public static final int ic_title_back_press = 0x7f0700af;

  public static final int ic_title_back_white_default = 0x7f0700b0;

  public static final int ic_uncheck = 0x7f0700b1;

  public static final int ic_verify_code = 0x7f0700b2;

  /**
   * mtrl_snackbar_background is a separate id from design_snackbar_background at 0x7f070072.
   * Swapping one constant for the other selects a different drawable, even though the names differ
   * only in prefix.
   */
  public static final int mtrl_snackbar_background = 0x7f0700b3;

  public static final int mtrl_tabs_default_indicator = 0x7f0700b4;

  public static final int navigation_empty_icon = 0x7f0700b5;

  public static final int no_banner = 0x7f0700b6;

  /**
   * The notification_-prefixed entries fill 0x7f0700b7 to 0x7f0700c2, which is twelve consecutive
   * ids.
   */
  public static final int notification_action_background = 0x7f0700b7;

  public static final int notification_bg = 0x7f0700b8;

  public static final int notification_bg_low = 0x7f0700b9;

  public static final int notification_bg_low_normal = 0x7f0700ba;

  public static final int notification_bg_low_pressed = 0x7f0700bb;

  public static final int notification_bg_normal = 0x7f0700bc;

  public static final int notification_bg_normal_pressed = 0x7f0700bd;

  public static final int notification_icon_background = 0x7f0700be;

  public static final int notification_template_icon_bg = 0x7f0700bf;

  public static final int notification_template_icon_low_bg = 0x7f0700c0;

  public static final int notification_tile_bg = 0x7f0700c1;

  public static final int notify_panel_notification_icon_bg = 0x7f0700c2;

  public static final int sample_footer_loading = 0x7f0700c3;

  public static final int sample_footer_loading_progress = 0x7f0700c4;

  /**
   * The selector_-prefixed entries run from 0x7f0700c5 to 0x7f0700d3, fifteen ids. They sit apart
   * from the btn_ and ic_ drawables that share parts of their names, so each one needs its own
   * constant.
   */
  public static final int selector_arrow_down = 0x7f0700c5;

  public static final int selector_arrow_up = 0x7f0700c6;

  public static final int selector_btn_del = 0x7f0700c7;

  public static final int selector_btn_filter = 0x7f0700c8;

  public static final int selector_btn_login = 0x7f0700c9;

  public static final int selector_btn_orange = 0x7f0700ca;

  public static final int selector_btn_reset_pwd_confirm = 0x7f0700cb;

  public static final int selector_btn_select_all = 0x7f0700cc;

  public static final int selector_btn_white_gray = 0x7f0700cd;

  public static final int selector_chk_eye = 0x7f0700ce;

  public static final int selector_pickerview_btn = 0x7f0700cf;

  public static final int selector_tab_archives = 0x7f0700d0;

  public static final int selector_tab_home = 0x7f0700d1;

  public static final int selector_tab_my = 0x7f0700d2;

  public static final int selector_title_back_white = 0x7f0700d3;

  public static final int shadow_bottom = 0x7f0700d4;

  public static final int shadow_left = 0x7f0700d5;

  public static final int shadow_right = 0x7f0700d6;

  /**
   * The shape_-prefixed entries cover 0x7f0700d7 to 0x7f0700e7: 0xe7 − 0xd7 + 1 = 17 ids.
   */
  public static final int shape_3_radius_blue = 0x7f0700d7;

  public static final int shape_3_radius_green = 0x7f0700d8;

  public static final int shape_3_radius_orange = 0x7f0700d9;

  public static final int shape_3_radius_purple = 0x7f0700da;

  public static final int shape_condition_normal = 0x7f0700db;

  public static final int shape_condition_selected = 0x7f0700dc;

  public static final int shape_dialog_toast_bg = 0x7f0700dd;

  public static final int shape_red_dot = 0x7f0700de;

  public static final int shape_round_orange = 0x7f0700df;

  public static final int shape_round_rectangle_edt = 0x7f0700e0;

  public static final int shape_round_rectangle_gray = 0x7f0700e1;

  public static final int shape_round_rectangle_orange = 0x7f0700e2;

  public static final int shape_round_rectangle_orange_pressed = 0x7f0700e3;

  public static final int shape_round_rectangle_while = 0x7f0700e4;

  public static final int shape_small_round_rectangle_blue = 0x7f0700e5;

  public static final int shape_small_round_rectangle_orange = 0x7f0700e6;

  public static final int shape_small_round_rectangle_pink = 0x7f0700e7;

  public static final int tooltip_frame_dark = 0x7f0700e8;

  public static final int tooltip_frame_light = 0x7f0700e9;

  /**
   * The six upsdk_-prefixed entries take 0x7f0700ea through 0x7f0700ef. They are read the same way
   * as every other field, through the single 0x07 type.
   */
  public static final int upsdk_btn_emphasis_normal_layer = 0x7f0700ea;

  public static final int upsdk_cancel_bg = 0x7f0700eb;

  public static final int upsdk_cancel_normal = 0x7f0700ec;

  public static final int upsdk_cancel_pressed_bg = 0x7f0700ed;

  public static final int upsdk_third_download_bg = 0x7f0700ee;

  public static final int upsdk_update_all_button = 0x7f0700ef;

  /**
   * This is the last and highest id, 0x7f0700f0. With the first at 0x7f070006, the class holds
   * 0xf0 − 0x06 + 1 = 235 constants, one per line, with no gaps in between.
   */
  public static final int white_radius = 0x7f0700f0;

}
