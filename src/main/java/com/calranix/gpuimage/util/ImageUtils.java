package com.calranix.gpuimage.util;

import com.calranix.gpuimage.FilterRegistry;
import com.calranix.gpuimage.filter.ImageFilter;

public class ImageUtils {

    /**
     * Sets up {@code out} as the registry filter {@code def} drawn at width x height.
     */
    public static void configureFilter(FilterRegistry.FilterDef def, int width, int height, ImageFilter out) {
        if (out == null) {
            return;
        }
        out.setSize(width, height);
        if (def == null) {
            out.getColorMatrix().reset();
            out.setName("");
            return;
        }
        out.setName(def.name);
        out.getColorMatrix().set(def.matrix);
    }

    /**
     * The cover picture of a recorded video: the recorder writes it next to the video, as the
     * video's path (without ".mp4") plus ".jpg".
     */
    public static String getThumbnailPath(String videoPath) {
        return videoPath == null ? null
                : (videoPath.endsWith(".mp4") ? videoPath.substring(0, videoPath.length() - 4) : videoPath) + ".jpg";
    }
}
