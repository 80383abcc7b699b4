// Stand-in for the game: the connection to the server, keeping what was sent.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class eh
{
    public final List<ef> a = new ArrayList<ef>();

    public void c(ef packet)
    {
        a.add(packet);
    }
}
