package com.solrino.usedcar.videoplaylib;

/**
 * This declares no methods, so implementing it adds only the type.
 */
public interface VideoPlayMarker {
}
