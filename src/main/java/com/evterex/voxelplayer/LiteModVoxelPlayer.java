/*
 * Runs the client side of VoxelPlayer. It copies settings from VoxelPlayerConfig into public
 * static fields shared with other classes, and keeps rank colours and scale payloads per player in
 * static maps. A Mode records how the current server behaves. LiteLoader calls init once, then
 * onInitCompleted, then onTick on each tick. VoxelPacket messages arrive in ReceiveMessage and
 * plain chat arrives in ReceiveChatMessage; both feed chat lines to the
 * VoxelPlayerEntityOtherPlayerMP objects in the world. onLogin resets the state for each server.
 * init must run first, because it sets mc, client and config, which every later method uses.
 */
package com.evterex.voxelplayer;

import com.mumfrey.liteloader.InitCompleteListener;
import com.mumfrey.liteloader.LoginListener;
import com.mumfrey.liteloader.core.LiteLoader;
import com.mumfrey.liteloader.util.ModUtilities;
import com.evterex.voxelpacket.client.VoxelPacketClient;
import com.evterex.voxelpacket.common.VoxelMessage;
import com.evterex.voxelpacket.common.interfaces.IChatSubscriber;
import com.evterex.voxelpacket.common.interfaces.IVoxelMessagePublisher;
import com.evterex.voxelpacket.common.interfaces.IVoxelMessageSubscriber;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Properties;

import net.minecraft.client.Minecraft;

import unnamed.arn;
import unnamed.dx;
import unnamed.eh;
import unnamed.ke;
import unnamed.lq;
import unnamed.md;
import unnamed.qx;

/**
 * This class is the core of the program, loading the config, handling
 * GUI events and maipulating data from Minecraft for other classes.
 */
public class LiteModVoxelPlayer implements LoginListener, InitCompleteListener, IVoxelMessageSubscriber, IChatSubscriber
{
    enum Mode
    {
        /**
         * VoxelPlayer is in VoxelPacket mode.<br>
         * Behaves according to server side settings.<br>
         * Will not render on non-VoxelPacket servers.
         */
        VoxelPacket,
        /**
         * VoxelPlayer is in Assisted mode.<br>
         * Does the same things as VoxelPacket mode but will
         * render on non-VoxelPacket servers assuming VoxelPlayer on client1 and client2 will see
         * each others chat. Server side mods might not interfere with this.
         */
        Assisted,
        /**
         * Same as VoxelPacket mode but without interaction from the server.<br>
         * Enforced when server sais there's no VoxelPacket mod on the server
         */
        ForcedLocal
    }

    /**
     * This is reset to VoxelPacket on every login. The first VCHAT, VRANK or VRANKC message moves
     * it to Assisted, and DISVPC sets ForcedLocal. In Assisted mode ReceiveChatMessage adds no
     * bubbles.
     */
    private Mode mode = Mode.VoxelPacket;

    private VoxelPacketClient client;
    /**
     * init sets this from Minecraft.x(). The static GetScaleForPlayer reads mc.g, so it throws if
     * called before init.
     */
    private static Minecraft mc;
    public static VoxelPlayerConfig config;

    /**
     * This keeps the key state from the previous tick, so onTick can see the moment the key is
     * released.
     */
    private boolean guiPressed = false;
    /**
     * Key code 67 is polled through field e each tick, and the GUI opens when the key goes from
     * down to up.
     */
    public static final arn guiKeybinding = new arn("VoxelPlayer", 67); // C

    public static boolean hideNameActive = false;
    public static boolean showDistance = false;
    public static boolean colorNamesByRank = false;
    public static boolean displayBubbles = false;

    /**
     * These defaults last only until init copies the config values over them; onTick copies them
     * again on every in-game tick.
     */
    public static int renderNameDistance = 256;
    public static int bubbleLife = 0;
    public static float nameScale = 1f;
    public static float bubbleScale = 1f;

    /**
     * If this is false then the server doesn't want to see chat bubbles.
     * Remember to change the code in `onLogin` if this path is to
     * be switched to inactive by default.
     */
    public static boolean serverShowBubbles = true;

    /**
     * Payload for personal player scale
     */
    public static VoxelPlayerScalePayload myScale = new VoxelPlayerScalePayload("Player", 1.0f, 1.0f, 1.0f);
    /**
     * The list of players with their name colour
     */
    public static HashMap playerRankColourMap = new HashMap();
    /**
     * Contains the player scale relative from the default scale
     */
    public static HashMap playerScaleMap = new HashMap();
    /**
     * Default player scale payload created for players that sent no scale information
     */
    private static VoxelPlayerScalePayload defaultPlayerScale = new VoxelPlayerScalePayload("Player", 1.0f, 1.0f, 1.0f);

