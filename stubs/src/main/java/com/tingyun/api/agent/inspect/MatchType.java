// Stand-in for the APM agent's ways of matching the classes to weave.
package com.tingyun.api.agent.inspect;

public enum MatchType {
    ExactClass, Interface
}
