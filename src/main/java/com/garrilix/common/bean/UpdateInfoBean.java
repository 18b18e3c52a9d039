/*
 * Getters-only holder of the version check answer: an int version and its versionname, the
 * download link, apkMd5 and is_force.
 */
package com.garrilix.common.bean;

/** App update info returned by the version check. */
public class UpdateInfoBean {
    private int version;
    private String versionname;
    private String link;
    private String apkMd5;
    /**
     * An int flag that reads 0 until set.
     */
    private int is_force;

    public int getVersion() {
        return version;
    }

    public String getVersionname() {
        return versionname;
    }

    public String getLink() {
        return link;
    }

    public String getApkMd5() {
        return apkMd5;
    }

    public int getIs_force() {
        return is_force;
    }
}
