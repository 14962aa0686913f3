// Stand-in for the APM agent: one traced method for the whole process.
package com.tingyun.agent.proxy;

public class Agent {
    private final TracedMethod tracedMethod = new TracedMethod();

    public TracedMethod getTracedMethod() {
        return tracedMethod;
    }
}
