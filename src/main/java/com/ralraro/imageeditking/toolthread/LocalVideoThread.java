/*
 * Scans one folder on a background thread and collects video metadata for its files. run reads
 * each file through VideoFileHelper, keeps only entries that came back with a non-empty duration,
 * sorts them with FileComparator and hands the list to the listener. The listener must be set
 * before start(), and its callback runs on this worker thread, not the UI thread.
 */
package com.ralraro.imageeditking.toolthread;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.ralraro.imageeditking.bean.VideoInfo;
import com.ralraro.imageeditking.utils.LogUtils;
import com.ralraro.imageeditking.utils.VideoFileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalVideoThread extends Thread{
    private String filePath;
    private List<VideoInfo> videoInfoList;

    public LocalVideoThread(String filePath){
        Log.e("LocalVideoThread","LocalVideoThread");
        this.filePath = filePath;
        videoInfoList = new ArrayList<>();
    }
    @Override
    public void run() {
        super.run();
        //判断文件夹是否存在
        boolean fileExists = FileUtils.isFileExists(filePath);
        // A missing path ends the scan with no callback at all, so the listener is never told
        // about it.
        if(!fileExists){
            return;
        }
        //遍历文件夹下文件
        videoInfoList.clear();
        List<File> files = FileUtils.listFilesInDir(filePath);
        LogUtils.log("run: files.size="+files.size());
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            LogUtils.log(" run: "+file.getPath()+"/"+file.getName());
            VideoInfo videoInfo = VideoFileHelper.getLocalVideoData(file.getPath());
            // Files for which the helper returns null or an empty duration are left out of the
            // list.
            if(videoInfo!=null && !TextUtils.isEmpty(videoInfo.getDuration())){
                videoInfoList.add(videoInfo);
            }
        }
        Collections.sort(videoInfoList, new VideoFileHelper.FileComparator());
        //回调
        if(localVideoInfoCompeletListener!=null){
            localVideoInfoCompeletListener.onComeleted(videoInfoList);
        }
    }

    LocalVideoInfoCompeletListener localVideoInfoCompeletListener;
    public void setLocalVideoInfoCompeletListener(LocalVideoInfoCompeletListener localVideoInfoCompeletListener) {
        this.localVideoInfoCompeletListener = localVideoInfoCompeletListener;
    }

    public interface  LocalVideoInfoCompeletListener{
        void onComeleted(List<VideoInfo> videoInfoList);
    }
}
