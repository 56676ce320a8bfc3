/*
 * Maps each drawable name to a fixed int id that other code passes wherever the Android framework
 * expects a drawable resource id, such as Context.getDrawable or ImageView.setImageResource. The
 * class has no methods and no mutable state; every field is a compile-time constant, so javac
 * copies each literal into the classes that read it. The 835 fields are sorted by name, comparing
 * character codes, and their values climb by exactly one from 0x7f070006 to 0x7f070348, so name
 * order and value order coincide.
 */
package com.melrilin.punch.app;

/**
 * The $ is an ordinary identifier character, so this is a top-level class whose binary name is
 * com.melrilin.punch.app.R$drawable, the string Class.forName needs. Reading a field does not run
 * class initialization, because reads of constant variables are resolved when the caller is
 * compiled. A change to any value reaches a caller only once that caller is recompiled.
 */
public final class R$drawable {
  /**
   * Lowest value in the table: 0x7f070006 is 2131165190 in decimal, the form a logged int shows.
   * Because values step by one, a field's zero-based position is its value minus 0x7f070006. For
   * example, 0x7f07005b minus 0x7f070006 is 0x55, or 85, which is the position of abc_vector_test.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
  
  /**
   * Exactly one above the field before it, as is every later entry. The 835 fields span 0x7f070006
   * through 0x7f070348, which is 834 steps of one, so no two values are equal. Any two ids can
   * therefore be compared with == or used as separate case labels in one switch without a
   * duplicate-label compile error.
   */
  public static final int abc_action_bar_item_background_material = 0x7f070007;
  
  public static final int abc_btn_borderless_material = 0x7f070008;
  
  /**
   * abc_btn_check_material (0x7f070009) sorts ahead of abc_btn_check_material_anim (0x7f07000a)
   * because a name that is a prefix of another comes first. Code that needs the animated id should
   * name that field rather than add one to this value. Across this table, the gap between two ids
   * equals the number of names that sort between them.
   */
  public static final int abc_btn_check_material = 0x7f070009;
  
  public static final int abc_btn_check_material_anim = 0x7f07000a;
  
  /**
   * Numeric suffixes order character by character. _000 (0x7f07000b) comes before _015
   * (0x7f07000c) because '0' precedes '1'. That matches numeric order only while the suffixes have
   * the same width.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
  
  public static final int abc_btn_colored_material = 0x7f07000d;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
  
  public static final int abc_btn_radio_material = 0x7f07000f;
  
  public static final int abc_btn_radio_material_anim = 0x7f070010;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
  
  /**
   * The three abc_cab_background_* ids run 0x7f070015 to 0x7f070017. internal_bg comes first
   * because 'i' precedes 't'. Between the two top_ names, material precedes mtrl_alpha because,
   * after the shared 'm', 'a' is below 't'.
   */
  public static final int abc_cab_background_internal_bg = 0x7f070015;
  
  public static final int abc_cab_background_top_material = 0x7f070016;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
  
  public static final int abc_control_background_material = 0x7f070018;
  
  public static final int abc_dialog_material_background = 0x7f070019;
  
  public static final int abc_edit_text_material = 0x7f07001a;
  
  public static final int abc_ic_ab_back_material = 0x7f07001b;
  
  /**
   * A log line showing 2131165212 maps to this field. Subtracting 2131165184, which is 0x7f070000,
   * leaves 28 (0x1c), and 0x7f07001c is this constant.
   */
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
  
  public static final int abc_ic_clear_material = 0x7f07001d;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
  
  public static final int abc_ic_go_search_api_material = 0x7f07001f;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
  
  public static final int abc_ic_menu_overflow_material = 0x7f070022;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
  
  public static final int abc_ic_search_api_material = 0x7f070026;
  
  /**
   * The three star sizes take 0x7f070027, 0x7f070028 and 0x7f070029. They sort by their first
   * differing digit, '1', '3' then '4', not by the whole number.
   */
  public static final int abc_ic_star_black_16dp = 0x7f070027;
  
  public static final int abc_ic_star_black_36dp = 0x7f070028;
  
  public static final int abc_ic_star_black_48dp = 0x7f070029;
  
  public static final int abc_ic_star_half_black_16dp = 0x7f07002a;
  
  public static final int abc_ic_star_half_black_36dp = 0x7f07002b;
  
  public static final int abc_ic_star_half_black_48dp = 0x7f07002c;
  
  public static final int abc_ic_voice_search_api_material = 0x7f07002d;
  
  /**
   * holo_dark (0x7f07002e) comes before holo_light (0x7f07002f) since 'd' precedes 'l'. The same
   * dark-before-light order repeats for the other holo and mtrl dark/light pairs further down.
   */
  public static final int abc_item_background_holo_dark = 0x7f07002e;
  
  public static final int abc_item_background_holo_light = 0x7f07002f;
  
  public static final int abc_list_divider_material = 0x7f070030;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f070031;
  
  public static final int abc_list_focused_holo = 0x7f070032;
  
  public static final int abc_list_longpressed_holo = 0x7f070033;
  
  public static final int abc_list_pressed_holo_dark = 0x7f070034;
  
  public static final int abc_list_pressed_holo_light = 0x7f070035;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f070039;
  
  public static final int abc_list_selector_holo_dark = 0x7f07003a;
  
  public static final int abc_list_selector_holo_light = 0x7f07003b;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f07003d;
  
  /**
   * The three abc_ratingbar_* ids run 0x7f07003e to 0x7f070040. indicator, material and small sort
   * by their first letters 'i', 'm' and 's'.
   */
  public static final int abc_ratingbar_indicator_material = 0x7f07003e;
  
  public static final int abc_ratingbar_material = 0x7f07003f;
  
  public static final int abc_ratingbar_small_material = 0x7f070040;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;
  
  /**
   * thumb (0x7f070046), tick_mark (0x7f070047) and track (0x7f070048) sort on their second
   * letters, 'h', 'i' and 'r'.
   */
  public static final int abc_seekbar_thumb_material = 0x7f070046;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f070047;
  
  public static final int abc_seekbar_track_material = 0x7f070048;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;
  
  public static final int abc_spinner_textfield_background_material = 0x7f07004a;
  
  public static final int abc_switch_thumb_material = 0x7f07004b;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;
  
  public static final int abc_tab_indicator_material = 0x7f07004d;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;
  
  public static final int abc_text_cursor_material = 0x7f07004f;
  
  /**
   * The six text-select handles fill 0x7f070050 through 0x7f070055. They are grouped left, middle,
   * right, and each group has dark before light, so each handle position owns two adjacent ids.
   */
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;
  
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;
  
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;
  
  /**
   * The abc_textfield_* names come after every abc_text_select_* name. The comparison meets '_'
   * (0x5F) against 'f', and '_' is below every lowercase letter, a rule that orders many other
   * groups in this table too.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;
  
  public static final int abc_textfield_search_material = 0x7f07005a;
  
  /**
   * Last of the 86 abc_ fields, which run from 0x7f070006 to 0x7f07005b. A reflective read,
   * R$drawable.class.getField("abc_vector_test").getInt(null), returns 2131165275, the same value
   * javac inlines for a direct reference. A misspelled name passed to getField throws
   * NoSuchFieldException.
   */
  public static final int abc_vector_test = 0x7f07005b;
  
  /**
   * First id after the abc_ run, 0x7f07005c. Here 'b' of abc_ sorts below 'd' of ad_, so every
   * abc_ name precedes every ad_ name.
   */
  public static final int ad_close = 0x7f07005c;
  
  public static final int ad_fl_layout_for_full_normal_action_bg = 0x7f07005d;
  
  public static final int ad_icon = 0x7f07005e;
  
  /**
   * agree_bt_bg (0x7f07005f) and disagree_bt_bg (0x7f07008b) are 0x2c, or 44, apart, because their
   * first letters differ. Names with opposite meanings are not guaranteed neighbouring ids, so
   * each must be referenced by its own field.
   */
  public static final int agree_bt_bg = 0x7f07005f;
  
  public static final int alert_message_top_bg = 0x7f070060;
  
  public static final int answer_area_bg = 0x7f070061;
  
  /**
   * answer_bg (0x7f070062) precedes answer_bg_1, answer_bg_right and answer_bg_wrong (0x63 to
   * 0x65). A name that is a prefix of others comes first, then the digit '1' sorts before the
   * letters.
   */
  public static final int answer_bg = 0x7f070062;
  
  public static final int answer_bg_1 = 0x7f070063;
  
  public static final int answer_bg_right = 0x7f070064;
  
  public static final int answer_bg_wrong = 0x7f070065;
  
  public static final int answer_content = 0x7f070066;
  
  public static final int answer_progress_bg = 0x7f070067;
  
  /**
   * The hide and show password ids are adjacent, at 0x7f070068 and 0x7f070069, only because 'h'
   * and 's' leave no other avd_ name between them.
   */
  public static final int avd_hide_password = 0x7f070068;
  
