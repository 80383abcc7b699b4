// Stand-in for the game: a key binding.
package unnamed;

public class arn
{
    public String c;
    public int d;
    public boolean e;

    public arn(String description, int keyCode)
    {
        c = description;
        d = keyCode;
    }
}
