// Stand-in for the APM agent's entry point: hands out the one agent of this process.
package com.tingyun.agent.proxy;

public class AgentProxy {
    private static final Agent AGENT = new Agent();

    public static Agent getAgent() {
        return AGENT;
    }
}
