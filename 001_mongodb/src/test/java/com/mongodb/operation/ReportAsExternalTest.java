/*
 * Checks what the MongoDB driver reports to the monitoring agent as an external call, for a
 * getMore cursor fetch and, through reflection, for bulk-write runs of several write types. Both
 * paths use the namespace shop.orders and a connection whose description names db1.local:27018.
 * Each check then reads back the parameters the agent's traced method last received.
 */
package com.mongodb.operation;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import com.mongodb.MongoNamespace;
import com.mongodb.ServerAddress;
import com.mongodb.bulk.WriteRequest;
import com.mongodb.connection.ClusterId;
import com.mongodb.connection.Connection;
import com.mongodb.connection.ConnectionDescription;
import com.mongodb.connection.ServerId;
import com.tingyun.agent.proxy.AgentProxy;
import com.tingyun.agent.proxy.external.ExternalParameters;
import org.junit.Test;

public class ReportAsExternalTest {
    private final MongoNamespace namespace = new MongoNamespace("shop.orders");
    private final Connection connection = new Connection() {
        @Override
        public ConnectionDescription getDescription() {
            return new ConnectionDescription(new ServerId(new ClusterId(), new ServerAddress("db1.local", 27018)));
        }
    };

    /**
     * Returns the latest report held by the agent's traced method, so it is read right after each
     * operation; if that operation reported nothing, an earlier report or null comes back.
     */
    private static ExternalParameters reported() {
        return AgentProxy.getAgent().getTracedMethod().getExternal();
    }

    @Test
    public void getMoreReportsTheNamespaceAndServer() {
        connection.getMore(namespace, 42L, 10, null);
        ExternalParameters call = reported();
        assertEquals("MongoDB", call.vendor);
        assertEquals("orders", call.collection);
        assertEquals("getMore", call.operation);
        assertEquals("db1.local", call.host);
        assertEquals(27018, call.port);
        assertEquals("shop", call.database);
    }

    @Test
    public void bulkWriteReportsItsWriteTypeOrOther() throws Exception {
        Class<?> run = Class.forName(MixedBulkWriteOperation.class.getName() + "$Run");
        Constructor<?> constructor = run.getDeclaredConstructor();
        // getDeclared lookups find these members whatever their access, and the setAccessible
        // calls below lift Java's access checks so the test can build a Run, set its operation and
        // write type, and call execute.
        Field operation = run.getDeclaredField("this$0"), type = run.getDeclaredField("type");
        Method execute = run.getDeclaredMethod("execute", Connection.class);
        constructor.setAccessible(true);
        operation.setAccessible(true);
        type.setAccessible(true);
        execute.setAccessible(true);
        // These are pairs of a write-type constant and its expected reported operation, read two
        // at a time: at i=0 INSERT should give insert, and at i=6 REPLACE should give other.
        String[] names = {"INSERT", "insert", "DELETE", "delete", "UPDATE", "update", "REPLACE", "other"};
        for (int i = 0; i < names.length; i += 2) {
            Object instance = constructor.newInstance();
            // Each pass uses a fresh Run whose operation overrides only getNamespace, so the
            // reported database and collection come from shop.orders.
            operation.set(instance, new MixedBulkWriteOperation() {
                @Override
                public MongoNamespace getNamespace() {
                    return namespace;
                }
            });
            type.set(instance, WriteRequest.Type.valueOf(names[i]));
            execute.invoke(instance, connection);
            ExternalParameters call = reported();
            assertEquals(names[i + 1], call.operation);
            assertEquals("shop.orders at db1.local:27018", call.database + "." + call.collection + " at "
                    + call.host + ":" + call.port);
        }
    }
}
