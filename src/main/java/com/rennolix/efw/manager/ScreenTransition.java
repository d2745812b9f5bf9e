package com.rennolix.efw.manager;

/**
 * The Command that changes screens; the same command under the name its callers use.
 */
public final class ScreenTransition extends Command
{
    /**
     * Adds nothing to Command; execute behaves the same for both.
     */
    public ScreenTransition(Object source, String name, String argument)
    {
        super(source, name, argument);
    }
}
