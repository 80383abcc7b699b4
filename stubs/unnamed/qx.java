// Stand-in for the game: a player.
package unnamed;

public class qx extends md
{
    public String bQ;
    public final qw bI = new qw();

    public qx(xv world, String name)
    {
        super(world);
        bQ = name;
    }

    public String an()
    {
        return bQ;
    }
}
