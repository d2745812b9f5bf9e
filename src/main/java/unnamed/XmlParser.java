/*
 * Abstract reader that streams a classpath resource through a kXML pull parser. It wraps the text
 * of each selected <line> element in a CommandLine and passes it to the subclass's handleLine.
 * Levels are counted by <level> start tags in document order, not by nesting. So a <line> that
 * comes before the first <level> counts as level 0 and is passed on only when every level is asked
 * for.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads the levels of an XML resource: &lt;level&gt; elements holding &lt;line&gt; elements.
 */
public abstract class XmlParser
{
    private final String name;

    public XmlParser(String name)
    {
        this.name = name;
    }

    abstract void handleLine(CommandLine cl);

    /**
     * Hands on each line of the level at levelIndex, counted from 1; 0 hands on the lines of
     * every level.
     */
    public final void parse(int levelIndex) throws LoadException
    {
        // Class.getResourceAsStream resolves a name relative to this class's package unless the
        // name starts with a slash. A null result means the resource is missing.
        InputStream in = getClass().getResourceAsStream(name);
        if (in == null)
            throw new LoadException("Not found: " + name);

        try
        {
            XmlPullParser parser = new KXmlParser();
            parser.setInput(new InputStreamReader(in, "UTF-8"));
            int level = 0;
            // Example with levelIndex 2: lines after the first <level> tag are skipped because
            // level is 1. Lines after the second are passed on. Lines after a third <level> tag
            // are skipped again.
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next())
            {
                if (event != XmlPullParser.START_TAG)
                    continue;
                if (parser.getName().equals("level"))
                    level++;
                else if (parser.getName().equals("line") && (levelIndex == 0 || level == levelIndex))
                    handleLine(new CommandLine(parser.nextText()));
            }
            in.close();
        }
        catch (XmlPullParserException e)
        {
            // Parser errors and read errors both become a LoadException that carries only the
            // message.
            throw new LoadException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new LoadException(e.getMessage());
        }
    }
}
