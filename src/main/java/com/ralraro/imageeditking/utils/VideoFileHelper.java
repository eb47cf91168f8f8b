/*
 * Builds a VideoInfo for a local file. The file is treated as an image if BitmapFactory can read
 * its size, and otherwise as media read through MediaMetadataRetriever. It returns null when the
 * path is not a regular file or is neither. FileComparator orders such results by file
 * modification time, newest first.
 */
package com.ralraro.imageeditking.utils;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.ralraro.imageeditking.bean.VideoInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.TimeZone;

public class VideoFileHelper {

    /**
     * 读取本地视频的时长与尺寸（图片给出宽x高），都不是时返回 null
     */
    public static VideoInfo getLocalVideoData(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, to fill outWidth and outHeight, and no pixels are allocated;
        // outWidth stays non-positive when the file is not a decodable image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth > 0) {
            VideoInfo info = new VideoInfo();
            info.setPath(path);
            info.setTitle(file.getName());
            info.setLastModified(file.lastModified());
            info.setIsImage(true);
            // For an image, the duration field holds the size text, such as 1920x1080, instead of
            // a time.
            info.setDuration(options.outWidth + "x" + options.outHeight);
            info.setVideoWidth(options.outWidth);
            info.setVideoHeight(options.outHeight);
            return info;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (TextUtils.isEmpty(d)) {
                return null;
            }
            long duration = Long.parseLong(d);
            VideoInfo info = new VideoInfo();
            info.setPath(path);
            info.setTitle(file.getName());
            info.setLastModified(file.lastModified());
            // Durations of an hour or more include hours. For example, 3,725,000 ms is 3725 s,
            // which HH:mm:ss formats as 01:02:05; 95,000 ms is formatted as 01:35.
            SimpleDateFormat format = new SimpleDateFormat(duration / 1000 >= 3600 ? "HH:mm:ss" : "mm:ss");
            // The duration is formatted as though it were an epoch instant, so the zone must have
            // a zero offset or the hours would shift.
            format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            info.setDuration(format.format(duration));
            info.setTotalDuration(duration);
            String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (!TextUtils.isEmpty(w) && !TextUtils.isEmpty(h)) {
                info.setVideoWidth(Float.parseFloat(w));
                info.setVideoHeight(Float.parseFloat(h));
            }
            return info;
        } catch (RuntimeException e) {
            return null;
        } finally {
            // The retriever is released on every path, including the early null return.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 按修改时间排序，新的在前
     */
    public static class FileComparator implements Comparator<VideoInfo> {
        @Override
        public int compare(VideoInfo o1, VideoInfo o2) {
            // The arguments are swapped, so a larger modification time sorts first.
            return Long.compare(o2.getLastModified(), o1.getLastModified());
        }
    }
}