  public static final int avd_show_password = 0x7f070069;
  
  public static final int back_ic = 0x7f07006a;
  
  /**
   * bg_answer_double sits nine ids after answer_bg despite the shared words. Sorting starts at the
   * first character, and 'b' follows 'a'.
   */
  public static final int bg_answer_double = 0x7f07006b;
  
  public static final int bg_answer_problem = 0x7f07006c;
  
  public static final int brvah_sample_footer_loading = 0x7f07006d;
  
  public static final int brvah_sample_footer_loading_progress = 0x7f07006e;
  
  /**
   * The checkbox and radio ids occupy 0x7f07006f through 0x7f070076, eight consecutive values.
   * Within each group the checked or on state and its animation are separate ids, so a state
   * change refers to two different constants.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f07006f;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070070;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f070071;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070072;
  
  public static final int btn_radio_off_mtrl = 0x7f070073;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070074;
  
  public static final int btn_radio_on_mtrl = 0x7f070075;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070076;
  
  public static final int cancel_ic = 0x7f070077;
  
  public static final int cash_select = 0x7f070078;
  
  public static final int checkbox_style = 0x7f070079;
  
  public static final int close_black = 0x7f07007a;
  
  public static final int close_ic = 0x7f07007b;
  
  /**
   * done, reached and unreached take 0x7f07007c, 0x7f07007d and 0x7f07007e. Code that picks one of
   * the three by state should map each state to its named field rather than to an offset from
   * done.
   */
  public static final int coin_withdraw_btn_done = 0x7f07007c;
  
  public static final int coin_withdraw_btn_reached = 0x7f07007d;
  
  public static final int coin_withdraw_btn_unreached = 0x7f07007e;
  
  public static final int common_btn = 0x7f07007f;
  
  /**
   * 0x7f070080 is still a positive int. The leading 0x7f leaves the sign bit clear, so every value
   * here lies between 2131165190 and 2131166024, far below Integer.MAX_VALUE (2147483647). Sorting
   * or subtracting these ids cannot overflow.
   */
  public static final int common_nav_back_dark_ic = 0x7f070080;
  
  public static final int dayday_withdraw_go = 0x7f070081;
  
  public static final int dayday_withdraw_suc = 0x7f070082;
  
  /**
   * The six design_* ids run 0x7f070083 to 0x7f070088. design_ic_visibility precedes
   * design_ic_visibility_off because it is a prefix of it.
   */
  public static final int design_bottom_navigation_item_background = 0x7f070083;
  
  public static final int design_fab_background = 0x7f070084;
  
  public static final int design_ic_visibility = 0x7f070085;
  
  public static final int design_ic_visibility_off = 0x7f070086;
  
  public static final int design_password_eye = 0x7f070087;
  
  public static final int design_snackbar_background = 0x7f070088;
  
  public static final int dialog_result_bg = 0x7f070089;
  
  public static final int dialog_result_title = 0x7f07008a;
  
  public static final int disagree_bt_bg = 0x7f07008b;
  
  /**
   * Last id before the gdt_ prefix. full_fl_ad_close_ic is 0x7f07008c, and the next name starts
   * with 'g', which follows 'f'.
   */
  public static final int full_fl_ad_close_ic = 0x7f07008c;
  
  /**
   * First of 28 gdt_ ids, running 0x7f07008d to 0x7f0700a8. 0xa8 minus 0x8d is 27, and adding the
   * first entry gives 28.
   */
  public static final int gdt_ic_back = 0x7f07008d;
  
  public static final int gdt_ic_browse = 0x7f07008e;
  
  public static final int gdt_ic_download = 0x7f07008f;
  
  public static final int gdt_ic_enter_fullscreen = 0x7f070090;
  
  public static final int gdt_ic_exit_fullscreen = 0x7f070091;
  
  public static final int gdt_ic_express_back_to_port = 0x7f070092;
  
  public static final int gdt_ic_express_close = 0x7f070093;
  
  public static final int gdt_ic_express_enter_fullscreen = 0x7f070094;
  
  /**
   * The express pause and play ids (0x7f070095, 0x7f070096) differ from the plain gdt_ic_pause and
   * gdt_ic_play ids (0x7f0700a0, 0x7f0700a1). Swapping one family for the other changes the
   * drawable even though the suffixes match.
   */
  public static final int gdt_ic_express_pause = 0x7f070095;
  
  public static final int gdt_ic_express_play = 0x7f070096;
  
  public static final int gdt_ic_express_volume_off = 0x7f070097;
  
  public static final int gdt_ic_express_volume_on = 0x7f070098;
  
  public static final int gdt_ic_gesture_arrow_down = 0x7f070099;
  
  public static final int gdt_ic_gesture_arrow_right = 0x7f07009a;
  
  public static final int gdt_ic_gesture_hand = 0x7f07009b;
  
  public static final int gdt_ic_native_back = 0x7f07009c;
  
  public static final int gdt_ic_native_download = 0x7f07009d;
  
  public static final int gdt_ic_native_volume_off = 0x7f07009e;
  
  public static final int gdt_ic_native_volume_on = 0x7f07009f;
  
  public static final int gdt_ic_pause = 0x7f0700a0;
  
  public static final int gdt_ic_play = 0x7f0700a1;
  
  public static final int gdt_ic_progress_thumb_normal = 0x7f0700a2;
  
  public static final int gdt_ic_replay = 0x7f0700a3;
  
  public static final int gdt_ic_seekbar_background = 0x7f0700a4;
  
  public static final int gdt_ic_seekbar_progress = 0x7f0700a5;
  
  public static final int gdt_ic_video_detail_close = 0x7f0700a6;
  
  public static final int gdt_ic_volume_off = 0x7f0700a7;
  
  /**
   * Closes the gdt_ run at 0x7f0700a8. The next value, 0x7f0700a9, belongs to a name starting with
   * 'h'.
   */
  public static final int gdt_ic_volume_on = 0x7f0700a8;
  
  /**
   * 0x7f0700a9 is 2131165353 in decimal. Its position is 0xa9 minus 6, which is 163, so 163 fields
   * precede it.
   */
  public static final int home_redpack_anim = 0x7f0700a9;
  
  public static final int ic_guide_video = 0x7f0700aa;
  
  public static final int ic_guide_wallet = 0x7f0700ab;
  
  /**
   * All ic_hand_* names, from 0x7f0700ac to 0x7f0700b1, precede the ic_hands_* names at 0x7f0700b2
   * to 0x7f0700b4. After the shared "ic_hand", '_' is below 's'.
   */
  public static final int ic_hand = 0x7f0700ac;
  
  public static final int ic_hand_click = 0x7f0700ad;
  
  public static final int ic_hand_video = 0x7f0700ae;
  
  public static final int ic_hand_video_click = 0x7f0700af;
  
  public static final int ic_hand_wallet = 0x7f0700b0;
  
  public static final int ic_hand_wallet_click = 0x7f0700b1;
  
  public static final int ic_hands_guide = 0x7f0700b2;
  
  public static final int ic_hands_video = 0x7f0700b3;
  
  public static final int ic_hands_wallet = 0x7f0700b4;
  
  /**
   * The four ic_mtrl_* ids run 0x7f0700b5 to 0x7f0700b8. checked_circle comes first because "che"
   * precedes "chi".
   */
  public static final int ic_mtrl_checked_circle = 0x7f0700b5;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f0700b6;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f0700b7;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f0700b8;
  
  /**
   * First of the ten ic_nath_ads_* ids, 0x7f0700b9 to 0x7f0700c2. The volume_off and volume_on
   * pair at the end sorts 'f' before 'n'.
   */
  public static final int ic_nath_ads_close = 0x7f0700b9;
  
  public static final int ic_nath_ads_feedback_back = 0x7f0700ba;
  
  public static final int ic_nath_ads_feedback_next = 0x7f0700bb;
  
  public static final int ic_nath_ads_leftback = 0x7f0700bc;
  
  public static final int ic_nath_ads_pause = 0x7f0700bd;
  
  public static final int ic_nath_ads_reload = 0x7f0700be;
  
  public static final int ic_nath_ads_skip = 0x7f0700bf;
  
  public static final int ic_nath_ads_titlebar_close = 0x7f0700c0;
  
  public static final int ic_nath_ads_volume_off = 0x7f0700c1;
  
  public static final int ic_nath_ads_volume_on = 0x7f0700c2;
  
  public static final int ic_piggy_text_1 = 0x7f0700c3;
  
  public static final int ic_piggy_text_2 = 0x7f0700c4;
  
  public static final int ic_taurusx_ads_close = 0x7f0700c5;
  
  public static final int ic_taurusx_ads_comm_star = 0x7f0700c6;
  
  public static final int ic_taurusx_ads_comm_star_fill = 0x7f0700c7;
  
  public static final int ic_taurusx_ads_volume_off = 0x7f0700c8;
  
