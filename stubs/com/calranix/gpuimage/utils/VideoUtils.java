// Stand-in for the calranix camera SDK's video info reader (see video/StandInVideo): a recorded
// video's length in seconds, width and height, as texts.
package com.calranix.gpuimage.utils;

import com.calranix.gpuimage.video.StandInVideo;

import java.io.File;
import java.io.IOException;

public class VideoUtils {
    public static String[] getVideoInfo(String path) throws IOException {
        StandInVideo video = StandInVideo.read(new File(path));
        return new String[]{String.valueOf(video.durationMs / 1000f), String.valueOf(video.width), String.valueOf(video.height)};
    }
}
