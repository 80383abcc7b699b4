// Stand-in for the game: the player renderer.
package unnamed;

import org.lwjgl.opengl.GL11;

public class bhj
{
    protected final avi c = new avi();

    public void a(qx player, double x, double y, double z, float yaw, float partialTicks)
    {
        GL11.drawn.add("model " + player.bQ);
    }
}
