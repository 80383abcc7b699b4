// Stand-in for the game: a chat line packet.
package unnamed;

public class cv extends ef
{
    public String a;

    public cv(String message)
    {
        a = message;
    }
}
