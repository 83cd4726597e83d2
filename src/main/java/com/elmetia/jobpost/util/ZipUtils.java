package com.elmetia.jobpost.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unzips an archive, from a file or a stream, into a folder.
 */
public class ZipUtils {

    /**
     * Unzips the archive at zipPath into outDir.
     */
    public static void UnZipFolder(String zipPath, String outDir) throws Exception {
        UnZipFolder(new FileInputStream(zipPath), outDir);
    }

    /**
     * Unzips every entry of the archive read from in into outDir, making folders as needed, and
     * closes in. An entry that would land outside outDir is refused.
     */
    public static void UnZipFolder(InputStream in, String outDir) throws Exception {
        File root = new File(outDir).getCanonicalFile();
        root.mkdirs();
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(root, entry.getName()).getCanonicalFile();
                if (!target.getPath().startsWith(root.getPath() + File.separator)) {
                    throw new IOException("Zip entry outside " + outDir + ": " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    FileUtils.copy(zip, out);
                }
            }
        }
    }
}
