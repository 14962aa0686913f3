// Stand-in for the APM agent's mark of a class to weave.
package com.tingyun.api.agent.inspect;

public @interface Inspect {
    MatchType type() default MatchType.ExactClass;
}
