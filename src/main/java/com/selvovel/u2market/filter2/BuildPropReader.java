/*
 * Loads the system build.prop file under Environment.getRootDirectory() into a Properties table,
 * and answers lookups from it with a caller-supplied default; each load() call reads the file
 * again.
 */
package com.selvovel.u2market.filter2;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * 读取系统 build.prop 属性
 */
public class BuildPropReader {

    private final Properties props;

    private BuildPropReader() throws IOException {
        props = new Properties();
        // Open or read failures propagate from load() as IOException, and the finally block closes
        // the stream even when parsing fails.
        FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
        try {
            props.load(in);
        } finally {
            in.close();
        }
    }

    public String getProperty(String name, String defaultValue) {
        return props.getProperty(name, defaultValue);
    }

    public static BuildPropReader load() throws IOException {
        return new BuildPropReader();
    }
}
