// Stand-in for the game: an entity.
package unnamed;

public class lq
{
    public xv p;
    public int k;
    public double q, r, s, T, U, V;
    public float A, B;

    public lq(xv world)
    {
        p = world;
    }

    public void a(double x, double y, double z, float yaw, float pitch)
    {
        q = T = x;
        r = U = y;
        s = V = z;
        A = yaw;
        B = pitch;
    }

    /**
     * Saves only class name and position, unlike the game's fuller entity save.
     */
    public boolean c(bq tag)
    {
        tag.a("id", getClass().getName());
        tag.a("Pos", new double[] { q, r, s });
        return true;
    }

    public float d(lq other)
    {
        return (float) Math.sqrt((q - other.q) * (q - other.q) + (r - other.r) * (r - other.r) + (s - other.s) * (s - other.s));
    }

    public void y()
    {
    }
}
