// Stand-in for the game: the world.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class xv
{
    public final List<lq> g = new ArrayList<lq>();

    public List<lq> A()
    {
        return g;
    }

    public void h(lq entity)
    {
        g.add(entity);
    }

    public void a(int id, lq entity)
    {
        entity.k = id;
        h(entity);
    }
}
