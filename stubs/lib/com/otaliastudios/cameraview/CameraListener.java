// Stand-in for cameraview's com.otaliastudios.cameraview.CameraListener: callbacks of the CameraView stand-in.
package com.otaliastudios.cameraview;

public abstract class CameraListener {

    /** Called on the main looper with the JPEG bytes of a picture taken by {@link CameraView#takePicture()}. */
    public void onPictureTaken(byte[] jpeg) {
    }
}
