// Stand-in for the APM agent's datastore vendors, the one that is used.
package com.tingyun.agent.proxy.datastore;

public enum DatastoreVendor {
    MongoDB
}