    /**
     * Holds the partialTicks of the latest in-game tick for classes that read it outside onTick.
     */
    public static float currentPartialTick = 0f;
    
    /**
     * These are the bounds of each scale axis. onTick computes minScale + (v + 1) / 2 * 1.6 from a
     * config value v, so v = -1 gives 0.2, v = 0 gives 1.0 and v = 1 gives 1.8.
     */
    public static final float minScale = 0.2f;
    public static final float maxScale = 1.8f;
    
    /**
     * Counts the ticks on which the configured scale differs from myScale. The next tick after it
     * passes 20 with a world loaded sends an update and resets it to 0.
     */
    private int dirtyScaleTicks;

	// This will be called once at startup
    public void init()
	{
		mc = Minecraft.x();
        client = VoxelPacketClient.GetInstance();
        // Each short code subscribed here has a matching branch in ReceiveMessage.
        client.Subscribe(this, "VCHAT"); // Player chat
        client.Subscribe(this, "VRANK"); // Player colour
        client.Subscribe(this, "VRANKC"); // Flush player colours
        client.Subscribe(this, "DISBBL"); // VoxelPlayer doesn't want to see bubbles, seize functions
        client.Subscribe(this, "DISVPC"); // VoxelPlayer doesn't want to be a client
        client.Subscribe(this, "PLRSCL"); // VoxelPlayer client sent player scale information to VoxelPacket
        // Binds VoxelPlayerPacket20 to id 20, so the players it creates are
        // VoxelPlayerEntityOtherPlayerMP. That is the only type ReceiveChatMessage, ReceiveMessage
        // and onTick give chat bubbles to.
        ModUtilities.registerPacketOverride(20, VoxelPlayerPacket20.class);
        ModUtilities.registerKey(guiKeybinding);
        config = new VoxelPlayerConfig(mc); // Loads the default or stored config
        // onTick repeats these reads on every in-game tick, so changes made to config during play
        // take effect without a restart.
        hideNameActive = config.getBoolProperty("hideNames");
        showDistance = config.getBoolProperty("showDistance");
        renderNameDistance = config.getIntProperty("nameVisibilityRange");
        colorNamesByRank = config.getBoolProperty("colorNamesByRank");
        displayBubbles = config.getBoolProperty("displayBubbles");
        bubbleLife = config.getIntProperty("bubbleLife");
        nameScale = config.getFloatProperty("nameScale");
        bubbleScale = config.getFloatProperty("bubbleScale");
        // Rank colours come from their own properties file, not from config.
        LoadRanks();
	}
	
    /**
     * Loads the VoxelPlayer.ranks file and the colours
     * in there.
     */
    public void LoadRanks()
    {
        // Minecraft.b() gives the base directory. The file is optional, and when it is missing
        // playerRankColourMap keeps its current content.
        File rankConfigFile = new File(Minecraft.b(), "mods/VoxelMods/voxelplayer.ranks.properties");
        Properties ranksConfig = new Properties();
        boolean loaded = false;
        if (rankConfigFile != null && rankConfigFile.exists())
        {
            try
            {
                // A read error clears any partly loaded entries and leaves loaded false, so
                // nothing from a half-read file is applied.
                try (FileInputStream ranksStream = new FileInputStream(rankConfigFile))
                {
                    ranksConfig.load(ranksStream);
                }
                loaded = true;
            }
            catch (Exception ex)
            {
                ranksConfig.clear();
            }
        }

        if (loaded)
        {
            // Keys are stored as given, in the same map that VRANK fills by player name. A value
            // must be exactly six hex digits, or it is skipped silently; for example "FF8000"
            // becomes 0xFF8000 = 16744448.
            for (Object oKey : ranksConfig.keySet())
            {
                try
                {
                    String key = oKey.toString();
                    String colour = ranksConfig.getProperty(key);
                    if (colour.matches("^[0-9a-fA-F]{6}$"))
                    {
                        // Six hex digits never go above 0xFFFFFF, so the mask leaves the value
                        // unchanged.
                        int colourValue =  0xFFFFFF & Integer.parseInt(colour, 16);
                        playerRankColourMap.put(key, colourValue);
                    }
                }
                catch (Exception ex)
                {
                }
            }
        }
    }
	
	/**
	 * This is called by LiteLoader when everything is finished loading.
     * Registers the player renderer and subscribes to chat messages.
	 */
    public void onInitCompleted(Minecraft minecraft, LiteLoader loader)
    {
        // Renders qx entities with VoxelPlayerRenderPlayer and subscribes to chat through client,
        // which init set earlier.
        ModUtilities.addRenderer(qx.class, new VoxelPlayerRenderPlayer());
        client.GetChatManager().Subscribe(this);
    }
	
