// Stand-in for Snap Creative Kit's SnapMediaFactory.
package com.snapchat.kit.sdk.creative.media;

import com.snapchat.kit.sdk.creative.exceptions.SnapMediaSizeException;

import java.io.File;

/**
 * Wraps files as Snap media, refusing any file over {@link #MAX_MEDIA_SIZE}.
 */
public class SnapMediaFactory {
    public static final long MAX_MEDIA_SIZE = 15L * 1024 * 1024;

    public SnapPhotoFile getSnapPhotoFromFile(File file) throws SnapMediaSizeException {
        return new SnapPhotoFile(checkSize(file));
    }

    public SnapVideoFile getSnapVideoFromFile(File file) throws SnapMediaSizeException {
        return new SnapVideoFile(checkSize(file));
    }

    private static File checkSize(File file) throws SnapMediaSizeException {
        if (file.length() > MAX_MEDIA_SIZE) {
            throw new SnapMediaSizeException("Media file " + file + " is over " + MAX_MEDIA_SIZE + " bytes");
        }
        return file;
    }
}
