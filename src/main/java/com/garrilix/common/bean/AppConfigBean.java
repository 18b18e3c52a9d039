/*
 * Plain holder for the remote app configuration, read through getters. It has nested beans for the
 * user, the short play settings and ad control, and a list of tabs. Field names follow the data's
 * keys. Only is_rta_target, is_member and is_miao_sha have setters, so they are the only values
 * callers can change after loading.
 */
package com.garrilix.common.bean;

import java.util.ArrayList;
import java.util.List;

/** Remote app configuration, shared through AppConfigHolder and AppConfig. */
public class AppConfigBean {
    /**
     * The booleans and ints start false and 0, so a switch that was never set reads as off.
     */
    private boolean storeKpSwitch;
    private boolean xxlKpSwitch;
    private boolean is_today_need_splash;
    /**
     * Strings start empty rather than null on a freshly built bean.
     */
    private String liuliang_group_key = "";
    private String liuliang_group_value = "";
    private boolean zfb_rta_switch;
    private boolean rta_is_tx;
    private boolean is_rta_target;
    private boolean dialog_bottom_ad_switch;
    private int login_page_switch;
    private int auto_jump_time;
    private String toolH5Url = "";
    /** The main screen's style, stored as KEY_TO_MAIN_ACTIVITY: 1 the tool style, 0 the feed style. */
    private int to_main_activity = 1;
    /**
     * The one nested object with no default: it is null until filled, which is why AppKT reads it
     * through a null-safe call.
     */
    private UserDataBean userData;
    /**
     * These start as empty objects, so their getters do not return null on a fresh bean.
     */
    private ShortPlayConfigBean short_play_config = new ShortPlayConfigBean();
    private AdCtrlConfigBean ad_ctrl_config = new AdCtrlConfigBean();
    /**
     * Starts as an empty list, so the tabs of a fresh bean can be looped without a null check.
     */
    private List<TabBean> tab_list = new ArrayList<>();

    public boolean isStoreKpSwitch() {
        return storeKpSwitch;
    }

    public boolean isXxlKpSwitch() {
        return xxlKpSwitch;
    }

    public boolean getIs_today_need_splash() {
        return is_today_need_splash;
    }

    public String getLiuliang_group_key() {
        return liuliang_group_key;
    }

    public String getLiuliang_group_value() {
        return liuliang_group_value;
    }

    public boolean isZfb_rta_switch() {
        return zfb_rta_switch;
    }

    public boolean isRta_is_tx() {
        return rta_is_tx;
    }

    /**
     * isIs_rta_target and getIs_rta_target both read this same field, so either name sees what
     * setIs_rta_target stored.
     */
    public boolean isIs_rta_target() {
        return is_rta_target;
    }

    public boolean getIs_rta_target() {
        return is_rta_target;
    }

    public void setIs_rta_target(boolean is_rta_target) {
        this.is_rta_target = is_rta_target;
    }

    public boolean isDialog_bottom_ad_switch() {
        return dialog_bottom_ad_switch;
    }

    public int getLogin_page_switch() {
        return login_page_switch;
    }

    public int getAuto_jump_time() {
        return auto_jump_time;
    }

    public String getToolH5Url() {
        return toolH5Url;
    }

    /**
     * Defaults to 1, the tool style, when never set; AppKT.isToolApp uses the same default for its
     * stored copy.
     */
    public int getTo_main_activity() {
        return to_main_activity;
    }

    public UserDataBean getUserData() {
        return userData;
    }

    public ShortPlayConfigBean getShort_play_config() {
        return short_play_config;
    }

    public AdCtrlConfigBean getAd_ctrl_config() {
        return ad_ctrl_config;
    }

    /** The feed main screen's bottom tabs, in the order shown. */
    public List<TabBean> getTab_list() {
        // Returns the list itself, so a caller that changes it changes the config everyone shares.
        return tab_list;
    }

    /**
     * AppKT compares isNew with 1 to tell a new user; uid is text while did is an int.
     */
    public static class UserDataBean {
        private int isNew;
        private String uid;
        private int did;

