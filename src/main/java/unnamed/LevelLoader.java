/*
 * Turns parsed command lines from the level XML into scene objects. A finish line creates the flag
 * sprite in SceneRegistry, while track, billboard and grandstand lines build tiled objects through
 * GameObject.createObstacle. startX and startY are set only by a finish line and reused by every
 * later line, so a finish line must come first or the others get 0. Any other command is ignored.
 */
package unnamed;

public final class LevelLoader extends XmlParser
{
    private double startX;
    private double startY;

    public LevelLoader(String name)
    {
        super(name);
    }

    /**
     * Argument 0 is the name, 1 the speed, 2 the width and 3 the scale. A finish line also has 4
     * and 5 for the start coordinates. A malformed number throws NumberFormatException.
     */
    final void handleLine(CommandLine cl)
    {
        String name;
        double speed;
        double x;
        double y;

        int width;
        double scale;
        if(cl.getCommand().equals("finish"))
        {
            startX = Double.parseDouble(cl.getArg(4));
            startY = Double.parseDouble(cl.getArg(5));
            name = cl.getArg(0);
            speed = Double.parseDouble(cl.getArg(1));
            x = startX;
            y = startY;
            width = Integer.parseInt(cl.getArg(2));
            scale = Double.parseDouble(cl.getArg(3));
            Sprite finish = new Sprite("/res/game/images/characters/finish.png");
            finish.setName(name);
            // The width argument is used as the flag's x, and its y is 64 px above the screen's
            // bottom.
            finish.setPosition(width, Screen.getInstance().getHeight() - 64);
            finish.getSpeedProfile().setX(x);
            finish.getSpeedProfile().setY(y);
            finish.getSpeedProfile().setScale(scale);
            SceneRegistry.getInstance().add(finish);
        }
        else if(cl.getCommand().equals("track"))
        {
            name = cl.getArg(0);
            speed = Double.parseDouble(cl.getArg(1));
            x = startX;
            y = startY;
            width = Integer.parseInt(cl.getArg(2));
            scale = Double.parseDouble(cl.getArg(3)); 
            // createObstacle picks the tile map from the name, and uses width as the tile count
            // only for a grandstand.
            GameObject.createObstacle(name, x, y, width, scale);
           
        }
        else if(cl.getCommand().equals("billboard"))
        {
            name = cl.getArg(0);
            speed = Double.parseDouble(cl.getArg(1));
            x = startX;
            y = startY;
            width = Integer.parseInt(cl.getArg(2));
            scale = Double.parseDouble(cl.getArg(3));
            // For a billboard, createObstacle lifts the object 96 px off the ground.
            GameObject.createObstacle(name, x, y, width, scale);
        }
        else if(cl.getCommand().equals("grandstand"))
        {
            name = cl.getArg(0);
            speed = Double.parseDouble(cl.getArg(1));
            x = startX;
            y = startY;
            width = Integer.parseInt(cl.getArg(2));
            scale = Double.parseDouble(cl.getArg(3));
            // For a grandstand, createObstacle builds one row of width tiles, each as wide as the
            // image, lifted 128 px.
            GameObject.createObstacle(name, x, y, width, scale);
        }
    }
}
