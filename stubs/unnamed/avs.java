// Stand-in for the game: a screen button.
package unnamed;

public class avs
{
    public int f, c, d;
    public String e;

    public avs(int id, int x, int y, String text)
    {
        f = id;
        c = x;
        d = y;
        e = text;
    }
}
