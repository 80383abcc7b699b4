// Stand-in for the game: a compound tag.
package unnamed;

import java.util.HashMap;

public class bq extends cd
{
    private final HashMap<String, Object> values = new HashMap<String, Object>();

    public void a(String key, Object value)
    {
        values.put(key, value);
    }

    public Object a(String key)
    {
        return values.get(key);
    }
}
