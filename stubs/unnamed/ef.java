// Stand-in for the game: a packet, with the registry from packet id to class.
package unnamed;

import java.util.HashMap;

public abstract class ef
{
    public static final HashMap<Integer, Class> a = new HashMap<Integer, Class>();

    static
    {
        a.put(20, cr.class);
    }

    public static ef a(int id) throws Exception
    {
        return (ef) a.get(id).newInstance();
    }

    public void a(eh netHandler)
    {
    }
}
