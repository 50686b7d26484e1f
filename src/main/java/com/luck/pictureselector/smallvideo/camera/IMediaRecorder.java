/*
 * Recorder contract: startRecord returns a MediaObject.MediaPart, audio arrives as a byte buffer
 * with a length, audio errors carry a code and message.
 */
package com.luck.pictureselector.smallvideo.camera;

import com.luck.pictureselector.smallvideo.camera.model.MediaObject;

public interface IMediaRecorder {
    void  receiveAudioData(byte[] sampleBuffer,int len);

    void  onAudioError(int what,String message);

    MediaObject.MediaPart startRecord();

    void  stopRecord();
}
