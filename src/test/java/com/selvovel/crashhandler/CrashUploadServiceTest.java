/*
 * Starts CrashUploadService on a crash log written to the cache directory and follows the upload
 * to the local ApiServer. The upload task must be running right after startCommand. The test then
 * polls until the file is gone and the service has stopped itself. Finally it checks the single
 * /crash/upload post for the log text, the file name and the package name.
 */
package com.selvovel.crashhandler;

import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

/**
 * Crash upload: the service started with a crash log file posts the log to the crash server,
 * deletes the file once the server took it, and stops itself. (The service is not destroyed here:
 * its onDestroy ends the process.)
 */
@RunWith(RobolectricTestRunner.class)
public class CrashUploadServiceTest {

    @Before
    public void setUp() throws Exception {
        // The server is started and then reset, so posts from earlier tests are not counted.
        ApiServer.start();
        ApiServer.reset();
    }

    @Test
    public void logIsUploadedDeletedAndTheServiceStops() throws Exception {
        // The log path goes in the extra_crash_log_file_path extra; the server receives the bare
        // file name, not the path.
        final File log = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crash-1734250000.log");
        FileOutputStream out = new FileOutputStream(log);
        out.write("java.lang.IllegalStateException: boom\n\tat a.b.C.d(C.java:1)".getBytes(StandardCharsets.UTF_8));
        out.close();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrashUploadService.class)
                .putExtra("extra_crash_log_file_path", log.getAbsolutePath());
        // startCommand with flags 0 and start id 1 hands the intent to the service, which starts
        // the upload task.
        final CrashUploadService service = Robolectric.buildService(CrashUploadService.class, intent).create().startCommand(0, 1).get();
        assertTrue(CrashUploadTask.running);

        // The upload finishes asynchronously, so the test polls for both the deleted file and the
        // service's own stop.
        await(() -> !log.exists() && shadowOf(service).isStoppedBySelf());
        List<Map<String, String>> sent = ApiServer.posted("/crash/upload");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).get("log").startsWith("java.lang.IllegalStateException: boom"));
        assertEquals("crash-1734250000.log", sent.get(0).get("file"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), sent.get(0).get("pkg"));
        assertFalse(log.exists());
    }
}
