/*
 * Loads the native library named "handler" when the class is initialized and exposes four static
 * native methods, each taking a source and a destination byte array plus the source width and
 * height.
 */
package com.calranix.gpuimage.camera.uitls;

public class CameraRawDataNativeLibrary {
	static{
		System.loadLibrary("handler");
	}
	
	public static native void YUV420spRotate90(byte [] src, byte [] dst,int srcWidth,int srcHeight);
	
	public static native void YUV420pRotate90(byte [] src, byte [] dst,int srcWidth,int srcHeight);
	
	public static native void YUV420pRotateNegative90(byte [] src, byte [] dst,int srcWidth,int srcHeight);
	
	public static native void YUV420spRotateNegative90(byte [] src, byte [] dst,int srcWidth,int srcHeight);

}