    /**
     * Refreshes the settings, ages the chat bubbles, handles the GUI key
     * and sends changes of our own scale.
     */
    public void onTick(Minecraft minecraft, float partialTicks, boolean inGame, boolean clock)
    {
        // Outside a game nothing here runs, including the settings refresh, bubble ageing and the
        // scale check.
        if (!inGame) return;
        currentPartialTick = partialTicks;
        hideNameActive = config.getBoolProperty("hideNames");
        showDistance = config.getBoolProperty("showDistance");
        renderNameDistance = config.getIntProperty("nameVisibilityRange");
        colorNamesByRank = config.getBoolProperty("colorNamesByRank");
        displayBubbles = config.getBoolProperty("displayBubbles");
        bubbleLife = config.getIntProperty("bubbleLife");
        nameScale = config.getFloatProperty("nameScale");
        bubbleScale = config.getFloatProperty("bubbleScale");

        // Chat lifetimes count down only on ticks where clock is true.
        if (clock)
        {
            for (lq loadedEntity : mc.e.A())
            {
                if (loadedEntity instanceof VoxelPlayerEntityOtherPlayerMP)
                {
                    VoxelPlayerEntityOtherPlayerMP entity = (VoxelPlayerEntityOtherPlayerMP) loadedEntity;

                    for (int chatIndex = 0; chatIndex < entity.chatLife.size(); chatIndex++)
                    {
                        // Each lifetime drops by one per clock tick; with bubbleLife 5 it starts
                        // at 100 and reaches 0 after 100 such ticks. At exactly 0, removeOldestMsg
                        // removes the first entry, whatever chatIndex is, and may move a waiting
                        // line into the shown list.
                        int time = (Integer) entity.chatLife.get(chatIndex) - 1;

                        if (time == 0)
                        {
                            entity.removeOldestMsg();
                        }
                        else
                        {
                            entity.updateChatLife(chatIndex, time);
                        }
                    }
                }
            }
        }

        // Check if is needed to open the config GUI
        if (mc.r != null)
        {
            // Don't open the GUI if there is any other GUI open
            return;
        }
        // The pressed state of the key binding is read from its field e.
        boolean guiKey = guiKeybinding.e;
        // The GUI opens on release, when the last tick saw the key down and this tick sees it up.
        // Because of the early return above, guiPressed is not updated while any screen is open.
        if (!guiKey && guiPressed)
        {
            mc.a(new VoxelPlayerGUI(config));
        }
        guiPressed = guiKey;
        
        // Check if VoxelPacket needs to be updated with our scaling information
        float scaleRange = maxScale - minScale;
        // Worked example: if myX is 0.5, then 0.2 + 0.75 * 1.6 = 1.4 is passed to ke.a together
        // with the bounds.
        float scaleX = ke.a(minScale + (config.getFloatProperty("myX") + 1) / 2 * scaleRange, minScale, maxScale);
        float scaleY = ke.a(minScale + (config.getFloatProperty("myY") + 1) / 2 * scaleRange, minScale, maxScale);
        float scaleZ = ke.a(minScale + (config.getFloatProperty("myZ") + 1) / 2 * scaleRange, minScale, maxScale);
        
        // The floats are compared exactly against the last payload, so any difference counts as a
        // change.
        if (myScale.getWidhtScale() != scaleX || myScale.getHeightScale() != scaleY || myScale.getDepthScale() != scaleZ)
        {
            dirtyScaleTicks++;
            // If mc.e is null the count keeps growing, and the update goes out on the first tick
            // of this block that has a world.
            if (dirtyScaleTicks > 20 && mc.e != null)
            {
                dirtyScaleTicks = 0;
                // The name comes from mc.g.bQ. myScale is replaced before sending, so later ticks
                // compare against the values just sent.
                myScale = new VoxelPlayerScalePayload(mc.g.bQ, scaleX, scaleY, scaleZ);
                VoxelPacketClient.GetInstance().SendMessageEx("PLRSCL", myScale);
            }
        }
    }
    
    @Override
	public String getVersion()
	{
		return "0.9.1";
	}
    
    @Override
	public String getName()
	{
		return "VoxelPlayer";
	}

    /**
     * Called when the client joins a servers. Can be used to clear
     * of flags about the server.
     */
    public void onLogin(eh netHandler, dx loginPacket)
    {
        // For each new server, bubbles are allowed again and the mode returns to VoxelPacket,
        // undoing DISBBL, DISVPC and any move to Assisted.
        serverShowBubbles = true;
        mode = Mode.VoxelPacket;
    }

