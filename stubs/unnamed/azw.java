// Stand-in for the game: a player other than the user.
package unnamed;

public class azw extends qx
{
    public int cv, cw, cx;

    public azw(xv world, String name)
    {
        super(world, name);
    }
}
