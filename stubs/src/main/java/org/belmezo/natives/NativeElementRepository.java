// Stand-in for the language runtime's repository of native functions, with its one lookup.
package org.belmezo.natives;

import java.util.HashMap;
import java.util.Map;

import org.belmezo.model.types.TypeKind;

public class NativeElementRepository {
    private final Map<String, NativeFunctionDef> functions = new HashMap<>();

    public void registerNativeFunction(NativeFunctionDef def) {
        functions.put(def.org + "/" + def.packageName + "/" + def.functionName, def);
    }

    /** The function registered under these names, or null. */
    public NativeFunctionDef lookupNativeFunction(String org, String packageName, String functionName) {
        return functions.get(org + "/" + packageName + "/" + functionName);
    }

    public static class NativeFunctionDef {
        public final String org, packageName, functionName, className;
        public final TypeKind[] argKinds, returnKinds;

        public NativeFunctionDef(String org, String packageName, String functionName,
                TypeKind[] argKinds, TypeKind[] returnKinds, String className) {
            this.org = org;
            this.packageName = packageName;
            this.functionName = functionName;
            this.argKinds = argKinds;
            this.returnKinds = returnKinds;
            this.className = className;
        }
    }
}
