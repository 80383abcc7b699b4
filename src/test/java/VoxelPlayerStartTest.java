/*
 * Checks start-up and the life of players and bubbles: config and ranks files copied into statics,
 * spawn packets making placed players holding an item, bubbles that age only on clock ticks and
 * show three at a time, and login restoring bubbles.
 */
import static org.junit.Assert.*;

import com.evterex.voxelplayer.LiteModVoxelPlayer;
import com.evterex.voxelplayer.VoxelPlayerEntityOtherPlayerMP;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class VoxelPlayerStartTest extends GameFixture
{
    @Test
    public void startCopiesConfigIntoStaticsAndReadsValidRanks() throws Exception
    {
        writeModFile("voxelplayer.properties", "hideNames=true\nnameVisibilityRange=64\nbubbleLife=3\nnameScale=1.5\ndisplayBubbles=false\n");
        // Bob's value has only five hex digits, and the expected map leaves him out.
        writeModFile("voxelplayer.ranks.properties", "Alice=FF8000\nBob=12345\n");
        start();
        assertTrue(LiteModVoxelPlayer.hideNameActive);
        assertEquals(64, LiteModVoxelPlayer.renderNameDistance);
        assertEquals(3, LiteModVoxelPlayer.bubbleLife);
        assertEquals(1.5f, LiteModVoxelPlayer.nameScale, 0);
        assertFalse(LiteModVoxelPlayer.displayBubbles);
        // colorNamesByRank is missing from the file, so it keeps its default of true.
        assertTrue(LiteModVoxelPlayer.colorNamesByRank);
        assertEquals(Collections.singletonMap("Alice", 0xFF8000), LiteModVoxelPlayer.playerRankColourMap);
    }

    @Test
    public void spawnPacketCreatesVoxelPlayerPlacedAndHoldingItem() throws Exception
    {
        start();
        // The values survive the packet's fixed-point encoding: -50.5 times 32 is exactly -1616,
        // and yaw 90 becomes 64 in the packet and reads back as 90.
        game.run("spawn 7 Alice 100 64 -50.5 90 276");
        game.run("spawn 8 Bob 0 0 0 0 0");
        VoxelPlayerEntityOtherPlayerMP alice = player("Alice");
        assertEquals(7, alice.k);
        assertEquals(-50.5, alice.s, 0);
        assertEquals(64, alice.r, 0);
        assertEquals(90f, alice.A, 0);
        assertEquals(276, alice.bI.a[alice.bI.c].c);
        // Bob was spawned holding item 0, which gives an empty slot.
        assertNull(player("Bob").bI.a[0]);
    }

    @Test
    public void bubblesAgeOnClockTicksThreeAtATime() throws Exception
    {
        start();
        game.run("spawn 7 Alice 1 64 1 0 0");
        game.run("chat <Alice> one");
        game.run("tick 50");
        for (String line : new String[] { "two", "three", "four" })
        {
            game.run("chat <Alice> " + line);
        }
        VoxelPlayerEntityOtherPlayerMP alice = player("Alice");
        // Only three bubbles show at once, and the fourth waits; "one" is still shown after 50
        // ticks.
        assertEquals(Arrays.asList("one", "two", "three"), alice.chatMessages);
        assertEquals(Arrays.asList("four"), alice.waitingMessages);
        // The last argument is false here; if this call counted as a clock tick, the list would
        // already change after the next 49 ticks.
        game.loader.onTick(game.mc, 0f, true, false);
        game.run("tick 49");
        assertEquals(Arrays.asList("one", "two", "three"), alice.chatMessages);
        game.run("tick 1");
        assertEquals(Arrays.asList("two", "three", "four"), alice.chatMessages);
        assertTrue(alice.waitingMessages.isEmpty());
    }

    @Test
    public void loginAllowsBubblesAgainAndLeavesAssistedMode() throws Exception
    {
        start();
        game.run("spawn 7 Alice 1 64 1 0 0");
        game.run("server DISBBL");
        game.run("server VCHAT Alice from the server");
        // DISBBL hid bubbles and the VCHAT ended plain-chat bubbles, so this line is not added.
        game.run("chat <Alice> not shown as bubble");
        assertFalse(LiteModVoxelPlayer.serverShowBubbles);
        // Login turns the server's bubble flag back on and ends the mode that the VCHAT started,
        // so the next plain line becomes a bubble again.
        game.run("login");
        game.run("chat <Alice> bubble again");
        assertTrue(LiteModVoxelPlayer.serverShowBubbles);
        assertEquals(Arrays.asList("from the server", "bubble again"), player("Alice").chatMessages);
    }
}