  public static final int ic_taurusx_ads_volume_on = 0x7f0700c9;
  
  public static final int ic_toutiao_pause_icon = 0x7f0700ca;
  
  /**
   * ic_wechat_login (0x7f0700cb) comes before icon_answer_award_header (0x7f0700cc). After "ic",
   * '_' is below 'o', so all ic_ names precede all icon_ names.
   */
  public static final int ic_wechat_login = 0x7f0700cb;
  
  public static final int icon_answer_award_header = 0x7f0700cc;
  
  /**
   * header2 follows header at 0x7f0700cd because the shorter name is its prefix.
   */
  public static final int icon_answer_award_header2 = 0x7f0700cd;
  
  public static final int icon_answer_bg = 0x7f0700ce;
  
  public static final int icon_answer_content_head = 0x7f0700cf;
  
  public static final int icon_answer_level_head = 0x7f0700d0;
  
  public static final int icon_answer_red = 0x7f0700d1;
  
  public static final int icon_answer_right = 0x7f0700d2;
  
  public static final int icon_answer_save = 0x7f0700d3;
  
  public static final int icon_answer_wrong = 0x7f0700d4;
  
  public static final int icon_arrow_right = 0x7f0700d5;
  
  public static final int icon_bind_wechat = 0x7f0700d6;
  
  /**
   * icon_cash_select (0x7f0700d7) and cash_select (0x7f070078) share a suffix but are 0x5f, or 95,
   * ids apart. Each is a separate drawable.
   */
  public static final int icon_cash_select = 0x7f0700d7;
  
  public static final int icon_cash_un_select = 0x7f0700d8;
  
  public static final int icon_cloud_1 = 0x7f0700d9;
  
  public static final int icon_cloud_2 = 0x7f0700da;
  
  public static final int icon_coin_withdraw_header = 0x7f0700db;
  
  public static final int icon_continue_head = 0x7f0700dc;
  
  public static final int icon_continue_txt = 0x7f0700dd;
  
  /**
   * The left and right ids are adjacent at 0x7f0700de and 0x7f0700df, left first because 'l'
   * precedes 'r'.
   */
  public static final int icon_denglong_left = 0x7f0700de;
  
  public static final int icon_denglong_right = 0x7f0700df;
  
  public static final int icon_eaves = 0x7f0700e0;
  
  public static final int icon_even_bg = 0x7f0700e1;
  
  public static final int icon_head_bg = 0x7f0700e2;
  
  public static final int icon_land_content_bg = 0x7f0700e3;
  
  public static final int icon_land_open = 0x7f0700e4;
  
  /**
   * icon_leavel_bg (0x7f0700e5) precedes icon_level_arrow (0x7f0700e6) because "lea" sorts below
   * "lev". Lookup by name must use each spelling exactly as declared.
   */
  public static final int icon_leavel_bg = 0x7f0700e5;
  
  public static final int icon_level_arrow = 0x7f0700e6;
  
  public static final int icon_liandui = 0x7f0700e7;
  
  public static final int icon_liandui_bg = 0x7f0700e8;
  
  public static final int icon_mine_head = 0x7f0700e9;
  
  public static final int icon_mine_setting = 0x7f0700ea;
  
  public static final int icon_mine_wehat_bg = 0x7f0700eb;
  
  public static final int icon_no_disconnect_bg = 0x7f0700ec;
  
  public static final int icon_pass_end_head = 0x7f0700ed;
  
  public static final int icon_pass_red_content = 0x7f0700ee;
  
  public static final int icon_pass_red_head = 0x7f0700ef;
  
  public static final int icon_pass_red_open = 0x7f0700f0;
  
  public static final int icon_pass_wechat = 0x7f0700f1;
  
  public static final int icon_piggy = 0x7f0700f2;
  
  public static final int icon_piggy_bg = 0x7f0700f3;
  
  public static final int icon_piggy_btn = 0x7f0700f4;
  
  public static final int icon_piggy_close = 0x7f0700f5;
  
  /**
   * icon_read_select is 0x7f0700f6, while read_unselect is 0x7f0701e8, 0xf2 or 242 ids later. A
   * select and unselect pair can be far apart when their names start differently.
   */
  public static final int icon_read_select = 0x7f0700f6;
  
  public static final int icon_recycle = 0x7f0700f7;
  
  public static final int icon_resurrection_bg = 0x7f0700f8;
  
  public static final int icon_setting_push = 0x7f0700f9;
  
  /**
   * The three numbered task items take 0x7f0700fa, 0x7f0700fb and 0x7f0700fc. An index i from 1 to
   * 3 matches 0x7f0700f9 + i only while no name sorts between them, so naming the fields avoids
   * depending on that.
   */
  public static final int icon_task_item_1 = 0x7f0700fa;
  
  public static final int icon_task_item_2 = 0x7f0700fb;
  
  public static final int icon_task_item_3 = 0x7f0700fc;
  
  public static final int icon_time_content_bg = 0x7f0700fd;
  
  public static final int icon_time_open = 0x7f0700fe;
  
  public static final int icon_watch_video = 0x7f0700ff;
  
  /**
   * 0x7f070100 is the first value whose low part needs three hex digits. It is 2131165440 in
   * decimal and position 250, since 0x100 minus 6 is 250.
   */
  public static final int icon_wechta_head = 0x7f070100;
  
  public static final int icon_wing_bg = 0x7f070101;
  
  public static final int icon_wing_level_award = 0x7f070102;
  
  /**
   * The six icon_with_draw* ids run 0x7f070103 to 0x7f070108. icon_with_draw comes first as the
   * common prefix, then _bg, _btn, _coin and the two _tips_ names.
   */
  public static final int icon_with_draw = 0x7f070103;
  
  public static final int icon_with_draw_bg = 0x7f070104;
  
  public static final int icon_with_draw_btn = 0x7f070105;
  
  public static final int icon_with_draw_coin = 0x7f070106;
  
  public static final int icon_with_draw_tips_bg = 0x7f070107;
  
  public static final int icon_with_draw_tips_finger = 0x7f070108;
  
  /**
   * Follows icon_with_draw_tips_finger at 0x7f070109 because "ico" sorts below "img".
   */
  public static final int img_red_packet = 0x7f070109;
  
  /**
   * First of the seven jpush_* ids, 0x7f07010a to 0x7f070110. jpush_ic_action_close precedes
   * close2 because it is the prefix.
   */
  public static final int jpush_ic_action_cancle = 0x7f07010a;
  
  public static final int jpush_ic_action_close = 0x7f07010b;
  
  public static final int jpush_ic_action_close2 = 0x7f07010c;
  
  public static final int jpush_ic_richpush_actionbar_back = 0x7f07010d;
  
  public static final int jpush_ic_richpush_actionbar_divider = 0x7f07010e;
  
  public static final int jpush_richpush_btn_selector = 0x7f07010f;
  
  public static final int jpush_richpush_progressbar = 0x7f070110;
  
  /**
   * First of 150 ksad_ ids, running 0x7f070111 to 0x7f0701a6. 0x1a6 minus 0x111 is 0x95, or 149,
   * plus the first entry.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f070111;
  
  public static final int ksad_ad_dislike_gray = 0x7f070112;
  
  public static final int ksad_ad_dislike_white = 0x7f070113;
  
  public static final int ksad_app_score_gray = 0x7f070114;
  
  public static final int ksad_app_score_half = 0x7f070115;
  
  public static final int ksad_app_score_yellow = 0x7f070116;
  
  public static final int ksad_arrow_left = 0x7f070117;
  
  public static final int ksad_author_icon_bg = 0x7f070118;
  
  public static final int ksad_compliance_view_bg = 0x7f070119;
  
  public static final int ksad_content_logo_bg = 0x7f07011a;
  
  public static final int ksad_default_app_icon = 0x7f07011b;
  
  public static final int ksad_download_progress_mask_bg = 0x7f07011c;
  
  public static final int ksad_draw_bottom_bg = 0x7f07011d;
  
  public static final int ksad_draw_card_close = 0x7f07011e;
  
  public static final int ksad_draw_card_white_bg = 0x7f07011f;
  
  /**
   * concert_light_bg (0x7f070120) sorts ahead of the convert ids (0x121 to 0x123) because "conc"
   * is below "conv". The two spellings are distinct fields.
   */
  public static final int ksad_draw_concert_light_bg = 0x7f070120;
  
  public static final int ksad_draw_convert_light_press = 0x7f070121;
  
  public static final int ksad_draw_convert_light_unpress = 0x7f070122;
  
  public static final int ksad_draw_convert_normal_bg = 0x7f070123;
  
  public static final int ksad_draw_download_progress = 0x7f070124;
  
  public static final int ksad_draw_float_white_bg = 0x7f070125;
  
  public static final int ksad_ec_new_good_left_icon = 0x7f070126;
  
  public static final int ksad_ec_new_good_right_icon = 0x7f070127;
  
