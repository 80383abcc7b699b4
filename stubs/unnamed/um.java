// Stand-in for the game: an item stack.
package unnamed;

public class um
{
    public int c, a, e;

    public um(int id, int size, int damage)
    {
        c = id;
        a = size;
        e = damage;
    }
}