        public String getUid() {
            return uid;
        }

        public int getDid() {
            return did;
        }

        public int getIsNew() {
            return isNew;
        }
    }

    /**
     * Prices, the ratio and links are kept as strings that start empty; counts and times are ints,
     * and advertising_free_display_time is a long.
     */
    public static class ShortPlayConfigBean {
        private int is_member;
        private int is_miao_sha;
        private int is_show_vip_dialog_home;
        private int member_dialog_action_type;
        private String member_discount_ratio = "";
        private String miao_sha_price = "";
        private String vip_min_price = "";
        private int vip_day;
        private String open_vip_h5 = "";
        private String open_vip_video_h5 = "";
        private String vip_auto_renew_url = "";
        private String vip_protocol_url = "";
        private int show_miaosha_day_max_num;
        private int show_miaosha_interval;
        private int show_miaosha_unlock_drama_num;
        private int show_miaosha_unlock_mkgg_num;
        private int ad_unlock_time;
        private int advertising_free_display;
        private long advertising_free_display_time;
        private String newpeople_dramaId = "";
        private int is_displayed_tap;

        public int getIs_member() {
            return is_member;
        }

        /**
         * Setters exist only for is_member and is_miao_sha, so these two can be changed locally
         * after loading.
         */
        public void setIs_member(int is_member) {
            this.is_member = is_member;
        }

        public int getIs_miao_sha() {
            return is_miao_sha;
        }

        public void setIs_miao_sha(int is_miao_sha) {
            this.is_miao_sha = is_miao_sha;
        }

        public int getIs_show_vip_dialog_home() {
            return is_show_vip_dialog_home;
        }

        public int getMember_dialog_action_type() {
            return member_dialog_action_type;
        }

        public String getMember_discount_ratio() {
            return member_discount_ratio;
        }

        public String getMiao_sha_price() {
            return miao_sha_price;
        }

        public String getVip_min_price() {
            return vip_min_price;
        }

        public int getVip_day() {
            return vip_day;
        }

        public String getOpen_vip_h5() {
            return open_vip_h5;
        }

        public String getOpen_vip_video_h5() {
            return open_vip_video_h5;
        }

        public String getVip_auto_renew_url() {
            return vip_auto_renew_url;
        }

        public String getVip_protocol_url() {
            return vip_protocol_url;
        }

        public int getShow_miaosha_day_max_num() {
            return show_miaosha_day_max_num;
        }

        public int getShow_miaosha_interval() {
            return show_miaosha_interval;
        }

        public int getShow_miaosha_unlock_drama_num() {
            return show_miaosha_unlock_drama_num;
        }

        public int getShow_miaosha_unlock_mkgg_num() {
            return show_miaosha_unlock_mkgg_num;
        }

        public int getAd_unlock_time() {
            return ad_unlock_time;
        }

        public int getAdvertising_free_display() {
            return advertising_free_display;
        }

        /**
         * A long, unlike the other counts, so it can hold values beyond the int range.
         */
        public long getAdvertising_free_display_time() {
            return advertising_free_display_time;
        }

        public String getNewpeople_dramaId() {
            return newpeople_dramaId;
        }

        public int getIs_displayed_tap() {
            return is_displayed_tap;
        }
    }

    /**
     * Ad control counters and switches; all start at 0 or false.
     */
    public static class AdCtrlConfigBean {
        private int ad_count_cp;
        private int fufei_ad_count_cp;
        private int xsgg_is_show_interstitial;
        private boolean is_first_logintoday_cp;

        public int getAd_count_cp() {
            return ad_count_cp;
        }

        public int getFufei_ad_count_cp() {
            return fufei_ad_count_cp;
        }

        public int getXsgg_is_show_interstitial() {
            return xsgg_is_show_interstitial;
        }

        public boolean getIs_first_logintoday_cp() {
            return is_first_logintoday_cp;
        }
    }
}
