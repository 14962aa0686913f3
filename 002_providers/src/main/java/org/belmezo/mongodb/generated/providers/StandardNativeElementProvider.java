/*
 * Registers the MongoDB connector's native functions with a native element repository so that
 * calls to them can be matched with Java classes. One method makes eight registration calls in
 * sequence, and they share no state apart from the repository passed in. Each definition bundles
 * the org name, the versioned package name, the function name, two TypeKind arrays and the name of
 * an implementing class. The same repository instance must be passed in before any of these
 * functions can be resolved from it.
 */
package org.belmezo.mongodb.generated.providers;

import org.belmezo.model.types.TypeKind;
import org.belmezo.natives.NativeElementRepository;
import org.belmezo.spi.NativeElementProvider;

/**
 * Implements the NativeElementProvider interface, so code that works with that interface can hand
 * this class a repository. The class keeps no fields, so every call to populateNatives rebuilds
 * the same eight definitions.
 */
public class StandardNativeElementProvider implements NativeElementProvider {
    /**
     * Builds a new NativeFunctionDef for each function and registers it, all under the same org
     * and package strings, so changing the package version means editing all eight. Methods of the
     * CallerActions type are named with that prefix, while close and createClient are not. The
     * first array carries the argument kinds; for example, update lists STRING, JSON, JSON,
     * BOOLEAN, BOOLEAN and gives INT as its one return kind. close and createClient pass an empty
     * second array.
     */
    public void populateNatives(NativeElementRepository repo) {

        /** wso2/mongodb:close **/
        repo.registerNativeFunction(
                new NativeElementRepository.NativeFunctionDef(
                        "wso2", "mongodb:0.0.0", "close",
                        new TypeKind[]{TypeKind.OBJECT},
                        new TypeKind[]{},
                        "org.belmezo.mongodb.actions.Close"
                )
        );
        /** wso2/mongodb:CallerActions.insert **/
        repo.registerNativeFunction(
                new NativeElementRepository.NativeFunctionDef(
                        "wso2", "mongodb:0.0.0", "CallerActions.insert",
                        new TypeKind[]{TypeKind.STRING, TypeKind.JSON},
                        new TypeKind[]{TypeKind.JSON},
                        "org.belmezo.mongodb.actions.Insert"
                )
        );
        /** wso2/mongodb:CallerActions.findOne **/
        repo.registerNativeFunction(
                new NativeElementRepository.NativeFunctionDef(
                        "wso2", "mongodb:0.0.0", "CallerActions.findOne",
                        new TypeKind[]{TypeKind.STRING, TypeKind.JSON},
                        new TypeKind[]{TypeKind.JSON},
                        "org.belmezo.mongodb.actions.FindOne"
                )
        );
        /** wso2/mongodb:CallerActions.update **/
        repo.registerNativeFunction(
                new NativeElementRepository.NativeFunctionDef(
                        "wso2", "mongodb:0.0.0", "CallerActions.update",
                        new TypeKind[]{TypeKind.STRING, TypeKind.JSON, TypeKind.JSON,
                                TypeKind.BOOLEAN, TypeKind.BOOLEAN},
                        new TypeKind[]{TypeKind.INT},
                        "org.belmezo.mongodb.actions.Update"
                )
        );
        /** wso2/mongodb:CallerActions.batchInsert **/
        repo.registerNativeFunction(
                new NativeElementRepository.NativeFunctionDef(
                        "wso2", "mongodb:0.0.0", "CallerActions.batchInsert",
                        new TypeKind[]{TypeKind.STRING, TypeKind.ARRAY},
                        new TypeKind[]{TypeKind.INT},
                        "org.belmezo.mongodb.actions.BatchInsert"
                )
        );
        /** wso2/mongodb:CallerActions.find **/
        repo.registerNativeFunction(
                new NativeElementRepository.NativeFunctionDef(
                        "wso2", "mongodb:0.0.0", "CallerActions.find",
                        new TypeKind[]{TypeKind.STRING, TypeKind.JSON},
                        new TypeKind[]{TypeKind.JSON},
                        "org.belmezo.mongodb.actions.Find"
                )
        );
        /** wso2/mongodb:CallerActions.delete **/
        repo.registerNativeFunction(
                new NativeElementRepository.NativeFunctionDef(
                        "wso2", "mongodb:0.0.0", "CallerActions.delete",
                        new TypeKind[]{TypeKind.STRING, TypeKind.JSON, TypeKind.BOOLEAN},
                        new TypeKind[]{TypeKind.INT},
                        "org.belmezo.mongodb.actions.Delete"
                )
        );
        /** wso2/mongodb:createClient **/
        repo.registerNativeFunction(
                new NativeElementRepository.NativeFunctionDef(
                        "wso2", "mongodb:0.0.0", "createClient",
                        new TypeKind[]{TypeKind.RECORD},
                        new TypeKind[]{},
                        "org.belmezo.mongodb.endpoint.CreateMongoDBClient"
                )
        );

    }
}
