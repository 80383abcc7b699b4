// Stand-in for the graphics library: keeps what was drawn instead of drawing it.
package org.lwjgl.opengl;

import java.util.ArrayList;
import java.util.List;

public class GL11
{
    public static final List<String> drawn = new ArrayList<String>();

    public static void glPushMatrix()
    {
    }

    public static void glPopMatrix()
    {
    }

    public static void glTranslatef(float x, float y, float z)
    {
    }

    public static void glScalef(float x, float y, float z)
    {
        drawn.add("scale " + x + " " + y + " " + z);
    }
}
