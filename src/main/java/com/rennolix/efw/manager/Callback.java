/*
 * A single method that takes no arguments and returns nothing, for callers to invoke.
 */
package com.rennolix.efw.manager;

public interface Callback
{
    void invoke();
}
