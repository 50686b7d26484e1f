/*
 * Neither class holds state; MediaPart is a type nested in MediaObject.
 */
package com.luck.pictureselector.smallvideo.camera.model;

/**
 * A recording made of parts; {@link MediaPart} is one recorded part (see IMediaRecorder.startRecord).
 */
public class MediaObject {

    public static class MediaPart {
    }
}
