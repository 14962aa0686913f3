// Stand-in for the APM agent's external call parameters: the six values of a NoSQL call.
package com.tingyun.agent.proxy.external;

public class ExternalParameters {
    public final String vendor, collection, operation, host, database;
    public final int port;

    ExternalParameters(String vendor, String collection, String operation, String host, int port, String database) {
        this.vendor = vendor;
        this.collection = collection;
        this.operation = operation;
        this.host = host;
        this.port = port;
        this.database = database;
    }

    @Override
    public String toString() {
        return vendor + " " + operation + " " + database + "." + collection + " at " + host + ":" + port;
    }
}
