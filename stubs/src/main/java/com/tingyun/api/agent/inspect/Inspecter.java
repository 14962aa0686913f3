// Stand-in for the APM agent's weaving calls: with no driver woven in, the original gives null.
package com.tingyun.api.agent.inspect;

public class Inspecter {
    public static <T> T callOriginal() {
        return null;
    }
}
