// Stand-in for the game: the login packet.
package unnamed;

public class dx extends ef
{
}
