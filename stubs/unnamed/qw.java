// Stand-in for the game: a player's inventory.
package unnamed;

public class qw
{
    public um[] a = new um[36];
    public int c;
}
