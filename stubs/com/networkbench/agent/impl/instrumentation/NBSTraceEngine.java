// Stand-in for the networkbench (Tingyun) APM agent (not served): page trace start, a no-op.
package com.networkbench.agent.impl.instrumentation;

public final class NBSTraceEngine {
    private NBSTraceEngine() {
    }

    public static void startTracing(String name) {
    }
}
