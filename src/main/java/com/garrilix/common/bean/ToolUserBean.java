/*
 * Read-only model of the tool mine page: a zx_url, the user's name and image, and a list of
 * AboutListBean rows, each with an id, text, url and notice flag.
 */
package com.garrilix.common.bean;

import java.util.List;

/** User data of the tool "mine" page. */
public class ToolUserBean {
    private String zx_url;
    private String user_name;
    private String user_img;
    private List<AboutListBean> aboutList;

    public String getZx_url() {
        return zx_url;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_img() {
        return user_img;
    }

    public List<AboutListBean> getAboutList() {
        return aboutList;
    }

    /**
     * A single row; notice is its only field with a setter, so the flag can change after the row
     * is built.
     */
    public static class AboutListBean {
        private int id;
        private String text;
        private String url;
        /**
         * Boxed Boolean, so it is null until set rather than false.
         */
        private Boolean notice;

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public Boolean getNotice() {
            return notice;
        }

        public void setNotice(Boolean notice) {
            this.notice = notice;
        }
    }
}
