/*
 * Mutable record of one watched drama: the no-arg constructor keeps the defaults, the
 * eight-argument one sets every field at once, and each field has a plain getter and setter.
 */
package com.garrilix.common.bean.drama;

/** A drama kept in the local watch history (stored as Gson JSON). */
public class DramaBean {
    /**
     * String fields start empty, so an instance made with the no-arg constructor returns no null
     * from them until a setter or parser writes null.
     */
    private String classifyId = "";
    private String compositeRating = "";
    private String coverImgUrl = "";
    private String id = "";
    private String introduce = "";
    private String title = "";
    /**
     * Both ints start at 0 when no value is given.
     */
    private int totalOfEpisodes;
    private int current;

    public DramaBean() {
    }

    /**
     * Stores each argument as given, with no checks: a null string replaces the empty default, and
     * current is not compared with totalOfEpisodes.
     */
    public DramaBean(String classifyId, String compositeRating, String coverImgUrl, String id,
                     String introduce, String title, int totalOfEpisodes, int current) {
        this.classifyId = classifyId;
        this.compositeRating = compositeRating;
        this.coverImgUrl = coverImgUrl;
        this.id = id;
        this.introduce = introduce;
        this.title = title;
        this.totalOfEpisodes = totalOfEpisodes;
        this.current = current;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public String getCompositeRating() {
        return compositeRating;
    }

    public void setCompositeRating(String compositeRating) {
        this.compositeRating = compositeRating;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalOfEpisodes() {
        return totalOfEpisodes;
    }

    public void setTotalOfEpisodes(int totalOfEpisodes) {
        this.totalOfEpisodes = totalOfEpisodes;
    }

    public int getCurrent() {
        return current;
    }

    /**
     * Accepts any int; no range check against totalOfEpisodes is made here.
     */
    public void setCurrent(int current) {
        this.current = current;
    }
}
