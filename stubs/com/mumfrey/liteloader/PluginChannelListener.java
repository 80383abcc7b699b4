// Stand-in for the mod loader: a mod that receives the packets of its plugin channels.
package com.mumfrey.liteloader;

import java.util.List;

public interface PluginChannelListener extends LiteMod
{
    public List<String> getChannels();

    public void onCustomPayload(String channel, int length, byte[] data);
}
