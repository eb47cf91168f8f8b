/*
 * Two-level holder for the image service's reply: an outer status plus a nested DataBean that
 * carries the processing state and the image as text.
 */
package com.ralraro.imageeditking.bean;

/**
 * 图片处理接口的返回，fastjson 解析：{"status":200,"data":{"state":1,"image":"base64"}}
 */
public class ImageBean {
    private int status;
    /**
     * Null when the reply has no data object, so check it before reading state or image.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so a parser can create it without an enclosing ImageBean instance.
     */
    public static class DataBean {
        //1 为处理完成
        private int state;
        private String image;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
