/*
 * Renders every loaded player after a setup and checks the lines that GL11.drawn recorded: the
 * body scale, the text scale, the label with its distance and rank colour, bubbles, and labels
 * hidden by setting or by range.
 */
import static org.junit.Assert.*;

import com.evterex.voxelplayer.LiteModVoxelPlayer;
import org.junit.Test;
import org.lwjgl.opengl.GL11;

public class VoxelPlayerRenderTest extends GameFixture
{
    @Test
    public void rendersScaleRankColouredLabelAndBubbles() throws Exception
    {
        start();
        // Alice stands 3 and 4 away on x and z, and the label is expected to read 5m.
        game.run("spawn 7 Alice 3 0 4 0 0");
        game.run("server PLRSCL Alice 1.5 2 1");
        game.run("server VRANK Alice FF8000");
        game.run("server VCHAT Alice hello");
        LiteModVoxelPlayer.config.setProperty("showDistance", true);
        LiteModVoxelPlayer.config.setProperty("nameScale", 2);
        // A tick separates the config change from the render, as in the settings test, where one
        // tick makes hideNameActive follow the config.
        game.run("tick 1");
        game.run("render");
        assertTrue(GL11.drawn.contains("scale 1.5 2.0 1.0"));
        assertTrue(GL11.drawn.contains("model Alice"));
        // nameScale 2 times the factor 0.025 gives 0.05, with Y negative.
        assertTrue(GL11.drawn.contains("scale 0.05 -0.05 0.05"));
        assertTrue(GL11.drawn.contains("text Alice (5m) colour ff8000"));
        assertTrue(GL11.drawn.contains("text hello colour ffffff"));
        game.run("server DISBBL");
        game.run("render");
        assertFalse(GL11.drawn.contains("text hello colour ffffff"));
    }

    @Test
    public void labelHiddenByHideNamesAndBeyondVisibilityRange() throws Exception
    {
        start();
        game.run("spawn 7 Alice 3 0 4 0 0");
        // Far is 300 away, beyond the default range of 256, so no label is drawn for them.
        game.run("spawn 8 Far 300 0 0 0 0");
        game.run("render");
        assertTrue(GL11.drawn.contains("text Alice colour ffffff"));
        assertFalse(GL11.drawn.toString().contains("text Far"));
        LiteModVoxelPlayer.config.setProperty("hideNames", true);
        game.run("tick 1");
        game.run("render");
        assertFalse(GL11.drawn.toString().contains("text Alice"));
    }
}