  public static final int ksad_feed_app_download_before_bg = 0x7f070128;
  
  public static final int ksad_feed_download_progress = 0x7f070129;
  
  public static final int ksad_feed_immerse_image_bg = 0x7f07012a;
  
  public static final int ksad_ic_arrow_right = 0x7f07012b;
  
  public static final int ksad_ic_fire = 0x7f07012c;
  
  public static final int ksad_ic_reflux_recommend = 0x7f07012d;
  
  public static final int ksad_icon_auto_close = 0x7f07012e;
  
  public static final int ksad_install_tips_bg = 0x7f07012f;
  
  public static final int ksad_install_tips_btn_install_bg = 0x7f070130;
  
  public static final int ksad_install_tips_ic_close = 0x7f070131;
  
  public static final int ksad_interstitial_actionbar_app_progress = 0x7f070132;
  
  public static final int ksad_interstitial_btn_bg = 0x7f070133;
  
  public static final int ksad_interstitial_btn_voice = 0x7f070134;
  
  public static final int ksad_interstitial_close = 0x7f070135;
  
  public static final int ksad_interstitial_mute = 0x7f070136;
  
  public static final int ksad_interstitial_playable_timer_bg = 0x7f070137;
  
  public static final int ksad_interstitial_unmute = 0x7f070138;
  
  public static final int ksad_interstitial_video_play = 0x7f070139;
  
  /**
   * The name repeats its prefix, so it lands at 0x7f07013a, after ksad_interstitial_* ('i' before
   * 'k') and before ksad_live_* ('k' before 'l').
   */
  public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f07013a;
  
  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f07013b;
  
  public static final int ksad_live_current_introduce_goods_left_icon = 0x7f07013c;
  
  public static final int ksad_live_goods_cover_bg = 0x7f07013d;
  
  public static final int ksad_live_kwai_logo = 0x7f07013e;
  
  public static final int ksad_live_new_goods_discount_bg = 0x7f07013f;
  
  public static final int ksad_live_shop_yellow_car = 0x7f070140;
  
  public static final int ksad_live_top_back = 0x7f070141;
  
  public static final int ksad_loading_entry = 0x7f070142;
  
  public static final int ksad_logo_gray = 0x7f070143;
  
  public static final int ksad_logo_white = 0x7f070144;
  
  public static final int ksad_message_toast_2_bg = 0x7f070145;
  
  public static final int ksad_message_toast_bg = 0x7f070146;
  
  public static final int ksad_native_video_duration_bg = 0x7f070147;
  
  public static final int ksad_navi_back_selector = 0x7f070148;
  
  public static final int ksad_navi_close_selector = 0x7f070149;
  
  public static final int ksad_navigation_back = 0x7f07014a;
  
  public static final int ksad_navigation_back_pressed = 0x7f07014b;
  
  public static final int ksad_navigation_close = 0x7f07014c;
  
  public static final int ksad_navigation_close_pressed = 0x7f07014d;
  
  /**
   * The name contains a double underscore. Reflection or any string-based lookup must match it
   * exactly, or getField throws NoSuchFieldException.
   */
  public static final int ksad_new_goods_up_buy__icon = 0x7f07014e;
  
  /**
   * checked (0x7f07014f) and unchecked (0x7f070150) are adjacent, checked first since 'c' precedes
   * 'u'.
   */
  public static final int ksad_notification_control_btn_bg_checked = 0x7f07014f;
  
  public static final int ksad_notification_control_btn_bg_unchecked = 0x7f070150;
  
  public static final int ksad_notification_default_icon = 0x7f070151;
  
  public static final int ksad_notification_install_bg = 0x7f070152;
  
  public static final int ksad_notification_progress = 0x7f070153;
  
  public static final int ksad_notification_small_icon = 0x7f070154;
  
  public static final int ksad_page_close = 0x7f070155;
  
  public static final int ksad_photo_default_author_icon = 0x7f070156;
  
  public static final int ksad_realted_video_cover_bg = 0x7f070157;
  
  public static final int ksad_reflux_actionbar_bg = 0x7f070158;
  
  public static final int ksad_reflux_card_cover = 0x7f070159;
  
  public static final int ksad_reflux_card_divider = 0x7f07015a;
  
  public static final int ksad_reflux_left_app_download_before_bg = 0x7f07015b;
  
  public static final int ksad_reflux_left_download_progress = 0x7f07015c;
  
  public static final int ksad_reflux_title_bg = 0x7f07015d;
  
  public static final int ksad_reflux_top_app_download_before_bg = 0x7f07015e;
  
  public static final int ksad_reflux_top_download_progress = 0x7f07015f;
  
  public static final int ksad_reward_apk_rating_bar = 0x7f070160;
  
  public static final int ksad_reward_apk_stars_divider = 0x7f070161;
  
  public static final int ksad_reward_apk_tags_divider = 0x7f070162;
  
  public static final int ksad_reward_call_bg = 0x7f070163;
  
  public static final int ksad_reward_card_bg = 0x7f070164;
  
  public static final int ksad_reward_card_close = 0x7f070165;
  
  public static final int ksad_reward_card_coupon_bg = 0x7f070166;
  
  public static final int ksad_reward_card_coupon_bg_orange = 0x7f070167;
  
  public static final int ksad_reward_card_tag_bg = 0x7f070168;
  
  public static final int ksad_reward_end_replay = 0x7f070169;
  
  public static final int ksad_reward_follow_add = 0x7f07016a;
  
  public static final int ksad_reward_follow_arrow_down = 0x7f07016b;
  
  public static final int ksad_reward_follow_arrow_down_orange = 0x7f07016c;
  
  public static final int ksad_reward_icon_detail = 0x7f07016d;
  
  public static final int ksad_reward_icon_end = 0x7f07016e;
  
  public static final int ksad_reward_install_btn_bg = 0x7f07016f;
  
  public static final int ksad_reward_open_land_page_time_bg = 0x7f070170;
  
  public static final int ksad_reward_reflux_recommand = 0x7f070171;
  
  public static final int ksad_reward_reflux_title_close = 0x7f070172;
  
  public static final int ksad_reward_step_big_icon_forground = 0x7f070173;
  
  public static final int ksad_reward_step_icon_bg_unchecked = 0x7f070174;
  
  public static final int ksad_reward_step_icon_checked = 0x7f070175;
  
  public static final int ksad_reward_task_dialog_bg = 0x7f070176;
  
  public static final int ksad_sdk_logo = 0x7f070177;
  
  public static final int ksad_skip_view_bg = 0x7f070178;
  
  public static final int ksad_splash_actionbar_bg = 0x7f070179;
  
  public static final int ksad_splash_logo = 0x7f07017a;
  
  public static final int ksad_splash_logo_bg = 0x7f07017b;
  
  /**
   * The splash sound group runs mute 0x7f07017c, mute_pressed 0x17d, preload 0x17e, sound_selector
   * 0x17f, unmute 0x180 and unmute_pressed 0x181. Unrelated names sit between the mute and unmute
   * ids.
   */
  public static final int ksad_splash_mute = 0x7f07017c;
  
  public static final int ksad_splash_mute_pressed = 0x7f07017d;
  
  public static final int ksad_splash_preload = 0x7f07017e;
  
  public static final int ksad_splash_sound_selector = 0x7f07017f;
  
  public static final int ksad_splash_unmute = 0x7f070180;
  
  public static final int ksad_splash_unmute_pressed = 0x7f070181;
  
  public static final int ksad_splash_vplus_close = 0x7f070182;
  
  public static final int ksad_star_checked = 0x7f070183;
  
  public static final int ksad_star_unchecked = 0x7f070184;
  
  public static final int ksad_toast_text = 0x7f070185;
  
  public static final int ksad_trend_panel_item_cover_bg = 0x7f070186;
  
  public static final int ksad_tube_episode_cover_bg = 0x7f070187;
  
  public static final int ksad_video_actionbar_app_progress = 0x7f070188;
  
  public static final int ksad_video_actionbar_cover_bg = 0x7f070189;
  
  public static final int ksad_video_actionbar_cover_normal = 0x7f07018a;
  
  public static final int ksad_video_actionbar_cover_pressed = 0x7f07018b;
  
  public static final int ksad_video_actionbar_h5_bg = 0x7f07018c;
  
  /**
   * The 12, 16 and 20 variants take 0x7f07018d, 0x7f07018e and 0x7f07018f. They sort on '1' then
   * '1' then '2', then on '2' versus '6' for the first two.
   */
  public static final int ksad_video_app_12_bg = 0x7f07018d;
  
  public static final int ksad_video_app_16_bg = 0x7f07018e;
  
  public static final int ksad_video_app_20_bg = 0x7f07018f;
  
  public static final int ksad_video_btn_bg = 0x7f070190;
  
  public static final int ksad_video_closedialog_bg = 0x7f070191;
  
  public static final int ksad_video_install_bg = 0x7f070192;
  
