/*
 * Runs the same paths as the tests, but prints results instead of asserting and takes its values
 * from the command line. It reports a getMore call for the given address and namespace, then one
 * bulk-write run per write type. It ends with a lookup of one native function in a repository
 * filled by every provider ServiceLoader finds. Each report is printed as the agent's traced
 * method holds it right after the call.
 */
package example;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.ServiceLoader;

import com.mongodb.MongoNamespace;
import com.mongodb.ServerAddress;
import com.mongodb.bulk.WriteRequest;
import com.mongodb.connection.ClusterId;
import com.mongodb.connection.Connection;
import com.mongodb.connection.ConnectionDescription;
import com.mongodb.connection.ServerId;
import com.mongodb.operation.MixedBulkWriteOperation;
import com.tingyun.agent.proxy.AgentProxy;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.natives.NativeElementRepository.NativeFunctionDef;
import org.belmezo.spi.NativeElementProvider;

/** Does the hosts' part. Arguments: host:port database.collection org/package/function */
public class Main {
    public static void main(String[] args) throws Exception {
        final MongoNamespace namespace;
        // If the namespace string is invalid, MongoNamespace throws IllegalArgumentException; its
        // message is printed and the program stops before anything is reported.
        try {
            namespace = new MongoNamespace(args[1]);
        } catch (IllegalArgumentException e) {
            System.out.println(e.getMessage());
            return;
        }
        // For example, db1.local:27018 gives host db1.local and port 27018. Without a colon,
        // hostPort[1] is out of bounds, and a non-numeric port throws NumberFormatException.
        String[] hostPort = args[0].split(":");
        final ServerAddress address = new ServerAddress(hostPort[0], Integer.parseInt(hostPort[1]));
        Connection connection = new Connection() {
            @Override
            public ConnectionDescription getDescription() {
                return new ConnectionDescription(new ServerId(new ClusterId(), address));
            }
        };
        connection.getMore(namespace, 0L, 0, null);
        System.out.println(AgentProxy.getAgent().getTracedMethod().getExternal());

        Class<?> run = Class.forName(MixedBulkWriteOperation.class.getName() + "$Run");
        Field operation = run.getDeclaredField("this$0"), type = run.getDeclaredField("type");
        Method execute = run.getDeclaredMethod("execute", Connection.class);
        Constructor<?> constructor = run.getDeclaredConstructor();
        constructor.setAccessible(true);
        operation.setAccessible(true);
        type.setAccessible(true);
        execute.setAccessible(true);
        // Unlike the test, this loop walks every constant of WriteRequest.Type, each with a fresh
        // Run, so the output shows how each type is reported.
        for (WriteRequest.Type writeType : WriteRequest.Type.values()) {
            Object instance = constructor.newInstance();
            operation.set(instance, new MixedBulkWriteOperation() {
                @Override
                public MongoNamespace getNamespace() {
                    return namespace;
                }
            });
            type.set(instance, writeType);
            execute.invoke(instance, connection);
            System.out.println(AgentProxy.getAgent().getTracedMethod().getExternal());
        }

        NativeElementRepository repo = new NativeElementRepository();
        for (NativeElementProvider provider : ServiceLoader.load(NativeElementProvider.class)) {
            provider.populateNatives(repo);
        }
        // The limit of 3 keeps any later slashes in the function name, so a/b/c/d looks up
        // function c/d. Fewer than three parts skip the lookup and print the not-found message.
        String[] name = args[2].split("/", 3);
        NativeFunctionDef def = name.length == 3 ? repo.lookupNativeFunction(name[0], name[1], name[2]) : null;
        System.out.println(def == null ? "no such function: " + args[2]
                : Arrays.toString(def.argKinds) + " -> " + Arrays.toString(def.returnKinds) + " by " + def.className);
    }
}
