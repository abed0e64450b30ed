// Stand-in for the calranix GPU-image camera/video SDK (no such library can be had): a "video"
// here is a small text file (the .mp4 path) naming its frame pictures' folder, its length in ms
// and its size, next to that folder of JPEG frames. The stand-in camera writes both; the cut and
// convert calls of this package read and write the same form. No real video is encoded.
package com.calranix.gpuimage.video;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Properties;

public final class StandInVideo {
    public String frameDir;
    public long durationMs;
    public int width;
    public int height;

    public static StandInVideo read(File file) throws IOException {
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(file)) {
            p.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
        }
        StandInVideo v = new StandInVideo();
        v.frameDir = p.getProperty("frames", "");
        v.durationMs = Long.parseLong(p.getProperty("duration", "0"));
        v.width = Integer.parseInt(p.getProperty("width", "0"));
        v.height = Integer.parseInt(p.getProperty("height", "0"));
        return v;
    }

    public void write(File file) throws IOException {
        Properties p = new Properties();
        p.setProperty("frames", frameDir);
        p.setProperty("duration", String.valueOf(durationMs));
        p.setProperty("width", String.valueOf(width));
        p.setProperty("height", String.valueOf(height));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            p.store(new java.io.OutputStreamWriter(out, StandardCharsets.UTF_8), "stand-in video");
        }
    }

    /** The frame pictures in order. */
    public File[] frames() {
        File[] files = new File(frameDir).listFiles();
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }
}
