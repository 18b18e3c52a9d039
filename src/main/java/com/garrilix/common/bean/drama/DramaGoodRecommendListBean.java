/*
 * Getters-only page of recommended dramas: data_list is null and last_page is 0 until set, so
 * callers must allow for a null list.
 */
package com.garrilix.common.bean.drama;

import java.util.List;

/** One page of recommended dramas. */
public class DramaGoodRecommendListBean {
    private List<Data> data_list;
    private int last_page;

    public List<Data> getData_list() {
        return data_list;
    }

    public int getLast_page() {
        return last_page;
    }

    /**
     * Carries the same cover, title, introduce, compilationsId and sequence fields as
     * DramaFindBean, but no video URL.
     */
    public static class Data {
        private String coverImgUrl;
        private String title;
        private String introduce;
        private String compilationsId;
        /**
         * Reads 0 until set.
         */
        private int sequence;

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getCompilationsId() {
            return compilationsId;
        }

        public int getSequence() {
            return sequence;
        }
    }
}
