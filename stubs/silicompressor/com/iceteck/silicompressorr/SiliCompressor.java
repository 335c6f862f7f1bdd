// Stand-in for SiliCompressor (com.iceteck.silicompressorr), written for this project.
package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Video compressor. There is no video encoder here: compressVideo copies the video unchanged into
 * the destination folder (the size and bitrate asked for are not applied) and returns the copy's
 * path, so the caller goes on with a file of its own as with a compressed one.
 */
public class SiliCompressor {
    private SiliCompressor() {
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor();
    }

    /** Runs on a worker thread; returns the path of the new file in destinationDir. */
    public String compressVideo(String videoFilePath, String destinationDir, int outWidth, int outHeight, int bitrate)
            throws IOException {
        File source = new File(videoFilePath);
        if (!source.isFile()) {
            throw new IOException("no video at " + videoFilePath);
        }
        File dir = new File(destinationDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make folder " + destinationDir);
        }
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        String extension = dot >= 0 ? name.substring(dot) : ".mp4";
        File target = File.createTempFile("VIDEO_", extension, dir);
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return target.getAbsolutePath();
    }
}
