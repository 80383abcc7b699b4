// Stand-in for the game: the one game instance.
package net.minecraft.client;

import java.io.File;
import unnamed.axr;
import unnamed.eh;
import unnamed.qx;
import unnamed.xv;

public class Minecraft
{
    private static Minecraft instance;
    public xv e;
    public qx g;
    public axr r;
    public final eh c = new eh();

    public Minecraft()
    {
        instance = this;
    }

    public static Minecraft x()
    {
        return instance;
    }

    public static File b()
    {
        return new File(System.getProperty("minecraft.dir", "."));
    }

    public void a(axr screen)
    {
        r = screen;
        if (screen != null)
        {
            // Always 427 by 240 here; the game passes the scaled window size.
            screen.a(this, 427, 240);
        }
    }
}
