// Stand-in for the game: a plugin channel packet.
package unnamed;

public class eg extends ef
{
    public String a;
    public int b;
    public byte[] c;

    public eg(String channel, byte[] data)
    {
        a = channel;
        b = data.length;
        c = data;
    }
}
