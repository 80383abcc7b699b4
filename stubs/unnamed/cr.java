// Stand-in for the game: packet 20, another player spawns.
package unnamed;

public class cr extends ef
{
    public int a, c, d, e, f, g, h;
    public String b;

    public cr()
    {
    }

    public cr(qx player)
    {
        b = player.bQ;
    }
}
