/*
 * Mutable holder for one poster category: its display name and the category number it stands for.
 */
package com.ralraro.imageeditking.bean;

/**
 * 海报分类，type 为分类号
 */
public class PosterSortBean {
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
