// Stand-in for the game: a list tag.
package unnamed;

import java.util.ArrayList;

public class by extends cd
{
    private final ArrayList<cd> tags = new ArrayList<cd>();

    public void a(cd tag)
    {
        tags.add(tag);
    }

    public int c()
    {
        return tags.size();
    }

    public cd b(int index)
    {
        return tags.get(index);
    }
}
