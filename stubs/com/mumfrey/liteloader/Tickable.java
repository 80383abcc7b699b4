// Stand-in for the mod loader: a mod called on every tick.
package com.mumfrey.liteloader;

import net.minecraft.client.Minecraft;

public interface Tickable extends LiteMod
{
    public void onTick(Minecraft minecraft, float partialTicks, boolean inGame, boolean clock);
}
