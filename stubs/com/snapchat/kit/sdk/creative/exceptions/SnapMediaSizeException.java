// Stand-in for Snap Creative Kit's SnapMediaSizeException.
package com.snapchat.kit.sdk.creative.exceptions;

/**
 * Thrown when a media file is over the size Snapchat takes.
 */
public class SnapMediaSizeException extends Exception {
    public SnapMediaSizeException(String error) {
        super(error);
    }
}
