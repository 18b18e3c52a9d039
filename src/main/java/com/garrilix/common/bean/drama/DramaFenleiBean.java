/*
 * Holds the category list, which starts as an empty ArrayList, so it reads empty rather than null
 * until filled.
 */
package com.garrilix.common.bean.drama;

import java.util.ArrayList;
import java.util.List;

/** Drama categories shown as tabs. */
public class DramaFenleiBean {
    private List<Fenlei> fenlei_list = new ArrayList<>();

    public List<Fenlei> getFenlei_list() {
        return fenlei_list;
    }

    public static class Fenlei {
        private int id;
        /**
         * No default, so name is null until set.
         */
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
