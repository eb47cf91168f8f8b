/*
 * Carries one banner entry: an image url, a sort value kept as a string, a linked template and a
 * user id.
 */
package com.ralraro.imageeditking.bean;

public class BannerBean {


    private String url;
    private String sort;
    private LayoutBean posterTemplateDTO;
    private int userUseId;

    public int getUserUseId() {
        return userUseId;
    }

    public void setUserUseId(int userUseId) {
        this.userUseId = userUseId;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * getImgUrl and setImgUrl read and write the field named url; there is no imgUrl field.
     */
    public String getImgUrl() {
        return url;
    }

    public void setImgUrl(String imgUrl) {
        this.url = imgUrl;
    }

    public LayoutBean getPosterTemplateDTO() {
        return posterTemplateDTO;
    }

    public void setPosterTemplateDTO(LayoutBean posterTemplateDTO) {
        this.posterTemplateDTO = posterTemplateDTO;
    }

}
