// Stand-in for the mod loader: a mod called when loading is complete.
package com.mumfrey.liteloader;

import com.mumfrey.liteloader.core.LiteLoader;
import net.minecraft.client.Minecraft;

public interface InitCompleteListener extends Tickable
{
    public void onInitCompleted(Minecraft minecraft, LiteLoader loader);
}
