/*
 * Holds an ad configuration: two integer switches and two lists of the same item type, with plain
 * accessors and no checks, so unset lists stay null.
 */
package com.ralraro.imageeditking.bean;

import java.util.List;

public class AdBean {

    private int adOpen;
    private List<AdBootBean> adBoot;
    private int xxOpen;
    /**
     * A separate list from adBoot; the class never links or merges the two.
     */
    private List<AdBootBean> data;


    public List<AdBootBean> getData() {
        return data;
    }

    public void setData(List<AdBootBean> data) {
        this.data = data;
    }

    public int getAdOpen() {
        return adOpen;
    }

    public void setAdOpen(int adOpen) {
        this.adOpen = adOpen;
    }


    public List<AdBootBean> getAdBoot() {
        return adBoot;
    }

    public void setAdBoot(List<AdBootBean> adBoot) {
        this.adBoot = adBoot;
    }

    public int getXxOpen() {
        return xxOpen;
    }

    public void setXxOpen(int xxOpen) {
        this.xxOpen = xxOpen;
    }
}
