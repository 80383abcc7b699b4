/*
 * Base class for the tests, which drive a Game and then inspect the mods' static state. start()
 * points minecraft.dir at a per-test folder, throws away the packet client singleton and resets
 * the VoxelPlayer statics, and only then builds the Game, so earlier tests in the same JVM leave
 * no trace. Files written with writeModFile before start() are already in place when the mods
 * load. player() finds a loaded VoxelPlayer by name.
 */
import com.evterex.voxelpacket.client.VoxelPacketClient;
import com.evterex.voxelplayer.LiteModVoxelPlayer;
import com.evterex.voxelplayer.VoxelPlayerEntityOtherPlayerMP;
import com.evterex.voxelplayer.VoxelPlayerScalePayload;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import unnamed.lq;

/** Starts the game stand-in with both mods loaded, in a new game folder, as a fresh JVM would. */
public abstract class GameFixture
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected Game game;

    protected void start() throws Exception
    {
        System.setProperty("minecraft.dir", folder.getRoot().getPath());
        // Clearing the private singleton makes GetInstance build a new client, which drops the
        // subscribers registered by earlier tests.
        Field client = VoxelPacketClient.class.getDeclaredField("instance");
        client.setAccessible(true);
        client.set(null, null);
        // These statics outlive a test, so each one is set back to its starting value here.
        LiteModVoxelPlayer.playerRankColourMap.clear();
        LiteModVoxelPlayer.playerScaleMap.clear();
        LiteModVoxelPlayer.serverShowBubbles = true;
        LiteModVoxelPlayer.myScale = new VoxelPlayerScalePayload("Player", 1, 1, 1);
        game = new Game();
    }

    protected void writeModFile(String name, String text) throws Exception
    {
        File file = new File(folder.getRoot(), "mods/VoxelMods/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
    }

    protected VoxelPlayerEntityOtherPlayerMP player(String name)
    {
        for (lq entity : game.mc.e.A())
        {
            if (entity instanceof VoxelPlayerEntityOtherPlayerMP && ((VoxelPlayerEntityOtherPlayerMP) entity).bQ.equals(name))
            {
                return (VoxelPlayerEntityOtherPlayerMP) entity;
            }
        }
        // A test that asserts on a player who was never spawned fails here with a
        // NullPointerException.
        return null;
    }
}
