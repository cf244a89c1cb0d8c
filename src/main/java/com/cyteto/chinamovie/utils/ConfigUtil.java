package com.cyteto.chinamovie.utils;

import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads bundled asset files into strings.
 */
public class ConfigUtil {
    /**
     * Reads an assets file as UTF-8 text; null when it can't be read.
     */
    public static String loadFromAssetsFile(String fileName, Resources resources) {
        // Try-with-resources closes the stream on success and on failure.
        try (InputStream in = resources.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            // Copies 4096-byte chunks until read returns -1, so a file of any length is read
            // whole.
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            // Decoding only after all bytes are collected means a multi-byte character split
            // across two chunks still decodes correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
