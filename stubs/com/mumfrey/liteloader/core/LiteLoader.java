// Stand-in for the mod loader: holds the loaded mods and passes each event to those that listen for it.
package com.mumfrey.liteloader.core;

import com.mumfrey.liteloader.*;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import unnamed.cv;
import unnamed.dx;
import unnamed.eg;
import unnamed.eh;

public class LiteLoader
{
    private final List<LiteMod> mods = new ArrayList<LiteMod>();

    /**
     * Takes its mods as arguments, where the real loader discovers them from files in the mods
     * folder.
     */
    public void load(Minecraft minecraft, LiteMod... loaded)
    {
        for (LiteMod mod : loaded)
        {
            mods.add(mod);
            mod.init();
        }
        for (LiteMod mod : mods)
        {
            if (mod instanceof InitCompleteListener) ((InitCompleteListener) mod).onInitCompleted(minecraft, this);
        }
    }

    public void onTick(Minecraft minecraft, float partialTicks, boolean inGame, boolean clock)
    {
        for (LiteMod mod : mods)
        {
            if (mod instanceof Tickable) ((Tickable) mod).onTick(minecraft, partialTicks, inGame, clock);
        }
    }

    public void onLogin(eh netHandler, dx loginPacket)
    {
        for (LiteMod mod : mods)
        {
            if (mod instanceof LoginListener) ((LoginListener) mod).onLogin(netHandler, loginPacket);
        }
    }

    public boolean onChat(cv chatPacket)
    {
        boolean shown = true;
        for (LiteMod mod : mods)
        {
            if (mod instanceof ChatFilter) shown &= ((ChatFilter) mod).onChat(chatPacket, chatPacket.a);
        }
        return shown;
    }

    public void onCustomPayload(eg packet)
    {
        for (LiteMod mod : mods)
        {
            if (mod instanceof PluginChannelListener && ((PluginChannelListener) mod).getChannels().contains(packet.a))
            {
                ((PluginChannelListener) mod).onCustomPayload(packet.a, packet.b, packet.c);
            }
        }
    }
}