  /**
   * ksad_video_play (0x7f070193) comes before every ksad_video_player_* id from 0x194 on, because
   * it is their common prefix.
   */
  public static final int ksad_video_play = 0x7f070193;
  
  public static final int ksad_video_player_back_btn = 0x7f070194;
  
  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f070195;
  
  public static final int ksad_video_player_fullscreen_btn = 0x7f070196;
  
  public static final int ksad_video_player_pause_btn = 0x7f070197;
  
  public static final int ksad_video_player_pause_center = 0x7f070198;
  
  public static final int ksad_video_player_play_btn = 0x7f070199;
  
  public static final int ksad_video_player_play_center = 0x7f07019a;
  
  public static final int ksad_video_progress = 0x7f07019b;
  
  public static final int ksad_video_progress_normal = 0x7f07019c;
  
  public static final int ksad_video_reward_icon = 0x7f07019d;
  
  public static final int ksad_video_skip_icon = 0x7f07019e;
  
  /**
   * sound_close (0x7f07019f) and sound_open (0x7f0701a0) bracket nothing. sound_selector follows
   * at 0x7f0701a1 because 's' sorts after 'o'.
   */
  public static final int ksad_video_sound_close = 0x7f07019f;
  
  public static final int ksad_video_sound_open = 0x7f0701a0;
  
  public static final int ksad_video_sound_selector = 0x7f0701a1;
  
  public static final int ksad_wallpaper_icon = 0x7f0701a2;
  
  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f0701a3;
  
  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f0701a4;
  
  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f0701a5;
  
  /**
   * Closes the ksad_ run at 0x7f0701a6. The next name starts with 'l'.
   */
  public static final int ksad_web_tip_bar_close_button = 0x7f0701a6;
  
  public static final int lebian_download_cancel = 0x7f0701a7;
  
  public static final int lebian_download_pause = 0x7f0701a8;
  
  public static final int lebian_download_resume = 0x7f0701a9;
  
  public static final int loading_text_bg = 0x7f0701aa;
  
  public static final int luck_card_list_ad_bg = 0x7f0701ab;
  
  /**
   * The three main_tab ids run 0x7f0701ac to 0x7f0701ae, and the material_ic_* ids follow because
   * "mai" sorts below "mat".
   */
  public static final int main_tab_1 = 0x7f0701ac;
  
  public static final int main_tab_2 = 0x7f0701ad;
  
  public static final int main_tab_3 = 0x7f0701ae;
  
  public static final int material_ic_calendar_black_24dp = 0x7f0701af;
  
  public static final int material_ic_clear_black_24dp = 0x7f0701b0;
  
  public static final int material_ic_edit_black_24dp = 0x7f0701b1;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0701b2;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0701b3;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0701b4;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0701b5;
  
  /**
   * mine_icon_enter (0x7f0701b6) precedes mine_with_draw_bg (0x7f0701b7), and both come before the
   * mtrl_* ids since 'i' is below 't'.
   */
  public static final int mine_icon_enter = 0x7f0701b6;
  
  public static final int mine_with_draw_bg = 0x7f0701b7;
  
  public static final int mtrl_dialog_background = 0x7f0701b8;
  
  public static final int mtrl_dropdown_arrow = 0x7f0701b9;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f0701ba;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f0701bb;
  
  public static final int mtrl_ic_cancel = 0x7f0701bc;
  
  public static final int mtrl_ic_error = 0x7f0701bd;
  
  public static final int mtrl_popupmenu_background = 0x7f0701be;
  
  public static final int mtrl_popupmenu_background_dark = 0x7f0701bf;
  
  public static final int mtrl_tabs_default_indicator = 0x7f0701c0;
  
  /**
   * First of the eleven nath_ads_* ids, 0x7f0701c1 to 0x7f0701cb. nav_back follows at 0x7f0701cc
   * because 't' precedes 'v'.
   */
  public static final int nath_ads_advertise_text_bg = 0x7f0701c1;
  
  public static final int nath_ads_bottom_text_bg = 0x7f0701c2;
  
  public static final int nath_ads_circle_bg = 0x7f0701c3;
  
  public static final int nath_ads_close_titlebar = 0x7f0701c4;
  
  public static final int nath_ads_feedback_dialog_bg = 0x7f0701c5;
  
  public static final int nath_ads_feedback_text_bg = 0x7f0701c6;
  
  public static final int nath_ads_leftback_title = 0x7f0701c7;
  
  public static final int nath_ads_splash_text_bg = 0x7f0701c8;
  
  public static final int nath_ads_timer_bg = 0x7f0701c9;
  
  public static final int nath_ads_toast_text_bg = 0x7f0701ca;
  
  public static final int nath_ads_volume_bg = 0x7f0701cb;
  
  public static final int nav_back = 0x7f0701cc;
  
  public static final int navigation_empty_icon = 0x7f0701cd;
  
  /**
   * notification (0x7f0701ce) is a prefix of the next twelve names, so it comes first.
   * notify_panel_notification_icon_bg comes after all of them because "notifi" sorts below
   * "notify".
   */
  public static final int notification = 0x7f0701ce;
  
  public static final int notification_action_background = 0x7f0701cf;
  
  public static final int notification_bg = 0x7f0701d0;
  
  public static final int notification_bg_low = 0x7f0701d1;
  
  public static final int notification_bg_low_normal = 0x7f0701d2;
  
  public static final int notification_bg_low_pressed = 0x7f0701d3;
  
  public static final int notification_bg_normal = 0x7f0701d4;
  
  public static final int notification_bg_normal_pressed = 0x7f0701d5;
  
  public static final int notification_icon_background = 0x7f0701d6;
  
  public static final int notification_template_icon_bg = 0x7f0701d7;
  
  public static final int notification_template_icon_low_bg = 0x7f0701d8;
  
  public static final int notification_tile_bg = 0x7f0701d9;
  
  public static final int notify_panel_notification_icon_bg = 0x7f0701da;
  
  public static final int open_redpacket_ad_dialog_stroke_bg = 0x7f0701db;
  
  public static final int permission_icon_vert = 0x7f0701dc;
  
  /**
   * false (0x7f0701dd) sorts before true (0x7f0701de). A boolean can be mapped to these ids only
   * by naming both fields, since the order comes from the letters 'f' and 't'.
   */
  public static final int privacy_checkbox_false = 0x7f0701dd;
  
  public static final int privacy_checkbox_true = 0x7f0701de;
  
  public static final int privacy_dialog_bg = 0x7f0701df;
  
  public static final int privacy_dialog_btn_bg_false = 0x7f0701e0;
  
  public static final int privacy_dialog_btn_bg_true = 0x7f0701e1;
  
  public static final int privacy_dialog_icon_bg = 0x7f0701e2;
  
  public static final int privacy_icon = 0x7f0701e3;
  
  /**
   * progress_bar_answer_background (0x7f0701e4) precedes progress_bar_background (0x7f0701e5)
   * because 'a' is below 'b' at the first difference.
   */
  public static final int progress_bar_answer_background = 0x7f0701e4;
  
  public static final int progress_bar_background = 0x7f0701e5;
  
  public static final int progress_reward_bg = 0x7f0701e6;
  
  public static final int progress_reward_btn = 0x7f0701e7;
  
  public static final int read_unselect = 0x7f0701e8;
  
  public static final int red_envelope = 0x7f0701e9;
  
  public static final int red_shape = 0x7f0701ea;
  
  public static final int reward_ad_tips_bg = 0x7f0701eb;
  
  public static final int scroll_bar_bg = 0x7f0701ec;
  
  public static final int service_online_icon = 0x7f0701ed;
  
  public static final int setting_about = 0x7f0701ee;
  
  public static final int setting_email = 0x7f0701ef;
  
  public static final int setting_feedback = 0x7f0701f0;
  
  public static final int setting_logout = 0x7f0701f1;
  
  public static final int setting_privacy = 0x7f0701f2;
  
  public static final int setting_update = 0x7f0701f3;
  
  public static final int setting_user = 0x7f0701f4;
  
  public static final int shape_answer_progressbar_progress = 0x7f0701f5;
  
  public static final int shape_progressbar_progress = 0x7f0701f6;
  
  public static final int splash_bg = 0x7f0701f7;
  
  public static final int splash_progress_bg = 0x7f0701f8;
  
  public static final int sure_ic = 0x7f0701f9;
  
  /**
   * The six tab ids fill 0x7f0701fa to 0x7f0701ff: answer, mine and task, each with off before on
   * because 'f' is below 'n'.
   */
  public static final int tab_answer_off = 0x7f0701fa;
  
  public static final int tab_answer_on = 0x7f0701fb;
  
  public static final int tab_mine_off = 0x7f0701fc;
  
  public static final int tab_mine_on = 0x7f0701fd;
  
  public static final int tab_task_off = 0x7f0701fe;
  
  public static final int tab_task_on = 0x7f0701ff;
  
