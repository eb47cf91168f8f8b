/*
 * Mutable holder for one search history entry, a single string with a getter and a setter.
 */
package com.ralraro.imageeditking.bean;

/**
 * 搜索历史，fastjson 存取
 */
public class SearchHistoryBean {
    private String history;

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }
}
