/*
 * Keeps each cache entry as one file in root, named by the hex MD5 of the key (or the key's
 * hashCode if hashing fails), holding an 8-byte expiry, a 4-byte length and the data. Within one
 * instance, every method except responseToEntry is synchronized, so reads, writes and pruning do
 * not interleave. initialize and every put call prune, which deletes the least recently modified
 * files until the folder fits maxSizeBytes. get deletes a file it cannot read and reports a miss;
 * expiry is left to callers through Entry.isExpired.
 */
package com.selvovel.dbm.http.cache;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;

import okhttp3.ResponseBody;

/**
 * Cache entries as files in one folder (name = md5 of the key; content = expiry time and data).
 * When the folder grows past the size limit, the oldest files are deleted first.
 */
public class DiskBasedCache implements Cache {
    private final File root;
    private final long maxSizeBytes;

    public DiskBasedCache(File root, int maxSizeBytes) {
        this.root = root;
        this.maxSizeBytes = maxSizeBytes;
    }

    @Override
    public synchronized void initialize() {
        if (!root.exists()) {
            root.mkdirs();
        }
        prune();
    }

    private File fileFor(String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] hash = md.digest(key.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // b & 0xff with "%02x" gives two lowercase hex digits per byte, so byte -1 becomes
                // "ff" and the 16-byte digest a 32-character name.
                sb.append(String.format("%02x", b & 0xff));
            }
            return new File(root, sb.toString());
        } catch (Exception e) {
            // Fallback name is the key's hashCode in decimal, which can carry a minus sign.
            return new File(root, String.valueOf(key.hashCode()));
        }
    }

    @Override
    public synchronized Entry get(String key) {
        File file = fileFor(key);
        if (!file.isFile()) {
            return null;
        }
        DataInputStream in = null;
        try {
            in = new DataInputStream(new FileInputStream(file));
            Entry entry = new Entry();
            // Reads in the order put writes: long expiry, int length, then exactly that many
            // bytes; readFully throws EOFException on a short file.
            entry.expiredAt = in.readLong();
            int len = in.readInt();
            entry.data = new byte[len];
            in.readFully(entry.data);
            return entry;
        } catch (IOException e) {
            // A truncated or unreadable file is removed, so later calls miss at once instead of
            // failing again.
            file.delete();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public synchronized void put(String key, Entry entry) {
        if (!root.exists()) {
            root.mkdirs();
        }
        File file = fileFor(key);
        DataOutputStream out = null;
        try {
            out = new DataOutputStream(new FileOutputStream(file));
            out.writeLong(entry.expiredAt);
            out.writeInt(entry.data.length);
            out.write(entry.data);
        } catch (IOException e) {
            // Removes the partly written file so a later get does not meet a truncated entry.
            file.delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        prune();
    }

    @Override
    public synchronized void remove(String key) {
        fileFor(key).delete();
    }

    @Override
    public synchronized void clear() {
        File[] files = root.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    @Override
    public Entry responseToEntry(ResponseBody body, long expiredSeconds) throws IOException {
        Entry entry = new Entry();
        entry.data = body.bytes();
        // Seconds become milliseconds from now: 300 s gives now + 300000 ms; body.bytes() holds
        // the whole body in memory.
        entry.expiredAt = System.currentTimeMillis() + expiredSeconds * 1000L;
        return entry;
    }

    private void prune() {
        File[] files = root.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        if (total <= maxSizeBytes) {
            return;
        }
        // Oldest first: files of 40, 30 and 50 KB (in age order) against a 100 KB limit total 120
        // KB; deleting the 40 KB file leaves 80 KB and the loop stops.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (File f : files) {
            if (total <= maxSizeBytes) {
                break;
            }
            // Only age and size decide here; an unexpired entry can be deleted before an expired
            // one.
            total -= f.length();
            f.delete();
        }
    }
}
