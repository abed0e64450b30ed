// Stand-in for the networkbench (Tingyun) APM agent (not served): marker interface of traced classes.
package com.networkbench.agent.impl.api.v2;

public interface TraceFieldInterface {
}
