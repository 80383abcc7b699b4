// Stand-in for the game: the font renderer.
package unnamed;

import org.lwjgl.opengl.GL11;

public class avi
{
    public int a(String text, int x, int y, int colour)
    {
        GL11.drawn.add("text " + text + " colour " + String.format("%06x", colour));
        return x;
    }
}
