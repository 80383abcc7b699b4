// Stand-in for the game: rebuilds an entity from its tag.
package unnamed;

public class lv
{
    public static lq a(bq tag, xv world)
    {
        try
        {
            lq entity = (lq) Class.forName((String) tag.a("id")).getConstructor(xv.class).newInstance(world);
            double[] pos = (double[]) tag.a("Pos");
            entity.a(pos[0], pos[1], pos[2], 0, 0);
            return entity;
        }
        catch (Exception ex)
        {
            return null;
        }
    }
}