  /**
   * 0x7f070200 is 2131165696 in decimal. It is position 506, since 0x200 minus 6 is 506.
   */
  public static final int task_bg = 0x7f070200;
  
  public static final int task_content_bg = 0x7f070201;
  
  public static final int task_item_bg = 0x7f070202;
  
  public static final int taurusx_ads_native_button_bg = 0x7f070203;
  
  public static final int taurusx_ads_nativead_card_bg = 0x7f070204;
  
  public static final int taurusx_ads_nativead_full_5_button_bg_no = 0x7f070205;
  
  public static final int taurusx_ads_nativead_full_5_button_bg_yes = 0x7f070206;
  
  public static final int taurusx_ads_ratingbar_progress = 0x7f070207;
  
  public static final int taurusx_ads_splash_skip_view_bg = 0x7f070208;
  
  public static final int taurusx_ads_volume_bg = 0x7f070209;
  
  public static final int test_custom_background = 0x7f07020a;
  
  public static final int tooltip_frame_dark = 0x7f07020b;
  
  public static final int tooltip_frame_light = 0x7f07020c;
  
  /**
   * First of 154 tt_ ids, running 0x7f07020d to 0x7f0702a6. After test_ and tooltip_, "tt" follows
   * "to" because 't' is above 'o'.
   */
  public static final int tt_ad_backup_bk = 0x7f07020d;
  
  public static final int tt_ad_backup_bk2 = 0x7f07020e;
  
  public static final int tt_ad_cover_btn_begin_bg = 0x7f07020f;
  
  public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f070210;
  
  public static final int tt_ad_download_progress_bar_horizontal = 0x7f070211;
  
  public static final int tt_ad_logo = 0x7f070212;
  
  public static final int tt_ad_logo_background = 0x7f070213;
  
  public static final int tt_ad_logo_new = 0x7f070214;
  
  public static final int tt_ad_logo_small = 0x7f070215;
  
  public static final int tt_ad_skip_btn_bg = 0x7f070216;
  
  public static final int tt_adinfo_dialog_corner_bg = 0x7f070217;
  
  public static final int tt_adx_logo_bg = 0x7f070218;
  
  public static final int tt_app_detail_back_btn = 0x7f070219;
  
  public static final int tt_app_detail_bg = 0x7f07021a;
  
  public static final int tt_app_detail_black = 0x7f07021b;
  
  public static final int tt_app_detail_info = 0x7f07021c;
  
  public static final int tt_appdownloader_action_bg = 0x7f07021d;
  
  public static final int tt_appdownloader_action_new_bg = 0x7f07021e;
  
  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f07021f;
  
  public static final int tt_appdownloader_detail_download_success_bg = 0x7f070220;
  
  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f070221;
  
  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f070222;
  
  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f070223;
  
  public static final int tt_back_video = 0x7f070224;
  
  public static final int tt_backup_btn_1 = 0x7f070225;
  
  public static final int tt_backup_btn_2 = 0x7f070226;
  
  public static final int tt_browser_download_selector = 0x7f070227;
  
  public static final int tt_browser_progress_style = 0x7f070228;
  
  public static final int tt_circle_solid_mian = 0x7f070229;
  
  public static final int tt_close_move_detail = 0x7f07022a;
  
  public static final int tt_close_move_details_normal = 0x7f07022b;
  
  public static final int tt_close_move_details_pressed = 0x7f07022c;
  
  public static final int tt_comment_tv = 0x7f07022d;
  
  public static final int tt_common_download_bg = 0x7f07022e;
  
  public static final int tt_common_download_btn_bg = 0x7f07022f;
  
  public static final int tt_custom_dialog_bg = 0x7f070230;
  
  public static final int tt_custom_dialog_loading_bg = 0x7f070231;
  
  public static final int tt_detail_video_btn_bg = 0x7f070232;
  
  public static final int tt_dialog_circle_close_btn = 0x7f070233;
  
  public static final int tt_dialog_close_btn = 0x7f070234;
  
  public static final int tt_dislike_bottom_seletor = 0x7f070235;
  
  public static final int tt_dislike_cancle_bg_selector = 0x7f070236;
  
  public static final int tt_dislike_dialog_bg = 0x7f070237;
  
  public static final int tt_dislike_flowlayout_tv_bg = 0x7f070238;
  
  public static final int tt_dislike_icon = 0x7f070239;
  
  public static final int tt_dislike_icon2 = 0x7f07023a;
  
  public static final int tt_dislike_icon_inter_night = 0x7f07023b;
  
  public static final int tt_dislike_icon_night = 0x7f07023c;
  
  public static final int tt_dislike_middle_seletor = 0x7f07023d;
  
  public static final int tt_dislike_son_tag = 0x7f07023e;
  
  public static final int tt_dislike_top_bg = 0x7f07023f;
  
  public static final int tt_dislike_top_seletor = 0x7f070240;
  
  public static final int tt_dotted_divider = 0x7f070241;
  
  public static final int tt_download_app_btn_bg = 0x7f070242;
  
  public static final int tt_download_bottom_area_bg = 0x7f070243;
  
  public static final int tt_download_btn_bg = 0x7f070244;
  
  public static final int tt_download_corner_bg = 0x7f070245;
  
  public static final int tt_download_dialog_btn_bg = 0x7f070246;
  
  public static final int tt_draw_back_bg = 0x7f070247;
  
  public static final int tt_enlarge_video = 0x7f070248;
  
  public static final int tt_forward_video = 0x7f070249;
  
  public static final int tt_install_bk = 0x7f07024a;
  
  public static final int tt_install_btn_bk = 0x7f07024b;
  
  public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f07024c;
  
  public static final int tt_leftbackicon_selector = 0x7f07024d;
  
  public static final int tt_leftbackicon_selector_for_dark = 0x7f07024e;
  
  public static final int tt_lefterbackicon_titlebar = 0x7f07024f;
  
  public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f070250;
  
  public static final int tt_lefterbackicon_titlebar_press = 0x7f070251;
  
  public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f070252;
  
  public static final int tt_live_ad_loading_btn_status = 0x7f070253;
  
  public static final int tt_live_ad_status_icon = 0x7f070254;
  
  public static final int tt_live_avatar_bg = 0x7f070255;
  
  public static final int tt_live_feed_status_icon = 0x7f070256;
  
  public static final int tt_live_icon_red = 0x7f070257;
  
  public static final int tt_live_loading = 0x7f070258;
  
  public static final int tt_live_video_loading_progress = 0x7f070259;
  
  /**
   * tt_mute is 0x7f07025a, while tt_unmute is 0x7f07029f, 0x45 or 69 ids later. Toggling between
   * the two must use both named fields.
   */
  public static final int tt_mute = 0x7f07025a;
  
  public static final int tt_mute_btn_bg = 0x7f07025b;
  
  public static final int tt_new_pause_video = 0x7f07025c;
  
  public static final int tt_new_pause_video_press = 0x7f07025d;
  
  public static final int tt_new_play_video = 0x7f07025e;
  
  public static final int tt_normalscreen_loading = 0x7f07025f;
  
  public static final int tt_open_app_detail_download_btn_bg = 0x7f070260;
  
  public static final int tt_open_app_detail_list_item = 0x7f070261;
  
  public static final int tt_play_again = 0x7f070262;
  
  public static final int tt_play_movebar_textpage = 0x7f070263;
  
  public static final int tt_playable_btn_bk = 0x7f070264;
  
  public static final int tt_playable_l_logo = 0x7f070265;
  
  public static final int tt_playable_progress_style = 0x7f070266;
  
  public static final int tt_previous_btn_bg = 0x7f070267;
  
  /**
   * The empty and full star2 ids are adjacent at 0x7f070268 and 0x7f070269, empty first since 'e'
   * precedes 'f'.
   */
  public static final int tt_ratingbar_empty_star2 = 0x7f070268;
  
  public static final int tt_ratingbar_full_star2 = 0x7f070269;
  
  public static final int tt_refreshing_video_textpage = 0x7f07026a;
  
  public static final int tt_refreshing_video_textpage_normal = 0x7f07026b;
  
  public static final int tt_refreshing_video_textpage_pressed = 0x7f07026c;
  
  public static final int tt_reward_coin = 0x7f07026d;
  
  public static final int tt_reward_countdown_bg = 0x7f07026e;
  
  public static final int tt_reward_dislike_icon = 0x7f07026f;
  
  public static final int tt_reward_full_live_ad_bg = 0x7f070270;
  
  public static final int tt_reward_full_live_ad_btn_bg = 0x7f070271;
  
  public static final int tt_reward_full_live_back_btn_bg = 0x7f070272;
  
  public static final int tt_reward_full_new_bar_bg = 0x7f070273;
  
  public static final int tt_reward_full_new_bar_btn_bg = 0x7f070274;
  
  public static final int tt_reward_full_video_backup_btn_bg = 0x7f070275;
  
  public static final int tt_reward_video_download_btn_bg = 0x7f070276;
  
