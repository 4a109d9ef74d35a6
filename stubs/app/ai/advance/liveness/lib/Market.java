// Stand-in for ai.advance.liveness.lib.Market of the advance.ai liveness SDK, which is not served:
// the market the SDK is set up for.
package ai.advance.liveness.lib;

public enum Market {
    Indonesia
}
