/*
 * Declares controller operations (reset, an overlay for a task id, text, time-line points) and
 * nested callbacks for hiding controls and progress; the play-state callback declares no methods.
 */
package com.solrino.usedcar.videoplaylib;

import android.view.ViewGroup;

import java.util.List;

public interface VideoControlListener {
    interface ControlVisibilityListener {
        void onHide();
    }

    interface ProgressListener {
        void onProgress(int progress);
    }

    interface PlayStateListener {


    }
    void onReset();

    void addOverlay(ViewGroup controllerviews, String taskid);

    void showText(String text);


    void setPoints(List<PointDataBean> dataList);
}
