/*
 * Loads every native element provider that ServiceLoader finds into one repository. It then checks
 * that the MongoDB functions resolve with the expected argument kinds, return kinds and
 * implementing class, and that an unregistered name gives null.
 */
package org.belmezo.mongodb.generated.providers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ServiceLoader;

import org.belmezo.model.types.TypeKind;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.natives.NativeElementRepository.NativeFunctionDef;
import org.belmezo.spi.NativeElementProvider;
import org.junit.Test;

public class StandardNativeElementProviderTest {
    @Test
    public void registeredFunctionsResolveFromTheRepositoryTheRuntimeHandsIn() {
        NativeElementRepository repo = new NativeElementRepository();
        for (NativeElementProvider provider : ServiceLoader.load(NativeElementProvider.class)) {
            provider.populateNatives(repo);
        }
        // If no provider is on the classpath, update is null and the next assertion fails with a
        // NullPointerException instead of an assertion message.
        NativeFunctionDef update = repo.lookupNativeFunction("wso2", "mongodb:0.0.0", "CallerActions.update");
        assertArrayEquals(new TypeKind[]{TypeKind.STRING, TypeKind.JSON, TypeKind.JSON, TypeKind.BOOLEAN,
                TypeKind.BOOLEAN}, update.argKinds);
        assertArrayEquals(new TypeKind[]{TypeKind.INT}, update.returnKinds);
        assertEquals("org.belmezo.mongodb.actions.Update", update.className);

        NativeFunctionDef createClient = repo.lookupNativeFunction("wso2", "mongodb:0.0.0", "createClient");
        assertArrayEquals(new TypeKind[]{TypeKind.RECORD}, createClient.argKinds);
        // The empty array requires that createClient is registered with no return kinds at all.
        assertArrayEquals(new TypeKind[]{}, createClient.returnKinds);
        assertEquals("org.belmezo.mongodb.endpoint.CreateMongoDBClient", createClient.className);

        assertNull(repo.lookupNativeFunction("wso2", "mongodb:0.0.0", "CallerActions.drop"));
    }
}
