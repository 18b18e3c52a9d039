/*
 * Getters-only record of one discover-feed episode: the video and cover URLs, title, introduce
 * text, compilationsId and sequence.
 */
package com.garrilix.common.bean.drama;

/** One episode video of the discover feed. */
public class DramaFindBean {
    private String originalVideoUrl;
    private String coverImgUrl;
    private String title;
    private String introduce;
    private String compilationsId;
    /**
     * An int, so it reads 0 until set, unlike the String fields, which stay null.
     */
    private int sequence;

    public String getOriginalVideoUrl() {
        return originalVideoUrl;
    }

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
