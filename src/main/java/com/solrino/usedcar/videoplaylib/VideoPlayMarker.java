package com.solrino.usedcar.videoplaylib;

/**
 * A view that places markers on the video's time line; it reports the duration the marker
 * positions are measured against.
 */
public interface VideoPlayMarker {

    int getDuration();
}
