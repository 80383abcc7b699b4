// Stand-in for the game: a living entity.
package unnamed;

public abstract class md extends lq
{
    public md(xv world)
    {
        super(world);
    }

    public abstract String an();
}
