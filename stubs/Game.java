// Stand-in for the game's start: plays the host's part from commands on standard input, one a line.
import com.evterex.voxelpacket.client.LiteModVoxelPacket;
import com.evterex.voxelpacket.client.VoxelPacketClient;
import com.evterex.voxelpacket.common.VoxelMessage;
import com.evterex.voxelplayer.LiteModVoxelPlayer;
import com.evterex.voxelplayer.VoxelPlayerPayload;
import com.evterex.voxelplayer.VoxelPlayerScalePayload;
import com.mumfrey.liteloader.core.LiteLoader;
import com.mumfrey.liteloader.util.ModUtilities;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import net.minecraft.client.Minecraft;
import org.lwjgl.opengl.GL11;
import unnamed.*;

/**
 * Unlike the running game, there is no loop here: ticks and render passes happen only when a
 * command asks for them, the key command holds a binding down for a single tick and then releases
 * it for one more, render passes give each renderer positions relative to the user with zero
 * partial ticks, and packets meant for the server stay on the connection's list and are printed
 * after the command instead of being transmitted.
 */
public class Game
{
    final Minecraft mc = new Minecraft();
    final LiteLoader loader = new LiteLoader();
    private int packetsShown;

    Game()
    {
        mc.e = new xv();
        mc.g = new qx(mc.e, "Player");
        mc.e.h(mc.g);
        loader.load(mc, new LiteModVoxelPacket(), new LiteModVoxelPlayer());
    }

    public static void main(String[] args) throws Exception
    {
        Game game = new Game();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; )
        {
            try
            {
                game.run(line.trim());
            }
            catch (Exception ex)
            {
                System.out.println("error: " + ex);
            }
        }
    }

    void run(String line) throws Exception
    {
        String[] words = line.split(" ");
        switch (words[0])
        {
            case "login":
                loader.onLogin(mc.c, new dx());
                break;
            case "spawn":
                cr packet = (cr) ef.a(20);
                packet.a = Integer.parseInt(words[1]);
                packet.b = words[2];
                packet.c = (int) Math.round(Double.parseDouble(words[3]) * 32);
                packet.d = (int) Math.round(Double.parseDouble(words[4]) * 32);
                packet.e = (int) Math.round(Double.parseDouble(words[5]) * 32);
                packet.f = (int) (Float.parseFloat(words[6]) * 256 / 360);
                packet.h = Integer.parseInt(words[7]);
                packet.a(mc.c);
                lq entity = mc.e.A().get(mc.e.A().size() - 1);
                um item = ((qx) entity).bI.a[((qx) entity).bI.c];
                System.out.println("spawned " + entity.getClass().getSimpleName() + " " + words[2] + " at " + entity.q + " "
                    + entity.r + " " + entity.s + " yaw " + entity.A + " holding " + (item == null ? 0 : item.c));
                break;
            case "chat":
                if (loader.onChat(new cv(line.substring(5))))
                {
                    System.out.println("chat shown: " + line.substring(5));
                }
                break;
            case "server":
                serverSends(words[1], serverData(words));
                break;
            case "tick":
                for (int i = Integer.parseInt(words[1]); i > 0; i--)
                {
                    loader.onTick(mc, 0f, true, true);
                }
                break;
            case "key":
                for (arn key : ModUtilities.keys)
                {
                    key.e = key.d == 67;
                }
                loader.onTick(mc, 0f, true, true);
                for (arn key : ModUtilities.keys)
                {
                    key.e = false;
                }
                loader.onTick(mc, 0f, true, true);
                printScreen();
                break;
            case "click":
                for (avs button : mc.r.i)
                {
                    if (button.f == Integer.parseInt(words[1]))
                    {
                        mc.r.a(button);
                        break;
                    }
                }
                printScreen();
                break;
            case "render":
                GL11.drawn.clear();
                for (lq other : mc.e.A())
                {
                    bhj renderer = null;
                    for (Class c = other.getClass(); renderer == null && c != null; c = c.getSuperclass())
                    {
                        renderer = ModUtilities.renderers.get(c);
                    }
                    if (other != mc.g && renderer != null)
                    {
                        renderer.a((qx) other, other.q - mc.g.q, other.r - mc.g.r, other.s - mc.g.s, other.A, 0f);
                    }
                }
                for (String drawn : GL11.drawn)
                {
                    System.out.println("drawn: " + drawn);
                }
                break;
            default:
                System.out.println("unknown command: " + line);
        }
        printSentPackets();
    }

    private static Object serverData(String[] words)
    {
        VoxelPlayerPayload payload = new VoxelPlayerPayload();
        switch (words[1])
        {
            case "VCHAT":
                payload.playerName = words[2];
                payload.chat = String.join(" ", Arrays.copyOfRange(words, 3, words.length));
                return payload;
            case "VRANK":
                payload.playerName = words[2];
                payload.colour = Integer.parseInt(words[3], 16);
                return payload;
            case "PLRSCL":
                return new VoxelPlayerScalePayload(words[2], Float.parseFloat(words[3]), Float.parseFloat(words[4]), Float.parseFloat(words[5]));
            default:
                return null;
        }
    }

    void serverSends(String shortCode, Object data)
    {
        loader.onCustomPayload(new eg(VoxelPacketClient.CHANNEL, new VoxelMessage(shortCode, data).ToBytes()));
    }

    private void printScreen()
    {
        if (mc.r == null)
        {
            System.out.println("no screen open");
            return;
        }
        for (avs button : mc.r.i)
        {
            System.out.println("button " + button.f + ": " + button.e);
        }
    }

    private void printSentPackets() throws Exception
    {
        for (; packetsShown < mc.c.a.size(); packetsShown++)
        {
            eg packet = (eg) mc.c.a.get(packetsShown);
            VoxelMessage message = VoxelMessage.FromBytes(packet.c);
            System.out.print("sent on " + packet.a + ": " + message.ShortCode());
            if (message.Data() instanceof VoxelPlayerScalePayload)
            {
                VoxelPlayerScalePayload scale = (VoxelPlayerScalePayload) message.Data();
                System.out.print(" " + scale.getPlayerName() + " " + scale.getWidhtScale() + " " + scale.getHeightScale() + " " + scale.getDepthScale());
            }
            System.out.println();
        }
    }
}
