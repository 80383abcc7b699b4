// Stand-in for the game: a screen with buttons.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;

public class axr
{
    public Minecraft f;
    public int g, h;
    public final List<avs> i = new ArrayList<avs>();

    public void a(Minecraft minecraft, int width, int height)
    {
        f = minecraft;
        g = width;
        h = height;
        i.clear();
        A();
    }

    public void A()
    {
    }

    public void a(avs button)
    {
    }
}
