/*
 * Describes one song for listing and playback: text metadata, a remote path and a separate local
 * path, an id, flags for local and prepared state, a play state code and a float progress starting
 * at 0. It is serializable, and every member is a plain accessor with no validation; size and
 * length are kept as strings.
 */
package com.ralraro.imageeditking.bean;

import java.io.Serializable;

public class MusicInfo implements Serializable {

    private String mName;//歌曲名
    private String mSize;//歌曲大小
    private String mSinger;//歌手名
    private String mPath;//歌曲的路径
    /**
     * Separate from mPath; the class never fills one from the other, and isLocal does not choose
     * between them by itself.
     */
    private String loacalPath;//歌曲的路径

    private int id;
    private boolean isPrepare;
    private boolean isLocal;

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }
    public boolean isPrepare() {
        return isPrepare;
    }

    public void setPrepare(boolean prepare) {
        isPrepare = prepare;
    }

    public String getmLength() {
        return mLength;
    }

    public void setmLength(String mLength) {
        this.mLength = mLength;
    }

    private String mLength;//歌曲时长
    private float progress = 0;



    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public String getLoacalPath() {
        return loacalPath;
    }

    public void setLoacalPath(String loacalPath) {
        this.loacalPath = loacalPath;
    }

    /**
     * An int code with no constants defined here; it starts at 0.
     */
    private int playState;
    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }



    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmPath() {
        return mPath;
    }

    public void setmPath(String mPath) {
        this.mPath = mPath;
    }

    public String getmSize() {
        return mSize;
    }

    public void setmSize(String mSize) {
        this.mSize = mSize;
    }

    public String getmSinger() {
        return mSinger;
    }

    public void setmSinger(String mSinger) {
        this.mSinger = mSinger;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


}
