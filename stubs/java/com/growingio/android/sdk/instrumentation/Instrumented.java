// Stand-in for GrowingIO's Instrumented annotation (analytics, not rebuilt here): marks a method
// that reports to the agent; nothing reads it.
package com.growingio.android.sdk.instrumentation;

public @interface Instrumented {
}
