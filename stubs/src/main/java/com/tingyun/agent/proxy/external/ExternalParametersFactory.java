// Stand-in for the APM agent's factory of external call parameters.
package com.tingyun.agent.proxy.external;

public class ExternalParametersFactory {
    public static ExternalParameters createForNoSQL(String vendor, String collection, String operation,
            String host, int port, String database) {
        return new ExternalParameters(vendor, collection, operation, host, port, database);
    }
}
