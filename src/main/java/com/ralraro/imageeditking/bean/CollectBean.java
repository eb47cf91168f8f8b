/*
 * Records one collected template: the template itself, a cancel flag, a creation date string, and
 * two identifiers of different types, an int collectId and a String id, which the class never
 * relates to each other. All members are plain accessors with no validation.
 */
package com.ralraro.imageeditking.bean;

public class CollectBean {
    private LayoutBean posterTemplateDTO;
    private boolean cancelCollect;
    private String createDate;
    private int collectId;
    private String id;
    /**
     * Kept as a string rather than a flag; the class applies no parsing to it.
     */
    private String specialCollect;

    public LayoutBean getPosterTemplateDTO() {
        return posterTemplateDTO;
    }

    public void setPosterTemplateDTO(LayoutBean posterTemplateDTO) {
        this.posterTemplateDTO = posterTemplateDTO;
    }

    public boolean isCancelCollect() {
        return cancelCollect;
    }

    public void setCancelCollect(boolean cancelCollect) {
        this.cancelCollect = cancelCollect;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getCollectId() {
        return collectId;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSpecialCollect() {
        return specialCollect;
    }

    public void setSpecialCollect(String specialCollect) {
        this.specialCollect = specialCollect;
    }
}
