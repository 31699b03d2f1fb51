// Replacement for AgentWeb's DefaultWebClient: only the OpenOtherPageWays constant the code passes.
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays { DISALLOW }
}
