/*
 * Stand-in for PictureSelector's LocalMedia: one picked picture, as a readable file on this
 * device. No compression is done, so the compressed path is the file's own path.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return path;
    }
}
