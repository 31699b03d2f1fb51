// Stand-in for the Pangle ad SDK: no ad is ever filled.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType { PRELOAD }
