// Stand-in for the calranix video SDK's VideoUtils (see StandInVideo): cutting keeps the frames
// of the chosen span (start/end in seconds of the video), converting writes a video's frames as
// pictures into a folder (and its first frame as the cover, folder + ".jpg"). Plain file
// copies; no codec.
package com.calranix.gpuimage.video;

import com.calranix.gpuimage.camera.uitls.ConvertUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class VideoUtils {

    public static void cutVideo(File src, File dst, int start, int end) throws IOException {
        StandInVideo video = StandInVideo.read(src);
        File[] frames = video.frames();
        long from = Math.max(0, start) * 1000L, to = Math.min(video.durationMs, Math.max(from, end * 1000L));
        File dir = new File(dst.getPath() + ".frames");
        dir.mkdirs();
        int n = 0;
        for (int i = 0; i < frames.length; i++) {
            long at = frames.length == 1 ? 0 : video.durationMs * i / (frames.length - 1);
            if (at >= from && at <= to) {
                copy(frames[i], new File(dir, String.format("%04d.jpg", n++)));
            }
        }
        StandInVideo cut = new StandInVideo();
        cut.frameDir = dir.getPath();
        cut.durationMs = to - from;
        cut.width = video.width;
        cut.height = video.height;
        cut.write(dst);
    }

    public static void convertVideo(String mp4, String outDir, ConvertUtils.ConvertCallback callback) {
        try {
            StandInVideo video = StandInVideo.read(new File(mp4));
            File dir = new File(outDir);
            dir.mkdirs();
            File[] frames = video.frames();
            for (int i = 0; i < frames.length; i++) {
                copy(frames[i], new File(dir, String.format("%04d.jpg", i)));
                if (i == 0) {
                    copy(frames[i], new File(outDir + ".jpg"));
                }
                callback.onProgress((i + 1) * 100 / frames.length);
            }
            callback.onSuccess();
        } catch (IOException e) {
            callback.onError(e);
        }
    }

    static void copy(File from, File to) throws IOException {
        try (FileInputStream in = new FileInputStream(from); FileOutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }
}
