// Stand-in for the APM agent's traced method: keeps the last external call reported to it.
package com.tingyun.agent.proxy;

import com.tingyun.agent.proxy.external.ExternalParameters;

public class TracedMethod {
    private volatile ExternalParameters external;

    public void reportAsExternal(ExternalParameters parameters) {
        external = parameters;
    }

    public ExternalParameters getExternal() {
        return external;
    }
}
