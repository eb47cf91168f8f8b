/*
 * Plain mutable holder for one music category's display name.
 */
package com.ralraro.imageeditking.bean;

/**
 * 音乐分类，name 为标签标题
 */
public class CategoryBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