    @Override
    public boolean ReceiveChatMessage(String originalMessage, String chatMessage, qx sender, String senderName)
    {
        // Plain chat becomes a bubble only outside Assisted mode, and only when the text is not
        // blank after trimming.
        if (mode != Mode.Assisted && sender != null && chatMessage != null && chatMessage.trim().length() > 0)
        {
            if (sender instanceof VoxelPlayerEntityOtherPlayerMP)
            {
                ((VoxelPlayerEntityOtherPlayerMP) sender).addChat(chatMessage);
            }
        }
        return false; // In any case don't cancel the chat message
    }

    @Override
    public void ReceiveMessage(IVoxelMessagePublisher publisher, VoxelMessage message)
    {
        if (message.HasShortCode("VCHAT"))
        {
            // VCHAT, VRANK and VRANKC each move VoxelPacket mode to Assisted; Assisted and
            // ForcedLocal are left as they are.
            if (mode == Mode.VoxelPacket) mode = Mode.Assisted;
            VoxelPlayerPayload payload = (VoxelPlayerPayload) message.Data();
            if (payload == null) return;
            // Every loaded VoxelPlayerEntityOtherPlayerMP whose bQ equals the payload name gets
            // the line. If none matches, the chat is dropped.
            for (lq loadedEntity : mc.e.A())
            {
                if (loadedEntity instanceof VoxelPlayerEntityOtherPlayerMP &&
                    ((VoxelPlayerEntityOtherPlayerMP)loadedEntity).bQ.equals(payload.playerName))
                {
                    ((VoxelPlayerEntityOtherPlayerMP)loadedEntity).addChat(payload.chat);
                }
            }
        }
        else if (message.HasShortCode("VRANK"))
        {
            if (mode == Mode.VoxelPacket) mode = Mode.Assisted;
            VoxelPlayerPayload payload = (VoxelPlayerPayload) message.Data();
            if (payload == null) return;
            // A VRANK for a name already in the map overwrites that colour, including one loaded
            // from the ranks file.
            playerRankColourMap.put(payload.playerName, payload.colour);
        }
        else if (message.HasShortCode("VRANKC"))
        {
            if (mode == Mode.VoxelPacket) mode = Mode.Assisted;
            // This clears every colour, including those from LoadRanks, which come back only if
            // LoadRanks runs again.
            playerRankColourMap.clear();
        }
        else if (message.HasShortCode("DISBBL"))
        {
            // This stays false until the next onLogin sets it back to true.
            serverShowBubbles = false;
        }
        else if (message.HasShortCode("DISVPC"))
        {
            // The server tells us it doesn't want us to bother
            // with VoxelPacket related things.
            mode = Mode.ForcedLocal;
        }
        else if (message.HasShortCode("PLRSCL"))
        {
            VoxelPlayerScalePayload payload = (VoxelPlayerScalePayload) message.Data();
            if (payload == null) return;
            // Entries are keyed by the name inside the payload, so a newer payload for the same
            // name replaces the older one.
            playerScaleMap.put(payload.getPlayerName(), payload);
        }
    }

    @Override
    public void ReceiveMessageClassCastFailure(IVoxelMessagePublisher publisher, VoxelMessage message, ClassCastException ex)
    {
    }

    /**
     * Checks if the player with the given name has a VoxelPlayerScalePayload
     * object in our HashMap
     * @param playerName
     * @return true if a scale is known for the player
     */
    public static boolean GotScaleForPlayer(String playerName)
    {
        return playerScaleMap.containsKey(playerName);
    }
    
    /**
     * Returns the player scale.
     * Behavior:
     * entityLiving.EqualTo(myPlayer) -> Returns myScale
     * !GotScaleForPlayer -> Returns defaultPlayerScale
     * else return (VoxelPlayerScalePayload) playerScaleMap.get(playerName)
     * @param entityLiving (usually but not necessarily a player entity)
     * @return The object with the scale information
     */
    public static VoxelPlayerScalePayload GetScaleForPlayer(md entityLiving)
    {
        // The local player mc.g always gets myScale, which is 1.0 on each axis until onTick sends
        // an update, and never an entry from the map.
        if (entityLiving == mc.g) return myScale;
        // The lookup uses the name from an(). Players with no PLRSCL entry all share one
        // defaultPlayerScale object of 1.0 on each axis.
        if (!GotScaleForPlayer(entityLiving.an()))
        {
            return defaultPlayerScale;
        }
        return (VoxelPlayerScalePayload) playerScaleMap.get(entityLiving.an());
    }
}
