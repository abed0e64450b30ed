package com.calranix.gpuimage.exception;

/**
 * The frames of a 3D view cannot be loaded (no folder given).
 */
public class LoadException extends Exception {

    public LoadException(String message) {
        super(message);
    }
}
