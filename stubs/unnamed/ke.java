// Stand-in for the game: maths helpers.
package unnamed;

public class ke
{
    public static float a(float value, float min, float max)
    {
        return value < min ? min : value > max ? max : value;
    }
}
