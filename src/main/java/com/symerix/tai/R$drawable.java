package com.symerix.tai;

/**
 * Drawable resource IDs, one public static final int per drawable. Each value has the form
 * 0xPPTTEEEE: a package byte of 0x7f, a type byte of 0x07 shared by every entry here, and a 16-bit
 * entry index. The initializers are compile-time constants, so javac copies each value into every
 * class that reads it. A renumbered ID reaches callers only when they are recompiled as well.
 */
public final class R$drawable {
    /**
     * Worked decode: 0x7f070132 is package 0x7f, type 0x07 and entry 0x0132, which is 306. Entries
     * rise by one per field in alphabetical order of the names, so adding or removing a name
     * shifts the IDs of every name that sorts after it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070132;
    public static final int abc_action_bar_item_background_material = 0x7f070133;
    public static final int abc_btn_borderless_material = 0x7f070134;
    public static final int abc_btn_check_material = 0x7f070135;
    public static final int abc_btn_check_material_anim = 0x7f070136;
    /**
     * The _000 and _015 suffixes are zero-padded, so plain string sorting keeps the frames in
     * numeric order. Their IDs 0x7f070137 and 0x7f070138 follow that order.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070137;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070138;
    public static final int abc_btn_colored_material = 0x7f070139;
    public static final int abc_btn_default_mtrl_shape = 0x7f07013a;
    public static final int abc_btn_radio_material = 0x7f07013b;
    public static final int abc_btn_radio_material_anim = 0x7f07013c;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07013d;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07013e;
    /**
     * The five-digit padding here works the same way: 00001 sorts before 00012, giving 0x7f07013f
     * and then 0x7f070140.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07013f;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070140;
    public static final int abc_cab_background_internal_bg = 0x7f070141;
    public static final int abc_cab_background_top_material = 0x7f070142;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070143;
    public static final int abc_control_background_material = 0x7f070144;
    public static final int abc_dialog_material_background = 0x7f070145;
    public static final int abc_edit_text_material = 0x7f070146;
    public static final int abc_ic_ab_back_material = 0x7f070147;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070148;
    public static final int abc_ic_clear_material = 0x7f070149;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07014a;
    public static final int abc_ic_go_search_api_material = 0x7f07014b;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07014c;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07014d;
    public static final int abc_ic_menu_overflow_material = 0x7f07014e;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07014f;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070150;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070151;
    public static final int abc_ic_search_api_material = 0x7f070152;
    public static final int abc_ic_voice_search_api_material = 0x7f070153;
    public static final int abc_item_background_holo_dark = 0x7f070154;
    public static final int abc_item_background_holo_light = 0x7f070155;
    public static final int abc_list_divider_material = 0x7f070156;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070157;
    public static final int abc_list_focused_holo = 0x7f070158;
    public static final int abc_list_longpressed_holo = 0x7f070159;
    public static final int abc_list_pressed_holo_dark = 0x7f07015a;
    public static final int abc_list_pressed_holo_light = 0x7f07015b;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f07015c;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f07015d;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f07015e;
    public static final int abc_list_selector_disabled_holo_light = 0x7f07015f;
    public static final int abc_list_selector_holo_dark = 0x7f070160;
    public static final int abc_list_selector_holo_light = 0x7f070161;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070162;
    public static final int abc_popup_background_mtrl_mult = 0x7f070163;
    public static final int abc_ratingbar_indicator_material = 0x7f070164;
    public static final int abc_ratingbar_material = 0x7f070165;
    public static final int abc_ratingbar_small_material = 0x7f070166;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070167;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070168;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070169;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07016a;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f07016b;
    public static final int abc_seekbar_thumb_material = 0x7f07016c;
    public static final int abc_seekbar_tick_mark_material = 0x7f07016d;
    public static final int abc_seekbar_track_material = 0x7f07016e;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f07016f;
    public static final int abc_spinner_textfield_background_material = 0x7f070170;
    public static final int abc_star_black_48dp = 0x7f070171;
    public static final int abc_star_half_black_48dp = 0x7f070172;
    public static final int abc_switch_thumb_material = 0x7f070173;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070174;
    public static final int abc_tab_indicator_material = 0x7f070175;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f070176;
    public static final int abc_text_cursor_material = 0x7f070177;
    public static final int abc_text_select_handle_left_mtrl = 0x7f070178;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f070179;
    public static final int abc_text_select_handle_right_mtrl = 0x7f07017a;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f07017b;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f07017c;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07017d;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07017e;
    public static final int abc_textfield_search_material = 0x7f07017f;
    public static final int abc_vector_test = 0x7f070180;
    public static final int all_13_yellow_shape = 0x7f070181;
    public static final int anim_frame_blink = 0x7f070182;
    public static final int anim_frame_open_mouse = 0x7f070183;
    public static final int anim_frame_turn_head = 0x7f070184;
    public static final int avd_hide_password = 0x7f070185;
    public static final int avd_show_password = 0x7f070186;
    public static final int bg_dash_line = 0x7f070187;
    public static final int bg_overlay_gradient = 0x7f070188;
    public static final int bg_svprogresshuddefault = 0x7f070189;
    public static final int black_background = 0x7f07018a;
    /**
     * The four frames take consecutive IDs, 0x7f07018b to 0x7f07018e, only because their names
     * sort next to each other. A name such as blink_10 would sort between blink_1 and blink_2 and
     * move the later frames up by one. Code that walks the frames should look up each name rather
     * than add an offset to blink_1.
     */
    public static final int blink_1 = 0x7f07018b;
    public static final int blink_2 = 0x7f07018c;
    public static final int blink_3 = 0x7f07018d;
    public static final int blink_4 = 0x7f07018e;
    public static final int btn_checkbox_checked_mtrl = 0x7f07018f;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070190;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070191;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070192;
    public static final int btn_radio_off_mtrl = 0x7f070193;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070194;
    public static final int btn_radio_on_mtrl = 0x7f070195;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070196;
    public static final int common_full_open_on_phone = 0x7f070197;
    public static final int common_google_signin_btn_icon_dark = 0x7f070198;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f070199;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f07019a;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f07019b;
    public static final int common_google_signin_btn_icon_disabled = 0x7f07019c;
    public static final int common_google_signin_btn_icon_light = 0x7f07019d;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f07019e;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f07019f;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0701a0;
    public static final int common_google_signin_btn_text_dark = 0x7f0701a1;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0701a2;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f0701a3;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0701a4;
    public static final int common_google_signin_btn_text_disabled = 0x7f0701a5;
    public static final int common_google_signin_btn_text_light = 0x7f0701a6;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0701a7;
    public static final int common_google_signin_btn_text_light_normal = 0x7f0701a8;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0701a9;
    public static final int design_bottom_navigation_item_background = 0x7f0701aa;
    public static final int design_fab_background = 0x7f0701ab;
    public static final int design_ic_visibility = 0x7f0701ac;
    public static final int design_ic_visibility_off = 0x7f0701ad;
    public static final int design_password_eye = 0x7f0701ae;
    public static final int design_snackbar_background = 0x7f0701af;
    public static final int dialog_fragment_promot_title_bg = 0x7f0701b0;
    public static final int dialog_fragment_return_shape = 0x7f0701b1;
    public static final int edit_back_shape = 0x7f0701b2;
    public static final int exam_selector_identification = 0x7f0701b3;
    public static final int googleg_disabled_color_18 = 0x7f0701b4;
    public static final int googleg_standard_color_18 = 0x7f0701b5;
    public static final int gray_radius = 0x7f0701b6;
    public static final int ic_baseline_camera = 0x7f0701b7;
    public static final int ic_baseline_close = 0x7f0701b8;
    public static final int ic_baseline_info_outline = 0x7f0701b9;
    public static final int ic_launcher_background = 0x7f0701ba;
    public static final int ic_mtrl_checked_circle = 0x7f0701bb;
    public static final int ic_mtrl_chip_checked_black = 0x7f0701bc;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0701bd;
    public static final int ic_mtrl_chip_close_circle = 0x7f0701be;
    public static final int ic_svstatus_error = 0x7f0701bf;
    public static final int ic_svstatus_info = 0x7f0701c0;
    public static final int ic_svstatus_loading = 0x7f0701c1;
    public static final int ic_svstatus_success = 0x7f0701c2;
    public static final int icon_liveness_fail = 0x7f0701c3;
    public static final int icon_liveness_success = 0x7f0701c4;
    public static final int info_verify_bottom_bg = 0x7f0701c5;
    /**
     * The trailing number in each of these names plays no part in ID assignment; the full name's
     * alphabetical position decides it. For example, junk_swkiia0 ends in 0 yet gets 0x7f070295,
     * while junk_zuakyvi229 gets 0x7f0702f1, the highest in this block.
     */
    public static final int junk_aenmosg174 = 0x7f0701c6;
    public static final int junk_ajbnkrd95 = 0x7f0701c7;
    public static final int junk_aksaozj259 = 0x7f0701c8;
    public static final int junk_anfsyph197 = 0x7f0701c9;
    public static final int junk_apsbdfg161 = 0x7f0701ca;
    public static final int junk_aqzbhhc59 = 0x7f0701cb;
    public static final int junk_aucxxai208 = 0x7f0701cc;
    public static final int junk_avwhtjc61 = 0x7f0701cd;
    public static final int junk_bblgnuk280 = 0x7f0701ce;
    public static final int junk_bcdyxcc54 = 0x7f0701cf;
    public static final int junk_bdmcpdh185 = 0x7f0701d0;
    public static final int junk_bduhaqj250 = 0x7f0701d1;
    public static final int junk_bftclrb43 = 0x7f0701d2;
    public static final int junk_bfzlpel290 = 0x7f0701d3;
    public static final int junk_bgyjzvg177 = 0x7f0701d4;
    public static final int junk_bhhswfb31 = 0x7f0701d5;
    public static final int junk_bpkmof5 = 0x7f0701d6;
    public static final int junk_bprztgh188 = 0x7f0701d7;
    public static final int junk_bvbnyje113 = 0x7f0701d8;
    public static final int junk_bvmvocd80 = 0x7f0701d9;
    public static final int junk_bwbzzsh200 = 0x7f0701da;
    public static final int junk_ccjffgc58 = 0x7f0701db;
    public static final int junk_ccuhici210 = 0x7f0701dc;
    public static final int junk_ceftiwe126 = 0x7f0701dd;
    public static final int junk_cgiamgi214 = 0x7f0701de;
    public static final int junk_chnomkh192 = 0x7f0701df;
    public static final int junk_ciixflb37 = 0x7f0701e0;
    public static final int junk_cnlnlfj239 = 0x7f0701e1;
    public static final int junk_ctovoo14 = 0x7f0701e2;
    public static final int junk_cyjxucj236 = 0x7f0701e3;
    public static final int junk_czuayr17 = 0x7f0701e4;
    public static final int junk_dcihiyd102 = 0x7f0701e5;
    public static final int junk_ddfniae104 = 0x7f0701e6;
    public static final int junk_dfwvjwf152 = 0x7f0701e7;
    public static final int junk_dglflzk285 = 0x7f0701e8;
    public static final int junk_diprxgk266 = 0x7f0701e9;
    public static final int junk_djhdmid86 = 0x7f0701ea;
    public static final int junk_dloxjeb30 = 0x7f0701eb;
    public static final int junk_dpywhxe127 = 0x7f0701ec;
    public static final int junk_eceqwfc57 = 0x7f0701ed;
    public static final int junk_ehckjee108 = 0x7f0701ee;
    public static final int junk_ehkdhfl291 = 0x7f0701ef;
    public static final int junk_ehswznd91 = 0x7f0701f0;
    public static final int junk_ejbdhcl288 = 0x7f0701f1;
    public static final int junk_eoskgi8 = 0x7f0701f2;
    public static final int junk_etlajvd99 = 0x7f0701f3;
    public static final int junk_euuycjl295 = 0x7f0701f4;
    public static final int junk_ewxtnpf145 = 0x7f0701f5;
    public static final int junk_exnicgb32 = 0x7f0701f6;
    public static final int junk_eyjbzek264 = 0x7f0701f7;
    public static final int junk_ezsjexd101 = 0x7f0701f8;
    public static final int junk_fdrdwod92 = 0x7f0701f9;
    public static final int junk_fehynoh196 = 0x7f0701fa;
    public static final int junk_fevdpck262 = 0x7f0701fb;
    public static final int junk_fkpppre121 = 0x7f0701fc;
    public static final int junk_fnrlmyi232 = 0x7f0701fd;
    public static final int junk_fsegzij242 = 0x7f0701fe;
    public static final int junk_fswwqth201 = 0x7f0701ff;
    public static final int junk_fvriumb38 = 0x7f070200;
    public static final int junk_fwtbvpc67 = 0x7f070201;
    public static final int junk_fwtovfk265 = 0x7f070202;
    public static final int junk_fxdaonb39 = 0x7f070203;
    public static final int junk_fzzyxxf153 = 0x7f070204;
    public static final int junk_gbpovjg165 = 0x7f070205;
    public static final int junk_gfgvgqc68 = 0x7f070206;
    public static final int junk_ghnvoig164 = 0x7f070207;
    public static final int junk_gjkypd3 = 0x7f070208;
    public static final int junk_goclckl296 = 0x7f070209;
    public static final int junk_gvxwwof144 = 0x7f07020a;
    public static final int junk_havovsj252 = 0x7f07020b;
    public static final int junk_hctixyf154 = 0x7f07020c;
    public static final int junk_hgxjpw22 = 0x7f07020d;
    public static final int junk_hhadjz25 = 0x7f07020e;
    public static final int junk_hieikfi213 = 0x7f07020f;
    public static final int junk_hipoglj245 = 0x7f070210;
    public static final int junk_hiqfce4 = 0x7f070211;
    public static final int junk_hiuwoke114 = 0x7f070212;
    public static final int junk_hjkgfm12 = 0x7f070213;
    public static final int junk_hlixmxg179 = 0x7f070214;
    public static final int junk_hpweevc73 = 0x7f070215;
    public static final int junk_hsmheug176 = 0x7f070216;
    public static final int junk_hvzixwk282 = 0x7f070217;
    public static final int junk_idcoub1 = 0x7f070218;
    public static final int junk_idnzspb41 = 0x7f070219;
    public static final int junk_idolnce106 = 0x7f07021a;
    public static final int junk_ihaslbf131 = 0x7f07021b;
    public static final int junk_ihprbqk276 = 0x7f07021c;
    public static final int junk_imndbgj240 = 0x7f07021d;
    public static final int junk_imrjzl11 = 0x7f07021e;
    public static final int junk_inagjtg175 = 0x7f07021f;
    public static final int junk_inukzdi211 = 0x7f070220;
    public static final int junk_iomzhtd97 = 0x7f070221;
    public static final int junk_ipbtnhb33 = 0x7f070222;
    public static final int junk_ipjhwok274 = 0x7f070223;
    public static final int junk_irkapuf150 = 0x7f070224;
    public static final int junk_itimwp15 = 0x7f070225;
    public static final int junk_ivkbkze129 = 0x7f070226;
    public static final int junk_iwurch7 = 0x7f070227;
    public static final int junk_ixiewrj251 = 0x7f070228;
    public static final int junk_ixtvosd96 = 0x7f070229;
    public static final int junk_jahhmji217 = 0x7f07022a;
    public static final int junk_jakrsde107 = 0x7f07022b;
    public static final int junk_jdkgxbk261 = 0x7f07022c;
    public static final int junk_jebmjyh206 = 0x7f07022d;
    public static final int junk_jhcrvbd79 = 0x7f07022e;
    public static final int junk_jtltgxj257 = 0x7f07022f;
    public static final int junk_juthxmd90 = 0x7f070230;
    public static final int junk_kaltvik268 = 0x7f070231;
    public static final int junk_kckfyyc76 = 0x7f070232;
    public static final int junk_kkefpmc64 = 0x7f070233;
    public static final int junk_kkpcdkj244 = 0x7f070234;
    public static final int junk_kpetgqd94 = 0x7f070235;
    public static final int junk_kswhlyj258 = 0x7f070236;
    public static final int junk_kxhhujk269 = 0x7f070237;
    public static final int junk_kxxhdzh207 = 0x7f070238;
    public static final int junk_kyumnac52 = 0x7f070239;
    public static final int junk_kznwweg160 = 0x7f07023a;
    public static final int junk_ljjszeh186 = 0x7f07023b;
    public static final int junk_ljyebrk277 = 0x7f07023c;
    public static final int junk_lkyyswd100 = 0x7f07023d;
    public static final int junk_lrpimdj237 = 0x7f07023e;
    public static final int junk_meoktdd81 = 0x7f07023f;
    public static final int junk_mhchhgf136 = 0x7f070240;
    public static final int junk_mhdlzqb42 = 0x7f070241;
    public static final int junk_mhthau20 = 0x7f070242;
    public static final int junk_misudif138 = 0x7f070243;
    public static final int junk_miszuah182 = 0x7f070244;
    public static final int junk_mixxvli219 = 0x7f070245;
    public static final int junk_mlojpud98 = 0x7f070246;
    public static final int junk_mlxklwg178 = 0x7f070247;
    public static final int junk_mpqhank273 = 0x7f070248;
    public static final int junk_mrorlzg181 = 0x7f070249;
    public static final int junk_mrtiaqg172 = 0x7f07024a;
    public static final int junk_mtjmnui228 = 0x7f07024b;
    public static final int junk_mtqignl299 = 0x7f07024c;
    public static final int junk_muatajh191 = 0x7f07024d;
    public static final int junk_mwrigte123 = 0x7f07024e;
    public static final int junk_mzqmemj246 = 0x7f07024f;
    public static final int junk_mzydayb50 = 0x7f070250;
    public static final int junk_ndubxsk278 = 0x7f070251;
    public static final int junk_ngzztqf146 = 0x7f070252;
    public static final int junk_njfypzc77 = 0x7f070253;
    public static final int junk_nkuvvrh199 = 0x7f070254;
    public static final int junk_nlacgnh195 = 0x7f070255;
    public static final int junk_nptrrxb49 = 0x7f070256;
    public static final int junk_nuwkanj247 = 0x7f070257;
    public static final int junk_nxsqjuc72 = 0x7f070258;
    public static final int junk_ofhlslc63 = 0x7f070259;
    public static final int junk_ojdzpsf148 = 0x7f07025a;
    public static final int junk_ojjrqoi222 = 0x7f07025b;
    public static final int junk_olgvebe105 = 0x7f07025c;
    public static final int junk_olmqygl292 = 0x7f07025d;
    public static final int junk_ooxksqe120 = 0x7f07025e;
    public static final int junk_otcrkbg157 = 0x7f07025f;
    public static final int junk_ouipspg171 = 0x7f070260;
    public static final int junk_owdtszi233 = 0x7f070261;
    public static final int junk_oxofjwj256 = 0x7f070262;
    public static final int junk_pcoedtb45 = 0x7f070263;
    public static final int junk_pczyrg6 = 0x7f070264;
    public static final int junk_peffcrc69 = 0x7f070265;
    public static final int junk_pguidwh204 = 0x7f070266;
    public static final int junk_phirble115 = 0x7f070267;
    public static final int junk_poichvf151 = 0x7f070268;
    public static final int junk_pqaqobb27 = 0x7f070269;
    public static final int junk_ptbscsc70 = 0x7f07026a;
    public static final int junk_punnkhd85 = 0x7f07026b;
    public static final int junk_punogne117 = 0x7f07026c;
    public static final int junk_pwvxrlg167 = 0x7f07026d;
    public static final int junk_pwwuhkg166 = 0x7f07026e;
    public static final int junk_pzfmkzf155 = 0x7f07026f;
    public static final int junk_pzmibtf149 = 0x7f070270;
    public static final int junk_qasftxh205 = 0x7f070271;
    public static final int junk_qbwrjse122 = 0x7f070272;
    public static final int junk_qjfmdqi224 = 0x7f070273;
    public static final int junk_qmuouak260 = 0x7f070274;
    public static final int junk_qnmfac2 = 0x7f070275;
    public static final int junk_qssrboj248 = 0x7f070276;
    public static final int junk_rcukqed82 = 0x7f070277;
    public static final int junk_rdbtppd93 = 0x7f070278;
    public static final int junk_recueil294 = 0x7f070279;
    public static final int junk_rfkxxzb51 = 0x7f07027a;
    public static final int junk_rgaiuhe111 = 0x7f07027b;
    public static final int junk_rlvisy24 = 0x7f07027c;
    public static final int junk_rmfvdgg162 = 0x7f07027d;
    public static final int junk_rmykijd87 = 0x7f07027e;
    public static final int junk_roujlk10 = 0x7f07027f;
    public static final int junk_rrfzhuj254 = 0x7f070280;
    public static final int junk_rrurwlh193 = 0x7f070281;
    public static final int junk_ruppbsi226 = 0x7f070282;
    public static final int junk_rwnsnoc66 = 0x7f070283;
    public static final int junk_ryzmdrf147 = 0x7f070284;
    public static final int junk_sadyxib34 = 0x7f070285;
    public static final int junk_saviroe118 = 0x7f070286;
    public static final int junk_sbsfav21 = 0x7f070287;
    public static final int junk_sbypclk271 = 0x7f070288;
    public static final int junk_sccptvb47 = 0x7f070289;
    public static final int junk_scxbxxi231 = 0x7f07028a;
    public static final int junk_seknnvh203 = 0x7f07028b;
    public static final int junk_sfoocii216 = 0x7f07028c;
    public static final int junk_sfrprih190 = 0x7f07028d;
    public static final int junk_sgqtqtk279 = 0x7f07028e;
    public static final int junk_shodxwc74 = 0x7f07028f;
    public static final int junk_slbgmgd84 = 0x7f070290;
    public static final int junk_snxfaqh198 = 0x7f070291;
    public static final int junk_sofdjvk281 = 0x7f070292;
    public static final int junk_stsflbj235 = 0x7f070293;
    public static final int junk_swhckdb29 = 0x7f070294;
    public static final int junk_swkiia0 = 0x7f070295;
    public static final int junk_swmziyk284 = 0x7f070296;
    public static final int junk_syjzgx23 = 0x7f070297;
    public static final int junk_taiooec56 = 0x7f070298;
    public static final int junk_tbsfmbi209 = 0x7f070299;
    public static final int junk_tdxfjld89 = 0x7f07029a;
    public static final int junk_tegiocg158 = 0x7f07029b;
    public static final int junk_tevoxtj253 = 0x7f07029c;
    public static final int junk_tjconzd103 = 0x7f07029d;
    public static final int junk_tlkcdef134 = 0x7f07029e;
    public static final int junk_tofwqge110 = 0x7f07029f;
    public static final int junk_tpeisyg180 = 0x7f0702a0;
    public static final int junk_trrxfkk270 = 0x7f0702a1;
    public static final int junk_txywdal286 = 0x7f0702a2;
    public static final int junk_ubvxgng169 = 0x7f0702a3;
    public static final int junk_ufnrjs18 = 0x7f0702a4;
    public static final int junk_uifjlej238 = 0x7f0702a5;
    public static final int junk_ujllfdf133 = 0x7f0702a6;
    public static final int junk_ujnzpdc55 = 0x7f0702a7;
    public static final int junk_ujrznki218 = 0x7f0702a8;
    public static final int junk_unssaue124 = 0x7f0702a9;
    public static final int junk_uptrcfh187 = 0x7f0702aa;
    public static final int junk_uqdblcf132 = 0x7f0702ab;
    public static final int junk_uqgxdhh189 = 0x7f0702ac;
    public static final int junk_uqhoyog170 = 0x7f0702ad;
    public static final int junk_uxeqrmg168 = 0x7f0702ae;
    public static final int junk_uxmomhj241 = 0x7f0702af;
    public static final int junk_vblrkkf140 = 0x7f0702b0;
    public static final int junk_vdlwnff135 = 0x7f0702b1;
    public static final int junk_vejpfni221 = 0x7f0702b2;
    public static final int junk_vgdwkdk263 = 0x7f0702b3;
    public static final int junk_vgzfkic60 = 0x7f0702b4;
    public static final int junk_viqernc65 = 0x7f0702b5;
    public static final int junk_vkljsjf139 = 0x7f0702b6;
    public static final int junk_vnrykcb28 = 0x7f0702b7;
    public static final int junk_vnvzfub46 = 0x7f0702b8;
    public static final int junk_vqpzekc62 = 0x7f0702b9;
    public static final int junk_vsyrcfd83 = 0x7f0702ba;
    public static final int junk_vszuyjb35 = 0x7f0702bb;
    public static final int junk_vvojjnf143 = 0x7f0702bc;
    public static final int junk_vwabphl293 = 0x7f0702bd;
    public static final int junk_vyzodme116 = 0x7f0702be;
    public static final int junk_vzjlbmk272 = 0x7f0702bf;
    public static final int junk_vznpffe109 = 0x7f0702c0;
    public static final int junk_wayoave125 = 0x7f0702c1;
    public static final int junk_wfffhtc71 = 0x7f0702c2;
    public static final int junk_wfnpkaj234 = 0x7f0702c3;
    public static final int junk_wfzmen13 = 0x7f0702c4;
    public static final int junk_whbdcbl287 = 0x7f0702c5;
    public static final int junk_wisiwei212 = 0x7f0702c6;
    public static final int junk_wkhkvvj255 = 0x7f0702c7;
    public static final int junk_wswsvpe119 = 0x7f0702c8;
    public static final int junk_wtyddie112 = 0x7f0702c9;
    public static final int junk_wydcmkd88 = 0x7f0702ca;
    public static final int junk_xbexhpk275 = 0x7f0702cb;
    public static final int junk_xcnxaad78 = 0x7f0702cc;
    public static final int junk_xcwfrag156 = 0x7f0702cd;
    public static final int junk_xipnnml298 = 0x7f0702ce;
    public static final int junk_xpitfti227 = 0x7f0702cf;
    public static final int junk_xpmhobh183 = 0x7f0702d0;
    public static final int junk_xrhwduh202 = 0x7f0702d1;
    public static final int junk_xsjrtaf130 = 0x7f0702d2;
    public static final int junk_xszdzll297 = 0x7f0702d3;
    public static final int junk_xuzefj9 = 0x7f0702d4;
    public static final int junk_xwoeyri225 = 0x7f0702d5;
    public static final int junk_xypxebc53 = 0x7f0702d6;
    public static final int junk_xzjlrmh194 = 0x7f0702d7;
    public static final int junk_xzvazkb36 = 0x7f0702d8;
    public static final int junk_yaffbhk267 = 0x7f0702d9;
    public static final int junk_yanybjj243 = 0x7f0702da;
    public static final int junk_yaqgrob40 = 0x7f0702db;
    public static final int junk_yawaxmi220 = 0x7f0702dc;
    public static final int junk_yccjbhg163 = 0x7f0702dd;
    public static final int junk_ydjqgsb44 = 0x7f0702de;
    public static final int junk_yexhrt19 = 0x7f0702df;
    public static final int junk_yhzorxc75 = 0x7f0702e0;
    public static final int junk_ykdlkdg159 = 0x7f0702e1;
    public static final int junk_ylntzlf141 = 0x7f0702e2;
    public static final int junk_ypgdoq16 = 0x7f0702e3;
    public static final int junk_ypqywhf137 = 0x7f0702e4;
    public static final int junk_yubhxye128 = 0x7f0702e5;
    public static final int junk_ywphxrg173 = 0x7f0702e6;
    public static final int junk_yydtzmf142 = 0x7f0702e7;
    public static final int junk_yytzxpj249 = 0x7f0702e8;
    public static final int junk_zatnixk283 = 0x7f0702e9;
    public static final int junk_zhtmoch184 = 0x7f0702ea;
    public static final int junk_znfavwi230 = 0x7f0702eb;
    public static final int junk_zozhawb48 = 0x7f0702ec;
    public static final int junk_zsceupi223 = 0x7f0702ed;
    public static final int junk_zsdnqhi215 = 0x7f0702ee;
    public static final int junk_zszswab26 = 0x7f0702ef;
    public static final int junk_ztfivdl289 = 0x7f0702f0;
    public static final int junk_zuakyvi229 = 0x7f0702f1;
    /**
     * The liveness_ entries begin right after the last junk_ name, at 0x7f0702f2. Adding or
     * removing any junk_ entry would shift these IDs and everything below them.
     */
    public static final int liveness_close_voice = 0x7f0702f2;
    public static final int liveness_ic_icon_md_arrow_back = 0x7f0702f3;
    public static final int liveness_ic_mask = 0x7f0702f4;
    public static final int liveness_open_voice = 0x7f0702f5;
    public static final int liveness_selector_voice = 0x7f0702f6;
    public static final int liveness_shape_gradient_green = 0x7f0702f7;
    public static final int liveness_shape_right_timer = 0x7f0702f8;
    public static final int loan_tab_bottom_shape = 0x7f0702f9;
    public static final int loan_tab_top_shape = 0x7f0702fa;
    public static final int login_exam_selector = 0x7f0702fb;
    public static final int login_money_bottom_bg = 0x7f0702fc;
    public static final int material_ic_calendar_black_24dp = 0x7f0702fd;
    public static final int material_ic_clear_black_24dp = 0x7f0702fe;
    public static final int material_ic_edit_black_24dp = 0x7f0702ff;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070300;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070301;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070302;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070303;
    public static final int mtrl_dialog_background = 0x7f070304;
    public static final int mtrl_dropdown_arrow = 0x7f070305;
    public static final int mtrl_ic_arrow_drop_down = 0x7f070306;
    public static final int mtrl_ic_arrow_drop_up = 0x7f070307;
    public static final int mtrl_ic_cancel = 0x7f070308;
    public static final int mtrl_ic_error = 0x7f070309;
    public static final int mtrl_popupmenu_background = 0x7f07030a;
    public static final int mtrl_popupmenu_background_dark = 0x7f07030b;
    public static final int mtrl_tabs_default_indicator = 0x7f07030c;
    public static final int navigation_empty_icon = 0x7f07030d;
    public static final int no_banner = 0x7f07030e;
    public static final int notification_action_background = 0x7f07030f;
    public static final int notification_bg = 0x7f070310;
    public static final int notification_bg_low = 0x7f070311;
    public static final int notification_bg_low_normal = 0x7f070312;
    public static final int notification_bg_low_pressed = 0x7f070313;
    public static final int notification_bg_normal = 0x7f070314;
    public static final int notification_bg_normal_pressed = 0x7f070315;
    public static final int notification_icon_background = 0x7f070316;
    public static final int notification_template_icon_bg = 0x7f070317;
    public static final int notification_template_icon_low_bg = 0x7f070318;
    public static final int notification_tile_bg = 0x7f070319;
    public static final int notify_panel_notification_icon_bg = 0x7f07031a;
    /**
     * As with the blink and turn_head frames, the sequence 0x7f07031b to 0x7f07031f holds only
     * while no other name sorts among open_mouse_1 to open_mouse_5.
     */
    public static final int open_mouse_1 = 0x7f07031b;
    public static final int open_mouse_2 = 0x7f07031c;
    public static final int open_mouse_3 = 0x7f07031d;
    public static final int open_mouse_4 = 0x7f07031e;
    public static final int open_mouse_5 = 0x7f07031f;
    /**
     * These five order_ backgrounds are ordered by the full name, not by any status they might
     * stand for. Their IDs 0x7f070320 to 0x7f070324 follow string order alone.
     */
    public static final int order_ditolak_bg = 0x7f070320;
    public static final int order_pemeriksaan_bg = 0x7f070321;
    public static final int order_pengembalian_bg = 0x7f070322;
    public static final int order_sudah_dikembalikan_bg = 0x7f070323;
    public static final int order_sudah_telat_bg = 0x7f070324;
    public static final int pay_bottom_gray_shape = 0x7f070325;
    public static final int pay_orange_border_shape = 0x7f070326;
    public static final int pay_pay_shape = 0x7f070327;
    public static final int pay_refresh_shape = 0x7f070328;
    public static final int pay_va_num_shape = 0x7f070329;
    public static final int pay_va_shape = 0x7f07032a;
    public static final int permission_agree_bg = 0x7f07032b;
    public static final int permission_exam_selector = 0x7f07032c;
    public static final int permission_reject_bg = 0x7f07032d;
    public static final int shape_point_normal = 0x7f07032e;
    public static final int shape_point_select = 0x7f07032f;
    public static final int test_custom_background = 0x7f070330;
    public static final int tooltip_frame_dark = 0x7f070331;
    public static final int tooltip_frame_light = 0x7f070332;
    /**
     * turn_head_1 to turn_head_4 occupy 0x7f070333 to 0x7f070336. A fifth frame would take
     * 0x7f070337 and push verify_shape and the three white_ entries up by one.
     */
    public static final int turn_head_1 = 0x7f070333;
    public static final int turn_head_2 = 0x7f070334;
    public static final int turn_head_3 = 0x7f070335;
    public static final int turn_head_4 = 0x7f070336;
    public static final int verify_shape = 0x7f070337;
    public static final int white_12_shape = 0x7f070338;
    public static final int white_8_shape = 0x7f070339;
    /**
     * This is the last entry, 0x7f07033a, entry index 0x033a = 826. With the first at 306, the
     * table holds 826 - 306 + 1 = 521 drawables, one per field with no gaps.
     */
    public static final int white_radius = 0x7f07033a;

    /**
     * The class only holds constants, and the private constructor prevents instances from being
     * created.
     */
    private R$drawable() {}
}