  public static final int tt_right_arrow = 0x7f070277;
  
  /**
   * The seek group runs tt_seek_progress at 0x7f070278, then thumb, thumb_fullscreen, its _press
   * and _selector, thumb_normal and thumb_press up to 0x7f07027e. Prefixes come first, then
   * letters in order.
   */
  public static final int tt_seek_progress = 0x7f070278;
  
  public static final int tt_seek_thumb = 0x7f070279;
  
  public static final int tt_seek_thumb_fullscreen = 0x7f07027a;
  
  public static final int tt_seek_thumb_fullscreen_press = 0x7f07027b;
  
  public static final int tt_seek_thumb_fullscreen_selector = 0x7f07027c;
  
  public static final int tt_seek_thumb_normal = 0x7f07027d;
  
  public static final int tt_seek_thumb_press = 0x7f07027e;
  
  public static final int tt_shadow_btn_back = 0x7f07027f;
  
  public static final int tt_shadow_btn_back_withoutnight = 0x7f070280;
  
  public static final int tt_shadow_fullscreen_top = 0x7f070281;
  
  public static final int tt_shadow_lefterback_titlebar = 0x7f070282;
  
  public static final int tt_shadow_lefterback_titlebar_press = 0x7f070283;
  
  public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f070284;
  
  public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f070285;
  
  public static final int tt_shrink_fullscreen = 0x7f070286;
  
  public static final int tt_shrink_video = 0x7f070287;
  
  public static final int tt_skip_text_bg = 0x7f070288;
  
  public static final int tt_splash_ad_backup_bg = 0x7f070289;
  
  public static final int tt_splash_ad_backup_btn_bg = 0x7f07028a;
  
  public static final int tt_splash_arrow = 0x7f07028b;
  
  public static final int tt_splash_click_bar_go = 0x7f07028c;
  
  public static final int tt_splash_click_bar_style = 0x7f07028d;
  
  public static final int tt_splash_click_bar_style_circle = 0x7f07028e;
  
  public static final int tt_splash_hand = 0x7f07028f;
  
  /**
   * tt_splash_rock sits between splash_mute (0x7f070290) and splash_unmute (0x7f070292), so those
   * two are two apart, not one.
   */
  public static final int tt_splash_mute = 0x7f070290;
  
  public static final int tt_splash_rock = 0x7f070291;
  
  public static final int tt_splash_unmute = 0x7f070292;
  
  public static final int tt_star = 0x7f070293;
  
  public static final int tt_star_empty_bg = 0x7f070294;
  
  public static final int tt_star_full_bg = 0x7f070295;
  
  public static final int tt_star_thick = 0x7f070296;
  
  public static final int tt_stop_movebar_textpage = 0x7f070297;
  
  public static final int tt_suggestion_logo = 0x7f070298;
  
  /**
   * The six titlebar close ids fill 0x7f070299 to 0x7f07029e. Each base name is followed by its
   * _for_dark variant, and "close_d" precedes "close_f", "close_p" and "close_s".
   */
  public static final int tt_titlebar_close_drawable = 0x7f070299;
  
  public static final int tt_titlebar_close_for_dark = 0x7f07029a;
  
  public static final int tt_titlebar_close_press = 0x7f07029b;
  
  public static final int tt_titlebar_close_press_for_dark = 0x7f07029c;
  
  public static final int tt_titlebar_close_seletor = 0x7f07029d;
  
  public static final int tt_titlebar_close_seletor_for_dark = 0x7f07029e;
  
  public static final int tt_unmute = 0x7f07029f;
  
  public static final int tt_video_black_desc_gradient = 0x7f0702a0;
  
  public static final int tt_video_close_drawable = 0x7f0702a1;
  
  public static final int tt_video_loading_progress_bar = 0x7f0702a2;
  
  public static final int tt_video_progress_drawable = 0x7f0702a3;
  
  public static final int tt_video_traffic_continue_play_bg = 0x7f0702a4;
  
  public static final int tt_white_lefterbackicon_titlebar = 0x7f0702a5;
  
  /**
   * Closes the tt_ run at 0x7f0702a6.
   */
  public static final int tt_white_lefterbackicon_titlebar_press = 0x7f0702a6;
  
  /**
   * The ttdownloader_* ids begin at 0x7f0702a7. They follow all tt_ names because '_' is below 'd'
   * after the shared "tt".
   */
  public static final int ttdownloader_bg_appinfo_btn = 0x7f0702a7;
  
  public static final int ttdownloader_bg_appinfo_dialog = 0x7f0702a8;
  
  public static final int ttdownloader_bg_button_blue_corner = 0x7f0702a9;
  
  public static final int ttdownloader_bg_kllk_btn1 = 0x7f0702aa;
  
  public static final int ttdownloader_bg_kllk_btn2 = 0x7f0702ab;
  
  public static final int ttdownloader_bg_transparent = 0x7f0702ac;
  
  public static final int ttdownloader_bg_white_corner = 0x7f0702ad;
  
  public static final int ttdownloader_dash_line = 0x7f0702ae;
  
  public static final int ttdownloader_icon_back_arrow = 0x7f0702af;
  
  public static final int ttdownloader_icon_download = 0x7f0702b0;
  
  public static final int ttdownloader_icon_yes = 0x7f0702b1;
  
  public static final int turntable_ad_native_for_alert_action_btn_bg = 0x7f0702b2;
  
  public static final int turntable_bg = 0x7f0702b3;
  
  /**
   * First of 137 udesk_ ids, running 0x7f0702b4 to 0x7f07033c. It comes first because '0' sorts
   * below every letter.
   */
  public static final int udesk_001 = 0x7f0702b4;
  
  public static final int udesk_anim_progress = 0x7f0702b5;
  
  public static final int udesk_audio_tip = 0x7f0702b6;
  
  public static final int udesk_bg_commodity_link = 0x7f0702b7;
  
  public static final int udesk_bg_selected_frame_photos = 0x7f0702b8;
  
  public static final int udesk_bg_struct_new = 0x7f0702b9;
  
  public static final int udesk_camer_normal1 = 0x7f0702ba;
  
  public static final int udesk_cancle = 0x7f0702bb;
  
  public static final int udesk_cancle_audio = 0x7f0702bc;
  
  public static final int udesk_chat_add = 0x7f0702bd;
  
  public static final int udesk_chat_add_close = 0x7f0702be;
  
  public static final int udesk_chat_edit_bg = 0x7f0702bf;
  
  public static final int udesk_chat_emoj = 0x7f0702c0;
  
  public static final int udesk_chat_emoj_keyboard = 0x7f0702c1;
  
  public static final int udesk_chat_record_button_recording = 0x7f0702c2;
  
  public static final int udesk_chat_voice = 0x7f0702c3;
  
  public static final int udesk_chat_voice_keyboard = 0x7f0702c4;
  
  public static final int udesk_checkbox_selector = 0x7f0702c5;
  
  public static final int udesk_checkphoto_bg_select_false = 0x7f0702c6;
  
  public static final int udesk_checkphoto_bg_select_true = 0x7f0702c7;
  
  public static final int udesk_close = 0x7f0702c8;
  
  public static final int udesk_customer_default_avatar = 0x7f0702c9;
  
  public static final int udesk_defalut_image_loading = 0x7f0702ca;
  
  public static final int udesk_defualt_failure = 0x7f0702cb;
  
  public static final int udesk_dlg_select_singlechoice_check_mark_light = 0x7f0702cc;
  
  public static final int udesk_dot = 0x7f0702cd;
  
  public static final int udesk_event_bg = 0x7f0702ce;
  
  public static final int udesk_expand = 0x7f0702cf;
  
  public static final int udesk_express_noraml_bg = 0x7f0702d0;
  
  public static final int udesk_express_pressed_bg = 0x7f0702d1;
  
  public static final int udesk_faq_icon = 0x7f0702d2;
  
  public static final int udesk_file_icon = 0x7f0702d3;
  
  public static final int udesk_fold = 0x7f0702d4;
  
  public static final int udesk_helper_shape_bg = 0x7f0702d5;
  
  public static final int udesk_helpersearch_editext = 0x7f0702d6;
  
  public static final int udesk_ic_arrow = 0x7f0702d7;
  
  public static final int udesk_ic_emoji_del = 0x7f0702d8;
  
  public static final int udesk_ic_placeholder = 0x7f0702d9;
  
  public static final int udesk_ic_search = 0x7f0702da;
  
  public static final int udesk_im_default_agent_avatar = 0x7f0702db;
  
  public static final int udesk_im_default_user_avatar = 0x7f0702dc;
  
  public static final int udesk_im_item_bg_left = 0x7f0702dd;
  
  public static final int udesk_im_item_bg_right = 0x7f0702de;
  
  /**
   * The record-playback ids interleave left and right: left default, left play1 and play2, then
   * play_left, play_right, then right default, play1 and play2, at 0x7f0702df to 0x7f0702e6.
   */
  public static final int udesk_im_record_left_default = 0x7f0702df;
  
