package unnamed;

import com.rennolix.efw.manager.StringUtils;

/**
 * One line of a level: a command and its arguments, separated by spaces.
 */
public final class CommandLine
{
    private final String[] words;

    public CommandLine(String text)
    {
        // Trimmed, then split at each space: two spaces in a row give an empty word.
        words = StringUtils.split(text.trim(), " ");
    }

    public final String getCommand()
    {
        return words[0];
    }

    public final String getArg(int i)
    {
        return words[i + 1];
    }
}
