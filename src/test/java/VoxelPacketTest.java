/*
 * Checks, through Game's text commands, how chat lines and server messages change the mod state:
 * bubbles, rank colours, scales and the bubble and local-mode flags. It also checks that a payload
 * of the wrong type reaches the subscriber's failure handler, that the player's own scale is sent
 * once, and that the entity NBT encoder round-trips an entity. The spawn arguments are id, name,
 * x, y, z, yaw and held item.
 */
import static org.junit.Assert.*;

import com.evterex.voxelpacket.common.VoxelMessage;
import com.evterex.voxelpacket.common.encoders.VoxelPacketEncoderEntityNBT;
import com.evterex.voxelpacket.common.interfaces.IVoxelMessagePublisher;
import com.evterex.voxelplayer.LiteModVoxelPlayer;
import com.evterex.voxelplayer.VoxelPlayerScalePayload;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import unnamed.eg;
import unnamed.lq;

public class VoxelPacketTest extends GameFixture
{
    @Test
    public void plainChatBecomesBubbleUntilAssistedMode() throws Exception
    {
        start();
        game.run("spawn 7 Alice 1 64 1 0 0");
        game.run("chat <Alice> hello");
        // After "<Alice>" this line has only a blank as its text, and the next line does not match
        // the "<Name> text" form; the assertion expects neither of them to become a bubble.
        game.run("chat <Alice>  ");
        game.run("chat Alice joined the game");
        assertEquals(Arrays.asList("hello"), player("Alice").chatMessages);
        // Any VCHAT, here about a player who is not even spawned, ends plain-chat bubbles, so the
        // later "again" is not added.
        game.run("server VCHAT Bob hi");
        game.run("chat <Alice> again");
        assertEquals(Arrays.asList("hello"), player("Alice").chatMessages);
    }

    @Test
    public void serverMessagesChangeTheModState() throws Exception
    {
        start();
        game.run("spawn 7 Alice 1 64 1 0 0");
        game.run("spawn 8 Bob 2 64 2 0 0");
        game.run("server VCHAT Alice over voxelpacket");
        assertEquals(Arrays.asList("over voxelpacket"), player("Alice").chatMessages);
        // A VCHAT goes only to the player it names.
        assertTrue(player("Bob").chatMessages.isEmpty());
        game.run("server VRANK Alice 00FF00");
        // The colour is parsed as hex, so 00FF00 becomes 0x00FF00.
        assertEquals(Collections.singletonMap("Alice", 0x00FF00), LiteModVoxelPlayer.playerRankColourMap);
        game.run("server VRANKC");
        assertTrue(LiteModVoxelPlayer.playerRankColourMap.isEmpty());
        game.run("server PLRSCL Bob 1.5 0.5 1.25");
        // PLRSCL takes width, height and depth in that order; only the player it names changes,
        // and the others keep a height of 1.
        assertEquals(0.5f, LiteModVoxelPlayer.GetScaleForPlayer(player("Bob")).getHeightScale(), 0);
        assertEquals(1f, LiteModVoxelPlayer.GetScaleForPlayer(player("Alice")).getHeightScale(), 0);
        game.run("server DISBBL");
        assertFalse(LiteModVoxelPlayer.serverShowBubbles);
    }

    @Test
    public void forcedLocalModeKeepsPlainChatBubbles() throws Exception
    {
        start();
        game.run("spawn 7 Alice 1 64 1 0 0");
        // After DISVPC both VCHAT and plain chat lines become bubbles, in the order they arrived.
        game.run("server DISVPC");
        game.run("server VCHAT Alice one");
        game.run("chat <Alice> two");
        assertEquals(Arrays.asList("one", "two"), player("Alice").chatMessages);
    }

    @Test
    public void payloadOfWrongTypeGoesToClassCastFailure() throws Exception
    {
        start();
        final List<ClassCastException> failures = new ArrayList<ClassCastException>();
        // Only the failure handler is overridden. The VRANK below carries a scale payload, so
        // ReceiveMessage throws ClassCastException, which the client catches and hands to this
        // handler.
        com.evterex.voxelpacket.client.VoxelPacketClient.GetInstance().Subscribe(new LiteModVoxelPlayer()
        {
            @Override
            public void ReceiveMessageClassCastFailure(IVoxelMessagePublisher publisher, VoxelMessage message, ClassCastException ex)
            {
                failures.add(ex);
            }
        }, "VRANK");
        game.serverSends("VRANK", new VoxelPlayerScalePayload("Alice", 2, 2, 2));
        assertEquals(1, failures.size());
        // A later VRANK with the right payload still updates the colour map, so the failed message
        // stopped nothing.
        game.run("server VRANK Alice 0000FF");
        assertEquals(Collections.singletonMap("Alice", 0x0000FF), LiteModVoxelPlayer.playerRankColourMap);
    }

    @Test
    public void ownScaleIsSentOnceAfterMoreThanTwentyTicks() throws Exception
    {
        start();
        LiteModVoxelPlayer.config.setProperty("myX", 0.5f);
        game.run("tick 20");
        // After 20 ticks nothing has been sent; after 10 more there is exactly one packet, and the
        // test expects a width of 1.4 for myX 0.5.
        assertTrue(game.mc.c.a.isEmpty());
        game.run("tick 10");
        assertEquals(1, game.mc.c.a.size());
        eg packet = (eg) game.mc.c.a.get(0);
        VoxelMessage message = VoxelMessage.FromBytes(packet.c);
        assertEquals("VoxelPacket", packet.a);
        assertTrue(message.HasShortCode("PLRSCL"));
        VoxelPlayerScalePayload scale = (VoxelPlayerScalePayload) message.Data();
        assertEquals("Player", scale.getPlayerName());
        assertEquals(1.4f, scale.getWidhtScale(), 1e-6);
    }

    @Test
    public void entityNbtEncodesAndDecodesIntoTheCurrentWorld() throws Exception
    {
        start();
        lq entity = new lq(game.mc.e);
        entity.a(1.5, 64, -3, 0, 0);
        VoxelPacketEncoderEntityNBT encoder = new VoxelPacketEncoderEntityNBT(5);
        // The Object cast selects Encode(Object). The decoded entity is a separate object, added
        // to the current world, and it keeps the -3 passed above.
        lq decoded = encoder.Decode(ByteBuffer.wrap(encoder.Encode((Object) entity)));
        assertNotSame(entity, decoded);
        assertTrue(game.mc.e.A().contains(decoded));
        assertEquals(-3, decoded.s, 0);
        // An empty buffer decodes to null instead of throwing.
        assertNull(encoder.Decode(ByteBuffer.allocate(0)));
    }
}