  public static final int udesk_im_record_left_play1 = 0x7f0702e0;
  
  public static final int udesk_im_record_left_play2 = 0x7f0702e1;
  
  public static final int udesk_im_record_play_left = 0x7f0702e2;
  
  public static final int udesk_im_record_play_right = 0x7f0702e3;
  
  public static final int udesk_im_record_right_default = 0x7f0702e4;
  
  public static final int udesk_im_record_right_play1 = 0x7f0702e5;
  
  public static final int udesk_im_record_right_play2 = 0x7f0702e6;
  
  public static final int udesk_im_retry = 0x7f0702e7;
  
  /**
   * Eight text-bubble ids run 0x7f0702e8 to 0x7f0702ef: left then right, each as default, down,
   * mid and up in letter order.
   */
  public static final int udesk_im_txt_left_default = 0x7f0702e8;
  
  public static final int udesk_im_txt_left_down = 0x7f0702e9;
  
  public static final int udesk_im_txt_left_mid = 0x7f0702ea;
  
  public static final int udesk_im_txt_left_up = 0x7f0702eb;
  
  public static final int udesk_im_txt_right_default = 0x7f0702ec;
  
  public static final int udesk_im_txt_right_down = 0x7f0702ed;
  
  public static final int udesk_im_txt_right_mid = 0x7f0702ee;
  
  public static final int udesk_im_txt_right_up = 0x7f0702ef;
  
  public static final int udesk_image_normal1 = 0x7f0702f0;
  
  public static final int udesk_image_placeholder = 0x7f0702f1;
  
  public static final int udesk_img_txt_bg = 0x7f0702f2;
  
  public static final int udesk_imgroup_bg_selector = 0x7f0702f3;
  
  public static final int udesk_location_normal = 0x7f0702f4;
  
  public static final int udesk_navigation_bg = 0x7f0702f5;
  
  public static final int udesk_offline_status = 0x7f0702f6;
  
  public static final int udesk_ok_bg = 0x7f0702f7;
  
  public static final int udesk_online_status = 0x7f0702f8;
  
  /**
   * udesk_orgin_pressed (0x7f0702f9) precedes udesk_origin_normal (0x7f0702fa) because "org" sorts
   * below "ori". The two spellings must be used exactly as declared.
   */
  public static final int udesk_orgin_pressed = 0x7f0702f9;
  
  public static final int udesk_origin_normal = 0x7f0702fa;
  
  public static final int udesk_page_selected = 0x7f0702fb;
  
  public static final int udesk_page_unselected = 0x7f0702fc;
  
  public static final int udesk_photo_time_bg = 0x7f0702fd;
  
  public static final int udesk_pop_background = 0x7f0702fe;
  
  public static final int udesk_popvodieo_bg = 0x7f0702ff;
  
  public static final int udesk_progress_drawable = 0x7f070300;
  
  public static final int udesk_progressbar = 0x7f070301;
  
  public static final int udesk_puw_bg_corners = 0x7f070302;
  
  public static final int udesk_puw_bg_left_corners = 0x7f070303;
  
  public static final int udesk_puw_bg_left_false_corners = 0x7f070304;
  
  public static final int udesk_puw_bg_right_corners = 0x7f070305;
  
  public static final int udesk_puw_bg_right_false_corners = 0x7f070306;
  
  public static final int udesk_puw_bt_selecter_left = 0x7f070307;
  
  public static final int udesk_puw_bt_selecter_right = 0x7f070308;
  
  public static final int udesk_queue_status = 0x7f070309;
  
  public static final int udesk_radio_checkbox = 0x7f07030a;
  
  public static final int udesk_radio_uncheckbox = 0x7f07030b;
  
  public static final int udesk_record_button_normal = 0x7f07030c;
  
  public static final int udesk_record_button_recoding = 0x7f07030d;
  
  public static final int udesk_recorder = 0x7f07030e;
  
  public static final int udesk_remark_bg = 0x7f07030f;
  
  public static final int udesk_remark_tag_checked_bg = 0x7f070310;
  
  public static final int udesk_remark_tag_uncheck_bg = 0x7f070311;
  
  public static final int udesk_select_picture_icon = 0x7f070312;
  
  public static final int udesk_selector_common_item = 0x7f070313;
  
  public static final int udesk_selector_edit_focus = 0x7f070314;
  
  public static final int udesk_selector_view_pager_indicator = 0x7f070315;
  
  public static final int udesk_send_msg_bg = 0x7f070316;
  
  public static final int udesk_shape_bottom_gray = 0x7f070317;
  
  public static final int udesk_shape_bottom_green = 0x7f070318;
  
  public static final int udesk_shape_circle_dot_gray = 0x7f070319;
  
  public static final int udesk_shape_oval = 0x7f07031a;
  
  public static final int udesk_shape_oval_white = 0x7f07031b;
  
  public static final int udesk_shape_session_btn_voice_normal = 0x7f07031c;
  
  public static final int udesk_shape_session_btn_voice_press = 0x7f07031d;
  
  public static final int udesk_shape_tab_normal = 0x7f07031e;
  
  public static final int udesk_shape_tab_press = 0x7f07031f;
  
  /**
   * star_off and star_on are adjacent at 0x7f070320 and 0x7f070321, off first.
   */
  public static final int udesk_star_off = 0x7f070320;
  
  public static final int udesk_star_on = 0x7f070321;
  
  public static final int udesk_struc_table_bg = 0x7f070322;
  
  public static final int udesk_struct_bg = 0x7f070323;
  
  public static final int udesk_submit_remark_bg = 0x7f070324;
  
  public static final int udesk_survy_cancle = 0x7f070325;
  
  public static final int udesk_survy_common = 0x7f070326;
  
  public static final int udesk_survy_img = 0x7f070327;
  
  public static final int udesk_survy_normal = 0x7f070328;
  
  public static final int udesk_survy_statify = 0x7f070329;
  
  public static final int udesk_survy_unstatify = 0x7f07032a;
  
  public static final int udesk_switch_camera = 0x7f07032b;
  
  public static final int udesk_text_expand = 0x7f07032c;
  
  public static final int udesk_text_fold = 0x7f07032d;
  
  public static final int udesk_tip_agent = 0x7f07032e;
  
  public static final int udesk_titlebar_back = 0x7f07032f;
  
  public static final int udesk_transfer = 0x7f070330;
  
  public static final int udesk_transfer_to_agent = 0x7f070331;
  
  /**
   * The useful ids (0x7f070332 to 0x7f070334) precede the useless ids (0x7f070335, 0x7f070336)
   * because "usef" sorts below "usel".
   */
  public static final int udesk_useful = 0x7f070332;
  
  public static final int udesk_useful_clicked = 0x7f070333;
  
  public static final int udesk_useful_small = 0x7f070334;
  
  public static final int udesk_useless = 0x7f070335;
  
  public static final int udesk_useless_clicked = 0x7f070336;
  
  public static final int udesk_video_cancle = 0x7f070337;
  
  public static final int udesk_video_icon = 0x7f070338;
  
  public static final int udesk_video_item_img = 0x7f070339;
  
  public static final int udesk_video_item_r_img = 0x7f07033a;
  
  public static final int udesk_video_normal = 0x7f07033b;
  
  /**
   * Closes the udesk_ run at 0x7f07033c. 0x33c minus 0x2b4 is 0x88, or 136, plus the first entry
   * gives 137.
   */
  public static final int udesk_video_play = 0x7f07033c;
  
  /**
   * udeskv_1 through udeskv_7 take 0x7f07033d to 0x7f070343. They follow every udesk_ name because
   * '_' is below 'v'.
   */
  public static final int udeskv_1 = 0x7f07033d;
  
  public static final int udeskv_2 = 0x7f07033e;
  
  public static final int udeskv_3 = 0x7f07033f;
  
  public static final int udeskv_4 = 0x7f070340;
  
  public static final int udeskv_5 = 0x7f070341;
  
  public static final int udeskv_6 = 0x7f070342;
  
  public static final int udeskv_7 = 0x7f070343;
  
  /**
   * unknown_image is 0x7f070344. It follows the udeskv_ run because "ud" sorts below "un".
   */
  public static final int unknown_image = 0x7f070344;
  
  public static final int voice_to_short = 0x7f070345;
  
  /**
   * The dialog and toast variants take 0x7f070346 and 0x7f070347, dialog first since 'd' precedes
   * 't'.
   */
  public static final int with_draw_success_wx_dialog = 0x7f070346;
  
  public static final int with_draw_success_wx_toast = 0x7f070347;
  
  /**
   * Highest value, 0x7f070348, or 2131166024 in decimal. Its position is 0x348 minus 6, which is
   * 834, so the class holds 835 fields. It sorts after the with_draw_* names because "dra" is
   * below "drw".
   */
  public static final int with_drwa_item_bg = 0x7f070348;
}
