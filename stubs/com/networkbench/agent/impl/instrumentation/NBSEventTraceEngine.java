// Stand-in for the networkbench (Tingyun) APM agent (not served): UI event hooks, all no-ops.
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

/**
 * All hooks are empty here, so nothing is traced, unlike the networkbench agent.
 */
public final class NBSEventTraceEngine {
    private NBSEventTraceEngine() {
    }

    public static void onClickEventEnter(View view, Object owner) {
    }

    public static void onClickEventExit() {
    }

    public static void onItemClickEnter(View view, int position, Object owner) {
    }

    public static void onItemClickExit() {
    }

    public static void onPageSelectedEnter(int position, Object owner) {
    }

    public static void onPageSelectedExit() {
    }

    public static void onPostCreateEvent(String name) {
    }

    public static void onPostResumeEvent(String name) {
    }
}
