/*
 * Checks the settings: the defaults in an empty game folder, the key opening the settings screen
 * only when no other screen is up, and the buttons that step values, save them and feed them to
 * the mod after a tick.
 */
import static org.junit.Assert.*;

import com.evterex.voxelplayer.LiteModVoxelPlayer;
import com.evterex.voxelplayer.VoxelPlayerConfig;
import com.evterex.voxelplayer.VoxelPlayerGUI;
import org.junit.Test;
import unnamed.axr;

public class VoxelPlayerSettingsTest extends GameFixture
{
    @Test
    public void missingConfigFileGivesDefaults() throws Exception
    {
        start();
        VoxelPlayerConfig config = new VoxelPlayerConfig(game.mc);
        assertFalse(config.getBoolProperty("hideNames"));
        assertTrue(config.getBoolProperty("displayBubbles"));
        assertEquals(256, config.getIntProperty("nameVisibilityRange"));
        assertEquals(5, config.getIntProperty("bubbleLife"));
        assertEquals(1f, config.getFloatProperty("bubbleScale"), 0);
        assertEquals(0f, config.getFloatProperty("myZ"), 0);
    }

    @Test
    public void keyOpensSettingsOnlyWhenNoOtherScreenIsOpen() throws Exception
    {
        start();
        // While another screen is open the key leaves it in place; after the screen is closed, the
        // key opens the settings screen.
        axr other = new axr();
        game.mc.a(other);
        game.run("key");
        assertSame(other, game.mc.r);
        game.mc.a(null);
        game.run("key");
        assertTrue(game.mc.r instanceof VoxelPlayerGUI);
    }

    @Test
    public void buttonsChangeSettingsAndDoneSavesThem() throws Exception
    {
        start();
        game.run("key");
        // Button 0 toggles hideNames. Button 4 steps the range from 256 to 272, which is past the
        // top of 256, so it wraps to 16. Two clicks on button 8 take myX from 0 to 0.25 to 0.5.
        game.run("click 0");
        game.run("click 4");
        game.run("click 8");
        game.run("click 8");
        assertEquals("myX: 0.5", game.mc.r.i.get(8).e);
        game.run("click 100");
        assertNull(game.mc.r);
        // A new config reads back the file that Done wrote.
        VoxelPlayerConfig saved = new VoxelPlayerConfig(game.mc);
        assertTrue(saved.getBoolProperty("hideNames"));
        assertEquals(16, saved.getIntProperty("nameVisibilityRange"));
        assertEquals(0.5f, saved.getFloatProperty("myX"), 0);
        // After one tick the statics hold the saved values.
        game.run("tick 1");
        assertTrue(LiteModVoxelPlayer.hideNameActive);
        assertEquals(16, LiteModVoxelPlayer.renderNameDistance);
    }
}
