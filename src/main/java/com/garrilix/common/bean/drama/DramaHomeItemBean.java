/*
 * Getters-only list item for one drama: text for the card, the lock and free flags, wr_zhui, and
 * the ids, rating and episode count.
 */
package com.garrilix.common.bean.drama;

/** A drama list item; is_lock is 0 locked, 1 unlocked, 2 free. */
public class DramaHomeItemBean {
    private String coverImgUrl;
    private String title;
    private String introduce;
    private String desc_str;
    /**
     * Reads 0 until set, which by the codes above counts as locked.
     */
    private int is_lock;
    private int is_free;
    private String wr_zhui;
    private String compilationsId;
    private String classifyId;
    private String compositeRating;
    private int totalOfEpisodes;

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getDesc_str() {
        return desc_str;
    }

    /**
     * Returns the raw code with no mapping; values other than 0, 1 and 2 carry no meaning here.
     */
    public int is_lock() {
        return is_lock;
    }

    public int is_free() {
        return is_free;
    }

    public String getWr_zhui() {
        return wr_zhui;
    }

    public String getCompilationsId() {
        return compilationsId;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public String getCompositeRating() {
        return compositeRating;
    }

    public int getTotalOfEpisodes() {
        return totalOfEpisodes;
    }
}
